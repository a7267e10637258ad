// Stand-in for the Google Mobile Ads SDK (not available here): it never loads or delivers an ad.
package com.google.android.gms.ads.formats;

import com.google.android.gms.ads.VideoController;

// Nothing makes an instance: no ad is ever delivered to the listener.
public abstract class NativeAppInstallAd extends NativeAd {

    public interface OnAppInstallAdLoadedListener {
        default void a(NativeAppInstallAd ad) {
        }

        default void onAppInstallAdLoaded(NativeAppInstallAd ad) {
        }
    }

    // headline
    public abstract CharSequence b();

    // body
    public abstract CharSequence d();

    // call to action
    public abstract CharSequence f();

    // star rating, null when none
    public abstract Double g();

    // store, null when none
    public abstract CharSequence h();

    // price, null when none
    public abstract CharSequence i();

    public abstract VideoController j();

    public abstract Double getStarRating();

    public abstract VideoController getVideoController();
}
