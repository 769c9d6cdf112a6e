package com.syrovex.digital.payApp.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;
import com.syrovex.digital.payApp.R;

/**
 * Has only bind, so the caller inflates the card and keeps its root, which must be a
 * MaterialCardView. There is no getRoot here.
 */
public final class AccountCardBinding2 {
  @NonNull
  public final ConstraintLayout backgroundLayout;

  @NonNull
  public final SwitchCompat defaultSwitch;

  @NonNull
  public final TextView accountAliasText;

  @NonNull
  public final TextView accountNoText;

  @NonNull
  public final TextView cardNoTitleText;

  /**
   * The root argument is not stored, so the caller keeps its own reference to the card.
   */
  private AccountCardBinding2(@NonNull MaterialCardView rootView,
      @NonNull ConstraintLayout backgroundLayout, @NonNull SwitchCompat defaultSwitch,
      @NonNull TextView accountAliasText, @NonNull TextView accountNoText,
      @NonNull TextView tvCardAliasTitle, @NonNull TextView cardNoTitleText) {
    this.backgroundLayout = backgroundLayout;
    this.defaultSwitch = defaultSwitch;
    this.accountAliasText = accountAliasText;
    this.accountNoText = accountNoText;
    this.cardNoTitleText = cardNoTitleText;
  }

  @NonNull
  public static AccountCardBinding2 bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Any failed lookup breaks out of this block with id still holding the ID that failed.
    missingId: {
      id = R.id.my_account_bg_lay;
      ConstraintLayout backgroundLayout = rootView.findViewById(id);
      if (backgroundLayout == null) {
        break missingId;
      }

      id = R.id.switch_default;
      SwitchCompat defaultSwitch = rootView.findViewById(id);
      if (defaultSwitch == null) {
        break missingId;
      }

      id = R.id.tv_account_alias;
      TextView accountAliasText = rootView.findViewById(id);
      if (accountAliasText == null) {
        break missingId;
      }

      id = R.id.tv_account_no;
      TextView accountNoText = rootView.findViewById(id);
      if (accountNoText == null) {
        break missingId;
      }

      id = R.id.tv_card_alias_title;
      TextView tvCardAliasTitle = rootView.findViewById(id);
      if (tvCardAliasTitle == null) {
        break missingId;
      }

      id = R.id.tv_card_no_title;
      TextView cardNoTitleText = rootView.findViewById(id);
      if (cardNoTitleText == null) {
        break missingId;
      }

      // A root that is not a MaterialCardView fails this cast with ClassCastException, but only
      // after all six lookups succeed.
      return new AccountCardBinding2((MaterialCardView) rootView, backgroundLayout, defaultSwitch,
          accountAliasText, accountNoText, tvCardAliasTitle, cardNoTitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
