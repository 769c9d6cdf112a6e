/*
 * Shows the result of a completed money transfer from a TransferReceipt passed in as JSON, and
 * offers view-receipt, share, save-as-friend and home actions. Viewing and sharing both launch
 * GenerateSendMoneyReceiptActivity with request code 311. onActivityResult then either shares the
 * returned PDF through a FileProvider or finishes this screen and passes the result on to its
 * caller. Checking the save box opens a nickname dialog and calls WalletActionService.addFriend,
 * whose reply arrives at onAddFriendResult. Back and OK both return to HomeActivity.
 */
package com.syrovex.digital.payApp.ui.activity.maxWallet.sendMoney;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;

import androidx.core.content.FileProvider;

import com.google.gson.Gson;
import com.syrovex.digital.payApp.R;
import com.syrovex.digital.payApp.api.BaseResponse;
import com.syrovex.digital.payApp.api.ErrorResponse;
import com.syrovex.digital.payApp.api.profile.FriendResponse;
import com.syrovex.digital.payApp.api.profile.TransferReceipt;
import com.syrovex.digital.payApp.api.profile.TransferStatusResponse;
import com.syrovex.digital.payApp.app.listener.CardView3;
import com.syrovex.digital.payApp.binding.TransferSendSuccessBinding;
import com.syrovex.digital.payApp.common.framework.DialogFactory;
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.common.framework.ResultCallback;
import com.syrovex.digital.payApp.request.WalletActionService;
import com.syrovex.digital.payApp.ui.activity.BaseActivity;
import com.syrovex.digital.payApp.ui.activity.home.HomeActivity;
import com.syrovex.digital.payApp.util.AppUtils;
import com.syrovex.digital.payApp.util.SensitiveParams;

import java.io.File;

/**
 * Implements CardView3 so WalletActionService can reply here; the add-friend reply and the token,
 * device-id and context getters carry the behaviour.
 */
public class SendMoneySuccessActivity extends BaseActivity implements SensitiveParams, CardView3 {

    private final String logTag = this.getClass().getSimpleName() + ": ";
    private TransferSendSuccessBinding binding;
    private WalletActionService receiptPresenter;
    /**
     * Null when the intent extra is missing or empty, in which case view and share do nothing.
     */
    private TransferReceipt sendMoneyResult;

    private void openReceipt() {
        if (sendMoneyResult != null) {

            Intent pdfIntent = new Intent(SendMoneySuccessActivity.this, GenerateSendMoneyReceiptActivity.class);
            String modelString = new Gson().toJson(sendMoneyResult, TransferReceipt.class);
            pdfIntent.putExtra("send_money_amount_trnas_result_data", modelString);
            // Request code 311 is the one onActivityResult handles.
            startActivityForResult(pdfIntent, 311);
        }
    }

    private void shareReceipt() {
        if (sendMoneyResult != null) {

            Intent shareIntent = new Intent(SendMoneySuccessActivity.this, GenerateSendMoneyReceiptActivity.class);
            String modelString = new Gson().toJson(sendMoneyResult, TransferReceipt.class);
            shareIntent.putExtra("send_money_amount_trnas_result_data", modelString);
            // Same launch as openReceipt plus the share action type. onActivityResult shares the
            // file only when the result names send_money_share_receipt.
            shareIntent.putExtra("receipt_action_type", "share");
            startActivityForResult(shareIntent, 311);
        }
    }

    private void goToHome() {
        Intent myIntent = new Intent(this, HomeActivity.class);
        // CLEAR_TOP removes any activities above an existing HomeActivity, and finish removes this
        // screen as well.
        myIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivityForResult(myIntent, 311);
        finish();
    }

