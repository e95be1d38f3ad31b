/*
 * Gives the models folder and creates it on each call if it is missing.
 */
package ml

import java.io.File

object ModelFiles {
    /** The folder for model and rule files, under java.io.tmpdir (the app's cache on Android). */
    @JvmStatic
    fun getDirectory() = File(System.getProperty("java.io.tmpdir"), "models").apply { mkdirs() }
}
