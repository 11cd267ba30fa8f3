package lingoui;

import com.velberel.module.libraryconversationlingo.ui.DialogListFragment;

/** Member injection of DialogListFragment; the fragment/activity component implements it. */
public interface DialogListFragmentInjector {
    void injectDialogListFragment(DialogListFragment target);
}
