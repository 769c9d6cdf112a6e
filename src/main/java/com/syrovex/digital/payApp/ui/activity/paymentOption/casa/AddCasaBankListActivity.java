/*
 * First screen of the add-account flow, showing the banks on offer in a grid. onCreate builds the
 * views and then asks BankPresenter for the banks; the reply comes to onBankListReceived. That
 * method fills the grid on success, opens the session-timeout screen for a login error code, and
 * otherwise shows the server's message. The grid adapter is given this activity as its
 * ViewEventListener, and onUpdated handles a chosen bank: it drops taps closer than one second
 * apart, serializes the BankDetail with Gson and starts AddCasaConsentActivity. Any "ac_close"
 * result from later screens is passed up to this screen's parent, and this screen finishes.
 */
package com.syrovex.digital.payApp.ui.activity.paymentOption.casa;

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
import com.syrovex.digital.payApp.binding.ActivityAddAccStep1Binding;
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.common.framework.ViewEventListener;
import com.syrovex.digital.payApp.api.wallet.BankDetail;
import com.syrovex.digital.payApp.api.wallet.BankListResponse;
import com.syrovex.digital.payApp.api.wallet.ChallengeResponse;
import com.syrovex.digital.payApp.api.wallet.ConfirmResponse;
import com.syrovex.digital.payApp.api.wallet.ExistingNicResponse;
import com.syrovex.digital.payApp.api.wallet.PaymentOptionListResponse2;
import com.syrovex.digital.payApp.api.wallet.SimpleResponse;
import com.syrovex.digital.payApp.app.listener.CasaFlowListener;
import com.syrovex.digital.payApp.request.BankPresenter;
import com.syrovex.digital.payApp.ui.activity.BaseActivity;
import com.syrovex.digital.payApp.ui.adapter.BankListAdapter;
import com.syrovex.digital.payApp.util.AppUtils;
import com.syrovex.digital.payApp.util.SensitiveParams;

import java.util.ArrayList;

public class AddCasaBankListActivity extends BaseActivity implements CasaFlowListener, SensitiveParams, ViewEventListener {

    private ActivityAddAccStep1Binding binding;

    /**
     * Used to label log lines and handed to BankPresenter.
     */
    private final String logTag = getClass().getSimpleName() + ": ";

    private GridView bankListGrid;

    private ImageButton backButton;
    private ImageButton closeButton;

    private TextView titleText;

    /**
     * Created in onCreate with this activity as its CasaFlowListener, so its replies arrive in the
     * callbacks below.
     */
    private BankPresenter presenter;

    // For debouncing
    private long mLastClickTime = 0;

    /**
     * One instance, reused to serialize each chosen bank.
     */
    private Gson gson;


    private void setupListeners() {

        binding.navHeader.navBackButton.setOnClickListener(this::onBackClick);
        binding.navHeader.navCloseButton.setOnClickListener(this::onCloseClick);

    }

    private void onBackClick(View v) {
        finish();
    }

    private void onCloseClick(View v) {
        finish();
    }

    private void initViews() {
        bankListGrid = binding.bankGrid;
        backButton = binding.navHeader.navBackButton;
        closeButton = binding.navHeader.navCloseButton;
        titleText = binding.navHeader.titleText;

        setupListeners();

        // Hides close and shows back, so back is the only way out of this screen.
        closeButton.setVisibility(View.INVISIBLE);

        titleText.setText(getString(R.string.bank_acc_add_title));
        backButton.setVisibility(View.VISIBLE);

        prepareList();
    }

    private void prepareList() {
    }

    private void showBanks(ArrayList<BankDetail> list) {
        // Passes this activity as the listener, so taps on a bank come back through onUpdated.
        BankListAdapter adapter = new BankListAdapter(this, list, this);
        bankListGrid.setAdapter(adapter);
    }

    @Override
    public String getAuthToken() {
        // Read from AppUtils on each call rather than cached.
        return AppUtils.getJwtToken(this);
    }

    @Override
    public String getAppDeviceId() {
        return AppUtils.getRegCustomerId(this);
    }


    @Override
    public void onTouchAction(View v, MotionEvent event, String action) {
        //nothing to do here
    }


