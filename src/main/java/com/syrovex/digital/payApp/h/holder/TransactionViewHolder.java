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
    public SwitchCompat optionMakeDefault;
    public TextView tvCardNoTitle,tvCardNumber,tvAlias;
    public ImageView imgMaster,imgVisa;
    public RelativeLayout myCardBgLay,rlyCardDisable;
    public View viewClickable,optionMakeUnDefault;
    public MaterialCardView cardView;
    public ConstraintLayout myCardBgLayCardBankAccount;
    public TextView tvDiscountInfo,tvTextDefault;
    public SwitchCompat optionMakeDefaultAccount;
    public TextView tvTextDefaultAccount,tvBankAccountDiscountInfo,tvBankAccountCardNumber,tvBankAccountAliasTitleData;
    public ImageView imgBankAccountLogo;
    public ConstraintLayout myCardBgLayBankAccount;
    public RelativeLayout rlyCardDisableAccount;
    /**
     * The clickable and un-default views come in card and account pairs. Wiring one of a pair
     * leaves the other untouched.
     */
    public View viewClickableAccount,optionMakeUnDefaultAccount;
    public TextView tvWalletStatusTitle,tatViewProcessing,tvBankAccountNoTitle;
    public ImageView imgAccountLogo;
    public TransactionViewHolder(CreditCardBinding binding) {
        super(binding.getRoot());


        // Fields are copied from the binding once at creation. Recycled holders keep switch states
        // and visibilities from the previous bind unless each bind resets them.
        optionMakeDefault = binding.optionMakeDefault;
        tvCardNoTitle = binding.tvCardNoTitle;
        tvCardNumber = binding.tvCardNumber;
        tvAlias = binding.tvAlias;
        imgMaster = binding.imgMaster;
        imgVisa = binding.imgVisa;
        myCardBgLay = binding.myCardBgLay;
        rlyCardDisable = binding.rlyCardDisable;
        viewClickable = binding.viewClickable;
        optionMakeUnDefault = binding.optionMakeUnDefault;
        cardView = binding.cardView;
        myCardBgLayCardBankAccount = binding.myCardBgLayCardBankAccount;
        tvDiscountInfo = binding.tvDiscountInfo;
        tvTextDefault = binding.tvTextDefault;
        optionMakeDefaultAccount = binding.optionMakeDefaultAccount;
        tvTextDefaultAccount = binding.tvTextDefaultAccount;
        tvBankAccountDiscountInfo = binding.tvBankAccountDiscountInfo;
        tvBankAccountCardNumber = binding.tvBankAccountCardNumber;
        tvBankAccountAliasTitleData = binding.tvBankAccountAliasTitleData;
        imgBankAccountLogo = binding.imgBankAccountLogo;
        myCardBgLayBankAccount = binding.myCardBgLayBankAccount;
        rlyCardDisableAccount = binding.rlyCardDisableAccount;
        viewClickableAccount = binding.viewClickableAccount;
        optionMakeUnDefaultAccount = binding.optionMakeUnDefaultAccount;
        tvWalletStatusTitle = binding.tvWalletStatusTitle;
        tatViewProcessing = binding.tatViewProcessing;
        tvBankAccountNoTitle = binding.tvBankAccountNoTitle;
        // Refers to the same view as imgBankAccountLogo. An image set through either field shows
        // in that one ImageView.
        imgAccountLogo = binding.imgBankAccountLogo;
    }
}
