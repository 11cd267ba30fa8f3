/*
 * Reports the music stream volume, as a fraction from 0 to 1, to a VolumeCallback on the given
 * Handler's thread whenever system settings change. register recreates a shut-down executor,
 * queues a first reading, then subscribes. After that, onChange queues another reading unless one
 * is already pending. Readings run one at a time on a single background thread and post only when
 * the value differs from the previous one. unregister unsubscribes and shuts that thread down.
 */
package app.volume;

import android.content.Context;
import android.database.ContentObserver;
import android.media.AudioManager;
import android.os.Handler;
import android.provider.Settings;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public final class VolumeObserver extends ContentObserver {

    public final Handler handler;
    public final Context context;
    public final AudioManager audioManager;
    public final VolumeRatio ratio;
    public final VolumeCallback listener;

    /**
     * Starts at -1, outside the 0 to 1 range that VolumeRatio returns, so the first reading is
     * always posted. register does not reset it, so after re-registering the listener hears only a
     * value that differs from the last one seen.
     */
    public final AtomicReference<Float> lastVolume = new AtomicReference<>(-1.0f);
    /**
     * onChange sets this flag and the queued task clears it after taking its reading; refreshes
     * queued by register leave it alone.
     */
    public final AtomicBoolean scheduled = new AtomicBoolean(false);
    /**
     * register replaces this executor after a shutdown; volatile makes the new executor visible to
     * other threads.
     */
    public volatile ExecutorService executor = Executors.newSingleThreadExecutor();

    public VolumeObserver(
            Handler handler,
            Context context,
            VolumeRatio ratio,
            VolumeCallback listener
    ) {
        super(handler);
        this.handler = handler;
        this.context = context;
        this.audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        this.ratio = ratio;
        this.listener = listener;
    }

    public void register() {
        if (executor.isShutdown()) {
            executor = Executors.newSingleThreadExecutor();
        }
        refresh();
        // Passing true means changes to URIs below the system settings URI also notify. Any system
        // setting therefore triggers onChange, and the value comparison in refresh drops the ones
        // that leave the volume unchanged.
        context.getContentResolver().registerContentObserver(
                Settings.System.CONTENT_URI,
                true,
                this
        );
    }

    public void unregister() {
        context.getContentResolver().unregisterContentObserver(this);
        executor.shutdown();
    }

    public final void refresh() {
        try {
        executor.submit(new Runnable() {
            @Override
            public void run() {
                final float volume = currentVolume();

                scheduled.set(false);

                Float old = lastVolume.getAndSet(volume);
                // old is unboxed here, so the comparison is by value, not by Float identity; for
                // example, two readings of 0.5 post nothing.
                if (old != volume) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onVolumeChanged(volume);
                        }
                    });
                }
            }
        });
        } catch (RejectedExecutionException e) {
            // Unregistered; a late onChange has nothing to refresh.
        }
    }

    public final float currentVolume() {
        int volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        int max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        return ratio.ratio(volume, max);
    }

    @Override
    public void onChange(boolean selfChange) {
        // Skip if a refresh is already pending; it will read the latest volume.
        if (scheduled.getAndSet(true)) {
            return;
        }
        refresh();
    }
}
