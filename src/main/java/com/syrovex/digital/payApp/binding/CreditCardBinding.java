/*
 * Binds the credit_card layout, whose root is a MaterialCardView holding pairs of widgets in which
 * one id ends in _account, such as option_make_default and option_make_default_account. The single
 * inflate overload inflates the tree and passes the root to bind. bind checks each required id in
 * a fixed order, reuses the root itself as cardView and builds the holder. The first id not found
 * ends binding with a NullPointerException naming it. Every field is assigned once in the private
 * constructor and points into that one view tree.
 */
package com.syrovex.digital.payApp.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;
import com.syrovex.digital.payApp.R;

public final class CreditCardBinding {
  /**
   * The same object as cardView; both are the MaterialCardView at the top of the layout.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView imgBankAccountLogo;

  @NonNull
  public final ImageView imgMaster;

  @NonNull
  public final ImageView imgVisa;

  /**
   * Not found by id: bind sets it by casting the root, so it is the very object getRoot returns.
   */
  @NonNull
  public final MaterialCardView cardView;

  /**
   * A RelativeLayout, while the two bank account background layouts below are ConstraintLayouts.
   * Each lookup's variable type must match the layout's element.
   */
  @NonNull
  public final RelativeLayout myCardBgLay;

  @NonNull
  public final ConstraintLayout myCardBgLayBankAccount;

  @NonNull
  public final ConstraintLayout myCardBgLayCardBankAccount;

  @NonNull
  public final SwitchCompat optionMakeDefault;

  @NonNull
  public final SwitchCompat optionMakeDefaultAccount;

  /**
   * Typed as plain View, so bind accepts any widget with this id, and callers get only View
   * methods without a cast.
   */
  @NonNull
  public final View optionMakeUnDefault;

  @NonNull
  public final View optionMakeUnDefaultAccount;

  @NonNull
  public final RelativeLayout rlyCardDisable;

  @NonNull
  public final RelativeLayout rlyCardDisableAccount;

  @NonNull
  public final TextView tatViewProcessing;

  @NonNull
  public final TextView tvAlias;

  @NonNull
  public final TextView tvBankAccountAliasTitleData;

  @NonNull
  public final TextView tvBankAccountCardNumber;

  @NonNull
  public final TextView tvBankAccountDiscountInfo;

  @NonNull
  public final TextView tvBankAccountNoTitle;

  @NonNull
  public final TextView tvCardNoTitle;

  @NonNull
  public final TextView tvCardNumber;

  @NonNull
  public final TextView tvDiscountInfo;

  @NonNull
  public final TextView tvTextDefault;

  @NonNull
  public final TextView tvTextDefaultAccount;

  @NonNull
  public final TextView tvWalletStatusTitle;

  /**
   * Also plain View; bind checks only that some view with view_clickable exists.
   */
  @NonNull
  public final View viewClickable;

  @NonNull
  public final View viewClickableAccount;

