/*
 * Holds only TaskEntry. Its name, version and nullable ruleUrl are fixed, while model and ruleFile
 * stay null until others, such as RuleFileHandler, set them.
 */
package ml

import java.io.File

class ModelManager {
    /** A model task; once loaded, it holds its model and rule file. */
    class TaskEntry(private val name: String, private val version: Int, private val ruleUrl: String?) {
        var model: Model? = null
        var ruleFile: File? = null

        fun getName() = name

        fun getVersion() = version

        fun getRuleUrl() = ruleUrl
    }
}
