package app.navigation

/**
 * Result of one backend call: the body with its status code, an empty 2xx body, or a failure
 * with its kind and the server's message when there is one.
 */
sealed class ApiResult<out T> {
    data class Success<T>(val data: T, val code: Int) : ApiResult<T>()
    data class ErrorResult(val error: ErrorType, val message: String? = null) : ApiResult<Nothing>()
    data class Empty<T>(val code: Int) : ApiResult<T>()
}
