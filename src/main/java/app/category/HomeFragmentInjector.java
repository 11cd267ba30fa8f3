package app.category;

import com.zalneria.tutor.speakfluently.ui.home.HomeFragment;

/** Member injection of HomeFragment; the fragment/activity component implements it. */
public interface HomeFragmentInjector {
    void injectHomeFragment(HomeFragment target);
}
