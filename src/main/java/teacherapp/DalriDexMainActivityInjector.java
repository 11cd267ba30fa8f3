package teacherapp;

import com.library.module.dalridex.ui.main.DalriDexMainActivity;

/** Member injection of DalriDexMainActivity; the fragment/activity component implements it. */
public interface DalriDexMainActivityInjector {
    void injectDalriDexMainActivity(DalriDexMainActivity target);
}
