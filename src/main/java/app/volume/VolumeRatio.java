/*
 * Maps volume over max to a float clamped to the range 0 to 1, and returns 0 when either input is
 * non-positive; for example, 7 of 15 gives about 0.467 and 20 of 15 gives 1.0.
 */
package app.volume;

public class VolumeRatio {

    public float ratio(int volume, int max) {
        if (volume <= 0 || max <= 0) {
            return 0.0f;
        }

        float ratio = (float) volume / max;

        return ratio > 1.0f ? 1.0f : ratio;
    }
}
