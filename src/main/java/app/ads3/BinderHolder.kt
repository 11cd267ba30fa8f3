package app.ads3

import ads.bridge.AdRequestConfig

abstract class BinderHolder<P : AdRequestConfig>(binder: P) {

    val binder: P? = null

    /**
     * Created once on first read of value; createValue always receives null.
     */
    private val lazyValue: Lazy<Any?> = lazy { createValue(null) }

    val value: Any?
        get() = lazyValue.value

    abstract fun createValue(binder: P?): Any?

    fun matchesBinder(other: P): Boolean {
        return binder!! == other
    }
}
