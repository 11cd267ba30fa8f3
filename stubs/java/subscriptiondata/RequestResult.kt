// Stand-in for the subscription library over Adapty (not served here): the result of a request.
package subscriptiondata

sealed class RequestResult<out T> {
    class Success<T>(val value: T) : RequestResult<T>()
    class Error(val error: Throwable) : RequestResult<Nothing>()
}
