/* Stand-in for com.google.firebase.messaging.FirebaseMessaging (Firebase): c() = getInstance, a(topic) = subscribe, a() = getToken. */
package com.google.firebase.messaging;

import java.util.UUID;

import w1.i.a.e.n.d0;
import w1.i.a.e.n.h;

/**
 * Returns tasks that are already finished; topics are ignored and tokens are random.
 */
public class FirebaseMessaging {
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();
    private final String token = "standin-fcm-" + UUID.randomUUID();

    public static FirebaseMessaging c() {
        return INSTANCE;
    }

    public h<Void> a(String topic) {
        return new d0<>(null, null);
    }

    public h<String> a() {
        return new d0<>(token, null);
    }
}
