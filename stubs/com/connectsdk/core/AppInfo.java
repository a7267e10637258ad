// Stand-in for the Connect SDK's AppInfo (com.connectsdk is not served on Maven Central): one app on a TV.
package com.connectsdk.core;

public class AppInfo {
    private final String id;
    private final String name;

    public AppInfo(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    // The same app, as the TV names it by id, wherever the object came from.
    @Override
    public boolean equals(Object o) {
        return o instanceof AppInfo && id != null && id.equals(((AppInfo) o).id);
    }

    @Override
    public int hashCode() {
        return id == null ? 0 : id.hashCode();
    }
}
