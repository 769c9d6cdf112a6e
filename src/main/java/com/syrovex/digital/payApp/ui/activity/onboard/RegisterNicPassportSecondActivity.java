/*
 * Runs the identity-document step of onboarding. It reads the customer's registration fields from
 * the launching Intent and shows either the national ID front and back slots or the passport slot,
 * depending on the ID type. Each slot lets the user capture an image through the EasyImage chooser
 * once camera and media permissions are granted. A picked file is Base64-encoded and passed to
 * SettingsPresenter on a background thread, and the answer comes back through
 * onKycDocumentsUploaded, which either shows the preview or clears that slot's done flag. The done
 * flags, documentType and photoFile are shared by the capture, upload and response paths, so a
 * slot tap must set documentType before the picker opens.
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
import com.syrovex.digital.payApp.api.payer.Customer;
import com.syrovex.digital.payApp.api.dto2.OtpTimerResponse;
import com.syrovex.digital.payApp.api.dto2.SignUpResponse;
import com.syrovex.digital.payApp.api.dto2.SkipSignUpResponse;
import com.syrovex.digital.payApp.api.dto2.SmsSendResponse;
import com.syrovex.digital.payApp.api.dto2.CustomerResponse;
import com.syrovex.digital.payApp.api.profile.GenericResponse;
import com.syrovex.digital.payApp.app.listener.ReceiptView;
import com.syrovex.digital.payApp.binding.RegisterStep4Binding;
import com.syrovex.digital.payApp.common.framework.ButtonStyles;
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.request.SettingsPresenter;
import com.syrovex.digital.payApp.ui.activity.BaseActivity;
import com.syrovex.digital.payApp.util.AppUtils;
import com.syrovex.digital.payApp.util.IdType;
import com.syrovex.digital.payApp.util.ImageEncoder;
import com.syrovex.digital.payApp.util.KycImageType;
import com.syrovex.digital.payApp.util.RegistrationStep;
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
 * "Picture of National ID / Passport" registration screen: captures the
 * NIC front and back, or the passport, and uploads each image.
 */
public class RegisterNicPassportSecondActivity  extends BaseActivity implements ReceiptView, SensitiveParams {

    /**
     * Set in onCreate and cleared in onDestroy. Posted UI work checks it for null, so a response
     * that lands after the screen is destroyed touches no views.
     */
    private RegisterStep4Binding binding;
    /**
     * The class's simple name plus ": ", handed to the presenter along with this activity.
     */
    private final String TAG = getClass().getSimpleName() + ": ";

    /**
     * The raw customer JSON from the Intent. It is forwarded unchanged to the next screens, while
     * the parsed copy lives in customerData.
     */
    private String                   customer;
    private String                   regLang;
    private String                   customerName;
    private String                   idType;
    private String                   customerIdValue;
    /**
     * password and pin are forwarded to the next screen only when pin is non-empty.
     */
    private String                   password;
    private String                   pin;
    /**
     * Falls back to false when the launching Intent has no such extra.
     */
    private boolean                  bypassScreen;
    private Customer                 customerData;

    private FloatingActionButton fab;
    private TextView             titleText;
    private TextView             subtitleText;

    /**
     * The presenter is built with this activity as its view, so the upload result arrives through
     * onKycDocumentsUploaded.
     */
    private SettingsPresenter uploader;

    private EasyImage easyImage;
    /**
     * The file from the most recent capture. The response callback reads it to draw the preview.
     */
    private File    photoFile;
    /**
     * Holds the string returned by ImageEncoder.toBase64 for the latest capture, and that string
     * is what gets uploaded.
     */
    private String  uploadedUrl;
    /**
     * The KycImageType name of the slot tapped last. It decides which flag and which image view
     * the capture, the upload result and the preview act on.
     */
    private String  documentType;

    /**
     * True once a capture for that slot has come back from the picker, until its upload fails.
     */
    private boolean frontDone    = false;
    /**
     * Same meaning as frontDone, for the back side and for the passport. passportDone alone is
     * enough to enable Next.
     */
    private boolean backDone     = false;
    private boolean passportDone = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = RegisterStep4Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        this.uploader = new SettingsPresenter(this, TAG);

