// Stand-in for ML Kit's RemoteModelManager (com.google.mlkit, not served here): it keeps the
// models this process has downloaded through a translator and lists them.
package com.google.mlkit.common.model;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.LinkedHashSet;
import java.util.Set;

public final class RemoteModelManager {
    private static final RemoteModelManager INSTANCE = new RemoteModelManager();
    private final Set<RemoteModel> downloaded = new LinkedHashSet<>();

    private RemoteModelManager() {
    }

    public static RemoteModelManager getInstance() {
        return INSTANCE;
    }

    /** Records a model as downloaded; called by the translator once its model is in place. */
    public synchronized void markDownloaded(RemoteModel model) {
        downloaded.add(model);
    }

    public synchronized boolean isDownloaded(RemoteModel model) {
        return downloaded.contains(model);
    }

    @SuppressWarnings("unchecked")
    public synchronized <T extends RemoteModel> Task<Set<T>> getDownloadedModels(Class<T> type) {
        Set<T> models = new LinkedHashSet<>();
        for (RemoteModel m : downloaded) if (type.isInstance(m)) models.add((T) m);
        return Tasks.forResult(models);
    }
}
