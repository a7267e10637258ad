// Stand-in for the Connect SDK's ServiceSubscription (com.connectsdk is not served on Maven Central).
package com.connectsdk.service.command;

/** A running watch on some TV state; unsubscribe ends it. */
public interface ServiceSubscription<T> {
    void unsubscribe();
}
