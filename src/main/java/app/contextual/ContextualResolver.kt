/*
 * Abstract contract for looking up kotlinx.serialization serializers by class, by value or by
 * string key, and for registering them into a SerializersModule.
 */
package app.contextual

import kotlin.reflect.KClass
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.modules.SerializersModuleCollector

abstract class ContextualResolver {
    /**
     * Must always return a serializer. The two resolve methods may return null instead.
     */
    abstract fun getContextual(kClass: KClass<*>, directives: List<*> = emptyList<Any?>()): KSerializer<*>

    abstract fun resolveValue(kClass: KClass<*>, value: Any): SerializationStrategy<*>?

    abstract fun resolveByKey(kClass: KClass<*>, key: String): DeserializationStrategy<*>?

    abstract fun register(registration: SerializersModuleCollector)

    abstract fun isEnabled(): Boolean
}
