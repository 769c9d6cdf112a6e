/*
 * Turns an image content Uri into Base64 JPEG text, and Base64 text back into a Bitmap. toBase64
 * decodes the image through the Context's ContentResolver and halves both sides via scaleBitmap.
 * It then compresses the result to JPEG at quality 80 and Base64-encodes the bytes. The decoded
 * image passes between these steps through an instance field, which is reset at the start of each
 * call.
 */
package com.syrovex.digital.payApp.util;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageDecoder;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.util.Base64;

import com.syrovex.digital.payApp.common.framework.Logger;

import java.io.ByteArrayOutputStream;

public class ImageEncoder {
    private Context context;
    private Uri imageUri;
    /**
     * Holds the latest decoded and scaled image; every toBase64 call overwrites it.
     */
    private Bitmap bitmap;

    public ImageEncoder(Context context) {
        this.context = context;
        this.imageUri = imageUri;

    }

    /**
     * Base64.decode throws IllegalArgumentException on bad padding, and BitmapFactory returns null
     * when the bytes are not an image.
     */
    public static Bitmap decodeBase64(String text) {
        byte[] decodedString = Base64.decode(text, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
    }


    /**
     * Fits the bitmap inside maxWidth by maxHeight while keeping its aspect ratio; a zero or
     * negative bound leaves it unscaled.
     */
    private static Bitmap scaleBitmap(Bitmap bitmap, int maxWidth, int maxHeight) {
        // A.1 Check if need to scale.
        if (maxHeight > 0 && maxWidth > 0) {

            // B. Calculate aspect ratio
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            float ratioBitmap = (float) width / (float) height;
            float ratioMax = (float) maxWidth / (float) maxHeight;

            int finalWidth = maxWidth;
            int finalHeight = maxHeight;
            // If the box is relatively wider than the image, the height binds and the width is
            // derived; otherwise the width binds. For example, 300x200 into 150x100 has equal
            // ratios of 1.5, so it takes the else branch and gets a height of 150 / 1.5 = 100.
            if (ratioMax > ratioBitmap) {
                finalWidth = (int) ((float) maxHeight * ratioBitmap);
            } else {
                finalHeight = (int) ((float) maxWidth / ratioBitmap);
            }

            // C. Scale down the bitmap to new height or width
            bitmap = Bitmap.createScaledBitmap(bitmap, finalWidth, finalHeight, true);
        }

        // X. Return
        return bitmap;
    }

    public String toBase64(Uri filePath) {
        String mainStr = null;
        try {

            ContentResolver resolver = context.getContentResolver();

            // drop any image from an earlier call so a failed decode does not return it
            bitmap = null;

            // ImageDecoder exists only from API 28 (P), so older devices use
            // MediaStore.Images.Media.getBitmap instead.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                try {
                    bitmap = MediaStore.Images.Media.getBitmap(resolver, filePath);
                    // Halving uses integer division, so a 1081-pixel side gives a 540 bound, and a
                    // 1-pixel side gives 0, which makes scaleBitmap skip scaling.
                    bitmap = scaleBitmap(bitmap, bitmap.getWidth() / 2, bitmap.getHeight() / 2);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else {
                try {
                    ImageDecoder.Source source = ImageDecoder.createSource(resolver, filePath);
                    bitmap = ImageDecoder.decodeBitmap(source);
                    bitmap = scaleBitmap(bitmap, bitmap.getWidth() / 2, bitmap.getHeight() / 2);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
            // If either decode failed, bitmap is null here, so compress throws, and the outer
            // catch makes the method return null.
            Bitmap bmp = bitmap;
            ByteArrayOutputStream bms = new ByteArrayOutputStream();
            // JPEG at quality 80 drops any alpha channel, and Base64.DEFAULT inserts a line break
            // every 76 characters.
            bmp.compress(Bitmap.CompressFormat.JPEG, 80, bms);
            byte[] b = bms.toByteArray();
            return Base64.encodeToString(b, Base64.DEFAULT);

        } catch (Exception ex) {
            ex.printStackTrace();
            Logger.log("I", "ImageUploader error Converting to bitmap");
        }

        return mainStr;

    }
}
