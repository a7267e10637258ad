/*
 * Plain holder for device build fields, left package-private so same-package code fills them, with
 * a toString that lists every field, quoting strings and printing sdk bare.
 */
package test.wifi.sony.remote.androidauth;

public class BuildInfo {
    String fingerprint;
    String id;
    String manufacturer;
    String model;
    int sdk;

    @Override
    public String toString() {
        return "BuildInfo{" +
                "fingerprint='" + fingerprint + '\'' +
                ", id='" + id + '\'' +
                ", manufacturer='" + manufacturer + '\'' +
                ", model='" + model + '\'' +
                ", sdk=" + sdk +
                '}';
    }
}
