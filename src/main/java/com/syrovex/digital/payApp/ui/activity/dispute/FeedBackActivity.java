/*
 * Shows the response thread of one dispute and lets the user send a reply. PaymentRequest is
 * created with this activity as its DisputeListener. It reads the dispute id from
 * getEmptyMessageId and returns results through onDisputeDetail and onDisputeReplied. The thread
 * is requested on setup and again after each successful reply. Each result replaces the list
 * contents shown by CustomerListAdapter. The send icon's look follows the input text through
 * updateSendState.
 */
package com.syrovex.digital.payApp.ui.activity.dispute;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.syrovex.digital.payApp.R;
import com.syrovex.digital.payApp.api.dispute.CreateDisputeResponseEnvelope;
import com.syrovex.digital.payApp.api.dispute.DisputeCategoryListEnvelope;
import com.syrovex.digital.payApp.api.dispute.DisputeDetail;
import com.syrovex.digital.payApp.api.dispute.DisputeDetailEnvelope;
import com.syrovex.digital.payApp.api.dispute.DisputeDetailEnvelope.DisputeDetailResponse;
import com.syrovex.digital.payApp.api.dispute.DisputeFeedback;
import com.syrovex.digital.payApp.api.dispute.DisputeListResponseEnvelope;
import com.syrovex.digital.payApp.api.dispute.EmptyResponseEnvelope;
import com.syrovex.digital.payApp.api.dispute.EmptyResponseEnvelope.EmptyResponse;
import com.syrovex.digital.payApp.binding.DisputeStep2Binding;
import com.syrovex.digital.payApp.common.framework.ButtonStyles;
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.app.listener.DisputeListener;
import com.syrovex.digital.payApp.request.PaymentRequest;
import com.syrovex.digital.payApp.ui.activity.BaseActivity;
import com.syrovex.digital.payApp.ui.adapter.CustomerListAdapter;
import com.syrovex.digital.payApp.util.AppUtils;
import com.syrovex.digital.payApp.util.SensitiveParams;

import java.util.ArrayList;
import java.util.List;

public class FeedBackActivity extends BaseActivity implements SensitiveParams, DisputeListener {
    DisputeStep2Binding binding;
    private final String logTag = this.getClass().getSimpleName() + ": ";

    /**
     * Parsed from "inten_dispute_detail_obj"; its request DTO id takes priority in
     * getEmptyMessageId.
     */
    private DisputeDetailResponse disputeResponse;
    /**
     * Parsed from "inten_cus_dispute_detail_obj"; its id is used when disputeResponse has no
     * request DTO.
     */
    private DisputeDetail customerDispute;

    private PaymentRequest feedbackPresenter;

    private LinearLayoutManager layoutManager;
    private CustomerListAdapter commentsAdapter;
    /**
     * The adapter is built over this list, and showResponses refills it in place before notifying.
     */
    private ArrayList<DisputeFeedback> feedbackItems;

