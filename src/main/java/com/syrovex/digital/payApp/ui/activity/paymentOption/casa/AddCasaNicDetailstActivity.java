package com.syrovex.digital.payApp.ui.activity.paymentOption.casa;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.syrovex.digital.payApp.R;
import com.syrovex.digital.payApp.api.BaseResponse;
import com.syrovex.digital.payApp.api.dto2.CustomerResponse;
import com.syrovex.digital.payApp.api.dto2.OtpTimerResponse;
import com.syrovex.digital.payApp.api.dto2.SignUpResponse;
import com.syrovex.digital.payApp.api.dto2.SkipSignUpResponse;
import com.syrovex.digital.payApp.api.dto2.SmsSendResponse;
import com.syrovex.digital.payApp.api.profile.GenericResponse;
import com.syrovex.digital.payApp.app.listener.ReceiptView;
import com.syrovex.digital.payApp.binding.AddAccKycBinding;
import com.syrovex.digital.payApp.common.framework.ButtonStyles;
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.request.SettingsPresenter;
import com.syrovex.digital.payApp.ui.activity.BaseActivity;
import com.syrovex.digital.payApp.util.AppUtils;
import com.syrovex.digital.payApp.util.ImageEncoder;
import com.syrovex.digital.payApp.util.KycImageType;
import com.syrovex.digital.payApp.util.SensitiveParams;
import com.syrovex.digital.payApp.util.YesNoFlag;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import pl.aprilapps.easyphotopicker.DefaultCallback;
import pl.aprilapps.easyphotopicker.EasyImage;
import pl.aprilapps.easyphotopicker.MediaFile;
import pl.aprilapps.easyphotopicker.MediaSource;

/**
 * Handles the NIC (National Identity Card) front/back capture flow for CASA KYC.
 *
 * <p>Collects the two NIC images, uploads each one and returns the resulting state
 * to the caller via {@link #RESULT_OK}.</p>
 */
public class AddCasaNicDetailstActivity extends BaseActivity implements ReceiptView, SensitiveParams {

    private EasyImage easyImage;
    private File capturedImageFile;
    private String uploadedImagePath;
    private SettingsPresenter nicUploader;
    private AddAccKycBinding binding;
    /**
     * Also passed to SettingsPresenter in onCreate.
     */
    private final String logTag = this.getClass().getSimpleName() + ": ";
    private boolean frontCaptured = false;
    private boolean backCaptured = false;
    private String resultState;
    private String nicSide; // "NATIONAL_ID_FRONT" | "NATIONAL_ID_BACK"

    {
        // Defaults to N, so any exit other than submit reports N.
        resultState = YesNoFlag.N.name();
    }

    /**
     * Launches the camera/gallery picker once runtime permissions are confirmed; otherwise
     * falls back to {@link #requestCameraPermissions()}. Called by the front/back capture entry points.
     */
    private void launchCaptureOrRequestPermission() {
        if (hasCameraPermissions()) {
            openEasyImageChooser();
        } else {
            requestCameraPermissions();
        }
    }

    /** Sets {@link #RESULT_OK} with the current {@link #resultState} extra and closes this activity. */
    private void finishWithResult() {
        Intent intent = new Intent();
        // The caller reads the outcome from this extra key as "Y" or "N".
        intent.putExtra("inten_kd_nic_con_state", resultState);
        setResult(RESULT_OK, intent);
        finish();
    }

    /** Wires the camera, submit and close button click listeners to their handler methods. */
    private void bindClickListeners() {
        binding.imgNicFront.setOnClickListener(this::onNicFrontClick);
        binding.imgNicBack.setOnClickListener(this::onNicBackClick);
        binding.btnSubmit.setOnClickListener(this::onSubmitClick);
        binding.header.navCloseButton.setOnClickListener(this::onCloseClick);
    }

    /** Handles a tap on the NIC front preview — starts the front capture flow. */
    private void onNicFrontClick(View v) {
        captureNicFront();
    }

    /** Handles a tap on the NIC back preview — starts the back capture flow. */
    private void onNicBackClick(View v) {
        captureNicBack();
    }

