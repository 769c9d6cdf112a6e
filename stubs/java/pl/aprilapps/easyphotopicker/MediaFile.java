/* Stand-in for pl.aprilapps.easyphotopicker.MediaFile (EasyImage 3, not served by the registry). */
package pl.aprilapps.easyphotopicker;

import java.io.File;

public class MediaFile {
    private final File file;

    MediaFile(File file) {
        this.file = file;
    }

    /** The picked image, copied into the app's cache folder. */
    public File getFile() {
        return file;
    }
}
