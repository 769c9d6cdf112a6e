/*
 * Lists saved beneficiary accounts as tappable rows, each titled with a name and subtitled "bank -
 * account number". Non-null entries become DividedTextViewHolder rows and null entries become
 * progress rows, chosen by getItemViewType and built in onCreateViewHolder. onBindViewHolder
 * writes "N/A" placeholders first, overwrites them from the BeneficiaryDetails where values exist,
 * and wires the row so that a tap hands that beneficiary to the ViewEventListener, tagged with the
 * OTHER_ACCOUNTS target name.
 */
package com.syrovex.digital.payApp.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.syrovex.digital.payApp.R;
import com.syrovex.digital.payApp.beneficiary.BeneficiaryDetails;
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.common.framework.ViewEventListener;
import com.syrovex.digital.payApp.binding.TransferMyPayeeItemBinding;
import com.syrovex.digital.payApp.h.holder.DividedTextViewHolder;
import com.syrovex.digital.payApp.h.holder.EmptyViewHolder;
import com.syrovex.digital.payApp.util.AccountTarget;
import com.syrovex.digital.payApp.util.SensitiveParams;

import java.util.ArrayList;

public class OtherAccountListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements SensitiveParams {

    private final Context context;
    private final ViewEventListener listener;
    private final ArrayList<BeneficiaryDetails> accounts;

    public OtherAccountListAdapter(Context context, ViewEventListener listener, ArrayList<BeneficiaryDetails> accounts) {
        this.context = context;
        this.listener = listener;
        this.accounts = accounts;
    }

    /**
     * Each missing part falls back to "N/A" on its own, e.g. a null bank with account number 12345
     * gives "N/A - 12345", and a null account gives "N/A - N/A".
     */
    private String formatAccountDescription(BeneficiaryDetails account) {
        if (account == null) {
            return "N/A - N/A";
        } else {
            String bankName = "N/A";
            String accountNo = "N/A";

            // Both the bank object and its description must be present; an empty description
            // counts as missing.
            if (account.bank != null && !TextUtils.isEmpty(account.bank.description)) {
                bankName = account.bank.description;
            }
            if (!TextUtils.isEmpty(account.accountNumber)) {
                accountNo = account.accountNumber;
            }

            return bankName + " - " + accountNo;
        }

    }

    /**
     * The second argument tells the listener which account group the tap came from; with a null
     * listener taps are ignored.
     */
    private void onItemClicked(BeneficiaryDetails item, View view) {
        if (this.listener != null) {
            this.listener.onUpdated(item, AccountTarget.OTHER_ACCOUNTS.name());
        }
    }

    @Override
    public int getItemCount() {
        return this.accounts.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (this.accounts != null && this.accounts.get(position) != null) {
            return 1;
        } else {
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int wldPosition) {
        if (holder == null) {
            Logger.log("I", "holder is null");
            return;
        }

        if (holder instanceof EmptyViewHolder) {
            Logger.log("I", "holder is progress");
            return;
        }

        BeneficiaryDetails beneficiary = this.accounts.get(wldPosition);

        DividedTextViewHolder holder1 = ((DividedTextViewHolder) holder);
        // Placeholders are set first because the recycled row may still show the previous
        // beneficiary's texts.
        holder1.titleText.setText("N/A");
        holder1.subtitleText.setText("N/A - N/A");

        // The nickname wins over the account name; if both are empty the title keeps "N/A".
        if (!TextUtils.isEmpty(beneficiary.nickName)) {
            holder1.titleText.setText(beneficiary.nickName);
        } else if (!TextUtils.isEmpty(beneficiary.accountName)) {
            holder1.titleText.setText(beneficiary.accountName);
        }

        String accDetails = formatAccountDescription(beneficiary);
        holder1.subtitleText.setText(accDetails);

        // The lambda captures this row's beneficiary, so a rebind replaces the listener with one
        // for the new item.
        holder1.clickableView.setOnClickListener(view -> onItemClicked(beneficiary, view));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        if (viewType == 1) {
            final TransferMyPayeeItemBinding itemsBinding = TransferMyPayeeItemBinding
                    .inflate(LayoutInflater.from(parent.getContext()), parent, false);

            return new DividedTextViewHolder(itemsBinding);
        }

        if (viewType == 0) {
            View progressView = LayoutInflater.from(context).inflate(R.layout.lay_progress, parent, false);
            return new EmptyViewHolder(progressView);
        }
        return null;
    }

}
