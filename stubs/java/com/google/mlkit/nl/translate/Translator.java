// Stand-in for ML Kit's Translator client (com.google.mlkit, not served here).
package com.google.mlkit.nl.translate;

import com.google.android.gms.tasks.Task;

import java.io.Closeable;

public interface Translator extends Closeable {
    /** Succeeds once both languages' models are on the device; fails for a pair it can't translate. */
    Task<Void> downloadModelIfNeeded();

    /** The text in the target language; fails while the models are not downloaded. */
    Task<String> translate(String text);

    @Override
    void close();
}
