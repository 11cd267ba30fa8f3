// Stand-in for the Adapty SDK entry point (billing; not rebuilt here): one local profile that has
// no access level, so the user is unpaid; profile updates keep the custom attributes.
package com.adapty

import com.adapty.models.AdaptyProfile
import com.adapty.models.AdaptyProfileParameters
import com.adapty.utils.ErrorCallback

object Adapty {
    val customAttributes = LinkedHashMap<String, String>()

    /** The user's profile: no purchase was ever made here. */
    val profile: AdaptyProfile get() = AdaptyProfile(customerUserId = null, accessLevels = emptyMap())

    fun updateProfile(params: AdaptyProfileParameters, callback: ErrorCallback) {
        customAttributes.putAll(params.customAttributes)
        callback.onResult(null)
    }
}
