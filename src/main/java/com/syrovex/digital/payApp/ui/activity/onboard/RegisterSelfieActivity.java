/*
 * Takes a selfie for KYC, gets the user to confirm it, uploads it, and then moves registration on
 * to the password screen. Tapping the image checks the camera and storage or media permissions,
 * asks for them under request 301 if any are missing, and opens the EasyImage chooser. A worker
 * thread base64-encodes the picked file into encodedSelfie, then opens
 * RegisterSelfieConfimActivity under request 343. A Y answer uploads through SettingsPresenter,
 * and any other answer reopens the chooser. onKycDocumentsUploaded shows the preview and enables
 * Next when the reply is accepted. Next sends the registration extras to RegisterPasswordActivity
 * under 311, whose ac_close result is relayed back to this screen's opener.
 */
package com.syrovex.digital.payApp.ui.activity.onboard;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import com.google.android.material.snackbar.Snackbar;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.syrovex.digital.payApp.R;
import com.syrovex.digital.payApp.api.BaseResponse;
import com.syrovex.digital.payApp.api.dto2.CustomerResponse;
import com.syrovex.digital.payApp.api.dto2.OtpTimerResponse;
import com.syrovex.digital.payApp.api.dto2.SignUpResponse;
import com.syrovex.digital.payApp.api.dto2.SkipSignUpResponse;
import com.syrovex.digital.payApp.api.dto2.SmsSendResponse;
import com.syrovex.digital.payApp.api.payer.Customer;
import com.syrovex.digital.payApp.api.profile.GenericResponse;
import com.syrovex.digital.payApp.binding.RegisterStep43Binding;
import com.syrovex.digital.payApp.common.framework.ButtonStyles;
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.app.listener.ReceiptView;
import com.syrovex.digital.payApp.request.SettingsPresenter;
import com.syrovex.digital.payApp.ui.activity.BaseActivity;
import com.syrovex.digital.payApp.util.AppUtils;
import com.syrovex.digital.payApp.util.ImageEncoder;
import com.syrovex.digital.payApp.util.KycImageType;
import com.syrovex.digital.payApp.util.RegistrationStep;
import com.syrovex.digital.payApp.util.SensitiveParams;
import com.syrovex.digital.payApp.util.YesNoFlag;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import pl.aprilapps.easyphotopicker.EasyImage;
import pl.aprilapps.easyphotopicker.MediaFile;
import pl.aprilapps.easyphotopicker.MediaSource;

/**
 * The selfie state passes from the picker callback, through the worker thread, to the confirm
 * result and finally to the upload reply. The fields below carry it between those steps.
 */
public class RegisterSelfieActivity extends BaseActivity implements ReceiptView, SensitiveParams {

    /**
     * Request code for the confirm screen. It must differ from 311, because onActivityResult tells
     * the two results apart only by request code.
     */
    private static int confirmRequestCode = 343;
    private final String tag = this.getClass().getSimpleName() + ": ";
    private FloatingActionButton nextButton;
    private TextView stepLeftText;
    private TextView stepRightText;
    /**
     * Parsed from the customer JSON in onCreate; only its customerId is read, by getAppDeviceId.
     */
    private Customer registrationRequest;
    /**
     * Built in initViews and used both to open the chooser and to decode results in
     * onActivityResult, so it must exist before any activity result arrives.
     */
    private EasyImage imagePicker;
    private String customerJson;
    private String registerLanguage;
    private String customerName;
    private String idType;
    private String idValue;
    private String password;
    private String pin;
    private boolean byPassScreen;
    /**
     * Set on the worker thread in compressAndUpload and read on the main thread when the confirm
     * screen answers Y. Until a pick finishes, it has not been set.
     */
    private String encodedSelfie;
    /**
     * Set to the SELFIE name before each pick; compressAndUpload compares against it before
     * setting selfieTaken.
     */
    private String imageType;
    private boolean selfieTaken;
    private SettingsPresenter uploader;
    /**
     * The last picked file. openConfirmScreen needs it for the path and showPreview needs it for
     * display, and both run only after compressAndUpload has set it.
     */
    private File selfieFile;

