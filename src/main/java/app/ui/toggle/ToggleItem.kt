/*
 * Shows a two-state switch whose drawing follows the stored toggled value. A click does not flip
 * that value itself but reports the opposite state to the callback. The owner then pushes the new
 * state back through updateState. That call requests a refresh only when the state actually
 * changed, and it rebinds the base item with a click action that reads the current fields.
 */
package app.ui.toggle

import base.BaseToggleItem
import base.ItemConfig
import refresh.ViewRefresher
import provider.DrawCommandProvider
import drawing.DrawScope
import drawing.SwitchPainter
import drawing.ToggleStyle
import icons.ToggleIcons

/**
 * Clickable item holding an on/off state; a click reports the flipped state to the callback.
 */
class ToggleItem(
    toggled: Boolean,
    provider: DrawCommandProvider,
    config: ItemConfig,
    consumesTouch: Boolean,
    style: ToggleStyle,
    callback: (Boolean) -> Unit
): BaseToggleItem(
    provider = provider,
    config = config,
    consumesTouch = consumesTouch,
    label = null,
    style = style,
    onClick = { callback(!toggled) }
)
{
    // The superclass onClick lambda captured the constructor argument and not this field. Until
    // updateState rebinds with toggleAction, clicks report the negation of the initial state.
    private var toggled = toggled
    private var onToggle = callback

    // Reads the current state and callback, so it stays valid after updateState
    private val toggleAction: () -> Unit = { onToggle(!toggled) }

    fun updateState(
       toggled: Boolean,
       provider: DrawCommandProvider,
       config: ItemConfig,
       consumesTouch: Boolean,
       style: ToggleStyle,
       callback: (Boolean) -> Unit
    )
    {
        // Redraw is requested only on a real change. Repeated updates with the same state skip the
        // refresh but still rebind below.
        if (this.toggled != toggled)
        {
            this.toggled = toggled
            ViewRefresher.requestRefresh(this)
        }

        // The callback is stored before bind, so the next click reaches the newest callback
        // through toggleAction.
        this.onToggle = callback

        bind(provider = provider, config = config, consumesTouch = consumesTouch, label = null, style = style, onClick = toggleAction)
    }

    override fun draw(canvas: DrawScope)
    {
        // The icon is chosen only from toggled. Style and config reach drawing only through bind.
        SwitchPainter.drawSwitch(canvas, ToggleIcons.forState(toggled))
    }
}
