/*
 * Loads a list of banks through BankPresenter into a grid and returns the bank the user picks to
 * the calling screen as JSON. onCreate reads the is_transfer_bank_casa extra, picks the flag for
 * loadCasaBanks, and onBankListReceived fills the grid with a BankListAdapter that gets this
 * activity as listener. onUpdated handles a picked BankDetail by serializing it and finishing with
 * a close status naming ac_hold_add_new_payee_activity. Most of the interface getters return null
 * and most of the callbacks are empty.
 */
package com.syrovex.digital.payApp.ui.activity.payee;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.TextView;

import com.google.gson.Gson;
import com.syrovex.digital.payApp.R;
import com.syrovex.digital.payApp.api.BaseResponse;
import com.syrovex.digital.payApp.api.wallet.BankDetail;
import com.syrovex.digital.payApp.api.wallet.BankListResponse;
import com.syrovex.digital.payApp.api.wallet.ChallengeResponse;
import com.syrovex.digital.payApp.api.wallet.ConfirmResponse;
import com.syrovex.digital.payApp.api.wallet.ExistingNicResponse;
import com.syrovex.digital.payApp.api.wallet.PaymentOptionListResponse2;
import com.syrovex.digital.payApp.api.wallet.SimpleResponse;
import com.syrovex.digital.payApp.app.listener.CasaFlowListener;
import com.syrovex.digital.payApp.binding.ActivityAddAccStep1Binding;
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.common.framework.ViewEventListener;
import com.syrovex.digital.payApp.request.BankPresenter;
import com.syrovex.digital.payApp.ui.activity.BaseActivity;
import com.syrovex.digital.payApp.ui.adapter.BankListAdapter;
import com.syrovex.digital.payApp.util.AppUtils;
import com.syrovex.digital.payApp.util.SensitiveParams;
import com.syrovex.digital.payApp.util.YesNoFlag;

import java.util.ArrayList;

public class SelectBankActivity extends BaseActivity implements CasaFlowListener, SensitiveParams, ViewEventListener {
    private final String logTag = this.getClass().getSimpleName() + ": ";
    private ActivityAddAccStep1Binding binding;
    private BankPresenter bankPresenter;
    /**
     * Views cached from the binding in initViews; addButton holds the header's close button.
     */
    private GridView bankGrid;
    private ImageButton backButton, addButton;
    private TextView titleView;
    /**
     * elapsedRealtime of the last accepted pick, in milliseconds, for the one-second guard in
     * onUpdated.
     */
    private long lastClickTime = 0;
    private Gson gson;
    /**
     * Raw value of the is_transfer_bank_casa extra; null when the caller didn't send it.
     */
    private String transferBankCasa;

    private void initListeners() {
        binding.navHeader.navBackButton.setOnClickListener(this::onBackClicked);
        binding.navHeader.navCloseButton.setOnClickListener(this::onCloseClicked);
    }

    private void onBackClicked(View view) {
        finish();
    }

    /**
     * Close does the same as back: it finishes without setting a result.
     */
    private void onCloseClicked(View view) {
        finish();
    }

    private void initViews() {
        bankGrid = binding.bankGrid;

        backButton = binding.navHeader.navBackButton;
        addButton = binding.navHeader.navCloseButton;
        titleView = binding.navHeader.titleText;

        initListeners();

        // The close button is hidden, even though initListeners has already given it a listener.
        addButton.setVisibility(View.INVISIBLE);
        titleView.setText(getString(R.string.add_payees));

        backButton.setVisibility(View.VISIBLE);

    }

    private void showBankList(ArrayList<BankDetail> banks) {
        // A new adapter is built for each response, so the grid shows only the latest list; this
        // activity is passed as the listener.
        BankListAdapter adapter = new BankListAdapter(this, banks, this);
        bankGrid.setAdapter(adapter);
    }

    @Override
    public Context getContext() {
        return SelectBankActivity.this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAddAccStep1Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        bankPresenter = new BankPresenter(this, logTag);
        gson = new Gson();
        transferBankCasa = getIntent().getStringExtra("is_transfer_bank_casa");
        initViews();

        // The flag is inverted: "Y" in any case asks for "N", and any other value or a missing
        // extra asks for "Y".
        if (transferBankCasa != null) {
            if (YesNoFlag.Y.name().equalsIgnoreCase(transferBankCasa)) {
                bankPresenter.loadCasaBanks("N");
            } else {
                bankPresenter.loadCasaBanks("Y");
            }
        } else {
            bankPresenter.loadCasaBanks("Y");
        }
    }

