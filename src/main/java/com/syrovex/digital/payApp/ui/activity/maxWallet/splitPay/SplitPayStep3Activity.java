/*
 * Sets how much each chosen friend, and optionally the initiator, pays toward the split amount,
 * then passes the request to step 4. The request arrives as JSON under "split_pay_data". When
 * splitMethod is true, splitEqually fills every share at once; otherwise the user types the
 * initiator's share into etMobileNum while a Handler loop reruns refreshRemaining every
 * refreshDelay ms. That loop reads the pooled amount from the "split_pay_remaining_amt" preference
 * and updates the remaining total and the Next button; on over-allocation it pauses itself through
 * autoFillInProgress until the invalid-amount dialog clears the flag. proceedToStep4 stops the
 * loop and sets awaitingReturn, so onResume restarts the loop on return.
 */
package com.syrovex.digital.payApp.ui.activity.maxWallet.splitPay;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.syrovex.digital.payApp.R;
import com.syrovex.digital.payApp.api.payer.Customer;
import com.syrovex.digital.payApp.api.profile.GenericResponse;
import com.syrovex.digital.payApp.splitpay.ContributorDetails;
import com.syrovex.digital.payApp.splitpay.CreateSplitPayRequest;
import com.syrovex.digital.payApp.splitpay.CustomerSplitPayDetailResponse;
import com.syrovex.digital.payApp.splitpay.SplitPayListResponse;
import com.syrovex.digital.payApp.splitpay.SplitPayRequestDetailResponse;
import com.syrovex.digital.payApp.splitpay.SplitPayResponse;
import com.syrovex.digital.payApp.splitpay.SplitPaySettingsResponse;
import com.syrovex.digital.payApp.binding.NavHeaderBinding;
import com.syrovex.digital.payApp.binding.SplitBillStep2Binding;
import com.syrovex.digital.payApp.common.framework.ButtonStyles;
import com.syrovex.digital.payApp.common.framework.DecimalInputWatcher;
import com.syrovex.digital.payApp.common.framework.DialogFactory;
import com.syrovex.digital.payApp.common.framework.IntBooleanListener;
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.app.listener.ItemsView;
import com.syrovex.digital.payApp.ui.activity.BaseActivity;
import com.syrovex.digital.payApp.ui.adapter.SplitPayAdapter;
import com.syrovex.digital.payApp.util.AppUtils;
import com.syrovex.digital.payApp.util.SensitiveParams;

import java.util.ArrayList;

public class SplitPayStep3Activity extends BaseActivity implements SensitiveParams, SplitPayAdapter.LoadMoreListener, ItemsView {
    private RecyclerView recyclerView;
    private SplitPayAdapter adapter;
    private ImageButton closeButton;
    private TextView titleView;
    private final String logTag = this.getClass().getSimpleName() + ": ";
    private SplitBillStep2Binding binding;
    /**
     * Request decoded in onCreate and handed to SplitPayAdapter; splitEqually writes friend
     * amounts straight into its splitPayFriends.
     */
    private CreateSplitPayRequest splitData;
    /**
     * The initiator's own entry: initViews fills it from stored profile values, and proceedToStep4
     * gives it its amount.
     */
    private Customer initiator = new Customer();
    /**
     * Created in onCreate on the main thread, so periodicTask runs there and can update views.
     */
    private Handler handler;
    private int refreshDelay = 100; //milliseconds
    /**
     * Last remaining total from refreshRemaining, kept even when negative; updateNextButtonState
     * enables Next only when it is exactly 0.
     */
    private double remaining = 0.0;
    public double remainingAmount;
    /**
     * Set when step 4 is opened. onResume restarts the loop only while it is true, so the first
     * onResume after onCreate does not start a second loop.
     */
    private boolean awaitingReturn = false;
    /**
     * True from an over-allocation until the dialog's id 0 callback. While it is set, periodicTask
     * skips refreshRemaining, so no second dialog opens.
     */
    private boolean autoFillInProgress = false;

    

