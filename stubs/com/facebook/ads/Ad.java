/* Stand-in for com.facebook.ads.Ad (Facebook Audience Network); only what this app uses. */
package com.facebook.ads;

public interface Ad {
}
