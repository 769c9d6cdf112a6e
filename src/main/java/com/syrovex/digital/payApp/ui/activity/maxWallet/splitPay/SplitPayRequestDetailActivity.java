/*
 * Shows one split-pay request: its reference, the gross and sender-contributed amounts in LKR, an
 * optional bill image and a list of recipients. onCreate parses the JSON extra
 * "split_pay_request_detail" into detail, clears the cancel preferences and fills the views
 * through populateDetails. If "split_pay_is_canceled" is Y when the screen resumes, onResume
 * parses the stored "split_pay_is_canceled_response", repaints the screen, and sets
 * "split_pay_main_refresh_needed" to Y so SplitPayMainActivity rebuilds its tabs. Tapping a
 * recipient row opens SplitPayFriendStatusActivity with that recipient as JSON.
 */
package com.syrovex.digital.payApp.ui.activity.maxWallet.splitPay;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.syrovex.digital.payApp.R;
import com.syrovex.digital.payApp.binding.SplitbillStep5Binding;
import com.syrovex.digital.payApp.common.framework.DialogFactory;
import com.syrovex.digital.payApp.common.framework.IntBooleanListener;
import com.syrovex.digital.payApp.api.profile.GenericResponse;
import com.syrovex.digital.payApp.splitpay.ContributorDetails;
import com.syrovex.digital.payApp.splitpay.CustomerSplitPayDetailResponse;
import com.syrovex.digital.payApp.splitpay.CustomerSplitPayRequestDetail;
import com.syrovex.digital.payApp.splitpay.SplitPayListResponse;
import com.syrovex.digital.payApp.splitpay.SplitPayRequestDetailResponse;
import com.syrovex.digital.payApp.splitpay.SplitPayResponse;
import com.syrovex.digital.payApp.splitpay.SplitPaySettingsResponse;
import com.syrovex.digital.payApp.app.listener.ItemsView;
import com.syrovex.digital.payApp.request.BillPaymentService;
import com.syrovex.digital.payApp.ui.activity.BaseActivity;
import com.syrovex.digital.payApp.ui.adapter.InvoiceAdapter;
import com.syrovex.digital.payApp.util.AppUtils;
import com.syrovex.digital.payApp.util.SensitiveParams;
import com.syrovex.digital.payApp.util.YesNoFlag;

import java.util.ArrayList;

public class SplitPayRequestDetailActivity extends BaseActivity implements SensitiveParams, ItemsView, InvoiceAdapter.InvoiceListener {
    private final String logTag = this.getClass().getSimpleName() + ": ";

    private SplitbillStep5Binding binding;

    private RecyclerView recyclerView;
    private InvoiceAdapter adapter;
    private SplitPayRequestDetailResponse detail;
    /**
     * Backing list handed to InvoiceAdapter; populateDetails clears and refills it on every call.
     */
    private ArrayList<CustomerSplitPayRequestDetail> recipients;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.binding = SplitbillStep5Binding.inflate(getLayoutInflater());
        setContentView(this.binding.getRoot());

        String detailJSON = getIntent().getStringExtra("split_pay_request_detail");

