/*
 * Wraps the downloaded check as a Callable, so ModelManagerProvider can run it; call delegates to
 * the owning manager's isDownloaded.
 */
package app.remote;

import java.util.concurrent.Callable;

import app.models.CustomModelSpec;

public final class DownloadedCheckCallable implements Callable<Boolean> {
    public final CustomModelManager owner;

    public DownloadedCheckCallable(final CustomModelManager owner, final CustomModelSpec spec) {
        this.owner = owner;
    }

    @Override
    public final Boolean call() {
        return this.owner.isDownloaded(null);
    }
}
