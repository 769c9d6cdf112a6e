/*
 * Lets the applicant take or choose a selfie, confirm it, and continue to step seven with all the
 * collected data. Tapping the selfie area checks or requests permissions and opens the EasyImage
 * chooser. The picked file goes to UploadUserImageActivity through its static pendingImageUri
 * under request code 522, and that activity returns the image as bytes. The bytes are saved to a
 * file, and its URI goes with the text extras and the four photos from the static arrays to the
 * confirm activity under request 500. The confirm result either advances to step seven, redraws
 * this screen, or repeats the pick. onResume can also reopen the confirm screen from a selfie URI
 * stored in preferences.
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
import android.widget.TextView;
import com.google.android.material.snackbar.Snackbar;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.syrovex.digital.payApp.R;
import com.syrovex.digital.payApp.binding.KycOnboardingStep6Binding;
import com.syrovex.digital.payApp.common.framework.BitmapFileSaver;
import com.syrovex.digital.payApp.common.framework.ButtonStyles;
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.ui.activity.BaseActivity;
import com.syrovex.digital.payApp.util.AppUtils;
import com.syrovex.digital.payApp.util.SensitiveParams;
import com.syrovex.digital.payApp.ui.activity.home.UploadUserImageActivity;

import java.io.File;

import pl.aprilapps.easyphotopicker.DefaultCallback;
import pl.aprilapps.easyphotopicker.EasyImage;
import pl.aprilapps.easyphotopicker.MediaFile;
import pl.aprilapps.easyphotopicker.MediaSource;

public class DigitalOnboardingStep6Activity extends BaseActivity implements SensitiveParams {

    private ImageButton backButton;
    private TextView titleView;
    private Button nextButton;
    private ImageView previewImage;
    private String salutation;
    private String fullName;
    private String occupation;
    private String email;
    private String dateOfBirth;
    private String permanentAddress;
    private String communicationAddress;
    private String nicOrPassport;
    /**
     * Holds the string "true" or "false" received from step five and passed on unchanged to both
     * later screens.
     */
    private String billingSkipped;

    /**
     * Step five assigns these before starting this activity. Here they are only copied into the
     * static fields of the confirm and step-seven activities: photoTwo becomes idBackBytes and
     * photoThree becomes passportBytes there.
     */
    public static byte[] photoOneBytes;
    public static byte[] photoTwoBytes;
    public static byte[] photoThreeBytes;
    public static byte[] photoFourBytes;


    public DigitalOnboardingStep6Activity() {
        String tag = getClass().getSimpleName() + ": ";
    }

    /**
     * Set in openConfirmScreen and replaced by the confirm result. goToStep7 calls toString on it,
     * so it must be non-null before that call.
     */
    private Uri imageUri;

    private EasyImage imagePicker;

    private static final int REQUEST_CODE_IMAGE_PERMISSIONS = 301;

    private KycOnboardingStep6Binding binding;
    /**
     * Request code for the confirm activity. The upload screen uses the literal 522, and
     * onActivityResult tells the two apart by these values.
     */
    private int confirmRequestCode = 500;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = KycOnboardingStep6Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // These keys mirror the ones step five writes, including permanant_address and
        // billing_skiped. They are forwarded under the same names.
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
            billingSkipped = i.getExtras().getString("billing_skiped");
        }

        // Same single-image picker setup as step five. It must exist before openImageChooser or
        // onActivityResult use it.
        EasyImage.Builder builder = new EasyImage.Builder(this);
        builder.setCopyImagesToPublicGalleryFolder(false);
        builder.setFolderName("EasyImage sample");
        builder.allowMultiple(false);
        imagePicker = builder.build();


        setupViews();
    }

    private void setupViews() {
        backButton = binding.navHeader.navBackButton;
        backButton = binding.navHeader.navCloseButton;
        titleView = binding.navHeader.titleText;
        nextButton = binding.btnNext;

        previewImage = binding.ivInvisibleImage;

        // Listeners are bound inside setupViews, so every call, including the one after a back
        // result from the confirm screen, attaches them again.
        bindClickListeners();

        titleView.setText(getResources().getString(R.string.digital_onboarging_create_account_title));
        backButton.setVisibility(View.INVISIBLE);

        // This class never applies an enabled style to Next, so the button keeps its disabled look
        // whenever setupViews runs.
        ButtonStyles.styleButtonDisabled(nextButton, this);

    }


    // Handlers
    private void onCloseClicked(View view) {
        closeAndReturnHome();
    }


    private void onNextClicked(View view) {
        goToStep7();
    }

    private void onUploadClicked(View view) {
        pickImageOrRequestPermission();
    }

    private void pickImageOrRequestPermission() {
        if (hasImagePermissions()) {
            openImageChooser();
        } else {
            requestImagePermissions();
        }
    }

    /**
     * The URI is handed over through a static field instead of an extra. The upload screen is then
     * started for result 522, and its bytes come back in onActivityResult.
     */
    private void openUploadScreen(File file) {
        if (file != null) {
            Uri uri = Uri.fromFile(file);
            if (uri != null) {
                UploadUserImageActivity.pendingImageUri = uri;
                startActivityForResult(new Intent(this, UploadUserImageActivity.class), 522);
            }
        }
    }

    private void openImageChooser() {
        imagePicker.openChooser(this);
    }

    private void requestImagePermissions() {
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


    private void handleCapturedFile(File file) {
        // A null file is ignored and nothing changes on screen. Otherwise the file goes straight
        // to the upload screen.
        if (file != null) {
            Uri uri = Uri.fromFile(file);
            openUploadScreen(file);

        }
    }

    private void loadImagePreview(Uri uri) {
        // centerCrop with transparent placeholder and error drawables. Caching is off so a new
        // file at the same path is reloaded.
        RequestOptions glideOptions = new RequestOptions().centerCrop().placeholder(android.R.color.transparent)
                .error(android.R.color.transparent);

        Glide.with(this).load(uri)
                .diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true)
                .apply(glideOptions)
                .into(previewImage);
    }

    /**
     * Stores the URI and draws it into the preview. It then republishes the four photos to the
     * confirm activity's static fields before starting it, because the byte arrays do not travel
     * as extras.
     */
    private void openConfirmScreen(Uri uri) {
        imageUri = uri;
        loadImagePreview(uri);

        String uriStr = imageUri.toString();

        DigitalOnboardingStep6ConfirmActivity.idFrontBytes = photoOneBytes;
        DigitalOnboardingStep6ConfirmActivity.idBackBytes = photoTwoBytes;
        DigitalOnboardingStep6ConfirmActivity.passportBytes = photoThreeBytes;
        DigitalOnboardingStep6ConfirmActivity.billingProofBytes = photoFourBytes;

        startActivityForResult(new Intent(this, DigitalOnboardingStep6ConfirmActivity.class)
                .putExtra("salutation", salutation)
                .putExtra("full_name", fullName)
                .putExtra("occupation", occupation)
                .putExtra("email", email)
                .putExtra("dob", dateOfBirth)
                .putExtra("permanant_address", permanentAddress)
                .putExtra("communication_address", communicationAddress)
                .putExtra("nic_or_passport", nicOrPassport)
                .putExtra("billing_skiped", billingSkipped)
                .putExtra("image_uri", uriStr), confirmRequestCode);
    }

    private void closeAndReturnHome() {
        Intent result = new Intent();
        result.putExtra("ac_st_name", "ac_close");
        result.putExtra("ac_load_activity", "ac_hold_home_wallet_reload_activity");
        setResult(RESULT_OK, result);
        finish();
    }


    private void goToStep7() {
        // goToStep7 throws if imageUri is still null, so it relies on a selfie set by the confirm
        // flow or by the preference restore in onResume.
        String uriStr = imageUri.toString();

        // The same four arrays go to step seven's static fields, and the text fields go as extras
        // under the unchanged keys.
        DigitalOnboardingStep7Activity.idFrontBytes = photoOneBytes;
        DigitalOnboardingStep7Activity.idBackBytes = photoTwoBytes;
        DigitalOnboardingStep7Activity.passportBytes = photoThreeBytes;
        DigitalOnboardingStep7Activity.billingProofBytes = photoFourBytes;

        Intent i = new Intent(this, DigitalOnboardingStep7Activity.class);
        i.putExtra("salutation", salutation);
        i.putExtra("full_name", fullName);
        i.putExtra("occupation", occupation);
        i.putExtra("email", email);
        i.putExtra("dob", dateOfBirth);
        i.putExtra("permanant_address", permanentAddress);
        i.putExtra("communication_address", communicationAddress);
        i.putExtra("nic_or_passport", nicOrPassport);
        i.putExtra("billing_skiped", billingSkipped);
        i.putExtra("image_uri", uriStr);

        startActivity(i);
    }

    private void bindClickListeners() {
        binding.navHeader.navBackButton.setOnClickListener(view -> onCloseClicked(view));
        binding.btnNext.setOnClickListener(view -> onNextClicked(view));
        binding.llSelfie.setOnClickListener(view -> onUploadClicked(view));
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
            // On API 33 and above, grantResults is read in the order of AppUtils.mediaPermissions,
            // taken as camera, video, images. Below that, it follows the three-item array in
            // requestImagePermissions.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {

                // Android 13+ (API 33+)
                if (grantResults.length == 3) {
                    boolean cameraGranted = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                    boolean readVideoGranted = grantResults[1] == PackageManager.PERMISSION_GRANTED;
                    boolean readMediaGranted = grantResults[2] == PackageManager.PERMISSION_GRANTED;

                    if (cameraGranted && readVideoGranted && readMediaGranted) {
                        openImageChooser();
                    } else {
                        // Any single denial shows a long snackbar and leaves the chooser closed
                        // until the selfie area is tapped again.
                        showSnackbar(getString(R.string.error_device_id_permission), Snackbar.LENGTH_LONG);
                    }
                } else {
                    // A grant array of any other length, such as an empty one from an interrupted
                    // request, starts the check again and may re-request the permissions.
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // EasyImage sees every result first. The request-code checks below then handle the confirm
        // screen (500) and the upload screen (522) in the same call.
        imagePicker.handleActivityResult(requestCode, resultCode, data, this, new DefaultCallback() {
            @Override
            public void onImagePickerError(Throwable e, MediaSource source) {
                Logger.log("I", "CHECKKKK error");
                e.printStackTrace();
            }

            @Override
            public void onMediaFilesPicked(MediaFile[] imageFiles, MediaSource source) {
                // Only the first file is used, which matches allowMultiple(false). The file goes
                // on to the upload screen.
                handleCapturedFile(imageFiles[0].getFile());
                Logger.log("I", "CHECKKKK");
            }

            @Override
            public void onCanceled(MediaSource source) {

            }


        });

        // Only RESULT_OK is acted on. The two string flags are checked in order: selfie_confirm
        // wins over back_pressed, and if neither is "true" the pick flow runs again to retake the
        // selfie.
        if (requestCode == confirmRequestCode) {
            if (resultCode == RESULT_OK) {
                boolean goNext = "true".equalsIgnoreCase(data.getStringExtra("selfie_confirm"));
                boolean goBack = "true".equalsIgnoreCase(data.getStringExtra("back_pressed"));

                if (goNext) {
                    // Replaces imageUri with the URI from the confirm result before advancing, so
                    // step seven gets that value.
                    imageUri = Uri.parse(data.getStringExtra("image_uri"));
                    goToStep7();
                } else if (goBack) {
                    setupViews();
                } else {
                    pickImageOrRequestPermission();
                }
            }
        } else if (requestCode == 522 && resultCode == RESULT_OK) {
            if (data != null) {
                // The upload screen returns encoded image bytes under ac_st_img_url. They are
                // decoded to a bitmap, written to a file by BitmapFileSaver, and that file's URI
                // is sent for confirmation.
                byte[] byteArray = data.getByteArrayExtra("ac_st_img_url");
                if (byteArray != null) {
                    Bitmap bitmap = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length);

                    Uri selectedUri = BitmapFileSaver.saveBitmap(this, bitmap);

                    openConfirmScreen(selectedUri);

                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The preferences act as a one-shot signal. When the flag is "true" and a URI is stored,
        // the confirm screen reopens with that URI, and both keys are reset so a later resume does
        // not reopen it.
        String value = AppUtils.getStringPref(this, "is_selfie_uri_step_7_back_available");
        if (value != null && "true".equalsIgnoreCase(value)) {
            value = AppUtils.getStringPref(this, "selfie_uri_step_7_back");
            if (value != null) {
                openConfirmScreen(Uri.parse(value));
                AppUtils.savePrefString(this, "is_selfie_uri_step_7_back_available", "false");
                AppUtils.savePrefString(this, "selfie_uri_step_7_back", "");
            }
        }
    }
}
