package featureui;

import featureui.FeatureFragment;

/** Member injection of FeatureFragment; the fragment/activity component implements it. */
public interface FeatureFragmentInjector {
    void injectFeatureFragment(FeatureFragment target);
}
