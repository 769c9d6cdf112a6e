/*
 * Collects an optional billing-proof image and forwards the applicant's details to the next
 * onboarding step. onCreate reads eight string extras, builds a single-image EasyImage picker,
 * then wires the views and click listeners. Tapping the billing-proof area checks or requests
 * camera and media permissions and opens the chooser. onActivityResult hands the picked file to
 * handleCapturedFile, which previews it and decodes it into selectedBitmap. Next compresses that
 * bitmap to JPEG and passes it, with the three earlier photos from this class's static arrays, to
 * the step-six activity through its static fields, while the text fields travel as intent extras;
 * Skip sends the same extras with billing_skiped set to "true" and no new image.
 */
package com.syrovex.digital.payApp.ui.activity.digitalOnboarding;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.google.android.material.snackbar.Snackbar;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.squareup.picasso.Picasso;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.syrovex.digital.payApp.R;
import com.syrovex.digital.payApp.binding.KycOnboardingStep5Binding;
import com.syrovex.digital.payApp.common.framework.ButtonStyles;
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.ui.activity.BaseActivity;
import com.syrovex.digital.payApp.util.AppUtils;
import com.syrovex.digital.payApp.util.SensitiveParams;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;

import pl.aprilapps.easyphotopicker.DefaultCallback;
import pl.aprilapps.easyphotopicker.EasyImage;
import pl.aprilapps.easyphotopicker.MediaFile;
import pl.aprilapps.easyphotopicker.MediaSource;

public class DigitalOnboardingStep5Activity extends BaseActivity implements SensitiveParams {
    private ImageButton backButton;
    private TextView titleView;
    private Button nextButton, skipButton;
    private LinearLayout captureLayout;
    private ImageView previewImage;

    /**
     * Holds the image decoded at half resolution by decodeBitmap, or null when decoding failed.
     * When the step is not skipped, goToStep6 compresses it, so a decoded image must exist before
     * Next leads there.
     */
    private Bitmap selectedBitmap;

    /**
     * JPEG bytes produced from selectedBitmap in goToStep6 and written to
     * DigitalOnboardingStep6Activity.photoFourBytes in the same step.
     */
    private byte[] imageBytes;
    /**
     * This class never assigns these three arrays. goToStep6 copies them into the photoOne,
     * photoTwo and photoThree fields of the step-six activity, because byte arrays move between
     * these screens through static fields rather than intent extras.
     */
    public static byte[] idCardBytes;
    public static byte[] passportBytes;
    public static byte[] selfieBytes;

    /**
     * Applicant details read from the incoming extras in onCreate. They are passed on unchanged to
     * step six under the same keys.
     */
    private String salutation;
    private String fullName;
    private String occupation;
    private String email;
    private String dateOfBirth;
    private String permanentAddress;
    private String communicationAddress;
    private String nicOrPassport;
    private KycOnboardingStep5Binding binding;

    public DigitalOnboardingStep5Activity() {
        String tag = getClass().getSimpleName() + ": ";
    }

    /**
     * Built once in onCreate. openImageChooser launches it and onActivityResult feeds results back
     * into it, so both calls must use this same instance.
     */
    private EasyImage imagePicker;

    /**
     * One request code serves both branches of requestImagePermissions, and
     * onRequestPermissionsResult matches it before reading the grant array.
     */
    private static final int REQUEST_CODE_IMAGE_PERMISSIONS = 301;
    /**
     * Set by the Next and Skip handlers just before goToStep6, which branches on it to decide
     * whether to compress a new image.
     */
    private boolean billingSkipped = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The binding must exist before setupViews and bindClickListeners, because every view and
        // listener is reached through it.
        binding = KycOnboardingStep5Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // These keys must match the ones goToStep6 writes and step six reads, including the
        // spelling permanant_address. If there are no extras at all, every field stays null.
        Intent i = getIntent();
        if (i.getExtras() != null) {
            salutation = i.getExtras().getString("salutation");
            fullName = i.getExtras().getString("full_name");
            occupation = i.getExtras().getString("occupation");
            email = i.getExtras().getString("email");
            dateOfBirth = i.getExtras().getString("dob");
            permanentAddress = i.getExtras().getString("permanant_address");
            communicationAddress = i.getExtras().getString("communication_address");
            nicOrPassport = i.getExtras().getString("nic_or_passport");
        }

