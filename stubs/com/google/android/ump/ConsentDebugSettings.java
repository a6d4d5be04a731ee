// Stand-in for the UMP SDK's ConsentDebugSettings (com.google.android.ump, not served): with no
// consent server there is nothing to debug, so the settings hold nothing.
package com.google.android.ump;

import android.content.Context;

public class ConsentDebugSettings {

    private ConsentDebugSettings() {
    }

    public static final class Builder {

        public Builder(Context context) {
        }

        public Builder addTestDeviceHashedId(String hashedId) {
            return this;
        }

        public ConsentDebugSettings build() {
            return new ConsentDebugSettings();
        }
    }
}
