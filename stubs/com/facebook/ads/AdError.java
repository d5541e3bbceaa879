/* Stand-in for com.facebook.ads.AdError (Facebook Audience Network): what a failed load hands the listener. */
package com.facebook.ads;

public class AdError {
}
