package com.iab.omid.library.bytedance2.utils;

import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.webkit.WebViewCompat;

import java.util.Set;

public class i_2 {

    public void a(@NonNull WebView webView, @NonNull String script) {
        WebViewCompat.removeWebMessageListener(webView, script);
    }

    /**
     * Passes the script, origin set and listener straight to WebViewCompat without adding any checks.
     */
    public void a(@NonNull WebView webView, @NonNull String script, @NonNull Set<String> allowedOrigins,
                  @NonNull WebViewCompat.WebMessageListener listener) {
        WebViewCompat.addWebMessageListener(webView, script, allowedOrigins, listener);
    }
}
