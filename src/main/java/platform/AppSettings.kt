package platform

/** The settings that were loaded, by name. */
class AppSettings(val values: Map<String, String>)
