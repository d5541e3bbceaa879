/* Stand-in for com.facebook.login.LoginResult (Facebook SDK, obfuscated as m): a = access token. */
package com.facebook.login;

import com.facebook.AccessToken;

public class m {
    public AccessToken a;

    m(AccessToken a) {
        this.a = a;
    }
}
