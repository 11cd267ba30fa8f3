package app.navigation

/**
 * Base URL of the content server. It is a setting: the System property `app.server.url`
 * (the local server stand-in sets it to this machine), else the local server's default port.
 */
object ApiUrls {
    private const val SETTING = "app.server.url"

    @JvmStatic
    fun baseUrl(): String = System.getProperty(SETTING) ?: "http://localhost:8089/"

    @JvmStatic
    fun getBaseUrl(): String = baseUrl()
}
