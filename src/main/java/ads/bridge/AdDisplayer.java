/*
 * Declares how ads are shown, extending AdBase: a banner, an interstitial with a long time
 * argument, and a native ad whose callback takes a Boolean.
 */
package ads.bridge;

import android.app.Activity;

import androidx.lifecycle.LifecycleOwner;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface AdDisplayer extends AdBase {
    void showBanner(Activity context, String adsKey, Runnable onLoadSuccess);

    void showInterstitial(Activity activity, long time, String adsKey, Runnable listener);

    void showNative(Activity activity, LifecycleOwner lifecycle, Long id, boolean small, Function1<Boolean, Unit> callback);

}
