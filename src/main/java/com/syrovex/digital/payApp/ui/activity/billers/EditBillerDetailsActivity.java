/*
 * Edits a saved biller's alias, showing the biller's logo, account-number label and current values
 * from intent extras. bindViews fills the fields and, in edit mode, locks the account number.
 * setListeners then adds watchers that enable submit only while both inputs hold text. Submitting
 * captures the alias and calls CardRequest2.updateBiller, with this activity serving as the
 * CardView2 for payee id, alias, token and device id. onBillerUpdate handles the reply:
 * BillerSuccessActivity on success, the session timeout screen on a login error, and an alert
 * otherwise.
 */
package com.syrovex.digital.payApp.ui.activity.billers;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.android.material.textfield.TextInputEditText;
import com.syrovex.digital.payApp.R;
import com.syrovex.digital.payApp.api.BaseResponse;
import com.syrovex.digital.payApp.api.ErrorResponse;
import com.syrovex.digital.payApp.binding.ActivityBillersEditBinding;
import com.syrovex.digital.payApp.common.framework.ButtonStyles;
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.customerpayee.ActionResponse;
import com.syrovex.digital.payApp.request.CardRequest2;
import com.syrovex.digital.payApp.app.listener.CardView2;
import com.syrovex.digital.payApp.ui.activity.BaseActivity;
import com.syrovex.digital.payApp.util.AppUtils;
import com.syrovex.digital.payApp.util.ItemAction;
import com.syrovex.digital.payApp.util.SensitiveParams;
import com.syrovex.digital.payApp.ui.activity.home.HomeActivity;

public class EditBillerDetailsActivity extends BaseActivity implements CardView2, SensitiveParams {


    private ActivityBillersEditBinding binding;
    private String editAccountNo;
    private String accountAlias;
    private String logoUrl;

    /**
     * Starts as "N", but onCreate overwrites it with the extra, which may be null. Null, or any
     * value other than "Y", leaves the account field editable.
     */
    private String editMode = "N";
    private String accountNumberTitle;

    /**
     * payeeId comes from the "cutomer_payee_id" extra and getPayeeId returns it unchanged;
     * payeeAlias is set only in submitEdit.
     */
    private String payeeId;
    private String payeeAlias;

    private CardRequest2 controller;

    private final String logTag = getClass().getSimpleName() + ": ";

    TextView titleView;

    ImageButton closeButton;

    Button submitButton;
    TextInputEditText accountNoInput;

    TextInputEditText aliasInput;

    TextView accountTitleView;

    ImageView logoView;

    TextView aliasView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityBillersEditBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Given this activity as its CardView2, so updateBiller can take its values from the
        // getters below and report back through onBillerUpdate.
        controller = new CardRequest2(this, logTag);
        Intent intent = getIntent();
        if (intent.getExtras() != null) {
            logoUrl = intent.getExtras().getString("biller_type_logo_url");
            editMode = intent.getExtras().getString("biller_edit_mode");
            payeeId = intent.getExtras().getString("cutomer_payee_id");
            editAccountNo = intent.getExtras().getString("biller_edit_account_no");
            accountAlias = intent.getExtras().getString("biller_account_alias");
            accountNumberTitle = intent.getExtras().getString("biller_account_number_title");
        }
        // bindViews must run before setListeners, because it assigns the input fields that
        // setListeners registers watchers on.
        bindViews();

