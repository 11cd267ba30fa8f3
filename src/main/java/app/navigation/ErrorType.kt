package app.navigation

import androidx.annotation.StringRes
import com.zalneria.tutor.speakfluently.R

/** Kind of a failed backend call, with the message shown to the user for it. */
enum class ErrorType(@StringRes val messageRes: Int) {
    HTTP(R.string.api_error_http),
    TIMEOUT(R.string.api_error_timeout),
    NETWORK(R.string.api_error_network),
    UNKNOWN(R.string.unknown_error)
}
