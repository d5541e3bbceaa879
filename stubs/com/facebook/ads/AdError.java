/* Stand-in for com.facebook.ads.AdError (Facebook Audience Network); only what this app uses. */
package com.facebook.ads;

public class AdError {
}
