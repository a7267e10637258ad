// Stand-in for the Google Mobile Ads SDK (not available here): it never loads or delivers an ad.
package com.google.android.gms.ads;

public class VideoController {

    public abstract static class VideoLifecycleCallbacks {
        public void a() {
        }
    }

    public void a(VideoLifecycleCallbacks callbacks) {
    }

    /**
     * Callbacks are dropped and never called, unlike the SDK.
     */
    public void setVideoLifecycleCallbacks(VideoLifecycleCallbacks callbacks) {
    }

    // Whether the ad has video content: never.
    public boolean b() {
        return false;
    }

    public void c() {
    }
}
