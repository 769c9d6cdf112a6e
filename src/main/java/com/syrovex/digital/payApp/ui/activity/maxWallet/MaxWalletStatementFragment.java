/*
 * Shows a wallet's statement list in a fragment hosted by MaxWalletAccountDetailsActivity. When
 * the fragment becomes visible, it waits 200 ms, asks WalletHistoryService for the statement, and
 * sets the upgrade button from the host's payment option type. showStatement copies a successful
 * list into statementItems and rebuilds the RecyclerView. onCreateView makes the views, the
 * service and the empty list, so both the visibility callback and the result handling rely on it
 * having run. The broadcast receiver lives only between onResume and onPause, and it only logs.
 */
package com.syrovex.digital.payApp.ui.activity.maxWallet;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syrovex.digital.payApp.R;
import com.syrovex.digital.payApp.api.BaseResponse;
import com.syrovex.digital.payApp.api.ErrorResponse;
import com.syrovex.digital.payApp.account.OtpTimerResponse;
import com.syrovex.digital.payApp.dto.transaction.TransactionResponse;
import com.syrovex.digital.payApp.c.a.wallet.StatementItem;
import com.syrovex.digital.payApp.c.a.wallet.StatementResponse;
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.common.framework.ViewEventListener;
import com.syrovex.digital.payApp.util.AppUtils;
import com.syrovex.digital.payApp.util.SensitiveParams;
import com.syrovex.digital.payApp.util.WalletType;
import com.syrovex.digital.payApp.request.WalletHistoryService;
import com.syrovex.digital.payApp.app.listener.FieldView;
import com.syrovex.digital.payApp.ui.activity.BaseFragment;
import com.syrovex.digital.payApp.ui.adapter.PaymentStatusAdapter;

import java.util.ArrayList;
import java.util.List;

public class MaxWalletStatementFragment extends BaseFragment implements SensitiveParams, FieldView, ViewEventListener {

    private WalletHistoryService presenter;
    private Context activityContext;

    // TXN
    private PaymentStatusAdapter adapter;
    private List<StatementItem> statementItems;
    private RecyclerView recyclerView;

    private Button upgradeButton;

    private boolean isVisibleToUser = false;

