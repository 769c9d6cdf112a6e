/*
 * Lists split-pay requests, one row per request with name, initial, phone, amount and a status
 * label, and a progress footer for null entries. setInvoices replaces the whole list, and
 * onBindViewHolder routes real rows to bindInvoiceRow. Tapping a row passes its
 * CustomerSplitPayRequestDetail to InvoiceListener.onInvoiceClicked. Scrolling near the end calls
 * onLoadMore once. setLayoutManager must be called before scrolling starts, since the scroll
 * listener reads the layout manager.
 */
package com.syrovex.digital.payApp.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syrovex.digital.payApp.splitpay.CustomerSplitPayRequestDetail;
import com.syrovex.digital.payApp.splitpay.SplitPayStatus;
import com.syrovex.digital.payApp.binding.ProgressLayoutBinding;
import com.syrovex.digital.payApp.binding.RowSplitbillFriendBinding;
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.app.listener.ItemsView;
import com.syrovex.digital.payApp.util.AppUtils;
import com.syrovex.digital.payApp.util.RequestState;
import com.syrovex.digital.payApp.util.SensitiveParams;
import com.syrovex.digital.payApp.h.holder.ProgressViewHolder;
import com.syrovex.digital.payApp.h.holder.StatusViewHolder;

import java.util.ArrayList;
import java.util.List;

public class InvoiceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements SensitiveParams {

    private ArrayList<CustomerSplitPayRequestDetail> invoices;
    /**
     * These keep only the latest inflated bindings; each onCreateViewHolder call replaces them.
     */
    private RowSplitbillFriendBinding invoiceBinding;
    private ProgressLayoutBinding footerBinding;
    private LinearLayoutManager layoutManager;
    private InvoiceListener listener;
    private int lastVisibleItem, firstVisibleItem;
    /**
     * Starts false and becomes true after the first onLoadMore. Nothing in this class sets it
     * back, so later scrolls request no further pages.
     */
    private boolean loadRequested;
    /**
     * Number of rows before the last item at which the next-page request is made.
     */
    private int prefetchThreshold = 5;

    public interface InvoiceListener {
        void onLoadMore();

        void onInvoiceClicked(Object item);
    }

    public InvoiceAdapter(Context context, InvoiceListener listener, boolean autoApprove, ItemsView view) {

        this.listener = listener;
        invoices = new ArrayList<>();
    }

    private void onRowClicked(CustomerSplitPayRequestDetail invoice, View rowView) {

        if (listener != null) {
            listener.onInvoiceClicked(invoice);
        }
    }

    /**
     * Copies the given items into the adapter's own list, so later changes to the caller's list do
     * not show until this is called again.
     */
    public void setInvoices(List<CustomerSplitPayRequestDetail> transactionDetails) {

        invoices.clear();
        invoices.addAll(transactionDetails);
        notifyDataSetChanged();
        Logger.log("I", "------------->>>>");
    }

    public void setLayoutManager(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    public void addLoadMoreListener(RecyclerView recyclerView) {

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // firstVisibleItem receives the total item count here. Example: 30 items with last
                // visible position 25 give 30 <= 25 + 5, so onLoadMore is called; at position 24
                // it is not, as 30 > 29.
                firstVisibleItem = layoutManager.getItemCount();
                lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                // Ask for the next page once, when the end of the list is near
                if (!loadRequested && (firstVisibleItem <= (lastVisibleItem + prefetchThreshold))) {
                    if (listener != null)
                        listener.onLoadMore();
                    loadRequested = true;
                }
            }

        });
    }

    @Override
    public int getItemCount() {

        // Null entries are counted too, since each one stands for a footer row.
        return invoices == null ? 0 : invoices.size();
    }

    @Override
    public int getItemViewType(int position) {

        // A non-null entry uses type 0, the request row; a null entry uses type 1, the footer.
        return invoices.get(position) != null ? 0 : 1;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // Footer rows keep their progress bar hidden whenever they are bound.
        if (holder instanceof StatusViewHolder) {

            bindInvoiceRow((StatusViewHolder) holder, position);

        } else if (holder instanceof ProgressViewHolder) {
            ((ProgressViewHolder) holder).progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Rows are recycled, so the four texts are cleared before this invoice's values go in.
     */
    private void bindInvoiceRow(StatusViewHolder holder, int position) {
        CustomerSplitPayRequestDetail invoice = invoices.get(position);
        holder.nameText.setText("");
        holder.phoneText.setText("");
        holder.amountText.setText("");
        holder.initialText.setText("");

        // A null or empty first name leaves both the name and the initial blank after the reset
        // above.
        if (!TextUtils.isEmpty(invoice.requesteeFirstName)) {
            holder.nameText.setText(invoice.requesteeFirstName);
            if (invoice.requesteeFirstName.length() > 0) {
                String firstChar = String.valueOf(invoice.requesteeFirstName.charAt(0));
                holder.initialText.setText(firstChar);
            }
        }

        // When contributionAmount is not empty it must parse as a double; a non-numeric value
        // makes parseDouble throw out of onBindViewHolder.
        String amountConverted = invoice.contributionAmount;
        if (!TextUtils.isEmpty(amountConverted)) {
            // The amount gets the fixed currency label LKR in front and is formatted with two
            // decimals by AppUtils.formatAmount.
            String amountString = "LKR " + AppUtils.formatAmount(Double.parseDouble(amountConverted), 2, true);
            holder.amountText.setText(amountString);
        }

        String phoneNumber = invoice.requesteePhoneNumber;
        if (!TextUtils.isEmpty(phoneNumber)) {
            holder.phoneText.setText(phoneNumber);
        }

        // All five labels are hidden first, so a recycled row never keeps the label of its
        // previous invoice.
        holder.pendingText.setVisibility(View.GONE);
        holder.moneySentText.setVisibility(View.GONE);
        holder.declinedText.setVisibility(View.GONE);
        holder.expiredText.setVisibility(View.GONE);
        holder.canceledText.setVisibility(View.GONE);

        SplitPayStatus status = invoice.status;
        if (status != null) {

            // status.name is compared to the RequestState names ignoring case. A null status, or a
            // name matching none of the five, leaves every label hidden.
            String newStatus = status.name;
            if (RequestState.PENDING.name().equalsIgnoreCase(newStatus)) {
                holder.pendingText.setVisibility(View.VISIBLE);
            } else if (RequestState.PAID.name().equalsIgnoreCase(newStatus)) {
                holder.moneySentText.setVisibility(View.VISIBLE);
            } else if (RequestState.DECLINED.name().equalsIgnoreCase(newStatus)) {
                holder.declinedText.setVisibility(View.VISIBLE);
            } else if (RequestState.EXPIRED.name().equalsIgnoreCase(newStatus)) {
                holder.expiredText.setVisibility(View.VISIBLE);
            } else if (RequestState.CANCELLED.name().equalsIgnoreCase(newStatus)) {
                holder.canceledText.setVisibility(View.VISIBLE);
            }
        }

        // The lambda captures this invoice, so a tap reports the item most recently bound to this
        // row.
        holder.contentLayout.setOnClickListener(view -> {
            onRowClicked(invoice, view);
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder holder = null;
        // Type 0 is a request row and type 1 the progress footer, matching getItemViewType.
        if (viewType == 0) {
            invoiceBinding = RowSplitbillFriendBinding
                    .inflate(LayoutInflater.from(parent.getContext()), parent, false);
            holder = new StatusViewHolder(invoiceBinding);
        } else if (viewType == 1) {
            footerBinding = ProgressLayoutBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            holder = new ProgressViewHolder(footerBinding);
        }

        return holder;
    }


}
