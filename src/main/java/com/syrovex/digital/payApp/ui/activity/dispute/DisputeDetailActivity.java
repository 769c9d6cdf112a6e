/*
 * Shows one dispute read-only, built from JSON passed in the launching intent. A
 * DisputeDetailResponse under "inten_dispute_detail_obj" takes priority. A plain DisputeDetail
 * under "inten_cus_dispute_detail_obj" is used otherwise. loadDetails first blanks every field and
 * hides every status label, then fillDetails writes only the values that are present. When
 * feedback exists, "view response" opens FeedBackActivity with the same dispute source.
 */
package com.syrovex.digital.payApp.ui.activity.dispute;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import com.google.gson.Gson;
import com.syrovex.digital.payApp.R;
import com.syrovex.digital.payApp.api.dispute.DisputeDetail;
import com.syrovex.digital.payApp.api.dispute.DisputeDetailEnvelope.DisputeDetailResponse;
import com.syrovex.digital.payApp.dto.transaction.TransactionDetail;
import com.syrovex.digital.payApp.binding.DisputeDetailBinding;
import com.syrovex.digital.payApp.ui.activity.BaseActivity;
import com.syrovex.digital.payApp.util.AppUtils;
import com.syrovex.digital.payApp.util.DateFormatter;
import com.syrovex.digital.payApp.util.SensitiveParams;
import com.syrovex.digital.payApp.util.TicketStatus;

public class DisputeDetailActivity extends BaseActivity implements SensitiveParams {

    private DisputeDetailBinding binding;

    /**
     * Parsed from "inten_cus_dispute_detail_obj"; used only when disputeDetail has no request DTO.
     */
    private DisputeDetail customerDispute;
    /**
     * Parsed from "inten_dispute_detail_obj"; its customerDisputeRequestDto is shown in preference
     * to customerDispute.
     */
    private DisputeDetailResponse disputeDetail;

    private void closeScreen() {
        this.finish();
    }

    private void onFeedbackClick(View view) {
        openFeedback();
    }

    private void onBackClick(View view) {
        closeScreen();
    }

    /**
     * Every text is cleared and every status view hidden first, so a field missing from the data
     * stays blank. If neither source parsed, the screen stays empty apart from the header.
     */
    private void loadDetails() {
        this.binding.includedSection.navMenuRightButton.setVisibility(View.GONE);
        this.binding.includedSection.navBackButton.setOnClickListener(this::onBackClick);
        this.binding.includedSection.titleText.setText(getString(R.string.dispute_details));
        this.binding.merchantNameText.setText("");
        this.binding.successText.setText("");
        this.binding.amountText.setText("");
        this.binding.disputeCategoryText.setText("");
        this.binding.remarkText.setText("");
        this.binding.createdDateText.setText("");
        this.binding.txnReferenceText.setText("");
        this.binding.statusPendingText.setVisibility(View.GONE);
        this.binding.statusClosedText.setVisibility(View.GONE);
        this.binding.viewResponseText.setVisibility(View.GONE);
        this.binding.waitingForResponseText.setVisibility(View.GONE);

        if (this.disputeDetail != null && this.disputeDetail.customerDisputeRequestDto != null) {
            this.fillDetails(this.disputeDetail.customerDisputeRequestDto);
        } else if (this.customerDispute != null) {
            this.fillDetails(this.customerDispute);
        }
    }

