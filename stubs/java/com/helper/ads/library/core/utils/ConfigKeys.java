// Stand-in for the ads-helper library's ConfigKeys (com.helper.ads.library.core.utils): the remote
// flag names a module uses to enable its banner, native, interstitial, rewarded and MREC ads,
// handed from the host to a module through an Intent extra.
package com.helper.ads.library.core.utils;

import android.os.Parcel;
import android.os.Parcelable;

public final class ConfigKeys implements Parcelable {
    public static final Creator CREATOR = new Creator();

    private final String bannerEnableKey;
    private final String nativeEnableKey;
    private final String interstitialEnableKey;
    private final String rewardedEnableKey;
    private final String mRecEnableKey;

    public ConfigKeys(String bannerEnableKey, String nativeEnableKey, String interstitialEnableKey,
            String rewardedEnableKey, String mRecEnableKey) {
        this.bannerEnableKey = bannerEnableKey;
        this.nativeEnableKey = nativeEnableKey;
        this.interstitialEnableKey = interstitialEnableKey;
        this.rewardedEnableKey = rewardedEnableKey;
        this.mRecEnableKey = mRecEnableKey;
    }

    public String getBannerEnableKey() { return bannerEnableKey; }
    public String getNativeEnableKey() { return nativeEnableKey; }
    public String getInterstitialEnableKey() { return interstitialEnableKey; }
    public String getRewardedEnableKey() { return rewardedEnableKey; }
    public String getMRecEnableKey() { return mRecEnableKey; }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(bannerEnableKey);
        out.writeString(nativeEnableKey);
        out.writeString(interstitialEnableKey);
        out.writeString(rewardedEnableKey);
        out.writeString(mRecEnableKey);
    }

    public static final class Creator implements Parcelable.Creator<ConfigKeys> {
        /** The Intent extra name under which a host passes the keys to a module. */
        public String extraKey() {
            return "config_keys";
        }

        @Override
        public ConfigKeys createFromParcel(Parcel in) {
            return new ConfigKeys(in.readString(), in.readString(), in.readString(), in.readString(),
                    in.readString());
        }

        @Override
        public ConfigKeys[] newArray(int size) {
            return new ConfigKeys[size];
        }
    }
}