        // The chooser allows one image and does not copy it to the public gallery. It must be
        // built before any click can reach openImageChooser.
        EasyImage.Builder builder = new EasyImage.Builder(this);
        builder.setCopyImagesToPublicGalleryFolder(false);
        builder.setFolderName("EasyImage sample");
        builder.allowMultiple(false);
        imagePicker = builder.build();

        // setupViews fills the view fields and sets the initial disabled state, then
        // bindClickListeners attaches the handlers that rely on those fields.
        setupViews();
        bindClickListeners();
    }

    private void setupViews() {
        backButton = binding.navHeader.navBackButton;
        backButton = binding.navHeader.navCloseButton;
        titleView = binding.navHeader.titleText;
        nextButton = binding.nextButton;

        LinearLayout billingProofLayout = binding.billingProofLayout;
        captureLayout = binding.takePicLayout;
        previewImage = binding.proofPreview;
        skipButton = binding.skipButton;

        titleView.setText(getResources().getString(R.string.digital_onboarging_create_account_title));
        backButton.setVisibility(View.INVISIBLE);

        // Next starts disabled. It is enabled only when showImagePreview shows a picked image.
        ButtonStyles.styleButtonDisabled(nextButton, this);

        if (permanentAddress.equalsIgnoreCase(communicationAddress)) {
            skipButton.setVisibility(View.VISIBLE);
        } else {
            skipButton.setVisibility(View.GONE);
        }

        // This call runs after the address comparison, so Skip ends up visible in both branches.
        skipButton.setVisibility(View.VISIBLE);

        // Initial UI state: Only capture view shown
        showCaptureLayout();
    }

    private void bindClickListeners() {
        // Tapping the billing-proof layout starts the pick flow. Next and Skip both lead to
        // goToStep6 and differ only in the billingSkipped flag they set first.
        binding.navHeader.navBackButton.setOnClickListener(view -> onCloseClicked(view));
        binding.nextButton.setOnClickListener(view -> onNextClicked(view));
        binding.billingProofLayout.setOnClickListener(view -> onUploadClicked(view));
        binding.skipButton.setOnClickListener(view -> onSkipBillingClicked(view));
    }

    // Handlers
    private void onCloseClicked(View view) {
        closeAndReturnHome();
    }

    private void onNextClicked(View view) {
        // Clears any earlier skip so that goToStep6 compresses the selected image and publishes it
        // as photoFourBytes.
        billingSkipped = false;
        goToStep6();
    }

    private void onUploadClicked(View view) {
        // Next is turned off while a new image is chosen. It comes back on only through
        // showImagePreview once the new file is loaded.
        ButtonStyles.styleButtonDisabled(nextButton, this);
        pickImageOrRequestPermission();
    }

    private void onSkipBillingClicked(View view) {
        billingSkipped = true;
        goToStep6();
    }

    /**
     * If all three checks in hasImagePermissions pass, the chooser opens at once. Otherwise the
     * system answers in onRequestPermissionsResult, which opens the chooser only on a full grant.
     */
    private void pickImageOrRequestPermission() {
        if (hasImagePermissions()) {
            openImageChooser();
        } else {
            requestImagePermissions();
        }
    }

    private void openImageChooser() {
        imagePicker.openChooser(this);
    }

    private void requestImagePermissions() {
        // On API 33 and above the requested set comes from AppUtils.mediaPermissions.
        // onRequestPermissionsResult reads three results in the order camera, video, images, so
        // that array must keep that size and order.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ActivityCompat.requestPermissions(this, AppUtils.mediaPermissions, REQUEST_CODE_IMAGE_PERMISSIONS);
        } else {
            // Below API 33 the order camera, read, write matches the indices 0, 1 and 2 read in
            // onRequestPermissionsResult.
            String[] permissions = new String[]{
                    Manifest.permission.CAMERA,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
            };
            ActivityCompat.requestPermissions(this, permissions, REQUEST_CODE_IMAGE_PERMISSIONS);
        }
    }

    /**
     * A null file is ignored, so the capture layout and the disabled Next button stay as they
     * were.
     */
    private void handleCapturedFile(File file) {
        if (file != null) {
            Uri uri = Uri.fromFile(file);

            Picasso.Builder builder = new Picasso.Builder(this);
            // Disable the next button again when the image fails to load
            builder.listener(new Picasso.Listener() {
                @Override
                public void onImageLoadFailed(Picasso loader, Uri uri, Exception e) {
                    ButtonStyles.styleButtonDisabled(nextButton, DigitalOnboardingStep5Activity.this);
                }
            });

            loadImageIntoView(builder, uri);
        }
    }

    // Load image and decode for preview
    private void loadImageIntoView(Picasso.Builder builder, Uri uri) {
        // Transparent placeholder and error drawables keep the preview empty while the image loads
        // and when it fails to load.
        RequestOptions glideOptions = new RequestOptions().placeholder(android.R.color.transparent)
                .error(android.R.color.transparent);

        // Disk and memory caching are off, so a new file at the same path is loaded fresh instead
        // of being served from cache.
        Glide.with(this).load(uri)
                .diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true)
                .apply(glideOptions)
                .into(previewImage);

        // The bitmap used for upload is decoded here on the calling thread, separately from the
        // Glide preview. showImagePreview enables Next first, and the null check then disables it
        // again when decoding failed.
        selectedBitmap = decodeBitmap(uri);
        showImagePreview();
        if (selectedBitmap == null) {
            ButtonStyles.styleButtonDisabled(nextButton, this);
        }
    }

    // Decodes the image at half resolution in RGB_565
    private Bitmap decodeBitmap(Uri uri) {
        // Returns null when the stream cannot be opened or decoded, because any exception is
        // logged and swallowed.
        Bitmap bitmap = null;
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.RGB_565;
            // A sample size of 2 halves both dimensions, and RGB_565 stores 2 bytes per pixel. For
            // example, a 4000x3000 photo decodes to 2000x1500, about 6 MB instead of 48 MB as a
            // full-size ARGB_8888 bitmap.
            options.inSampleSize = 2;

            InputStream inputStream = getContentResolver().openInputStream(uri);
            bitmap = BitmapFactory.decodeStream(inputStream, null, options);
            inputStream.close();
        } catch (Exception e) {
            Logger.log("E", e.getMessage());
            e.printStackTrace();
        }
        return bitmap;
    }

    private void showImagePreview() {
        // Enables Next and swaps the capture prompt for the preview. showCaptureLayout does the
        // exact opposite.
        ButtonStyles.styleLoginButtonEnabled(nextButton, this);
        previewImage.setVisibility(View.VISIBLE);
        captureLayout.setVisibility(View.GONE);
    }

    private void showCaptureLayout() {
        ButtonStyles.styleButtonDisabled(nextButton, this);
        captureLayout.setVisibility(View.VISIBLE);
        previewImage.setVisibility(View.GONE);
    }

    private void closeAndReturnHome() {
        // Returns RESULT_OK with two string extras to the activity that started this one, then
        // finishes.
        Intent result = new Intent();
        result.putExtra("ac_st_name", "ac_close");
        result.putExtra("ac_load_activity", "ac_hold_home_wallet_reload_activity");
        setResult(RESULT_OK, result);
        finish();
    }

    private void goToStep6() {
        // The flag is sent as the string "true" or "false" rather than a boolean, and step six
        // keeps it as a string.
        String billingSkippedStr= "false";
        if (billingSkipped){
            setupViews();
            billingSkippedStr = "true";

        } else {
            // getBitmapBytes dereferences selectedBitmap, so this branch depends on an image
            // having been decoded.
            imageBytes = getBitmapBytes();
            DigitalOnboardingStep6Activity.photoFourBytes = imageBytes;
        }
        // The three earlier photos are copied on both paths, so step six gets them even when
        // billing is skipped. photoFourBytes is written only when the step is not skipped;
        // otherwise it keeps its previous value.
        DigitalOnboardingStep6Activity.photoOneBytes = idCardBytes;
        DigitalOnboardingStep6Activity.photoTwoBytes = passportBytes;
        DigitalOnboardingStep6Activity.photoThreeBytes = selfieBytes;

        Intent i = new Intent(this, DigitalOnboardingStep6Activity.class);
        i.putExtra("salutation", salutation);
        i.putExtra("full_name", fullName);
        i.putExtra("occupation", occupation);
        i.putExtra("email", email);
        i.putExtra("dob", dateOfBirth);
        i.putExtra("permanant_address", permanentAddress);
        i.putExtra("communication_address", communicationAddress);
        i.putExtra("nic_or_passport", nicOrPassport);
        i.putExtra("billing_skiped", billingSkippedStr);

        // startActivity without finish keeps this screen on the back stack beneath step six.
        startActivity(i);
    }


    /**
     * Returns true only when all three permissions are granted. On API 33 and above the
     * media-image and media-video permissions replace the storage pair; below that the checks run
     * against the application context.
     */
    public boolean hasImagePermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED &&

                    ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_VIDEO) == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED
            );
        } else {

            return !((ContextCompat.checkSelfPermission(this.getApplicationContext(), Manifest.permission.CAMERA)
                    != PackageManager.PERMISSION_GRANTED) ||
                    (ContextCompat.checkSelfPermission(this.getApplicationContext(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) ||
                    (
                            ContextCompat.checkSelfPermission(this.getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) !=
                                    PackageManager.PERMISSION_GRANTED));
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CODE_IMAGE_PERMISSIONS) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {

                // A grant array of any other length, such as an empty one from an interrupted
                // request, starts the check again and may re-request the permissions.
                if (grantResults.length == 3) {
                    boolean cameraGranted = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                    boolean readVideoGranted = grantResults[1] == PackageManager.PERMISSION_GRANTED;
                    boolean readMediaGranted = grantResults[2] == PackageManager.PERMISSION_GRANTED;

                    if (cameraGranted && readVideoGranted && readMediaGranted) {
                        openImageChooser();
                    } else {
                        // Any single denial shows a long snackbar and leaves the chooser closed.
                        // The user can tap the upload area to try again.
                        showSnackbar(getString(R.string.error_device_id_permission), Snackbar.LENGTH_LONG);
                    }
                } else {
                    pickImageOrRequestPermission();
                }
            } else {
                if (grantResults.length == 3) {
                    boolean cameraGranted = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                    boolean readGranted = grantResults[1] == PackageManager.PERMISSION_GRANTED;
                    boolean writeGranted = grantResults[2] == PackageManager.PERMISSION_GRANTED;

                    if (cameraGranted && readGranted && writeGranted) {
                        openImageChooser();
                    } else {
                        showSnackbar(getString(R.string.error_device_id_permission), Snackbar.LENGTH_LONG);
                    }
                } else {
                    pickImageOrRequestPermission();

                }
            }
        }
    }

    public Bitmap getSelectedBitmap() {
        return selectedBitmap;
    }

    public byte[] getBitmapBytes() {
        Bitmap bitmap = getSelectedBitmap();
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // Quality 10 out of 100 gives a small, heavily compressed JPEG. The input is the already
        // half-size RGB_565 bitmap from decodeBitmap.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 10, stream);
        byte[] byteArray = stream.toByteArray();
        return byteArray;

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // EasyImage resolves the picked or captured file from the activity result and reports it
        // through this callback. Picker errors are logged and cancellations leave the screen
        // unchanged.
        imagePicker.handleActivityResult(requestCode, resultCode, data, this, new DefaultCallback() {
            @Override
            public void onImagePickerError(Throwable e, MediaSource source) {
                Logger.log("I", "CHECKKKK error");
                e.printStackTrace();
            }

            @Override
            public void onMediaFilesPicked(MediaFile[] imageFiles, MediaSource source) {
                // Only the first file is used, which matches allowMultiple(false) in onCreate.
                handleCapturedFile(imageFiles[0].getFile());
            }

            @Override
            public void onCanceled(MediaSource source) {

            }


        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

}
