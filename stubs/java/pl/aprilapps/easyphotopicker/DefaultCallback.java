/* Stand-in for pl.aprilapps.easyphotopicker.DefaultCallback (EasyImage 3, not served by the registry). */
package pl.aprilapps.easyphotopicker;

public abstract class DefaultCallback {
    public abstract void onMediaFilesPicked(MediaFile[] imageFiles, MediaSource source);

    public void onImagePickerError(Throwable error, MediaSource source) {
    }

    public void onCanceled(MediaSource source) {
    }
}
