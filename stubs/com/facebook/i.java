/* Stand-in for com.facebook.FacebookException (Facebook SDK, obfuscated as com.facebook.i). */
package com.facebook;

public class i extends RuntimeException {
}
