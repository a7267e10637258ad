// Stand-in for the Connect SDK's ChannelInfo (com.connectsdk is not served on Maven Central): one TV channel.
package com.connectsdk.core;

public class ChannelInfo {
    private final String id;
    private final String name;
    private final String number;
    private final int majorNumber;
    private final int minorNumber;

    /** number is the TV's own form, e.g. "2.1": major 2, minor 1. It also serves as the id. */
    public ChannelInfo(String number, String name) {
        this.id = number;
        this.name = name;
        this.number = number;
        String[] parts = number.split("[.-]");
        this.majorNumber = toInt(parts[0]);
        this.minorNumber = parts.length > 1 ? toInt(parts[1]) : 0;
    }

    private static int toInt(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getNumber() {
        return number;
    }

    public int getMajorNumber() {
        return majorNumber;
    }

    public int getMinorNumber() {
        return minorNumber;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ChannelInfo && id.equals(((ChannelInfo) o).id);
    }

    @Override
    public int hashCode() {
        return id.hashCode();
    }
}
