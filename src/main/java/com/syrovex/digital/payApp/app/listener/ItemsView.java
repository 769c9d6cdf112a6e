/*
 * Declares split-pay inputs and callbacks over BaseView. Getters give a key, String paging bounds
 * and the contributor list. Callbacks receive initiation, detail, friend detail, limits, list,
 * cancellation and removal results.
 */
package com.syrovex.digital.payApp.app.listener;

import com.syrovex.digital.payApp.api.profile.GenericResponse;
import com.syrovex.digital.payApp.splitpay.ContributorDetails;
import com.syrovex.digital.payApp.splitpay.CustomerSplitPayDetailResponse;
import com.syrovex.digital.payApp.splitpay.SplitPayListResponse;
import com.syrovex.digital.payApp.splitpay.SplitPayRequestDetailResponse;
import com.syrovex.digital.payApp.splitpay.SplitPayResponse;
import com.syrovex.digital.payApp.splitpay.SplitPaySettingsResponse;
import java.util.ArrayList;

public interface ItemsView extends BaseView {

    /**
     * onSplitPayDetail and onSplitPayCancelled both take SplitPayRequestDetailResponse, so only
     * the method name tells them apart.
     */
    void onSplitPayDetail(SplitPayRequestDetailResponse splitPayRequestDetailResponse);

    void onSplitPayLimits(SplitPaySettingsResponse splitPaySettingsResponse);

    /**
     * Removal reports an int position along with the GenericResponse.
     */
    void onSplitPayRecordRemoved(GenericResponse genericResponse, int position);

    String getPageStart();

    String getKey();

    String getPageEnd();

    /**
     * getItems returns the concrete ArrayList of ContributorDetails rather than List, so
     * implementers must produce that class.
     */
    ArrayList<ContributorDetails> getItems();

    void onSplitPayInitiated(SplitPayResponse splitPayResponse);

    /**
     * stopRefreshing is separate from BaseView.refreshData; both must be implemented.
     */
    void stopRefreshing();

    /**
     * onSplitPayList pairs the list response with an extra String value.
     */
    void onSplitPayList(SplitPayListResponse splitPayListResponse, String value);

    void onSplitPayCancelled(SplitPayRequestDetailResponse splitPayRequestDetailResponse);

    void onFriendSplitPayDetail(CustomerSplitPayDetailResponse customerSplitPayDetailResponse);
}
