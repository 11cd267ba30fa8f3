package app.values

/**
 * Turns a stored slot of a long collection back into its element value; the slots hold the
 * values themselves, so the value comes back unchanged.
 */
object LongValueUnwrapper {
    fun unwrap(value: Long): Long = value
}
