/* Stand-in for com.mopub.mobileads.MoPubErrorCode (MoPub SDK); the one failure the stand-in interstitial gives. */
package com.mopub.mobileads;

public enum MoPubErrorCode {
    NO_FILL
}
