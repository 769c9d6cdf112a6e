/*
 * Collects the first step of a split bill and forwards it as JSON to the next step. onCreate wires
 * the inputs, clears any bill image saved by an earlier split, and asks BillPaymentService for the
 * limits. The reply arrives through onSplitPayLimits, which fills limits and accountDetail.
 * onNextClick depends on that reply: without accountDetail it refuses to continue, while missing
 * limits only skip the range check. A chosen picture is stored Base64-encoded in preferences, and
 * only its flag travels in the request.
 */
package com.syrovex.digital.payApp.ui.activity.maxWallet.splitPay;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.syrovex.digital.payApp.R;
import com.syrovex.digital.payApp.api.profile.AccountDetail;
import com.syrovex.digital.payApp.api.profile.GenericResponse;
import com.syrovex.digital.payApp.app.listener.ItemsView;
import com.syrovex.digital.payApp.binding.SplitBillStep1Binding;
import com.syrovex.digital.payApp.common.framework.DecimalInputWatcher;
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.request.BillPaymentService;
import com.syrovex.digital.payApp.splitpay.ContributorDetails;
import com.syrovex.digital.payApp.splitpay.CreateSplitPayRequest;
import com.syrovex.digital.payApp.splitpay.CustomerSplitPayDetailResponse;
import com.syrovex.digital.payApp.splitpay.SplitPayListResponse;
import com.syrovex.digital.payApp.splitpay.SplitPayRequestDetailResponse;
import com.syrovex.digital.payApp.splitpay.SplitPayResponse;
import com.syrovex.digital.payApp.splitpay.SplitPaySettingsResponse;
import com.syrovex.digital.payApp.splitpay.TransferLimit;
import com.syrovex.digital.payApp.ui.activity.BaseActivity;
import com.syrovex.digital.payApp.util.AppUtils;
import com.syrovex.digital.payApp.util.ImageEncoder;
import com.syrovex.digital.payApp.util.SensitiveParams;

import java.util.ArrayList;

/**
 * First step of a split bill: the bill amount, an equal or custom split, a reference, the paying
 * wallet and an optional photo of the bill. The split-pay limits and the wallet come from
 * splitpay/limit. The request goes on to SplitPayStep2Activity as split_pay_data; an attached
 * bill is kept in the preference split_pay_bill_byte_array, where step 4 and the submit read it.
 */
public class SplitPayStep1Activity extends BaseActivity implements SensitiveParams, ItemsView {
    /**
     * Request code matched in onActivityResult to recognise the picker's result.
     */
    private static final int REQUEST_BILL_IMAGE = 304;
    private final String logTag = this.getClass().getSimpleName() + ": ";
    private SplitBillStep1Binding binding;
    private BillPaymentService billPaymentService;
    private AccountDetail accountDetail;
    private TransferLimit limits;
    /**
     * True for an equal split. selectSplit keeps this field and the visible containers in step,
     * and the value becomes splitMethod in the request.
     */
    private boolean equalSplit = true;
    /**
     * Set only after an image has been encoded and saved. Nothing on this screen clears it again,
     * even when the saved image is later replaced.
     */
    private boolean billUploaded = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = SplitBillStep1Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.navHeader.titleText.setText(getString(R.string.split_pay_title));
        binding.navHeader.navBackButton.setOnClickListener(v -> finish());
        binding.navHeader.navCloseButton.setOnClickListener(v -> finish());
        // The bill amount is typed into etMobileNum, which is watched as a decimal input.
        // onNextClick strips commas before parsing it.
        binding.etMobileNum.addTextChangedListener(new DecimalInputWatcher(binding.etMobileNum));
        binding.conLayEqualUnselected.setOnClickListener(v -> selectSplit(true));
        binding.conLayCustomUnselected.setOnClickListener(v -> selectSplit(false));
        binding.clEqualContainer.setOnClickListener(v -> selectSplit(true));
        binding.clCustomContainer.setOnClickListener(v -> selectSplit(false));
        binding.viewClickable.setOnClickListener(v -> pickBillImage());
        binding.btnNext.setOnClickListener(v -> onNextClick());
        // Starts in equal mode so the views match the default value of equalSplit.
        selectSplit(true);
        // Clears a bill left from an earlier split, so the later steps that read this preference
        // do not pick up a stale image.
        AppUtils.savePrefString(this, "split_pay_bill_byte_array", "");

