/*
 * Final onboarding step: shows the selfie from the passed URI and, on submit, sends the profile
 * fields and Base64-encoded documents to ListingService.createWallet. String fields arrive as
 * Intent extras, while document bytes arrive through public static fields that the previous screen
 * assigns before starting this one. buildUploadLists fills two parallel lists, where entry i of
 * base64Images is the document named by entry i of documentTypes. The reply arrives in the
 * overridden showWalletCreated, which leads to a success dialog and then HomeActivity, a session
 * timeout screen, or an alert. Back stores the selfie URI in preferences and returns RESULT_OK to
 * the caller.
 */
package com.syrovex.digital.payApp.ui.activity.digitalOnboarding;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import com.syrovex.digital.payApp.R;
import com.syrovex.digital.payApp.api.BaseResponse;
import com.syrovex.digital.payApp.customer.CustomerRegistrationResponse;
import com.syrovex.digital.payApp.binding.KycOnboardingStep7Binding;
import com.syrovex.digital.payApp.binding.NavHeaderBinding;
import com.syrovex.digital.payApp.common.framework.ButtonStyles;
import com.syrovex.digital.payApp.common.framework.DialogFactory;
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.app.listener.ShopSession;
import com.syrovex.digital.payApp.request.ListingService;
import com.syrovex.digital.payApp.ui.activity.BaseActivity;
import com.syrovex.digital.payApp.ui.activity.home.HomeActivity;
import com.syrovex.digital.payApp.util.AppUtils;
import com.syrovex.digital.payApp.util.DocumentType;
import com.syrovex.digital.payApp.util.SensitiveParams;
import com.syrovex.digital.payApp.util.Title;

import java.util.ArrayList;

/**
 * Submits the digital onboarding (KYC + account opening) data to the backend
 * and shows a success dialog upon completion.
 * File: ui/activity/digitalOnboarding/DigitalOnboardingStep7Activity.java
 */
public class DigitalOnboardingStep7Activity extends BaseActivity implements ShopSession, SensitiveParams {

    // ── View Binding ──────────────────────────────────────────────────────
    private KycOnboardingStep7Binding binding;

    // ── Byte holders (populated before navigating here) ───────────────────
    public static byte[] idFrontBytes;
    /**
     * Read only when logging and building the upload lists; this class never clears them.
     */
    public static byte[] idBackBytes;
    public static byte[] passportBytes;
    public static byte[] billingProofBytes;
    public static byte[] selfieBytes;

    // ── Data from previous steps (passed via Intent) ──────────────────────
    private String salutation;
    private String fullName;
    private String occupation;
    private String email;
    private String dateOfBirth;
    private String permanentAddress;
    private String communicationAddress;
    /**
     * Filled from the "nic_or_passport" extra: "NIC" sends front and back images, "PASSPORT" sends
     * one passport image (both compared without case), and any other value sends no ID image.
     */
    private String idType;
    /**
     * Only the string "false", in any case, adds the billing proof to the upload.
     */
    private String billingSkipped;

    // ── UI references ─────────────────────────────────────────────────────
    private Button     nextButton;
    private ImageButton closeButton;
    private TextView   titleText;
    private ImageView  selfieView;

    // ── Network ───────────────────────────────────────────────────────────
    private ListingService customerProfiles;

    // ── Lists populated before API call ───────────────────────────────────
    private ArrayList<String> base64Images;
    /**
     * Kept index-aligned with base64Images; both are cleared and refilled together.
     */
    private ArrayList<String> documentTypes;

    // ── Misc ──────────────────────────────────────────────────────────────
    String imageUriString;
    private Uri imageUri;
    /**
     * Passed to ListingService when it is created in onCreate.
     */
    private final String logTag = getClass().getSimpleName() + ": ";
    private Picasso picasso;

    // ══════════════════════════════════════════════════════════════════════
    //  Utility
    // ══════════════════════════════════════════════════════════════════════

