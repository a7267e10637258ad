/*
 * Holds one fixed UUID constant, parsed once at class load.
 */
package test.wifi.sony.remote.androidauth;

import java.util.UUID;

public class ServiceUuid {
    public static final UUID serviceUuid = UUID.fromString("CBBFE0E1-F7F3-4206-84E0-84CBB3D09DFC");
}
