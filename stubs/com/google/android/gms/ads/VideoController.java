// Stand-in for the Google Mobile Ads SDK (not available here): it never loads or delivers an ad.
package com.google.android.gms.ads;

public class VideoController {

    public abstract static class VideoLifecycleCallbacks {
        public void onVideoEnd() {
        }
    }

    public void setVideoLifecycleCallbacks(VideoLifecycleCallbacks callbacks) {
    }

    // Whether the ad has video content: never.
    public boolean hasVideoContent() {
        return false;
    }

    // The video's aspect ratio: there is no video.
    public float getAspectRatio() {
        return 0;
    }
}
