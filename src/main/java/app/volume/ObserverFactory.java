/*
 * Builds a VolumeObserver from the four given arguments unchanged; it holds no state, so one
 * instance can serve any number of calls.
 */
package app.volume;

import android.content.Context;
import android.os.Handler;

public class ObserverFactory {

    public VolumeObserver createObserver(
            Handler handler,
            Context context,
            VolumeRatio ratio,
            VolumeCallback listener
    ) {
        return new VolumeObserver(handler, context, ratio, listener);
    }
}
