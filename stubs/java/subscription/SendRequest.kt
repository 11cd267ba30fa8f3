// Stand-in for the subscription library over Adapty (not served here): runs a callback-style
// request on the network and suspends until it answers.
package subscription

import com.library.subscribeadaptyv3.AdaptySubscribe
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import subscriptiondata.RequestResult

suspend fun <T> AdaptySubscribe.sendRequest(request: AdaptySubscribe.((RequestResult<T>) -> Unit) -> Unit): RequestResult<T> =
    suspendCancellableCoroutine { continuation ->
        request { result -> if (continuation.isActive) continuation.resume(result) }
    }
