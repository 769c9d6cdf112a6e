/*
 * Stand-in for com.theartofdev.edmodo.cropper.CropImageView (android-image-cropper, not served by
 * the registry). The app only names three of its option enums, so only those constants are here.
 */
package com.theartofdev.edmodo.cropper;

public class CropImageView {
    public enum ScaleType { CENTER_INSIDE }

    public enum CropShape { RECTANGLE }

    public enum Guidelines { ON_TOUCH }
}
