/*
 * Builds a preview screen in code, decodes the image at the static pendingImageUri once in
 * onCreate, and hands it back as JPEG bytes when confirmed. The shared static must be set before
 * the activity starts, because loadScaled reads it only during onCreate. Confirm clears it, so a
 * later launch does not show the old picture. Confirm stays disabled when decoding fails, so
 * confirm never runs with a null bitmap.
 */
package com.syrovex.digital.payApp.ui.activity.home;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.syrovex.digital.payApp.R;
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.ui.activity.BaseActivity;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

/**
 * Shows the picked photo for confirmation. The caller sets pendingImageUri before starting this
 * screen; confirm returns RESULT_OK with the photo as JPEG bytes under ac_st_img_url, scaled down
 * so that its longer side is at most 1024 pixels. Close returns RESULT_CANCELED.
 */
public class UploadUserImageActivity extends BaseActivity {
    /**
     * Shared across instances. It stays set after Close or a failed load, because only confirm
     * resets it.
     */
    public static Uri pendingImageUri;
    private static final int MAX_SIDE = 1024;
    /**
     * Set once in onCreate. It is null when the Uri is missing, cannot be opened or is not an
     * image.
     */
    private Bitmap bitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        ImageView preview = new ImageView(this);
        preview.setAdjustViewBounds(true);
        // Zero height with weight 1 lets the preview take all the space left above the two
        // buttons.
        root.addView(preview, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        Button confirmButton = new Button(this);
        confirmButton.setText(getString(R.string.btn_confirm));
        root.addView(confirmButton);
        Button closeButton = new Button(this);
        closeButton.setText(getString(R.string.btn_close));
        root.addView(closeButton);
        setContentView(root);

        bitmap = loadScaled(pendingImageUri);
        if (bitmap != null) {
            preview.setImageBitmap(bitmap);
        }
        confirmButton.setEnabled(bitmap != null);
        confirmButton.setOnClickListener(v -> confirm());
        closeButton.setOnClickListener(v -> {
            setResult(RESULT_CANCELED);
            finish();
        });
    }

    private Bitmap loadScaled(Uri uri) {
        if (uri == null) {
            return null;
        }
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            Bitmap source = BitmapFactory.decodeStream(in);
            if (source == null) {
                return null;
            }
            // A 4000x3000 photo gives longer 4000 and scale 0.256, so it becomes 1024x768. A
            // 900x600 photo is returned as decoded.
            int longer = Math.max(source.getWidth(), source.getHeight());
            if (longer <= MAX_SIDE) {
                return source;
            }
            float scale = (float) MAX_SIDE / longer;
            return Bitmap.createScaledBitmap(source, Math.round(source.getWidth() * scale),
                    Math.round(source.getHeight() * scale), true);
        } catch (Exception ex) {
            // Any failure to open or decode ends as null, which leaves the confirm button
            // disabled.
            Logger.log("E", "Image load: " + ex);
            return null;
        }
    }

    private void confirm() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Quality is 90 of 100. The whole JPEG is held in memory and returned as a single Intent
        // extra.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        Intent data = new Intent();
        data.putExtra("ac_st_img_url", out.toByteArray());
        setResult(RESULT_OK, data);
        pendingImageUri = null;
        finish();
    }
}
