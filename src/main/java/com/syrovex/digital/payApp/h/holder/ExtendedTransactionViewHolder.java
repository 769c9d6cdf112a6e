/*
 * Keeps every view of a payment-instrument card from its binding so an adapter can draw either a
 * card or a bank account in the same row. The fields come in two parallel groups. One group serves
 * the card face, with its switch, background layout, disable overlay, tap target and un-default
 * view. The other serves the bank account, with a switch, background layout, disable overlay, tap
 * target and un-default view of its own, plus balance, amount and alias text. A binder shows the
 * group that fits the item and hides the other. Shared labels such as defaultText, processingText
 * and activeText sit outside both groups.
 */
package com.syrovex.digital.payApp.h.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.syrovex.digital.payApp.binding.SoloMaxCardBinding;

public class ExtendedTransactionViewHolder extends RecyclerView.ViewHolder {
    /**
     * Card-side switch; makeDefaultAccountSwitch at the account side is a separate widget, so
     * toggling one does not change the other.
     */
    public SwitchCompat makeDefaultSwitch;
    public TextView bankAccountNoTitle,cardAliasTitle,aliasText;
    public ImageView bankLogo,masterLogo;
    /**
     * Each disable layout is its own RelativeLayout, so the card and account sides can be shown as
     * disabled independently.
     */
    public RelativeLayout cardBgLayout,cardDisableLayout;
    /**
     * Card-side tap targets; their account-side counterparts are clickableAccountView and
     * makeUnDefaultAccountView, and listeners must be attached to whichever pair is visible.
     */
    public View clickableView,makeUnDefaultView;
    public MaterialCardView cardView;
    public ConstraintLayout cardBankAccountBgLayout;
    public TextView cardNoTitle,cardNumber;
    public SwitchCompat makeDefaultAccountSwitch;
    /**
     * Bank-account text views, including balance and amount.
     */
    public TextView discountInfo,bankAccountCardNumber,bankAccountBalance,bankAccountAliasData,bankAccountAliasTitle,activeText,bankAccountAmount;
    public ImageView bankAccountLogo;
    public ConstraintLayout bankAccountBgLayout;
    public RelativeLayout accountDisableLayout;
    public View clickableAccountView,makeUnDefaultAccountView;
    public TextView defaultText,processingText,bankAccountDiscountInfo;
    public ExtendedTransactionViewHolder(SoloMaxCardBinding binding) {
        super(binding.getRoot());

        makeDefaultSwitch = binding.makeDefaultSwitch;
        bankAccountNoTitle = binding.bankAccountNoTitle;
        cardAliasTitle = binding.cardAliasTitle;
        aliasText = binding.aliasText;
        bankLogo = binding.bankLogo;
        masterLogo = binding.masterLogo;
        cardBgLayout = binding.cardBgLayout;
        cardDisableLayout = binding.cardDisableLayout;
        clickableView = binding.clickableView;
        makeUnDefaultView = binding.makeUnDefaultView;
        // cardView takes the view the binding names card.
        cardView = binding.card;
        cardBankAccountBgLayout = binding.cardBankAccountBgLayout;
        cardNoTitle = binding.cardNoTitle;
        cardNumber = binding.cardNumber;
        makeDefaultAccountSwitch = binding.makeDefaultAccountSwitch;
        discountInfo = binding.discountInfo;
        bankAccountCardNumber = binding.bankAccountCardNumber;
        bankAccountBalance = binding.bankAccountBalance;
        bankAccountAliasData = binding.bankAccountAliasData;
        bankAccountAliasTitle = binding.bankAccountAliasTitle;
        bankAccountLogo = binding.bankAccountLogo;
        bankAccountBgLayout = binding.bankAccountBgLayout;
        accountDisableLayout = binding.accountDisableLayout;
        clickableAccountView = binding.clickableAccountView;
        makeUnDefaultAccountView = binding.makeUnDefaultAccountView;
        defaultText = binding.defaultText;
        processingText = binding.processingText;
        bankAccountDiscountInfo = binding.bankAccountDiscountInfo;
        activeText = binding.activeText;
        bankAccountAmount = binding.bankAccountAmount;

    }
}
