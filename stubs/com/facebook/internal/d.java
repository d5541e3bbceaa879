/* Stand-in for com.facebook.internal.CallbackManagerImpl (Facebook SDK, obfuscated as d): a = callbacks by request code. */
package com.facebook.internal;

import android.content.Intent;

import java.util.HashMap;
import java.util.Map;

import w1.g.e;

public class d implements e {
    public Map<Integer, a> a = new HashMap<>();

    public static a a(Integer requestCode) {
        return null;
    }

    public interface a {
        void a(int resultCode, Intent data);
    }
}
