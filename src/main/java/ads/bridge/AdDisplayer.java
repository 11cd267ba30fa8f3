package ads.bridge;

import android.app.Activity;

import androidx.lifecycle.x_2;

import callbacks.BooleanCallback;

/**
 * Entry points for showing banner, interstitial and native ads on a given activity.
 */
public interface AdDisplayer extends AdBase {
    void showBanner(Activity context, String adsKey, Runnable onLoadSuccess);

    void showInterstitial(Activity activity, long time, String adsKey, Runnable listener);

    void showNative(Activity activity, x_2 lifecycle, Long id, boolean small, BooleanCallback callback);

}
