/*
 * Returns a new VolumeRatio on each call; the factory holds no state.
 */
package app.volume;

public class RatioFactory {

    public VolumeRatio createRatio() {
        return new VolumeRatio();
    }
}
