/*
 * Four integer state constants, 0 through 3, kept in a companion object.
 */
package touch

@Suppress("unused")
abstract class PointerStates {
    companion object {
        val STATE_0 = 0
        val STATE_1 = 1
        val STATE_2 = 2
        val STATE_3 = 3
    }
}
