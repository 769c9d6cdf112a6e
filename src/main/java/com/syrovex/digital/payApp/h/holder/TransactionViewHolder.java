/*
 * Captures each view of a saved card or bank-account row from its binding so an adapter can draw
 * either kind in one layout. The card fields include the switch, card number text, alias, brand
 * logos, background, disable overlay, tap target and un-default view. The bank-account fields have
 * their own switch, logo, background, disable overlay, tap target and un-default view. A binder
 * shows the side that fits the item and hides the other, resetting both on every bind since
 * holders are recycled.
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
import com.syrovex.digital.payApp.binding.CreditCardBinding;

public class TransactionViewHolder extends RecyclerView.ViewHolder{
    public SwitchCompat makeDefaultSwitch;
    public TextView cardNoTitle,cardNumber,aliasText;
    /**
     * Two brand images are kept, so a binder shows one and hides the other per card.
     */
    public ImageView masterLogo,visaLogo;
    public RelativeLayout cardBgLayout,cardDisableLayout;
    public View clickableView,makeUnDefaultView;
    public MaterialCardView cardView;
    public ConstraintLayout cardBankAccountBgLayout;
    public TextView discountInfo,defaultText;
    public SwitchCompat makeDefaultAccountSwitch;
    public TextView defaultAccountText,bankAccountDiscountInfo,bankAccountCardNumber,bankAccountAliasData;
    public ImageView bankAccountLogo;
    public ConstraintLayout bankAccountBgLayout;
    public RelativeLayout accountDisableLayout;
    public View clickableAccountView,makeUnDefaultAccountView;
    public TextView walletStatusTitle,processingText,bankAccountNoTitle;
    public ImageView trailingImage;
    public TransactionViewHolder(CreditCardBinding binding) {
        super(binding.getRoot());


        // Card-side switch; makeDefaultAccountSwitch at the account side is a different widget.
        makeDefaultSwitch = binding.optionMakeDefault;
        cardNoTitle = binding.tvCardNoTitle;
        cardNumber = binding.tvCardNumber;
        aliasText = binding.tvAlias;
        masterLogo = binding.imgMaster;
        visaLogo = binding.imgVisa;
        cardBgLayout = binding.myCardBgLay;
        // Card-side disable overlay; accountDisableLayout covers the account side.
        cardDisableLayout = binding.rlyCardDisable;
        clickableView = binding.viewClickable;
        // Card-side tap targets; clickableAccountView and makeUnDefaultAccountView are their
        // account-side counterparts.
        makeUnDefaultView = binding.optionMakeUnDefault;
        cardView = binding.cardView;
        cardBankAccountBgLayout = binding.myCardBgLayCardBankAccount;
        discountInfo = binding.tvDiscountInfo;
        defaultText = binding.tvTextDefault;
        makeDefaultAccountSwitch = binding.optionMakeDefaultAccount;
        defaultAccountText = binding.tvTextDefaultAccount;
        bankAccountDiscountInfo = binding.tvBankAccountDiscountInfo;
        bankAccountCardNumber = binding.tvBankAccountCardNumber;
        // bankAccountAliasData is the binding's tvBankAccountAliasTitleData view.
        bankAccountAliasData = binding.tvBankAccountAliasTitleData;
        bankAccountLogo = binding.imgBankAccountLogo;
        bankAccountBgLayout = binding.myCardBgLayBankAccount;
        accountDisableLayout = binding.rlyCardDisableAccount;
        clickableAccountView = binding.viewClickableAccount;
        makeUnDefaultAccountView = binding.optionMakeUnDefaultAccount;
        walletStatusTitle = binding.tvWalletStatusTitle;
        // processingText is the binding's tatViewProcessing view.
        processingText = binding.tatViewProcessing;
        bankAccountNoTitle = binding.tvBankAccountNoTitle;
        // Refers to the same view as bankAccountLogo. An image set through either field shows
        // in that one ImageView.
        trailingImage = binding.imgBankAccountLogo;
    }
}
