/* Stand-in for com.ayetstudios.publishersdk.AyetSdk (ayeT-Studios offer-wall SDK); only the members this app calls. */
package com.ayetstudios.publishersdk;

import android.app.Application;
import android.content.Intent;

public class AyetSdk {
    private static boolean initialized;

    /**
     * Unlike the real SDK, ignores both arguments and is ready immediately.
     */
    public static void init(Application application, String userId) {
        initialized = true;
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static void showOfferwall(Application application, String placement) {
        Intent intent = new Intent(application, OfferwallActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        application.startActivity(intent);
    }
}
