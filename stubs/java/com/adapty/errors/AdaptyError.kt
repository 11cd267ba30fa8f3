// Stand-in for the Adapty SDK (io.adapty, billing; not rebuilt here): an SDK error.
package com.adapty.errors

class AdaptyError(message: String) : Exception(message)
