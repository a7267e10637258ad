// Stand-in for the Connect SDK's PlaylistControl capability (com.connectsdk is not served on Maven Central).
package com.connectsdk.service.capability;

/** Playlist control of running media; the callers only keep it. */
public interface PlaylistControl {
}
