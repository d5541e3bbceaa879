/* Stand-in for com.mopub.common.SdkConfiguration (MoPub SDK); only the members this app calls. */
package com.mopub.common;

public class SdkConfiguration {
    public static class Builder {
        public Builder(String adUnitId) {
        }

        public SdkConfiguration build() {
            return new SdkConfiguration();
        }
    }
}
