// Stand-in for the Adapty SDK (billing; not rebuilt here): the result of a call with a value.
package com.adapty.utils

fun interface ResultCallback<T> {
    fun onResult(result: AdaptyResult<T>)
}