    // ------------------------------------------------------
    // UI Click handlers
    // ------------------------------------------------------

    private void onSubmitClick(View v) {
        finishWithSkippedState(null);
    }

    /** Handles a tap on the header button — finishes with the current {@link #resultState}. */
    private void onCloseClick(View v) {
        finishWithResult();
    }

    /** Opens the EasyImage picker. */
    private void openEasyImageChooser() {
        easyImage.openChooser(this);
    }

    // ------------------------------------------------------
    // Permissions
    // ------------------------------------------------------

    private void requestCameraPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Request code 301 must match the code checked in onRequestPermissionsResult, or the
            // grant never opens the picker.
            ActivityCompat.requestPermissions(this, AppUtils.mediaPermissions, 301);
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 301);
        }
    }

    /**
     * Encodes the captured {@code file} off the UI thread, stores it in
     * {@link #uploadedImagePath}, and uploads it. Marks the front or back
     * side as captured (based on {@link #nicSide}) and updates the submit button enablement.
     */
    private void handlePickedFile(File file) {
        hideProgress();

        ExecutorService executor = Executors.newSingleThreadExecutor();
        ImageEncoder imageEncoder = new ImageEncoder(this);
        Handler handler = new Handler(Looper.getMainLooper());

        // Base64 encoding and the upload call run on a new single-thread executor so the UI thread
        // is not blocked. capturedImageFile and uploadedImagePath are therefore written from that
        // worker thread.
        final String side = nicSide;
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // A null file skips encoding and upload, but the side flag below is still set.
                if (file != null) {
                    Uri uri = Uri.fromFile(file);
                    uploadedImagePath = imageEncoder.toBase64(uri);
                    capturedImageFile = file;
                    // The side is taken when the file is picked, so a later side change does not
                    // relabel this image.
                    nicUploader.uploadKycDocuments(uploadedImagePath, side, 0);
                }
            }
        });
        executor.shutdown();


        // Any nicSide other than the front value, including null, counts as the back side. The
        // flag is set as soon as a file is picked, before the background upload finishes; a
        // failed upload clears it again in onKycDocumentsUploaded.
        if (KycImageType.NATIONAL_ID_FRONT.name().equalsIgnoreCase(nicSide)){
            frontCaptured = true;
        }else {
            backCaptured = true;
        }

        updateSubmitButton();
    }

    private void displayCapturedImage(File file, int type) {
        if (isDestroyed()) return;
// The target view comes from nicSide at the moment the preview runs, not from the side the upload
// was made for. A capture started in the meantime switches the target.
if (KycImageType.NATIONAL_ID_FRONT.name().equalsIgnoreCase(nicSide)){
    Glide.with(this).load(new File(file.getPath())).dontAnimate().into(binding.imgNicFront);
    binding.imgNicFront.setScaleType(ImageView.ScaleType.FIT_XY);
}else {
    Glide.with(this).load(new File(file.getPath())).dontAnimate().into(binding.imgNicBack);
    binding.imgNicBack.setScaleType(ImageView.ScaleType.FIT_XY);
}
        dismissDialog();
    }

    private void setupView() {

        // Setup Screen Head
        binding.header.titleText.setText(getString(R.string.btn_add_bank_account));
        // Hide header buttons
        binding.header.navMenuRightDownButton.setVisibility(View.GONE);
        // The close button is hidden here even though bindClickListeners wires it to onCloseClick.
        binding.header.navCloseButton.setVisibility(View.GONE);
        bindClickListeners();

        EasyImage.Builder builder = new EasyImage.Builder(this);
        builder.setCopyImagesToPublicGalleryFolder(false);
        builder.setFolderName("EasyImage sample");
        builder.allowMultiple(false);
        this.easyImage = builder.build();

    }

    private void captureNicBack() {
        Logger.log("I", "NicUpload Back");
        nicSide = KycImageType.NATIONAL_ID_BACK.name();
        launchCaptureOrRequestPermission();

    }

    private void captureNicFront() {
        Logger.log("I", "NicUpload Front");
        nicSide = KycImageType.NATIONAL_ID_FRONT.name();
        launchCaptureOrRequestPermission();
    }

    /**
     * Enables the submit button only once both {@link #frontCaptured} and {@link #backCaptured}
     * are true; restyles it enabled/disabled accordingly. Called after each image is processed.
     */
    private void updateSubmitButton() {
        // A flag is reset only when that side's upload fails. Picking a side again only
        // re-uploads that side.
        if (frontCaptured && backCaptured) {
            ButtonStyles.styleLoginButtonEnabled(binding.btnSubmit, this);
        } else {
            ButtonStyles.styleButtonDisabled(binding.btnSubmit, this);
        }
    }

    @Override
    public String getMobileNumber() {
        return null;
    }

    @Override
    public String getPin() {
        return null;
    }

    @Override
    public String getPersonalId() {
        return null;
    }

    @Override
    public String getDeviceType() {
        return null;
    }

    @Override
    public String getFullName() {
        return null;
    }

    @Override
    public String getPersonalIdType() {
        return null;
    }

    @Override
    public String getPassword() {
        return null;
    }

    @Override
    public String getEnteredCode() {
        return null;
    }

    @Override
    public String getRegistrationLanguage() {
        return null;
    }

    @Override
    public String getRegistrationDeviceId() {
        return null;
    }

    @Override
    public String getLanguage() {
        return null;
    }

    @Override
    public void onSaveWalletPinResponse(CustomerResponse record) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void onConfirmOtpResponse(SkipSignUpResponse option, String receiptId, String note) {

    }

    @Override
    public void onResendOtpResponse(SmsSendResponse transaction) {

    }

    @Override
    public void onInitRegistrationResponse(OtpTimerResponse item) {

    }

    @Override
    public void onAddProfileInfoResponse(SignUpResponse error, String defaultMessage) {

    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Code 311 with "ac_close" passes the close back to this screen's caller. finish() does
        // not return, so the picker handler below still runs for this result.
        if (requestCode == 311 && resultCode == RESULT_OK && data != null) {
            Logger.log("I", "onActivityResult +++++++++ " + logTag);
            Logger.log("I", "requestCode :" + requestCode);
            Logger.log("I", "resultCode  :" + resultCode);
            if ("ac_close".equalsIgnoreCase(data.getStringExtra("ac_st_name"))) {
                Intent result = new Intent();
                result.putExtra("ac_st_name", "ac_close");
                setResult(RESULT_OK, result);
                finish();
            }

        }

        easyImage.handleActivityResult(requestCode, resultCode, data, this,
                new DefaultCallback() {
                    @Override
                    public void onImagePickerError(Throwable error, MediaSource source) {
                        error.printStackTrace();
                    }

                    @Override
                    public void onMediaFilesPicked(MediaFile[] imageFiles, MediaSource source) {
                        // Only the first picked file is processed.
                        handlePickedFile(imageFiles[0].getFile());
                    }

                    @Override
                    public void onCanceled(MediaSource source) {
                    }
                });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = AddAccKycBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The presenter must exist before any capture, because handlePickedFile uploads through
        // it.
        nicUploader = new SettingsPresenter(this,logTag);
        setupView();
    }

    /**
     * Result of asking for permission.
     *
     * @param requestCode  Check the permission code. We use the same code for Camera Permission and Gallery Permissions.
     * @param permissions  Requested permissions.
     * @param grantResults Whether user has given the permission or not.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == 301) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // Indexes follow the order of the array passed to requestPermissions. On TIRAMISU and
                // above that is AppUtils.mediaPermissions, which is read here as camera, video,
                // image.
                if (grantResults.length == 3) {
                    boolean cameraPermission = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                    boolean readVideo = grantResults[1] == PackageManager.PERMISSION_GRANTED;
                    boolean readImage = grantResults[2] == PackageManager.PERMISSION_GRANTED;
                    if (cameraPermission && (readVideo) && (readImage)) {
                        openEasyImageChooser();
                    } else {
                        showSnackbar(getString(R.string.error_device_id_permission), 0);
                    }
                } else {
                    // Results of another length, such as the empty array Android returns when the
                    // request is interrupted, re-run the check. That may open the permission
                    // prompt again.
                    launchCaptureOrRequestPermission();
                }
            } else {
                // Before TIRAMISU, indexes 1 and 2 are READ_EXTERNAL_STORAGE and WRITE_EXTERNAL_STORAGE
                // from the pre-TIRAMISU request. The names are kept as they stand.
                if (grantResults.length == 3) {

                    boolean cameraPermission = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                    boolean readVideo = grantResults[1] == PackageManager.PERMISSION_GRANTED;
                    boolean readImage = grantResults[2] == PackageManager.PERMISSION_GRANTED;

                    if (cameraPermission && (readVideo) && (readImage)) {
                        openEasyImageChooser();
                    } else {
                        showSnackbar(getString(R.string.error_device_id_permission), 0);
                    }
                } else {
                    launchCaptureOrRequestPermission();
                }
            }

        }
    }

    /**
     * This function checks if the application already has the required camera and external file access.
     *
     * @return true, if sufficient permission is given. false, if permissions are not granted.
     */
    public boolean hasCameraPermissions() {
        int DEFAULT = PackageManager.PERMISSION_GRANTED;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // These three permissions must stay in step with the set requested in
            // requestCameraPermissions. Otherwise the check can fail forever after a full grant.
            return ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == DEFAULT && ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_VIDEO) == DEFAULT && ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_IMAGES) == DEFAULT;
        } else {
            int cameraPermissionState = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.CAMERA);
            int filePermissionState = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_EXTERNAL_STORAGE);
            int writePermission = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
            return cameraPermissionState == DEFAULT && filePermissionState == DEFAULT && writePermission == DEFAULT;
        }
    }

    public void finishWithSkippedState(Object ignored) {
        // Submit is the only path that sets Y. Closing leaves the N set in the initializer.
        resultState = YesNoFlag.Y.name();
        finishWithResult();
    }

    public String getRegCustomerId() {
        return AppUtils.getRegCustomerId(this);
    }

    public String getJwtToken() {
        return AppUtils.getJwtToken(this);
    }


    /**
     * With back disabled, the screen can only be left through submit, the header close, or the
     * "ac_close" result.
     */
    @Override
    public void onBackPressed() {
        // Back navigation is disabled on this screen.
    }

    @Override
    public Context getContext() {
        return this;
    }

