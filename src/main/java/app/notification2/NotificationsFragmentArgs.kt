/*
 * Carries the selected native and learn language strings as navigation arguments for the
 * notifications screen. Two instances are equal, and hash the same, only when both strings match.
 * fromBundle rebuilds an instance from a Bundle and throws IllegalArgumentException when either
 * value is missing or null, because neither has a default value.
 */
package app.notification2

import androidx.navigation.NavArgs

internal class NotificationsFragmentArgs(
    internal val selectedNative: String,
    internal val selectedLearn: String
) : NavArgs {

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other !is NotificationsFragmentArgs) return false
        if (selectedNative != other.selectedNative) return false
        if (selectedLearn != other.selectedLearn) return false
        return true
    }

    override fun hashCode(): kotlin.Int {
        // Combines the two string hashes as 31 * hash(selectedNative) + hash(selectedLearn),
        // matching the two fields compared in equals.
        var result = selectedNative.hashCode()
        result = 31 * result + selectedLearn.hashCode()
        return result
    }

    override fun toString(): kotlin.String
            = "NotificationsFragmentArgs(selectedNative=$selectedNative, selectedLearn=$selectedLearn)"

    companion object {
        @JvmStatic
        fun fromBundle(bundle: android.os.Bundle): NotificationsFragmentArgs {
            // Sets the class loader before any values are read, so the Bundle unparcels its
            // contents with this class's loader.
            bundle.setClassLoader(NotificationsFragmentArgs::class.java.classLoader)
            val __selectedNative : kotlin.String?
            if (bundle.containsKey("selectedNative")) {
                __selectedNative = bundle.getString("selectedNative")
                if (__selectedNative == null) {
                    throw java.lang.IllegalArgumentException("Argument \"selectedNative\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw java.lang.IllegalArgumentException("Required argument \"selectedNative\" is missing and does not have an android:defaultValue")
            }
            val __selectedLearn : kotlin.String?
            if (bundle.containsKey("selectedLearn")) {
                __selectedLearn = bundle.getString("selectedLearn")
                if (__selectedLearn == null) {
                    throw java.lang.IllegalArgumentException("Argument \"selectedLearn\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw java.lang.IllegalArgumentException("Required argument \"selectedLearn\" is missing and does not have an android:defaultValue")
            }
            // Reached only when both strings are non-null, so the non-null constructor parameters
            // are satisfied.
            return NotificationsFragmentArgs(__selectedNative, __selectedLearn)
        }
    }
}
