package com.syrovex.digital.payApp.common.framework;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Writes a bitmap to a JPEG file in the app's cache so that it can be passed on as a uri.
 */
public class BitmapFileSaver {

    /**
     * Returns the file uri, or null when the bitmap is null or cannot be written.
     */
    public static Uri saveBitmap(Context context, Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        File file = new File(context.getCacheDir(), "img_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.flush();
            return Uri.fromFile(file);
        } catch (Exception ex) {
            Logger.log("E", "Error saving bitmap " + ex);
            return null;
        }
    }
}