        // A missing extra leaves its field null, and that null is forwarded to later screens as
        // is.
        Intent intent  = getIntent();
        this.customer         = intent.getStringExtra("int_customer");
        this.regLang          = intent.getStringExtra("int_reg_lang");
        this.customerName     = intent.getStringExtra("int_customer_name");
        this.idType           = intent.getStringExtra("int_customer_id_type");
        this.customerIdValue  = intent.getStringExtra("int_customer_id_value");
        this.password         = intent.getStringExtra("int_customer_password");
        this.pin              = intent.getStringExtra("int_customer_pin");
        this.bypassScreen     = intent.getBooleanExtra("int_by_pass_screen", false);

        // Gson gives null for a null string, so without a customer extra customerData stays null.
        // Only getCustomerCode reads it.
        this.customerData = new Gson().fromJson(this.customer, Customer.class);

        initViews();
    }

    @Override protected void onDestroy() { super.onDestroy(); binding = null; }

    private void initViews() {
        fab          = binding.fabNext;
        titleText    = binding.tvStepprLeft;
        subtitleText = binding.tvStepprRight;

        bindClickListeners();
        // Next starts styled as disabled and stays that way until updateFabState sees enough slots
        // done.
        ButtonStyles.styleArrowObDisabled(fab, this);

        titleText   .setText(R.string.reg_step_4_1_left);
        subtitleText.setText(R.string.reg_step_4_1_right);

        binding.ivNicFront   .setClickable(true);
        binding.ivNicBack    .setClickable(true);
        binding.ivPassport   .setClickable(true);
        binding.ivNicFront   .bringToFront();
        binding.ivNicBack    .bringToFront();
        binding.ivPassport   .bringToFront();

        // Only the two NIC flags are reset here.
        frontDone = false;
        backDone  = false;

        updateDocumentViews();
        setupKycSkip();

        // Sets up a single-pick chooser that does not copy images into the public gallery. The
        // chooser is opened from openCamera.
        EasyImage.Builder builder = new EasyImage.Builder(this);
        builder.setCopyImagesToPublicGalleryFolder(false);
        builder.setFolderName("EasyImage sample");
        builder.allowMultiple(false);
        easyImage = builder.build();
    }

    /**
     * Each slot tap goes through a select method, which records documentType before any capture
     * starts.
     */
    private void bindClickListeners() {
        binding.fabNext    .setOnClickListener(this::onNextClicked);
        binding.fabBack    .setOnClickListener(this::onCloseClicked);
        binding.ivNicFront .setOnClickListener(this::onFrontClicked);
        binding.ivNicBack  .setOnClickListener(this::onBackClicked);
        binding.ivPassport .setOnClickListener(this::onPassportClicked);
        binding.btnSkip    .setOnClickListener(this::onSkipClicked);
    }

    private void onNextClicked(View view) {
        // Passes null because openSelfieScreen never reads its argument.
        openSelfieScreen(null);
    }
    private void onCloseClicked(View view)     { finish(); }
    private void onFrontClicked(View view)     { selectFrontNic(); }
    private void onBackClicked(View view)      { selectBackNic(); }
    private void onPassportClicked(View view)  { selectPassport(); }
    /**
     * Skip goes straight to the password screen and passes over the selfie screen.
     */
    private void onSkipClicked(View view)      { openPasswordScreen(); }


    /**
     * Next is enabled when the passport is done, or when both NIC sides are done. For example,
     * front true, back false and passport false gives disabled, and setting back to true then
     * enables it.
     */
    private void updateFabState() {
        if (!passportDone) {
            if (frontDone && backDone) ButtonStyles.styleArrowObEnabled(fab, this);
            else                        ButtonStyles.styleArrowObDisabled (fab, this);
        } else {
            ButtonStyles.styleArrowObEnabled(fab, this);
        }
    }

    private void updateDocumentViews() {
        // The ID type is matched against IdType.national_id's name, ignoring case. Any other
        // value, null included, shows the passport layout.
        if (IdType.national_id.name().equalsIgnoreCase(idType)) {
            binding.llNicMain    .setVisibility(View.VISIBLE);
            binding.llNicDes     .setVisibility(View.VISIBLE);
            binding.llPassportMain.setVisibility(View.GONE);
            binding.llPassportDes.setVisibility(View.GONE);
        } else {
            binding.llNicMain    .setVisibility(View.GONE);
            binding.llNicDes     .setVisibility(View.GONE);
            binding.llPassportMain.setVisibility(View.VISIBLE);
            binding.llPassportDes.setVisibility(View.VISIBLE);
        }
    }

    /**
     * All three slots share this entry point. If permissions are missing it requests them, and the
     * request result calls back into this method or opens the chooser.
     */
    private void startNicCapture() {
        if (checkCameraPermissions()) openCamera();
        else                          requestCameraPermissions();
    }

    private void setupKycSkip() {
        try {
            // A stored value of "Y", in any case, shows Skip and any other value hides it. An
            // exception is only logged, so Skip keeps whatever visibility the layout gave it.
            String skip = AppUtils.getStringPref(this, "shared_pref_reg_kyc_skip_enabled");
            if (YesNoFlag.Y.name().equalsIgnoreCase(skip)) {
                binding.btnSkip.setVisibility(View.VISIBLE);
                showKycSkip();
            } else {
                binding.btnSkip.setVisibility(View.GONE);
            }
        } catch (Exception ex) {
            Logger.log("I", "Error " + ex.getMessage());
        }
    }

    /**
     * These two only restyle Skip and never change its visibility.
     */
    private void hideKycSkip() { ButtonStyles.styleTextButtonDisabled(binding.btnSkip, this); }
    private void showKycSkip() { ButtonStyles.styleTextButtonEnabled(binding.btnSkip,  this); }

    /**
     * Uses the same request code 311 as the selfie screen, so a close result from either screen is
     * handled by the same branch of onActivityResult.
     */
    private void openPasswordScreen() {
        Intent intent = new Intent(this, RegisterPasswordActivity.class);
        intent.putExtra("int_customer",         customer);
        intent.putExtra("int_reg_lang",         getRegistrationLanguage());
        intent.putExtra("int_customer_name",    getFullName());
        intent.putExtra("int_customer_id_type", idType);
        intent.putExtra("int_customer_id_value",getPersonalId());
        // The password, pin and bypass flag go forward only when a pin is present.
        if (pin != null && pin.length() > 0) {
            intent.putExtra("int_customer_password", getPassword());
            intent.putExtra("int_customer_pin",      pin);
            intent.putExtra("int_by_pass_screen",    bypassScreen);
        }
        startActivityForResult(intent, 311);
    }

    private void selectBackNic() {
        Logger.log("I", "NicUpload Back");
        // Skip is dimmed as soon as a capture begins. onCanceled restores it only if no slot is
        // done.
        hideKycSkip();
        documentType = KycImageType.NATIONAL_ID_BACK.name();
        startNicCapture();
    }

    private void selectFrontNic() {
        Logger.log("I", "NicUpload Front");
        hideKycSkip();
        documentType = KycImageType.NATIONAL_ID_FRONT.name();
        startNicCapture();
    }

    private void selectPassport() {
        Logger.log("I", "NicUpload Back");
        hideKycSkip();
        documentType = KycImageType.PASSPORT.name();
        startNicCapture();
    }

    /**
     * Returns true only when every permission in the chosen set is granted.
     */
    public boolean checkCameraPermissions() {
        boolean granted;
        // From API 33 (TIRAMISU) the check covers camera plus media image and video reads. Below that it
        // covers camera plus storage read and write. A result of 0 is PERMISSION_GRANTED.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            granted = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)           == PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_VIDEO) == PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_IMAGES)== PackageManager.PERMISSION_GRANTED;
        } else {
            int cam   = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.CAMERA);
            int read  = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_EXTERNAL_STORAGE);
            int write = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
            // Negating "any not granted" gives "all granted", so one missing permission makes this
            // false.
            granted = !(cam != PackageManager.PERMISSION_GRANTED || read != PackageManager.PERMISSION_GRANTED || write != PackageManager.PERMISSION_GRANTED);
        }
        return granted;
    }

    /**
     * Request code 301 is the one onRequestPermissionsResult matches.
     */
    private void requestCameraPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // On API 33 and up it asks for the AppUtils.mediaPermissions array, while the check
            // above tests camera, video and image reads.
            ActivityCompat.requestPermissions(this, AppUtils.mediaPermissions, 301);
        } else {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.CAMERA,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE}, 301);
        }
    }

    private void openCamera() {
        // Opens EasyImage's chooser, whose result comes back through onActivityResult.
        easyImage.openChooser(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 301) {
            boolean granted;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // With exactly three results, all granted opens the chooser and any denial shows a
                // snackbar. Any other length, such as an empty array after the dialog is
                // dismissed, goes back to startNicCapture, which checks again and may ask again.
                if (grantResults.length == 3) {
                    granted = grantResults[0] == PackageManager.PERMISSION_GRANTED
                            && grantResults[1] == PackageManager.PERMISSION_GRANTED
                            && grantResults[2] == PackageManager.PERMISSION_GRANTED;
                    if (!granted) {
                        showSnackbar(getString(R.string.error_device_id_permission), Snackbar.LENGTH_LONG);
                    } else {
                        openCamera();
                    }
                } else {
                    startNicCapture();
                }
            } else if (grantResults.length == 3) {
                granted = grantResults[0] == PackageManager.PERMISSION_GRANTED
                        && grantResults[1] == PackageManager.PERMISSION_GRANTED
                        && grantResults[2] == PackageManager.PERMISSION_GRANTED;
                if (!granted) {
                    showSnackbar(getString(R.string.error_device_id_permission), Snackbar.LENGTH_LONG);
                } else {
                    openCamera();
                }
            } else {
                startNicCapture();
            }
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The immersive flags are reapplied each time the window regains focus, for example after
        // the chooser, a permission dialog or a later screen, so the navigation bar stays hidden.
        if (hasFocus) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A later screen reports a close through extras. This screen then finishes with a close
        // result of its own, so the close passes back through each screen started with 311.
        if (requestCode == 311 && resultCode == Activity.RESULT_OK && data != null) {
            Logger.log("I", "onActivityResult +++++++++ " + TAG);
            Logger.log("I", "requestCode :" + requestCode);
            Logger.log("I", "resultCode  :" + resultCode);
            String state = data.getStringExtra("ac_st_name");
            String fromActivity = data.getStringExtra("ac_load_activity");
            if ("ac_close".equalsIgnoreCase(state)) {
                Intent intent = new Intent();
                intent.putExtra("ac_st_name", "ac_close");
                // When the child names an activity to load, the updated customer fields it
                // returned are copied onto the result in place of this screen's fields. Otherwise
                // only the close state is sent up.
                if (fromActivity != null) {
                    String up_customer           = data.getStringExtra("int_customer");
                    String up_reg_lang           = data.getStringExtra("int_reg_lang");
                    String up_customer_name      = data.getStringExtra("int_customer_name");
                    String up_customer_id_type   = data.getStringExtra("int_customer_id_type");
                    String up_customer_id_value  = data.getStringExtra("int_customer_id_value");
                    String up_customer_password  = data.getStringExtra("int_customer_password");
                    String up_customer_pin       = data.getStringExtra("int_customer_pin");
                    intent.putExtra("ac_load_activity",      fromActivity);
                    intent.putExtra("int_customer",          up_customer);
                    intent.putExtra("int_reg_lang",          up_reg_lang);
                    intent.putExtra("int_customer_name",     up_customer_name);
                    intent.putExtra("int_customer_id_type",  up_customer_id_type);
                    intent.putExtra("int_customer_id_value", up_customer_id_value);
                    intent.putExtra("int_customer_password", up_customer_password);
                    intent.putExtra("int_customer_pin",      up_customer_pin);
                }
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        }

        // Every result is also handed to EasyImage, including the 311 results handled above.
        easyImage.handleActivityResult(requestCode, resultCode, data, this, new DefaultCallback() {
            @Override public void onImagePickerError(Throwable error, MediaSource source) { error.printStackTrace(); }
            @Override public void onMediaFilesPicked(MediaFile[] imageFiles, MediaSource source) {
                // allowMultiple(false) was set when the chooser was built, so only the first file
                // is used.
                handleCapturedFile(imageFiles[0].getFile());
            }
            @Override public void onCanceled(MediaSource source) {
                // Each tap on a document slot hides Skip. It comes back on cancel only while no
                // slot is marked done (a failed upload clears its mark).
                if (!frontDone && !backDone && !passportDone) showKycSkip();
            }
        });
    }


    /**
     * Encoding and upload run on a new single-thread executor for each capture, while the done
     * flag and Next state are updated at once on the calling thread.
     */
    private void handleCapturedFile(File photoFile) {
        hideProgress();
        ExecutorService executor = Executors.newSingleThreadExecutor();
        ImageEncoder    encoder  = new ImageEncoder(this);

        new Handler(Looper.getMainLooper());
        // Encode and upload the captured image off the main thread
        executor.execute(new Runnable() {
            @Override public void run() {
                if (photoFile != null) {
                    Uri uri = Uri.fromFile(photoFile);
                    // Encoding the image can be slow, which is why it runs inside the executor and
                    // not on the UI thread.
                    uploadedUrl = encoder.toBase64(uri);
                    // Assigned before the upload starts so that onKycDocumentsUploaded, which displays this
                    // field, finds the file that was just captured.
                    RegisterNicPassportSecondActivity.this.photoFile = photoFile;
                    uploader.uploadKycDocuments(uploadedUrl, documentType, 0);
                }
            }
        });

        // Progress flags are set as soon as a capture comes back, before the background upload has
        // finished; a failed upload clears the flag again in onKycDocumentsUploaded.
        if (KycImageType.NATIONAL_ID_FRONT.name().equalsIgnoreCase(documentType)) {
            frontDone = true;
        } else if (KycImageType.NATIONAL_ID_BACK.name().equalsIgnoreCase(documentType)) {
            backDone = true;
        } else {
            passportDone = true;
        }
        // Next can be enabled here before the server has confirmed the upload.
        updateFabState();
    }

    /**
     * The target view is chosen from the current documentType. If another slot was tapped before
     * this runs, the preview goes to that slot's view.
     */
    private void showCapturedImage(File photoFile, int statusCode) {
        if (binding == null) return;
        if (KycImageType.NATIONAL_ID_FRONT.name().equalsIgnoreCase(documentType)) {
            // Glide loads the file without animation, and FIT_XY stretches the image to fill the
            // slot's frame.
            Glide.with(this).load(new File(photoFile.getPath())).dontAnimate().into(binding.ivNicFront);
            binding.ivNicFront.setScaleType(ImageView.ScaleType.FIT_XY);

        } else if (KycImageType.NATIONAL_ID_BACK.name().equalsIgnoreCase(documentType)) {
            Glide.with(this).load(new File(photoFile.getPath())).dontAnimate().into(binding.ivNicBack);
            binding.ivNicBack.setScaleType(ImageView.ScaleType.FIT_XY);
        } else {
            Glide.with(this).load(new File(photoFile.getPath())).dontAnimate().into(binding.ivPassport);
            binding.ivPassport.setScaleType(ImageView.ScaleType.FIT_XY);
        }
        // Closes the dialog, if one is still open, once the preview is in place.
        dismissDialog();
    }


    @Override
    public void onKycDocumentsUploaded(GenericResponse resp, int statusCode) {
        // The dialog is dismissed first, whatever the outcome.
        dismissDialog();
        try {
            // A null resp or null response throws here and lands in the catch block, which shows
            // the generic error and leaves the slot's done flag set.
            BaseResponse respMsg = resp.response;
            String statusStr  = respMsg.status;
            String message    = respMsg.message;
            String responseCode = respMsg.responseCode;
            // The status string is compared with "success", ignoring case.
            if ("success".equalsIgnoreCase(statusStr)) {
                // The success and login-error branches post the preview update; any other failure
                // clears the slot's flag and shows the error instead. Posting to the main looper
                // keeps Glide and view changes on the UI thread whichever thread delivers the
                // response.
                Handler handler = new Handler(Looper.getMainLooper());
                handler.post(new Runnable() {
                    @Override public void run() { showCapturedImage(photoFile, statusCode); }
                });
            } else if (AppUtils.isLoginErrorCode(responseCode)) {
                Handler handler = new Handler(Looper.getMainLooper());
                handler.post(new Runnable() {
                    @Override public void run() { showCapturedImage(photoFile, statusCode); }
                });
            } else {
                Handler handler = new Handler(Looper.getMainLooper());
                handler.post(new Runnable() {
                    @Override public void run() {
                        // Skipped once the screen is destroyed, so flags and dialogs are left
                        // alone after that.
                        if (binding == null) return;
                        if (KycImageType.NATIONAL_ID_FRONT.name().equalsIgnoreCase(documentType)) {
                            frontDone = false;
                        } else if (KycImageType.NATIONAL_ID_BACK.name().equalsIgnoreCase(documentType)) {
                            backDone = false;
                        } else {
                            passportDone = false;
                        }
                        updateFabState();
                        // Falls back to the generic unknown-error text when the server sent no
                        // message.
                        showDialog(getString(R.string.alert), message != null ? message : getString(R.string.alert_error_un_known));
                    }
                });
            }
        } catch (Exception e) {
            showDialog(getString(R.string.alert), getString(R.string.alert_error_un_known));
        }
    }




    /**
     * Logs the completion event, then starts the selfie screen with the same extras and request
     * code as openPasswordScreen.
     */
    public void openSelfieScreen(Object ignore) {
        logCompletedEvent();
        Intent intent = new Intent(this, RegisterSelfieActivity.class);
        intent.putExtra("int_customer",         customer);
        intent.putExtra("int_reg_lang",         getRegistrationLanguage());
        intent.putExtra("int_customer_name",    getFullName());
        intent.putExtra("int_customer_id_type", idType);
        intent.putExtra("int_customer_id_value",getPersonalId());
        if (pin != null && pin.length() > 0) {
            intent.putExtra("int_customer_password", getPassword());
            intent.putExtra("int_customer_pin",      pin);
            intent.putExtra("int_by_pass_screen",    bypassScreen);
        }
        startActivityForResult(intent, 311);
    }

    private void logCompletedEvent() {
        Bundle params = new Bundle();
        params.putString("status", "completed");
        // The event name comes from RegistrationStep.NAME_ADD's label and carries status
        // "completed".
        FirebaseAnalytics.getInstance(this).logEvent(RegistrationStep.NAME_ADD.getLabel(), params);
    }

    /**
     * These interface getters carry this screen's registration fields, for
     * example getPassword returns the password and getRegistrationLanguage the registration language. The
     * navigation methods rely on this mapping.
     */
    @Override public Context getContext()                        { return this; }
    @Override public String  getPassword()                       { return password;  }
    @Override public String  getPersonalId()                   { return customerIdValue; }
    @Override public String  getRegistrationLanguage()                     { return regLang; }
    /**
     * Returns the JWT token that AppUtils has stored, not a device identifier read from the
     * system.
     */
    @Override public String  getAppDeviceId()                       { return AppUtils.getJwtToken(this); }
    /**
     * Reads from the parsed customer, so it needs a customer extra that Gson could parse.
     */
    public String  getCustomerCode()                   { return customerData.customerId; }
    @Override public String  getFullName()                       { return customerName; }

    /**
     * The remaining interface members do nothing or return null, since this screen uses none of
     * the OTP, PIN or profile flows.
     */
    @Override public void showLoading()              {}
    @Override public void onSaveWalletPinResponse(CustomerResponse r) {}
    @Override public String getDeviceType()            { return null; }
    @Override public void onConfirmOtpResponse(SkipSignUpResponse r, String m, String o) {}
    @Override public String getMobileNumber()         { return null; }
    @Override public String getPersonalIdType()              { return null; }
    public String getAlternateValue()    { return null; }
    @Override public String getRegistrationDeviceId()        { return null; }
    @Override public String getEnteredCode()              { return null; }
    @Override public void onResendOtpResponse(SmsSendResponse t) {}
    @Override public void onAddProfileInfoResponse(SignUpResponse e, String ac) {}
    @Override public void onInitRegistrationResponse(OtpTimerResponse item) {}
    @Override public String getPin()            { return null; }
}
