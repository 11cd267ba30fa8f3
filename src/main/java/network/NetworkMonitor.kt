package network

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData

/** Whether the device is online, updated while observed. */
class NetworkMonitor(context: Context) : LiveData<Boolean>() {
    private val connectivity = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    private val callback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) = postValue(true)
        override fun onLost(network: Network) = postValue(isOnline())
    }

    override fun onActive() {
        value = isOnline()
        connectivity.registerDefaultNetworkCallback(callback)
    }

    override fun onInactive() {
        connectivity.unregisterNetworkCallback(callback)
    }

    /** Called when the connection is back; nothing is queued while offline, so nothing resumes. */
    fun onConnected(owner: LifecycleOwner) = Unit

    @Suppress("DEPRECATION")
    private fun isOnline(): Boolean = connectivity.activeNetworkInfo?.isConnected == true
}