    private RegisterStep43Binding binding;

    /**
     * The entry point from a tap, and also re-run by onRequestPermissionsResult when the grant
     * array is not the expected size. It checks again and either opens the chooser or asks again.
     */
    private void continueSelfieFlow() {
        if (hasCameraPermissions()) {
            openCamera();
        } else {
            requestCameraPermissions();
        }
    }

    private void bindListeners() {
        binding.btnNext.setOnClickListener(this::onNextClicked);
        binding.btnBack.setOnClickListener(this::onBackClicked);
        binding.imgSelfie.setOnClickListener(this::onUploadClicked);
    }

    private void onNextClicked(View v) {
        goToPasswordScreen(null);
    }

    private void onBackClicked(View v) {
        finish();
    }

    private void onUploadClicked(View v) {
        onUploadSelfie();
    }

    private void sendCompletionEvent() {
        Bundle r = new Bundle();
        r.putString("status", "completed");
        FirebaseAnalytics.getInstance(this).logEvent(RegistrationStep.NAME_ADD.getLabel(), r);
    }

    /**
     * Next starts disabled and is enabled only by showPreview after an accepted upload. The picker
     * is set up for a single image that is not copied into the public gallery.
     */
    private void initViews() {

        nextButton = binding.btnNext;
        stepLeftText = binding.txtStepLeft;
        stepRightText = binding.txtStepRight;
        bindListeners();
        ButtonStyles.styleArrowObDisabled(nextButton, this);

        stepLeftText.setText(R.string.reg_step_6_left);
        stepRightText.setText(R.string.reg_step_4_1_right);

        binding.imgSelfie.setClickable(true);
        // Raises the selfie image above its sibling views so it draws on top and receives the taps
        // that start the flow.
        binding.imgSelfie.bringToFront();
        EasyImage.Builder builder =
                new EasyImage.Builder(this);
        builder.setCopyImagesToPublicGalleryFolder(false);
        builder.setFolderName("EasyImage sample");
        builder.allowMultiple(false);

        imagePicker = builder.build();

    }

    /**
     * The picked image comes back through onActivityResult, where imagePicker.handleActivityResult
     * passes it to compressAndUpload.
     */
    private void openCamera() {
        imagePicker.openChooser(this);
    }

    /**
     * The path extra is read by RegisterSelfieConfimActivity to show the preview. Its answer
     * returns under confirmRequestCode.
     */
    private void openConfirmScreen() {
        Intent intent_con = new Intent(this, RegisterSelfieConfimActivity.class);
        intent_con.putExtra("inten_kd_image_path", selfieFile.getPath());
        startActivityForResult(intent_con, confirmRequestCode);
    }

    private void onUploadSelfie() {
        Logger.log("I", "SelfieUpload image");
        imageType = KycImageType.SELFIE.name();
        continueSelfieFlow();
    }

