package lingoui;

import com.velberel.module.libraryconversationlingo.ui.ConversationFragment;

/** Member injection of ConversationFragment; the fragment/activity component implements it. */
public interface ConversationFragmentInjector {
    void injectConversationFragment(ConversationFragment target);
}
