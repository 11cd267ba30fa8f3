// Stand-in for the Adapty SDK (billing; not rebuilt here): the result of a call with no value.
package com.adapty.utils

import com.adapty.errors.AdaptyError

fun interface ErrorCallback {
    fun onResult(error: AdaptyError?)
}
