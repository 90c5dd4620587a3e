/*
 * Stand-in for Google Mobile Ads' AdRequest and its Builder (play-services-ads is not served
 * here): a request with no targeting, which is all the app builds.
 */
package com.google.android.gms.ads;

public class AdRequest {
    private AdRequest() {
    }

    @Override
    public String toString() {
        return "AdRequest{}";
    }

    /**
     * This Builder has no setters, unlike Google's, which takes keywords and extras.
     */
    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
