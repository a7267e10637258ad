// Stand-in for the Connect SDK's WebAppLauncher capability (com.connectsdk is not served on Maven Central).
package com.connectsdk.service.capability;

/** Web-app launching; the callers only ask the device for it. */
public interface WebAppLauncher {
}
