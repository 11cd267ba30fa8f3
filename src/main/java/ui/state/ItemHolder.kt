package ui.state

import qd.Slot

/**
 * Holds a value together with its slots.
 */
internal class ItemHolder(val value: Any, val first: Slot, val second: Slot, val third: Slot? = null) : ItemSource
