// Stand-in for the Google Mobile Ads SDK (not available here): it never loads or delivers an ad.
package com.google.android.gms.ads.formats;

import java.util.List;

// Nothing makes an instance: no ad is ever delivered to the listener.
public abstract class NativeContentAd extends NativeAd {

    public interface OnContentAdLoadedListener {
        /**
         * Empty default here, abstract in SDK.
         */
        default void onContentAdLoaded(NativeContentAd ad) {
        }
    }

    public abstract CharSequence getHeadline();

    public abstract List<NativeAd.Image> getImages();

    public abstract CharSequence getBody();

    public abstract CharSequence getCallToAction();

    public abstract CharSequence getAdvertiser();

    // null when none
    public abstract NativeAd.Image getLogo();
}
