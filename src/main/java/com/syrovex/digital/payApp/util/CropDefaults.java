/*
 * Its constructor sets up crop settings from the cropper library as local values: a centre-inside
 * scale type, a rectangular crop shape, guidelines shown on touch and a 1:1 aspect ratio.
 */
package com.syrovex.digital.payApp.util;

import android.util.Pair;

import com.theartofdev.edmodo.cropper.CropImageView;

/** Default crop settings. */
public final class CropDefaults {

    @SuppressWarnings("unused")
    public CropDefaults() {
        CropImageView.ScaleType scaleType = CropImageView.ScaleType.CENTER_INSIDE;
        CropImageView.CropShape cropShape = CropImageView.CropShape.RECTANGLE;
        CropImageView.Guidelines guidelines = CropImageView.Guidelines.ON_TOUCH;
        Pair<Integer, Integer> aspectRatio = new Pair<>(1, 1);
    }
}
