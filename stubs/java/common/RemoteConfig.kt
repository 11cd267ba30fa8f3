// Stand-in for the Firebase Remote Config facade under the name `common.RemoteConfig`; it reads the
// in-app defaults held by adconfig.RemoteConfig.
package common

object RemoteConfig {
    fun getBoolean(key: String): Boolean = adconfig.RemoteConfig.getBoolean(key)
}
