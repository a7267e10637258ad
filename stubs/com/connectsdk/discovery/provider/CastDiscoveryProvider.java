// Stand-in for the Connect SDK's Chromecast discovery provider (com.connectsdk is not served on Maven Central).
// Only Roku TVs (SSDP, in DiscoveryManager) are found here; a Cast provider made by the callers adds no devices.
package com.connectsdk.discovery.provider;

import android.content.Context;

public class CastDiscoveryProvider {
    public CastDiscoveryProvider(Context context) {
    }
}
