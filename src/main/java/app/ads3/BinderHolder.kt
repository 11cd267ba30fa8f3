package app.ads3

import ads.bridge.AdRequestConfig

abstract class BinderHolder<P : AdRequestConfig>(binder: P) {

    val binder: P? = binder

    /**
     * Created once, from the binder, on first read of value.
     */
    private val lazyValue: Lazy<Any?> = lazy { createValue(binder) }

    val value: Any?
        get() = lazyValue.value

    abstract fun createValue(binder: P?): Any?

    fun matchesBinder(other: P): Boolean {
        return binder!! == other
    }
}
