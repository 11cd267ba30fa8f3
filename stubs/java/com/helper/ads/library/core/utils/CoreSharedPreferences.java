// Stand-in for the ads-helper library's CoreSharedPreferences (com.helper.ads.library.core.utils),
// an outside library that is not served: the app's shared preferences file, the session count and
// the purchase state. The purchase state always answers unpaid; only test code may set it.
package com.helper.ads.library.core.utils;

import android.content.Context;
import android.content.SharedPreferences;

public final class CoreSharedPreferences {
    private static final String FILE = "core_shared_preferences";
    private static final String KEY_SESSIONS = "session_count";

    /** The app's preferences; null until {@link #tryInit} runs. */
    public static SharedPreferences pref;
    /** True while this is the first launch of the app (no earlier session was counted). */
    public static boolean isFirstSession = true;
    /** Billing answers unpaid: no purchase is ever made here. */
    public static boolean purchaseIsActive = false;

    private static Context initializedFor;

    private CoreSharedPreferences() {
    }

    /** Opens the preferences once per application and counts the session. */
    public static void tryInit(Context context) {
        Context app = context.getApplicationContext();
        if (app == null) app = context;
        if (app == initializedFor && pref != null) return;
        initializedFor = app;
        pref = app.getSharedPreferences(FILE, Context.MODE_PRIVATE);
        int sessions = pref.getInt(KEY_SESSIONS, 0);
        isFirstSession = sessions == 0;
        pref.edit().putInt(KEY_SESSIONS, sessions + 1).apply();
    }

    public static SharedPreferences getPref() {
        return pref;
    }

    public static boolean getIsFirstSession() {
        return isFirstSession;
    }
}
