// Stand-in for the Google Mobile Ads SDK (not available here): it never loads or delivers an ad.
package com.google.android.gms.ads.formats;

import com.google.android.gms.ads.VideoController;

// Nothing makes an instance: no ad is ever delivered to the listener.
public abstract class NativeAppInstallAd extends NativeAd {

    public interface OnAppInstallAdLoadedListener {
        /**
         * Empty default here; the SDK requires an implementation.
         */
        default void onAppInstallAdLoaded(NativeAppInstallAd ad) {
        }
    }

    public abstract CharSequence getHeadline();

    public abstract CharSequence getBody();

    public abstract CharSequence getCallToAction();

    // null when none
    public abstract Double getStarRating();

    // null when none
    public abstract CharSequence getStore();

    // null when none
    public abstract CharSequence getPrice();

    public abstract VideoController getVideoController();
}