    @SuppressLint("NotifyDataSetChanged")
    private void showResponses(DisputeDetailResponse response) {
        if (response != null && response.customerDisputeRequestDto != null
                && response.customerDisputeRequestDto.disputeFeedbackList != null
                && response.customerDisputeRequestDto.disputeFeedbackList.size() > 0) {
            List<DisputeFeedback> feedbackList = response.customerDisputeRequestDto.disputeFeedbackList;
            int size = feedbackList.size();

            this.feedbackItems.clear();
            this.feedbackItems.addAll(feedbackList);
            this.commentsAdapter.notifyDataSetChanged();
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    commentsAdapter.scrollToTop();
                }
            }, 400);
        }
    }

    private String getResponseText() {
        return this.binding.messageInput.getText().toString();
    }

    private void onBackClick(View view) {
        this.finish();
    }

    private void onSendClick(View view) {
        sendFeedback();
    }

    /**
     * Hides the soft keyboard, then sends the raw input text, with no trimming, as the reply.
     */
    private void sendFeedback() {
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        this.feedbackPresenter.replyToDispute(this.getResponseText());
    }

    /**
     * With reverse layout, position 0 is drawn at the bottom edge of the list.
     */
    private void setupRecycler() {
        this.feedbackItems = new ArrayList<>();
        this.layoutManager = new LinearLayoutManager(this);
        this.layoutManager.setReverseLayout(true);
        this.layoutManager.setStackFromEnd(true);
        this.commentsAdapter = new CustomerListAdapter(this, this.feedbackItems,
                this.layoutManager, binding.historyRecycler);
        this.binding.historyRecycler.setLayoutManager(this.layoutManager);
        this.binding.historyRecycler.setVerticalScrollBarEnabled(false);
        this.binding.historyRecycler.setHorizontalScrollBarEnabled(false);
        //create default animator
        this.binding.historyRecycler.setItemAnimator(new DefaultItemAnimator());
        this.binding.historyRecycler.setAdapter(this.commentsAdapter);
    }

    /**
     * The presenter must already exist, because the feedback load is requested here. showResponses
     * depends on feedbackItems and commentsAdapter, which are created by setupRecycler at the end
     * of this method.
     */
    private void setupViews() {
        this.binding.navHeader.navMenuRightButton.setVisibility(View.GONE);
        this.binding.navHeader.navBackButton.setOnClickListener(this::onBackClick);
        this.binding.navHeader.titleText.setText(getString(R.string.response));
        this.binding.activeIcon.setOnClickListener(this::onSendClick);
        this.binding.messageInput.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable editable) {
                updateSendState();
            }

            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }
        });

        // Sets the icon's initial look, since the watcher only fires on later edits.
        this.updateSendState();

        this.feedbackPresenter.loadDisputeFeedbacks(null, null);

        this.setupRecycler();
    }

    /**
     * Clearing the input fires afterTextChanged, which sets the send icon inactive.
     * loadDisputeFeedbacks(null, null) is then called again, as on setup.
     */
    private void onSubmitSuccess(EmptyResponse response) {
        this.binding.messageInput.setText("");
        this.feedbackPresenter.loadDisputeFeedbacks(null, null);
    }

    @Override
    public int getEmptyMessageId() {
        if (this.disputeResponse != null && this.disputeResponse.customerDisputeRequestDto != null) {
            return this.disputeResponse.customerDisputeRequestDto.disputeRequestId;
        } else if (this.customerDispute != null) {
            return this.customerDispute.disputeRequestId;
        } else {
            return -1;
        }
    }

    @Override
    public String getAuthToken() {
        String token = AppUtils.getJwtToken(this);
        return token;
    }

    @Override
    public String getAppDeviceId() {
        String customerId = AppUtils.getRegCustomerId(this);
        return customerId;
    }

    /**
     * Resets the icon to inactive and then turns it active for any text other than "" or a single
     * space. For example, "  " (two spaces) or "ok" is active, and " " is not.
     */
    void updateSendState() {
        final String responseText = this.getResponseText();
        ButtonStyles.setDisputeReplyInactive(this.binding.activeIcon, this);

        if (!"".equalsIgnoreCase(responseText) && !" ".equalsIgnoreCase(responseText) && responseText.length() > 0) {
            ButtonStyles.setDisputeReplyActive(this.binding.activeIcon, this);
        }
    }

    @Override
    public void onDisputeReplied(EmptyResponseEnvelope envelope) {
        // dismiss loader
        this.dismissDialog();

        // analyze response
        try {
            // A null envelope or response throws here and ends in the generic error dialog.
            String responseMessage = envelope.response.message;
            String responseCode = envelope.response.responseCode;

            // Only response code "00" counts as success. Login error codes open the session
            // timeout screen, and any other code shows the server message.
            if ("00".equalsIgnoreCase(responseCode)) {
                this.onSubmitSuccess(envelope.response);
            } else if (AppUtils.isLoginErrorCode(responseCode)) {
                AppUtils.openSessionTimeOutScreen(this, null);
            } else {
                this.showDialog(getString(R.string.alert), responseMessage);
            }
        } catch (Exception e) {
            Logger.log("I", "Error " + e);
            this.showDialog(getString(R.string.alert), getString(R.string.alert_error_un_known));
        }
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DisputeStep2Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        String disputeJson = getIntent().getStringExtra("inten_dispute_detail_obj");
        if (!TextUtils.isEmpty(disputeJson)) {
            this.disputeResponse = new Gson().fromJson(disputeJson, DisputeDetailResponse.class);
        }

        String customerDispJson = getIntent().getStringExtra("inten_cus_dispute_detail_obj");
        if (!TextUtils.isEmpty(customerDispJson)) {
            this.customerDispute = new Gson().fromJson(customerDispJson, DisputeDetail.class);
        }

        // Created before setupViews, which immediately asks it to load the feedback thread.
        this.feedbackPresenter = new PaymentRequest(this, this.logTag);

        this.setupViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        binding = null;
    }

    @Override
    public String getTransactionId() {
        return null;
    }

    @Override
    public String getFilterName() {
        return null;
    }

    @Override
    public String getDisputeCategoryId() {
        return null;
    }

    @Override
    public String getDisputeRequestStatus() {
        return null;
    }

    @Override
    public void onDisputeDetail(DisputeDetailEnvelope envelope) {
        // dismiss loader
        this.dismissDialog();

        // analyze response
        try {
            String responseMessage = envelope.response.message;
            String responseCode = envelope.response.responseCode;

            // On "00" the thread is refreshed from the response; the other codes are handled as in
            // onDisputeReplied.
            if ("00".equalsIgnoreCase(responseCode)) {
                this.showResponses(envelope.response);
            } else if (AppUtils.isLoginErrorCode(responseCode)) {
                AppUtils.openSessionTimeOutScreen(this, null);
            } else {
                this.showDialog(getString(R.string.alert), responseMessage);
            }
        } catch (Exception e) {
            Logger.log("I", "Error " + e);
            this.showDialog(getString(R.string.alert), getString(R.string.alert_error_un_known));
        }
    }

    @Override
    public void onHistoryFetched(DisputeListResponseEnvelope envelope) {}

    @Override
    public void onDisputeCategories(DisputeCategoryListEnvelope envelope) {}

    @Override
    public void onMoreHistoryFetched(DisputeListResponseEnvelope envelope) {}

    @Override
    public void onDisputeCreated(CreateDisputeResponseEnvelope envelope) {}
}
