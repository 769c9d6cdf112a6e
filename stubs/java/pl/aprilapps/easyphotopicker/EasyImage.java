/*
 * Stand-in for pl.aprilapps.easyphotopicker.EasyImage (EasyImage 3, not served by the registry).
 * Only the members the app calls: a chooser between the gallery and the camera, and the result
 * handling that copies each picked image into a file and hands the files to the callback.
 */
package pl.aprilapps.easyphotopicker;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * One system chooser stands in for EasyImage's own picker. It offers a gallery GET_CONTENT intent,
 * with the camera as an extra entry. Whatever is picked is copied into an EasyImage folder under
 * the app's cache, and only then does the callback get the files.
 */
public class EasyImage {
    static final int REQ_CHOOSER = 34961;

    private final String folderName;
    private final boolean allowMultiple;
    private final boolean copyToPublicGallery;

    private EasyImage(Builder b) {
        folderName = b.folderName;
        allowMultiple = b.allowMultiple;
        copyToPublicGallery = b.copyToPublicGallery;
    }

    public void openChooser(Activity activity) {
        Intent gallery = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
        gallery.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, allowMultiple);
        Intent chooser = Intent.createChooser(gallery, folderName);
        chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{new Intent(MediaStore.ACTION_IMAGE_CAPTURE)});
        activity.startActivityForResult(chooser, REQ_CHOOSER);
    }

    public void handleActivityResult(int requestCode, int resultCode, Intent data, Activity activity, DefaultCallback callbacks) {
        if (requestCode != REQ_CHOOSER) return;
        boolean camera = data == null || (data.getData() == null && data.getClipData() == null);
        MediaSource source = camera ? MediaSource.CAMERA_IMAGE : MediaSource.GALLERY;
        if (resultCode != Activity.RESULT_OK) {
            callbacks.onCanceled(source);
            return;
        }
        try {
            List<MediaFile> files = new ArrayList<>();
            if (camera) {
                // The camera intent carries no EXTRA_OUTPUT, so Android's camera returns only a
                // small thumbnail Bitmap in the "data" extra, and the saved JPEG is
                // thumbnail-sized; EasyImage itself has the camera write the full photo to a file.
                Bitmap thumb = data == null || data.getExtras() == null ? null : (Bitmap) data.getExtras().get("data");
                if (thumb == null) throw new IOException("No image returned by the camera");
                File f = newFile(activity);
                try (OutputStream out = new FileOutputStream(f)) {
                    thumb.compress(Bitmap.CompressFormat.JPEG, 100, out);
                }
                files.add(new MediaFile(f));
            } else if (data.getClipData() != null) {
                ClipData clip = data.getClipData();
                for (int i = 0; i < clip.getItemCount(); i++) files.add(new MediaFile(copy(activity, clip.getItemAt(i).getUri())));
            } else {
                files.add(new MediaFile(copy(activity, data.getData())));
            }
            if (copyToPublicGallery) {
                File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), folderName);
                dir.mkdirs();
                for (MediaFile m : files) copyStream(new FileInputStream(m.getFile()), new File(dir, m.getFile().getName()));
            }
            callbacks.onMediaFilesPicked(files.toArray(new MediaFile[0]), source);
        } catch (Exception e) {
            callbacks.onImagePickerError(e, source);
        }
    }

    private File newFile(Context ctx) {
        File dir = new File(ctx.getCacheDir(), "EasyImage");
        dir.mkdirs();
        return new File(dir, "ei_" + System.currentTimeMillis() + "_" + dir.list().length + ".jpg");
    }

    private File copy(Context ctx, Uri uri) throws IOException {
        InputStream in = ctx.getContentResolver().openInputStream(uri);
        if (in == null) throw new IOException("Cannot read " + uri);
        File f = newFile(ctx);
        copyStream(in, f);
        return f;
    }

    private static void copyStream(InputStream in, File to) throws IOException {
        try (InputStream i = in; OutputStream out = new FileOutputStream(to)) {
            byte[] buf = new byte[8192];
            for (int n; (n = i.read(buf)) > 0; ) out.write(buf, 0, n);
        }
    }

    public static class Builder {
        private final Context context;
        private String folderName = "EasyImage";
        private boolean allowMultiple;
        private boolean copyToPublicGallery;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setCopyImagesToPublicGalleryFolder(boolean copy) {
            copyToPublicGallery = copy;
            return this;
        }

        public Builder setFolderName(String name) {
            folderName = name;
            return this;
        }

        public Builder allowMultiple(boolean allow) {
            allowMultiple = allow;
            return this;
        }

        public EasyImage build() {
            return new EasyImage(this);
        }
    }
}
