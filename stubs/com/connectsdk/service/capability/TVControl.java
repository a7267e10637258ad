// Stand-in for the Connect SDK's TVControl capability (com.connectsdk is not served on Maven Central).
package com.connectsdk.service.capability;

import com.connectsdk.core.ChannelInfo;
import com.connectsdk.service.capability.listeners.ResponseListener;
import com.connectsdk.service.command.ServiceSubscription;

import java.util.List;

public interface TVControl {
    void getChannelList(ChannelListListener listener);

    void setChannel(ChannelInfo channel, ResponseListener<Object> listener);

    ServiceSubscription<ChannelListener> subscribeCurrentChannel(ChannelListener listener);

    interface ChannelListListener extends ResponseListener<List<ChannelInfo>> {
    }

    interface ChannelListener extends ResponseListener<ChannelInfo> {
    }
}
