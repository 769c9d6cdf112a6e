/*
 * Shows a paged list of claimed coupons that can pay for a purchase, and hands the tapped coupon
 * back to the host activity. onCreateView builds the list and adapter, resets the page window and
 * fires the first request through PayableCouponsRequest, which is given this fragment as its
 * ActivityView and can read merchant, amount, outlet and the page window back through the getters.
 * Each reply arrives in showPayableCoupons, which either appends the page via onCouponsLoaded or
 * winds the window back and drops the loading row. When loadMore runs, a null loading row is
 * appended and the next window of 10 is requested, but only while the previous page returned
 * items.
 */
package com.syrovex.digital.payApp.ui.activity.dealsCoupons.redeemCoupon;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syrovex.digital.payApp.R;
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.api.BaseResponse;
import com.syrovex.digital.payApp.api.ErrorResponse;
import com.syrovex.digital.payApp.api.coupon.PayableCoupon;
import com.syrovex.digital.payApp.api.coupon.PayableCouponResponse;
import com.syrovex.digital.payApp.app.listener.ActivityView;
import com.syrovex.digital.payApp.request.PayableCouponsRequest;
import com.syrovex.digital.payApp.ui.activity.BaseFragment;
import com.syrovex.digital.payApp.ui.adapter.CouponAdapter3;
import com.syrovex.digital.payApp.util.AppUtils;
import com.syrovex.digital.payApp.util.SensitiveParams;

import java.util.ArrayList;
import java.util.List;

public class ClaimedCouponFragment extends BaseFragment implements ActivityView, CouponAdapter3.CouponListener, SensitiveParams {

    /**
     * Static, so the page window is shared by every instance of this fragment; resetPaging sets it
     * back to 0..10 in onCreateView before the first request.
     */
    private static int pageEnd = 10;
    private static int pageStart = 0;
    private final String logTag = ClaimedCouponFragment.class.getSimpleName() + ": " + "ClaimedCouponFragment";
    private PayableCouponsRequest couponLoader;
    private RecyclerView couponRecyclerView;
    private CouponAdapter3 couponAdapter;
    private List<PayableCoupon> couponList;
    /**
     * Size of the last page received; 0 after an empty page, which stops loadMore from requesting
     * further pages.
     */
    private int lastPageSize = 0;

    public ClaimedCouponFragment() {
    }

    /**
     * Keeps the values in the arguments Bundle rather than in fields so they outlive the instance
     * when it is recreated through the no-argument constructor; the getters read them with
     * requireArguments.
     */
    public ClaimedCouponFragment(String merchantId, String amount, String outletId) {
        Bundle args = new Bundle();
        args.putString("merchantId", merchantId);
        args.putString("amount", amount);
        args.putString("outletId", outletId);
        setArguments(args);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pay_by_coupons, container, false);

        // couponList must exist before setupRecyclerView because it is handed to the adapter
        // there.
        couponLoader = new PayableCouponsRequest(this, logTag);
        couponRecyclerView = view.findViewById(R.id.rv_all_coupons);
        couponList = new ArrayList<>();

        setupRecyclerView();

        // Reset before the first request because the static window may still hold a later page
        // from an earlier instance.
        resetPaging();

        couponLoader.requestPayableCoupons();

