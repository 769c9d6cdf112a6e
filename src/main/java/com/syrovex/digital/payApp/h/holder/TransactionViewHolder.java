package com.syrovex.digital.payApp.h.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.syrovex.digital.payApp.binding.CreditCardBinding;

/**
 * One holder carries two sets of views from the same layout. There are card fields, and there are
 * their Account-suffixed counterparts for a bank account entry.
 */
public class TransactionViewHolder extends RecyclerView.ViewHolder{
    public SwitchCompat switchControl;
    public TextView titleText,dateText,amountText;
    public ImageView leftIcon,rightIcon;
    public RelativeLayout leftLayout,rightLayout;
    public View leftDivider,rightDivider;
    public MaterialCardView cardView;
    public ConstraintLayout contentLayout;
    public TextView firstLabel,secondLabel;
    public SwitchCompat secondSwitch;
    public TextView thirdLabel,fourthLabel,fifthLabel,sixthLabel;
    public ImageView badgeImage;
    public ConstraintLayout footerLayout;
    public RelativeLayout footerRelativeLayout;
    /**
     * The clickable and un-default views come in card and account pairs. Wiring one of a pair
     * leaves the other untouched.
     */
    public View footerFirstView,footerSecondView;
    public TextView extraText,footerThirdView,trailingText;
    public ImageView trailingImage;
    public TransactionViewHolder(CreditCardBinding binding) {
        super(binding.getRoot());


        // Fields are copied from the binding once at creation. Recycled holders keep switch states
        // and visibilities from the previous bind unless each bind resets them.
        switchControl = binding.optionMakeDefault;
        titleText = binding.tvCardNoTitle;
        dateText = binding.tvCardNumber;
        amountText = binding.tvAlias;
        leftIcon = binding.imgMaster;
        rightIcon = binding.imgVisa;
        leftLayout = binding.myCardBgLay;
        rightLayout = binding.rlyCardDisable;
        leftDivider = binding.viewClickable;
        rightDivider = binding.optionMakeUnDefault;
        cardView = binding.cardView;
        contentLayout = binding.myCardBgLayCardBankAccount;
        firstLabel = binding.tvDiscountInfo;
        secondLabel = binding.tvTextDefault;
        secondSwitch = binding.optionMakeDefaultAccount;
        thirdLabel = binding.tvTextDefaultAccount;
        fourthLabel = binding.tvBankAccountDiscountInfo;
        fifthLabel = binding.tvBankAccountCardNumber;
        sixthLabel = binding.tvBankAccountAliasTitleData;
        badgeImage = binding.imgBankAccountLogo;
        footerLayout = binding.myCardBgLayBankAccount;
        footerRelativeLayout = binding.rlyCardDisableAccount;
        footerFirstView = binding.viewClickableAccount;
        footerSecondView = binding.optionMakeUnDefaultAccount;
        extraText = binding.tvWalletStatusTitle;
        footerThirdView = binding.tatViewProcessing;
        trailingText = binding.tvBankAccountNoTitle;
        // Refers to the same view as badgeImage. An image set through either field shows
        // in that one ImageView.
        trailingImage = binding.imgBankAccountLogo;
    }
}
