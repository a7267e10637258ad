// Stand-in for the Connect SDK's MediaControl capability (com.connectsdk is not served on Maven Central).
package com.connectsdk.service.capability;

/** Play/pause control of running media. The callers only test for it by these capability names. */
public interface MediaControl {
    /**
     * Only three names; the SDK's array lists more.
     */
    String[] Capabilities = {"MediaControl.Play", "MediaControl.Pause", "MediaControl.Stop"};
}
