/*
 * Adapts a Kotlin lambda to LiveData's Observer and exposes it as a FunctionAdapter, so equality
 * and hashing follow the wrapped lambda rather than the wrapper.
 */
package lib.module.languagevideobook

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Adapter that forwards LiveData changes to the given callback.
 */
internal class LiveDataObserver(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(value: Any?) {
        function(value)
    }

    override fun equals(other: Any?): Boolean {
        // Any Observer that is also a FunctionAdapter with an equal delegate compares equal.
        // hashCode uses the same delegate, which keeps the two consistent.
        if (other !is Observer<*> || other !is FunctionAdapter) {
            return false
        }
        return getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
