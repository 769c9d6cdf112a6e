/*
 * Shows reload packages for a payee type and returns the one the user picks. onCreate reads the
 * payee type id and package type from the launch extras, hides the content and asks HistoryRequest
 * to fetch packages. showReloadPackages, the FilterView callback for that response, fills
 * billerPackages on success, then runs setupHeader and setupRecyclerView to reveal and bind the
 * list. Other outcomes show an alert or the session-timeout screen. onUpdated receives the chosen
 * package, and returnSelectedPackage sends it back as JSON with RESULT_OK.
 */
package com.syrovex.digital.payApp.ui.activity.billerReload;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.syrovex.digital.payApp.R;
import com.syrovex.digital.payApp.binding.BillerPackageListBinding;
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.common.framework.ViewEventListener;
import com.syrovex.digital.payApp.api.BaseResponse;
import com.syrovex.digital.payApp.api.ErrorResponse;
import com.syrovex.digital.payApp.billerpayee.BillDetailListResponse;
import com.syrovex.digital.payApp.billerpayee.BillerDetailResponse;
import com.syrovex.digital.payApp.billerpayee.BillerPackage;
import com.syrovex.digital.payApp.billerpayee.BillerPackageListResponse;
import com.syrovex.digital.payApp.billerpayee.PayeeTypeListResponse;
import com.syrovex.digital.payApp.app.listener.FilterView;
import com.syrovex.digital.payApp.request.HistoryRequest;
import com.syrovex.digital.payApp.ui.activity.BaseActivity;
import com.syrovex.digital.payApp.ui.adapter.HistoryListAdapter;
import com.syrovex.digital.payApp.util.AppUtils;
import com.syrovex.digital.payApp.util.BundleType;

import java.util.ArrayList;
import java.util.List;

public class BillerReloadStep3Activity extends BaseActivity implements FilterView, ViewEventListener {
    private final String logTag = this.getClass().getSimpleName() + ": ";

    private BillerPackageListBinding binding;
    private RecyclerView recyclerView;
    private HistoryListAdapter historyListAdapter;
    private HistoryRequest historyRequest;
    private String payeeTypeId;
    private String packageType;
    /**
     * Created before the fetch, so that showReloadPackages can clear and refill this same list.
     */
    private List<BillerPackage> billerPackages;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = BillerPackageListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        historyRequest = new HistoryRequest(this, logTag);
        binding.contentLayout.setVisibility(View.GONE);
        final Intent intent = getIntent();
        // Without extras, both fields stay null and the fetch is made with null arguments;
        // setupHeader then uses the voice texts.
        if (intent.getExtras() != null)
        {
            payeeTypeId = intent.getExtras().getString("inten_br_payee_type_id");
            packageType = intent.getExtras().getString("inten_br_packege_type");
        }
        billerPackages = new ArrayList<>();
        // The content stays hidden until showReloadPackages calls setupHeader.
        historyRequest.fetchReloadPackages(payeeTypeId,packageType);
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
    protected void onResume() {
        super.onResume();
    }

    private void closeScreen() {
        finish();
    }

    private void setupClickListeners() {
        binding.navHeader.navBackButton.setOnClickListener(this::onBtnBackClick);
        binding.navHeader.navAumHomeButton.setOnClickListener(this::onBtnHomeClick);
        binding.navHeader.navCloseButton.setOnClickListener(this::onBtnCloseClick);
        binding.tvPackages.setOnClickListener(this::onTvPackagesClick);
    }

    private void onBtnBackClick(final View v) {
        closeScreen();
    }

    private void onBtnHomeClick(final View v) {
        closeScreen();
    }

    private void onBtnCloseClick(final View v) {
        closeScreen();
    }

    private void onTvPackagesClick(final View v) {
        closeScreen();
    }

    /**
     * Uses recyclerView, which setupHeader assigns, so it must run after setupHeader; called
     * first, it throws a NullPointerException.
     */
    private void setupRecyclerView() {
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        layoutManager.setStackFromEnd(false);
        recyclerView.setLayoutManager(layoutManager);
        historyListAdapter = new HistoryListAdapter(this, this, true);
        historyListAdapter.setLayoutManager(layoutManager);
        historyListAdapter.attachScrollListener(recyclerView);
        recyclerView.smoothScrollToPosition(0);
        recyclerView.setVerticalScrollBarEnabled(false);
        recyclerView.setHorizontalScrollBarEnabled(false);
        recyclerView.setItemViewCacheSize(1000);
        recyclerView.setAdapter(historyListAdapter);
        historyListAdapter.replaceItems(billerPackages);
    }

