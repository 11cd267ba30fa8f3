// Hilt-style component contract for the hand-written app.res.DaggerAppComponent: the fragment component
// injects CategoriesFragment's members.
package app.language2;

import com.zalneria.tutor.speakfluently.ui.fastrepeat.categories.CategoriesFragment;

public interface CategoriesFragmentInjector {
    void injectCategoriesFragment(CategoriesFragment fragment);
}
