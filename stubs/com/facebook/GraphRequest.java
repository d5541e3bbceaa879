/* Stand-in for com.facebook.GraphRequest (Facebook SDK): the /me request answers the stand-in account. */
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import w1.g.r;

public class GraphRequest {
    public Bundle h;
    private final AccessToken token;
    private final g callback;

    private GraphRequest(AccessToken token, g callback) {
        this.token = token;
        this.callback = callback;
    }

    public static GraphRequest a(AccessToken token, g callback) {
        return new GraphRequest(token, callback);
    }

    public void c() {
        // No network call: the /me answer is built from the typed name, split at its first space,
        // and posted to the main thread.
        new Handler(Looper.getMainLooper()).post(() -> {
            String n = token.name;
            int s = n.indexOf(' ');
            Map<String, String> me = new HashMap<>();
            me.put("id", token.i);
            me.put("first_name", s < 0 ? n : n.substring(0, s));
            me.put("last_name", s < 0 ? "" : n.substring(s + 1));
            r response = new r();
            response.b = new JSONObject(me);
            callback.a(response.b, response);
        });
    }

    public interface g {
        void a(JSONObject object, r response);
    }
}
