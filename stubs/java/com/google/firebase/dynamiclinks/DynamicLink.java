/*
 * Stand-in for com.google.firebase.dynamiclinks.DynamicLink (firebase-dynamic-links, see
 * FirebaseDynamicLinks). The short link is made here instead of by the service: the long link's own
 * scheme and host, with a path of eleven characters taken from the SHA-256 of the long link, so the
 * same long link always gives the same short one. A long link without a host fails the task.
 */
package com.google.firebase.dynamiclinks;

import android.net.Uri;
import android.util.Base64;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

public final class DynamicLink {
    private DynamicLink() {
    }

    public static final class Builder {
        private Uri longLink;

        Builder() {
        }

        public Builder setLongLink(Uri longLink) {
            this.longLink = longLink;
            return this;
        }

        public Task<ShortDynamicLink> buildShortDynamicLink() {
            if (longLink == null || longLink.getScheme() == null || longLink.getAuthority() == null) {
                return Tasks.forException(new IllegalArgumentException("Long link must have a scheme and host: " + longLink));
            }
            try {
                byte[] digest = MessageDigest.getInstance("SHA-256").digest(longLink.toString().getBytes(StandardCharsets.UTF_8));
                String code = Base64.encodeToString(Arrays.copyOf(digest, 8), Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
                Uri shortLink = new Uri.Builder().scheme(longLink.getScheme()).authority(longLink.getAuthority()).appendPath(code).build();
                return Tasks.forResult(() -> shortLink);
            } catch (NoSuchAlgorithmException e) {
                return Tasks.forException(e);
            }
        }
    }
}
