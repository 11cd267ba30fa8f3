package app.language2;

import com.zalneria.tutor.speakfluently.ui.fastrepeat.categories.CategoriesFragment;

/** Member injection of CategoriesFragment; the fragment/activity component implements it. */
public interface CategoriesFragmentInjector {
    void injectCategoriesFragment(CategoriesFragment target);
}