    private void setupListeners() {

        binding.btnShare.setOnClickListener(this::onShareClicked);
        binding.btnDownload.setOnClickListener(this::onReceiptClicked);
        binding.btnOk.setOnClickListener(this::onHomeClicked);

        binding.confirmAgeCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {

                // Unchecking the box does nothing. Result 0 saves the friend under the entered
                // name, result 1 unchecks the box, and any other code leaves it checked.
                if (isChecked) {
                    DialogFactory.showTransferNicknameDialog(SendMoneySuccessActivity.this, new ResultCallback() {
                        @Override
                        public void onResult(int resultCode, boolean isTrue, String name) {

                            if (resultCode == 0) {
                                Logger.log("I", "additional email: " + name);
                                // Needs sendMoneyResult.transfer.customerFriend to be non-null,
                                // because its id identifies the friend to save.
                                receiptPresenter.addFriend(name, sendMoneyResult.transfer.customerFriend.friendCustomerId);
                            }
                            if (1 == resultCode) {
                                binding.confirmAgeCheckBox.setChecked(false);
                            }
                        }
                    });

                }
            }
        });


    }

    private void shareFile(String pdfFilePath) {

        Intent share = new Intent(Intent.ACTION_SEND);
        // Lets the chosen receiving app read the content URI.
        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        File pdfFile = new File(pdfFilePath);
        // If the file is missing, nothing is shared and no message is shown.
        if (pdfFile.exists()) {
            share.setType("application/pdf");
            // The authority, the package name plus ".provider", must match the FileProvider
            // declared for the app.
            Uri uri = FileProvider.getUriForFile(SendMoneySuccessActivity.this,
                    getApplicationContext().getPackageName() + ".provider"
                    , pdfFile);
            share.putExtra(Intent.EXTRA_STREAM, uri);
            share.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.pay_on_id_receipt_subject));

            startActivity(Intent.createChooser(share, "Share File"));

        }

    }

    /**
     * Choice 0 hides the save box once the friend is saved; isAgree is not used.
     */
    private void hideEmailOption(int choice, boolean isAgree) {
        if (choice == 0) {
            binding.confirmAgeCheckBox.setVisibility(View.INVISIBLE);
        }
    }

    private void onShareClicked(View view) {
        shareReceipt();
    }

    private void onReceiptClicked(View view) {
        openReceipt();
    }

    private void onHomeClicked(View view) {
        goToHome();
    }

    /**
     * Clears the fields and hides the optional views first, so a null receipt or a failing field
     * read leaves the screen blank with the save box hidden.
     */
    private void bindReceiptData() {
        binding.successText.setText("");
        binding.conFeeText.setText("");
        binding.timeText.setText("");
        binding.toNumberText.setText("");
        binding.dialogRpRefNoText.setText("");
        binding.qrRefText.setText("");
        binding.conFeeText.setVisibility(View.INVISIBLE);
        binding.statusRpRefLayout.setVisibility(View.INVISIBLE);
        binding.conFeeText.setVisibility(View.INVISIBLE);
        binding.confirmAgeCheckBox.setVisibility(View.GONE);
        try {

            binding.successText.setText(sendMoneyResult.amount);
            // A fee of "NA", in any case, hides the fee line; any other value is shown.
            if ((sendMoneyResult.fee.equalsIgnoreCase("NA")) && !sendMoneyResult.fee.equalsIgnoreCase("")) {
                binding.conFeeText.setVisibility(View.GONE);
            } else {
                binding.conFeeText.setText(sendMoneyResult.fee);
                binding.conFeeText.setVisibility(View.VISIBLE);
            }

            binding.timeText.setText(sendMoneyResult.dateTime);
            binding.senderNameText.setText(sendMoneyResult.receiverName);
            binding.toNumberText.setText(sendMoneyResult.receiverPhone);
            binding.toNumberText.setText(sendMoneyResult.receiverPhone);
            binding.qrRefText.setText(sendMoneyResult.myReference);

            // The save option appears only when the receipt is loaded and says the receiver is not
            // already a saved friend.
            if (!sendMoneyResult.savedFriend) {
                binding.confirmAgeCheckBox.setVisibility(View.VISIBLE);
            }

        } catch (Exception e) {
            Logger.log("I", "Error " + e);
        }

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
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.log("I", "onActivityResult +++++++++ " + logTag);
        Logger.log("I", "requestCode :" + requestCode);
        Logger.log("I", "resultCode  :" + resultCode);
        // Only request code 311 with RESULT_OK and non-null data is handled; anything else is
        // logged and ignored.
        switch (requestCode) {
            case 311:
                // do the things that should be done when the other activity closed
                if (resultCode == RESULT_OK && data != null) {
                    String statusName = data.getStringExtra("ac_st_name");
                    String loadActivity = data.getStringExtra("ac_load_activity");
                    Logger.log("I", "loadActivity:" + loadActivity);
                    Logger.log("I", "statusName  :" + statusName);

                    // A share result keeps this screen open and shares the PDF. Any other
                    // loadActivity, including null, is passed to the caller with ac_close and this
                    // screen finishes.
                    if ("send_money_share_receipt".equalsIgnoreCase(loadActivity)) {
                        shareFile(data.getStringExtra("pdf_file_path"));
                    } else {
                        Intent data1 = new Intent();
                        data1.putExtra("ac_st_name", "ac_close");
                        data1.putExtra("ac_load_activity", loadActivity);
                        setResult(RESULT_OK, data1);
                        finish();
                    }


                    break;
                }
        }

    }

    @Override
    public void onBackPressed() {
        // Back goes to HomeActivity instead of the previous screen.
        goToHome();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = TransferSendSuccessBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The service replies through this activity's CardView3 methods, such as
        // onAddFriendResult.
        receiptPresenter = new WalletActionService(this, logTag);

        String modelDetailsString = getIntent().getStringExtra("send_money_amount_trnas_result_data");
        if (!TextUtils.isEmpty(modelDetailsString)) {
            sendMoneyResult = new Gson().fromJson(modelDetailsString, TransferReceipt.class);

        }
        // Data is bound before the listeners are attached.
        bindReceiptData();
        setupListeners();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the binding so the destroyed view tree is no longer referenced.
        binding = null;
    }

    @Override
    public void onAddFriendResult(FriendResponse friendResponse) {
        dismissDialog();
        try {
            BaseResponse baseResponse = friendResponse.response;
            String status = baseResponse.status;
            String msg = baseResponse.message;
            String code = baseResponse.responseCode;
            ErrorResponse erroR = baseResponse.errorResponse;
            // Code "00" opens the save-confirmation dialog. Login error codes open the timeout
            // screen, and any other code shows the server message.
            if ("00".equalsIgnoreCase(code)) {
                DialogFactory.showBillerSaveDialog(
                        SendMoneySuccessActivity.this, (choice, isAgree) -> {
                            hideEmailOption(choice, isAgree);
                        });
            } else {
                if (AppUtils.isLoginErrorCode(code)) {
                    AppUtils.openSessionTimeOutScreen(SendMoneySuccessActivity.this, null);
                } else {
                    showDialog(getString(R.string.alert), msg);
                }
            }
        } catch (Exception e) {
            // Failures such as a null response body show a generic alert.
            Logger.log("I", "Error " + e);
            showDialog(getString(R.string.alert), getString(R.string.alert_error_un_known));
        }
    }

    @Override
    public String getPinType() {
        return null;
    }

    @Override
    public void onTransferResult(TransferStatusResponse transferStatusResponse) {

    }

    @Override
    public String getTransactionId() {
        return null;
    }

    @Override
    public String getTransferId() {
        return null;
    }

    @Override
    public String getTransferRoutingType() {
        return null;
    }

    @Override
    public Context getContext() {
        return this;
    }


}
