package extensions

import android.view.View
import android.widget.ViewSwitcher

/** Shows the given child of the switcher; a view that is not its child is ignored. */
fun ViewSwitcher.showChild(child: View?) {
    val index = indexOfChild(child ?: return)
    if (index >= 0 && displayedChild != index) displayedChild = index
}
