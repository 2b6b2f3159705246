// Stand-in for the Google Mobile Ads SDK, which is not rebuilt here: see README.md.
package com.google.android.gms.ads;

import java.util.ArrayList;
import java.util.List;

/** An ad request: the test devices it names. */
public final class AdRequest {
    public static final String DEVICE_ID_EMULATOR = "emulator";

    final List<String> testDevices;

    AdRequest(List<String> testDevices) {
        this.testDevices = testDevices;
    }

    public static final class Builder {
        private final List<String> testDevices = new ArrayList<String>();

        public Builder addTestDevice(String deviceId) {
            testDevices.add(deviceId);
            return this;
        }

        public AdRequest build() {
            return new AdRequest(testDevices);
        }
    }
}
