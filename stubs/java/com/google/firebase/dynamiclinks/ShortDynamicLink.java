/*
 * Stand-in for com.google.firebase.dynamiclinks.ShortDynamicLink (firebase-dynamic-links, see
 * DynamicLink.Builder).
 */
package com.google.firebase.dynamiclinks;

import android.net.Uri;

public interface ShortDynamicLink {
    Uri getShortLink();
}
