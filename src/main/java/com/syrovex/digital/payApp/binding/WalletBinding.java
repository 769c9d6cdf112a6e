/*
 * Binds the activity_wallet layout. bind finds twenty-two views under the ConstraintLayout root in
 * the written order, turns three of them into nested bindings (AlertDialogBinding,
 * NavHeaderBinding and SoloMaxCardBinding) as soon as each is found, and throws with the resource
 * name of the first missing ID. The constructor keeps seventeen values as public fields. It drops
 * four plain views and the AlertDialogBinding, and it renames most IDs, so it is the one place
 * that maps IDs to fields.
 */
package com.syrovex.digital.payApp.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.syrovex.digital.payApp.R;

public final class WalletBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The LinearLayout with ID bottom.
   */
  @NonNull
  public final LinearLayout casaSection;

  @NonNull
  public final Button addMoneyButton;

  @NonNull
  public final FloatingActionButton addPaymentOptionButton;

  @NonNull
  public final LinearLayout layoutEmpty;

  /**
   * NavHeaderBinding built over the nav_header view, so the header's child views are reached
   * through this object rather than through findViewById on the root.
   */
  @NonNull
  public final NavHeaderBinding header;

  @NonNull
  public final RecyclerView casaRecycler;

  @NonNull
  public final RecyclerView cardRecycler;

  @NonNull
  public final TextView casaTitle;

  @NonNull
  public final TextView cardTitle;

  @NonNull
  public final TextView walletTypeText;

  @NonNull
  public final RelativeLayout accountDetailsLayout;

  /**
   * The LinearLayout with ID solo_max.
   */
  @NonNull
  public final LinearLayout balanceSection;

  /**
   * SoloMaxCardBinding built over the solo_max_card view; its children are reached through this
   * nested binding.
   */
  @NonNull
  public final SoloMaxCardBinding soloLayout;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final TextView cardPendingLabel;

  @NonNull
  public final TextView casaPendingLabel;

  /**
   * The LinearLayout with ID lin_lay_card_wrapper.
   */
  @NonNull
  public final LinearLayout cardSection;

  /**
   * Parameters follow bind's lookup order. cardsAndAccounts, linLayActionBar,
   * rlyLayActivityWallet, rlyLayCreditCard and tvSoloMaxUnverified are accepted but never stored,
   * so those views are required by bind without being reachable from the binding.
   */
  private WalletBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout bottom,
      @NonNull Button btnAddMoney, @NonNull AlertDialogBinding cardsAndAccounts,
      @NonNull FloatingActionButton fab, @NonNull LinearLayout layNoPayOptions,
      @NonNull LinearLayout linLayActionBar, @NonNull LinearLayout linLayCardWrapper,
      @NonNull NavHeaderBinding navHeader, @NonNull RecyclerView bankAccountsList,
      @NonNull RecyclerView creditCardList, @NonNull RelativeLayout rlyLayActivityWallet,
      @NonNull RelativeLayout rlyLayCreditCard, @NonNull RelativeLayout rlyLaySoloMaxCard,
      @NonNull LinearLayout soloMaxLayout, @NonNull SoloMaxCardBinding soloMaxCard,
      @NonNull LinearLayout topLayout, @NonNull TextView tvSoloMaxUnverified,
      @NonNull TextView unverifiedText, @NonNull TextView unverifiedBankText,
      @NonNull TextView bankAccountsHeader, @NonNull TextView cardsHeader,
      @NonNull TextView soloMaxCardsHeader) {
    // Most field names differ from the IDs. floatingActionButton becomes addPaymentOptionButton,
    // lay_no_pay_options becomes layoutEmpty, and rly_lay_solo_max_card becomes
    // accountDetailsLayout. tv_un_verified and tv_un_verified_bank become cardPendingLabel and
    // casaPendingLabel. txt_h_bank_accounts, txt_h_cards and txt_solo_max_cards become casaTitle,
    // cardTitle and walletTypeText.
    this.rootView = rootView;
    this.casaSection = bottom;
    this.addMoneyButton = btnAddMoney;
    this.addPaymentOptionButton = fab;
    this.layoutEmpty = layNoPayOptions;
    this.header = navHeader;
    this.casaRecycler = bankAccountsList;
    this.cardRecycler = creditCardList;
    this.accountDetailsLayout = rlyLaySoloMaxCard;
    this.balanceSection = soloMaxLayout;
    this.soloLayout = soloMaxCard;
    this.topLayout = topLayout;
    this.cardPendingLabel = unverifiedText;
    this.casaPendingLabel = unverifiedBankText;
    this.casaTitle = bankAccountsHeader;
    this.cardTitle = cardsHeader;
    this.walletTypeText = soloMaxCardsHeader;
    this.cardSection = linLayCardWrapper;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WalletBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached root with no parent layout params; the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WalletBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so parent only provides layout params; attaching is done by hand
    // below, and a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WalletBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup writes id first, so a break leaves it at the missing view's ID. For example, if
    // recycler_view_credit_card is absent, the two nested bindings already built for
    // cards_and_accounts and nav_header are discarded, and the exception names
    // recycler_view_credit_card. The ten lookups after it never run.
    missingId: {
      id = R.id.bottom;
      LinearLayout bottom = rootView.findViewById(id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.btn_add_money;
      Button btnAddMoney = rootView.findViewById(id);
      if (btnAddMoney == null) {
        break missingId;
      }

      id = R.id.cards_and_accounts;
      View cardsAndAccounts = rootView.findViewById(id);
      if (cardsAndAccounts == null) {
        break missingId;
      }
      // Built as soon as cards_and_accounts is found, so its own bind runs before the rest of the
      // layout is checked. The constructor receives it but keeps no reference to it.
      AlertDialogBinding binding_cardsAndAccounts = AlertDialogBinding.bind(cardsAndAccounts);

      id = R.id.floatingActionButton;
      FloatingActionButton fab = rootView.findViewById(id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.lay_no_pay_options;
      LinearLayout layNoPayOptions = rootView.findViewById(id);
      if (layNoPayOptions == null) {
        break missingId;
      }

      id = R.id.lin_lay_action_bar;
      LinearLayout linLayActionBar = rootView.findViewById(id);
      if (linLayActionBar == null) {
        break missingId;
      }

      id = R.id.lin_lay_card_wrapper;
      LinearLayout linLayCardWrapper = rootView.findViewById(id);
      if (linLayCardWrapper == null) {
        break missingId;
      }

      id = R.id.nav_header;
      View navHeader = rootView.findViewById(id);
      if (navHeader == null) {
        break missingId;
      }
      // Created at this point in the sequence, ahead of the recycler and text view lookups, and
      // later stored as the header field.
      NavHeaderBinding binding_navHeader = NavHeaderBinding.bind(navHeader);

      id = R.id.recycler_view_bank_accounts;
      RecyclerView bankAccountsList = rootView.findViewById(id);
      if (bankAccountsList == null) {
        break missingId;
      }

      id = R.id.recycler_view_credit_card;
      RecyclerView creditCardList = rootView.findViewById(id);
      if (creditCardList == null) {
        break missingId;
      }

      id = R.id.rly_lay_activity_wallet;
      RelativeLayout rlyLayActivityWallet = rootView.findViewById(id);
      if (rlyLayActivityWallet == null) {
        break missingId;
      }

      id = R.id.rly_lay_credit_card;
      RelativeLayout rlyLayCreditCard = rootView.findViewById(id);
      if (rlyLayCreditCard == null) {
        break missingId;
      }

      id = R.id.rly_lay_solo_max_card;
      RelativeLayout rlyLaySoloMaxCard = rootView.findViewById(id);
      if (rlyLaySoloMaxCard == null) {
        break missingId;
      }

      id = R.id.solo_max;
      LinearLayout soloMaxLayout = rootView.findViewById(id);
      if (soloMaxLayout == null) {
        break missingId;
      }

      id = R.id.solo_max_card;
      View soloMaxCard = rootView.findViewById(id);
      if (soloMaxCard == null) {
        break missingId;
      }
      // Created right after its container view is found and stored as soloLayout; its own bind
      // runs before top and the text views are checked.
      SoloMaxCardBinding binding_soloMaxCard = SoloMaxCardBinding.bind(soloMaxCard);

      id = R.id.top;
      LinearLayout topLayout = rootView.findViewById(id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.tv_solo_max_un_verified;
      TextView tvSoloMaxUnverified = rootView.findViewById(id);
      if (tvSoloMaxUnverified == null) {
        break missingId;
      }

      id = R.id.tv_un_verified;
      TextView unverifiedText = rootView.findViewById(id);
      if (unverifiedText == null) {
        break missingId;
      }

      id = R.id.tv_un_verified_bank;
      TextView unverifiedBankText = rootView.findViewById(id);
      if (unverifiedBankText == null) {
        break missingId;
      }

      id = R.id.txt_h_bank_accounts;
      TextView bankAccountsHeader = rootView.findViewById(id);
      if (bankAccountsHeader == null) {
        break missingId;
      }

      id = R.id.txt_h_cards;
      TextView cardsHeader = rootView.findViewById(id);
      if (cardsHeader == null) {
        break missingId;
      }

      id = R.id.txt_solo_max_cards;
      TextView soloMaxCardsHeader = rootView.findViewById(id);
      if (soloMaxCardsHeader == null) {
        break missingId;
      }

      // The cast requires the view given to bind to be this layout's ConstraintLayout root;
      // otherwise ClassCastException is thrown after all twenty-two lookups have passed.
      return new WalletBinding((ConstraintLayout) rootView, bottom, btnAddMoney,
          binding_cardsAndAccounts, fab, layNoPayOptions, linLayActionBar, linLayCardWrapper,
          binding_navHeader, bankAccountsList, creditCardList, rlyLayActivityWallet,
          rlyLayCreditCard, rlyLaySoloMaxCard, soloMaxLayout, binding_soloMaxCard, topLayout,
          tvSoloMaxUnverified, unverifiedText, unverifiedBankText, bankAccountsHeader,
          cardsHeader, soloMaxCardsHeader);
    }
    // Only reached through a break, so id names the ID whose lookup returned null, resolved to its
    // full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
