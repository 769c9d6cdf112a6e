/*
 * Shows the contacts chosen for a split payment, one row each with name, phone, initial, optional
 * photo and an amount field, plus progress rows for null entries. The adapter keeps two lists:
 * items holds every contact, and filteredItems is what the list draws, narrowed by getFilter on
 * name or phone digits. When isinitiate and config.splitMethod are both false, each row's amount
 * field is editable: typed amounts are stored on the Customer, and running totals are written to
 * shared preferences. In the other cases saved amounts are shown as fixed LKR text. The context
 * must be a SplitPayStep3Activity, because focus handling casts to it.
 */
package com.syrovex.digital.payApp.ui.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import com.syrovex.digital.payApp.R;
import com.syrovex.digital.payApp.binding.ProgressLayoutBinding;
import com.syrovex.digital.payApp.binding.SplitContactRowBinding;
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.api.payer.Customer;
import com.syrovex.digital.payApp.splitpay.CreateSplitPayRequest;
import com.syrovex.digital.payApp.app.listener.ItemsView;
import com.syrovex.digital.payApp.ui.activity.maxWallet.splitPay.SplitPayStep3Activity;
import com.syrovex.digital.payApp.util.AppUtils;
import com.syrovex.digital.payApp.util.SensitiveParams;
import com.syrovex.digital.payApp.h.holder.ButtonViewHolder;
import com.syrovex.digital.payApp.h.holder.EditTextHolder;
import com.syrovex.digital.payApp.h.holder.ProgressViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public class SplitPayAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements SensitiveParams, Filterable {

    private final Context context;
    private ArrayList<Customer> items;
    private ArrayList<Customer> filteredItems;
    private LoadMoreListener loadMoreListener;
    private ProgressLayoutBinding footerBinding;
    private SplitContactRowBinding rowBinding;
    /**
     * Shared by all rows' watchers: onTextChanged sets it and afterTextChanged clears it after
     * handling the edit.
     */
    boolean userEditing = false;
    boolean isinitiate = false;
    private int editingPosition;
    private LinearLayoutManager layoutManager;
    /**
     * Set to the holder on each bind and on each edit. clearAmount empties this holder's field,
     * and the field stays null until the first item row is bound.
     */
    private RecyclerView.ViewHolder focusedHolder;
    int visibleItemCount;
    int totalItemCount;
    int firstVisibleItem;
    private boolean loadingMore = false;
    private CreateSplitPayRequest config;
    /**
     * Remembers the watcher attached to each amount field so a rebind can detach it before adding
     * a new one. Without this, recycled fields would collect watchers that write to earlier rows'
     * customers. Weak keys let fields that are no longer referenced drop out.
     */
    private final Map<EditText, TextWatcher> amountWatchers = new WeakHashMap<>();

    private int loadMoreThreshold = 1;


    @Override
    public int getItemViewType(int position) {
        // Reads filteredItems, so positions refer to the filtered list and not to items.
        return filteredItems.get(position) == null ? VIEW_TYPE_LOADING : VIEW_TYPE_ITEM;
    }

    @Override
    public int getItemCount() {
        return filteredItems == null ? 0 : filteredItems.size();
    }

    public interface LoadMoreListener {
    }

    public SplitPayAdapter(Context context, LoadMoreListener loadMoreListener, ItemsView actionListener, CreateSplitPayRequest config, boolean isinitiate) {
        this.context = context;
        this.loadMoreListener = loadMoreListener;
        items = new ArrayList<>();
        filteredItems = new ArrayList<>();
        this.config = config;
        this.isinitiate = isinitiate;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                // The constraint must be non-null, since toString is called on it, and every
                // customer needs a non-null phone1 and firstName. For example, phone1 "+94 77-123
                // 4567" becomes "94771234567", so "7712" matches it, and "ani" matches first name
                // "Anil". An empty constraint returns the items list itself, not a copy.
                String charString = charSequence.toString();
                ArrayList<Customer> result;
                if (charString.isEmpty()) {
                    result = items;
                } else {
                    ArrayList<Customer> filteredList = new ArrayList<>();
                    for (Customer row : items) {
                        String replaceMobile = row.phone1.replaceAll("[^\\d]", "");
                        if (row.firstName.toLowerCase().contains(charSequence.toString().toLowerCase()) || replaceMobile.contains(charSequence.toString().toLowerCase())) {
                            filteredList.add(row);
                        }
                    }
                    result = filteredList;
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = result;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // The result replaces filteredItems and the whole list is redrawn, so bound
                // positions now index into the new list.
                filteredItems = (ArrayList<Customer>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    /**
     * Sums every parseable splitPayAmount across all items, not only the filtered ones, into the
     * remaining-amount preference. The second total skips entries whose text equals enteredAmount:
     * for amounts "100" and "250" with "250" just entered, it saves 350 and 100. Any other row
     * holding the same text is skipped too. A lone "." is ignored, but other non-numeric text
     * makes parseDouble throw.
     */
    private void updateRemainingAmounts(EditTextHolder editTextHolder, int position, String enteredAmount) {
        double remaining = 0;
        double lastTransaction = 0;
        Customer customerObj;
        for (int i = 0; i < items.size(); i++) {
            customerObj = items.get(i);
            if (!TextUtils.isEmpty(customerObj.splitPayAmount) && !".".equalsIgnoreCase(customerObj.splitPayAmount)) {

                remaining += Double.parseDouble(customerObj.splitPayAmount);


                if (!enteredAmount.equalsIgnoreCase(customerObj.splitPayAmount)) {
                    lastTransaction += Double.parseDouble(customerObj.splitPayAmount);
                }
            }
        }


        AppUtils.savePrefString(context, "split_pay_remaining_amt", String.valueOf(remaining));


        AppUtils.savePrefString(context, "split_pay_last_entered_amt", String.valueOf(lastTransaction));

    }

    /**
     * Only losing focus does any work: the field's text, stripped of commas, is reformatted, saved
     * on the customer and stored as split_pay_last_entered_amt. The focus-gained branch only reads
     * remainingAmount from the activity.
     */
    private void onAmountFocusChanged(RecyclerView.ViewHolder holder, Customer customer, View view, boolean focus) {
        if (focus) {
            double initiatedAmount = ((SplitPayStep3Activity) context).remainingAmount;
        } else {
            EditTextHolder editTextHolder = ((EditTextHolder) holder);
            String enteredAmount = AppUtils.removeCommas(editTextHolder.inputField.getText().toString().trim());
            formatAmount(enteredAmount, editTextHolder.inputField);
            customer.splitPayAmount = enteredAmount;
            AppUtils.savePrefString(context, "split_pay_last_entered_amt", enteredAmount);
        }
    }

    private void updateAmountDisplay(String text, EditTextHolder editTextHolder) {
        // Converts 57 dp to pixels for the left padding that leaves room for the currency label
        // when an amount is present; an empty text or "0.0" removes the padding and clears the
        // label.
        int px16 = (int) (57 * context.getResources().getDisplayMetrics().density);
        int right = editTextHolder.inputField.getPaddingRight();
        int top = editTextHolder.inputField.getPaddingTop();
        int bottom = editTextHolder.inputField.getPaddingBottom();
        Logger.log("I", "AMT ;" + text);
        if ("".equalsIgnoreCase(text)) {
            editTextHolder.inputField.setPadding(0, top, right, bottom);
            editTextHolder.currencyView.setText("");
            editTextHolder.inputField.setHint("LKR  0.00");

        } else if ("0.0".equalsIgnoreCase(text)) {
            editTextHolder.inputField.setText("");
            editTextHolder.inputField.setPadding(0, top, right, bottom);
            editTextHolder.currencyView.setText("");
        } else {
            editTextHolder.inputField.setPadding(px16, top, right, bottom);
            editTextHolder.currencyView.setText(context.getString(R.string.lkr));
        }
    }

    /**
     * Only positive values are reformatted, so "0" or "0.00" keeps the text as typed, and a lone
     * "." is skipped so that it is never parsed. setText here fires the row's TextWatcher when one
     * is attached, which stores the formatted text minus commas.
     */
    private void formatAmount(String enteredAmount, EditText holder) {
        if (enteredAmount.length() > 0 && !".".equalsIgnoreCase(enteredAmount)) {
            double d = Double.parseDouble(enteredAmount);
            if (d > 0)
                holder.setText(AppUtils.formatAmount(d, 2, true));
        }
    }

    /**
     * Copies the given contacts into both lists, which resets any filter.
     */
    public void updateItems(List<Customer> items) {
        this.items.clear();
        this.items.addAll(items);
        filteredItems.clear();
        filteredItems.addAll(items);
        notifyDataSetChanged();
        Logger.log("I", "------------->>>>");
    }


    /**
     * Hides the currency label when the text is empty and shows it otherwise; updateAmountDisplay
     * adjusts the padding and hint to match.
     */
    public void updateCurrencyVisibility(CharSequence s, EditTextHolder editTextHolder) {
        if (s.length() == 0) {
            updateAmountDisplay("", editTextHolder);
            editTextHolder.currencyView.setVisibility(View.GONE);
        } else {
            updateAmountDisplay(s.toString(), editTextHolder);
            editTextHolder.currencyView.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Casts focusedHolder, so an item row must have been bound first. setText("") fires that row's
     * watcher, which stores the empty amount on its customer and recomputes the totals.
     */
    public void clearAmount() {
        EditTextHolder editTextHolder = ((EditTextHolder) focusedHolder);
        editTextHolder.inputField.setText("");
    }

    public void setLayoutManager(LinearLayoutManager linearLayoutManager) {
        layoutManager = linearLayoutManager;
    }

    public void addLoadMoreScrollListener(RecyclerView recyclerView) {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                visibleItemCount = recyclerView.getChildCount();
                totalItemCount = layoutManager.getItemCount();
                firstVisibleItem = layoutManager.findFirstVisibleItemPosition();

                if (!loadingMore) {
                    // Example with threshold 1: 30 rows, 8 visible and the first visible row at 21
                    // gives 22 <= 22, so loadingMore is set. Nothing in this adapter resets
                    // loadingMore, so the check passes only once.
                    if (totalItemCount - visibleItemCount <= firstVisibleItem + loadMoreThreshold) {
                        LoadMoreListener loadMoreListener = SplitPayAdapter.this.loadMoreListener;
                        loadingMore = true;
                    }
                }
            }
        });
    }

    /**
     * Shows the given list itself (no copy) unfiltered, as the filter does with no constraint.
     */
    public void setItems(ArrayList<Customer> items) {
        this.items = items;
        filteredItems = items;
    }


    private static final int VIEW_TYPE_ITEM = 1;
    private static final int VIEW_TYPE_LOADING = 0;


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof EditTextHolder) {

            // Reads the customer from filteredItems at the holder's current adapter position.
            final Customer customer = filteredItems.get(holder.getAdapterPosition());
            final EditTextHolder editTextHolder = ((EditTextHolder) holder);
            focusedHolder = editTextHolder;

            editTextHolder.nameView.setText("");
            editTextHolder.phoneView.setText("");
            editTextHolder.initialView.setText("");
            // Detaching the old watcher before setText("") keeps the reset from being recorded as
            // an edit on the customer bound earlier.
            TextWatcher oldWatcher = amountWatchers.remove(editTextHolder.inputField);
            if (oldWatcher != null) {
                editTextHolder.inputField.removeTextChangedListener(oldWatcher);
            }
            editTextHolder.inputField.setText("");
            editTextHolder.errorView.setVisibility(View.GONE);
            editTextHolder.nameView.setText(customer.firstName);
            editTextHolder.phoneView.setText(customer.phone1);


            // firstName must be non-empty, or substring(0, 1) throws.
            editTextHolder.initialView.setText(customer.firstName.substring(0, 1));

            // For non-initiated requests each bind clears the three per-person amount preferences.
            // Listeners are attached only when config.splitMethod is false; when it is true, an
            // existing amount is shown as unfocusable text with a transparent background.
            if (!isinitiate) {
                AppUtils.savePrefString(context, "split_pay_initiator_amount", "");
                AppUtils.savePrefString(context, "split_pay_first_friend_amount", "");
                AppUtils.savePrefString(context, "split_pay_iothr_friend_amount", "");
                if (!config.splitMethod) {
                    editTextHolder.inputField.setOnFocusChangeListener((view, focus) ->
                            onAmountFocusChanged(holder, customer, view, focus));
                    TextWatcher amountWatcher = new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                            userEditing = true;
                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            if (userEditing) {
                                String enteredAmount = AppUtils.removeCommas(((EditTextHolder) holder).inputField.getText().toString().trim());
                                customer.splitPayAmount = enteredAmount;

                                // editingPosition records the position captured at bind time, not
                                // the current adapter position.
                                editingPosition = position;
                                focusedHolder = ((EditTextHolder) holder);
                                userEditing = false;
                                    updateCurrencyVisibility(s.toString(), ((EditTextHolder) holder));
                                    ((EditTextHolder) holder).inputField.setFocusableInTouchMode(true);

                                    updateRemainingAmounts(((EditTextHolder) holder), position, enteredAmount);

                            }
                        }
                    };
                    amountWatchers.put(editTextHolder.inputField, amountWatcher);
                    editTextHolder.inputField.addTextChangedListener(amountWatcher);
                } else if (!TextUtils.isEmpty(customer.splitPayAmount)) {
                    String splitPayAmt = "LKR " + AppUtils.formatAmount(Double.valueOf(customer.splitPayAmount), 2, true);
                    editTextHolder.inputField.setText(splitPayAmt);
                    editTextHolder.inputField.setFocusable(false);
                    editTextHolder.inputField.setBackgroundResource(android.R.color.transparent);
                }

                Uri photoUri = customer.photoUri;
                if (photoUri != null) {
                    // When the contact has a photo, Picasso loads it, and the error resource is
                    // shown if loading fails.
                    RequestCreator imageRequest = Picasso.with(context).load(photoUri);
                    imageRequest.error(2131231145);
                    imageRequest.into(((ButtonViewHolder) holder).iconImage);
                }
            } else {
                // For initiated requests no watcher is attached. With splitMethod true,
                // splitPayAmount must be a number, since Double.valueOf is called without a check;
                // with it false, a null amount leaves the field empty and editable.
                if (config.splitMethod) {
                    String splitPayAmt = "LKR " + AppUtils.formatAmount(Double.valueOf(customer.splitPayAmount), 2, true);
                    editTextHolder.inputField.setText(splitPayAmt);
                    editTextHolder.inputField.setFocusable(false);
                    editTextHolder.inputField.setBackgroundResource(android.R.color.transparent);
                } else {
                    if (customer.splitPayAmount != null) {
                        String splitPayAmt = "LKR " + AppUtils.formatAmount(Double.valueOf(customer.splitPayAmount), 2, true);
                        editTextHolder.inputField.setText(splitPayAmt);
                        editTextHolder.inputField.setFocusable(false);
                    }
                }

            }

        }

    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any view type other than VIEW_TYPE_ITEM gets a progress row. The binding fields hold
        // only the most recently inflated binding of each kind.
        if (viewType == VIEW_TYPE_ITEM) {
            rowBinding = SplitContactRowBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new EditTextHolder(rowBinding);
        }
        footerBinding = ProgressLayoutBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ProgressViewHolder(footerBinding);
    }

}
