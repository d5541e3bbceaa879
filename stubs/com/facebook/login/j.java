/* Stand-in for com.facebook.login.LoginManager (Facebook SDK, obfuscated as j): login through the stand-in FacebookActivity. */
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;

import com.facebook.AccessToken;
import com.facebook.FacebookActivity;

import java.util.Collection;

import w1.g.e;
import w1.g.g;

/**
 * Requested permissions are ignored; an OK result builds a token from the "name" extra, and any
 * other result cancels.
 */
public class j {
    private static final int LOGIN = 64206;
    private static final j INSTANCE = new j();

    public static j b() {
        return INSTANCE;
    }

    public void a() {
    }

    public void a(Activity activity, Collection<String> permissions) {
        activity.startActivityForResult(new Intent(activity, FacebookActivity.class), LOGIN);
    }

    public void a(e callbackManager, g<m> callback) {
        ((com.facebook.internal.d) callbackManager).a.put(LOGIN, (resultCode, data) -> {
            if (resultCode == Activity.RESULT_OK) {
                callback.a(new m(new AccessToken(data.getStringExtra("name"))));
            } else {
                callback.onCancel();
            }
        });
    }
}
