// Hilt-style component contract for the hand-written app.res.DaggerAppComponent: the fragment component
// injects CategorySummaryFragment's members.
package app.language2;

import com.zalneria.tutor.speakfluently.ui.fastrepeat.categories.CategorySummaryFragment;

public interface CategorySummaryFragmentInjector {
    void injectCategorySummaryFragment(CategorySummaryFragment fragment);
}
