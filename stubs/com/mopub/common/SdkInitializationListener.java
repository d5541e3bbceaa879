/* Stand-in for com.mopub.common.SdkInitializationListener (MoPub SDK). */
package com.mopub.common;

public interface SdkInitializationListener {
    void onInitializationFinished();
}
