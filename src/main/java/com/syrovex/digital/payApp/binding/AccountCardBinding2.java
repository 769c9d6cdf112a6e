/*
 * Binds the views of an account card whose root is a MaterialCardView, giving typed access to its
 * background layout, default switch and account text views. The static bind method looks up six
 * required child IDs under the given root and passes what it finds to the private constructor, so
 * an instance exists only when every lookup succeeded. A missing child makes bind throw a
 * NullPointerException that names the resource, rather than returning a partly filled binding.
 */
package com.syrovex.digital.payApp.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;
import com.syrovex.digital.payApp.R;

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

  private AccountCardBinding2(@NonNull MaterialCardView rootView,
      @NonNull ConstraintLayout myAccountBgLay, @NonNull SwitchCompat switchDefault,
      @NonNull TextView tvAccountAlias, @NonNull TextView tvAccountNo,
      @NonNull TextView tvCardAliasTitle, @NonNull TextView tvCardNoTitle) {
    this.backgroundLayout = myAccountBgLay;
    this.defaultSwitch = switchDefault;
    this.accountAliasText = tvAccountAlias;
    this.accountNoText = tvAccountNo;
    this.cardNoTitleText = tvCardNoTitle;
  }

  @NonNull
  public static AccountCardBinding2 bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // The label lets any failed lookup jump straight past the constructor call. Because id is
    // assigned just before each lookup, after the jump it still holds the ID whose lookup came
    // back null.
    missingId: {
      id = R.id.my_account_bg_lay;
      ConstraintLayout myAccountBgLay = rootView.findViewById(id);
      if (myAccountBgLay == null) {
        break missingId;
      }

      id = R.id.switch_default;
      SwitchCompat switchDefault = rootView.findViewById(id);
      if (switchDefault == null) {
        break missingId;
      }

      id = R.id.tv_account_alias;
      TextView tvAccountAlias = rootView.findViewById(id);
      if (tvAccountAlias == null) {
        break missingId;
      }

      id = R.id.tv_account_no;
      TextView tvAccountNo = rootView.findViewById(id);
      if (tvAccountNo == null) {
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

      // A rootView that is not a MaterialCardView fails this cast with a ClassCastException, even
      // after every child was found.
      return new AccountCardBinding2((MaterialCardView) rootView, myAccountBgLay, switchDefault,
          tvAccountAlias, tvAccountNo, tvCardAliasTitle, tvCardNoTitle);
    }
    // getResourceName turns the integer ID into a full name of the form package:id/entry. For
    // example, when tv_account_no is absent, id still equals R.id.tv_account_no here and the
    // message ends with id/tv_account_no.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
