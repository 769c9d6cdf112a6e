/*
 * Stand-in for com.google.firebase.dynamiclinks.FirebaseDynamicLinks (firebase-dynamic-links: the
 * shortening service is Google's and has been shut down). See DynamicLink.Builder for what it does.
 */
package com.google.firebase.dynamiclinks;

public class FirebaseDynamicLinks {
    private static final FirebaseDynamicLinks INSTANCE = new FirebaseDynamicLinks();

    public static FirebaseDynamicLinks getInstance() {
        return INSTANCE;
    }

    public DynamicLink.Builder createDynamicLink() {
        return new DynamicLink.Builder();
    }
}