    /**
     * Floors the per-head share to whole cents and gives the rounding leftover to the initiator
     * when included, otherwise to the first friend. Example: 100 among 2 friends plus the
     * initiator makes 3 heads; 33.333 floors to 33.33 for each friend, and the initiator gets 100
     * - 2 × 33.33 = 33.34. Without the initiator, 100 among 3 friends gives friend 0 33.34 and the
     * others 33.33. The remaining total is then shown as 0 and Next is enabled.
     */
    private void splitEqually(boolean includeMe) {
        Logger.log("I", "SplitBill EqualSpitCal isInitiatorAdded " + includeMe);

        double amount = Double.parseDouble(splitData.amount);

        double noOfFriends = splitData.splitPayFriends.size();
        Logger.log("I", "SplitBill EqualSpitCal noOfFriends " + noOfFriends);

        if (includeMe) noOfFriends++;
        double perHeadCost = amount / noOfFriends;

        Logger.log("I", "SplitBill EqualSpitCal perHeadCost " + perHeadCost);

        double perHeadCostRounded = Math.floor(perHeadCost * 100) / 100;
        Logger.log("I", "SplitBill EqualSpitCal perHeadCost rounded " + perHeadCostRounded);

        Double amountRemaining = amount - ((noOfFriends - 1) * perHeadCostRounded);

        if (includeMe) {
            String showAmountRemaining = "LKR " + AppUtils.formatAmount(amountRemaining, 2, true);
            binding.etMobileNum.setText(showAmountRemaining);
            // The initiator's share is computed here, not typed, so the field is made
            // non-focusable.
            binding.etMobileNum.setFocusable(false);

            for (int x = 0; x < splitData.splitPayFriends.size(); x++) {
                splitData.splitPayFriends.get(x).splitPayAmount = String.valueOf(perHeadCostRounded);
            }
        } else {
            // Rounded to cents to strip the floating-point residue left by the subtraction.
            splitData.splitPayFriends.get(0).splitPayAmount = String.valueOf(Math.round(amountRemaining * 100) / 100.0);

            for (int x = 0; x < splitData.splitPayFriends.size(); x++) {
                if (x != 0)
                    splitData.splitPayFriends.get(x).splitPayAmount = String.valueOf(perHeadCostRounded);
            }
        }

        String showAmountRemaining = "LKR " + AppUtils.formatAmount(Double.parseDouble("0"), 2, true);
        binding.tvRemainingAmount.setText(showAmountRemaining);
        ButtonStyles.styleLoginButtonEnabled(binding.btnNext, this);

    }

    /**
     * The adapter is given splitData itself, so the in-place writes made by splitEqually appear
     * after notifyDataSetChanged.
     */
    private void setupAdapter(ArrayList<Customer> items) {
        LinearLayoutManager layout = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        layout.setStackFromEnd(false);
        recyclerView.setLayoutManager(layout);

        adapter = new SplitPayAdapter(this, this, this, splitData, false);
        adapter.setLayoutManager(layout);
        adapter.addLoadMoreScrollListener(recyclerView);

        recyclerView.setHasFixedSize(true);
        recyclerView.scrollToPosition(0);
        recyclerView.setVerticalScrollBarEnabled(false);
        recyclerView.setHorizontalScrollBarEnabled(false);
        recyclerView.setItemViewCacheSize(100);

        recyclerView.setAdapter(adapter);

        adapter.setItems(items);
    }

