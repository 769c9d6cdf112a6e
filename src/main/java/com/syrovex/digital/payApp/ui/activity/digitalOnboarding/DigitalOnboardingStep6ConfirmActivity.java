/*
 * Shows the selfie found at the image URI passed in the launching Intent and offers three buttons:
 * next, back and close. Each button sets two flags and calls finishWithResult. That method first
 * re-encodes the displayed image to JPEG in the static selfieBytes. On next, it copies all static
 * byte holders into DigitalOnboardingStep7Activity's static fields and starts that screen with the
 * same string extras. Otherwise it returns RESULT_OK to the caller with selfie_confirm "false" and
 * a back_pressed flag. Document bytes are read from this class's public static fields, so they
 * must be filled before next is pressed, or null is handed on.
 */
package com.syrovex.digital.payApp.ui.activity.digitalOnboarding;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import com.syrovex.digital.payApp.binding.KycOnboardingStep6RetakeBinding;
import com.syrovex.digital.payApp.ui.activity.BaseActivity;
import com.syrovex.digital.payApp.util.SensitiveParams;

import java.io.ByteArrayOutputStream;

/**
 * Step 6 – Selfie Capture / Confirm Selfie.
 * File: ui/activity/digitalOnboarding/DigitalOnboardingStep6ConfirmActivity.java
 */
public class DigitalOnboardingStep6ConfirmActivity extends BaseActivity implements SensitiveParams {

    // ── View Binding ──────────────────────────────────────────────────────
    private KycOnboardingStep6RetakeBinding binding;

    // ── Byte holders ──────────────────────────────────────────────────────
    public static byte[] idFrontBytes;
    public static byte[] idBackBytes;
    public static byte[] passportBytes;
    public static byte[] billingProofBytes;
    /**
     * Overwritten with the JPEG of the shown image on every button press, not only on next.
     */
    public static byte[] selfieBytes;

    // ── Intent extras ─────────────────────────────────────────────────────
    private String salutation;
    private String fullName;
    private String occupation;
    private String email;
    private String dateOfBirth;
    private String permanentAddress;
    private String communicationAddress;
    private String nicOrPassport;
    private String billingSkipped;
    /**
     * Returned in every result Intent and forwarded to the next step, so the same image can be
     * loaded again there.
     */
    private String imageUriString;
    /**
     * Parsed in onCreate; stays null when the Intent carries no extras.
     */
    private Uri    imageUri;

    // ── UI refs ───────────────────────────────────────────────────────────
    private ImageView imageView;

    // ── State ─────────────────────────────────────────────────────────────
    private final String logTag = getClass().getSimpleName() + ": ";
    /**
     * These two flags choose the branch in finishWithResult; proceedToNext is tested first, so it
     * wins over backPressed.
     */
    private boolean proceedToNext = false;
    private boolean backPressed   = false;
    /**
     * Built per activity in initViews and shut down in onDestroy.
     */
    private Picasso picasso;

    // ══════════════════════════════════════════════════════════════════════
    //  Utility
    // ══════════════════════════════════════════════════════════════════════

    /** Converts an ImageView's drawable to a JPEG byte array. */
    public static byte[] imageToJpegBytes(ImageView imageView) {
        // The drawable must be a BitmapDrawable or null for this cast to succeed.
        BitmapDrawable drawable = (BitmapDrawable) imageView.getDrawable();
        Bitmap bitmap;

        // With no drawable set yet, for example before the load into the view has completed, the
        // view's rendered drawing cache is used as the bitmap source instead.
        if (drawable == null) {
            imageView.buildDrawingCache();
            bitmap = imageView.getDrawingCache();
            imageView.buildDrawingCache(false);
        } else {
            bitmap = drawable.getBitmap();
        }

        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // Quality 100 is the highest JPEG setting; the whole encoded image is held in memory and
        // returned as one array.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
        return stream.toByteArray();
    }

    // ══════════════════════════════════════════════════════════════════════
    //  Navigation helpers
    // ══════════════════════════════════════════════════════════════════════