        billPaymentService = new BillPaymentService(this, logTag);
        // The reply comes back through onSplitPayLimits. Until a successful reply arrives, Next
        // has no wallet and stops at the cannot_proceed dialog.
        billPaymentService.fetchSplitPayLimits();
    }

    private void selectSplit(boolean equal) {
        equalSplit = equal;
        // Each mode has a selected and an unselected view. For each mode exactly one of the pair
        // is shown, and the two modes are always opposite.
        binding.clEqualContainer.setVisibility(equal ? View.VISIBLE : View.GONE);
        binding.conLayEqualUnselected.setVisibility(equal ? View.GONE : View.VISIBLE);
        binding.clCustomContainer.setVisibility(equal ? View.GONE : View.VISIBLE);
        binding.conLayCustomUnselected.setVisibility(equal ? View.VISIBLE : View.GONE);
    }

    private void pickBillImage() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        startActivityForResult(intent, REQUEST_BILL_IMAGE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or a result without a Uri, is ignored and leaves any earlier image in
        // place.
        if (requestCode == REQUEST_BILL_IMAGE && resultCode == RESULT_OK && data != null && data.getData() != null) {
            Uri uri = data.getData();
            String base64 = new ImageEncoder(this).toBase64(uri);
            // An empty encoding means the image could not be read. Nothing is saved, and
            // billUploaded keeps its previous value.
            if (!TextUtils.isEmpty(base64)) {
                AppUtils.savePrefString(this, "split_pay_bill_byte_array", base64);
                billUploaded = true;
                binding.ivSplitBill.setImageURI(uri);
            }
        }
    }

    /**
     * The amount must be above zero and within the per-transaction limits, and the paying wallet
     * must be known.
     */
    private void onNextClick() {
        // Commas are removed first, so "1,250.50" parses as 1250.5. The stripped text, not the
        // parsed double, is what goes into the request.
        String amountText = AppUtils.removeCommas(binding.etMobileNum.getText().toString().trim());
        double amount;
        try {
            amount = Double.parseDouble(amountText);
        } catch (Exception ex) {
            // Empty or unparsable input becomes 0, so it fails the check below.
            amount = 0;
        }
        if (amount <= 0) {
            showDialog(getString(R.string.alert), getString(R.string.error_invalid_amount));
            return;
        }
        if (limits != null) {
            // With a minimum of 100 and a maximum of 50000, both 99 and 50001 are rejected. If a
            // limit does not parse, the remaining checks stop and the amount is let through.
            try {
                if (limits.minTransferLimitPerTrx != null && amount < Double.parseDouble(limits.minTransferLimitPerTrx)) {
                    showDialog(getString(R.string.alert), getString(R.string.error_invalid_amount));
                    return;
                }
                if (limits.maxTransferLimitPerTrx != null && amount > Double.parseDouble(limits.maxTransferLimitPerTrx)) {
                    showDialog(getString(R.string.alert), getString(R.string.error_invalid_amount));
                    return;
                }
            } catch (NumberFormatException ex) {
                Logger.log("I", logTag + "limits " + ex);
            }
        }
        // accountDetail is set only by a successful limits reply, so this check also blocks Next
        // until that reply has arrived.
        if (accountDetail == null) {
            showDialog(getString(R.string.alert), getString(R.string.cannot_proceed));
            return;
        }
        CreateSplitPayRequest splitData = new CreateSplitPayRequest();
        splitData.amount = amountText;
        splitData.myReference = binding.etRef.getText().toString().trim();
        splitData.splitMethod = equalSplit;
        splitData.billUploaded = billUploaded;
        splitData.accountDetail = accountDetail;
        Intent intent = new Intent(this, SplitPayStep2Activity.class);
        // The whole request travels as JSON under split_pay_data. This screen is not finished, so
        // going back returns to it with its inputs intact.
        intent.putExtra("split_pay_data", new Gson().toJson(splitData));
        startActivity(intent);
    }

    /**
     * The split-pay limits and the wallet the split is paid into.
     */
    @Override
    public void onSplitPayLimits(SplitPaySettingsResponse response) {
        dismissDialog();
        try {
            // A null response or body throws here and ends in the unknown-error dialog below.
            if ("success".equalsIgnoreCase(response.response.status)) {
                limits = response.response.splitPayTrxSetting;
                accountDetail = response.response.accountDetail;
                if (accountDetail != null) {
                    // Shown as "alias - account number", or as the number alone when there is no
                    // alias.
                    String alias = TextUtils.isEmpty(accountDetail.alias) ? "" : accountDetail.alias + " - ";
                    binding.tvBankName.setText(alias + accountDetail.accountNumber);
                }
            } else if (AppUtils.isLoginErrorCode(response.response.responseCode)) {
                AppUtils.openSessionTimeOutScreen(this, null);
            } else {
                showDialog(getString(R.string.alert), response.response.message);
            }
        } catch (Exception ex) {
            showDialog(getString(R.string.alert), getString(R.string.alert_error_un_known));
        }
    }

    /**
     * This and the remaining ItemsView callbacks and paging getters are left empty or return null,
     * because this screen makes only the limits call.
     */
    @Override
    public void onSplitPayDetail(SplitPayRequestDetailResponse splitPayRequestDetailResponse) {
    }

    @Override
    public void onSplitPayRecordRemoved(GenericResponse genericResponse, int i) {
    }

    @Override
    public String getPageStart() {
        return null;
    }

    @Override
    public String getKey() {
        return null;
    }

    @Override
    public String getPageEnd() {
        return null;
    }

    @Override
    public ArrayList<ContributorDetails> getItems() {
        return null;
    }

    @Override
    public void onSplitPayInitiated(SplitPayResponse splitPayResponse) {
    }

    @Override
    public void stopRefreshing() {
    }

    @Override
    public void onSplitPayList(SplitPayListResponse splitPayListResponse, String value) {
    }

    @Override
    public void onSplitPayCancelled(SplitPayRequestDetailResponse splitPayRequestDetailResponse) {
    }

    @Override
    public void onFriendSplitPayDetail(CustomerSplitPayDetailResponse customerSplitPayDetailResponse) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the view binding together with the view tree.
        binding = null;
    }
}
