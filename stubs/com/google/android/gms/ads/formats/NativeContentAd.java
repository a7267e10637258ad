// Stand-in for the Google Mobile Ads SDK (not available here): it never loads or delivers an ad.
package com.google.android.gms.ads.formats;

import java.util.List;

// Nothing makes an instance: no ad is ever delivered to the listener.
public abstract class NativeContentAd extends NativeAd {

    public interface OnContentAdLoadedListener {
        default void a(NativeContentAd ad) {
        }

        default void onContentAdLoaded(NativeContentAd ad) {
        }
    }

    // headline
    public abstract CharSequence b();

    // images
    public abstract List<NativeAd.Image> c();

    // body
    public abstract CharSequence d();

    // call to action
    public abstract CharSequence f();

    // advertiser
    public abstract CharSequence g();

    // logo, null when none
    public abstract NativeAd.Image e();

    public abstract List<NativeAd.Image> getImages();
}