    /**
     * Acts only when the "max_wallet_details_tab_change_value" extra is "0", and then only logs; a
     * missing extra or any other value is ignored.
     */
    private BroadcastReceiver tabChangeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String tabchange_result = intent.getStringExtra("max_wallet_details_tab_change_value");
            if (tabchange_result != null) {
                if ("0".equals(tabchange_result)) {
                    Logger.log("I", "MaxWalletDetails TABS Txn History");
                }
            }
        }
    };

    /**
     * This screen sends no date range or paging position, so both dates are null and the offset is
     * always 0.
     */
    @Override
    public String getEndDate() {
        return null;
    }

    @Override
    public int getOffset() {
        return 0;
    }

    @Override
    public String getStartDate() {
        return null;
    }

    @Override
    public void onSelected(Object arg0) {

    }

    @Override
    public void onUpdated(Object arg0, String arg1) {

    }

    @Override
    public void onRemoved(Object arg0) {

    }

    /**
     * Both values are read from activityContext, which onAttach sets only when the attaching
     * context is an Activity.
     */
    @Override
    public String getAuthToken() {
        return AppUtils.getJwtToken(activityContext);
    }

    @Override
    public String getAppDeviceId() {
        return AppUtils.getRegCustomerId(activityContext);
    }

    @Override
    public void onCancelled() {
    }

    // TXN - start

    private void resetStatement() {
        // Each view creation gets a fresh empty list, so a recreated view starts empty. The button
        // stays hidden until setUserVisibleHint decides its state.
        statementItems = new ArrayList<>();
        Logger.log("I", "Statement Initial");
        upgradeButton.setVisibility(View.GONE);

    }

    private void setupListeners() {
        upgradeButton.setOnClickListener(this::onUpgradeClick);
    }

    private void onUpgradeClick(View view) {
        openSoloMaxUpgrade();
    }

    /**
     * Casts the host to MaxWalletAccountDetailsActivity, so any other host activity throws
     * ClassCastException here.
     */
    private void openSoloMaxUpgrade() {
        Logger.log("I", "Solo Max upgrade clicked");
        ((MaxWalletAccountDetailsActivity) getActivity()).confirmWalletAction();
    }

    /**
     * Builds a new adapter on every call, so each successful response replaces the shown list
     * instead of appending to it. The vertical manager with stackFromEnd false lays the first item
     * at the top.
     */
    private void setupRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        layoutManager.setStackFromEnd(false);

        recyclerView.setLayoutManager(layoutManager);

        adapter = new PaymentStatusAdapter(getActivity(), this, true);
        adapter.setLayoutManager(layoutManager);
        adapter.addScrollListener(recyclerView);

        recyclerView.smoothScrollToPosition(0);

        recyclerView.setVerticalScrollBarEnabled(false);
        recyclerView.setHorizontalScrollBarEnabled(false);
        recyclerView.setAdapter(adapter);

        adapter.setItems(statementItems);
    }

    /**
     * A response code of "00", compared case-insensitively, is success; a login error code opens
     * the session-timeout screen, and any other code shows the server message in an alert. A null
     * response, or a null statement list (addAll throws on null), lands in the catch and shows the
     * generic unknown-error alert. The dialog is dismissed first so it closes on every path.
     */
    @Override
    public void showStatement(StatementResponse paTxnResponse) {
        dismissDialog();

        try {
            BaseResponse response = paTxnResponse.response;
            String transactionStatus = response.status;
            String message = response.message;
            String responseCode = response.responseCode;
            ErrorResponse error = response.errorResponse;

            if ("00".equalsIgnoreCase(responseCode)) {
                ArrayList<StatementItem> transactions = paTxnResponse.response.statementList;
                showStatementItems(transactions);

            } else {
                if (AppUtils.isLoginErrorCode(responseCode)) {
                    AppUtils.openSessionTimeOutScreen(getActivity(), null);
                } else {
                    showDialog(getString(R.string.alert), message);
                }
            }
        } catch (Exception e) {
            Logger.log("I", "Error " + e);
            showDialog(getString(R.string.alert), getString(R.string.alert_error_un_known));
        }
    }

    /**
     * Clears before copying so the list holds exactly the latest response, e.g. a reply of 3 items
     * after one of 5 leaves 3, not 8.
     */
    private void showStatementItems(ArrayList<StatementItem> items) {
        statementItems.clear();
        statementItems.addAll(items);
        setupRecyclerView();
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Activity) {
            this.activityContext = context;
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                              Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_solo_max_statement_details, container, false);

        presenter = new WalletHistoryService(this, "MaxWalletStatementFragment : ");

        // TXN
        recyclerView = view.findViewById(R.id.rv_statement);
        upgradeButton = view.findViewById(R.id.btn_max);
        setupListeners();
        resetStatement();

        return view;
    }

    /**
     * The fetch runs 200 ms after selection and relies on onCreateView having created presenter
     * and upgradeButton. The button is hidden when the host's payment option type matches
     * SOLO_MAX_WALLET case-insensitively, and shown for any other type, including null. Becoming
     * hidden only closes the dialog.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            this.isVisibleToUser = true;
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    presenter.getWalletStatement();
                    String type = ((MaxWalletAccountDetailsActivity) getActivity()).getPaymentOptionType();
                    if (WalletType.SOLO_MAX_WALLET.toString().equalsIgnoreCase(type)) {
                        upgradeButton.setVisibility(View.GONE);
                    } else {
                        upgradeButton.setVisibility(View.VISIBLE);
                    }
                }
            }, 200);
        } else {
            this.isVisibleToUser = false;
            dismissDialog();
        }
    }


    /**
     * Unregistering a receiver that is not registered throws IllegalArgumentException, so the
     * catch stops a pause without a matching registration from crashing.
     */
    @Override
    public void onPause() {
        super.onPause();

        try {
            getActivity().unregisterReceiver(tabChangeReceiver);
        } catch (Exception e) {
            Logger.log("I", "Error " + e);
        }
    }

    /**
     * From Android 14, for apps targeting it, a context-registered receiver must pass
     * RECEIVER_EXPORTED or RECEIVER_NOT_EXPORTED or registration throws, so the flag is added only
     * on that path.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE && this.getActivity().getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            getActivity().registerReceiver(tabChangeReceiver, new IntentFilter("directpay_tab_change"), Context.RECEIVER_EXPORTED);
        } else {
            getActivity().registerReceiver(tabChangeReceiver, new IntentFilter("directpay_tab_change"));
        }
        Logger.log("I", "On Resume Fragment");
    }

    @Override
    public void onTouchAction(View action, MotionEvent event, String parentName) {

    }

    @Override
    public void onWalletOpeningOtpSent(OtpTimerResponse response) {

    }

    @Override
    public void onTransactionHistory(TransactionResponse response, boolean firstList) {

    }

    @Override
    public void onMoreTransactionHistory(TransactionResponse response) {

    }
}
