/*
 * A fixed 37-entry short table filled once at class load; only indices 0, 2, 3 and 5 through 10
 * are set, and all others stay zero.
 */
package test.wifi.sony.remote.androidauth;

public class KeyCodeTable {
    static final short[] keyCodes = new short[37];

    static {
        keyCodes[0] = 12;
        keyCodes[2] = 16;
        keyCodes[3] = 5;
        keyCodes[5] = 0;
        keyCodes[6] = 0;
        keyCodes[7] = 0;
        keyCodes[8] = 4;
        keyCodes[9] = 1;
        keyCodes[10] = 1;
    }
}
