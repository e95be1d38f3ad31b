/*
 * Holds only Callback, which receives the loaded AppSettings.
 */
package platform

class AppSettingsLoader {
    fun interface Callback {
        fun onLoaded(settings: AppSettings)
    }
}
