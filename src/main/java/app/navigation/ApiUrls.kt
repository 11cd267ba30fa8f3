package app.navigation

/**
 * The base URL of the app's content server. It is a setting: the System property app.server.url
 * (the local server stand-in sets it), else this machine's default port.
 */
object ApiUrls {
    fun baseUrl(): String = System.getProperty("app.server.url", "http://localhost:8089/")

    fun getBaseUrl(): String = baseUrl()
}
