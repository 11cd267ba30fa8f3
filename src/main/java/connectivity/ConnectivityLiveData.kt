/*
 * Publishes whether the device has a connected network as LiveData. onActive sets the current
 * value and registers a default-network callback, and onInactive unregisters it, so the network is
 * watched only while the LiveData has active observers.
 */
package connectivity

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import androidx.lifecycle.LiveData

/**
 * Whether the device has a connected network, updated while observed.
 */
class ConnectivityLiveData(context: Context) : LiveData<Boolean>() {

    private val manager = context.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    private val callback = object : ConnectivityManager.NetworkCallback() {
        // postValue is used because the callback does not run on the main thread. onLost rechecks
        // the active network instead of posting false, since another network may still be up.
        override fun onAvailable(network: Network) = postValue(true)
        override fun onLost(network: Network) = postValue(isConnected())
    }

    @Suppress("DEPRECATION")
    private fun isConnected() = manager.activeNetworkInfo?.isConnected == true

    override fun onActive() {
        // A direct assignment is used because onActive runs on the main thread, so observers see
        // the current state at once.
        value = isConnected()
        manager.registerDefaultNetworkCallback(callback)
    }

    override fun onInactive() {
        manager.unregisterNetworkCallback(callback)
    }
}
