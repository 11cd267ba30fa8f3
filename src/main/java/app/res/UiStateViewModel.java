/*
 * Holds two UI flags in a ViewModel: enabled starts true and shown starts false. The fields are
 * public, so direct writes bypass the setters.
 */
package app.res;

import androidx.lifecycle.ViewModel;

public final class UiStateViewModel extends ViewModel {
    public boolean enabled = true;
    public boolean shown;

    public final boolean getEnabled() {
        return enabled;
    }

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public final boolean getShown() {
        return shown;
    }

    public final void setShown(boolean shown) {
        this.shown = shown;
    }
}