    private void bindListeners() {
        binding.navHeader.navBackButton.setOnClickListener(this::onBackClick);
        binding.navHeader.navCloseButton.setOnClickListener(this::onExitClick);
        binding.btnAddAnother.setOnClickListener(this::onAddAnotherClick);
        binding.btnNext.setOnClickListener(this::onNextClick);

        // The checkbox decides whether the initiator pays a share. In equal mode every share is
        // recomputed and the list redrawn, because the amounts change in place. In manual mode the
        // field becomes editable, and unticking also clears the typed amount.
        binding.cbConfirmAge.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton cb, boolean checked) {
                if (checked) {
                    binding.includeMeContainer.setVisibility(View.VISIBLE);
                    binding.tvInitiatorInfo.setVisibility(View.VISIBLE);
                    if (splitData.splitMethod) {
                        splitEqually(true);
                        adapter.notifyDataSetChanged();
                    } else {
                        binding.etMobileNum.setFocusable(true);
                        binding.etMobileNum.setFocusableInTouchMode(true);
                        binding.etMobileNum.setClickable(true);
                    }
                } else {
                    binding.includeMeContainer.setVisibility(View.GONE);
                    binding.tvInitiatorInfo.setVisibility(View.GONE);
                    if (splitData.splitMethod) {
                        splitEqually(false);
                        adapter.notifyDataSetChanged();
                    } else {
                        binding.etMobileNum.setText("");
                        binding.etMobileNum.setFocusable(true);
                        binding.etMobileNum.setFocusableInTouchMode(true);
                        binding.etMobileNum.setClickable(true);
                    }
                }
            }
        });

        // Leaving the field reformats what was typed; see formatEnteredAmount.
        binding.etMobileNum.setOnFocusChangeListener((view, hasFocus) -> {
            updateNextButton(view, hasFocus);
        });

        binding.etMobileNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Only manual mode updates the currency label; in equal mode the field shows the
                // formatted amount set by splitEqually.
                if (!splitData.splitMethod)
                    onAmountChanged(editable.toString());
            }
        });

    }

    /**
     * True when every friend has a non-empty splitPayAmount. An empty friend list gives 0 == 0 and
     * so returns true. An entry whose check throws is counted as missing.
     */
    private boolean allAmountsEntered() {
        int count = 0;

        for (int x = 0; x < splitData.splitPayFriends.size(); x++) {
            try {
                if (!TextUtils.isEmpty(splitData.splitPayFriends.get(x).splitPayAmount)) {
                    count++;
                }
            } catch (Exception e) {
            }
        }

        return count == splitData.splitPayFriends.size();
    }

    private void onBackClick(View v) {
        finish();
    }

    private void onExitClick(View v) {
        finish();
    }

    /**
     * Finishing returns to the friend-selection screen, which stays on the back stack after
     * starting this one.
     */
    private void onAddAnotherClick(View v) {
        finish();
    }

    private void onNextClick(View v) {
        proceedToStep4(null);
    }

    /**
     * Only reformats the amount when focus leaves the field; the button state itself is set on
     * each loop pass.
     */
    private void updateNextButton(View view, boolean hasFocus) {
        if (!hasFocus) {
            formatEnteredAmount();
        }

    }

    /**
     * Manual mode only: Next is enabled when remaining is exactly 0 and every friend has an
     * amount, and also, if the initiator is included, the initiator field is not empty. It is
     * called on every loop pass, so it follows edits within refreshDelay ms. In equal mode the
     * button is left to splitEqually.
     */
    private void updateNextButtonState() {
        if (!splitData.splitMethod) {
            if (remaining == 0) {
                if (binding.cbConfirmAge.isChecked()) {
                    if (binding.etMobileNum.getText().toString().equalsIgnoreCase("")) {
                        ButtonStyles.styleButtonDisabled(binding.btnNext, this);
                    } else {
                        if (allAmountsEntered()) {
                            ButtonStyles.styleLoginButtonEnabled(binding.btnNext, this);
                        } else {
                            ButtonStyles.styleButtonDisabled(binding.btnNext, this);
                        }
                    }
                } else {
                    if (allAmountsEntered()) {
                        ButtonStyles.styleLoginButtonEnabled(binding.btnNext, this);
                    } else {
                        ButtonStyles.styleButtonDisabled(binding.btnNext, this);
                    }
                }

            } else {
                //Remaining amount is not zero, cannot proceed
                ButtonStyles.styleButtonDisabled(binding.btnNext, this);
            }
        }

    }

    /**
     * Manual mode only. Empty input removes the left padding and the label text and shows the
     * hint. "0.0" clears the field, which fires the text watcher again with empty input. Any other
     * input makes room for the LKR label.
     */
    private void updateAmountDisplay(String input) {
        if (!splitData.splitMethod) {
            int viewRight = binding.etMobileNum.getPaddingRight();
            int viewTop = binding.etMobileNum.getPaddingTop();
            int viewBottom = binding.etMobileNum.getPaddingBottom();

            Logger.log("I", "AMT ;" + input);

            if ("".equalsIgnoreCase(input)) {
                binding.etMobileNum.setPadding(0, viewTop, viewRight, viewBottom);
                binding.tvLkr.setText("");

                binding.etMobileNum.setHint("LKR  0.00");
            } else if ("0.0".equalsIgnoreCase(input)) {
                binding.etMobileNum.setText("");
                binding.etMobileNum.setPadding(0, viewTop, viewRight, viewBottom);
                binding.tvLkr.setText("");
                binding.tvLkr.setVisibility(View.GONE);
            } else {
                // leaves room for the currency label
                int pxBetweenLeft = (int) (57 * getResources().getDisplayMetrics().density);
                // For example, at density 2.0 the 57 dp inset becomes 114 px.
                binding.etMobileNum.setPadding(pxBetweenLeft, viewTop, viewRight, viewBottom);
                binding.tvLkr.setText(getString(R.string.lkr));
                binding.tvLkr.setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * Manual mode only. Remaining is the full amount minus the pooled preference amount, minus the
     * initiator's entry when the checkbox is ticked, rounded to cents. Example: 1000 total, 600
     * pooled and 250 typed give 150.0, shown as "LKR 150" because whole amounts drop the last
     * three characters; 150.5 keeps its decimals.
     */
    private void refreshRemaining() {
        if (!splitData.splitMethod) {
            binding.etMobileNum.setFocusable(true);
            binding.etMobileNum.setFocusableInTouchMode(true);
            binding.etMobileNum.setClickable(true);

            final double fullAmount = Double.parseDouble(splitData.amount);
            double currentPool = 0;

            String pref = AppUtils.getStringPref(this, "split_pay_remaining_amt");
            currentPool = Double.parseDouble(pref);

            if (pref != null && pref.length() > 0) {
                double amountToDeduct = currentPool;

                // A lone "." is skipped because it would not parse as a number.
                if (binding.cbConfirmAge.isChecked() && !TextUtils.isEmpty(getEnteredAmount())
                        && !".".equals(getEnteredAmount().trim())) {
                    amountToDeduct = amountToDeduct + Double.parseDouble(getEnteredAmount());
                }

                remainingAmount = Math.round((fullAmount - amountToDeduct) * 100) / 100.0;
                String showAmountRemaining = "LKR " + AppUtils.formatAmount(remainingAmount, 2, true);

                if (remainingAmount % 1 != 0) {
                    Logger.log("I", "Remaining decimal");
                } else {
                    Logger.log("I", "Remaining integer");
                    int length = showAmountRemaining.length();
                    showAmountRemaining = showAmountRemaining.substring(0, length - 3);
                }

                binding.tvRemainingAmount.setText(showAmountRemaining);
                remaining = remainingAmount;

                // A negative remaining is displayed as 0, but remaining keeps the negative value,
                // so Next stays disabled and the auto-fill branch below runs. The hidden copy is
                // not updated in that case.
                if (remaining < 0) {
                    String newRemaining = "LKR " + AppUtils.formatAmount(Double.parseDouble("0"), 2, true);
                    binding.tvRemainingAmount.setText(newRemaining);
                } else
                    binding.tvRemainingAmountHidden.setText(showAmountRemaining);
            }

            // Over-allocation: the flag is set first, so later loop passes skip this method while
            // the dialog is up. If the initiator field has focus, the field is cleared and the
            // pool amount is used; otherwise the adapter's last amount is cleared and the
            // last-entered preference is used. Example with focus: 1000 total and 600 pooled pass
            // 1000 - 600 = 400 to the dialog.
            if (remaining < 0 && adapter != null && !autoFillInProgress) {
                autoFillInProgress = true;
                String finalLastAmount = pref;

                if (binding.etMobileNum.hasFocus())
                    binding.etMobileNum.setText("");
                else {
                    adapter.clearAmount(); //removes last amount from recycler
                    finalLastAmount = AppUtils.getStringPref(this, "split_pay_last_entered_amt");
                }

                if (!TextUtils.isEmpty(finalLastAmount)) {
                    double amt = Double.parseDouble(finalLastAmount);
                    double amtToSubtract = fullAmount;

                    // When focus is elsewhere and the initiator is included, the initiator's typed
                    // amount is taken off first. Example: 1000 total, 300 typed and 500 last
                    // entered give 700 - 500 = 200.
                    if (!binding.etMobileNum.isFocused() && binding.cbConfirmAge.isChecked()) {
                        amtToSubtract = fullAmount - Double.parseDouble(getEnteredAmount());
                    }

                    double refund = amtToSubtract - amt;
                    showInvalidAmount(String.valueOf(refund));
                }
            }

            updateNextButtonState();
        }
    }

    private void initViews() {
        NavHeaderBinding navBinding = binding.navHeader;

        closeButton = navBinding.navCloseButton;

        titleView = navBinding.titleText;

        // Decimal-input handling applies only to manual entry. In equal mode the remaining-amount
        // views are hidden, since splitEqually always leaves nothing remaining, and the field
        // loses its background so it reads as a plain display.
        if (!splitData.splitMethod) {
            binding.etMobileNum.addTextChangedListener(new DecimalInputWatcher(binding.etMobileNum));
        } else {
            binding.tvRemainingAmount.setVisibility(View.GONE);
            binding.tvRemainingTitle.setVisibility(View.GONE);
            binding.etMobileNum.setBackgroundResource(android.R.color.transparent);
        }

        Typeface face = Typeface.createFromAsset(getAssets(), "app_font_bold.ttf");

        binding.etMobileNum.setTypeface(face);

        binding.textInputError.setVisibility(View.GONE);

        recyclerView = binding.recyclerViewHistory;
        closeButton.setVisibility(View.INVISIBLE);
        titleView.setText(getString(R.string.split_pay_title));

        // The checked state is set before bindListeners attaches the checkbox listener, so these
        // calls neither run splitEqually nor clear the field.
        binding.cbConfirmAge.setChecked(splitData.includeMe);
        initiator.phone1 = AppUtils.getRegMobile(this);
        initiator.firstName = AppUtils.getCustomerName(this);
        initiator.customerId = AppUtils.getRegCustomerId(this);
        initiator.initiator = true;

        ButtonStyles.styleButtonDisabled(binding.btnNext, this);

        if (!TextUtils.isEmpty(splitData.amount)) {
            String totalAmountRemaining = "LKR " + AppUtils.formatAmount(Double.parseDouble(splitData.amount), 2, true);
            binding.tvAmount.setText(totalAmountRemaining);
        }

        if (!splitData.splitMethod) {
            setupAdapter(splitData.splitPayFriends);
        } else {
            // Shares are filled before the adapter receives the list, so the first draw already
            // shows them.
            splitEqually(splitData.includeMe);
            setupAdapter(splitData.splitPayFriends);

        }


        if (splitData.includeMe) {
            binding.includeMeContainer.setVisibility(View.VISIBLE);
            binding.cbConfirmAge.setChecked(true);
            binding.tvInitiatorInfo.setVisibility(View.VISIBLE);
        } else {
            binding.includeMeContainer.setVisibility(View.GONE);
            binding.cbConfirmAge.setChecked(false);
            binding.tvInitiatorInfo.setVisibility(View.GONE);
        }

        binding.etMobileNum.setHint("LKR  0.00");

        bindListeners();
    }


    /**
     * Only the dialog's id 0 callback clears autoFillInProgress; until then the loop stays paused.
     */
    private void showInvalidAmount(String remainingAmount) {
        DialogFactory.showSplitBillInvalidAmountDialog(this, remainingAmount, new IntBooleanListener() {
            @Override
            public void onValueChanged(int id, boolean checked) {
                if (id == 0)
                    autoFillInProgress = false;
            }
        });
    }

    /**
     * Reformats positive amounts only; empty input, "." and 0 are left as typed. The setText call
     * fires the text watcher again.
     */
    private void formatEnteredAmount() {
        String reportedBalance = getEnteredAmount();

        if (reportedBalance.length() > 0 && !".".equalsIgnoreCase(reportedBalance)) {
            if (Double.parseDouble(reportedBalance) > 0) {
                String reportedBalanceFormatted = AppUtils.formatAmount(Double.parseDouble(reportedBalance), 2, true);
                binding.etMobileNum.setText(reportedBalanceFormatted);
            }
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

    public void onAmountChanged(CharSequence s) {
        if (s.length() == 0) {
            updateAmountDisplay("");
            binding.tvLkr.setVisibility(View.GONE);
        } else {
            updateAmountDisplay(s.toString());
            binding.tvLkr.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns "0" for an empty field. The character class removes every L, K, R and comma anywhere
     * in the text, so "LKR 1,250.50" becomes " 1250.50" before removeCommas; Double.parseDouble
     * accepts the leading space.
     */
    public String getEnteredAmount() {
        String amountRaw = binding.etMobileNum.getText().toString().trim();

        if (TextUtils.isEmpty(amountRaw))
            amountRaw = "0";

        String withCommas = amountRaw.replaceAll("[LKR,]", "");
        String amount = AppUtils.removeCommas(withCommas);
        return amount;
    }

    /**
     * Reschedules itself in finally, so an exception in refreshRemaining does not end the loop;
     * only stopPeriodicTask does. While autoFillInProgress is set, each pass only reschedules.
     */
    Runnable periodicTask = new Runnable() {
        @Override
        public void run() {
            try {
                Logger.log("I", "PeriodicalTask Running ");
                if (!autoFillInProgress)
                    refreshRemaining();
            } finally {
                handler.postDelayed(periodicTask, refreshDelay);
            }
        }
    };

    /**
     * Runs the first pass at once on the caller's thread, then again every refreshDelay ms.
     */
    void startPeriodicTask() {
        periodicTask.run();
        awaitingReturn = false;
    }

    void stopPeriodicTask() {
        handler.removeCallbacks(periodicTask);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = SplitBillStep2Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Intent intent = getIntent();

        String splitDataJson = intent.getStringExtra("split_pay_data");

        splitData = new Gson().fromJson(splitDataJson, CreateSplitPayRequest.class);

        // Resets the pool so the first refreshRemaining pass parses "0" and sees nothing allocated
        // yet.
        AppUtils.savePrefString(this, "split_pay_remaining_amt", "0");

        handler = new Handler();
        // The loop starts before initViews, so its first pass runs while adapter is still null,
        // which skips the auto-fill branch.
        if (!splitData.splitMethod)
            startPeriodicTask();
        awaitingReturn = false;

        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        binding = null;
        stopPeriodicTask();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // This is true only after proceedToStep4, so it restarts the loop that was stopped before
        // step 4 opened.
        if (awaitingReturn)
            startPeriodicTask();
    }

    /**
     * Stops the loop so no refresh or dialog fires while step 4 is showing. The initiator amount
     * is taken from the field even when the checkbox is unticked, and is "0" if the field is
     * empty. The request and the initiator go to step 4 as two separate JSON extras.
     */
    public void proceedToStep4(Object extra) {
        stopPeriodicTask();

        awaitingReturn = true;

        initiator.splitPayAmount = getEnteredAmount();

        splitData.includeMe = binding.cbConfirmAge.isChecked();

        Intent contactsIntent = new Intent(this, SplitPayStep4Activity.class);
        contactsIntent.putExtra("split_pay_data", new Gson().toJson(splitData));
        contactsIntent.putExtra("split_pay_data_initiator", new Gson().toJson(initiator));
        startActivity(contactsIntent);

    }

    /**
     * The ItemsView callbacks from here on have empty bodies and the getters return null, apart
     * from getContext, which returns this activity.
     */
    @Override
    public void onSplitPayDetail(SplitPayRequestDetailResponse response) {

    }

    @Override
    public void onSplitPayLimits(SplitPaySettingsResponse response) {

    }

    @Override
    public void onSplitPayRecordRemoved(GenericResponse response, int id) {

    }

    @Override
    public void stopRefreshing() {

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
    public void onSplitPayInitiated(SplitPayResponse response) {

    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void onSplitPayList(SplitPayListResponse response, String type) {

    }

    @Override
    public void onSplitPayCancelled(SplitPayRequestDetailResponse response) {

    }

    @Override
    public void onFriendSplitPayDetail(CustomerSplitPayDetailResponse response) {

    }
}
