/*
 * Run as a FileDownloadTask callback, it sets model and ruleFile together on the main thread, even
 * when a failed download has left no file.
 */
package ml

import download.FileDownloadTask
import java.io.File

/** Gives [entry] its [model] and, once it is at hand, its rule file. */
class RuleFileHandler(private val entry: ModelManager.TaskEntry, private val model: Model) : FileDownloadTask.Callback {
    override fun onDownloaded(file: File) {
        entry.model = model
        entry.ruleFile = file
    }
}
