/*
 * Shows the summary of a split-pay request that arrives as JSON intent extras and lets the user
 * confirm it by dragging a swipe button, which slides a PIN pad in from the left. The request is
 * sent through BillPaymentService once four digits are typed or a biometric check succeeds. The
 * activity is handed to that service and implements SensitiveParams and ItemsView, so it supplies
 * the token, device id, auth method and contributor list and receives the outcome in
 * onSplitPayInitiated. That method either opens SplitPaySuccessActivity or clears the PIN and
 * shows a dialog chosen by the response code. The swipe listener, keypad handlers and result
 * handlers share pinEntered, slideEnabled and authType, and resetPaymentState re-arms the swipe
 * after a failure.
 */
package com.syrovex.digital.payApp.ui.activity.maxWallet.splitPay;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.syrovex.digital.payApp.R;
import com.syrovex.digital.payApp.api.ErrorResponse;
import com.syrovex.digital.payApp.api.payer.Customer;
import com.syrovex.digital.payApp.api.profile.GenericResponse;
import com.syrovex.digital.payApp.splitpay.ContributorDetails;
import com.syrovex.digital.payApp.splitpay.CreateSplitPayRequest;
import com.syrovex.digital.payApp.splitpay.SplitPayListResponse;
import com.syrovex.digital.payApp.splitpay.CustomerSplitPayDetailResponse;
import com.syrovex.digital.payApp.splitpay.SplitPayRequestDetailResponse;
import com.syrovex.digital.payApp.splitpay.SplitPaySettingsResponse;
import com.syrovex.digital.payApp.splitpay.SplitPayResponse;
import com.syrovex.digital.payApp.common.framework.btn.SwipeListener;
import com.syrovex.digital.payApp.common.framework.DialogFactory;
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.util.AppUtils;
import com.syrovex.digital.payApp.util.WalletType;
import com.syrovex.digital.payApp.util.ActivityType;
import com.syrovex.digital.payApp.util.AuthMethod;
import com.syrovex.digital.payApp.util.AuthResult;
import com.syrovex.digital.payApp.util.SensitiveParams;
import com.syrovex.digital.payApp.util.ImageEncoder;
import com.syrovex.digital.payApp.binding.SplitBillStep3Binding;
import com.syrovex.digital.payApp.request.BillPaymentService;
import com.syrovex.digital.payApp.app.listener.ItemsView;
import com.syrovex.digital.payApp.ui.activity.BaseActivity;
import com.syrovex.digital.payApp.ui.activity.biometric.BiometricAuthActivity;
import com.syrovex.digital.payApp.ui.adapter.SplitPayAdapter;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class SplitPayStep4Activity extends BaseActivity implements SensitiveParams, ItemsView, SplitPayAdapter.LoadMoreListener {
    private final String logTag = getClass().getSimpleName() + ": ";

    private SplitBillStep3Binding binding;
    private SplitPayAdapter adapter;
    private RecyclerView recyclerView;

    /**
     * Digits typed so far, at most four; after a successful biometric check it holds the stored
     * biometric token instead, and clearPinDots empties it.
     */
    private String pinEntered = "";
    /**
     * Gates the swipe listener: set false the moment the swipe reaches 100 percent so the pad and
     * biometric prompt fire once, and set true again only by resetPaymentState.
     */
    private boolean slideEnabled = true;
    private BillPaymentService pinPresenter;
    /**
     * Returned by getKey; becomes BIOMETRIC_ID after a biometric success and goes back to PIN when
     * the biometric check fails or the server answers with code 6128.
     */
    private String authType = AuthMethod.PIN.name();

    /**
     * The default instance is replaced in onCreate by the parsed extra, so every later read sees
     * the data passed in by the caller.
     */
    private CreateSplitPayRequest splitData = new CreateSplitPayRequest();
    private Customer initiatorPayer;

    /**
     * Preview rows (at most three) and the full friend list; both are reused and cleared before
     * each refill.
     */
    private ArrayList<Customer> shownPayers = new ArrayList<>();
    private ArrayList<Customer> allPayers = new ArrayList<>();

    /**
     * Read in setupSlideAndKeypadListeners and used as the off-screen offset of pinLayout, so
     * resetPaymentState must run after that setup.
     */
    private float screenWidth;

    /**
     * Parses both extras before anything is bound, because bindSplitSummary and the presenter
     * calls read splitData and initiatorPayer.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = SplitBillStep3Binding.inflate(getLayoutInflater());

        setContentView(binding.getRoot());

        String splitData1 = getIntent().getStringExtra("split_pay_data");
        Gson gson1 = new Gson();
        splitData = gson1.fromJson(splitData1, CreateSplitPayRequest.class);

        // The initiator's own Customer; its splitPayAmount is shown when includeMe is set, and it
        // is passed with every initSplitPay call.
        String splitData2 = getIntent().getStringExtra("split_pay_data_initiator");
        Gson gson2 = new Gson();
        initiatorPayer = gson2.fromJson(splitData2, Customer.class);


        pinPresenter = new BillPaymentService(this, logTag);

        // bindSplitSummary also wires the swipe and keypad, and the close button gets the same
        // handler again in bindSecondaryListeners.
        bindSplitSummary();
        bindSecondaryListeners();
    }

    private void bindSecondaryListeners() {
        binding.toolbar.navBackButton.setOnClickListener(this::onBackClick);
        binding.toolbar.navCloseButton.setOnClickListener(this::onExitClick);

        binding.pinPad.closeButton.setOnClickListener(this::onCancelClick);

        binding.showAllButton.setOnClickListener(this::onShowPayersClick);
        binding.showLessButton.setOnClickListener(this::onShowLessClick);
    }

    /**
     * Handles three request codes. 23 is the biometric prompt started from the swipe listener. 311
     * with RESULT_OK either re-arms the swipe or passes a close result upward. 512 cancelled
     * brings the PIN pad back.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        Logger.log("I", "onActivityResult +++++++++ " + logTag);
        Logger.log("I", "requestCode :" + requestCode);
        Logger.log("I", "resultCode  :" + resultCode);

        if (requestCode == 311 && resultCode == RESULT_OK && data != null) {
            String activityStatus = data.getStringExtra("ac_st_name");
            String loadActivity = data.getStringExtra("ac_load_activity");

            Logger.log("I", "loadActivity:" + loadActivity);
            Logger.log("I", "statusName  :" + activityStatus);
            // Only this activity key keeps the user here with the swipe re-armed. Any other value
            // is forwarded as "ac_close" with the same key, and this screen finishes.
            if ("ac_hold_pay_on_id_confirm_activity".equalsIgnoreCase(loadActivity)) {
                resetPaymentState();
            } else {
                Intent map2MainIntent = new Intent();
                map2MainIntent.putExtra("ac_st_name", "ac_close");
                map2MainIntent.putExtra("ac_load_activity", loadActivity);
                setResult(RESULT_OK, map2MainIntent);
                finish();
            }
        } else if (requestCode == 512 && resultCode == RESULT_CANCELED) {
            Logger.log("I", "pin canceled");
            binding.pinLayout.setVisibility(View.VISIBLE);
        } else if (requestCode == 23) {
            String baResultString = data != null ? data.getStringExtra("in_ba_result") : null;
            Logger.log("I", "BioMetric Authentication Result " + baResultString);
            if (AuthResult.SUCCESS.toString().equalsIgnoreCase(baResultString)) {
                // The stored biometric token stands in for typed digits, and authType tells getKey
                // which kind of secret pinEntered now holds.
                pinEntered = AppUtils.getBaToken(this);
                authType = AuthMethod.BIOMETRIC_ID.name();
                this.pinPresenter.initSplitPay(this.splitData, pinEntered, initiatorPayer);
                // Runs after initSplitPay, so the dots are blank again while the response is
                // pending.
                clearPinDots();
            } else {
                authType = AuthMethod.PIN.name();
            }
        }
    }


    /**
     * Supplies this activity as the Context required by the implemented interfaces.
     */
    @Override
    public Context getContext() {
        return this;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        binding = null;
    }


    /**
     * Fills the summary from splitData inside one try block. A missing field, for example a null
     * accountDetail or a non-numeric amount, shows an alert with the exception message, and every
     * step after the failing one is skipped.
     */
    private void bindSplitSummary() {
        binding.toolbar.titleText.setText(getString(R.string.split_pay_title));
        binding.toolbar.navCloseButton.setVisibility(View.VISIBLE);

        recyclerView = binding.payerList;

        // Runs before the try block, so the swipe and keypad work even when the summary fails to
        // bind.
        setupSlideAndKeypadListeners();

        try {
            // True means an equal split; only then does the initiator's amount field lose its
            // background.
            if (splitData.splitMethod) {
                String title1 = String.format(getString(R.string.split_pay_split_method), "Equal");
                binding.splitMethodText.setText(title1);
                binding.initiatorLayout.amountField.setBackgroundResource(android.R.color.transparent);
            } else {
                String title1 = String.format(getString(R.string.split_pay_split_method), "Custom");
                binding.splitMethodText.setText(title1);
            }

            // Only SOLO_WALLET and SOLO_MAX_WALLET, compared case-insensitively, produce a label
            // with the account number; any other type leaves the text as the layout defines it.
            String fromAccTypeMax = splitData.accountDetail.walletType.typeName;

            if (null != fromAccTypeMax && fromAccTypeMax.length() > 0) {
                if (WalletType.SOLO_WALLET.toString().equalsIgnoreCase(fromAccTypeMax)) {
                    binding.accountLayout.accountTypeText.setText(getResources().getString(R.string.wallet_max_act_card_type_solo) + " - " + splitData.accountDetail.accountNumber);
                } else if (WalletType.SOLO_MAX_WALLET.toString().equalsIgnoreCase(fromAccTypeMax)) {
                    binding.accountLayout.accountTypeText.setText(getResources().getString(R.string.wallet_max_act_card_type_max) + " - " + splitData.accountDetail.accountNumber);
                }
            }

            binding.referenceText.setText(splitData.myReference);

            if (splitData.billUploaded) {
                loadBillImage();
            }

            // Double.valueOf throws on a null or non-numeric amount, which lands in the catch
            // above; a value such as "1500" becomes 1500.0 before formatting with two decimals.
            String amt = "LKR " + AppUtils.formatAmount(Double.valueOf(splitData.amount), 2, true);
            binding.totalAmountText.setText(amt);

            // When included, the initiator row shows a read-only amount; otherwise the row is
            // hidden and its text emptied.
            if (splitData.includeMe) {
                binding.initiatorLayout.getRoot().setVisibility(View.VISIBLE);
                String titleYou = "LKR " + AppUtils.formatAmount(Double.valueOf(this.initiatorPayer.splitPayAmount), 2, true);
                binding.initiatorLayout.amountField.setText(titleYou);
                binding.initiatorLayout.amountField.setFocusable(false);
                binding.initiatorLayout.amountField.setFocusableInTouchMode(false);
                binding.initiatorLayout.amountField.setClickable(false);
            } else {
                binding.initiatorLayout.amountField.setText("");
                binding.initiatorLayout.getRoot().setVisibility(View.GONE);
            }

            refreshPayerPreview();

            // The bill section is hidden here rather than at the earlier billUploaded check, after
            // the payer preview has been built.
            if (!splitData.billUploaded) {
                binding.billLayout.setVisibility(View.GONE);
            }


        } catch (Exception e) {
            e.printStackTrace();
            showDialog(getString(R.string.alert), e.getMessage());
        }
    }

    /**
     * The pad starts hidden and shifted one screen width to the left; drag events from the swipe
     * button move it in and fade it up together with the overlay.
     */
    private void setupSlideAndKeypadListeners() {
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        binding.pinLayout.setVisibility(View.GONE);
        binding.pinLayout.setX(-screenWidth);
        clearPinDots();

        binding.swipeButton.setOnActiveListener(new SwipeListener() {
            // Called with the thumb offset x and thumb width; fullWidth is read on each event, so
            // layout changes are picked up.
            @Override
            public void onActive(float x, float swipFullValue, float swipBtnWidth) {
                float fullWidth = binding.swipeButton.getWidth();

                if (slideEnabled) {
                    // Percentage of the button covered up to the thumb's right edge, clamped to
                    // 100. For example, width 1000, thumb 200 and x 300 give 50.
                    float progressColor = ((swipBtnWidth + x) / fullWidth) * 100;
                    if (progressColor > 100) {
                        progressColor = 100;
                    }

                    // Percentage of the button covered by the thumb's left offset alone, clamped
                    // to 100; this one drives the pad position and the trigger.
                    float progress = (x / fullWidth) * 100;
                    if (progress > 100) {
                        progress = 100;
                    }

                    // This reduces to progressColor / 100, so in the example above both the pad
                    // and the overlay use 0.5.
                    float alp = 1 - ((1 - progressColor / 100));

                    // The pad moves four thirds as fast as the thumb and is clamped at 0. With
                    // screenWidth 1080 and progress 60, startMoveProg is 648 and pinX is -1080 +
                    // 648 + 216 = -216. At progress 75 it reaches 0, fully in view.
                    float startMoveProg = (screenWidth / 100) * progress;
                    float pinX = (-screenWidth) + startMoveProg + startMoveProg / 3;
                    if (pinX > 0) {
                        pinX = 0;
                    }

                    // The overlay stays transparent for the first 10 percent, then darkens at half
                    // the pad's alpha.
                    if (progress <= 10) {
                        binding.overlayView.setAlpha(0f);
                    } else {
                        binding.overlayView.setAlpha(alp / 2);
                    }

                    binding.pinLayout.setVisibility(View.VISIBLE);
                    binding.pinLayout.setAlpha(alp);
                    binding.pinLayout.setX(pinX);

                    Logger.log("I", "moveBtnWidth " + swipBtnWidth + " | fullWidth " + fullWidth + " | Move x--> " + x + " | progress " + progress + " | progressColor " + progressColor + " | alp " + alp + " | pin " + pinX + " | x " + startMoveProg);

                    // Reached only when x is at least fullWidth, because of the clamp above.
                    if (progress == 100) {
                        slideEnabled = false;

                        Logger.log("I", "BioMetric Authentication check Enabled for Payment");

                        // With biometric pay off, nothing more happens here and the now-visible
                        // pad waits for typed digits. Request code 23 matches the branch in
                        // onActivityResult.
                        if (AppUtils.isBaPayEnabled(SplitPayStep4Activity.this)) {
                            Intent intent = new Intent(SplitPayStep4Activity.this, BiometricAuthActivity.class);
                            intent.putExtra("in_ba_type", ActivityType.PAYMENT.toString());
                            startActivityForResult(intent, 23);
                        }
                    }
                }
            }

            @Override
            public void onInactive() {
                // Nothing
            }
        });

        binding.pinPad.deleteButton.setOnClickListener(this::onDeleteClick);
        binding.pinPad.clearButton.setOnClickListener(this::onClearClick);
        binding.pinPad.closeButton.setOnClickListener(this::onCancelClick);

        binding.pinPad.digitButton1.setOnClickListener(this::onKeyButton1Click);
        binding.pinPad.digitButton2.setOnClickListener(this::onKeyButton2Click);
        binding.pinPad.digitButton3.setOnClickListener(this::onKeyButton3Click);
        binding.pinPad.digitButton4.setOnClickListener(this::onKeyButton4Click);
        binding.pinPad.digitButton5.setOnClickListener(this::onKeyButton5Click);
        binding.pinPad.digitButton6.setOnClickListener(this::onKeyButton6Click);
        binding.pinPad.digitButton7.setOnClickListener(this::onKeyButton7Click);
        binding.pinPad.digitButton8.setOnClickListener(this::onKeyButton8Click);
        binding.pinPad.digitButton9.setOnClickListener(this::onKeyButton9Click);
        binding.pinPad.digitButton0.setOnClickListener(this::onKeyButton0Click);
    }

    /**
     * Input past four digits is ignored. The dot for the new length is filled, and the fourth
     * digit submits at once. pinEntered stays at four characters until a response handler clears
     * it, so further presses are ignored while the request is pending.
     */
    private void appendPinDigit(String d) {
        if (4 > pinEntered.length()) {
            pinEntered = pinEntered + d;

            int index1 = pinEntered.length();
            if (1 == index1) {
                binding.pinPad.pinDot1.setImageDrawable(getDrawable(R.drawable.ic_solo_pin_dot_full));
            }
            if (2 == index1) {
                binding.pinPad.pinDot2.setImageDrawable(getDrawable(R.drawable.ic_solo_pin_dot_full));
            }
            if (3 == index1) {
                binding.pinPad.pinDot3.setImageDrawable(getDrawable(R.drawable.ic_solo_pin_dot_full));
            }
            if (4 == index1) {
                binding.pinPad.pinDot4.setImageDrawable(getDrawable(R.drawable.ic_solo_pin_dot_full));
                this.pinPresenter.initSplitPay(this.splitData, pinEntered, initiatorPayer);
            }
        }
    }

    /**
     * Blanks the dot at the current length and drops the last character, for example "123" becomes
     * "12" with dot 3 blank; an empty PIN is left as is.
     */
    private void removeLastPinDigit() {
        int length = pinEntered.length();

        if (pinEntered.length() != 0) {
            if (1 == length) {
                binding.pinPad.pinDot1.setImageDrawable(getDrawable(R.drawable.ic_solo_pin_dot_blank));
                pinEntered = "";
            }
            if (2 == length) {
                binding.pinPad.pinDot2.setImageDrawable(getDrawable(R.drawable.ic_solo_pin_dot_blank));
                StringBuilder sb = new StringBuilder(pinEntered);
                sb.setLength(sb.length() - 1);
                pinEntered = sb.toString();
            }
            if (3 == length) {
                binding.pinPad.pinDot3.setImageDrawable(getDrawable(R.drawable.ic_solo_pin_dot_blank));
                StringBuilder sb = new StringBuilder(pinEntered);
                sb.setLength(sb.length() - 1);
                pinEntered = sb.toString();
            }
            if (4 == length) {
                binding.pinPad.pinDot4.setImageDrawable(getDrawable(R.drawable.ic_solo_pin_dot_blank));
                StringBuilder sb = new StringBuilder(pinEntered);
                sb.setLength(sb.length() - 1);
                pinEntered = sb.toString();
            }
        }
    }

    /**
     * Empties the PIN and blanks all four dots; response handlers call it so a fresh PIN can be
     * typed.
     */
    private void clearPinDots() {
        pinEntered = "";
        binding.pinPad.pinDot1.setImageDrawable(getDrawable(R.drawable.ic_solo_pin_dot_blank));
        binding.pinPad.pinDot2.setImageDrawable(getDrawable(R.drawable.ic_solo_pin_dot_blank));
        binding.pinPad.pinDot3.setImageDrawable(getDrawable(R.drawable.ic_solo_pin_dot_blank));
        binding.pinPad.pinDot4.setImageDrawable(getDrawable(R.drawable.ic_solo_pin_dot_blank));
    }

    /**
     * Moves the pad back off-screen, re-locks nothing and re-enables the swipe, and clears the
     * overlay; it leaves the typed digits alone, so callers pair it with clearPinDots where
     * needed.
     */
    private void resetPaymentState() {
        binding.pinLayout.setVisibility(View.GONE);
        binding.pinLayout.setX(-screenWidth);
        this.slideEnabled = true;
        binding.overlayView.setAlpha(0f);
    }

    private void requestCallPermission() {
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, 290);
    }


    public boolean hasCallPermission() {
        return ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Places the call only when CALL_PHONE is granted and returns silently otherwise.
     */
    private void dialSupportNumber() {
        Intent intent = new Intent(Intent.ACTION_CALL);
        intent.setData(Uri.parse("tel:" + "0115550100"));
        if (ContextCompat.checkSelfPermission(SplitPayStep4Activity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            return;
        }

        startActivity(intent);

    }

    /**
     * Decodes the Base64 bill image saved under "split_pay_bill_byte_array" on a single background
     * thread and posts the bitmap to the main looper, where the progress indicator shown here is
     * also hidden.
     */
    private void loadBillImage() {
        showProgress();
        ExecutorService executor = Executors.newSingleThreadExecutor();
        ImageEncoder imageEncoder = new ImageEncoder(this);
        Handler handler = new Handler(Looper.getMainLooper());
        executor.execute(new Runnable() {
            @Override
            public void run() {
                String billByteArray = AppUtils.getStringPref(SplitPayStep4Activity.this, "split_pay_bill_byte_array");
                Logger.log("I", "SplitBill ByteArray " + billByteArray);
                Bitmap image = ImageEncoder.decodeBase64(billByteArray);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        binding.billImage.setImageBitmap(image);
                        hideProgress();
                    }
                });
            }
        });
        // shutdown lets the already submitted task run to the end and then lets the thread stop;
        // no further tasks are accepted.
        executor.shutdown();
    }

    /**
     * The preview holds at most three rows counting the initiator: the first two friends always,
     * and the third friend only when the initiator row is not shown. With includeMe and four
     * friends, two rows are listed and peopleAmount 5 shows "show all". Without includeMe and
     * three friends, three rows are listed and peopleAmount 3 hides it.
     */
    private void refreshPayerPreview() {
        shownPayers.clear();

        for (int i = 0; i < splitData.splitPayFriends.size(); i++) {
            Customer friend = splitData.splitPayFriends.get(i);
            if (i < 2) {
                shownPayers.add(friend);
            }

            if (!splitData.includeMe && i == 2) {
                shownPayers.add(friend);
            }
        }

        setupPayerList(shownPayers);

        this.binding.showLessButton.setVisibility(View.GONE);
        int peopleAmount = (splitData.includeMe ? 1 : 0) + splitData.splitPayFriends.size();
        if (peopleAmount <= 3) {
            this.binding.showAllButton.setVisibility(View.GONE);
            this.binding.showAllDivider.setVisibility(View.GONE);
        } else {
            this.binding.showAllButton.setVisibility(View.VISIBLE);
            this.binding.showAllDivider.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Lists every friend, never the initiator, and swaps the buttons so only "show less" is
     * visible; "show less" rebuilds the preview through refreshPayerPreview.
     */
    private void showAllPayers() {
        allPayers.clear();
        allPayers.addAll(splitData.splitPayFriends);

        setupPayerList(allPayers);
        this.adapter.setItems(allPayers);

        this.binding.showLessButton.setVisibility(View.VISIBLE);
        this.binding.showAllButton.setVisibility(View.GONE);
        this.binding.showAllDivider.setVisibility(View.GONE);
    }

    /**
     * Builds a new layout manager and a new adapter on each call, so switching between preview and
     * full list replaces the adapter instead of updating it.
     */
    private void setupPayerList(ArrayList<Customer> k) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        linearLayoutManager.setStackFromEnd(false);
        recyclerView.setLayoutManager(linearLayoutManager);
        this.adapter = new SplitPayAdapter(this, this, this, splitData, true);
        this.adapter.setLayoutManager(linearLayoutManager);
        recyclerView.scrollToPosition(0);
        recyclerView.setVerticalScrollBarEnabled(false);
        recyclerView.setHorizontalScrollBarEnabled(false);
        recyclerView.setAdapter(this.adapter);
        this.adapter.updateItems(k);
    }

    private void onBackClick(View v) {
        finish();
    }

    private void onExitClick(View v) {
        showExitDialog();
    }

    private void onCancelClick(View v) {
        showCancelDialog();
    }

    /**
     * Only button index 0 hides the pad and re-arms the swipe; other buttons leave the pad and the
     * typed digits as they are.
     */
    private void showCancelDialog() {
        DialogFactory.showExitConfirmation(this, (buttonIndex, isPositive) -> {
            switch (buttonIndex) {
                case 0:
                    resetPaymentState();
                    break;
            }
        });
    }

    /**
     * Any button closes the screen.
     */
    private void showExitDialog() {
        DialogFactory.showPoiCloseDialog(this, (buttonIndex, isPositive) -> {
            finish();
        });
    }


    private void onShowPayersClick(View v) {
        showAllPayers();
    }

    private void onShowLessClick(View v) {
        refreshPayerPreview();
    }

    private void onKeyButton1Click(View v) {
        appendPinDigit(binding.pinPad.digitButton1.getText().toString());
    }

    private void onKeyButton2Click(View v) {
        appendPinDigit(binding.pinPad.digitButton2.getText().toString());
    }

    private void onKeyButton3Click(View v) {
        appendPinDigit(binding.pinPad.digitButton3.getText().toString());
    }

    private void onKeyButton4Click(View v) {
        appendPinDigit(binding.pinPad.digitButton4.getText().toString());
    }

    private void onKeyButton5Click(View v) {
        appendPinDigit(binding.pinPad.digitButton5.getText().toString());
    }

    private void onKeyButton6Click(View v) {
        appendPinDigit(binding.pinPad.digitButton6.getText().toString());
    }

    private void onKeyButton7Click(View v) {
        appendPinDigit(binding.pinPad.digitButton7.getText().toString());
    }

    private void onKeyButton8Click(View v) {
        appendPinDigit(binding.pinPad.digitButton8.getText().toString());
    }

    private void onKeyButton9Click(View v) {
        appendPinDigit(binding.pinPad.digitButton9.getText().toString());
    }

    private void onKeyButton0Click(View v) {
        appendPinDigit(binding.pinPad.digitButton0.getText().toString());
    }

    private void onDeleteClick(View v) {
        removeLastPinDigit();
    }

    private void onClearClick(View v) {
        clearPinDots();
    }


    /**
     * Token, device id and auth method that the activity supplies through SensitiveParams for the
     * split-pay call.
     */
    @Override
    public String getAuthToken() {
        return AppUtils.getJwtToken(this);
    }

    @Override
    public String getAppDeviceId() {
        return AppUtils.getRegCustomerId(this);
    }


    /**
     * PIN or BIOMETRIC_ID, matching how pinEntered was last filled.
     */
    @Override
    public String getKey() {
        return this.authType;
    }

    /**
     * Maps each friend, in list order, to a ContributorDetails with phone1 and splitPayAmount; the
     * initiator is not added, and no friends gives an empty list.
     */
    @Override
    public ArrayList<ContributorDetails> getItems() {
        ArrayList<ContributorDetails> list = new ArrayList<ContributorDetails>();

        for (int i = 0; i < splitData.splitPayFriends.size(); i++) {
            String phone = splitData.splitPayFriends.get(i).phone1;
            String amt = splitData.splitPayFriends.get(i).splitPayAmount;

            ContributorDetails s = new ContributorDetails();
            s.phoneNumber = phone;
            s.contributionAmount = amt;

            list.add(s);
        }

        return list;

    }

    @Override
    public void onSplitPayList(SplitPayListResponse response, String url) {

    }

    @Override
    public void onSplitPayCancelled(SplitPayRequestDetailResponse response) {

    }

    @Override
    public void onFriendSplitPayDetail(CustomerSplitPayDetailResponse response) {

    }

    @Override
    public void onSplitPayRecordRemoved(GenericResponse response, int position) {

    }

    @Override
    public void stopRefreshing() {

    }

    @Override
    public String getPageStart() {
        return null;
    }

    @Override
    public String getPageEnd() {
        return null;
    }

    @Override
    public void onSplitPayDetail(SplitPayRequestDetailResponse response) {

    }


    @Override
    public void onSplitPayLimits(SplitPaySettingsResponse response) {

    }


    /**
     * Chooses the reaction by responseCode. "00" opens the success screen. 6128, 6106 and 10902
     * clear the digits but keep the pad open, since the slide stays locked, so another PIN can be
     * typed. 10900, 109296 and 12605 also put the swipe back. Login error codes go to the session
     * timeout screen without touching the pad. Any exception, such as a null response, clears and
     * resets the pad and shows a generic alert.
     */
    @Override
    public void onSplitPayInitiated(SplitPayResponse splitPayResponse) {
        hideProgress();
        try {
            String transStatus = splitPayResponse.response.status;
            String transMessage = splitPayResponse.response.message;
            String transCode = splitPayResponse.response.responseCode;
            ErrorResponse errorResponse = splitPayResponse.response.errorResponse;


            if ("00".equalsIgnoreCase(transCode)) {
                openSuccessScreen(splitPayResponse);
            } else if ("6128".equalsIgnoreCase(transCode)) {
                // Falls back to PIN so the retry uses typed digits even if the failed attempt was
                // biometric.
                this.authType = AuthMethod.PIN.name();
                // The attempts dialog is used only when the server sends remainingAttempts;
                // otherwise the server message is shown.
                String remAttempts = errorResponse != null ? errorResponse.remainingAttempts : null;
                if (null != remAttempts) {
                    clearPinDots();
                    showPinIncorrectDialog(remAttempts);
                } else {
                    clearPinDots();
                    showDialog(getString(R.string.alert), transMessage);
                }
            } else if ("6106".equalsIgnoreCase(transCode)) {
                // With remainingTime the blocked-wallet dialog, whose call option dials support,
                // is shown; otherwise the server message.
                String remTime = errorResponse != null ? errorResponse.remainingTime : null;
                if (null != remTime) {
                    clearPinDots();
                    showWalletBlockedDialog(remTime);
                } else {
                    clearPinDots();
                    showDialog(getString(R.string.alert), transMessage);
                }
            } else if (AppUtils.isLoginErrorCode(transCode)) {
                AppUtils.openSessionTimeOutScreen(this, null);
            } else if ("10902".equalsIgnoreCase(transCode)) {
                clearPinDots();
                showErrorDialog(transMessage, getString(R.string.pay_on_id_error_insufficient_balance));
            } else if ("10900".equalsIgnoreCase(transCode)) {
                clearPinDots();
                resetPaymentState();
                showDialog(getString(R.string.alert), transMessage);
            } else if ("109296".equalsIgnoreCase(transCode)) {
                clearPinDots();
                resetPaymentState();
                showDialog(getString(R.string.alert), transMessage);
            } else if ("12605".equalsIgnoreCase(transCode)) {
                clearPinDots();
                resetPaymentState();
                showDialog(getString(R.string.alert), transMessage);
            } else {
                // Without splitPayRequest the server message is replaced with a fixed timeout
                // text. Otherwise the pad stays open and the server message is shown.
                if (null == splitPayResponse.response.splitPayRequest) {
                    clearPinDots();
                    resetPaymentState();
                    splitPayResponse.response.message = "Transaction timed out";
                    showDialog(getString(R.string.alert), splitPayResponse.response.message);
                } else {
                    showDialog(getString(R.string.alert), splitPayResponse.response.message);
                }
            }
        } catch (Exception e) {
            Logger.log("I", "Error " + e);
            clearPinDots();
            resetPaymentState();
            showDialog(getString(R.string.alert), getString(R.string.alert_error_un_known));
        }
    }

    /**
     * A null title becomes an empty one before it reaches the warning dialog.
     */
    private void showErrorDialog(String title, String desc) {
        if (title == null) {
            title = "";
        }
        DialogFactory.showWarningDialog(this, title, desc);
    }

    /**
     * Only button index 2 is acted on; it leads to the call-support path in onWalletBlockedResult.
     */
    private void showWalletBlockedDialog(String lockedMinutes) {
        DialogFactory.showWalletBlockedDialog(this, lockedMinutes, (buttonIndex, isPositive) -> {
            switch (buttonIndex) {
                case 2:
                    onWalletBlockedResult(buttonIndex, isPositive);
                    break;
            }
        });
    }

    private void showPinIncorrectDialog(String attemptCount) {
        DialogFactory.showPinIncorrectDialog(this, attemptCount, (buttonIndex, isPositive) -> {

        });
    }

    /**
     * Copies createdDateTime from the response into splitData so the success screen can show it,
     * then forwards the whole splitData as JSON under the same "split_pay_data" key. This activity
     * stays open underneath.
     */
    private void openSuccessScreen(SplitPayResponse splitPayResponse) {
        String createdDateTime = "";
        if (null != splitPayResponse && !TextUtils.isEmpty(splitPayResponse.response.splitPayRequest.createdDateTime)) {
            createdDateTime = splitPayResponse.response.splitPayRequest.createdDateTime;
            splitData.createdDateTime = createdDateTime;
        }

        Intent i = new Intent(this, SplitPaySuccessActivity.class);
        Gson gsonSplitData = new Gson();
        String gsonDataStr = gsonSplitData.toJson(splitData);
        i.putExtra("split_pay_data", gsonDataStr);
        startActivity(i);
    }

    /**
     * Dials when CALL_PHONE is already granted; otherwise it only asks for the permission, and the
     * call is not placed by this method.
     */
    private void onWalletBlockedResult(int index, boolean isPositive) {
        switch (index) {
            case 2:
                if (hasCallPermission()) {
                    dialSupportNumber();
                } else {
                    requestCallPermission();
                }
                break;

        }
    }
}
