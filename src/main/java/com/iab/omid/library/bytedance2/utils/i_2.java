package com.iab.omid.library.bytedance2.utils;

import android.webkit.WebView;

import androidx.annotation.NonNull;

import java.util.Set;

public class i_2 {

    public void a(@NonNull WebView webView, @NonNull String script) {
        o4.h_2.l(webView, script);
    }

    /**
     * Passes the script, origin set and listener straight to o4.h_2 without adding any checks.
     */
    public void a(@NonNull WebView webView, @NonNull String script, @NonNull Set<String> allowedOrigins,
                  @NonNull o4.h_2.a_2 listener) {
        o4.h_2.b(webView, script, allowedOrigins, listener);
    }
}
