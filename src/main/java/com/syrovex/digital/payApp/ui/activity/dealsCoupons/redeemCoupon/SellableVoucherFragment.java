/*
 * Shows a paged list of discount vouchers for a date range and returns the voucher the user picks
 * to the host activity. onCreateView builds the list, resets paging and asks VoucherListRequest
 * for the first page. Scrolling calls onLoadMore, which adds a null placeholder row and advances a
 * ten-item window held in static fields, so every instance shares that window. Results arrive in
 * showVoucherList, which appends the page, or on failure steps the window back and removes the
 * placeholder.
 */
package com.syrovex.digital.payApp.ui.activity.dealsCoupons.redeemCoupon;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syrovex.digital.payApp.R;
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.api.ErrorResponse;
import com.syrovex.digital.payApp.voucher.model.CustomerDiscountVoucher;
import com.syrovex.digital.payApp.voucher.model.VoucherListResponse;
import com.syrovex.digital.payApp.app.listener.StepView;
import com.syrovex.digital.payApp.request.VoucherListRequest;
import com.syrovex.digital.payApp.ui.activity.BaseFragment;
import com.syrovex.digital.payApp.ui.adapter.VoucherListAdapter;
import com.syrovex.digital.payApp.util.AppUtils;
import com.syrovex.digital.payApp.util.SensitiveParams;

import java.util.ArrayList;

public class SellableVoucherFragment extends BaseFragment implements SensitiveParams, StepView, VoucherListAdapter.VoucherListCallback {
    /**
     * These fields are static, so the window outlives the fragment and is shared by all instances;
     * only pageEnd has an initializer, and pageStart defaults to 0.
     */
    private static int pageStart, pageEnd = 10;
    private final String logTag = SellableVoucherFragment.class.getSimpleName() + ": SellableVoucherFragment";
    /**
     * Size of the last page received; a value of 0 stops onLoadMore from requesting further pages.
     */
    private int lastPageSize = 0;

    private VoucherListAdapter voucherAdapter;
    private RecyclerView voucherList;
    /**
     * Backing list shared with the adapter; a trailing null marks the loading row.
     */
    private ArrayList<CustomerDiscountVoucher> vouchers;
    private VoucherListRequest voucherLoader;

    public SellableVoucherFragment() {
    }

    public SellableVoucherFragment(String startDate, String endDate) {
        Bundle args = new Bundle();
        args.putString("startDate", startDate);
        args.putString("endDate", endDate);
        setArguments(args);
    }

    /**
     * Removes the trailing entry, expected to be the null placeholder, and calls setLoaded on the
     * adapter after the removal.
     */
    private void stopLoadingMore() {
        if (vouchers.size() > 0) {
            vouchers.remove(vouchers.size() - 1);
        }
        voucherAdapter.notifyItemRemoved(vouchers.size());
        voucherAdapter.notifyDataSetChanged();
        voucherAdapter.setLoaded();

        Logger.log("I", "STOPPED_LOADING_MORE");
    }

    private void resetPaging() {
        Logger.log("I", "RESET PAGING");
        pageStart = 0;
        pageEnd = 10;
        Logger.log("I", "PAGE_START: " + pageStart);
        Logger.log("I", "PAGE_END: " + pageEnd);
    }

    /**
     * The fragment passes itself to VoucherListRequest; these overrides expose the token, the
     * device id, the date range from the arguments and the current window.
     */
    @Override
    public String getAuthToken() {
        return AppUtils.getJwtToken(requireContext());
    }
    @Override
    public String getAppDeviceId() {
        return AppUtils.getRegCustomerId(requireContext());
    }
    @Override
    public String getEndDate() {
        return requireArguments().getString("endDate");
    }
    @Override
    public String getStartDate() {
        return requireArguments().getString("startDate");
    }
    @Override
    public int getPageStart() {
        return pageStart;
    }
    @Override
    public int getPageEnd() {
        return pageEnd;
    }