    /** Encodes a byte array to a Base64 string; returns "" on failure. */
    private String toBase64(byte[] bytes) {
        String result = "";
        try {
            // Base64.DEFAULT wraps output lines and ends with a newline. A null array makes this
            // call throw, so the empty string is returned in that case.
            result = Base64.encodeToString(bytes, Base64.DEFAULT);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /** Maps the human-readable salutation to Title enum value. */
    private String getSalutationCode(String salutation) {
        String code = "";
        // A null or unmatched salutation yields the empty string.
        if (salutation == null) return code;

        // Dots are removed first, so "Mrs." is compared as "Mrs" against each Title value without
        // regard to case. On a match, the enum's own string is returned, which normalises the
        // case.
        salutation = salutation.replace(".", "");

        if (Title.MR.toString().equalsIgnoreCase(salutation)) {
            code = Title.MR.toString();
        } else if (Title.MRS.toString().equalsIgnoreCase(salutation)) {
            code = Title.MRS.toString();
        } else if (Title.MISS.toString().equalsIgnoreCase(salutation)) {
            code = Title.MISS.toString();
        } else if (Title.DR.toString().equalsIgnoreCase(salutation)) {
            code = Title.DR.toString();
        } else if (Title.REV.toString().equalsIgnoreCase(salutation)) {
            code = Title.REV.toString();
        }
        return code;
    }

    // ══════════════════════════════════════════════════════════════════════
    //  Navigation helpers
    // ══════════════════════════════════════════════════════════════════════

    /** Persists the selfie URI and closes this step with a result. */
    private void goBackWithResult() {
        // Both values are saved as strings, with the flag stored as the text "true".
        AppUtils.savePrefString(this, "is_selfie_uri_step_7_back_available", "true");
        AppUtils.savePrefString(this, "selfie_uri_step_7_back", imageUriString);

        Intent result = new Intent();
        result.putExtra("ac_st_name",       "ac_close");
        result.putExtra("ac_load_activity", "ac_hold_home_wallet_reload_activity");
        setResult(RESULT_OK, result);
        finish();
    }

    /** Builds the onboarding lists and fires the API call. */
    private void submitOnboarding() {
        // The payload is logged before the lists are built.
        logSubmissionData();
        // The lists are rebuilt on every submit, so a second tap sends fresh data rather than
        // appended copies.
        buildUploadLists();

        customerProfiles.createWallet(
                getSalutationCode(salutation),
                fullName,
                occupation,
                email,
                dateOfBirth,
                permanentAddress,
                communicationAddress,
                idType,
                base64Images,
                documentTypes);
    }

    // ══════════════════════════════════════════════════════════════════════
    //  Click listeners
    // ══════════════════════════════════════════════════════════════════════

    private void bindClickListeners() {
        binding.navHeader.navBackButton.setOnClickListener(this::onBackClicked);
        binding.btnNext.setOnClickListener(this::onSubmitClicked);
    }

    private void onBackClicked(View v) {
        goBackWithResult();
    }

    private void onSubmitClicked(View v) {
        submitOnboarding();
    }

    // ══════════════════════════════════════════════════════════════════════
    //  Submission helpers
    // ══════════════════════════════════════════════════════════════════════

    /** Logs the full submission payload for debugging. */
    private void logSubmissionData() {
        Logger.log("I", "--------------Print start---------------------------\n");
        Logger.log("I", "1. Customer salution-"               + salutation);
        Logger.log("I", "1. Customer full name-"              + fullName);
        Logger.log("I", "1. Customer Occupation-"             + occupation);
        Logger.log("I", "1. Customer email-"                  + email);
        Logger.log("I", "1. Customer DOB-"                    + dateOfBirth);
        Logger.log("I", "1. Customer permanant Address-"      + permanentAddress);
        Logger.log("I", "1. Customer communication Address-"  + communicationAddress);
        Logger.log("I", "1. Customer selected id type-"       + idType);

        // Logs only the images for the selected ID type, using the same rule as buildUploadLists.
        if (idType.equalsIgnoreCase("NIC")) {
            Logger.log("I", "1. Customer ID front-" + toBase64(idFrontBytes));
            Logger.log("I", "1. Customer ID back-"  + toBase64(idBackBytes));
        } else if (idType.equalsIgnoreCase("PASSPORT")) {
            Logger.log("I", "1. Customer passport-" + toBase64(passportBytes));
        }

        Logger.log("I", "1. Customer billing skiped-" + billingSkipped);

        if (billingSkipped.equalsIgnoreCase("false")) {
            Logger.log("I", "1. Customer billing proof-" + toBase64(billingProofBytes));
        }

        Logger.log("I", "1. Customer selfir-" + toBase64(selfieBytes));
        Logger.log("I", "--------------Print end---------------------------\n");
    }

    /** Populates {@code base64Images} and {@code documentTypes} before the API call. */
    private void buildUploadLists() {
        // Clearing first prevents duplicates on repeated submits. For example, NIC with billing
        // not skipped gives four entries: front, back, billing_proof, selfie. PASSPORT with
        // billing skipped gives two: passport, selfie.
        base64Images.clear();
        documentTypes.clear();

        // The constant is placed first, so a null idType adds no ID image instead of throwing.
        if ("NIC".equalsIgnoreCase(idType)) {
            String front = toBase64(idFrontBytes);
            String back  = toBase64(idBackBytes);
            base64Images.add(front);
            base64Images.add(back);
            documentTypes.add(DocumentType.national_id_front.toString());
            documentTypes.add(DocumentType.national_id_back.toString());

        } else if ("PASSPORT".equalsIgnoreCase(idType)) {
            String passport = toBase64(passportBytes);
            base64Images.add(passport);
            documentTypes.add(DocumentType.passport.toString());
        }

        if ("false".equalsIgnoreCase(billingSkipped)) {
            String billing = toBase64(billingProofBytes);
            base64Images.add(billing);
            documentTypes.add(DocumentType.billing_proof.toString());
        }

        // The selfie is always added, and always last.
        String selfie = toBase64(selfieBytes);
        base64Images.add(selfie);
        documentTypes.add(DocumentType.selfie.toString());
    }

    // ══════════════════════════════════════════════════════════════════════
    //  Init
    // ══════════════════════════════════════════════════════════════════════

    private void initViews() {
        NavHeaderBinding nav = binding.navHeader;
        ImageButton navBackButton  = nav.navBackButton;
        closeButton = nav.navCloseButton;
        titleText   = nav.titleText;
        nextButton  = binding.btnNext;
        selfieView  = binding.imgUser;

        bindClickListeners();

        titleText.setText(getResources().getString(R.string.digital_onboarging_create_account_title));
        // INVISIBLE hides the close button but keeps its space in the header layout.
        closeButton.setVisibility(View.INVISIBLE);

        picasso = new Picasso.Builder(this).build();
        RequestCreator requestCreator = picasso.load(imageUri);
        requestCreator.memoryPolicy(MemoryPolicy.NO_CACHE);
        // Same uncached load as the confirm screen, so an updated file at the URI is shown.
        requestCreator.networkPolicy(NetworkPolicy.NO_CACHE);
        requestCreator.centerCrop();
        requestCreator.fit();
        requestCreator.into(selfieView);

        ButtonStyles.styleLoginButtonEnabled(nextButton, this);
    }

    // ══════════════════════════════════════════════════════════════════════
    //  Dialog
    // ══════════════════════════════════════════════════════════════════════

    private void showDialogAndNavigate(String message) {
        DialogFactory.showKycSuccessDialog(
                this,
                message,
                (buttonNum, dialog) -> {
                    // Only button 0 navigates; other button numbers do nothing in this callback.
                    if (buttonNum == 0) {
                        Intent intent = new Intent(this, HomeActivity.class);
                        // NEW_TASK with CLEAR_TASK empties the task, so onboarding screens are no
                        // longer on the back stack under HomeActivity.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivityForResult(intent, 311);
                        finish();
                    }
                });
    }

    // ══════════════════════════════════════════════════════════════════════
    //  ShopSession contract
    // ══════════════════════════════════════════════════════════════════════

    @Override
    public String getAuthToken() {
        // Supplies the JWT that AppUtils keeps for the session.
        return AppUtils.getJwtToken(this);
    }

    @Override
    public String getAppDeviceId() {
        // Returns the registered customer id from AppUtils.
        return AppUtils.getRegCustomerId(this);
    }

    // ══════════════════════════════════════════════════════════════════════
    //  API response callback
    // ══════════════════════════════════════════════════════════════════════

    @Override
    public void showWalletCreated(CustomerRegistrationResponse result) {
        // Dismissed first, so the progress indicator closes even when result is null; a null
        // result then does nothing else.
        dismissProgress();
        if (result != null) {
            try {
                BaseResponse response = result.response;
                String status       = response.status;
                String message      = response.message;
                String responseCode = response.responseCode;

                // A success status with a null message shows nothing and leaves the user on this
                // screen.
                if ("success".equalsIgnoreCase(status)) {
                    String displayMessage = result.response.message;
                    if (displayMessage != null) {
                        showDialogAndNavigate(displayMessage);
                    }
                } else if (AppUtils.isLoginErrorCode(responseCode)) {
                    // Login error codes send the user to the session timeout screen instead of
                    // showing the server message.
                    AppUtils.openSessionTimeOutScreen(this, null);
                } else {
                    showDialog(getString(R.string.alert), message);
                }

            } catch (Exception e) {
                // Any exception while reading the response, such as a null response object, shows
                // the generic unknown-error alert.
                showDialog(getString(R.string.alert), getString(R.string.alert_error_un_known));
                e.printStackTrace();
            }
        }
    }

    // ══════════════════════════════════════════════════════════════════════
    //  Lifecycle
    // ══════════════════════════════════════════════════════════════════════

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = KycOnboardingStep7Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Intent data = getIntent();
        // Created with this activity as its host before the extras are read, so it is ready before
        // any submit.
        customerProfiles = new ListingService(this, logTag);

        if (data.getExtras() != null) {
            salutation           = data.getExtras().getString("salutation");
            fullName             = data.getExtras().getString("full_name");
            occupation           = data.getExtras().getString("occupation");
            email                = data.getExtras().getString("email");
            dateOfBirth          = data.getExtras().getString("dob");
            permanentAddress     = data.getExtras().getString("permanant_address");
            communicationAddress = data.getExtras().getString("communication_address");
            idType               = data.getExtras().getString("nic_or_passport");
            billingSkipped       = data.getExtras().getString("billing_skiped");
            imageUriString       = data.getExtras().getString("image_uri");
            imageUri             = Uri.parse(imageUriString);
        }

        // Created once here; buildUploadLists only clears and refills them.
        base64Images  = new ArrayList<>();
        documentTypes = new ArrayList<>();

        initViews();
    }

    @Override
    protected void onDestroy() {
        if (picasso != null) {
            // Releases this screen's own Picasso instance; nulling it prevents use after destroy.
            picasso.shutdown();
            picasso = null;
        }
        super.onDestroy();
    }
}
