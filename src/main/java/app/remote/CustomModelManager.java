/*
 * Implements ModelManager for a custom remote model. listDownloadedModels does no work and returns
 * a Task already failed with a ModelException carrying code 12. isModelDownloaded submits a
 * DownloadedCheckCallable, with this manager as its owner, to the executor from
 * ModelManagerProvider.getInstance(). That callable calls back into isDownloaded, which asks
 * createDownloader for a downloader. The final source (used to build the checker) and the logger
 * (used by the completion listener) are the only state these paths share.
 */
package app.remote;

import com.google.android.gms.internal.mlkit_common.zzmh;
import com.google.android.gms.internal.mlkit_common.zzmv;
import com.google.android.gms.internal.mlkit_common.zzmw;
import com.google.android.gms.internal.mlkit_common.zzne;
import com.google.android.gms.internal.mlkit_common.zzry;
import com.google.android.gms.internal.mlkit_common.zzsh;
import com.google.android.gms.internal.mlkit_common.zzsk;
import com.google.android.gms.internal.mlkit_common.zzss;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import app.errors.ModelException;

import app.models.CustomModelSpec;
import app.models.RemoteModelInfo;

import app.core.ModelManagerProvider;
import app.core.ModelSource;

import app.modelmanager.ModelChecker;
import app.modelmanager.ModelConstants;
import app.modelmanager.ModelDownloader;
import app.modelmanager.ModelManager;

public final class CustomModelManager implements ModelManager {
    public final ModelSource source;
    public final zzsh logger;

    public CustomModelManager(ModelSource source) {
        // The logger is fetched once per manager, with the tag "common", and is reused by every
        // completion listener this manager registers.
        this.logger = zzss.zzb("common");
        this.source = source;
    }

    @Override
    public final Task listDownloadedModels() {
        return Tasks.forException(new ModelException("Custom Remote model does not support listing downloaded models", 12));
    }

    @Override
    public final Task<Boolean> isModelDownloaded(RemoteModelInfo model) {
        android.support.v4.media.session.b_2.a(model);
        // addOnCompleteListener returns the same Task, so the caller receives the check's Boolean
        // result and not anything from the listener. Without an executor argument, the Tasks
        // library runs the listener on the main thread after the callable finishes.
        return ModelManagerProvider.getInstance().submit(new DownloadedCheckCallable(this, null)).addOnCompleteListener((task) -> {
            // If the submitted check failed, no event is built or logged.
            if (!task.isSuccessful()) {
                return;
            }
            // The Boolean returned by the callable is recorded in metadata marked zzne.CUSTOM. It
            // is wrapped into a zzmw by zzg, turned into an event by zzsk.zzf, and passed to the
            // logger tagged REMOTE_MODEL_IS_DOWNLOADED.
            boolean status = (Boolean)task.getResult();
            zzmw stats = new zzmw();
            zzmh metadata = new zzmh();
            metadata.zzb(zzne.CUSTOM);
            metadata.zza(status);
            stats.zzg(metadata.zzc());
            zzry event = zzsk.zzf(stats);
            logger.zzd(event, zzmv.REMOTE_MODEL_IS_DOWNLOADED);
        });
    }

    /**
     * Runs synchronously on whichever thread calls it; when reached through
     * DownloadedCheckCallable, that is the thread the provider's executor uses.
     */
    public final Boolean isDownloaded(CustomModelSpec spec) {
        ModelDownloader downloader = createDownloader(spec);
        return downloader.isDownloaded();
    }

    public final ModelDownloader createDownloader(CustomModelSpec spec) {
        Object constants = ModelConstants.DEFAULT;
        Object shared = ModelChecker.INSTANCE;
        ModelSource source = this.source;
        ModelChecker checker = new ModelChecker(source);
        Object defaults = RemoteModelDefaults.INSTANCE;
        // Always ends in a NullPointerException; no downloader is ever returned.
        throw null;
    }
}
