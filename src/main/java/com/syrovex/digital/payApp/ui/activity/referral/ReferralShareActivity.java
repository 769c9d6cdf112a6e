/*
 * Fetches the user's referral details, turns the referral code into a shortened Firebase Dynamic
 * Link, and lets the user share it through the system share sheet. After onCreate binds the views,
 * StatusRequest.fetchReferralDetails reports back through onReferralDetailsResponse. On success,
 * handleReferralData stores the share message and calls buildDynamicLink. Its asynchronous
 * callback shows the code, restyles the share button as enabled and, when shortening succeeded,
 * sends the short link to ReferralUpdateService. shareLink, referralCode and shareMessage are
 * fields written by that callback and read by shareReferral, so sharing before the callback runs
 * uses their initial values.
 */
package com.syrovex.digital.payApp.ui.activity.referral;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.ShortDynamicLink;
import com.google.gson.Gson;
import com.syrovex.digital.payApp.R;
import com.syrovex.digital.payApp.binding.ReferralInviteBinding;
import com.syrovex.digital.payApp.common.framework.ButtonStyles;
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.app.listener.StatusView;
import com.syrovex.digital.payApp.customerinvitee.ReferralLinkRequest;
import com.syrovex.digital.payApp.customerinvitee.ReferralResponse;
import com.syrovex.digital.payApp.request.StatusRequest;
import com.syrovex.digital.payApp.service.ReferralUpdateService;
import com.syrovex.digital.payApp.ui.activity.BaseActivity;
import com.syrovex.digital.payApp.util.AppUtils;
import com.syrovex.digital.payApp.util.SensitiveParams;

