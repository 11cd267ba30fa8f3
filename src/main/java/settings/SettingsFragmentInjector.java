package settings;

import com.zalneria.tutor.speakfluently.ui.settings.SettingsFragment;

/** Member injection of SettingsFragment; the fragment/activity component implements it. */
public interface SettingsFragmentInjector {
    void injectSettingsFragment(SettingsFragment target);
}
