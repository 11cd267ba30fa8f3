package app.language2;

import com.zalneria.tutor.speakfluently.ui.fastrepeat.categories.CategorySummaryFragment;

/** Member injection of CategorySummaryFragment; the fragment/activity component implements it. */
public interface CategorySummaryFragmentInjector {
    void injectCategorySummaryFragment(CategorySummaryFragment target);
}