public class ReferralShareActivity extends BaseActivity
        implements StatusView, SensitiveParams {
    /**
     * Class simple name plus ": ", handed to StatusRequest in onCreate.
     */
    private final String TAG = this.getClass().getSimpleName() + ": ";

    private ReferralInviteBinding binding;
    private StatusRequest referralHelper;

    private TextView referralHeader;
    private TextView infoText;
    private TextView statusText;
    private Button shareButton;
    /**
     * Set only when shortening succeeds. If it fails, this stays empty and the share text without
     * the store link ends with a bare newline.
     */
    private String shareLink = "";
    private String referralCode;
    /**
     * Replaced only by a non-empty referralMessage from the server, so with no message the share
     * text starts with an empty string.
     */
    private String shareMessage = "";

    private void buildDynamicLink(String code) {
        String manualLongLink = getResources().getString(R.string.referrals_link_production) +
                "link=http://www.app-link.example/?referral=" + code + "&" +
                "apn=" + getPackageName() + "&" +
                "ibi=" + getResources().getString(R.string.referrals_ios_build_id) + "&" +
                "efr=1&" +
                "isi=" + "APP_STORE_ID" + "&" +
                "st=" + getResources().getString(R.string.referrals_link_title) + "&" +
                "sd=" + getResources().getString(R.string.referrals_link_description) + "&" +
                "ofl=" + getResources().getString(R.string.referrals_link_desktop) + "&" +
                "si=" + getResources().getString(R.string.referrals_logo_url);
        Logger.log("I", "Manual Long link " + manualLongLink);

        // The listener is registered with this activity as its scope, so under the Tasks API it is
        // removed when the activity stops, and the callback may then not run.
        FirebaseDynamicLinks.getInstance().createDynamicLink()
                .setLongLink(Uri.parse(manualLongLink))
                .buildShortDynamicLink()
                .addOnCompleteListener(this, new OnCompleteListener<ShortDynamicLink>() {
                    @Override
                    public void onComplete(@NonNull Task<ShortDynamicLink> task) {
                        if (task.isSuccessful()) {
                            // Short link created
                            Uri shortLink = task.getResult().getShortLink();

                            // Only the success path sets shareLink and sends it to the server
                            // through updateReferral. Both paths assign the referralCode field.
                            referralCode = code;
                            statusText.setText(code);
                            shareLink = shortLink.toString();
                            ButtonStyles.styleLoginButtonEnabled(shareButton, ReferralShareActivity.this);
                            // Must come after the shareLink assignment above, because
                            // updateReferral reads that field to build its request.
                            updateReferral();
                            dismissDialog();
                        } else {
                            // Error
                            Logger.log("I", "Error " + task.getException());
                            // On failure the code is still shown and sharing is enabled, but
                            // shareLink stays empty and the server is not updated.
                            referralCode = code;
                            statusText.setText(code);
                            ButtonStyles.styleLoginButtonEnabled(shareButton, ReferralShareActivity.this);
                            dismissDialog();
                        }
                    }
                });
    }

    /**
     * Used by both the close and back buttons: returns RESULT_OK with two fixed string extras and
     * finishes.
     */
    private void closeWithResult() {
        Intent resultIntent = new Intent();
        resultIntent.putExtra("ac_st_name", "ac_close");
        resultIntent.putExtra("ac_load_activity",
                "ac_hold_home_wallet_reload_activity");
        setResult(Activity.RESULT_OK, resultIntent);
        finish();
    }

    private void bindClickListeners() {
        binding.navHeader.navCloseButton.setOnClickListener(view -> onCloseClick(view));
        binding.navHeader.navBackButton.setOnClickListener(view -> onBackClick(view));
        binding.btnNext.setOnClickListener(view -> onShareClick(view));
        binding.tvInvities.setOnClickListener(view -> onInviteesClick(view));
    }

    private void onCloseClick(View view) {
        closeWithResult();
    }

    private void onBackClick(View view) {
        closeWithResult();
    }

    private void onShareClick(View view) {
        shareReferral();
    }

    private void onInviteesClick(View view) {
        openInvitees();
    }

    private void openInvitees() {
        Intent fullIntent = new Intent(this,
                RegisteredInviteesActivity.class);
        startActivity(fullIntent);
    }

    private void shareReferral() {
        // Without HMS the text carries shareLink. With HMS it carries a fixed store link plus the
        // referralCode field, which both link callback paths set, and shareLink is not
        // used.
        if (!AppUtils.isHmsAvailable(ReferralShareActivity.this)) {
            Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
            shareIntent.setType("text/plain");

            // A message M and link L become M, a newline, then L. With no server message and a
            // failed link, the text is only a newline.
            shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareMessage + "\n" + shareLink);
            startActivity(Intent.createChooser(shareIntent, "Tap to share"));
        } else {
            Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
            shareIntent.setType("text/plain");

            // The text ends with "Referral code-" and the code is appended below. A null
            // referralCode would be printed as the word null.
            String huaweiMessage = shareMessage + " Huawei App Gallery. https://appgallery.huawei.com/app/APP_GALLERY_ID \n" + "Referral code-";

            shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, huaweiMessage + referralCode);
            startActivity(Intent.createChooser(shareIntent, "Tap to share"));
        }
    }

    /**
     * Reached only for a success status. The local referralCode shadows the field, which is set
     * later in the link callback. A non-empty code goes on to link building, which leaves the
     * progress dialog open until that callback dismisses it. An empty or null code shows ERROR,
     * keeps the share button styled as disabled and closes the dialog here.
     */
    private void handleReferralData(ReferralResponse response) {
        ReferralResponse.ReferralDetails data = response.response;
        String referralCode = data.referralCode;
        if (referralCode != null && referralCode.length() > 0) {
            String message = data.referralMessage;
            if (message != null && message.length() > 0) {
                shareMessage = message;
            }
            buildDynamicLink(referralCode);
        } else {
            statusText.setText("ERROR");
            ButtonStyles.styleButtonDisabled(shareButton, ReferralShareActivity.this);
            dismissDialog();
        }

        // Runs for both outcomes above. Invitee link visibility depends only on isRegisteredCustomersExist.
        if (!data.isRegisteredCustomersExist) {
            infoText.setVisibility(View.GONE);
        } else {
            infoText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Initial state before the response arrives: the share button is styled as disabled, the
     * invitees link is hidden and underlined, and the back button is made invisible.
     */
    private void initViews() {
        referralHeader = binding.navHeader.titleText;
        infoText = binding.tvInvities;
        shareButton = binding.btnNext;
        statusText = binding.tvRefCode;

        ButtonStyles.styleButtonDisabled(shareButton, this);

        referralHeader.setText(getResources().getString(R.string.referrals_header));
        infoText.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
        infoText.setVisibility(View.GONE);

        binding.navHeader.navBackButton.setVisibility(View.INVISIBLE);
    }

    /**
     * Serializes the request body of deviceId and shareLink to JSON with Gson and passes it, with
     * the JWT, to ReferralUpdateService. The value sent as deviceId comes from getAppDeviceId,
     * which returns the registered customer id.
     */
    private void updateReferral() {
        Logger.log("I", "Referral updation started");
        String deviceId = getAppDeviceId();
        String jwtToken = getAuthToken();

        ReferralLinkRequest.ReferralLinkRequestBody body = new ReferralLinkRequest.ReferralLinkRequestBody(
                deviceId, shareLink);
        ReferralLinkRequest request = new ReferralLinkRequest(body);

        Gson gson = new Gson();
        String requestJson = gson.toJson(request);

        Intent intent = new Intent(this, ReferralUpdateService.class);
        intent.putExtra("int_data_obj", requestJson);
        intent.putExtra("key_jwt_token", jwtToken);
        ReferralUpdateService.start(this, intent);
    }

    @Override
    public String getAuthToken() {
        return AppUtils.getJwtToken(this);
    }

    @Override
    public String getAppDeviceId() {
        return AppUtils.getRegCustomerId(this);
    }

    /**
     * Dispatches on status. A case-insensitive "success" goes to handleReferralData, a login error
     * code opens the session timeout screen, and any other status shows the server's message. Any
     * exception, such as a null response body, ends in the generic unknown-error alert.
     */
    @Override
    public void onReferralDetailsResponse(ReferralResponse response) {
        try {
            String status = response.response.status;
            String message = response.response.message;
            String errorCode = response.response.responseCode;
            if ("success".equalsIgnoreCase(status)) {
                handleReferralData(response);
            } else if (AppUtils.isLoginErrorCode(errorCode)) {
                dismissDialog();
                AppUtils.openSessionTimeOutScreen(this, null);
            } else {
                dismissDialog();
                showDialog(getString(R.string.alert), message);
            }
        } catch (Exception e) {
            dismissDialog();
            showDialog(getString(R.string.alert),
                    getString(R.string.alert_error_un_known));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ReferralInviteBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Views must be bound before fetchReferralDetails, since its result writes to statusText and
        // shareButton.
        referralHelper = new StatusRequest(this, TAG);

        initViews();
        bindClickListeners();
        referralHelper.fetchReferralDetails();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the view binding reference once the activity is destroyed.
        binding = null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!isConnected()) {
            refreshData();
        }
    }
}
