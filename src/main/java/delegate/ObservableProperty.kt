/*
 * Holds a property value and lets subclasses veto or react to each assignment: setValue asks
 * beforeChange first, stores the new value only if it returns true, then calls afterChange with
 * the old and new values.
 */
package delegate

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

internal abstract class ObservableProperty<T>(initialValue: T) : ReadWriteProperty<Any?, T> {
    private var value = initialValue

    override fun getValue(thisRef: Any?, property: KProperty<*>): T = value

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        val oldValue = this.value
        // A false result leaves the stored value unchanged and skips afterChange.
        if (!beforeChange(property, oldValue, value)) {
            return
        }
        this.value = value
        afterChange(property, oldValue, value)
    }

    protected open fun beforeChange(property: KProperty<*>, oldValue: T, newValue: T): Boolean = true

    protected abstract fun afterChange(property: KProperty<*>, oldValue: T, newValue: T)

    override fun toString(): String = "ObservableProperty(value=$value)"
}