    /**
     * Uses request 301 to match onRequestPermissionsResult. Below API 33, the three permissions
     * are listed in the order camera, read, write, which is the order that method reads
     * grantResults by index.
     */
    private void requestCameraPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ActivityCompat.requestPermissions(this,
                    AppUtils.mediaPermissions, 301);
        } else {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    301);
        }

    }

    /**
     * Only encodes; the upload waits until the confirm screen answers Y. Each call makes its own
     * single-thread executor. Encoding runs off the main thread, and the dialog and screen change
     * are posted back to the main looper. With a null file, nothing is posted and no confirm
     * screen opens.
     */
    private void compressAndUpload(final File imageFile) {
        hideProgress();

        ExecutorService executor = Executors.newSingleThreadExecutor();
        final ImageEncoder imageEncoder = new ImageEncoder(RegisterSelfieActivity.this);
        Handler handler = new Handler(Looper.getMainLooper());
        executor.execute(new Runnable() {
            @Override
            public void run() {
                File droppedImage = imageFile;
                if (droppedImage != null) {
                    // Both fields are written here on the worker thread and read later on the main
                    // thread, after the posted Runnable has run.
                    RegisterSelfieActivity.this.encodedSelfie = imageEncoder.toBase64(Uri.fromFile(droppedImage));
                    RegisterSelfieActivity.this.selfieFile = imageFile;
                    if (KycImageType.SELFIE.name().equalsIgnoreCase(RegisterSelfieActivity.this.imageType)) {
                        RegisterSelfieActivity.this.selfieTaken = true;
                    }
                    // Views and activity launches must be touched on the main thread, so this work
                    // goes through the main-looper Handler.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            dismissDialog();
                            openConfirmScreen();
                        }
                    });
                }
            }
        });
        // The task already submitted still runs; shutdown only stops the executor from taking new
        // work, and lets its thread end afterwards.
        executor.shutdown();
    }

    /**
     * Called only from the upload response in onKycDocumentsUploaded, so Next becomes enabled only after a
     * success or login-error upload reply arrives.
     */
    private void showPreview(File selfie, int value) {
        // Skips all view work once onDestroy has cleared the binding.
        if (binding == null) return;
        hideProgress();

        // Glide loads the selfie file into the tappable image, and FIT_XY stretches it to fill the
        // view's bounds.
        Glide.with(this).load(new File(selfie.getPath())).dontAnimate().into(binding.imgSelfie);
        binding.imgSelfie.setScaleType(ImageView.ScaleType.FIT_XY);
        dismissDialog();

        ButtonStyles.styleArrowObEnabled(nextButton, this);
    }

    /**
     * On API 33 and above the check is camera plus media-read permissions. Below that it is camera
     * plus external storage read and write. It must list the same set that
     * requestCameraPermissions asks for, or the flow keeps asking.
     */
    public boolean hasCameraPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                    == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_VIDEO)
                            == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_IMAGES)
                            == PackageManager.PERMISSION_GRANTED);
        } else {
            int result = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.CAMERA);
            int result1 = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_EXTERNAL_STORAGE);
            int result2 = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE);

            return result == PackageManager.PERMISSION_GRANTED && result1 == PackageManager.PERMISSION_GRANTED && result2 == PackageManager.PERMISSION_GRANTED;
        }
    }

    /**
     * The identity extras are always sent. The password, PIN and bypass flag are added only when a
     * non-empty PIN came in; for example, a null or empty PIN sends just the five identity extras,
     * so the password screen runs its normal flow.
     */
    public void goToPasswordScreen(Object result) {
        sendCompletionEvent();
        Intent intent = new Intent(this, RegisterPasswordActivity.class);
        intent.putExtra("int_customer", customerJson);
        intent.putExtra("int_reg_lang", getRegistrationLanguage());
        intent.putExtra("int_customer_name", getFullName());
        intent.putExtra("int_customer_id_type", idType);
        intent.putExtra("int_customer_id_value", getPersonalId());
        String savedPin = pin;
        if (savedPin != null && savedPin.length() > 0) {
            intent.putExtra("int_customer_password", getPassword());
            intent.putExtra("int_customer_pin", pin);
            intent.putExtra("int_by_pass_screen", byPassScreen);
        }
        startActivityForResult(intent, 311);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public String getFullName() {
        return customerName;
    }

    @Override
    public String getPersonalId() {
        return idValue;
    }

    @Override
    public String getMobileNumber() {
        return null;
    }

    @Override
    public String getRegistrationLanguage() {
        return registerLanguage;
    }

    @Override
    public String getLanguage() {
        return null;
    }

    @Override
    public String getPin() {
        return null;
    }

    @Override
    public String getPassword() {
        return password;
    }

    @Override
    public String getPersonalIdType() {
        return null;
    }

    @Override
    public String getRegistrationDeviceId() {
        return null;
    }

    @Override
    public String getEnteredCode() {
        return null;
    }

    @Override
    public void showLoading() {

    }

    /**
     * Supplies the stored JWT that the upload presenter can read through this view.
     */
    @Override
    public String getAuthToken() {
        return AppUtils.getJwtToken(this);
    }

    @Override
    public String getDeviceType() {
        return null;
    }

    /**
     * Requires the int_customer extra to have parsed into a Customer in onCreate; otherwise
     * registrationRequest is null here.
     */
    @Override
    public String getAppDeviceId() {
        return registrationRequest.customerId;
    }

    /**
     * Three checks run in turn, and none stops the others: the 311 close relay, the confirm-screen
     * answer, and finally every result passed to EasyImage.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 311 && resultCode == Activity.RESULT_OK) {
            if (data != null) {

                Logger.log("I", "onActivityResult +++++++++ " + tag);
                Logger.log("I", "requestCode :" + requestCode);
                Logger.log("I", "resultCode  :" + resultCode);
                String issuotionStatusName = data.getStringExtra("ac_st_name");
                String issuotionLoadActivity = data.getStringExtra("ac_load_activity");
                if ("ac_close".equalsIgnoreCase(issuotionStatusName)) {
                    Intent issuotionIntentMain = new Intent();
                    issuotionIntentMain.putExtra("ac_st_name", "ac_close");
                    // The registration extras are copied only when the returning screen named an
                    // activity to load; otherwise the relayed result holds just the ac_close
                    // status.
                    if (issuotionLoadActivity != null) {
                        String issuotionCustomer = data.getStringExtra("int_customer");
                        String issuotionRegisteredLang = data.getStringExtra("int_reg_lang");
                        String issuotionCustomerName = data.getStringExtra("int_customer_name");
                        String issuotionCustomerIDType = data.getStringExtra("int_customer_id_type");
                        String issuotionCustomerIDValue = data.getStringExtra("int_customer_id_value");
                        String issuotionPassword = data.getStringExtra("int_customer_password");
                        String issuotionPin = data.getStringExtra("int_customer_pin");
                        issuotionIntentMain.putExtra("ac_load_activity", issuotionLoadActivity);
                        issuotionIntentMain.putExtra("int_customer", issuotionCustomer);
                        issuotionIntentMain.putExtra("int_reg_lang", issuotionRegisteredLang);
                        issuotionIntentMain.putExtra("int_customer_name", issuotionCustomerName);
                        issuotionIntentMain.putExtra("int_customer_id_type", issuotionCustomerIDType);
                        issuotionIntentMain.putExtra("int_customer_id_value", issuotionCustomerIDValue);
                        issuotionIntentMain.putExtra("int_customer_password", issuotionPassword);
                        issuotionIntentMain.putExtra("int_customer_pin", issuotionPin);
                    }
                    setResult(RESULT_OK, issuotionIntentMain);
                    finish();
                }
            }

        }
        // Reads only the state extra, not resultCode. Y uploads the stored base64 selfie. Any
        // other state, including N from Retake or Close, reopens the chooser. With no data, for
        // example after Back, nothing happens here.
        if (requestCode == confirmRequestCode && data != null) {
            String state = data.getStringExtra("inten_kd_image_con_state");
            if (YesNoFlag.Y.name().equalsIgnoreCase(state)) {
                //Upload
                hideProgress();
                uploader.uploadKycDocuments(encodedSelfie, KycImageType.SELFIE.name(), 0);
            } else {
                openCamera();
            }
        }

        // Every result is handed to EasyImage, which decides whether it belongs to its own
        // chooser. Only the first picked file is used, which fits allowMultiple(false).
        imagePicker.handleActivityResult(requestCode, resultCode, data, this, new pl.aprilapps.easyphotopicker.DefaultCallback() {
            @Override
            public void onMediaFilesPicked(MediaFile[] imageFiles, MediaSource source) {
                //Handle the images
                compressAndUpload(imageFiles[0].getFile());
            }

            @Override
            public void onImagePickerError(Throwable error, MediaSource source) {
                // A picker error is only printed and a cancel does nothing, so Next keeps whatever
                // state it had.
                error.printStackTrace();
            }

            @Override
            public void onCanceled(MediaSource source) {
            }
        });
    }

    /**
     * The presenter is built with this activity as its view before any tap can lead to an upload.
     * The extras and parsed customer are set before initViews.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = RegisterStep43Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        uploader = new SettingsPresenter(this, tag);

        customerJson = getIntent().getStringExtra("int_customer");
        registerLanguage = getIntent().getStringExtra("int_reg_lang");
        customerName = getIntent().getStringExtra("int_customer_name");
        idType = getIntent().getStringExtra("int_customer_id_type");
        idValue = getIntent().getStringExtra("int_customer_id_value");
        password = getIntent().getStringExtra("int_customer_password");
        pin = getIntent().getStringExtra("int_customer_pin");
        byPassScreen = getIntent().getBooleanExtra("int_by_pass_screen", false);

        // The parsed customer backs getAppDeviceId.
        registrationRequest = new Gson().fromJson(customerJson, Customer.class);
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        binding = null;
    }

    /**
     * Both API branches apply the same rule. With exactly three results, all must be granted to
     * open the chooser, and any denial shows the permission snackbar. Any other array length, such
     * as the empty array Android returns when the request is interrupted, sends the flow back to
     * continueSelfieFlow to check again.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == 301) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if (grantResults.length == 3) {
                    boolean cameraPermissionAccepted = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                    boolean readPermissionAccepted = grantResults[1] == PackageManager.PERMISSION_GRANTED;
                    boolean wirtePermissionAccepted = grantResults[2] == PackageManager.PERMISSION_GRANTED;
                    boolean allPermissionAccepted = cameraPermissionAccepted && readPermissionAccepted && wirtePermissionAccepted;
                    if (allPermissionAccepted) {
                        openCamera();
                    } else {
                        showSnackbar(getString(R.string.error_device_id_permission), Snackbar.LENGTH_LONG);
                    }
                } else {
                    continueSelfieFlow();
                }

            } else {
                if (grantResults.length == 3) {
                    boolean cameraPermissionAccepted = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                    boolean readPermissionAccepted = grantResults[1] == PackageManager.PERMISSION_GRANTED;
                    boolean wirtePermissionAccepted = grantResults[2] == PackageManager.PERMISSION_GRANTED;
                    boolean allPermissionAccepted = cameraPermissionAccepted && readPermissionAccepted && wirtePermissionAccepted;
                    if (allPermissionAccepted) {
                        openCamera();
                    } else {
                        showSnackbar(getString(R.string.error_device_id_permission), Snackbar.LENGTH_LONG);
                    }
                } else {
                    continueSelfieFlow();
                }
            }

        }


    }


    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
    }

    /**
     * A success status or a login error code both show the preview and enable Next. Any other
     * status shows the server message, or a generic alert when the message is null, and keeps Next
     * disabled. Any exception while reading the reply, such as a null response, falls back to the
     * generic alert.
     */
    @Override
    public void onKycDocumentsUploaded(GenericResponse response, int status) {
        dismissDialog();
        try {
            BaseResponse base = response.response;
            String responseStatus = base.status;
            String message = base.message;
            String responseCode = base.responseCode;
            if ("success".equalsIgnoreCase(responseStatus)) {
                showPreview(selfieFile, 0);
            } else if (AppUtils.isLoginErrorCode(responseCode)) {
                showPreview(selfieFile, 0);
            } else {
                // On this path, view work stops once onDestroy has cleared the binding, so no
                // dialog is shown after destruction.
                if (binding == null) return;
                showDialog(getString(R.string.alert), message != null ? message : getString(R.string.alert_error_un_known));
                ButtonStyles.styleArrowObDisabled(nextButton, this);
            }
        } catch (Exception ignored) {
            showDialog(getString(R.string.alert), getString(R.string.alert_error_un_known));
            ButtonStyles.styleArrowObDisabled(nextButton, this);
        }
    }

    /**
     * This callback and the ones below are required by ReceiptView and are empty here.
     */
    @Override
    public void onAddProfileInfoResponse(SignUpResponse response, String errorMessage) {

    }

    @Override
    public void onConfirmOtpResponse(SkipSignUpResponse response, String status, String location) {

    }

    @Override
    public void onResendOtpResponse(SmsSendResponse response) {

    }

    @Override
    public void onInitRegistrationResponse(OtpTimerResponse response) {

    }

    @Override
    public void onSaveWalletPinResponse(CustomerResponse customerResponse) {

    }

}
