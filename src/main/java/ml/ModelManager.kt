package ml

import java.io.File

class ModelManager {
    /** A model task: what its rule file is called and where it comes from, and once loaded, its model and rules. */
    class TaskEntry(private val name: String, private val version: Int, private val ruleUrl: String?) {
        var model: Model? = null
        var ruleFile: File? = null

        fun getName() = name

        fun getVersion() = version

        fun getRuleUrl() = ruleUrl
    }
}
