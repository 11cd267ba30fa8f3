// Stand-in for the Adapty SDK (billing; not rebuilt here): custom attributes for the profile.
package com.adapty.models

class AdaptyProfileParameters private constructor(val customAttributes: Map<String, String>) {
    class Builder {
        private val attributes = LinkedHashMap<String, String>()

        fun withCustomAttribute(key: String, value: String) = apply { attributes[key] = value }

        fun build() = AdaptyProfileParameters(attributes.toMap())
    }
}