    private void finishWithResult() {
        // Encoding happens before the branch, so back and close also refresh selfieBytes.
        selfieBytes = imageToJpegBytes(imageView);

        if (proceedToNext) {
            // DigitalOnboardingStep7Activity builds its upload lists from these static fields, so
            // they are assigned before it is started.
            DigitalOnboardingStep7Activity.idFrontBytes      = idFrontBytes;
            DigitalOnboardingStep7Activity.idBackBytes       = idBackBytes;
            DigitalOnboardingStep7Activity.passportBytes     = passportBytes;
            DigitalOnboardingStep7Activity.billingProofBytes = billingProofBytes;
            DigitalOnboardingStep7Activity.selfieBytes       = selfieBytes;

            Intent intent = new Intent(this, DigitalOnboardingStep7Activity.class);
            // These keys, spelled as written, must match the keys read in
            // DigitalOnboardingStep7Activity.onCreate, or the values arrive as null.
            intent.putExtra("salutation",             salutation);
            intent.putExtra("full_name",              fullName);
            intent.putExtra("occupation",             occupation);
            intent.putExtra("email",                  email);
            intent.putExtra("dob",                    dateOfBirth);
            intent.putExtra("permanant_address",      permanentAddress);
            intent.putExtra("communication_address",  communicationAddress);
            intent.putExtra("nic_or_passport",        nicOrPassport);
            intent.putExtra("billing_skiped",         billingSkipped);
            intent.putExtra("image_uri",              imageUriString);
            startActivity(intent);

            // The caller receives RESULT_CANCELED because the flow carries on in the next step
            // rather than returning here.
            setResult(RESULT_CANCELED, new Intent());
            finish();

        } else if (backPressed) {
            // RESULT_OK with back_pressed "true" lets the caller tell a back press from a close,
            // which sends "false".
            Intent result = new Intent();
            result.putExtra("selfie_confirm", "false");
            result.putExtra("back_pressed", "true");
            result.putExtra("image_uri", imageUriString);
            setResult(RESULT_OK, result);

        } else {
            Intent result = new Intent();
            result.putExtra("selfie_confirm", "false");
            result.putExtra("back_pressed", "false");
            result.putExtra("image_uri", imageUriString);
            setResult(RESULT_OK, result);
        }

        // Ends the screen after either result branch has set its result.
        finish();
    }

    // ══════════════════════════════════════════════════════════════════════
    //  Click listeners
    // ══════════════════════════════════════════════════════════════════════

    private void bindClickListeners() {
        binding.backButton.setOnClickListener(this::onBackClicked);
        // couponButton serves as the next/confirm button on this layout.
        binding.couponButton.setOnClickListener(this::onNextClicked);
        binding.declineButton.setOnClickListener(this::onCloseClicked);
    }

    private void onBackClicked(View v) {
        // Both flags are reset explicitly so that values left by an earlier press cannot change
        // the branch taken.
        proceedToNext = false;
        backPressed   = true;
        finishWithResult();
    }

    private void onNextClicked(View v) {
        // backPressed is left unchanged here; it does not matter because proceedToNext is checked
        // first.
        proceedToNext = true;
        finishWithResult();
    }

    private void onCloseClicked(View v) {
        proceedToNext = false;
        backPressed   = false;
        finishWithResult();
    }

    // ══════════════════════════════════════════════════════════════════════
    //  Init
    // ══════════════════════════════════════════════════════════════════════

    private void initViews() {
        // Assigned before the listeners are bound, because every listener path reads imageView in
        // finishWithResult.
        imageView = binding.userImage;

        bindClickListeners();

        picasso = new Picasso.Builder(this).build();
        RequestCreator requestCreator = picasso.load(imageUri);
        // Both caches are bypassed, so a changed file at the same URI is read again instead of
        // being served from cache.
        requestCreator.memoryPolicy(MemoryPolicy.NO_CACHE);
        requestCreator.networkPolicy(NetworkPolicy.NO_CACHE);
        requestCreator.centerCrop();
        // fit() waits until the ImageView is measured and resizes the image to its bounds;
        // centerCrop fills those bounds and crops the overflow.
        requestCreator.fit();
        requestCreator.into(imageView);
    }

    // ══════════════════════════════════════════════════════════════════════
    //  Lifecycle
    // ══════════════════════════════════════════════════════════════════════

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = KycOnboardingStep6RetakeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Intent data = getIntent();
        // Without extras every field stays null.
        if (data.getExtras() != null) {
            salutation           = data.getExtras().getString("salutation");
            fullName             = data.getExtras().getString("full_name");
            occupation           = data.getExtras().getString("occupation");
            email                = data.getExtras().getString("email");
            dateOfBirth          = data.getExtras().getString("dob");
            permanentAddress     = data.getExtras().getString("permanant_address");
            communicationAddress = data.getExtras().getString("communication_address");
            nicOrPassport        = data.getExtras().getString("nic_or_passport");
            billingSkipped       = data.getExtras().getString("billing_skiped");
            imageUriString       = data.getExtras().getString("image_uri");
            imageUri             = Uri.parse(imageUriString);
        }

        initViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Shutting down the activity's own Picasso instance releases its resources; nulling it
        // stops later use after destroy.
        if (picasso != null) {
            picasso.shutdown();
            picasso = null;
        }
        super.onDestroy();
    }
}
