// Stand-in for the Connect SDK's Launcher capability (com.connectsdk is not served on Maven Central).
package com.connectsdk.service.capability;

import com.connectsdk.core.AppInfo;
import com.connectsdk.service.capability.listeners.ResponseListener;
import com.connectsdk.service.command.ServiceSubscription;
import com.connectsdk.service.sessions.LaunchSession;

import java.util.List;

public interface Launcher {
    void getAppList(AppListListener listener);

    /** params is passed to the app where the TV takes any; null for none. */
    void launchAppWithInfo(AppInfo appInfo, Object params, AppLaunchListener listener);

    ServiceSubscription<AppInfoListener> subscribeRunningApp(AppInfoListener listener);

    interface AppListListener extends ResponseListener<List<AppInfo>> {
    }

    interface AppInfoListener extends ResponseListener<AppInfo> {
    }

    interface AppLaunchListener extends ResponseListener<LaunchSession> {
    }
}
