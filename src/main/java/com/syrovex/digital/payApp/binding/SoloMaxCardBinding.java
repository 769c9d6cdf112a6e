/*
 * Wraps a card and bank-account tile whose root is a MaterialCardView, exposing 33 views. These
 * are logos, background and disable layouts, default switches, clickable views and text views for
 * card and account details. bind finds 32 children by ID in a fixed order and stops at the first
 * absent one with a NullPointerException naming it. Only after all lookups succeed does it cast
 * the root and call the constructor, which copies each view into the public field of the same
 * name. Only the three-argument inflate exists, so callers always give a parent or null and choose
 * whether to attach.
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

@SuppressWarnings("all")
public final class SoloMaxCardBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Card-side and account-side views are separate views with separate IDs, the account ones
   * usually ending in _account. Changing one side's ID does not affect the other side's lookup.
   */
  @NonNull
  public final ImageView bankAccountLogo;

  @NonNull
  public final ImageView masterLogo;

  @NonNull
  public final ImageView visa;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final RelativeLayout cardBgLayout;

  /**
   * bankAccountBgLayout and cardBankAccountBgLayout are ConstraintLayouts while cardBgLayout is a
   * RelativeLayout. Code setting layout params on their children must use the matching
   * LayoutParams class.
   */
  @NonNull
  public final ConstraintLayout bankAccountBgLayout;

  @NonNull
  public final ConstraintLayout cardBankAccountBgLayout;

  /**
   * The make-default options are SwitchCompat, but the make-un-default options below are plain
   * View.
   */
  @NonNull
  public final SwitchCompat makeDefaultSwitch;

  @NonNull
  public final SwitchCompat makeDefaultAccountSwitch;

  /**
   * Typed as View, so any view type under option_make_un_default satisfies bind. Callers needing a
   * specific widget must cast it themselves.
   */
  @NonNull
  public final View makeUnDefaultView;

  @NonNull
  public final View makeUnDefaultAccountView;

  @NonNull
  public final RelativeLayout cardDisableLayout;

  @NonNull
  public final RelativeLayout accountDisableLayout;

  /**
   * Found under the ID tat_view_processing, not a tv_ prefix, so a search for tv_ IDs will not
   * find it.
   */
  @NonNull
  public final TextView processingText;

  @NonNull
  public final TextView activeText;

  @NonNull
  public final TextView aliasText;

  @NonNull
  public final TextView bankAccountAliasTitle;

  @NonNull
  public final TextView bankAccountAliasData;

  @NonNull
  public final TextView bankAccountAmount;

  @NonNull
  public final TextView bankAccountCardNumber;

  @NonNull
  public final TextView bankAccountDiscountInfo;

  @NonNull
  public final TextView bankAccountNoTitle;

  @NonNull
  public final TextView cardNoTitle;

  @NonNull
  public final TextView cardNumber;

  @NonNull
  public final TextView discountInfo;

  @NonNull
  public final TextView defaultText;

  @NonNull
  public final TextView defaultAccountText;

  @NonNull
  public final TextView walletStatusTitle;

  /**
   * clickableView and clickableAccountView are plain View, so bind only checks that something
   * exists under view_clickable and view_clickable_account.
   */
  @NonNull
  public final View clickableView;

  @NonNull
  public final View clickableAccountView;

  /**
   * Declared after the clickable views but looked up between tv_Bank_Account_amount and
   * tv_Bank_Account_CardNumber. Field order does not reflect lookup order.
   */
  @NonNull
  public final TextView bankAccountBalance;

  @NonNull
  public final TextView cardAliasTitle;

  /**
   * Declared last but looked up second, right after img_bank_account_logo.
   */
  @NonNull
  public final ImageView bankLogo;

  /**
   * The parameter order differs from the field order: bankLogo is second and bankAccountBalance
   * sits between amount and card number. Seventeen parameters are TextView, so swapping two of
   * them at the call in bind still compiles and silently exchanges the fields.
   */
  private SoloMaxCardBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView bankAccountLogo, @NonNull ImageView bankLogo, @NonNull ImageView masterLogo,
      @NonNull ImageView visa, @NonNull MaterialCardView card,
      @NonNull RelativeLayout cardBgLayout, @NonNull ConstraintLayout bankAccountBgLayout,
      @NonNull ConstraintLayout cardBankAccountBgLayout, @NonNull SwitchCompat makeDefaultSwitch,
      @NonNull SwitchCompat makeDefaultAccountSwitch, @NonNull View makeUnDefaultView,
      @NonNull View makeUnDefaultAccountView, @NonNull RelativeLayout cardDisableLayout,
      @NonNull RelativeLayout accountDisableLayout, @NonNull TextView processingText,
      @NonNull TextView activeText, @NonNull TextView aliasText,
      @NonNull TextView bankAccountAliasTitle, @NonNull TextView bankAccountAliasData,
      @NonNull TextView bankAccountAmount, @NonNull TextView bankAccountBalance,
      @NonNull TextView bankAccountCardNumber, @NonNull TextView bankAccountDiscountInfo,
      @NonNull TextView bankAccountNoTitle, @NonNull TextView cardAliasTitle,
      @NonNull TextView cardNoTitle, @NonNull TextView cardNumber, @NonNull TextView discountInfo,
      @NonNull TextView defaultText, @NonNull TextView defaultAccountText,
      @NonNull TextView walletStatusTitle, @NonNull View clickableView,
      @NonNull View clickableAccountView) {
    this.rootView = rootView;
    this.bankAccountLogo = bankAccountLogo;
    this.masterLogo = masterLogo;
    this.visa = visa;
    this.card = card;
    this.cardBgLayout = cardBgLayout;
    this.bankAccountBgLayout = bankAccountBgLayout;
    this.cardBankAccountBgLayout = cardBankAccountBgLayout;
    this.makeDefaultSwitch = makeDefaultSwitch;
    this.makeDefaultAccountSwitch = makeDefaultAccountSwitch;
    this.makeUnDefaultView = makeUnDefaultView;
    this.makeUnDefaultAccountView = makeUnDefaultAccountView;
    this.cardDisableLayout = cardDisableLayout;
    this.accountDisableLayout = accountDisableLayout;
    this.processingText = processingText;
    this.activeText = activeText;
    this.aliasText = aliasText;
    this.bankAccountAliasTitle = bankAccountAliasTitle;
    this.bankAccountAliasData = bankAccountAliasData;
    this.bankAccountAmount = bankAccountAmount;
    this.bankAccountCardNumber = bankAccountCardNumber;
    this.bankAccountDiscountInfo = bankAccountDiscountInfo;
    this.bankAccountNoTitle = bankAccountNoTitle;
    this.cardNoTitle = cardNoTitle;
    this.cardNumber = cardNumber;
    this.discountInfo = discountInfo;
    this.defaultText = defaultText;
    this.defaultAccountText = defaultAccountText;
    this.walletStatusTitle = walletStatusTitle;
    this.clickableView = clickableView;
    this.clickableAccountView = clickableAccountView;
    this.bankAccountBalance = bankAccountBalance;
    this.cardAliasTitle = cardAliasTitle;
    this.bankLogo = bankLogo;
  }

  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SoloMaxCardBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported below.
    int id;
    // Lookup order below decides which ID is reported. With tv_alias and tv_CardNumber both
    // absent, the message names tv_alias, because it is checked first.
    missingId: {
      id = R.id.img_bank_account_logo;
      ImageView bankAccountLogo = rootView.findViewById(id);
      if (bankAccountLogo == null) {
        break missingId;
      }

      id = R.id.img_bank_logo;
      ImageView bankLogo = rootView.findViewById(id);
      if (bankLogo == null) {
        break missingId;
      }

      id = R.id.img_master;
      ImageView masterLogo = rootView.findViewById(id);
      if (masterLogo == null) {
        break missingId;
      }

      id = R.id.img_visa;
      ImageView visa = rootView.findViewById(id);
      if (visa == null) {
        break missingId;
      }

      // card is the root itself, not a child lookup, so card and getRoot() return the same
      // MaterialCardView. id is not reassigned here. A root of another type throws
      // ClassCastException before any missing-view message.
      MaterialCardView card = (MaterialCardView) rootView;

      id = R.id.my_card_bg_lay;
      RelativeLayout cardBgLayout = rootView.findViewById(id);
      if (cardBgLayout == null) {
        break missingId;
      }

      id = R.id.my_card_bg_lay_bank_account;
      ConstraintLayout bankAccountBgLayout = rootView.findViewById(id);
      if (bankAccountBgLayout == null) {
        break missingId;
      }

      id = R.id.my_card_bg_lay_card_bank_account;
      ConstraintLayout cardBankAccountBgLayout = rootView.findViewById(id);
      if (cardBankAccountBgLayout == null) {
        break missingId;
      }

      id = R.id.option_make_default;
      SwitchCompat makeDefaultSwitch = rootView.findViewById(id);
      if (makeDefaultSwitch == null) {
        break missingId;
      }

      id = R.id.option_make_default_account;
      SwitchCompat makeDefaultAccountSwitch = rootView.findViewById(id);
      if (makeDefaultAccountSwitch == null) {
        break missingId;
      }

      id = R.id.option_make_un_default;
      View makeUnDefaultView = rootView.findViewById(id);
      if (makeUnDefaultView == null) {
        break missingId;
      }

      id = R.id.option_make_un_default_account;
      View makeUnDefaultAccountView = rootView.findViewById(id);
      if (makeUnDefaultAccountView == null) {
        break missingId;
      }

      id = R.id.rly_card_disable;
      RelativeLayout cardDisableLayout = rootView.findViewById(id);
      if (cardDisableLayout == null) {
        break missingId;
      }

      id = R.id.rly_card_disable_account;
      RelativeLayout accountDisableLayout = rootView.findViewById(id);
      if (accountDisableLayout == null) {
        break missingId;
      }

      id = R.id.tat_view_processing;
      TextView processingText = rootView.findViewById(id);
      if (processingText == null) {
        break missingId;
      }

      id = R.id.tv_active;
      TextView activeText = rootView.findViewById(id);
      if (activeText == null) {
        break missingId;
      }

      id = R.id.tv_alias;
      TextView aliasText = rootView.findViewById(id);
      if (aliasText == null) {
        break missingId;
      }

      // The tv_Bank_Account_ IDs and tv_CardNumber use capitals. R fields are case-sensitive Java
      // identifiers, so the layout IDs must match this spelling exactly.
      id = R.id.tv_Bank_Account_alias_title;
      TextView bankAccountAliasTitle = rootView.findViewById(id);
      if (bankAccountAliasTitle == null) {
        break missingId;
      }

      id = R.id.tv_Bank_Account_alias_title_data;
      TextView bankAccountAliasData = rootView.findViewById(id);
      if (bankAccountAliasData == null) {
        break missingId;
      }

      id = R.id.tv_Bank_Account_amount;
      TextView bankAccountAmount = rootView.findViewById(id);
      if (bankAccountAmount == null) {
        break missingId;
      }

      id = R.id.tv_Bank_Account_balance;
      TextView bankAccountBalance = rootView.findViewById(id);
      if (bankAccountBalance == null) {
        break missingId;
      }

      id = R.id.tv_Bank_Account_CardNumber;
      TextView bankAccountCardNumber = rootView.findViewById(id);
      if (bankAccountCardNumber == null) {
        break missingId;
      }

      id = R.id.tv_Bank_Account_discount_info;
      TextView bankAccountDiscountInfo = rootView.findViewById(id);
      if (bankAccountDiscountInfo == null) {
        break missingId;
      }

      id = R.id.tv_Bank_Account_no_title;
      TextView bankAccountNoTitle = rootView.findViewById(id);
      if (bankAccountNoTitle == null) {
        break missingId;
      }

      id = R.id.tv_card_alias_title;
      TextView cardAliasTitle = rootView.findViewById(id);
      if (cardAliasTitle == null) {
        break missingId;
      }

      id = R.id.tv_card_no_title;
      TextView cardNoTitle = rootView.findViewById(id);
      if (cardNoTitle == null) {
        break missingId;
      }

      id = R.id.tv_CardNumber;
      TextView cardNumber = rootView.findViewById(id);
      if (cardNumber == null) {
        break missingId;
      }

      id = R.id.tv_discount_info;
      TextView discountInfo = rootView.findViewById(id);
      if (discountInfo == null) {
        break missingId;
      }

      id = R.id.tv_text_default;
      TextView defaultText = rootView.findViewById(id);
      if (defaultText == null) {
        break missingId;
      }

      id = R.id.tv_text_default_account;
      TextView defaultAccountText = rootView.findViewById(id);
      if (defaultAccountText == null) {
        break missingId;
      }

      id = R.id.tv_wallet_status_title;
      TextView walletStatusTitle = rootView.findViewById(id);
      if (walletStatusTitle == null) {
        break missingId;
      }

      id = R.id.view_clickable;
      View clickableView = rootView.findViewById(id);
      if (clickableView == null) {
        break missingId;
      }

      id = R.id.view_clickable_account;
      View clickableAccountView = rootView.findViewById(id);
      if (clickableAccountView == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, not the field order. The
      // MaterialCardView cast here repeats the one done for card and cannot fail once that one
      // passed.
      return new SoloMaxCardBinding((MaterialCardView) rootView, bankAccountLogo, bankLogo,
          masterLogo, visa, card, cardBgLayout, bankAccountBgLayout, cardBankAccountBgLayout,
          makeDefaultSwitch, makeDefaultAccountSwitch, makeUnDefaultView, makeUnDefaultAccountView,
          cardDisableLayout, accountDisableLayout, processingText, activeText, aliasText,
          bankAccountAliasTitle, bankAccountAliasData, bankAccountAmount, bankAccountBalance,
          bankAccountCardNumber, bankAccountDiscountInfo, bankAccountNoTitle, cardAliasTitle,
          cardNoTitle, cardNumber, discountInfo, defaultText, defaultAccountText,
          walletStatusTitle, clickableView, clickableAccountView);
    }
    // Reached only through a break, so id names the lookup that returned null. For example, an
    // absent tv_wallet_status_title gives a message ending in id/tv_wallet_status_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static SoloMaxCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here. The root is added before bind runs, so if bind
    // throws, the root is already in the parent. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.solo_max_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
