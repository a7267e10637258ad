// Stand-in for the Connect SDK's ResponseListener (com.connectsdk is not served on Maven Central).
package com.connectsdk.service.capability.listeners;

import com.connectsdk.service.command.ServiceCommandError;

/** Answer to one TV request, called on the main thread. */
public interface ResponseListener<T> {
    void onSuccess(T object);

    void onError(ServiceCommandError error);
}
