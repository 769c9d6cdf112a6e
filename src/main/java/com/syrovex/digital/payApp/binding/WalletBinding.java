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

/**
 * Binding for activity_wallet. bind requires 22 ids plus a ConstraintLayout root; any missing one
 * throws, even for views no field exposes.
 */
public final class WalletBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout casaSection;

  @NonNull
  public final Button addMoneyButton;

  @NonNull
  public final FloatingActionButton addPaymentOptionButton;

  @NonNull
  public final LinearLayout layoutEmpty;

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

  /**
   * Filled from the rly_lay_solo_max_card view, so the field name does not match the id.
   */
  @NonNull
  public final RelativeLayout accountDetailsLayout;

  @NonNull
  public final LinearLayout balanceSection;

  /**
   * Binding of the included solo_max_card layout, not the included view itself.
   */
  @NonNull
  public final SoloMaxCardBinding soloLayout;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final TextView cardPendingLabel;

  @NonNull
  public final TextView casaPendingLabel;

  @NonNull
  public final LinearLayout cardSection;

  /**
   * Parameter order must match the argument list in bind. Many neighbours share a type, so a swap
   * still compiles and quietly binds the wrong view.
   */
  private WalletBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout casaSection,
      @NonNull Button addMoneyButton, @NonNull AlertDialogBinding cardsAndAccounts,
      @NonNull FloatingActionButton addPaymentOptionButton, @NonNull LinearLayout layoutEmpty,
      @NonNull LinearLayout linLayActionBar, @NonNull LinearLayout cardSection,
      @NonNull NavHeaderBinding header, @NonNull RecyclerView casaRecycler,
      @NonNull RecyclerView cardRecycler, @NonNull RelativeLayout rlyLayActivityWallet,
      @NonNull RelativeLayout rlyLayCreditCard, @NonNull RelativeLayout rlyLaySoloMaxCard,
      @NonNull LinearLayout balanceSection, @NonNull SoloMaxCardBinding soloLayout,
      @NonNull LinearLayout topLayout, @NonNull TextView tvSoloMaxUnverified,
      @NonNull TextView cardPendingLabel, @NonNull TextView casaPendingLabel,
      @NonNull TextView casaTitle, @NonNull TextView cardTitle,
      @NonNull TextView walletTypeText) {
    this.rootView = rootView;
    this.casaSection = casaSection;
    this.addMoneyButton = addMoneyButton;
    this.addPaymentOptionButton = addPaymentOptionButton;
    this.layoutEmpty = layoutEmpty;
    this.header = header;
    this.casaRecycler = casaRecycler;
    this.cardRecycler = cardRecycler;
    this.accountDetailsLayout = rlyLaySoloMaxCard;
    this.balanceSection = balanceSection;
    this.soloLayout = soloLayout;
    this.topLayout = topLayout;
    this.cardPendingLabel = cardPendingLabel;
    this.casaPendingLabel = casaPendingLabel;
    this.casaTitle = casaTitle;
    this.cardTitle = cardTitle;
    this.walletTypeText = walletTypeText;
    this.cardSection = cardSection;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WalletBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached so bind gets the layout root rather than the parent; a true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WalletBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves the id of the first missing view for
    // the message.
    missingId: {
      id = R.id.bottom;
      LinearLayout casaSection = rootView.findViewById(id);
      if (casaSection == null) {
        break missingId;
      }

      id = R.id.btn_add_money;
      Button addMoneyButton = rootView.findViewById(id);
      if (addMoneyButton == null) {
        break missingId;
      }

      // cards_and_accounts is only checked for presence here; the views inside it are resolved by
      // AlertDialogBinding.
      id = R.id.cards_and_accounts;
      View cardsAndAccounts = rootView.findViewById(id);
      if (cardsAndAccounts == null) {
        break missingId;
      }
      AlertDialogBinding binding_cardsAndAccounts = AlertDialogBinding.bind(cardsAndAccounts);

      // The field is addPaymentOptionButton, but the layout id is floatingActionButton; renaming either side breaks
      // this lookup.
      id = R.id.floatingActionButton;
      FloatingActionButton addPaymentOptionButton = rootView.findViewById(id);
      if (addPaymentOptionButton == null) {
        break missingId;
      }

      id = R.id.lay_no_pay_options;
      LinearLayout layoutEmpty = rootView.findViewById(id);
      if (layoutEmpty == null) {
        break missingId;
      }

      id = R.id.lin_lay_action_bar;
      LinearLayout linLayActionBar = rootView.findViewById(id);
      if (linLayActionBar == null) {
        break missingId;
      }

      id = R.id.lin_lay_card_wrapper;
      LinearLayout cardSection = rootView.findViewById(id);
      if (cardSection == null) {
        break missingId;
      }

      // This layout uses nav_header, while the reload contact list layout uses header; each
      // binding must use its own layout's spelling.
      id = R.id.nav_header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      NavHeaderBinding binding_navHeader = NavHeaderBinding.bind(header);

      id = R.id.recycler_view_bank_accounts;
      RecyclerView casaRecycler = rootView.findViewById(id);
      if (casaRecycler == null) {
        break missingId;
      }

      id = R.id.recycler_view_credit_card;
      RecyclerView cardRecycler = rootView.findViewById(id);
      if (cardRecycler == null) {
        break missingId;
      }

      // rly_lay_activity_wallet, rly_lay_credit_card, lin_lay_action_bar, lin_lay_card_wrapper and
      // tv_solo_max_un_verified are required here although no field keeps them.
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
      LinearLayout balanceSection = rootView.findViewById(id);
      if (balanceSection == null) {
        break missingId;
      }

      id = R.id.solo_max_card;
      View soloLayout = rootView.findViewById(id);
      if (soloLayout == null) {
        break missingId;
      }
      SoloMaxCardBinding binding_soloMaxCard = SoloMaxCardBinding.bind(soloLayout);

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
      TextView cardPendingLabel = rootView.findViewById(id);
      if (cardPendingLabel == null) {
        break missingId;
      }

      id = R.id.tv_un_verified_bank;
      TextView casaPendingLabel = rootView.findViewById(id);
      if (casaPendingLabel == null) {
        break missingId;
      }

      id = R.id.txt_h_bank_accounts;
      TextView casaTitle = rootView.findViewById(id);
      if (casaTitle == null) {
        break missingId;
      }

      id = R.id.txt_h_cards;
      TextView cardTitle = rootView.findViewById(id);
      if (cardTitle == null) {
        break missingId;
      }

      id = R.id.txt_solo_max_cards;
      TextView walletTypeText = rootView.findViewById(id);
      if (walletTypeText == null) {
        break missingId;
      }

      // The root cast needs activity_wallet to have a ConstraintLayout root, or bind fails with
      // ClassCastException.
      return new WalletBinding((ConstraintLayout) rootView, casaSection, addMoneyButton,
          binding_cardsAndAccounts, addPaymentOptionButton, layoutEmpty, linLayActionBar, cardSection,
          binding_navHeader, casaRecycler, cardRecycler, rlyLayActivityWallet,
          rlyLayCreditCard, rlyLaySoloMaxCard, balanceSection, binding_soloMaxCard, topLayout,
          tvSoloMaxUnverified, cardPendingLabel, casaPendingLabel, casaTitle,
          cardTitle, walletTypeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