    /**
     * Any packageType other than DATA, compared case-insensitively, gets the voice title and
     * subtitle; this includes null.
     */
    private void setupHeader() {
        binding.contentLayout.setVisibility(View.VISIBLE);
        if (BundleType.DATA.name().equalsIgnoreCase(packageType))
        {
            binding.navHeader.titleText.setText(getString(R.string.biller_reload_plans_data));
            binding.tvContactsTitle.setText(getString(R.string.biller_reload_plans_data_title));
        }
        else{
            binding.navHeader.titleText.setText(getString(R.string.biller_reload_plans_voice));
            binding.tvContactsTitle.setText(getString(R.string.biller_reload_plans_voice_title));
        }
        binding.navHeader.navCloseButton.setVisibility(View.GONE);
        recyclerView = binding.recyclerViewData;
        setupClickListeners();
    }


    /**
     * Returns the package as JSON under "inten_bt_selected_pack". Back, home, close and the
     * packages label instead finish without a result, giving the caller RESULT_CANCELED.
     */
    public void returnSelectedPackage(final BillerPackage billerPackage) {
        final Gson gson = new Gson();
        final Intent intent = new Intent();
        intent.putExtra("inten_bt_selected_pack", gson.toJson(billerPackage, BillerPackage.class));
        setResult(Activity.RESULT_OK, intent);
        finish();
    }


    @Override
    public void showReloadRegexList(PayeeTypeListResponse response) {

    }

    @Override
    public void showReloadPackages(BillerPackageListResponse response) {
        // Runs first, so any open dialog closes before a result or alert appears.
        dismissDialog();
        try {
            final BaseResponse baseResponse = response.response;
            final String status = baseResponse.status;
            final String message = baseResponse.message;
            final String responseCode = baseResponse.responseCode;

            final ErrorResponse errorResponse = baseResponse.errorResponse;
            // "00" is the success code. With it, a null list does nothing and leaves the content
            // hidden. An empty list shows the header with the title and package label hidden, plus
            // an alert. A non-empty list replaces billerPackages and builds the list.
            if ("00".equalsIgnoreCase(responseCode)) {
                List<BillerPackage> billerPackageList = response.response.billerPackageDtoList;
                if (billerPackageList != null) {
                    if (billerPackageList.size() > 0) {
                        billerPackages.clear();
                        billerPackages.addAll(response.response.billerPackageDtoList);
                        setupHeader();
                        setupRecyclerView();
                    } else {
                        setupHeader();
                        binding.tvContactsTitle.setVisibility(View.INVISIBLE);
                        binding.tvPackages.setVisibility(View.INVISIBLE);
                        showDialog(getString(R.string.alert), "No available packeges to show");
                    }
                }
            } else if (AppUtils.isLoginErrorCode(responseCode) ) {
                AppUtils.openSessionTimeOutScreen(this, null);
            }
            else {
                showDialog(getString(R.string.alert), message);
            }
        } catch (Exception e) {
            Logger.log("I", "Error " + e);
            showDialog(getString(R.string.alert), getString(R.string.alert_error_un_known));
        }
    }

    @Override
    public void showReloadBillerDetail(BillerDetailResponse response) {

    }

    @Override
    public void showMyReloadBillers(BillDetailListResponse response) {

    }

    @Override
    public void showMoreMyReloadBillers(BillDetailListResponse response) {

    }

    @Override
    public void onTouchAction(View view, MotionEvent event, String listItemType) {

    }

    @Override
    public void onCancelled() {

    }

    @Override
    public void onUpdated(Object object, String listItemType) {
        // The cast expects a BillerPackage; any other type throws a ClassCastException, a null is
        // ignored, and listItemType is not used.
        BillerPackage billerPackage = (BillerPackage) object;
        if (billerPackage != null) {
            Logger.log("I", "ReloadBiller Url " +billerPackage.link);
            returnSelectedPackage(billerPackage);
        }
    }

    @Override
    public void onRemoved(Object object) {

    }

    @Override
    public void onSelected(Object object) {

    }
}