        return view;
    }

    @Override
    public String getAuthToken() {
        return AppUtils.getJwtToken(getContext());
    }

    @Override
    public String getAppDeviceId() {
        return AppUtils.getRegCustomerId(getContext());
    }

    @Override
    public String getOutletId() {
        return requireArguments().getString("outletId");
    }

    /**
     * Requires the fragment to be hosted by SelectCouponVoucherActivity; any other host makes the
     * cast throw ClassCastException. The activity serializes the coupon into its result and
     * finishes.
     */
    @Override
    public void onCouponSelected(PayableCoupon coupon) {
        ((SelectCouponVoucherActivity) getActivity()).returnCouponResult(coupon);
    }

    @Override
    public int getPageStart() {
        return pageStart;
    }

    @Override
    public int getPageEnd() {
        return pageEnd;
    }

    @Override
    public void loadMore() {
        Logger.log("I", "LOADING_MORE");
        Logger.log("I", "LIST_SIZE: " + lastPageSize);

        // Nothing happens before the first page has arrived, so a scroll on an empty list never
        // requests more.
        if (couponList.size() > 0) {
            // A null entry is the loading row at the end of the list; onCouponsLoaded or
            // removeLoadingItem takes it out again.
            couponList.add(null);
            couponAdapter.notifyItemInserted(couponList.size() - 1);

            // Example: after a first page of 10, lastPageSize is 10, so the window moves from
            // 0..10 to 10..20 before the request. After an empty page lastPageSize is 0, the
            // window stays put and the loading row is removed at once.
            if (lastPageSize > 0) advancePaging();

            if (lastPageSize > 0) {
                couponLoader.requestPayableCoupons();
            } else {
                couponList.remove(couponList.size() - 1);
                couponAdapter.notifyItemRemoved(couponList.size());
            }
        }
    }

    @Override
    public String getAmount() {
        return requireArguments().getString("amount");
    }

    private void removeLoadingItem() {
        // On a failed first request the list is still empty, so only the notifications and the
        // flag reset run.
        if (couponList.size() > 0) {
            couponList.remove(couponList.size() - 1);
        }

        couponAdapter.notifyItemRemoved(couponList.size());
        couponAdapter.notifyDataSetChanged();
        // Clears the adapter's loading flag so its scroll handling can call loadMore again.
        couponAdapter.resetLoadingFlag();

        Logger.log("I", "STOPPED_LOADING_MORE");
    }

    private void resetPaging() {
        Logger.log("I", "RESET PAGING");
        pageStart = 0;
        pageEnd = 10;
        Logger.log("I", "PAGE_START: " + pageStart);
        Logger.log("I", "PAGE_END: " + pageEnd);
    }

    private void setupRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        linearLayoutManager.setStackFromEnd(false);
        couponRecyclerView.setLayoutManager(linearLayoutManager);
        couponAdapter = new CouponAdapter3(getActivity(), couponList);
        couponAdapter.setLayoutManager(linearLayoutManager);
        couponAdapter.attachScrollListener(couponRecyclerView);
        couponAdapter.setCouponListener(this);
        couponRecyclerView.scrollToPosition(0);
        couponRecyclerView.setVerticalScrollBarEnabled(false);
        couponRecyclerView.setHorizontalScrollBarEnabled(false);
        couponRecyclerView.setAdapter(couponAdapter);
    }

    /**
     * An empty or missing list sets lastPageSize to 0, which ends paging until the fragment is
     * rebuilt.
     */
    private void onCouponsLoaded(PayableCouponResponse.PayableCouponResult response) {
        if (response == null || response.payableCouponList == null || response.payableCouponList.size() <= 0) {
            lastPageSize = 0;
            removeLoadingItem();
            return;
        }

        List<PayableCoupon> items = response.payableCouponList;

        lastPageSize = items.size();

        // On later pages the last entry is the null loading row added by loadMore; on the first
        // page the list is empty and nothing is removed.
        if (couponList.size() > 0) {
            couponList.remove(couponList.size() - 1);
            couponAdapter.notifyItemRemoved(couponList.size());
        }

        couponList.addAll(items);
        couponAdapter.notifyDataSetChanged();
        couponAdapter.resetLoadingFlag();
    }

    private void advancePaging() {
        Logger.log("I", "UPDATE_PAGING");

        // Each step moves the window by 10: 0..10 becomes 10..20, then 20..30.
        pageStart = pageEnd;
        pageEnd = pageStart + 10;

        Logger.log("I", "PAGE_START: " + pageStart);
        Logger.log("I", "PAGE_END: " + pageEnd);
    }

    /**
     * Undoes advancePaging for a page that failed, so the next scroll asks for that page again.
     */
    private void rewindPaging() {
        // Example: a failed request for 10..20 sets the window back to 0..10, and the next
        // loadMore advances it to 10..20 again. At 0..10 nothing changes, so the window never goes
        // below zero.
        if (pageStart > 0) {
            pageEnd = pageStart;
            pageStart = pageEnd - 10;
        }
    }

    @Override
    public void showPayableCoupons(PayableCouponResponse response) {
        // A null response returns without calling dismissDialog.
        if (response == null) return;

        dismissDialog();

        try {
            BaseResponse baseResponse = response.response;
            String result = baseResponse.status;
            String resultDescription = baseResponse.messageDescription;
            String responseCode = baseResponse.responseCode;
            ErrorResponse error = baseResponse.errorResponse;

            // Only a case-insensitive "success" loads the coupons. Any other result, or any
            // exception such as a null payableCouponResult, winds the page window back and
            // removes the loading row.
            if ("success".equalsIgnoreCase(result)) {
                onCouponsLoaded(response.response);
            } else {
                rewindPaging();
                removeLoadingItem();
            }
        } catch (Exception ex) {
            Logger.log("I", "Error " + ex);
            rewindPaging();
            removeLoadingItem();
        }
    }

    @Override
    public String getMerchantId() {
        return requireArguments().getString("merchantId");
    }
}
