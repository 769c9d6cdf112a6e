/* Stand-in for pl.aprilapps.easyphotopicker.MediaSource (EasyImage 3, not served by the registry). */
package pl.aprilapps.easyphotopicker;

public enum MediaSource {
    GALLERY, CAMERA_IMAGE
}