  /**
   * Private, so instances come only from bind, which has already confirmed each argument non-null.
   */
  private CreditCardBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView imgBankAccountLogo, @NonNull ImageView imgBankLogo,
      @NonNull ImageView imgMaster, @NonNull ImageView imgVisa, @NonNull MaterialCardView cardView,
      @NonNull RelativeLayout myCardBgLay, @NonNull ConstraintLayout myCardBgLayBankAccount,
      @NonNull ConstraintLayout myCardBgLayCardBankAccount,
      @NonNull SwitchCompat optionMakeDefault, @NonNull SwitchCompat optionMakeDefaultAccount,
      @NonNull View optionMakeUnDefault, @NonNull View optionMakeUnDefaultAccount,
      @NonNull RelativeLayout rlyCardDisable, @NonNull RelativeLayout rlyCardDisableAccount,
      @NonNull TextView tatViewProcessing, @NonNull TextView tvAlias,
      @NonNull TextView tvBankAccountAliasTitle, @NonNull TextView tvBankAccountAliasTitleData,
      @NonNull TextView tvBankAccountCardNumber, @NonNull TextView tvBankAccountDiscountInfo,
      @NonNull TextView tvBankAccountNoTitle, @NonNull TextView tvCardAliasTitle,
      @NonNull TextView tvCardNoTitle, @NonNull TextView tvCardNumber,
      @NonNull TextView tvDiscountInfo, @NonNull TextView tvTextDefault,
      @NonNull TextView tvTextDefaultAccount, @NonNull TextView tvWalletStatusTitle,
      @NonNull View viewClickable, @NonNull View viewClickableAccount) {
    this.rootView = rootView;
    this.imgBankAccountLogo = imgBankAccountLogo;
    this.imgMaster = imgMaster;
    this.imgVisa = imgVisa;
    this.cardView = cardView;
    this.myCardBgLay = myCardBgLay;
    this.myCardBgLayBankAccount = myCardBgLayBankAccount;
    this.myCardBgLayCardBankAccount = myCardBgLayCardBankAccount;
    this.optionMakeDefault = optionMakeDefault;
    this.optionMakeDefaultAccount = optionMakeDefaultAccount;
    this.optionMakeUnDefault = optionMakeUnDefault;
    this.optionMakeUnDefaultAccount = optionMakeUnDefaultAccount;
    this.rlyCardDisable = rlyCardDisable;
    this.rlyCardDisableAccount = rlyCardDisableAccount;
    this.tatViewProcessing = tatViewProcessing;
    this.tvAlias = tvAlias;
    this.tvBankAccountAliasTitleData = tvBankAccountAliasTitleData;
    this.tvBankAccountCardNumber = tvBankAccountCardNumber;
    this.tvBankAccountDiscountInfo = tvBankAccountDiscountInfo;
    this.tvBankAccountNoTitle = tvBankAccountNoTitle;
    this.tvCardNoTitle = tvCardNoTitle;
    this.tvCardNumber = tvCardNumber;
    this.tvDiscountInfo = tvDiscountInfo;
    this.tvTextDefault = tvTextDefault;
    this.tvTextDefaultAccount = tvTextDefaultAccount;
    this.tvWalletStatusTitle = tvWalletStatusTitle;
    this.viewClickable = viewClickable;
    this.viewClickableAccount = viewClickableAccount;
  }

  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * The only inflating factory here, with no one-argument overload. Callers always pass parent and
   * attachToParent, and parent may be null.
   */
  @NonNull
  public static CreditCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the MaterialCardView itself and uses parent
    // only for LayoutParams. addView below attaches it when asked.
    View root = inflater.inflate(R.layout.credit_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreditCardBinding bind(@NonNull View rootView) {
    // Declared before the labeled block so its last value survives a break and names the missing
    // view.
    int id;
    // Each lookup breaks out on null, skipping the return. The order below is the order in which
    // missing ids are reported: if img_visa and tv_alias are both absent, the message names
    // img_visa.
    missingId: {
      id = R.id.img_bank_account_logo;
      ImageView imgBankAccountLogo = rootView.findViewById(id);
      if (imgBankAccountLogo == null) {
        break missingId;
      }

      id = R.id.img_bank_logo;
      ImageView imgBankLogo = rootView.findViewById(id);
      if (imgBankLogo == null) {
        break missingId;
      }

      id = R.id.img_master;
      ImageView imgMaster = rootView.findViewById(id);
      if (imgMaster == null) {
        break missingId;
      }

      id = R.id.img_visa;
      ImageView imgVisa = rootView.findViewById(id);
      if (imgVisa == null) {
        break missingId;
      }

      // No lookup or null check here, because the root itself is the card. This cast throws
      // ClassCastException before the remaining lookups if the root is not a MaterialCardView,
      // even when later ids are also absent.
      MaterialCardView cardView = (MaterialCardView) rootView;

      id = R.id.my_card_bg_lay;
      RelativeLayout myCardBgLay = rootView.findViewById(id);
      if (myCardBgLay == null) {
        break missingId;
      }

      id = R.id.my_card_bg_lay_bank_account;
      ConstraintLayout myCardBgLayBankAccount = rootView.findViewById(id);
      if (myCardBgLayBankAccount == null) {
        break missingId;
      }

      id = R.id.my_card_bg_lay_card_bank_account;
      ConstraintLayout myCardBgLayCardBankAccount = rootView.findViewById(id);
      if (myCardBgLayCardBankAccount == null) {
        break missingId;
      }

      id = R.id.option_make_default;
      // Found through the generic findViewById, so a view with this id that is not a SwitchCompat
      // throws ClassCastException here rather than yielding null.
      SwitchCompat optionMakeDefault = rootView.findViewById(id);
      if (optionMakeDefault == null) {
        break missingId;
      }

      id = R.id.option_make_default_account;
      SwitchCompat optionMakeDefaultAccount = rootView.findViewById(id);
      if (optionMakeDefaultAccount == null) {
        break missingId;
      }

      id = R.id.option_make_un_default;
      // Accepted as any View, so the only failure here is a missing id.
      View optionMakeUnDefault = rootView.findViewById(id);
      if (optionMakeUnDefault == null) {
        break missingId;
      }

      id = R.id.option_make_un_default_account;
      View optionMakeUnDefaultAccount = rootView.findViewById(id);
      if (optionMakeUnDefaultAccount == null) {
        break missingId;
      }

      id = R.id.rly_card_disable;
      RelativeLayout rlyCardDisable = rootView.findViewById(id);
      if (rlyCardDisable == null) {
        break missingId;
      }

      id = R.id.rly_card_disable_account;
      RelativeLayout rlyCardDisableAccount = rootView.findViewById(id);
      if (rlyCardDisableAccount == null) {
        break missingId;
      }

      // The tat_view_processing id is looked up like the rest but has no _account counterpart in
      // this list.
      id = R.id.tat_view_processing;
      TextView tatViewProcessing = rootView.findViewById(id);
      if (tatViewProcessing == null) {
        break missingId;
      }

      id = R.id.tv_alias;
      TextView tvAlias = rootView.findViewById(id);
      if (tvAlias == null) {
        break missingId;
      }

      // tv_Bank_Account_alias_title must be present for binding to complete. The id is mixed case
      // and must match the layout exactly.
      id = R.id.tv_Bank_Account_alias_title;
      TextView tvBankAccountAliasTitle = rootView.findViewById(id);
      if (tvBankAccountAliasTitle == null) {
        break missingId;
      }

      id = R.id.tv_Bank_Account_alias_title_data;
      TextView tvBankAccountAliasTitleData = rootView.findViewById(id);
      if (tvBankAccountAliasTitleData == null) {
        break missingId;
      }

      id = R.id.tv_Bank_Account_CardNumber;
      TextView tvBankAccountCardNumber = rootView.findViewById(id);
      if (tvBankAccountCardNumber == null) {
        break missingId;
      }

      id = R.id.tv_Bank_Account_discount_info;
      TextView tvBankAccountDiscountInfo = rootView.findViewById(id);
      if (tvBankAccountDiscountInfo == null) {
        break missingId;
      }

      id = R.id.tv_Bank_Account_no_title;
      TextView tvBankAccountNoTitle = rootView.findViewById(id);
      if (tvBankAccountNoTitle == null) {
        break missingId;
      }

      id = R.id.tv_card_alias_title;
      TextView tvCardAliasTitle = rootView.findViewById(id);
      if (tvCardAliasTitle == null) {
        break missingId;
      }

      id = R.id.tv_card_no_title;
      TextView tvCardNoTitle = rootView.findViewById(id);
      if (tvCardNoTitle == null) {
        break missingId;
      }

      // tv_CardNumber and tv_Bank_Account_CardNumber are distinct ids, and each must exist in the
      // layout.
      id = R.id.tv_CardNumber;
      TextView tvCardNumber = rootView.findViewById(id);
      if (tvCardNumber == null) {
        break missingId;
      }

      id = R.id.tv_discount_info;
      TextView tvDiscountInfo = rootView.findViewById(id);
      if (tvDiscountInfo == null) {
        break missingId;
      }

      id = R.id.tv_text_default;
      TextView tvTextDefault = rootView.findViewById(id);
      if (tvTextDefault == null) {
        break missingId;
      }

      id = R.id.tv_text_default_account;
      TextView tvTextDefaultAccount = rootView.findViewById(id);
      if (tvTextDefaultAccount == null) {
        break missingId;
      }

      id = R.id.tv_wallet_status_title;
      TextView tvWalletStatusTitle = rootView.findViewById(id);
      if (tvWalletStatusTitle == null) {
        break missingId;
      }

      id = R.id.view_clickable;
      View viewClickable = rootView.findViewById(id);
      if (viewClickable == null) {
        break missingId;
      }

      // Last lookup; getting past it means all 29 ids looked up were found, and the return builds
      // the holder.
      id = R.id.view_clickable_account;
      View viewClickableAccount = rootView.findViewById(id);
      if (viewClickableAccount == null) {
        break missingId;
      }

      // rootView is cast again and passed alongside cardView, so the two constructor arguments are
      // the same MaterialCardView.
      return new CreditCardBinding((MaterialCardView) rootView, imgBankAccountLogo, imgBankLogo,
          imgMaster, imgVisa, cardView, myCardBgLay, myCardBgLayBankAccount,
          myCardBgLayCardBankAccount, optionMakeDefault, optionMakeDefaultAccount,
          optionMakeUnDefault, optionMakeUnDefaultAccount, rlyCardDisable, rlyCardDisableAccount,
          tatViewProcessing, tvAlias, tvBankAccountAliasTitle, tvBankAccountAliasTitleData,
          tvBankAccountCardNumber, tvBankAccountDiscountInfo, tvBankAccountNoTitle,
          tvCardAliasTitle, tvCardNoTitle, tvCardNumber, tvDiscountInfo, tvTextDefault,
          tvTextDefaultAccount, tvWalletStatusTitle, viewClickable, viewClickableAccount);
    }
    // Reached only through a break. getResourceName gives the full name, e.g. ending in
    // id/tv_wallet_status_title when that view is the first missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
