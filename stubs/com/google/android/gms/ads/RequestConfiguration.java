// Stand-in for Google Mobile Ads' RequestConfiguration (com.google.android.gms.ads; ads are not
// rebuilt): no ads are requested from a server, so it holds nothing.
package com.google.android.gms.ads;

import java.util.List;

public class RequestConfiguration {

    private RequestConfiguration() {
    }

    public static final class Builder {

        public Builder setTestDeviceIds(List<String> testDeviceIds) {
            return this;
        }

        public RequestConfiguration build() {
            return new RequestConfiguration();
        }
    }
}
