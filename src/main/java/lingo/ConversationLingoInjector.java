package lingo;

import com.velberel.module.libraryconversationlingo.ConversationLingo;

/** Member injection of ConversationLingo; the fragment/activity component implements it. */
public interface ConversationLingoInjector {
    void injectConversationLingo(ConversationLingo target);
}
