/*
 * Shows the user's wallet screen: a wallet account card plus horizontally paged lists of saved
 * cards and bank (CASA) accounts, all built from one card-list response. onCreate binds the views
 * and then asks MerchantRequester for the list; onCardListResponse passes it to
 * showPaymentOptions, which splits the entries by type, fills both adapters and draws the wallet
 * card through showWalletDetails. Taps on list items come back through onUpdated and lead either
 * to a verification screen or to a details request, whose answer opens MyWalletDetails. The
 * default-wallet switch, its dialog callback and setDefaultState share the defaultRequested and
 * notifyDefaultChange flags. Every child screen is started with request code 311, and its close
 * result is handled in onActivityResult.
 */
package com.syrovex.digital.payApp.ui.activity.wallet;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.PagerSnapHelper;

import com.google.gson.Gson;
import com.syrovex.digital.payApp.R;
import com.syrovex.digital.payApp.binding.NavHeaderBinding;
import com.syrovex.digital.payApp.binding.SoloMaxCardBinding;
import com.syrovex.digital.payApp.binding.WalletBinding;
import com.syrovex.digital.payApp.common.framework.DialogFactory;
import com.syrovex.digital.payApp.common.framework.IntBooleanListener;
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.common.framework.ViewEventListener;
import com.syrovex.digital.payApp.dto.account.AccountBalance;
import com.syrovex.digital.payApp.dto.transaction.TransactionDetail;
import com.syrovex.digital.payApp.api.wallet.CardListResponse;
import com.syrovex.digital.payApp.api.wallet.PaymentOption;
import com.syrovex.digital.payApp.api.wallet.PaymentOptionResponse;
import com.syrovex.digital.payApp.api.wallet.PaymentStatusResponse;
import com.syrovex.digital.payApp.app.listener.AmountProvider;
import com.syrovex.digital.payApp.app.listener.DataView;
import com.syrovex.digital.payApp.request.MerchantRequester;
import com.syrovex.digital.payApp.ui.activity.BaseActivity;
import com.syrovex.digital.payApp.ui.activity.home.HomeActivity;
import com.syrovex.digital.payApp.ui.activity.maxWallet.MaxWalletAccountDetailsActivity;
import com.syrovex.digital.payApp.ui.activity.maxWallet.MaxWalletTopupActivity;
import com.syrovex.digital.payApp.ui.activity.paymentOption.AddPaymentOptionActivity;
import com.syrovex.digital.payApp.ui.activity.paymentOption.VerifyCardActivity;
import com.syrovex.digital.payApp.ui.activity.paymentOption.casa.VerifyCasaConsentActivity;
import com.syrovex.digital.payApp.ui.adapter.PayOptionAdapter;
import com.syrovex.digital.payApp.util.AccountStatus;
import com.syrovex.digital.payApp.util.AccountStatus2;
import com.syrovex.digital.payApp.util.AppUtils;
import com.syrovex.digital.payApp.util.IntTuple;
import com.syrovex.digital.payApp.util.PaymentMethod;
import com.syrovex.digital.payApp.util.SensitiveParams;
import com.syrovex.digital.payApp.util.WalletType;

import java.util.ArrayList;

