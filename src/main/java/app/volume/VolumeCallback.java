package app.volume;

/**
 * Receives the music stream volume as a ratio in 0..1 whenever VolumeObserver sees it change.
 */
public interface VolumeCallback {
    void onVolumeChanged(float volume);
}