@Override
public void onKycDocumentsUploaded(GenericResponse data, int rotation) {
    dismissDialog();
    try {
        BaseResponse baseResponse = data.response;
        String status = baseResponse.status;
        String message = baseResponse.message;
        String responseCode = baseResponse.responseCode;
        // The success and login-error branches post the preview update; any other failure clears
        // the side's captured flag and shows the error instead. The update is posted to
        // the main looper because Glide and view calls must run on the UI thread.
        if (("success").equalsIgnoreCase(status)) {
            Handler mainloop = new Handler(Looper.getMainLooper());
            Runnable myRunnable = new Runnable() {
                @Override
                public void run() {
                    // capturedImageFile is read when the runnable runs, so a newer pick replaces
                    // the file being shown.
                    displayCapturedImage(capturedImageFile, rotation);
                }
            };
            mainloop.post(myRunnable);
        } else if (AppUtils.isLoginErrorCode(responseCode)) {
            Handler mainloop = new Handler(Looper.getMainLooper());
            Runnable myRunnable = new Runnable() {
                @Override
                public void run() {
                    displayCapturedImage(capturedImageFile, rotation);
                }
            };
            mainloop.post(myRunnable);
        } else {
            Handler mainloop = new Handler(Looper.getMainLooper());
            Runnable myRunnable = new Runnable() {
                @Override
                public void run() {
                    if (KycImageType.NATIONAL_ID_FRONT.name().equalsIgnoreCase(nicSide)) {
                        frontCaptured = false;
                    } else {
                        backCaptured = false;
                    }
                    updateSubmitButton();
                    showDialog(getString(R.string.alert), message != null ? message : getString(R.string.alert_error_un_known));
                }
            };
            mainloop.post(myRunnable);
        }
    } catch (Exception e) {
        showDialog(getString(R.string.alert), getString(R.string.alert_error_un_known));
    }
}
}
