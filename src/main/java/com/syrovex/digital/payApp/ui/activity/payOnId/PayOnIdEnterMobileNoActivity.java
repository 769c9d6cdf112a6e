/*
 * Collects the payee mobile number for a pay-on-ID transfer, from typed digits, the user's own
 * number, a recent-transfers list or the phone book. Each number is kept in the text field without
 * its "+94" prefix, and the prefix is added back before validation or comparison. A
 * TransferRequester sends the requests and calls back into this activity with responses. A
 * successful validation opens the amount screen. A close result from that screen is passed up to
 * this activity's caller. The checkbox, the recent-list highlight and the field's enabled state
 * are kept consistent by applySelection, resetRecentItems and selectRecentPosition.
 */
package com.syrovex.digital.payApp.ui.activity.payOnId;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.syrovex.digital.payApp.R;
import com.syrovex.digital.payApp.binding.PoiStep2Binding;
import com.syrovex.digital.payApp.common.framework.ButtonStyles;
import com.syrovex.digital.payApp.common.framework.DialogFactory;
import com.syrovex.digital.payApp.common.framework.IntBooleanCallback;
import com.syrovex.digital.payApp.common.framework.IntBooleanListener;
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.app.listener.DeviceInfoProvider;
import com.syrovex.digital.payApp.model.txn.MobileNumberResponseEnvelope;
import com.syrovex.digital.payApp.model.txn.PayOnIdTransactionInfoResponseEnvelope;
import com.syrovex.digital.payApp.model.txn.PayOnIdTransactionResponseEnvelope;
import com.syrovex.digital.payApp.model.txn.PayOnIdTransactionsListResponseEnvelope;
import com.syrovex.digital.payApp.model.txn.PinSubmitResponseEnvelope;
import com.syrovex.digital.payApp.model.txn.PinVerifyResponseEnvelope;
import com.syrovex.digital.payApp.model.txn.SelectableMobileListResponseEnvelope;
import com.syrovex.digital.payApp.model.txn.SelectableMobileNumber;
import com.syrovex.digital.payApp.model.txn.TransactionInfoResponseEnvelope;
import com.syrovex.digital.payApp.model.txn.TransferLimitResponseEnvelope;
import com.syrovex.digital.payApp.request.TransferRequester;
import com.syrovex.digital.payApp.ui.activity.BaseActivity;
import com.syrovex.digital.payApp.ui.adapter.SelectablePhoneAdapter;
import com.syrovex.digital.payApp.util.AppUtils;
import com.syrovex.digital.payApp.util.ContactSource;
import com.syrovex.digital.payApp.util.SensitiveParams;

import java.math.BigDecimal;
import java.util.ArrayList;

public class PayOnIdEnterMobileNoActivity extends BaseActivity implements SensitiveParams, IntBooleanCallback, DeviceInfoProvider {

    private PoiStep2Binding binding;

    private SelectablePhoneAdapter adapter;

    /**
     * Shared by every click handler, so a tap on any guarded control blocks taps on the others for
     * the next 2000 ms.
     */
    private long lastClickTime = 0;

    /**
     * Backs the adapter; selection is stored on each item's selected flag, so the same objects are
     * changed in place and handed to the adapter again.
     */
    private final ArrayList<SelectableMobileNumber> recentItems = new ArrayList<>();


    private final String logTag = getClass().getSimpleName() + ": ";
    private TransferRequester presenter;
    /**
     * Index remembered by onSelected so that applySelection can highlight it later, after the
     * replace dialog is confirmed; -1 matches no row.
     */
    private int selectedPosition = -1;
    /**
     * Background and paddings are captured in setupViews so that enableInput can undo the
     * transparent background set by disableInput.
     */
    private Drawable defaultBackground;
    private int paddingTop;
    private int paddingBottom;
    private int paddingLeft;
    private int paddingRight = 0;
    /**
     * While true, afterTextChanged skips resetRecentItems, so setting a recent number in code does
     * not clear its highlight.
     */
    private boolean ignoreTextChange = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = PoiStep2Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        presenter = new TransferRequester(this, logTag);

        setupViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleared here, so getMobileNumber and every handler that touches the views would throw if
        // called after destruction.
        binding = null;
    }

    private void uncheckMyMobile() {
        binding.checkbox.setChecked(false);
    }

    /**
     * Clears the selected flag on every shared item and gives the adapter a fresh list of the same
     * objects. Until the first non-empty list arrives the adapter is null, so only the flags
     * change.
     */
    private void resetRecentItems() {
        ArrayList<SelectableMobileNumber> documentListTmp = new ArrayList<>();
        for(int i = 0; i< recentItems.size(); i++){
            Logger.log("I", "loop po " + i);
            SelectableMobileNumber doc = recentItems.get(i);
            doc.selected = false;
            Logger.log("I", doc.toString());
            documentListTmp.add(doc);
            Logger.log("I","----->");
        }
        for(int i = 0; i< documentListTmp.size(); i++){
            Logger.log("I","array: " +i + " | " +documentListTmp.get(i).toString());
        }
        Logger.log("I","-----------------");
        if (adapter != null)
            adapter.setItems(documentListTmp);
    }

    /**
     * Drops the prefix only for exact shapes: "+94123456789" (12 chars) and "94123456789" (11
     * chars) both give "123456789". Any other input returns an empty string, and a null input
     * throws.
     */
    private String stripCountryCode(String mobileNumber) {
        StringBuilder sb = null;
        String output = "";
        if (mobileNumber.length() == 12 && mobileNumber.charAt(0) == '+' && mobileNumber.charAt(1) == '9' && mobileNumber.charAt(2) == '4') {
            sb = new StringBuilder(mobileNumber);
            sb.delete(0, 3);
            output = sb.toString();
        } else if (mobileNumber.length() == 11 && mobileNumber.charAt(0) == '9' && mobileNumber.charAt(1) == '4') {
            sb = new StringBuilder(mobileNumber);
            sb.delete(0, 2);
            output = sb.toString();
        }
        return output;
    }

    private void onBackClick(View view) {
        finish();
    }

    private void onCloseClick(View view) {
        finish();
    }

    /**
     * The typed digits carry no prefix, so "+94" is prepended before the number is sent.
     */
    private void onNextClick(View view) {

        // prevent double click
        if (SystemClock.elapsedRealtime() - lastClickTime < 2000L) {
            return;
        }
        lastClickTime = SystemClock.elapsedRealtime();

        String mobile_no = "+94" +getMobileNumber();
        presenter.validateMobileNumber("N", mobile_no);


    }

    /**
     * Only starts the click cooldown; the checkbox state is changed by onPhoneBookToggle and the
     * selection code.
     */
    private void onMyMobileClick(View view) {
        // prevent double click
        if (SystemClock.elapsedRealtime() - lastClickTime < 2000L) {
            return;
        }
        lastClickTime = SystemClock.elapsedRealtime();
    }

    /**
     * If the box is ticked, clearing the text triggers afterTextChanged, which resets the recent
     * highlight and disables Next. Otherwise the request is sent with "Y" and no number.
     */
    private void onPhoneBookToggle(View view) {
        // prevent double click
        if (SystemClock.elapsedRealtime() - lastClickTime < 2000L) {
            return;
        }
        lastClickTime = SystemClock.elapsedRealtime();
        if (binding.checkbox.isChecked()) {
            binding.checkbox.setChecked(false);
            binding.etMobileNum.setText("");
            enableInput();
        } else {
            presenter.validateMobileNumber("Y", null);
        }

    }

    private void onContactsClick(View view) {
        // prevent double click
        if (SystemClock.elapsedRealtime() - lastClickTime < 2000L) {
            return;
        }
        lastClickTime = SystemClock.elapsedRealtime();
        requestContactsOrOpen();
    }

    private void enableInput() {
        binding.etMobileNum.setEnabled(true);
        binding.etMobileNum.setFocusable(true);
        binding.etMobileNum.setFocusableInTouchMode(true);
        binding.etMobileNum.setClickable(true);
        binding.etMobileNum.setBackground(defaultBackground);
        binding.etMobileNum.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
    }

    /**
     * Leaves padding untouched; enableInput reapplies the saved paddings along with the saved
     * background.
     */
    private void disableInput() {
        binding.etMobileNum.setEnabled(false);
        binding.etMobileNum.setFocusable(false);
        binding.etMobileNum.setFocusableInTouchMode(false);
        binding.etMobileNum.setClickable(false);
        Drawable emptyBg = new ColorDrawable(Color.TRANSPARENT);
        binding.etMobileNum.setBackground(emptyBg);
    }

    private void openAmountScreen(String mobile_no) {
        Intent intent = new Intent(this, PayOnIdEnterAmountActivity.class);
        intent.putExtra("ac_mob_number", mobile_no);
        // Request code 311 is matched in onActivityResult to handle the close result sent back by
        // the amount screen.
        startActivityForResult(intent, 311);
    }

    private void openPhoneBook() {
        Intent intent = new Intent(this, PayOnIdPhoneBookActivity.class);
        // Request code 201 is matched in onActivityResult to read the chosen number.
        startActivityForResult(intent, 201);
    }

    private void requestContactsOrOpen() {
        if (hasContactsPermission()) {
            openPhoneBook();
        } else {
            requestContactsPermission();
        }
    }

    /**
     * Takes a full number and applies it for its source, keeping the checkbox, the field state and
     * the recent highlight consistent. Phone book and recent unticks the box and enables typing.
     * My-mobile ticks the box and locks the field. An unknown source name does nothing.
     */
    private void applySelection(String number, String selectedFrom) {
        if (ContactSource.PHONE_BOOK.name().equalsIgnoreCase(selectedFrom)) {
            uncheckMyMobile();
            resetRecentItems();
            enableInput();
            // This setText runs without ignoreTextChange, so afterTextChanged resets the recent
            // list again; that is harmless because it was just cleared.
            binding.etMobileNum.setText(stripCountryCode(number));
            binding.etMobileNum.setSelection(getMobileNumber().length());
        } else if (ContactSource.MY_MOBILE.name().equalsIgnoreCase(selectedFrom)) {
            resetRecentItems();
            disableInput();

            binding.checkbox.setChecked(true);
            binding.etMobileNum.setText(stripCountryCode(number));
        } else if (ContactSource.RECENT_NUMBERS.name().equalsIgnoreCase(selectedFrom)) {
            uncheckMyMobile();
            enableInput();
            // The guard makes afterTextChanged skip resetRecentItems, so the highlight from
            // selectRecentPosition is kept.
            ignoreTextChange = true;
            binding.etMobileNum.setText(stripCountryCode(number));
            ignoreTextChange = false;
            selectRecentPosition(selectedPosition);
        }
    }

    /**
     * If the prefixed field text already equals the number, it is applied directly. Otherwise a
     * replace dialog asks first: choice 0 applies the number and choice 1 leaves everything as it
     * was.
     */
    private void selectNumber(String number, String selectedFrom) {
        String enteredNumber = "+94" + getMobileNumber();

        if (enteredNumber.equalsIgnoreCase(number)) {
            applySelection(number, selectedFrom);
        } else {
            DialogFactory.showPoiReplaceNumber(this, number, new IntBooleanListener() {
                @Override
                public void onValueChanged(int values, boolean res) {
                    switch (values) {
                        case 0:
                            applySelection(number, selectedFrom);
                            break;
                        case 1:
                            break;
                    }
                }
            });
        }
    }

    private void requestContactsPermission() {
        // Request code 303 is matched in onRequestPermissionsResult.
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_CONTACTS}, 303);
    }

    /**
     * Marks only the item at position as selected and all others unselected; a position of -1 or
     * out of range clears them all. The list is then rebuilt from the same objects and pushed to
     * the adapter.
     */
    private void selectRecentPosition(int position) {
        Logger.log("I","select recent mobile no for pos: " + position);
        ArrayList<SelectableMobileNumber> documentListTmp = new ArrayList<>();
        for(int i = 0; i< recentItems.size(); i++){
            Logger.log("I", "loop poss " + i);
            SelectableMobileNumber doc = recentItems.get(i);
            if(i == position) {
                Logger.log("I","checked true");
                doc.selected = true;
            } else {
                Logger.log("I","checked false");
                doc.selected = false;
            }
            Logger.log("I", doc.toString());
            documentListTmp.add(doc);
            Logger.log("I","----->");
        }
        Logger.log("I","documentListTmp array: " + documentListTmp.toString());
        Logger.log("I","-----------------");

        recentItems.clear();
        recentItems.addAll(documentListTmp);

        if (adapter != null)
            adapter.setItems(documentListTmp);
    }

    /**
     * Called on every non-empty list response, so a new adapter over recentItems replaces any
     * earlier one. The recent title, hidden at startup, is shown here.
     */
    private void setupRecycler() {
        adapter = new SelectablePhoneAdapter(
                this,
                this,
                recentItems
        );

        binding.recyclerViewHistory.setHasFixedSize(true);
        binding.recyclerViewHistory.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        binding.recyclerViewHistory.scrollToPosition(0);
        binding.recyclerViewHistory.setVerticalScrollBarEnabled(false);
        binding.recyclerViewHistory.setHorizontalScrollBarEnabled(false);
        binding.recyclerViewHistory.setAdapter(adapter);
        binding.tvRecentNoTitle.setVisibility(View.VISIBLE);
    }

    private void setupViews() {
        String title = getString(R.string.cash_to_mobile);
        binding.navHeader.titleText.setText(title);

        binding.navHeader.navBackButton.setOnClickListener(this::onBackClick);
        binding.navHeader.navCloseButton.setOnClickListener(this::onCloseClick);

        ButtonStyles.styleButtonDisabled(binding.btnNext, this);
        binding.btnNext.setOnClickListener(this::onNextClick);
        binding.textinputError.setVisibility(View.GONE);

        binding.etMobileNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any edit by the user drops the recent highlight, since the field no longer has
                // to match the picked item.
                if (!ignoreTextChange) {
                    resetRecentItems();
                }
                binding.textinputError.setVisibility(View.GONE);
                updateNextButton();
            }
        });

        binding.tvRecentNoTitle.setVisibility(View.INVISIBLE);
        binding.checkbox.setOnClickListener(this::onMyMobileClick);
        binding.viewMine.setOnClickListener(this::onPhoneBookToggle);
        binding.ivGetCurrentAddress.setOnClickListener(this::onContactsClick);

        // Issued from setupViews, so it runs once per activity creation.
        presenter.loadSuccessfulTransfers("0", "4");

        binding.conLayPhoneNumberEditable.setVisibility(View.VISIBLE);
        binding.conLayPhoneNumberNonEditable.setVisibility(View.INVISIBLE);
        binding.etMobileNum.setVisibility(View.VISIBLE);

        // Captured after the field is set up and before any event can call disableInput, so these
        // are the field's own original values.
        defaultBackground = binding.etMobileNum.getBackground();
        paddingTop = binding.etMobileNum.getPaddingTop();
        paddingBottom = binding.etMobileNum.getPaddingBottom();
        paddingLeft = binding.etMobileNum.getPaddingLeft();
        paddingRight = binding.etMobileNum.getPaddingRight();
    }

    @Override
    public void onSelectableMobileListResponse(SelectableMobileListResponseEnvelope response) {
        dismissDialog();
        try {
            final String message = response.response.message;
            final String responseCode = response.response.responseCode;


            if ("00".equalsIgnoreCase(responseCode)) {
                if (response.response.payOnIdTransactionsList.size() > 0) {
                    recentItems.clear();
                    recentItems.addAll(response.response.payOnIdTransactionsList);
                    setupRecycler();
                } else {
                    binding.tvRecentNoTitle.setVisibility(View.INVISIBLE);
                }
            } else if (AppUtils.isLoginErrorCode(responseCode)) {
                AppUtils.openSessionTimeOutScreen(this, null);
            } else {
                showDialog(getString(R.string.alert), message);
            }
        } catch (Exception e) {
            Logger.log("I", "Error " + e);
            showDialog(getString(R.string.alert), getString(R.string.alert_error_un_known));
        }
    }

    @Override
    public void onPayOnIdTransactionResponse(PayOnIdTransactionResponseEnvelope response) {

    }

    @Override
    public void onModifyPayOnIdResponse(PayOnIdTransactionInfoResponseEnvelope response) {

    }

    @Override
    public void onPayOnIdTxns(PayOnIdTransactionsListResponseEnvelope response) {

    }

    @Override
    public void showPayOnIdTxnList(PayOnIdTransactionsListResponseEnvelope response) {

    }

    @Override
    public void onPayOnIdResendOtpResponse(PinVerifyResponseEnvelope response) {

    }

    @Override
    public void onTransferLimits(TransferLimitResponseEnvelope response) {

    }

    @Override
    public void onPayOnIdTxnResponse(TransactionInfoResponseEnvelope response) {

    }

    @Override
    public void showPayOnIdResult(PinSubmitResponseEnvelope response) {

    }

    @Override
    public String getAuthToken() {
        return AppUtils.getJwtToken(this);
    }

    /**
     * This screen supplies only the auth token, device ID, mobile number and context to the
     * requester; the remaining getters return null, and isEnabled returns false.
     */
    @Override
    public String getWalletType() {
        return null;
    }

    @Override
    public String getMobileNumber() {
        // Returns the raw field text, without the "+94" prefix that callers add themselves.
        return binding.etMobileNum.getText().toString();
    }

    @Override
    public String getPin() {
        return null;
    }

    @Override
    public String getAppDeviceId() {
        return AppUtils.getRegCustomerId(this);
    }

    @Override
    public String getFromDate() {
        return null;
    }

    @Override
    public String getRemarks() {
        return null;
    }

    @Override
    public BigDecimal getAmount() {
        return null;
    }

    @Override
    public String getToDate() {
        return null;
    }

    @Override
    public String getTransactionsId() {
        return null;
    }

    @Override
    public boolean isEnabled() {
        return false;
    }

    public String getAccountNumber() {
        return null;
    }

    /**
     * Next is enabled only for exactly 9 characters, which is the length stripCountryCode produces
     * from a valid full number.
     */
    void updateNextButton() {
        String number = getMobileNumber();
        if (number.isEmpty()) {
            ButtonStyles.styleButtonDisabled(binding.btnNext, this);
        } else if (number.length() != 9) {
            ButtonStyles.styleButtonDisabled(binding.btnNext, this);
        } else {
            ButtonStyles.styleLoginButtonEnabled(binding.btnNext, this);
        }
    }

    @Override
    public Context getContext() {
        return this;
    }

    public boolean hasContactsPermission() {
        return androidx.core.content.ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_CONTACTS)
                == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void onSelected(int position, boolean selected) {

        if (selected) {
            return;
        }
        String number = recentItems.get(position).mobileNumber;
        if (!TextUtils.isEmpty(getMobileNumber())) {
            selectedPosition = position;
            selectNumber(number, ContactSource.RECENT_NUMBERS.name());
        } else {
            selectRecentPosition(position);
            enableInput();
            ignoreTextChange = true;
            binding.etMobileNum.setText(stripCountryCode(number));
            ignoreTextChange = false;
        }
    }

    @Override
    public void onMobileValidated(MobileNumberResponseEnvelope response) {
        dismissDialog();
        try {
            final String message = response.response.message;
            final String responseCode = response.response.responseCode;


            if ("00".equalsIgnoreCase(responseCode)) {
                String mobile_no = response.response.mobileNumber;
                if (!TextUtils.isEmpty(mobile_no)) {
                    openAmountScreen(mobile_no);
                } else {
                    showDialog(getString(R.string.alert), "Invalid mobile no");
                }
            } else if (AppUtils.isLoginErrorCode(responseCode)) {
                AppUtils.openSessionTimeOutScreen(this, null);
            } else if ("12602".equalsIgnoreCase(responseCode)) {
                binding.textinputError.setVisibility(View.VISIBLE);
            } else {
                showDialog(getString(R.string.alert), message);
            }
        } catch (Exception e) {
            Logger.log("I", "Error " + e);
            showDialog(getString(R.string.alert), getString(R.string.alert_error_un_known));
        }
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A picked contact is applied at once when the field is empty, and otherwise only after
        // the replace dialog. An empty returned number is ignored.
        if (requestCode == 201 && resultCode == RESULT_OK && data != null) {
            String mobileNumber = data.getStringExtra("ac_mob_number");
            String enteredNumber = getMobileNumber();
            if (!TextUtils.isEmpty(mobileNumber)) {
                if (!TextUtils.isEmpty(enteredNumber)) {
                    selectNumber(mobileNumber, ContactSource.PHONE_BOOK.name());
                } else {
                    uncheckMyMobile();
                    resetRecentItems();
                    binding.etMobileNum.setText(stripCountryCode(mobileNumber));
                }

            }
        } else if (requestCode == 311 && resultCode == RESULT_OK && data != null) {
            final String status = data.getStringExtra("ac_st_name");
            final String load = data.getStringExtra("ac_load_activity");

            Logger.log("I", "onActivityResult +++++++++ " + logTag);
            Logger.log("I", "requestCode :" + requestCode);
            Logger.log("I", "resultCode  :" + resultCode);
            Logger.log("I", "status  :" + status);
            Logger.log("I", "loadActivity  :" + load);

            // Unless the amount screen asks this screen to stay, the same status and target are
            // passed back to this activity's caller and this screen finishes, so the close carries
            // on up the stack.
            if ("ac_close".equalsIgnoreCase(status)) {
                // close activity
                if ("ac_hold_pay_on_id_mobile_activity".equalsIgnoreCase(load)) {
                    // wait here
                    Logger.log("I", "Wait here");
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("ac_st_name", "ac_close");
                    intent.putExtra("ac_load_activity", load);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Android delivers empty result arrays when a permission request is interrupted, so the
        // length check keeps grantResults[0] from throwing.
        if (requestCode == 303 && grantResults.length > 0) {
            String permission = permissions[0];
            boolean granted = (grantResults[0] == PackageManager.PERMISSION_GRANTED);
            if (granted) {
                openPhoneBook();
            } else {
                // deny
                if (!shouldShowRequestPermissionRationale(permission)) {
                    // user denied and asked not to be asked again
                    showDialog(getString(R.string.alert), getString(R.string.provide_permission_to_access_contact_list));

                } else {
                    showDialog(getString(R.string.alert), getString(R.string.error_phone_book_permission));
                }
            }
        }
    }

    @Override
    public void onFlaggedMobileValidated(MobileNumberResponseEnvelope response) {
        dismissDialog();
        try {
            final String message = response.response.message;
            final String responseCode = response.response.responseCode;


            if ("00".equalsIgnoreCase(responseCode)) {
                if (!TextUtils.isEmpty(response.response.mobileNumber)) {
                    String enteredNumber = getMobileNumber();
                    if (!TextUtils.isEmpty(enteredNumber)) {
                        selectNumber(response.response.mobileNumber, ContactSource.MY_MOBILE.name());
                    } else {
                        binding.checkbox.setChecked(true);
                        binding.etMobileNum.setText(stripCountryCode(response.response.mobileNumber));
                        binding.etMobileNum.setSelection(getMobileNumber().length());
                        disableInput();
                    }
                }
            } else if (AppUtils.isLoginErrorCode(responseCode)) {
                AppUtils.openSessionTimeOutScreen(this, null);
            } else {
                showDialog(getString(R.string.alert), message);
            }
        } catch (Exception e) {
            Logger.log("I", "Error " + e);
            showDialog(getString(R.string.alert), getString(R.string.alert_error_un_known));
        }
    }
}
