// Stand-in for the Firebase Remote Config facade under the name `helpers.RemoteConfig`; it reads
// the in-app defaults held by adconfig.RemoteConfig.
package helpers

object RemoteConfig {
    fun isFeatureEnabled(key: String): Boolean = adconfig.RemoteConfig.getBoolean(key)
}
