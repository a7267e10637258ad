// Stand-in for the Connect SDK's ServiceCommandError (com.connectsdk is not served on Maven Central): a failed TV request.
package com.connectsdk.service.command;

public class ServiceCommandError extends Exception {
    public ServiceCommandError(String message) {
        super(message);
    }

    public ServiceCommandError(String message, Throwable cause) {
        super(message, cause);
    }
}
