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

/**
 * Like TransactionViewHolder, one layout carries both a card face and a bank account face. Each
 * face has its own switch, disable layout and clickable views.
 */
public class ExtendedTransactionViewHolder extends RecyclerView.ViewHolder {
    public SwitchCompat switchControl;
    public TextView trailingText,extraText,amountText;
    public ImageView rightIcon,leftIcon;
    public RelativeLayout leftLayout,rightLayout;
    public View leftDivider,rightDivider;
    public MaterialCardView cardView;
    public ConstraintLayout contentLayout;
    public TextView titleText,dateText;
    /**
     * Separate switch for the account face. Listeners set on switchControl do not reach it.
     */
    public SwitchCompat secondSwitch;
    /**
     * Balance and amount are separate text views. Setting one leaves the other showing its text
     * from a previous bind.
     */
    public TextView firstLabel,fifthLabel,eighthLabel,sixthLabel,ninthLabel,thirdLabel,seventhLabel;
    public ImageView badgeImage;
    public ConstraintLayout footerLayout;
    public RelativeLayout footerRelativeLayout;
    public View footerFirstView,footerSecondView;
    public TextView secondLabel,footerThirdView,fourthLabel;
    /**
     * Every field is taken from the binding once. Holders are recycled, so each bind must set
     * switch checks and visibilities for both faces, not just the one shown.
     */
    public ExtendedTransactionViewHolder(SoloMaxCardBinding binding) {
        super(binding.getRoot());

        switchControl = binding.makeDefaultSwitch;
        trailingText = binding.bankAccountNoTitle;
        extraText = binding.cardAliasTitle;
        amountText = binding.aliasText;
        rightIcon = binding.bankLogo;
        leftIcon = binding.masterLogo;
        leftLayout = binding.cardBgLayout;
        rightLayout = binding.cardDisableLayout;
        leftDivider = binding.clickableView;
        rightDivider = binding.makeUnDefaultView;
        cardView = binding.card;
        contentLayout = binding.cardBankAccountBgLayout;
        titleText = binding.cardNoTitle;
        dateText = binding.cardNumber;
        secondSwitch = binding.makeDefaultAccountSwitch;
        firstLabel = binding.discountInfo;
        fifthLabel = binding.bankAccountCardNumber;
        eighthLabel = binding.bankAccountBalance;
        sixthLabel = binding.bankAccountAliasData;
        ninthLabel = binding.bankAccountAliasTitle;
        badgeImage = binding.bankAccountLogo;
        footerLayout = binding.bankAccountBgLayout;
        footerRelativeLayout = binding.accountDisableLayout;
        footerFirstView = binding.clickableAccountView;
        footerSecondView = binding.makeUnDefaultAccountView;
        secondLabel = binding.defaultText;
        footerThirdView = binding.processingText;
        fourthLabel = binding.bankAccountDiscountInfo;
        thirdLabel = binding.activeText;
        seventhLabel = binding.bankAccountAmount;

    }
}
