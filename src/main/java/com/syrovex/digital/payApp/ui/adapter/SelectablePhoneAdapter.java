/*
 * Lists mobile numbers, each with a radio button, and reports a tap to an IntBooleanCallback as
 * the row's position and its check state. Selection comes from each item's selected flag at bind
 * time, and a tap changes no state here, so a radio button shows only what the flag held at the
 * last bind. setItems refills, in place, the list passed to the constructor and then redraws every
 * row. Null entries show the progress layout.
 */
package com.syrovex.digital.payApp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.syrovex.digital.payApp.R;
import com.syrovex.digital.payApp.binding.PhoneNumberItemBinding;
import com.syrovex.digital.payApp.common.framework.IntBooleanCallback;
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.model.txn.SelectableMobileNumber;
import com.syrovex.digital.payApp.util.SensitiveParams;
import com.syrovex.digital.payApp.h.holder.EmptyViewHolder;
import com.syrovex.digital.payApp.h.holder.RadioItemViewHolder;

import java.util.ArrayList;
import java.util.List;

public class SelectablePhoneAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements SensitiveParams {

    private final Context context;
    private final IntBooleanCallback listener;
    private final ArrayList<SelectableMobileNumber> phoneNumbers;

    public SelectablePhoneAdapter(Context context, IntBooleanCallback listener, ArrayList<SelectableMobileNumber> phoneNumbers) {
        this.context = context;
        this.listener = listener;
        this.phoneNumbers = phoneNumbers;
    }

    /**
     * Adds a space for display: 12 characters such as "123456789012" become "123 456789012", and
     * 11 characters such as "12345678901" gain a leading plus and become "+12 345678901". Other
     * lengths come back unchanged, and null returns an empty string.
     */
    public static String formatPhoneNumber(String contactNumber) {
        String formatted = contactNumber;
        if (contactNumber == null) {
            return "";
        }
        if (contactNumber.length() == 12) {
            StringBuilder string = new StringBuilder(contactNumber);
            formatted = "" + string.charAt(0) + string.charAt(1) + string.charAt(2) + " " + string.charAt(3) + string.charAt(4) +
                    string.charAt(5) + string.charAt(6) + string.charAt(7) + string.charAt(8) +
                    string.charAt(9) + string.charAt(10) + string.charAt(11);
        } else if (contactNumber.length() == 11) {
            StringBuilder string = new StringBuilder(contactNumber);
            formatted = "" + "+" + string.charAt(0) + string.charAt(1) + " " + string.charAt(2) + string.charAt(3) +
                    string.charAt(4) + string.charAt(5) + string.charAt(6) + string.charAt(7) +
                    string.charAt(8) + string.charAt(9) + string.charAt(10);
        }
        return formatted;
    }

    /**
     * Reports the check state the row had when it was bound, not a toggled value; the view
     * argument is not used.
     */
    private void onCheckChanged(int position, boolean currentCheckedStatus, View view) {
        listener.onSelected(position, currentCheckedStatus);
    }

    @Override
    public int getItemCount() {
        return phoneNumbers.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Non-null entries are radio rows (1), and null entries are progress rows (0).
        if (null != this.phoneNumbers && null != this.phoneNumbers.get(position)) {
            return 1;
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (null == holder) {
            Logger.log("I", "holder is null");
            return;
        }
        if (holder instanceof EmptyViewHolder) {
            Logger.log("I", "holder is progress");
            return;
        }

        // Null entries get an EmptyViewHolder and return above, so phoneNumber is non-null here.
        final SelectableMobileNumber phoneNumber = this.phoneNumbers.get(position);
        ((RadioItemViewHolder) holder).labelText.setText(formatPhoneNumber(phoneNumber.mobileNumber));
        // The click lambda captures this value and the bound position as they are at bind time.
        boolean isChecked = phoneNumber.selected;
        ((RadioItemViewHolder) holder).radioButton.setChecked(isChecked);
        ((RadioItemViewHolder) holder).clickableView.setOnClickListener(view -> onCheckChanged(position, isChecked, view));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        if (viewType == 1) {
            PhoneNumberItemBinding binding = PhoneNumberItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            holder = new RadioItemViewHolder(binding);
        } else if (viewType == 0) {
            View view = LayoutInflater.from(context).inflate(R.layout.lay_progress, parent, false);
            holder = new EmptyViewHolder(view);
        }
        return holder;
    }

    /**
     * Clears and refills the list given to the constructor, so the caller's list changes too; a
     * null argument throws at size() before anything is cleared.
     */
    public void setItems(List<SelectableMobileNumber> allPhones) {
        Logger.log("I", "Adapter list size --> " + allPhones.size());
        this.phoneNumbers.clear();
        this.phoneNumbers.addAll(allPhones);
        notifyDataSetChanged();
    }
}