    private void setupRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(),
                LinearLayoutManager.VERTICAL, false);
        linearLayoutManager.setStackFromEnd(false);

        voucherList.setLayoutManager(linearLayoutManager);
        voucherAdapter = new VoucherListAdapter(getActivity(), vouchers);
        voucherAdapter.setLayoutManager(linearLayoutManager);
        voucherAdapter.attachLoadMoreScroll(voucherList);
        voucherAdapter.setListener(this);
        voucherList.scrollToPosition(0);
        voucherList.setVerticalScrollBarEnabled(false);
        voucherList.setHorizontalScrollBarEnabled(false);
        voucherList.setAdapter(voucherAdapter);
    }

    /**
     * For a non-empty page the placeholder is swapped for the new items; on the first load the
     * list is empty, so nothing is removed. An empty or missing page sets lastPageSize to 0, which
     * ends further paging.
     */
    private void appendVouchers(VoucherListResponse.VoucherListResult newVouchers) {
        if (newVouchers != null && newVouchers.customerDiscountVoucherList != null && newVouchers.customerDiscountVoucherList.size() > 0) {
            ArrayList<CustomerDiscountVoucher> customerDiscountVouchers = newVouchers.customerDiscountVoucherList;
            lastPageSize = customerDiscountVouchers.size();
            // drop the loading placeholder before appending
            if (vouchers.size() > 0) {
                vouchers.remove(vouchers.size() - 1);
                voucherAdapter.notifyItemRemoved(vouchers.size());
            }
            vouchers.addAll(customerDiscountVouchers);
            voucherAdapter.notifyDataSetChanged();
            voucherAdapter.setLoaded();
        } else {
            lastPageSize = 0;
            stopLoadingMore();
        }
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pay_by_vouchers, container, false);
        voucherLoader = new VoucherListRequest(this,
                logTag);
        voucherList = view.findViewById(R.id.rv_all_vouchers);

        vouchers = new ArrayList<>();

        setupRecyclerView();
        // The window must be reset before the first request, because the static fields may still
        // hold values left by an earlier instance.
        resetPaging();
        voucherLoader.requestVoucherList();
        return view;
    }

    private void updatePaging() {
        Logger.log("I", "UPDATE_PAGING");
        // Moves the window forward by ten: 0..10 becomes 10..20.
        pageStart = pageEnd;
        pageEnd = pageStart + 10;
        Logger.log("I", "PAGE_START: " + pageStart);
        Logger.log("I", "PAGE_END: " + pageEnd);
    }

    /**
     * Undoes updatePaging for a page that failed, so the next scroll asks for that page again.
     */
    private void rewindPaging() {
        // With pageStart at 10, the window goes back from 10..20 to 0..10; at pageStart 0 it is
        // left alone.
        if (pageStart > 0) {
            pageEnd = pageStart;
            pageStart = pageEnd - 10;
        }
    }

    @Override
    public void onLoadMore() {
        Logger.log("I", "LOADING_MORE");
        Logger.log("I", "LIST_SIZE: " + lastPageSize);

        // Nothing happens on an empty list, so paging starts only after the first page has
        // arrived.
        if (vouchers.size() > 0) {
            // null entry acts as the loading placeholder
            vouchers.add(null);
            voucherAdapter.notifyItemInserted(vouchers.size() - 1);

            // The placeholder is added before lastPageSize is checked; when the last page was
            // empty, it is removed again at once and no request is made.
            if (lastPageSize > 0) {
                updatePaging();
            }
            if (lastPageSize > 0) {
                voucherLoader.requestVoucherList();
            } else {
                vouchers.remove(vouchers.size() - 1);
                voucherAdapter.notifyItemRemoved(vouchers.size());
            }
        }
    }

    @Override
    public void showVoucherList(VoucherListResponse response) {

        // The progress dialog is dismissed in every case, including a null response, which is
        // otherwise ignored.
        dismissDialog();

        if (response != null) {
            dismissDialog();
            // A missing inner response throws a NullPointerException, which is handled like a
            // failed status: the window rewinds and the placeholder is dropped.
            try {
                String status = response.response.status;
                String message = response.response.message;
                String responseCode = response.response.responseCode;
                ErrorResponse error = response.response.errorResponse;

                if ("success".equalsIgnoreCase(status)) {
                    appendVouchers(response.response);
                } else {
                    rewindPaging();
                    stopLoadingMore();
                }
            } catch (Exception e) {
                Logger.log("I", "Error " + e);
                rewindPaging();
                stopLoadingMore();
            }
        }
    }

    @Override
    public void onVoucherSelected(CustomerDiscountVoucher voucher) {
        ((SelectCouponVoucherActivity) getActivity()).returnVoucherResult(voucher);
    }
}
