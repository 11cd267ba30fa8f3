package app.callbacks

/** A callback that receives one yes/no result, e.g. the new favourite state of a story. */
typealias BooleanCallback = (Boolean) -> Unit
