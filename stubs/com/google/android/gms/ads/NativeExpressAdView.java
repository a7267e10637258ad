// Stand-in for the Google Mobile Ads SDK (not available here): it never loads or delivers an ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class NativeExpressAdView extends FrameLayout {
    public NativeExpressAdView(Context context) {
        super(context);
    }

    public NativeExpressAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Loads nothing, unlike the SDK's view, which fetches an ad.
     */
    public void loadAd(AdRequest request) {
    }

    // No ad unit is configured in the stand-in.
    public String getAdUnitId() {
        return "";
    }

    public AdSize getAdSize() {
        return null;
    }
}
