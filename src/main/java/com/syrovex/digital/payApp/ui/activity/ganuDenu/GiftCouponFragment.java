/*
 * Shows the gift tab's sellable discounts as a horizontal merchant strip above a vertical discount
 * list, both seeded from JSON the host passes in the arguments. onAttach keeps the activity
 * context, onCreate parses the arguments into the two lists, and onCreateView builds both
 * recyclers before asking the presenter for the first merchant's discounts. Tapping a merchant
 * fetches its discounts, which showSellableDiscountsForMerchant applies while marking that
 * merchant. Tapping a discount stores its id and fetches details, which showDiscountDetail opens
 * in GanuDenuDetailsActivity under request 311. A 311 result with ac_close closes the host
 * activity with the same result, unless it names ac_ganu_denu_hold_activity.
 */
package com.syrovex.digital.payApp.ui.activity.ganuDenu;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.syrovex.digital.payApp.api.merchant.Merchant;
import com.syrovex.digital.payApp.api.merchant.MerchantDiscount;
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.util.AppUtils;
import com.syrovex.digital.payApp.util.SensitiveParams;
import com.syrovex.digital.payApp.request.MobileNumberPresenter;
import com.syrovex.digital.payApp.app.listener.ListView;
import com.syrovex.digital.payApp.ui.activity.BaseFragment;
import com.syrovex.digital.payApp.ui.adapter.FilterListAdapter;
import com.syrovex.digital.payApp.ui.adapter.PaymentAdapter2;
import com.syrovex.digital.payApp.voucher.model.CustomerInfoResponse;
import com.syrovex.digital.payApp.voucher.model.MerchantDiscountResponse;
import com.syrovex.digital.payApp.voucher.model.MerchantListResponse;
import com.syrovex.digital.payApp.voucher.model.VoucherListResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class GiftCouponFragment extends BaseFragment implements SensitiveParams, ListView, FilterListAdapter.ItemSelectListener, PaymentAdapter2.PaymentClickListener {

    private RecyclerView merchantRecycler;
    private RecyclerView dataRecycler;
    private FilterListAdapter merchantAdapter;
    private PaymentAdapter2 dataAdapter;
    /**
     * These lists back both adapters. Every update clears and refills them, then hands them to the
     * adapters again.
     */
    private ArrayList<MerchantDiscount> merchantDiscounts = new ArrayList<>();
    private ArrayList<Merchant> merchantList = new ArrayList<>();
    private MobileNumberPresenter presenter;
    /**
     * Set in onAttach only when the host is an Activity. It serves as the context for the
     * adapters, AppUtils calls and intents.
     */
    private Context context;
    private MerchantListResponse discountResponse;
    /**
     * Holds the id of the last tapped discount and is returned by getMerchantDiscountId. It is
     * null until the first tap.
     */
    private String selectedMerchantId;
    /**
     * Debounce timestamps taken from SystemClock.elapsedRealtime. lastMerchantClickTime guards
     * discount taps in onItemClick and lastDataClickTime guards merchant taps in onItemSelected,
     * so one tap of each kind within a second still both go through.
     */
    private long lastMerchantClickTime = 0;
    private long lastDataClickTime = 0;

    /**
     * Replaces both lists with a full response and passes them to the adapters. Unlike
     * filterVouchers, it changes no isSelectedOne flag and does not scroll.
     */
    private void applyDiscountResponse(MerchantListResponse response) {
        merchantDiscounts.clear();
        merchantList.clear();
        merchantDiscounts.addAll(response.response.merchantDiscountList);
        merchantList.addAll(response.response.merchantList);
        merchantAdapter.replaceItems(merchantList);
        dataAdapter.setItems(merchantDiscounts);
    }
    /**
     * Called from onCreateView, so onAttach and onCreate must already have set the context and the
     * lists. The recyclers are built before the first fetch so that the adapters exist when its
     * response is applied.
     */
    private void initViews(View view) {
        Logger.log("I", "Init data");
        presenter = new MobileNumberPresenter(this, "GiftCouponFragment : ");
        merchantRecycler = view.findViewById(com.syrovex.digital.payApp.R.id.recycler_view_merchant);
        dataRecycler = view.findViewById(com.syrovex.digital.payApp.R.id.recycler_view_data);
        setupMerchantRecycler();
        setupDataRecycler();
        // The null check always passes because the list is created with the field. An empty
        // merchant list skips the initial fetch and leaves both recyclers empty.
        if (merchantList != null && merchantList.size() > 0) {
            Merchant first = merchantList.get(0);
            presenter.fetchMerchantDiscountList(first.merchantId);
        }
    }
    private void filterVouchers(MerchantListResponse response, String merchantId) {
        merchantDiscounts.clear();
        merchantList.clear();
        // Copies the merchant list so the loop walks a fixed list while the shared lists are being
        // refilled.
        List<Merchant> sourceMerchants = new ArrayList<>(response.response.merchantList);
        List<Merchant> updatedMerchants = new ArrayList<>();
        // Mark the merchant whose vouchers are now shown
        for (int i = 0; i < sourceMerchants.size(); i++) {
            Merchant merchant = sourceMerchants.get(i);
            // Matching ignores case. Exactly one merchant is marked only when ids are unique, and
            // none is marked when nothing matches. A null merchantId throws here, and showSellableDiscountsForMerchant
            // then shows the generic alert.
            merchant.isSelectedOne = merchantId.equalsIgnoreCase(merchant.merchantId);
            updatedMerchants.add(merchant);
        }
        merchantDiscounts.addAll(response.response.merchantDiscountList);
        merchantList.addAll(updatedMerchants);
        merchantAdapter.replaceItems(merchantList);
        dataAdapter.setItems(merchantDiscounts);
        // Scrolls the discount list back to the top so the chosen merchant's first discount is in
        // view.
        dataRecycler.smoothScrollToPosition(0);
    }
    /**
     * Builds the vertical discount list starting at the top. The adapter gets the layout manager
     * and its own scroll listener, and is seeded with the discounts parsed in onCreate.
     */
    private void setupDataRecycler() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        layoutManager.setStackFromEnd(false);
        dataRecycler.setLayoutManager(layoutManager);
        dataAdapter = new PaymentAdapter2(context, this);
        dataAdapter.setLayoutManager(layoutManager);
        dataAdapter.addScrollListener(dataRecycler);
        dataRecycler.scrollToPosition(0);
        dataRecycler.setVerticalScrollBarEnabled(false);
        dataRecycler.setHorizontalScrollBarEnabled(false);
        dataRecycler.setAdapter(dataAdapter);
        dataAdapter.setItems(merchantDiscounts);
    }
    /**
     * Builds the horizontal merchant strip the same way and seeds it with the merchants parsed in
     * onCreate.
     */
    private void setupMerchantRecycler() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
        layoutManager.setStackFromEnd(false);
        merchantRecycler.setLayoutManager(layoutManager);
        merchantAdapter = new FilterListAdapter(context, this);
        merchantAdapter.setLayoutManager(layoutManager);
        merchantAdapter.attachScrollListener(merchantRecycler);
        merchantRecycler.scrollToPosition(0);
        merchantRecycler.setVerticalScrollBarEnabled(false);
        merchantRecycler.setHorizontalScrollBarEnabled(false);
        merchantRecycler.setAdapter(merchantAdapter);
        merchantAdapter.replaceItems(merchantList);
    }
    @Override
    public String getAuthToken() {
        return AppUtils.getJwtToken(context);
    }
    @Override
    public String getAppDeviceId() {
        return AppUtils.getRegCustomerId(context);
    }
    @Override
    public void showSellableDiscountsForMerchant(MerchantListResponse response, String merchantId) {
        // Handles status like showSellableDiscounts, except that success re-marks the chosen merchant and
        // reloads the discount list.
        dismissDialog();
        try {
            String status = response.response.status;
            String message = response.response.message;
            String responseCode = response.response.responseCode;
            if ("success".equalsIgnoreCase(status)) {
                // filterVouchers matches merchantId against each merchant to set its isSelectedOne
                // flag.
                filterVouchers(response, merchantId);
            } else if (AppUtils.isLoginErrorCode(responseCode)){
                AppUtils.openSessionTimeOutScreen(context,null);
            } else {
                showDialog(getString(com.syrovex.digital.payApp.R.string.alert), message);
            }
        } catch (Exception e) {
            showDialog(getString(com.syrovex.digital.payApp.R.string.alert), getString(com.syrovex.digital.payApp.R.string.alert_error_un_known));
        }
    }
    /**
     * Handles the result from GanuDenuDetailsActivity, which showDiscountDetail starts. On
     * ac_close, the host is finished with the same three extras unless the child named
     * ac_ganu_denu_hold_activity, in which case this tab stays open. Objects.requireNonNull throws
     * when the fragment is no longer attached.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 311 && resultCode == Activity.RESULT_OK && data != null) {
            Logger.log("I", "onActivityResult +++++++++ GiftCouponFragment : " );
            Logger.log("I", "requestCode :" + requestCode);
            Logger.log("I", "resultCode  :" + resultCode);
            String statusName = data.getStringExtra("ac_st_name");
            String loadActivity = data.getStringExtra("ac_load_activity");
            boolean showSentList = data.getBooleanExtra("int_show_sent_list", false);
            Logger.log("I", "loadActivity:" + loadActivity);
            Logger.log("I", "statusName  :" + statusName);
            Logger.log("I", "showSentList:" + showSentList);
            if ("ac_close".equalsIgnoreCase(statusName)) {
                if (!"ac_ganu_denu_hold_activity".equalsIgnoreCase(loadActivity)) {
                    Intent result = new Intent();
                    result.putExtra("ac_st_name", "ac_close");
                    result.putExtra("ac_load_activity", loadActivity);
                    result.putExtra("int_show_sent_list", showSentList);
                    Objects.requireNonNull(getActivity()).setResult(Activity.RESULT_OK, result);
                    getActivity().finish();
                }
            }
        }
    }
    @Override
    public void onAttach(Context incomingContext) {
        super.onAttach(incomingContext);
        if (incomingContext instanceof Activity) {
            context = incomingContext;
        }
    }
    /**
     * Uses the same status branches as the host's version, but on success it only refills the
     * lists through applyDiscountResponse.
     */
    @Override
    public void showSellableDiscounts(MerchantListResponse response) {
        dismissDialog();
        try {
            String status = response.response.status;
            String message = response.response.message;
            String responseCode = response.response.responseCode;
            if ("success".equalsIgnoreCase(status)) {
                applyDiscountResponse(response);

            } else if (AppUtils.isLoginErrorCode(responseCode)){
                AppUtils.openSessionTimeOutScreen(context, null);
        } else {
                showDialog(getString(com.syrovex.digital.payApp.R.string.alert), message);
            }
        } catch (Exception e) {
            showDialog(getString(com.syrovex.digital.payApp.R.string.alert), getString(com.syrovex.digital.payApp.R.string.alert_error_un_known));
        }
    }
    /**
     * Parses the host's JSON back into a MerchantListResponse and fills both lists before any view
     * exists, so the recyclers start with data. Without arguments, the lists stay empty.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            merchantDiscounts.clear();
            merchantList.clear();
            String response = getArguments().getString("int_selable_discount_data");
            discountResponse = new Gson().fromJson(response, MerchantListResponse.class);
            merchantDiscounts.addAll(discountResponse.response.merchantDiscountList);
            merchantList.addAll(discountResponse.response.merchantList);
            Logger.log("I", "SELABLE_DISCOUNT    : " + response);
            Logger.log("I", "merchantDiscountList: " + merchantDiscounts.size());
            Logger.log("I", "merchantList        : " + merchantList.size());
        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(com.syrovex.digital.payApp.R.layout.fragment_gift_coupon, container, false);
        initViews(view);
        return view;
    }
    /**
     * Handles a tap on the merchant strip. The entry must be a Merchant, and its id is sent to
     * fetchMerchantDiscountList. For example, taps at 5000 ms and 5600 ms are 600 ms apart, so the
     * second is dropped, while a tap at 6100 ms passes.
     */
    @Override
    public void onItemSelected(Object entry) {
        if (null == entry) return;

        // Ignore repeated taps within one second
        if (SystemClock.elapsedRealtime() - lastDataClickTime < 1000) {
            return;
        }

        lastDataClickTime = SystemClock.elapsedRealtime();
        Merchant selectedMerchant = (Merchant) entry;
        presenter.fetchMerchantDiscountList(selectedMerchant.merchantId);
    }
    /**
     * Null until a discount is tapped in onItemClick.
     */
    @Override
    public String getMerchantDiscountId() {
        return selectedMerchantId;
    }
    @Override
    public void showSameUserError() {

    }
    /**
     * On success, opens the detail screen with the discount detail as JSON,
     * is_voucher_no_available set to YesNoFlag.N and is_voucher_no set to NA. The screen is
     * started under request code 311, which onActivityResult handles.
     */
    @Override
    public void showDiscountDetail(MerchantDiscountResponse response) {
        dismissDialog();
        try {
            String status = response.response.status;
            String message = response.response.message;
            String responseCode = response.response.responseCode;
            if ("success".equalsIgnoreCase(status)) {
                Intent userDetails = new Intent(context, GanuDenuDetailsActivity.class);
                userDetails.putExtra("int_selable_discount_details", new Gson().toJson(response.response.discountDetail));
                userDetails.putExtra("is_voucher_no_available", com.syrovex.digital.payApp.util.YesNoFlag.N.toString());
                userDetails.putExtra("is_voucher_no", "NA");
                startActivityForResult(userDetails, 311);
            } else if (AppUtils.isLoginErrorCode(responseCode)){
                AppUtils.openSessionTimeOutScreen(context,null);
            } else {
                showDialog(getString(com.syrovex.digital.payApp.R.string.alert), message);
            }
        } catch (Exception e) {
            showDialog(getString(com.syrovex.digital.payApp.R.string.alert), getString(com.syrovex.digital.payApp.R.string.alert_error_un_known));
        }
    }
    @Override
    public void onMsisdnChecked(CustomerInfoResponse response) {

    }
    @Override
    public void showVoucherRecords(VoucherListResponse response) {

    }
    /**
     * Handles a tap in the discount list. The argument is the tapped MerchantDiscount rather than
     * a position, and it is cast without a check.
     */
    @Override
    public void onItemClick(Object position) {
        if (position == null) return;

        // Ignore repeated taps within one second
        if ((SystemClock.elapsedRealtime() - lastMerchantClickTime < 1000)) {
            return;
        }

        lastMerchantClickTime = SystemClock.elapsedRealtime();
        MerchantDiscount merchantDiscount = (MerchantDiscount) position;
        // Stored before calling the presenter so getMerchantDiscountId already returns the new id.
        selectedMerchantId = merchantDiscount.merchantDiscountId;
        presenter.fetchDiscountDetails();
    }
}
