/*
 * Tests PluginCallbackHandler kind 0 as the callback for a downloaded model file. It must build
 * one Model from the file for every TaskEntry and give each entry a rule file. That rule file is
 * taken from the models folder when present and otherwise downloaded from the entry's ruleUrl. A
 * file too short for its declared tensors must leave every entry unset.
 */
package com.cashfree.pg.core.hidden

import android.os.Looper
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.nio.ByteBuffer
import java.nio.ByteOrder
import ml.ModelFiles
import ml.ModelManager
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ModelLoadingTest {
    /** A model file of two tensors, "dense/kernel" [2, 2] and "scale" [], with [floats] as their data. */
    private fun modelFile(vararg floats: Float): File {
        val header = """{"scale":[],"dense/kernel":[2,2]}""".toByteArray()
        // The layout is a little-endian header length, then the JSON header of tensor names and
        // shapes, then 4 bytes per float.
        val bytes = ByteBuffer.allocate(4 + header.size + 4 * floats.size).order(ByteOrder.LITTLE_ENDIAN)
        bytes.putInt(header.size).put(header)
        floats.forEach { bytes.putFloat(it) }
        return File.createTempFile("model", ".bin").apply { writeBytes(bytes.array()) }
    }

    @Test
    fun onDownloadedBuildsTheModelAndLoadsEachRuleFile() {
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/risk.rules") {
            it.sendResponseHeaders(200, 0)
            it.responseBody.use { body -> body.write("deny if score > 0.9".toByteArray()) }
        }
        server.start()
        try {
            val local = ModelManager.TaskEntry("fraud", 1, "http://127.0.0.1:${server.address.port}/missing")
            // This is written first, so fraud's rule file must be used as it is, and /missing,
            // which the server does not serve, must not matter.
            val localRules = File(ModelFiles.getDirectory(), "fraud_1_rule").apply { writeText("allow") }
            val remote = ModelManager.TaskEntry("risk", 2, "http://127.0.0.1:${server.address.port}/risk.rules")
            File(ModelFiles.getDirectory(), "risk_2_rule").delete()

            PluginCallbackHandler(listOf(local, remote), 0).onDownloaded(modelFile(1f, 2f, 3f, 4f, 0.5f))
            // The remote rule file may arrive later, through work posted to the main looper, which
            // Robolectric runs only when idled. So the test polls for up to ten seconds.
            val deadline = System.currentTimeMillis() + 10_000
            while (remote.ruleFile == null && System.currentTimeMillis() < deadline) {
                Thread.sleep(20)
                shadowOf(Looper.getMainLooper()).idle()
            }

            val model = local.model!!
            // dense/kernel must arrive renamed to weights, while scale keeps its name.
            assertEquals(setOf("weights", "scale"), model.weights.keys)
            assertArrayEquals(floatArrayOf(1f, 2f, 3f, 4f), model.weights["weights"]!!.getData(), 0f)
            assertArrayEquals(floatArrayOf(0.5f), model.weights["scale"]!!.getData(), 0f)
            assertEquals(localRules, local.ruleFile)
            assertSame(model, remote.model)
            assertEquals("deny if score > 0.9", remote.ruleFile!!.readText())
        } finally {
            server.stop(0)
        }
    }

    @Test
    fun onDownloadedLoadsNothingWhenAFloatBlockRunsPastTheEnd() {
        val entry = ModelManager.TaskEntry("short", 1, null)
        // Four floats are given where five are declared, so the last block runs past the end.
        PluginCallbackHandler(listOf(entry), 0).onDownloaded(modelFile(1f, 2f, 3f, 4f))
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(entry.model)
        assertNull(entry.ruleFile)
    }
}
