/* Stand-in for com.mopub.mobileads.MoPubErrorCode (MoPub SDK); a parameter type only, loads never fail here. */
package com.mopub.mobileads;

public enum MoPubErrorCode {
}