public class MyWallet extends BaseActivity implements SensitiveParams, AmountProvider,
        DataView,
        ViewEventListener {
    /**
     * Built from the runtime class name and handed to MerchantRequester; it is also written into
     * the result log.
     */
    private final String logTag = getClass().getSimpleName() + ": ";
    private WalletBinding binding;
    /**
     * Set from the wallet entry's isDefault flag in showPaymentOptions. It decides whether
     * showWalletDetails shows the fixed default label or the switch, and it is sent to the account
     * details screen as Y or N.
     */
    private boolean isDefaultWallet = false;

    /**
     * Every child screen is opened with request code 311, the only code onActivityResult reacts
     * to, so a returned close result triggers a reload or is passed on.
     */
    private void openAddPaymentOption() {
        Intent intent = new Intent(this, AddPaymentOptionActivity.class);
        startActivityForResult(intent, 311);
    }

    /**
     * When billerFlag is Y (ignoring case), the screen restarts HomeActivity with NEW_TASK and
     * CLEAR_TOP and closes itself. When there is no biller flag, it returns RESULT_OK with
     * ac_close and the home-wallet reload token, the same pair that onActivityResult here maps to
     * a list reload, and then finishes.
     */
    private void goBack() {
        if (billerFlag != null) {
            if ("Y".equalsIgnoreCase(billerFlag)) {
                Intent intentHome = new Intent(this, HomeActivity.class);
                intentHome.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivityForResult(intentHome, 311);
                finish();
            }
        } else {
            Intent intent = new Intent();
            intent.putExtra("ac_st_name", "ac_close");
            intent.putExtra("ac_load_activity", "ac_hold_home_wallet_reload_activity");
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    /**
     * Needs defaultSwitch to be assigned already, which is why bindViews calls this only after
     * reading the solo card views; otherwise the switch listener line would throw a
     * NullPointerException.
     */
    private void bindClickListeners() {
        binding.header.navBackButton.setOnClickListener((v) -> onHeaderBackClicked(v));
        binding.header.settingsButton.setOnClickListener((v) -> onHeaderInfoClicked(v));
        binding.header.navCloseButton.setOnClickListener((v) -> onHeaderCloseClicked(v));
        binding.accountDetailsLayout.setOnClickListener((v) -> onAccountClicked(v));
        binding.addMoneyButton.setOnClickListener((v) -> onAddMoneyClicked(v));
        defaultSwitch.setOnCheckedChangeListener((buttonView, isChecked) ->
                onDefaultToggled(buttonView, isChecked));
        binding.addPaymentOptionButton.setOnClickListener(v -> onAddPaymentClicked(v));
    }

    private void onAddPaymentClicked(View view) {
        openAddPaymentOption();
    }

    private void onHeaderBackClicked(View view) {
        goBack();
    }

    /**
     * The info button is hidden in bindViews; when shown, it behaves like back.
     */
    private void onHeaderInfoClicked(View view) {
        goBack();
    }

    private void onHeaderCloseClicked(View view) {
        goBack();
    }

    private void onAccountClicked(View view) {
        openAccountDetails();
    }

    private void onAddMoneyClicked(View view) {
        addMoney();
    }

    /**
     * Checking the switch sends the make-default request at most once until the switch is reset.
     * Unchecking shows the undefault dialog, except during setDefaultState's own uncheck, when
     * notifyDefaultChange is false.
     */
    private void onDefaultToggled(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            Logger.log("I", "MaxWalletDefault make default called");
            // A re-check from MyWalletDefaultCallback does not send another request until
            // setDefaultState(false) clears this flag.
            if (!defaultRequested) {
                requestMakeDefault();
                defaultRequested = true;
            }
        } else {
            // The text changes as soon as the switch goes off, before the user answers the dialog.
            defaultSwitch.setText(getResources().getString(R.string.wallet_max_undefault));
            if (notifyDefaultChange) {
                DialogFactory.showMakeUndefaultDialog(this, new MyWalletDefaultCallback(this));
            }
        }
    }

    /**
     * Set after a make-default request and cleared when setDefaultState resets the switch to off.
     */
    private boolean defaultRequested = false;

    private void requestMakeDefault() {
        // Needs walletData, which showPaymentOptions fills from the wallet entry. The result
        // arrives in onDefaultPaymentOptionSet.
        walletPresenter.makeDefaultPaymentOption(walletData.paymentOptionId, this);
    }

    /**
     * With casaCount above zero, the user reaches MaxWalletTopupActivity; otherwise a dialog
     * offers to add a payment option. The first press, detected by an empty or missing
     * sp_max_initial_topup preference, always goes through a dialog and stores true. Later presses
     * with, say, casaCount 2 then open the top-up screen directly.
     */
    private void addMoney() {
        Logger.log("I", "AddMoney clicked");
        String solotopup = AppUtils.getStringPref(this, "sp_max_initial_topup");
        if (solotopup == null || solotopup.length() <= 0) {
            // Saved before any dialog is shown, so a first dialog that ends without choice 0 still
            // counts as the first press.
            AppUtils.savePrefString(this, "sp_max_initial_topup", "true");
            if (casaCount > 0) {
                DialogFactory.showSoloMaxAddMoneyStep1(this, new IntBooleanListener() {
                    @Override
                    public void onValueChanged(int what, boolean done) {
                        // Only choice 0 acts; any other value does nothing here.
                        switch (what) {
                            case 0:
                                openTopup();
                                break;
                        }
                    }
                });
            } else {
                DialogFactory.showSoloMaxAddMoneyStep2(this, new IntBooleanListener() {
                    @Override
                    public void onValueChanged(int what, boolean done) {
                        switch (what) {
                            case 0:
                                openAddPaymentOption();
                                break;
                        }
                    }
                });
            }
        } else {
            if (casaCount > 0) {
                openTopup();
            } else {
                DialogFactory.showSoloMaxAddMoneyStep2(this, new IntBooleanListener() {
                    @Override
                    public void onValueChanged(int what, boolean done) {
                        switch (what) {
                            case 0:
                                openAddPaymentOption();
                                break;
                        }
                    }
                });
            }
        }
    }

    /**
     * The wallet account is handed over as a Gson JSON string of walletData, which
     * showPaymentOptions sets from the last card list.
     */
    private void openTopup() {
        Intent intent = new Intent(MyWallet.this, MaxWalletTopupActivity.class);
        intent.putExtra("intent_max_wallet", new Gson().toJson(walletData));
        startActivity(intent);
    }

    /**
     * PagerSnapHelper makes the horizontal list stop on one account at a time; when scrolling
     * settles, the snapped position drives the CASA pending label. The adapter is given casaList
     * itself, which showPaymentOptions later clears and refills in place before calling
     * replaceItems again.
     */
    private void setupCasaList() {
        casaLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        casaLayoutManager.setStackFromEnd(false);
        casaRecycler.setLayoutManager(casaLayoutManager);
        final PagerSnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(casaRecycler);
        casaAdapter = new PayOptionAdapter(MyWallet.this, this,
                true, false, false);
        casaAdapter.setLayoutManager(casaLayoutManager);
        casaAdapter.attachScrollListener(casaRecycler);
        casaRecycler.scrollToPosition(0);
        casaRecycler.setVerticalScrollBarEnabled(false);
        casaRecycler.setHorizontalScrollBarEnabled(false);
        casaRecycler.setAdapter(casaAdapter);
        casaAdapter.replaceItems(casaList, false);
        casaRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                Logger.log("I", "State " + newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // findSnapView returns null when nothing is laid out, for example an empty
                    // list, so the label is then left as it was.
                    View centerView = snapHelper.findSnapView(casaLayoutManager);
                    if (centerView != null) {
                        int pos = casaLayoutManager.getPosition(centerView);
                        Logger.log("I", "Snapped Item Position " + pos);
                        updateCasaStatusAt(pos);
                    }
                }
            }
        });
    }

    /**
     * Filled only by showPaymentOptions. The same instances are kept because the adapters hold
     * them and the status methods index into them by snapped position.
     */
    private ArrayList<PaymentOption> cardList = new ArrayList<>();
    private ArrayList<PaymentOption> casaList = new ArrayList<>();

    /**
     * Same paging and snap setup as setupCasaList, but the snapped position updates the card
     * pending label instead.
     */
    private void setupCardList() {
        cardLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        cardLayoutManager.setStackFromEnd(false);
        cardRecycler.setLayoutManager(cardLayoutManager);
        final PagerSnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(cardRecycler);
        cardAdapter = new PayOptionAdapter(MyWallet.this, this,
                true, false, false);
        cardAdapter.setLayoutManager(cardLayoutManager);
        cardAdapter.attachScrollListener(cardRecycler);
        cardRecycler.scrollToPosition(0);
        cardRecycler.setVerticalScrollBarEnabled(false);
        cardRecycler.setHorizontalScrollBarEnabled(false);
        cardRecycler.setAdapter(cardAdapter);
        cardAdapter.replaceItems(cardList, false);
        cardRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                Logger.log("I", "State " + newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    View centerView = snapHelper.findSnapView(cardLayoutManager);
                    if (centerView != null) {
                        int pos = cardLayoutManager.getPosition(centerView);
                        Logger.log("I", "Snapped Item Position " + pos);
                        updateCardStatusAt(pos);
                    }
                }
            }
        });
    }

    /**
     * Shows the CASA pending label for a Pending or Unverified account unless its
     * customerCasaAccount value is Y. A missing customerCasaAccount object throws inside the try;
     * the exception is logged and the label stays visible. pos must be a valid index into
     * casaList.
     */
    private void updateCasaStatusAt(int pos) {
        PaymentOption payment = casaList.get(pos);
        if (payment != null) {
            Logger.log("I", "paymentOptionStatus: "+ payment.paymentOptionStatus.value);
            if (AccountStatus2.Pending.name().equalsIgnoreCase(payment.paymentOptionStatus.value) ||
                    AccountStatus2.Unverified.name().equalsIgnoreCase(payment.paymentOptionStatus.value)) {
                casaPendingLabel.setVisibility(View.VISIBLE);
                try {
                    String customerCasaAccount = payment.customerCasaAccount.value;
                    if (customerCasaAccount != null && "Y".equalsIgnoreCase(customerCasaAccount)) {
                        casaPendingLabel.setVisibility(View.INVISIBLE);
                    }
                } catch (Exception e) {
                    Logger.log("E", e.getMessage());
                }
            } else {
                casaPendingLabel.setVisibility(View.INVISIBLE);
            }
        } else {
            Logger.log("I", "paymentOptionStatus get pos is null ");
            casaPendingLabel.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Cards show the pending label only for Pending; unlike CASA accounts, Unverified cards stay
     * unlabeled.
     */
    private void updateCardStatusAt(int pos) {
        PaymentOption payment = cardList.get(pos);
        if (payment != null) {
            Logger.log("I", "paymentOptionStatus: "+ payment.paymentOptionStatus.value);
            if (AccountStatus2.Pending.name().equalsIgnoreCase(payment.paymentOptionStatus.value)) {
                cardPendingLabel.setVisibility(View.VISIBLE);
            } else {
                cardPendingLabel.setVisibility(View.INVISIBLE);
            }
        } else {
            Logger.log("I", "paymentOptionStatus get pos is null ");
            cardPendingLabel.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Same check as updateCardStatusAt, but for an item already at hand; showPaymentOptions uses
     * it for the first card before any scroll happens.
     */
    private void updateCardStatusFor(PaymentOption payment) {
        if (payment != null) {
            Logger.log("I", "paymentOptionStatus: "+ payment.paymentOptionStatus.value);
            if (AccountStatus2.Pending.name().equalsIgnoreCase(payment.paymentOptionStatus.value)) {
                cardPendingLabel.setVisibility(View.VISIBLE);
            } else {
                cardPendingLabel.setVisibility(View.INVISIBLE);
            }
        } else {
            Logger.log("I", "paymentOptionStatus get pos is null ");
            cardPendingLabel.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Elapsed-realtime stamp of the last accepted tap in onUpdated; rejected taps do not move it.
     */
    private long lastSnapTime = 0L;

    /**
     * Number of CASA entries in the last card list. It chooses the addMoney path and is passed to
     * the account details screen as text.
     */
    private int casaCount = 0;
    /**
     * Called by the adapters when an item is tapped. A Pending item opens VerifyCardActivity, an
     * Unverified CASA item opens VerifyCasaConsentActivity, and anything else requests its
     * details, which are answered in onPaymentOptionDetailsResponse. In both verify cases, an item
     * whose customerCasaAccount is Y opens nothing.
     */
    @Override
    public void onUpdated(Object item, String type) {
        if (item != null) {
            // ignore taps that follow the previous one within a second
            if (SystemClock.elapsedRealtime() - lastSnapTime < 1000L) {
                return;
            }
            // Example: with taps at 5000 ms and 5600 ms of elapsed time, the second is dropped
            // since 600 < 1000. A tap at 6100 ms is accepted, because the stamp is still 5000.
            lastSnapTime = SystemClock.elapsedRealtime();
            PaymentOption payment = (PaymentOption) item;

            String customerCasaAccount = null;
            // If the customerCasaAccount object itself is null, this access throws; the exception
            // is logged and the value stays null, which the branches below treat like any value
            // other than Y.
            try {
                customerCasaAccount = payment.customerCasaAccount.value;
            } catch (Exception e) {
                Logger.log("E", e.getMessage());
            }

            Logger.log("I", "card no: "+ payment.customerPaymentOptionId);
            // Pending is tested first, so a Pending CASA account goes to card verification, not to
            // the consent screen.
            if (AccountStatus2.Pending.name().equalsIgnoreCase(payment.paymentOptionStatus.value)) {
                // onPendingCardTap
                if (customerCasaAccount != null) {
                    if (!"Y".equalsIgnoreCase(customerCasaAccount)) {
                        Intent intent = new Intent(MyWallet.this, VerifyCardActivity.class);
                        intent.putExtra("int_payment_option_id", payment.customerPaymentOptionId);
                        intent.putExtra("int_payment_option_type", payment.paymentOptionType.value);
                        intent.putExtra("int_is_from_wallet_card_tap", true);
                        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        startActivityForResult(intent, 311);
                    }
                } else {
                    Intent intent = new Intent(MyWallet.this, VerifyCardActivity.class);
                    intent.putExtra("int_payment_option_id", payment.customerPaymentOptionId);
                    intent.putExtra("int_payment_option_type", payment.paymentOptionType.value);
                    intent.putExtra("int_is_from_wallet_card_tap", true);
                    intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivityForResult(intent, 311);
                }
            } else {
                if (AccountStatus2.Unverified.name().equalsIgnoreCase(payment.paymentOptionStatus.value) &&
                        PaymentMethod.CASA.getLabel().equalsIgnoreCase(payment.paymentOptionType.value)) {
                    // onUnverifiedCasaTap
                    if (customerCasaAccount != null) {
                        if (!"Y".equalsIgnoreCase(customerCasaAccount)) {
                            Intent intent = new Intent(MyWallet.this, VerifyCasaConsentActivity.class);
                            intent.putExtra("int_payment_option_id", payment.customerPaymentOptionId);
                            intent.putExtra("int_payment_option_type", payment.paymentOptionType.value);
                            intent.putExtra("int_is_from_wallet_card_tap", true);
                            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            startActivityForResult(intent, 311);
                        }
                    } else {
                        Intent intent = new Intent(MyWallet.this, VerifyCasaConsentActivity.class);
                        intent.putExtra("int_payment_option_id", payment.customerPaymentOptionId);
                        intent.putExtra("int_payment_option_type", payment.paymentOptionType.value);
                        intent.putExtra("int_is_from_wallet_card_tap", true);
                        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        startActivityForResult(intent, 311);
                    }
                } else {
                    // Reached by every status other than Pending, and by Unverified only for types
                    // other than CASA.
                    walletPresenter.fetchPaymentOptionDetails(payment.customerPaymentOptionId);
                }
            }
        }
    }

    @Override
    public void onRemoved(Object item) {
    }

    @Override
    public void onSelected(Object item) {
    }

    @Override
    public void onTouchAction(View view, MotionEvent event, String type) {
    }

    @Override
    public void onCancelled() {
    }

    /**
     * Each AmountProvider getter in this class returns null.
     */
    @Override
    public String getPaymentOptionId() {
        return null;
    }

    @Override
    public String getAmount() {
        return null;
    }

    @Override
    public String getMerchantId() {
        return null;
    }

    @Override
    public String getOutletId() {
        return null;
    }

    @Override
    public String getPaymentOptionStatus() {
        return null;
    }

    public String getEmptyMessage() {
        return null;
    }

    // Logic variables
    private MerchantRequester walletPresenter;
    private PayOptionAdapter cardAdapter;
    private PayOptionAdapter casaAdapter;
    /**
     * The wallet account taken from the list's wallet entry, with paymentOptionId copied in from
     * that entry. It is null until a list with a wallet entry arrives, and it is read by the
     * top-up, make-default and details actions.
     */
    private AccountBalance walletData;
    private LinearLayoutManager cardLayoutManager;
    private LinearLayoutManager casaLayoutManager;
    /**
     * Value of the biller_add_payment_option extra; it stays null when the screen is opened
     * without extras, which selects the result-returning branch of goBack.
     */
    private String billerFlag;

    // binding
    private TextView cardPendingLabel;
    private TextView casaPendingLabel;
    private RecyclerView cardRecycler;
    private RecyclerView casaRecycler;
    private TextView casaTitle;
    private TextView cardTitle;
    private LinearLayout cardSection;
    private LinearLayout casaSection;
    // empty
    private LinearLayout emptyView;

    // account details
    private LinearLayout balanceSection;
    private RelativeLayout accountDetailsLayout;
    private TextView walletTypeText;
    private TextView walletStateText;
    private TextView walletNumberText;
    private TextView walletDetailsText;
    private TextView walletBalanceText;
    private TextView walletCardTypeText;
    private TextView defaultLabel;
    private View topDivider;
    private View bottomDivider;
    /**
     * Package-private so that MyWalletDefaultCallback can set its text and re-check it.
     */
    SwitchCompat defaultSwitch;
    /**
     * False only for the duration of setDefaultState's own setChecked(false), so that this
     * programmatic reset does not open the undefault dialog.
     */
    private boolean notifyDefaultChange = true;

    /**
     * Reads every view reference from the binding, wires the listeners, builds both lists, and
     * hides the titles, labels, balance and empty view until the first card list decides what to
     * show.
     */
    private void bindViews() {
        NavHeaderBinding templateHeader = binding.header;
        headerBackButton = templateHeader.navBackButton;
        headerInfoButton = templateHeader.settingsButton;
        headerCloseButton = templateHeader.navCloseButton;
        titleText = templateHeader.titleText;

        cardPendingLabel = binding.cardPendingLabel;
        casaPendingLabel = binding.casaPendingLabel;
        cardRecycler = binding.cardRecycler;
        casaRecycler = binding.casaRecycler;
        casaTitle = binding.casaTitle;
        cardTitle = binding.cardTitle;
        cardSection = binding.cardSection;
        casaSection = binding.casaSection;
        emptyView = binding.layoutEmpty;
        balanceSection = binding.balanceSection;
        SoloMaxCardBinding soloLayout = binding.soloLayout;
        walletTypeText = binding.walletTypeText;
        walletStateText = soloLayout.activeText;
        walletNumberText = soloLayout.bankAccountAliasTitle;
        walletDetailsText = soloLayout.bankAccountBalance;
        walletBalanceText = soloLayout.bankAccountAmount;
        walletCardTypeText = soloLayout.bankAccountDiscountInfo;
        topDivider = soloLayout.makeUnDefaultAccountView;
        bottomDivider = soloLayout.clickableAccountView;
        defaultSwitch = binding.soloLayout.makeDefaultAccountSwitch;
        defaultLabel = binding.soloLayout.discountInfo;
        accountDetailsLayout = binding.accountDetailsLayout;
        bindClickListeners();

        headerCloseButton.setVisibility(View.VISIBLE);
        headerBackButton.setVisibility(View.VISIBLE);
        headerInfoButton.setVisibility(View.INVISIBLE);

        titleText.setText(getString(R.string.wallet));
        walletStateText.setText(getResources().getString(R.string.wallet_payment_wallet_act_type_max));
        setupCardList();
        setupCasaList();

        casaTitle.setVisibility(View.INVISIBLE);
        cardTitle.setVisibility(View.INVISIBLE);
        cardPendingLabel.setVisibility(View.INVISIBLE);
        casaPendingLabel.setVisibility(View.INVISIBLE);
        walletTypeText.setVisibility(View.GONE);
        balanceSection.setVisibility(View.GONE);
        emptyView.setVisibility(View.GONE);

        bottomDivider.setVisibility(View.GONE);
        topDivider.setVisibility(View.GONE);
    }

    private ImageButton headerBackButton;
    private ImageButton headerInfoButton;
    private ImageButton headerCloseButton;
    private TextView titleText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding is inflated first because bindViews and every later handler read views
        // through it.
        binding = WalletBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Intent intent = getIntent();
        if (intent.getExtras() != null) {
            billerFlag = intent.getExtras().getString("biller_add_payment_option");
        }

        bindViews();
        // The requester is created only after the views exist, since its response callbacks update
        // them; fetchCardList's answer arrives in onCardListResponse.
        walletPresenter = new MerchantRequester(this, logTag);
        walletPresenter.fetchCardList();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        binding = null;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    /**
     * Draws the wallet card; a null walletData leaves it hidden. The texts below the type are
     * filled only when accountType is non-empty, and an unrecognised type or status keeps the
     * earlier text.
     */
    private void showWalletDetails(AccountBalance walletData) {
        if (walletData != null) {
            // The tuple supplies width, height, end margin and start margin as first to fourth;
            // they are then wrapped into RelativeLayout params for the card.
            IntTuple ratio18 = AppUtils.getCardViewSizeRatio18(this);
            FrameLayout.LayoutParams layout = new FrameLayout.LayoutParams(ratio18.first, ratio18.second);
            layout.setMarginEnd(ratio18.third);
            layout.setMarginStart(ratio18.fourth);
            binding.soloLayout.card.setLayoutParams(new RelativeLayout.LayoutParams(layout));

            String accountType = walletData.accountType;
            if (accountType != null && accountType.length() > 0) {
                if (WalletType.SOLO_WALLET.toString().equalsIgnoreCase(accountType)) {
                    walletTypeText.setText(getResources().getString(R.string.wallet_max_act_type_solo));
                    walletCardTypeText.setText(getResources().getString(R.string.wallet_max_act_card_type_solo));
                } else if (WalletType.SOLO_MAX_WALLET.toString().equalsIgnoreCase(accountType)) {
                    walletTypeText.setText(getResources().getString(R.string.wallet_max_act_type_max));
                    walletCardTypeText.setText(getResources().getString(R.string.wallet_max_act_card_type_max));
                }

                String accountStatus = walletData.accountStatus;
                if (accountStatus != null && accountStatus.length() > 0) {
                    if (AccountStatus.Active.toString().equalsIgnoreCase(accountStatus)) {
                        walletStateText.setText(getResources().getString(R.string.wallet_max_act_state_active));
                        walletStateText.setBackgroundResource(R.drawable.bg_max_active);
                    } else if (AccountStatus.Inactive.toString().equalsIgnoreCase(accountStatus)) {
                        walletStateText.setText(getResources().getString(R.string.wallet_max_act_state_inactive));
                        walletStateText.setBackgroundResource(R.drawable.bg_max_inactive);
                    }
                }

                String accountNumber = walletData.accountNumber;
                if (accountNumber != null && accountNumber.length() > 0) {
                    walletNumberText.setText(accountNumber);
                }

                String branchDetails = walletData.branchName + "-" + walletData.branchCode;
                if (branchDetails != null && branchDetails.length() > 1) {
                    walletDetailsText.setText(branchDetails);
                }

                String bal = walletData.availableBalance;
                if (bal != null && bal.length() > 0) {
                    // A balance that is not a number makes parseDouble throw. This method is
                    // reached only through onCardListResponse's try block, whose catch then shows
                    // the generic error dialog.
                    bal = AppUtils.formatAmount(
                            Double.parseDouble(bal), 2, true);
                    // The formatted amount is inserted into the wallet_max_act_balance resource
                    // pattern.
                    bal = String.format(getString(R.string.wallet_max_act_balance), bal);
                    walletBalanceText.setText(bal);
                }
            }

            // A default wallet cannot be switched off here, so the switch is hidden and the fixed
            // label is shown. Otherwise the switch is shown and reset to unchecked without opening
            // the dialog.
            if (isDefaultWallet) {
                defaultSwitch.setVisibility(View.GONE);
                defaultLabel.setVisibility(View.VISIBLE);
            } else {
                defaultLabel.setVisibility(View.GONE);

                defaultSwitch.setVisibility(View.VISIBLE);
                setDefaultState(false);
            }

            walletTypeText.setVisibility(View.VISIBLE);
            balanceSection.setVisibility(View.VISIBLE);
            accountDetailsLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * On success, the switch shows the default text and the list is reloaded, so the new isDefault
     * flag can swap the switch for the label. A login error code opens the session timeout screen
     * and leaves the switch as it is. Other failures and parse errors reset the switch to off and
     * show an alert.
     */
    @Override
    public void onDefaultPaymentOptionSet(Object data) {
        dismissDialog();
        try {
            PaymentStatusResponse sres = (PaymentStatusResponse) data;
            String status = sres.response.status;
            String message = sres.response.message;
            String responseCode = sres.response.responseCode;

            // Success is judged by the status text here; responseCode is read only to spot login
            // errors.
            if ("success".equalsIgnoreCase(status)) {
                setDefaultState(true);
            } else {
                if (AppUtils.isLoginErrorCode(responseCode)) {
                    AppUtils.openSessionTimeOutScreen(this, null);
                } else {
                    setDefaultState(false);
                    showDialog(getString(R.string.alert), message);
                }
            }
        } catch (Exception e) {
            setDefaultState(false);
            showDialog(getString(R.string.alert), getString(R.string.alert_error_un_known));
        }
    }

    /**
     * Passing true keeps the switch checked, labels it default and refetches the list. Passing
     * false unchecks it quietly and clears defaultRequested, so the next check sends a new
     * request.
     */
    private void setDefaultState(boolean showDefault) {
        if (showDefault) {
            defaultSwitch.setText(getResources().getString(R.string.str_default));
            defaultSwitch.setVisibility(View.VISIBLE);

            // request list
            walletPresenter.fetchCardList();
        } else {
            // setChecked runs the change listener synchronously, so restoring the flag right
            // afterwards means only this uncheck skips the dialog.
            notifyDefaultChange = false;
            defaultSwitch.setChecked(false);
            notifyDefaultChange = true;
            defaultRequested = false;

            defaultSwitch.setText(getResources().getString(R.string.wallet_max_undefault));
            defaultSwitch.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The credentials the SensitiveParams interface asks for are read through AppUtils on each
     * call.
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
     * A success with at least one option redraws everything through showPaymentOptions; a success
     * with an empty or null list hides both sections and shows the empty view. A login error code
     * opens the session timeout screen, other failures show the server message, and any exception,
     * such as a null response body, shows a generic error.
     */
    @Override
    public void onCardListResponse(CardListResponse res) {
        dismissDialog();
        try {
            String status = res.response.status;
            String message = res.response.message;
            String responseCode = res.response.responseCode;

            if ("success".equalsIgnoreCase(status)) {
                ArrayList<PaymentOption> options = res.response.paymentOptions;
                if (options != null && options.size() > 0) {
                    showPaymentOptions(res.response.paymentOptions);
                } else {
                    cardSection.setVisibility(View.INVISIBLE);
                    casaSection.setVisibility(View.INVISIBLE);
                    casaPendingLabel.setVisibility(View.INVISIBLE);
                    cardPendingLabel.setVisibility(View.INVISIBLE);
                    cardTitle.setVisibility(View.INVISIBLE);
                    casaTitle.setVisibility(View.INVISIBLE);
                    cardRecycler.setVisibility(View.INVISIBLE);
                    casaRecycler.setVisibility(View.INVISIBLE);
                    emptyView.setVisibility(View.VISIBLE);
                }
            } else {
                if (AppUtils.isLoginErrorCode(responseCode)) {
                    AppUtils.openSessionTimeOutScreen(this, null);
                } else {
                    showDialog(getString(R.string.alert), message);
                }
            }
        } catch (Exception e) {
            showDialog(getString(R.string.alert), getString(R.string.alert_error_un_known));
        }
    }

    /**
     * Here success is a responseCode of 00, not the status text. The option is always sent as
     * JSON; the whole response is added as a second extra only when its transaction list is
     * non-empty.
     */
    @Override
    public void onPaymentOptionDetailsResponse(PaymentOptionResponse res) {
        dismissDialog();
        try {
            String message = res.response.message;
            String responseCode = res.response.responseCode;

            if ("00".equalsIgnoreCase(responseCode)) {
                Intent intent = new Intent(this, MyWalletDetails.class);
                intent.putExtra("int_payment_option", new Gson().toJson(
                        res.response.paymentOption));
                ArrayList<TransactionDetail> txs = res.response.customerPayeeTransactionList;
                if (txs != null && txs.size() > 0) {
                    intent.putExtra("int_payment_option_details", new Gson().toJson(res.response));
                }
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivityForResult(intent, 311);
            } else {
                if (AppUtils.isLoginErrorCode(responseCode)) {
                    AppUtils.openSessionTimeOutScreen(this, null);
                } else {
                    showDialog(getString(R.string.alert), message);
                }
            }
        } catch (Exception e) {
            showDialog(getString(R.string.alert), getString(R.string.alert_error_un_known));
        }
    }


    /**
     * Splits the options by paymentOptionType into cards and CASA accounts, counting the latter,
     * and takes the wallet entry as walletData. Entries of other types are skipped. With several
     * wallet entries the last one wins; with none, walletData and isDefaultWallet keep their
     * earlier values. Example: card, CASA, wallet, CASA gives one card, two CASA entries and a
     * casaCount of 2.
     */
    private void showPaymentOptions(ArrayList<PaymentOption> options) {
        emptyView.setVisibility(View.GONE);
        cardList.clear();
        casaList.clear();
        casaCount = 0;
        // New items are collected first and copied into the shared lists after the loop, so each
        // adapter is refreshed once.
        ArrayList<PaymentOption> cardNewList = new ArrayList<PaymentOption>();
        ArrayList<PaymentOption> casaNewList = new ArrayList<PaymentOption>();
        for (int i = 0; i < options.size(); i++) {
            PaymentOption payment = options.get(i);
            if (PaymentMethod.CREDIT_DEBIT_CARD.getLabel().equalsIgnoreCase(payment.paymentOptionType.value)) {
                cardNewList.add(payment);
            } else if (PaymentMethod.CASA.getLabel().equalsIgnoreCase(payment.paymentOptionType.value)) {
                casaNewList.add(payment);
                casaCount++;
            } else if (PaymentMethod.WALLET.getLabel().equalsIgnoreCase(payment.paymentOptionType.value)) {
                walletData = payment.customerWallet;
                String cardId = payment.customerPaymentOptionId;
                if (cardId != null && cardId.length() > 0) {
                    // A null or empty entry id keeps whatever paymentOptionId the wallet object
                    // already carries; requestMakeDefault sends this id.
                    walletData.paymentOptionId = cardId;
                }

                if ("Y".equalsIgnoreCase(payment.isDefault)) {
                    isDefaultWallet = true;
                } else {
                    isDefaultWallet = false;
                }
            }
        }
        cardList.addAll(cardNewList);
        cardAdapter.replaceItems(cardList, false);
        casaList.addAll(casaNewList);
        casaAdapter.replaceItems(casaList, false);
        // Empty sections are set to GONE so they take no space, while their titles only become
        // INVISIBLE.
        if (cardNewList.size() > 0) {
            updateCardStatusFor(cardNewList.get(0));
            cardRecycler.setVisibility(View.VISIBLE);
            cardTitle.setVisibility(View.VISIBLE);
            cardSection.setVisibility(View.VISIBLE);
        } else {
            cardRecycler.setVisibility(View.GONE);
            cardTitle.setVisibility(View.INVISIBLE);
            cardSection.setVisibility(View.GONE);
        }
        if (casaNewList.size() > 0) {
            // The labels start from the first item, matching the smoothScrollToPosition(0) calls
            // at the end; later scrolls update them when a page snaps.
            updateCasaStatusAt(0);
            casaRecycler.setVisibility(View.VISIBLE);
            casaTitle.setVisibility(View.VISIBLE);
            casaSection.setVisibility(View.VISIBLE);
        } else {
            casaRecycler.setVisibility(View.GONE);
            casaTitle.setVisibility(View.INVISIBLE);
            casaSection.setVisibility(View.GONE);
        }

        showWalletDetails(walletData);
        cardRecycler.smoothScrollToPosition(0);
        casaRecycler.smoothScrollToPosition(0);
    }

    // Account details
    private void openAccountDetails() {
        Logger.log("I", "WalletAccount clicked");
        // The details screen gets the wallet as JSON, the CASA count as a string and the default
        // flag as Y or N.
        Intent intent = new Intent(MyWallet.this, MaxWalletAccountDetailsActivity.class);
        intent.putExtra("inten_max_wallet_data", new Gson().toJson(walletData));
        intent.putExtra("intent_casa_instrument_count", String.valueOf(casaCount));

        if (isDefaultWallet) {
            intent.putExtra("intent_max_wallet_isdefault", "Y");
        } else {
            intent.putExtra("intent_max_wallet_isdefault", "N");
        }
        startActivityForResult(intent, 311);
    }

    /**
     * Acts only on request 311 with RESULT_OK, a non-null intent and ac_close.
     * ac_hold_wallet_activity leaves the screen as it is, and the three reload tokens refetch the
     * list. Any other token is passed up unchanged in this screen's own result before it finishes,
     * so the caller handles it.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 311 && resultCode == RESULT_OK && data != null) {
            Logger.log("I", "onActivityResult +++++++++ " + logTag);
            Logger.log("I", "requestCode :" + requestCode);
            Logger.log("I", "resultCode  :" + resultCode);

            String statusName = data.getStringExtra("ac_st_name");
            String loadActivity = data.getStringExtra("ac_load_activity");
            Logger.log("I", "loadActivity:" + loadActivity);
            Logger.log("I", "statusName  :" + statusName);
            if ("ac_close".equalsIgnoreCase(statusName)) {
                if ("ac_hold_wallet_activity".equalsIgnoreCase(loadActivity)) {
                    Logger.log("I", "Wait");
                } else if ("ac_hold_wallet_reload_activity".equalsIgnoreCase(loadActivity) ||
                        "ac_hold_home_wallet_reload_activity".equalsIgnoreCase(loadActivity) ||
                        "ac_acc_pay_option_activity".equalsIgnoreCase(loadActivity)) {
                    walletPresenter.fetchCardList();
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("ac_st_name", "ac_close");
                    intent.putExtra("ac_load_activity", loadActivity);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // The system back key follows the same path as the header back and close buttons.
        goBack();
    }
}
