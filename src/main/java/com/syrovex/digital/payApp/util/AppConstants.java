package com.syrovex.digital.payApp.util;

import android.Manifest;

/**
 * Constants shared through AppUtils.
 */
public interface AppConstants {
    /**
     * Requested for the camera and gallery screens on API 33 and above, read back in this order:
     * camera, video, images.
     */
    String[] mediaPermissions = {
            Manifest.permission.CAMERA,
            Manifest.permission.READ_MEDIA_VIDEO,
            Manifest.permission.READ_MEDIA_IMAGES
    };
}
