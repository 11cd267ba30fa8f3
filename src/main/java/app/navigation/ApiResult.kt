package app.navigation

/**
 * The outcome of one content-server request: the body with its status code, a 2xx answer with no
 * body, or an error of a given kind.
 */
sealed class ApiResult<out T> {
    data class Success<T>(val data: T, val code: Int) : ApiResult<T>()
    data class Empty<T>(val code: Int) : ApiResult<T>()
    data class ErrorResult(val error: ErrorType, val message: String? = null) : ApiResult<Nothing>()
}

/** Why a request failed: an HTTP error status, a timeout, no network, or anything else. */
enum class ErrorType {
    HTTP, TIMEOUT, NETWORK, UNKNOWN
}
