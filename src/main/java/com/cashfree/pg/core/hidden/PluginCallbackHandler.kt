/*
 * Adapts one stored target to several callback interfaces, casting it per call to the type the
 * chosen kind expects. Kind numbers here select different targets than in CallbackDispatcher; for
 * example, kind 8 is Google sign-in here but Firebase app there. The largest path runs when a
 * model weights file finishes downloading. The file is parsed into named float tensors, the names
 * are remapped through the model's name mapping, and a Model is built. Each task entry's rule file
 * is then fetched, or passed straight to a RuleFileHandler. Any failure before the Model exists
 * ends the path quietly with nothing built.
 */
package com.cashfree.pg.core.hidden

import dialogs.OptionPicker

import android.content.Context

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

import com.cashfree.pg.network.NetworkChecker
import com.cashfree.pg.ui.hidden.seamless.CFDropSeamlessActivity

import connectivity.NetworkUtils

import crashguard.CrashGuard

import results.ResultNotifier

import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugins.firebase.auth.GeneratedAndroidFirebaseAuth
import io.flutter.plugins.firebase.core.GeneratedAndroidFirebaseCore
import io.flutter.plugins.googlesignin.Messages
import io.flutter.plugins.webviewflutter.GeneratedAndroidWebView

import java.io.DataInputStream
import java.io.File
import java.io.FileInputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.Arrays
import java.util.HashMap

import org.json.JSONObject

import download.FileDownloadTask

import ml.Model
import ml.ModelFiles
import ml.ModelManager
import ml.RuleFileHandler
import ml.Tensor

