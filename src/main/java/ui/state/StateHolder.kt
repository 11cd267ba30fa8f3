package ui.state

import qd.Slot

/**
 * Holds a value together with its slots.
 */
internal class StateHolder(val value: Any, val primary: Slot, val secondary: Slot? = null) : StateSource {
    /**
     * Not a constructor argument: every holder starts with the default tertiary slot.
     */
    val tertiary: Slot = SlotDefaults.defaultSlot()
}