        setListeners();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Only a resume while offline triggers refreshData.
        if (!isConnected()) {
            refreshData();
        }
    }

    private void bindViews() {
        titleView = binding.navHeader.titleText;
        closeButton = binding.navHeader.navCloseButton;
        submitButton = binding.btnOk;

        accountNoInput = binding.etMybillersAccNumber;
        aliasInput = binding.etMybillersAccName;
        accountTitleView = binding.tvBillerAccNumber;
        logoView = binding.imgVendorLogo;
        aliasView = binding.tvBillerName;

        this.titleView.setText("");
        closeButton.setVisibility(View.GONE);
        // Submit starts disabled; only the text watchers added later can enable it.
        ButtonStyles.styleButtonDisabled(submitButton, this);
        // In edit mode accountNoInput gets editAccountNo and is locked, leaving only aliasInput
        // editable. This runs before setListeners adds the watchers, so the prefill alone does not
        // enable submit.
        if ("Y".equalsIgnoreCase(editMode)) {
            accountNoInput.setText(editAccountNo);
            lockAccountNoField();
        }


        // Both caches are skipped, so the logo is fetched again on each opening. A failed load
        // shows ic_merchant_default.
        if (logoUrl != null) {
            Glide.with(this)
                    .load(logoUrl)
                    .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .error(R.drawable.ic_merchant_default)
                    .into(logoView);
        }
        if (accountAlias != null) {
            aliasView.setText(accountAlias);
        }
        // The editable alias field is prefilled with the current alias, so submitting without
        // changes captures that same alias.
        aliasInput.setText(accountAlias);
        // "NA" (in any case) keeps the layout's label. Any other value, including null, replaces
        // it, and setText(null) shows an empty label.
        if (!"NA".equalsIgnoreCase(accountNumberTitle)) {
            accountTitleView.setText(accountNumberTitle);
        }
    }

    /**
     * With focus and clicks turned off, the keyboard cannot open on this field. Its text stays
     * visible and still counts toward the submit check.
     */
    private void lockAccountNoField() {
        accountNoInput.setFocusable(false);
        accountNoInput.setFocusableInTouchMode(false);
        accountNoInput.setClickable(false);
    }

    private void setListeners() {
        // Back and close both end in finishToHome, so neither one saves the edit.
        binding.navHeader.navBackButton.setOnClickListener(this::onCloseClick);
        binding.navHeader.navCloseButton.setOnClickListener(this::onCancelClick);
        binding.btnOk.setOnClickListener(this::onSubmitClick);

        accountNoInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // Submit is enabled only while both fields are non-empty. Example: account "12345"
            // with alias "" keeps it disabled. Typing "H" in the alias runs the alias watcher,
            // which sees the account text and enables submit. Clearing either field disables it
            // again.
            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length() == 0) {
                    ButtonStyles.styleButtonDisabled(submitButton, EditBillerDetailsActivity.this);
                } else if (aliasInput.getText().toString().length() > 0) {
                    ButtonStyles.styleLoginButtonEnabled(submitButton, EditBillerDetailsActivity.this);
                } else {
                    ButtonStyles.styleButtonDisabled(submitButton, EditBillerDetailsActivity.this);
                }
            }
        });

        aliasInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // Same rule as the account watcher, with the roles of the two fields swapped.
            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length() == 0) {
                    ButtonStyles.styleButtonDisabled(submitButton, EditBillerDetailsActivity.this);
                } else if (accountNoInput.getText().toString().length() > 0) {
                    ButtonStyles.styleLoginButtonEnabled(submitButton, EditBillerDetailsActivity.this);
                } else {
                    ButtonStyles.styleButtonDisabled(submitButton, EditBillerDetailsActivity.this);
                }
            }
        });

    }

    private void onCloseClick(View view) {
        finishToHome();
    }

    private void onCancelClick(View view) {
        finishToHome();
    }

    private void onSubmitClick(View view) {
        submitEdit();
    }

    /**
     * The alias is captured at submit time, so getPayeeAlias (which answers the payee alias)
     * returns null before the first submit.
     */
    private void submitEdit() {
        this.payeeAlias = aliasInput.getText().toString();
        controller.updateBiller();
    }

    /**
     * Opens the success screen with the message and the EDIT close type, then finishes this
     * activity so it does not stay behind in the back stack.
     */
    private void showSuccess(String message) {
        Intent intent = new Intent(this, BillerSuccessActivity.class);
        intent.putExtra("biller_success_message", message);
        intent.putExtra("biller_close_type", ItemAction.EDIT.toString());
        startActivityForResult(intent, 311);
        finish();
    }

    /**
     * Same exit rule as the billers screen: as task root it starts HomeActivity; otherwise it
     * returns RESULT_OK with close and reload extras to the caller.
     */
    private void finishToHome() {
        if (isTaskRoot()) {
            startActivity(new Intent(this, HomeActivity.class));
            finish();
        } else {
            Intent intent = new Intent();
            intent.putExtra("ac_st_name", "ac_close");
            intent.putExtra("ac_load_activity", "ac_hold_home_wallet_reload_activity");
            setResult(RESULT_OK, intent);
            finish();
        }

    }

    @Override
    public String getPayeeAlias() {
        return this.payeeAlias;
    }

    @Override
    public String getAuthToken() {
        return AppUtils.getJwtToken(this);
    }

    @Override
    public String getAppDeviceId() {
        return AppUtils.getRegCustomerId(this);
    }

    @Override
    public String getPayeeId() {
        return payeeId;
    }

    @Override
    public void onBillerUpdate(ActionResponse responseData) {
        dismissDialog();
        try {
            BaseResponse baseResponse = responseData.response;
            String jsonState = baseResponse.status;
            String jsonMessage = baseResponse.message;
            String responseCode = baseResponse.responseCode;
            ErrorResponse errorResponse = baseResponse.errorResponse;

            // Only a "success" status, in any case, counts as done. A login error code sends the
            // user to the session timeout screen, and other failures show the reply's message. Any
            // exception, including one from a null response, is logged and then shown as a generic
            // alert.
            if ("success".equalsIgnoreCase(jsonState)) {
                String actSuccessMassage = getResources().getString(R.string.billers_update_success_message);
                showSuccess(actSuccessMassage);
            } else {

                if (AppUtils.isLoginErrorCode(responseCode)) {
                    AppUtils.openSessionTimeOutScreen(this, null);

                } else {
                    showDialog(getString(R.string.alert), jsonMessage);
                }
            }

        } catch (Exception e) {
            Logger.log("I", "Error " + e);
            showDialog(getString(R.string.alert), getString(R.string.alert_error_un_known));
        }
    }
}