class PluginCallbackHandler(val target: Any?, val kind: Int) : NetworkChecker, OptionPicker.Listener, FileDownloadTask.Callback,
    ActivityResultCallback<ActivityResult>, BasicMessageChannel.MessageHandler<Any?>, BasicMessageChannel.Reply<Any?>,
    ResultNotifier.Listener {
    /**
     * Ignores kind: target must be a one-argument function, which receives the raw ActivityResult.
     */
    override fun onActivityResult(result: ActivityResult) {
        val callback = target as (Any?) -> Any?
        callback(result)
    }

    override fun onDownloaded(file: File) {
        // tensors stays null if CrashGuard already flags ModelFiles, so the rest of the method
        // then does nothing.
        var tensors: HashMap<String, Tensor>? = null
        var graphTensors: HashMap<String, Tensor>?
        var name: String
        var shape: IntArray
        var elements: Int
        // Target must be the list of task entries whose rule files depend on this model.
        val taskEntries = target as List<ModelManager.TaskEntry>
        if (!CrashGuard.isCrashing(ModelFiles::class.java)) {
            try {
                val inputStream = FileInputStream(file)
                // available() supplies the byte count that sizes the buffer, and readFully must
                // then fill all of it.
                val len = inputStream.available()
                val dataInputStream = DataInputStream(inputStream)
                val bytes = ByteArray(len)
                dataInputStream.readFully(bytes)
                dataInputStream.close()
                // Layout: 4-byte little-endian header length, a JSON header of tensor shapes, then float data
                if (len < 4) {
                    tensors = null
                } else {
                    val bb = ByteBuffer.wrap(bytes, 0, 4)
                    bb.order(ByteOrder.LITTLE_ENDIAN)
                    // For example, leading bytes 0x10, 0, 0, 0 give headerLen 16, so the float
                    // data starts at offset 20.
                    val headerLen = bb.getInt()
                    var dataStart = headerLen + 4
                    // A file too short to hold the whole header yields no tensors.
                    if (len < dataStart) {
                        tensors = null
                    } else {
                        // The header maps each tensor name to its shape array, for example {"w":
                        // [2, 3]}.
                        val header = JSONObject(String(bytes, 4, headerLen, Charsets.UTF_8))
                        val names = header.names()
                        val tensorNum = names.length()
                        val tensorNames = arrayOfNulls<String>(tensorNum)
                        for (i in 0 until tensorNum) {
                            tensorNames[i] = names.getString(i)
                        }
                        if (tensorNum > 1) {
                            // Tensor data is read in sorted name order, so with names b and a, the
                            // floats for a come first in the file.
                            Arrays.sort(tensorNames)
                        }
                        tensors = HashMap<String, Tensor>()
                        var ti = 0
                        while (ti < tensorNum) {
                            val tensorName = tensorNames[ti]
                            if (tensorName != null) {
                                val shapeArray = header.getJSONArray(tensorName)
                                val shapeSize = shapeArray.length()
                                shape = IntArray(shapeSize)
                                elements = 1
                                for (j in 0 until shapeSize) {
                                    shape[j] = shapeArray.getInt(j)
                                    elements *= shape[j]
                                }
                                // A shape of [2, 3] gives 6 elements, so 24 bytes are consumed
                                // from the data area.
                                val tensorBytes = elements * Float.SIZE_BYTES
                                // If any tensor would run past the end of the file, the whole set
                                // is discarded rather than kept partially.
                                if (dataStart + tensorBytes > len) {
                                    tensors = null
                                    break
                                }
                                val tensorData = ByteBuffer.wrap(bytes, dataStart, tensorBytes)
                                tensorData.order(ByteOrder.LITTLE_ENDIAN)
                                val tensor = Tensor(shape)
                                val tensorArray = tensor.getData()
                                val fb = tensorData.asFloatBuffer()
                                fb.get(tensorArray, 0, elements)
                                tensors!!.put(tensorName, tensor)
                                // Each tensor starts where the previous one ended, with no gap
                                // skipped between them.
                                dataStart += tensorBytes
                            }
                            ti++
                        }
                    }
                }
            } catch (exception: Exception) {
                // Parse or read errors yield no tensors silently; other throwables are also
                // reported to CrashGuard.
                tensors = null
            } catch (th: Throwable) {
                tensors = null
                CrashGuard.handleThrowable(th, ModelFiles::class.java)
            }
        }
        if (tensors == null) {
            graphTensors = null
        } else {
            val remapTensors = HashMap<String, Tensor>()
            val nameMap = Model.getNameMapping()
            graphTensors = remapTensors
            val iterator = tensors.entries.iterator()
            while (iterator.hasNext()) {
                val entry = iterator.next()
                name = entry.key
                // Names absent from the mapping keep their own name, while a name mapped to null
                // cancels the whole remap.
                if (nameMap.containsKey(entry.key)) {
                    val outName = nameMap[entry.key]
                    if (outName == null) {
                        graphTensors = null
                        break
                    }
                    name = outName
                }
                // If two tensors map to the same name, the one iterated later overwrites the
                // earlier one.
                remapTensors.put(name, entry.value)
            }
        }
        if (graphTensors != null) {
            val model = try {
                Model(graphTensors)
            } catch (exception: Exception) {
                null
            }
            // A Model constructor that throws ends the method without touching any task entry.
            if (model == null) {
                return
            }
            for (taskEntry in taskEntries) {
                // For entry name x at version 2, this gives x_2_rule inside the model files
                // directory.
                val ruleName = taskEntry.getName() + "_" + taskEntry.getVersion() + "_rule"
                val url = taskEntry.getRuleUrl()
                val ruleHandler = RuleFileHandler(taskEntry, model)
                val outputFile = File(ModelFiles.getDirectory(), ruleName)
                // Downloads only when a rule URL exists and no local copy does. Otherwise,
                // including when the URL is null, the handler runs directly on the local path.
                if (url != null && !outputFile.exists()) {
                    val downloader = FileDownloadTask(url, outputFile, ruleHandler)
                    downloader.execute()
                } else {
                    ruleHandler.onDownloaded(outputFile)
                }
            }
        }
    }

    override fun isNetworkConnected(): Boolean {
        // Kind 0 uses the payment service check on target as a Context. Every nonzero kind reads
        // the seamless activity's application context.
        if (kind != 0) {
            return NetworkUtils.isConnected((target as CFDropSeamlessActivity).getApplicationContext())
        }
        return CFPaymentService.isNetworkAvailable(target as Context)
    }

    override fun onMessage(message: Any?, reply: BasicMessageChannel.Reply<Any?>) {
        // Kinds 5 to 11 each pick a host API. Any other kind falls to the else branch and needs a
        // CookieManagerHostApi target.
        when (kind) {
            5 -> GeneratedAndroidFirebaseAuth.MultiFactorTotpHostApi.b(this.target as GeneratedAndroidFirebaseAuth.MultiFactorTotpHostApi, message, reply)
            6 -> GeneratedAndroidFirebaseAuth.MultiFactorUserHostApi.e(this.target as GeneratedAndroidFirebaseAuth.MultiFactorUserHostApi, message, reply)
            7 -> GeneratedAndroidFirebaseCore.FirebaseAppHostApi.c(this.target as GeneratedAndroidFirebaseCore.FirebaseAppHostApi, message, reply)
            8 -> {
                Messages.GoogleSignInApi.i(this.target as Messages.GoogleSignInApi, message, reply)
            }
            9 -> {
                io.flutter.plugins.pathprovider.a.c(this.target as io.flutter.plugins.pathprovider.Messages.PathProviderApi, message, reply)
            }
            10 -> {
                io.flutter.plugins.sharedpreferences.a.d(this.target as io.flutter.plugins.sharedpreferences.Messages.SharedPreferencesApi, message, reply)
            }
            11 -> {
                io.flutter.plugins.urllauncher.a.d(this.target as io.flutter.plugins.urllauncher.Messages.UrlLauncherApi, message, reply)
            }
            else -> {
                GeneratedAndroidWebView.CookieManagerHostApi.c(this.target as GeneratedAndroidWebView.CookieManagerHostApi, message, reply)
            }
        }
    }

    override fun reply(message: Any?) {
        // Kind 13 replies through the JavaScript channel, and every other kind through the web
        // view client.
        if (kind != 13) {
            GeneratedAndroidWebView.WebViewClientFlutterApi.c(this.target as GeneratedAndroidWebView.WebViewClientFlutterApi.Reply<Void>, message)
        } else {
            GeneratedAndroidWebView.JavaScriptChannelFlutterApi.b(this.target as GeneratedAndroidWebView.JavaScriptChannelFlutterApi.Reply<Void>, message)
        }
    }
}