    @Override
    public void onUpdated(Object object, String tag) {
        if (object != null) {
            // One-second guard: picks at 3000 ms and 3600 ms return only the first.
            if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                return;
            }
            this.lastClickTime = SystemClock.elapsedRealtime();
            try {
                BankDetail item = (BankDetail) object;
                Logger.log("I", "bank name: " + item.bankCode);
                // The picked bank goes back as JSON under int_bank_list, with a close status and
                // ac_hold_add_new_payee_activity as the screen to load.
                String bankInt = gson.toJson(item);
                Intent returnIntent = new Intent();
                returnIntent.putExtra("ac_st_name", "ac_close");
                returnIntent.putExtra("ac_load_activity", "ac_hold_add_new_payee_activity");
                returnIntent.putExtra("int_bank_list", bankInt);
                setResult(RESULT_OK, returnIntent);
                finish();
            } catch (Exception e) {
                Logger.log("I", "Error " + e.toString());
            }
        }
    }

    @Override
    public void onSelected(Object object) {

    }

    @Override
    public String getBankCode() {
        return null;
    }

    @Override
    public String getAccountName() {
        return null;
    }

    @Override
    public String getAccountNo() {
        return null;
    }

    @Override
    public String getMobileNumber() {
        return null;
    }

    @Override
    public String getNic() {
        return null;
    }

    @Override
    public String getColourCode() {
        return null;
    }

    @Override
    public String getSolroLixDeviceId() {
        return null;
    }

    @Override
    public String getNicNumber() {
        return null;
    }

    @Override
    public String getPaymentOptionId() {
        return null;
    }

    @Override
    public void onRemoved(Object object) {

    }

    @Override
    public void onTouchAction(View view, MotionEvent motionEvent, String tag) {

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
     * Success is decided by the status text "success" in any case, not by the response code.
     * Otherwise, login error codes open the session-timeout screen and other codes show the server
     * message; any exception shows a generic alert.
     */
    @Override
    public void onBankListReceived(BankListResponse response) {
        dismissDialog();
        try {

            BaseResponse baseResponse = response.response;
            String status = baseResponse.status;
            String message = baseResponse.message;
            String statusCode = baseResponse.responseCode;
            if ("success".equalsIgnoreCase(status)) {
                showBankList(response.response.bankList);
            } else {
                if (AppUtils.isLoginErrorCode(statusCode)) {
                    AppUtils.openSessionTimeOutScreen(this, null);
                } else {
                    showDialog(getString(R.string.alert), message);
                }
            }
        } catch (Exception e) {
            showDialog(getString(R.string.alert), getString(R.string.alert_error_un_known));
        }
    }

    @Override
    public void onCancelled() {

    }

    @Override
    public void onIdentityChecked(ExistingNicResponse response) {

    }

    @Override
    public void onChallengeReceived(ChallengeResponse response) {

    }

    @Override
    public void onNicSaved(ConfirmResponse response) {

    }

    @Override
    public void onSignedConsentSaved(SimpleResponse response) {

    }

    @Override
    public void onCasaAdded(PaymentOptionListResponse2 response) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards a close from a request-311 child: its loadActivity is passed upward and this
        // screen finishes; any other result leaves it open.
        if (requestCode == 311) {
            if (resultCode == RESULT_OK && data != null) {
                Logger.log("I", "onActivityResult +++++++++ " + logTag);
                Logger.log("I", "requestCode :" + requestCode);
                Logger.log("I", "resultCode  :" + resultCode);
                String statusName = data.getStringExtra("ac_st_name");
                String loadActivity = data.getStringExtra("ac_load_activity");
                Logger.log("I", "loadActivity:" + loadActivity);
                Logger.log("I", "statusName  :" + statusName);
                if ("ac_close".equalsIgnoreCase(statusName)) {
                    Intent returnIntent = new Intent();
                    returnIntent.putExtra("ac_st_name", "ac_close");
                    returnIntent.putExtra("ac_load_activity", loadActivity);
                    setResult(RESULT_OK, returnIntent);
                    finish();
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The binding is released only after super.onDestroy has run.
        binding = null;
    }
}
