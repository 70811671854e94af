/*
 * Stand-in for the mobile-ads SDK's AdRequest, which is not served here: the screens build one
 * and hand it to the ad stand-ins, which request no ad.
 */
package com.google.android.gms.ads;

public final class AdRequest {

    public static final String DEVICE_ID_EMULATOR = "emulator";

    public static final class Builder {

        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