    /**
     * Each value is written only when it is non-empty, leaving the blanks set by loadDetails in
     * place otherwise.
     */
    private void fillDetails(DisputeDetail data) {
        if (!TextUtils.isEmpty(data.merchantName)) {
            this.binding.merchantNameText.setText(data.merchantName);
        }

        if (!TextUtils.isEmpty(data.amount)) {
            // Expects amount to be numeric text; Double.parseDouble throws NumberFormatException
            // otherwise. The value is formatted to 2 decimals and placed into the txn_rs string.
            String amount = AppUtils.formatAmount(Double.parseDouble(data.amount), 2, true);
            String displayText = String.format(getString(R.string.txn_rs), amount);
            this.binding.amountText.setText(displayText);
        }

        if (data.initTypeDisputeCategory != null && !TextUtils.isEmpty(data.initTypeDisputeCategory.description)) {
            this.binding.disputeCategoryText.setText(data.initTypeDisputeCategory.description);
        }

        if (!TextUtils.isEmpty(data.remark)) {
            this.binding.remarkText.setText(data.remark);
        }

        if (!TextUtils.isEmpty(data.createdDatetime)) {
            String displayText = DateFormatter.toDayMonthTime(data.createdDatetime);
            this.binding.createdDateText.setText(displayText);
        }

        if (!TextUtils.isEmpty(data.transactionReference)) {
            this.binding.txnReferenceText.setText(data.transactionReference);
        }

        if (data.status != null) {
            // Compares the enum name with the server status name, ignoring case, so "PENDING" and
            // "pending" both match. A status other than pending or closed shows neither label.
            if (TicketStatus.pending.name().toUpperCase().equalsIgnoreCase(data.status.name)) {
                this.binding.statusPendingText.setVisibility(View.VISIBLE);
            } else if (TicketStatus.closed.name().toUpperCase().equalsIgnoreCase(data.status.name)) {
                this.binding.statusClosedText.setVisibility(View.VISIBLE);
            }
        }

        // Responses count as present if the count field is above 0 or the list itself is
        // non-empty. Otherwise the waiting label shows instead of the link.
        if (data.disputeFeedbackListSize > 0) {
            this.binding.viewResponseText.setVisibility(View.VISIBLE);
        } else if (data.disputeFeedbackList != null && data.disputeFeedbackList.size() > 0) {
            this.binding.viewResponseText.setVisibility(View.VISIBLE);
        } else {
            this.binding.waitingForResponseText.setVisibility(View.VISIBLE);
        }

        this.binding.viewResponseText.setOnClickListener(this::onFeedbackClick);

        // Picasso loads the logo asynchronously and falls back to ic_merchant_default on error.
        String merchantLogoUrl = AppUtils.getStaticImageUrl(data.merchantLogo);
        RequestCreator request = Picasso.with(this).load(merchantLogoUrl);
        request.error(R.drawable.ic_merchant_default);
        request.into(this.binding.userImage);

        if (data.transactionStatus != null && !TextUtils.isEmpty(data.transactionStatus.description)) {
            this.binding.successText.setText(data.transactionStatus.description);
        }
    }

    /**
     * Passes on the same source this screen was opened with. The original detail JSON is forwarded
     * unchanged, or else customerDispute is serialised again, under the key that FeedBackActivity
     * reads for each.
     */
    private void openFeedback() {
        Intent intent = new Intent(this, FeedBackActivity.class);

        if (this.disputeDetail != null) {
            String disputeDetailString = getIntent().getStringExtra("inten_dispute_detail_obj");
            intent.putExtra("inten_dispute_detail_obj", disputeDetailString);
        } else {
            intent.putExtra("inten_cus_dispute_detail_obj", new Gson().toJson(this.customerDispute));
        }

        startActivityForResult(intent, 311);
    }

    @Override
    public void onBackPressed() {
        this.closeScreen();
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DisputeDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Each extra is optional; empty or missing strings leave the matching field null.
        String dispute_detail = getIntent().getStringExtra("inten_dispute_detail_obj");
        if (!TextUtils.isEmpty(dispute_detail)) {
            this.disputeDetail = new Gson().fromJson(dispute_detail, DisputeDetailResponse.class);
        }

        String merchantOrPayeeJson = getIntent().getStringExtra("int_customer_payee_txn");
        if (!TextUtils.isEmpty(merchantOrPayeeJson)) {
            TransactionDetail transactionDetail = new Gson().fromJson(merchantOrPayeeJson, TransactionDetail.class);
        }

        String customerDispJson = getIntent().getStringExtra("inten_cus_dispute_detail_obj");
        if (!TextUtils.isEmpty(customerDispJson)) {
            this.customerDispute = new Gson().fromJson(customerDispJson, DisputeDetail.class);
        }

        String isNew = getIntent().getStringExtra("inten_is_a_new_dispute_request");

        this.loadDetails();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the view binding once the activity is destroyed.
        binding = null;
    }
}
