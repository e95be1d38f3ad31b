/*
 * Copies url into file on an AsyncTask background thread, then calls callback on the main thread.
 * An IOException is logged and the partly written file is deleted, yet callback still receives the
 * same File, which then no longer exists. The execute params are not read.
 */
package download

import android.os.AsyncTask
import android.util.Log
import java.io.File
import java.io.IOException
import java.net.URL

/** Downloads [url] into [file] in the background, then hands [file] to [callback]. */
class FileDownloadTask(private val url: String, private val file: File, private val callback: Callback) :
    AsyncTask<String, Void, File>() {
    fun interface Callback {
        fun onDownloaded(file: File)
    }

    override fun doInBackground(vararg params: String): File {
        try {
            URL(url).openStream().use { input -> file.outputStream().use { input.copyTo(it) } }
        } catch (e: IOException) {
            Log.w("FileDownloadTask", "Download of $url failed", e)
            file.delete()
        }
        return file
    }

    override fun onPostExecute(result: File) {
        callback.onDownloaded(result)
    }
}