        Gson gson2 = new Gson();
        // Gson returns null for a null string, and populateDetails then fails on detail.response,
        // so the extra must be present.
        detail = gson2.fromJson(detailJSON, SplitPayRequestDetailResponse.class);
        BillPaymentService billPaymentService = new BillPaymentService(this, this.logTag);
        recipients = new ArrayList<>();
        // Clears any cancel flag and stored response left from earlier, so onResume does not
        // repaint with stale data.
        AppUtils.savePrefString(this, "split_pay_is_canceled", YesNoFlag.N.name());
        AppUtils.savePrefString(this, "split_pay_is_canceled_response", "");
        populateDetails();
        setupListeners();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        this.binding = null;
    }

    private void setupListeners() {
        this.binding.navHeader.navBackButton.setOnClickListener(this::closeScreen);
    }

    private void closeScreen(final View view) {
        finish();
    }

    private void onViewBillClicked(String imageUrl, final View view) {
        showBillImage(imageUrl);
    }

    /**
     * Builds a new layout manager and a new adapter on each call, so a repaint after a cancel
     * replaces the adapter rather than updating it.
     */
    private void setupRecycler() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mLayoutManager.setStackFromEnd(false);
        recyclerView.setLayoutManager(mLayoutManager);
        adapter = new InvoiceAdapter(this, this, true, this);
        adapter.setLayoutManager(mLayoutManager);
        adapter.addLoadMoreListener(recyclerView);
        recyclerView.smoothScrollToPosition(0);
        recyclerView.setVerticalScrollBarEnabled(false);
        recyclerView.setHorizontalScrollBarEnabled(false);
        recyclerView.setAdapter(adapter);
        adapter.setInvoices(recipients);
    }

    /**
     * Reads detail.response.splitPayRequestDetail and customerSplitPayRequestDetails without null
     * checks, so both must be present. Empty fields leave their views as they were, which matters
     * when onResume repaints.
     */
    private void populateDetails() {
        this.binding.navHeader.titleText.setText(getString(R.string.split_pay_status_title));
        this.binding.navHeader.navMenuRightButton.setVisibility(View.GONE);

        recyclerView = binding.recyclerViewHistory;

        recipients.clear();
        binding.btnViewMore.setVisibility(View.GONE);

        if (!TextUtils.isEmpty(detail.response.splitPayRequestDetail.reference)) {
            binding.spBanner.tvTitle.setText(detail.response.splitPayRequestDetail.reference);
        }

        if (!TextUtils.isEmpty(detail.response.splitPayRequestDetail.grossAmount)) {
            binding.spBanner.tvAmount.setText(detail.response.splitPayRequestDetail.grossAmount);
            // grossAmount must parse as a double or NumberFormatException is thrown. The formatted
            // text, for example "LKR " followed by AppUtils' formatting of 1500, takes the place
            // of the raw text set on the line above.
            String displayAmount = "LKR " + AppUtils.formatAmount(Double.parseDouble(detail.response.splitPayRequestDetail.grossAmount), 2, true);
            binding.spBanner.tvAmount.setText(displayAmount);
        }

        if (!TextUtils.isEmpty(detail.response.splitPayRequestDetail.senderContributedAmount)) {
            String displayAmount = "LKR " + AppUtils.formatAmount(Double.parseDouble(detail.response.splitPayRequestDetail.senderContributedAmount), 2, true);
            binding.tvAmountt.setText(displayAmount);
            binding.tvAmountt.setVisibility(View.VISIBLE);
        }

        // The recycler is set up only when there is at least one recipient.
        if (detail.response.customerSplitPayRequestDetails.size() > 0) {
            recipients.addAll(detail.response.customerSplitPayRequestDetails);
            setupRecycler();
        }

        // The button hidden above is shown again only when an image name exists; the URL is built
        // from that name and the request uuid.
        if (!TextUtils.isEmpty(detail.response.splitPayRequestDetail.documentImageName)) {
            String imageUrl = AppUtils.getSplitPayBillImageUrl(detail.response.splitPayRequestDetail.documentImageName, detail.response.splitPayRequestDetail.uuid);
            binding.btnViewMore.setOnClickListener((v) -> {
                onViewBillClicked(imageUrl, v);
            });
            binding.btnViewMore.setVisibility(View.VISIBLE);
        }

        // The include-me section is shown unless the flag is "N"
        if (!TextUtils.isEmpty(detail.response.splitPayRequestDetail.includedSender)) {
            if (YesNoFlag.N.name().equalsIgnoreCase(detail.response.splitPayRequestDetail.includedSender)) {
                binding.llIncludeMeContainer.setVisibility(View.GONE);
                binding.tvIncludeMeInfo.setVisibility(View.GONE);
            } else {
                binding.llIncludeMeContainer.setVisibility(View.VISIBLE);
                binding.tvIncludeMeInfo.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
        super.onPointerCaptureChanged(hasCapture);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reload the details when the request was canceled on another screen
        if (!TextUtils.isEmpty(AppUtils.getStringPref(this, "split_pay_is_canceled"))) {
            String isCanceled = AppUtils.getStringPref(this, "split_pay_is_canceled");
            YesNoFlag yesFlag = YesNoFlag.Y;
            if (yesFlag.name().equalsIgnoreCase(isCanceled)) {
                // Tells SplitPayMainActivity through its refresh preference to rebuild its tabs,
                // then repaints from the stored JSON and resets both cancel preferences so this
                // runs only once.
                AppUtils.savePrefString(this, "split_pay_main_refresh_needed", yesFlag.name());
                String canceledResponse = AppUtils.getStringPref(this, "split_pay_is_canceled_response");
                detail = new Gson().fromJson(canceledResponse, SplitPayRequestDetailResponse.class);
                populateDetails();
                AppUtils.savePrefString(this, "split_pay_is_canceled", YesNoFlag.N.name());
                AppUtils.savePrefString(this, "split_pay_is_canceled_response", "");
            }
        }
    }

    /**
     * Shows the bill at imageUrl in a dialog; its callback takes no action on the value it
     * returns.
     */
    private void showBillImage(String imageUrl) {
        DialogFactory.showSplitBillStep2Dialog(this, imageUrl,
                new IntBooleanListener() {
                    @Override
                    public void onValueChanged(final int value, final boolean isPositive) {
                    }
                });
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void onSplitPayInitiated(final SplitPayResponse data) {
    }

    @Override
    public void onSplitPayCancelled(final SplitPayRequestDetailResponse result) {
    }

    @Override
    public void onFriendSplitPayDetail(final CustomerSplitPayDetailResponse result) {
    }

    @Override
    public void onSplitPayLimits(SplitPaySettingsResponse results) {

    }

    @Override
    public void onSplitPayRecordRemoved(GenericResponse results, int flag) {

    }

    @Override
    public void onSplitPayList(final SplitPayListResponse resData1, String status) {
    }

    @Override
    public void onSplitPayDetail(SplitPayRequestDetailResponse result) {
    }

    @Override
    public ArrayList<ContributorDetails> getItems() {
        return null;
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
    public String getKey() {
        return null;
    }

    @Override
    public void onLoadMore() {
    }

    @Override
    public void stopRefreshing() {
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
    public void onInvoiceClicked(Object Invoice) {
        // Null clicks are ignored. Otherwise the object must be a CustomerSplitPayRequestDetail or
        // the cast throws, and it is sent as JSON under "split_pay_rfriend_status".
        if (Invoice != null) {
            CustomerSplitPayRequestDetail dto = (CustomerSplitPayRequestDetail) Invoice;
            Intent i = new Intent(SplitPayRequestDetailActivity.this, SplitPayFriendStatusActivity.class);
            Gson gson = new Gson();
            String payloadString = gson.toJson(dto, CustomerSplitPayRequestDetail.class);
            i.putExtra("split_pay_rfriend_status", payloadString);
            startActivity(i);
        }
    }
}
