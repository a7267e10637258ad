// Stand-in for the Google Mobile Ads SDK (not available here): it never loads or delivers an ad.
package com.google.android.gms.ads;

public class VideoOptions {

    public static class Builder {
        public Builder a(boolean startMuted) {
            return this;
        }

        public VideoOptions a() {
            return new VideoOptions();
        }

        public VideoOptions build() {
            return new VideoOptions();
        }
    }
}
