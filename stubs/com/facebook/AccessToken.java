/* Stand-in for com.facebook.AccessToken (Facebook SDK): h = token, i = user id of the stand-in account. */
package com.facebook;

import java.util.Locale;

public class AccessToken {
    public String h, i;
    final String name;

    public AccessToken(String typedName) {
        name = typedName.trim();
        i = Integer.toUnsignedString(name.toLowerCase(Locale.ROOT).hashCode());
        h = "standin." + i;
    }
}
