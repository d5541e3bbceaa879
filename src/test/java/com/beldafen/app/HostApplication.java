package com.beldafen.app;

import android.app.Application;
import android.provider.Settings;

/** The host device's application (named in robolectric.properties): the device has an id, as every device does. */
public class HostApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        Settings.Secure.putString(getContentResolver(), Settings.Secure.ANDROID_ID, "8f3c2a9d41e07b65");
    }
}
