/*
 * Lists the customer's received discount vouchers and opens the details of one when it is tapped.
 * onCreateView builds the RecyclerView and VoucherAdapter, then creates a MobileNumberPresenter
 * with this fragment as its ListView and asks it for the received set; the results come back
 * through showVoucherRecords. A tap stores the voucher's merchant discount id and number, then
 * calls fetchDiscountDetails, and showDiscountDetail turns a successful detail response into a
 * GanuDenuDetailsActivity launch. The context field from onAttach is shared by the recycler setup,
 * the token getters and the intents.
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
import com.syrovex.digital.payApp.R;
import com.syrovex.digital.payApp.api.BaseResponse;
import com.syrovex.digital.payApp.voucher.model.CustomerDiscountVoucher;
import com.syrovex.digital.payApp.voucher.model.CustomerInfoResponse;
import com.syrovex.digital.payApp.voucher.model.VoucherListResponse;
import com.syrovex.digital.payApp.voucher.model.MerchantListResponse;
import com.syrovex.digital.payApp.voucher.model.MerchantDiscountResponse;
import com.syrovex.digital.payApp.util.AppUtils;
import com.syrovex.digital.payApp.util.RequestState2;
import com.syrovex.digital.payApp.util.SensitiveParams;
import com.syrovex.digital.payApp.util.YesNoFlag;
import com.syrovex.digital.payApp.request.MobileNumberPresenter;
import com.syrovex.digital.payApp.app.listener.ListView;
import com.syrovex.digital.payApp.ui.activity.BaseFragment;
import com.syrovex.digital.payApp.ui.adapter.VoucherAdapter;

import java.util.ArrayList;

public class ReceivedCouponFragment extends BaseFragment implements SensitiveParams, ListView, VoucherAdapter.VoucherSelectionListener {

    /**
     * Set only in onAttach, and only when the host is an Activity; otherwise it stays null.
     * Android calls onAttach before onCreateView, so it is in place when setupRecycler runs.
     */
    private Context context;

    private RecyclerView recyclerView;
    private VoucherAdapter adapter;

    private MobileNumberPresenter presenter;
    /**
     * Handed to the adapter by reference, and updateCoupons refills this same list. It outlives
     * the view, so a rebuilt view shows the last loaded vouchers at once.
     */
    private ArrayList<CustomerDiscountVoucher> coupons = new ArrayList<>();

    /**
     * Null until the first accepted tap; getMerchantDiscountId returns it.
     */
    private String couponCode;
    private String voucherNo;

    /**
     * Time of the last accepted tap in elapsedRealtime milliseconds, starting at 0.
     */
    private long lastClickTime = 0;

    /**
     * A null voucher list keeps the items already shown, and an empty list clears them. A null
     * response throws, and showVoucherRecords's catch handles it.
     */
    private void updateCoupons(VoucherListResponse response) {
        if (response.response.customerDiscountVoucherList != null) {
            // The list object is refilled rather than replaced, then handed to setItems again.
            coupons.clear();
            coupons.addAll(response.response.customerDiscountVoucherList);
            adapter.setItems(coupons);
        }
    }

    private void initViews(View view) {
        recyclerView = view.findViewById(R.id.recycler_view_data);
        // The adapter must exist before the fetch below, because updateCoupons calls
        // adapter.setItems.
        setupRecycler();

        presenter = new MobileNumberPresenter(this, "SentCouponFragment : ");
        // name() sends the enum constant's own name, "received", as the filter.
        presenter.fetchDiscountFilter(RequestState2.received.name());
    }

    private void setupRecycler() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        // Items fill from the top of the list.
        layoutManager.setStackFromEnd(false);
        recyclerView.setLayoutManager(layoutManager);

        adapter = new VoucherAdapter(context, this);
        adapter.setLayoutManager(layoutManager);
        adapter.attachLoadMoreListener(recyclerView);

        recyclerView.scrollToPosition(0);
        recyclerView.setVerticalScrollBarEnabled(false);
        recyclerView.setHorizontalScrollBarEnabled(false);
        recyclerView.setAdapter(adapter);

        // On first creation coupons is still empty, since the fetch runs after this method
        // returns.
        adapter.setItems(coupons);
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
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Activity) this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sent_coupon, container, false);
        initViews(view);
        return view;
    }

    @Override
    public String getMerchantDiscountId() {
        return couponCode;
    }

    // ListView callbacks
    @Override
    public void showVoucherRecords(VoucherListResponse response) {
        // The dialog is dismissed before parsing, so this happens on every path. The status match
        // ignores case, so "SUCCESS" also updates the list; otherwise a login error code opens the
        // session timeout screen and any other code shows the server's message. A null response or
        // body throws and ends in the generic alert.
        dismissDialog();
        try {
            BaseResponse baseResponse = response.response;
            String status = baseResponse.status;
            String msg = baseResponse.message;
            String code = baseResponse.responseCode;
            if ("success".equalsIgnoreCase(status)) {
                updateCoupons(response);
            } else if (AppUtils.isLoginErrorCode(code)) {
                AppUtils.openSessionTimeOutScreen(context, null);
            } else {
                showDialog(getString(R.string.alert), msg);
            }
        } catch (Exception e) {
            showDialog(getString(R.string.alert), getString(R.string.alert_error_un_known));
        }
    }

    /**
     * ListView callbacks this screen does not act on.
     */
    @Override public void showSellableDiscountsForMerchant(MerchantListResponse r, String s) { /* not used here */ }
    @Override public void onMsisdnChecked(CustomerInfoResponse r) { /* not used here */ }
    @Override public void showSellableDiscounts(MerchantListResponse r) { /* not used here */ }

    @Override
    public void showDiscountDetail(MerchantDiscountResponse response) {
        dismissDialog();
        try {
            BaseResponse baseResponse = response.response;
            String status = baseResponse.status;
            String msg = baseResponse.message;
            String code = baseResponse.responseCode;

            if ("success".equalsIgnoreCase(status)) {
                Intent i = new Intent(context, GanuDenuDetailsActivity.class);
                // The detail object travels as a JSON string made by Gson; the buy button is
                // turned off and voucherNo comes from the last accepted tap.
                i.putExtra("int_selable_discount_details", new Gson().toJson(response.response.discountDetail));
                i.putExtra("int_show_buy_btn", false);
                i.putExtra("is_voucher_no_available", YesNoFlag.Y.toString());
                i.putExtra("is_voucher_no", voucherNo);
                startActivityForResult(i, 311);
            } else {
                if (AppUtils.isLoginErrorCode(code)) {
                    AppUtils.openSessionTimeOutScreen(context, null);
                } else {
                    showDialog(getString(R.string.alert), msg);
                }
            }
        } catch (Exception e) {
            showDialog(getString(R.string.alert), getString(R.string.alert_error_un_known));
        }
    }

    @Override
    public void showSameUserError() {
    }

    @Override
    public void onVoucherSelected(Object item) {
        if (null == item) return;

        // simple debounce
        if (SystemClock.elapsedRealtime() - lastClickTime < 1000) return;
        // Taps within 1000 ms of the last accepted one are dropped, and a dropped tap does not
        // restart the window: accepted at 5000, a tap at 5600 gives 600 and is ignored, one at
        // 6100 gives 1100 and goes through.
        lastClickTime = SystemClock.elapsedRealtime();

        // The cast relies on the adapter passing back the CustomerDiscountVoucher items it got
        // from setItems.
        CustomerDiscountVoucher v = (CustomerDiscountVoucher) item;
        couponCode = v.merchantDiscountId;
        voucherNo  = v.voucherNumber;
        // The selection is stored first so that getMerchantDiscountId and showDiscountDetail read this voucher's
        // values.
        presenter.fetchDiscountDetails();
    }
}
