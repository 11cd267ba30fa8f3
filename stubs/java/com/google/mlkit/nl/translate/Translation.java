// Stand-in for ML Kit's Translation entry point (com.google.mlkit, not served here): its clients
// translate with Apertium (Debian's rule-based translator), run on a background thread.
package com.google.mlkit.nl.translate;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.common.model.RemoteModelManager;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Downloading fetches nothing here: it only checks that Apertium has a direct mode for the pair,
 * or that both languages match, and then records both languages. ML Kit instead downloads each
 * language's model and can translate between any two of its languages.
 */
public final class Translation {
    private static final ExecutorService WORKER = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "translation");
        t.setDaemon(true);
        return t;
    });

    private Translation() {
    }

    public static Translator getClient(TranslatorOptions options) {
        return new Client(options);
    }

    private static final class Client implements Translator {
        private final TranslatorOptions options;
        private volatile boolean closed;

        Client(TranslatorOptions options) {
            this.options = options;
        }

        private TranslateRemoteModel source() {
            return new TranslateRemoteModel(options.getSourceLanguage());
        }

        private TranslateRemoteModel target() {
            return new TranslateRemoteModel(options.getTargetLanguage());
        }

        @Override
        public Task<Void> downloadModelIfNeeded() {
            return Tasks.call(WORKER, () -> {
                check();
                String from = options.getSourceLanguage(), to = options.getTargetLanguage();
                if (!from.equals(to) && Apertium.mode(from, to) == null) {
                    throw new IllegalStateException("No translation model for " + from + " to " + to);
                }
                RemoteModelManager.getInstance().markDownloaded(source());
                RemoteModelManager.getInstance().markDownloaded(target());
                return null;
            });
        }

        @Override
        public Task<String> translate(String text) {
            return Tasks.call(WORKER, () -> {
                check();
                RemoteModelManager models = RemoteModelManager.getInstance();
                if (!models.isDownloaded(source()) || !models.isDownloaded(target())) {
                    throw new IllegalStateException("Translation model not downloaded");
                }
                String from = options.getSourceLanguage(), to = options.getTargetLanguage();
                return from.equals(to) ? text : Apertium.translate(Apertium.mode(from, to), text);
            });
        }

        private void check() {
            if (closed) throw new IllegalStateException("Translator has been closed");
        }

        @Override
        public void close() {
            closed = true;
        }
    }
}