    @Override
    public void onBankListReceived(BankListResponse data) {

        // Dismisses the dialog before looking at the reply, so it closes for every outcome,
        // including the exception path.
        dismissDialog();
        // A null reply or null nested response throws inside this block and ends in the generic
        // alert instead of a crash.
        try {

            String status = data.response.status;
            String message = data.response.message;
            String responseCode = data.response.responseCode;

            // The status check ignores case, so "SUCCESS" also fills the grid.
            if ("success".equalsIgnoreCase(status)) {
                showBanks(data.response.bankList);
            } else if (AppUtils.isLoginErrorCode(responseCode)) {
                AppUtils.openSessionTimeOutScreen(this, null);
            } else {
                showDialog(getString(R.string.alert), message);
            }


        } catch (Exception e) {
            showDialog(getString(R.string.alert), getString(R.string.alert_error_un_known));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 311 && resultCode == RESULT_OK && data != null) {
            Logger.log("I", "onActivityResult +++++++++ " + logTag);
            Logger.log("I", "requestCode :" + requestCode);
            Logger.log("I", "resultCode  :" + resultCode);


            String status = data.getStringExtra("ac_st_name");
            String caller = data.getStringExtra("ac_load_activity");
            Logger.log("I", "loadActivity:" + caller);
            Logger.log("I", "statusName  :" + status);

            // Unlike AddCasaAccountNoActivity, this check has no caller-tag exception, so every
            // "ac_close" closes this screen and passes the tag up.
            if ("ac_close".equalsIgnoreCase(status)) {
                Intent intent = new Intent();
                intent.putExtra("ac_st_name", "ac_close");
                intent.putExtra("ac_load_activity", caller);
                setResult(RESULT_OK, intent);
                finish();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityAddAccStep1Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        presenter = new BankPresenter(this, logTag);
        gson = new Gson();

        // Views, including the grid, must exist before the request starts, since onBankListReceived
        // fills bankListGrid.
        initViews();

        // The "Y" argument is passed to the presenter as it stands.
        presenter.loadCasaBanks("Y");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the binding so the destroyed view tree is no longer held.
        binding = null;
    }

    @Override
    public String getMobileNumber() {
        return null;
    }

    @Override
    public String getBankCode() {
        return null;
    }

    @Override
    public void onSignedConsentSaved(SimpleResponse response) {

    }

    @Override
    public void onIdentityChecked(ExistingNicResponse data) {

    }

    @Override
    public String getNic() {
        return null;
    }

    @Override
    public String getSolroLixDeviceId() {
        return null;
    }

    @Override
    public String getPaymentOptionId() {
        return null;
    }

    @Override
    public String getNicNumber() {
        return null;
    }

    @Override
    public String getAccountNo() {
        return null;
    }

    @Override
    public String getAccountName() {
        return null;
    }

    @Override
    public String getColourCode() {
        return null;
    }

    @Override
    public void onCasaAdded(PaymentOptionListResponse2 data) {

    }


    @Override
    public void onSelected(Object object) {

    }

    @Override
    public void onUpdated(Object object, String objectTag) {
        // A null object returns before the debounce, so it does not use up the one-second window.
        if (object == null) {
            return;
        }

        // Prevent fast double clicking
        if ((SystemClock.elapsedRealtime() - mLastClickTime) < 1000) {
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();

        try {

            // Any object that is not a BankDetail throws ClassCastException here; the catch only
            // logs it.
            BankDetail bankDetail = (BankDetail) object;
            Logger.log("I", "bank name: " + bankDetail.bankCode);

            // One bank's JSON is sent under the "int_bank_list" key; the later screens shown parse
            // that key as a single BankDetail.
            String json = gson.toJson(bankDetail);

            Intent data = new Intent(this, AddCasaConsentActivity.class);
            data.putExtra("int_bank_list", json);
            // Request code 311 is what onActivityResult matches.
            startActivityForResult(data, 311);

        } catch (Exception e) {
            Logger.log("I", "Error " + e.toString());
        }

    }

    @Override
    public void onRemoved(Object object) {

    }

    @Override
    public void onCancelled() {

    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void onNicSaved(ConfirmResponse response) {

    }

    @Override
    public void onChallengeReceived(ChallengeResponse response) {

    }

}
