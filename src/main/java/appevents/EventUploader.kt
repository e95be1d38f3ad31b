/*
 * Posts analytics events as JSON to an HTTP endpoint that must first be set on the shared
 * INSTANCE. Each upload call sends one body holding appId, name and params. It throws IOException
 * for any status outside 200..299, so 204 passes and 500 fails, and the connection is closed
 * either way.
 */
package appevents

import analytics.AnalyticsEvent
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import org.json.JSONObject

/** Sends analytics events to [endpoint], which the app sets; there is no built-in address. */
class EventUploader private constructor() {
    var endpoint: String? = null

    fun upload(appId: String, event: AnalyticsEvent) {
        val body = JSONObject().put("appId", appId).put("name", event.name).put("params", JSONObject(event.params))
        // A null endpoint throws IllegalStateException before any connection is opened.
        val connection = URL(checkNotNull(endpoint) { "EventUploader.endpoint is not set" }).openConnection() as HttpURLConnection
        try {
            connection.requestMethod = "POST"
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "application/json")
            connection.outputStream.use { it.write(body.toString().toByteArray()) }
            val status = connection.responseCode
            if (status !in 200..299) throw IOException("Event upload failed with HTTP $status")
        } finally {
            connection.disconnect()
        }
    }

    companion object {
        @JvmField
        val INSTANCE = EventUploader()
    }
}
