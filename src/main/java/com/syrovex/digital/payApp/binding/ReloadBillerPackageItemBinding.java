/*
 * Binds one card row of a reload biller package list, whose root is itself a MaterialCardView.
 * Bind looks up the vendor logo, two background layouts and four numbered views, reusing the root
 * as the card instead of looking it up. It throws on the first id missing. The logo, the
 * RelativeLayout background and two text views are exposed as final fields.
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
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;
import com.syrovex.digital.payApp.R;

public final class ReloadBillerPackageItemBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final RelativeLayout cardBackground;

  @NonNull
  public final TextView firstLabel;

  @NonNull
  public final TextView secondLabel;

  /**
   * firstLabel holds the view with id textView14 and secondLabel the one with id textView16; the
   * logo and the RelativeLayout background are the other stored fields.
   */
  private ReloadBillerPackageItemBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView imgVendorLogo, @NonNull MaterialCardView myCard,
      @NonNull RelativeLayout myCardBgLay, @NonNull ConstraintLayout myCardBgLayBankAccount,
      @NonNull TextView textView13, @NonNull TextView textView14, @NonNull ImageView textView15,
      @NonNull TextView textView16) {
    this.rootView = rootView;
    this.logoImage = imgVendorLogo;
    this.cardBackground = myCardBgLay;
    this.firstLabel = textView14;
    this.secondLabel = textView16;
  }

  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ReloadBillerPackageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params while attachToRoot is false; attaching happens below only on
    // request and then needs a non-null parent.
    View root = inflater.inflate(R.layout.row_reload_biller_packege_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReloadBillerPackageItemBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was looked up last.
    int id;
    // id is updated before each lookup, so a break names the last id searched.
    missingId: {
      id = R.id.img_vendor_logo;
      ImageView imgVendorLogo = rootView.findViewById(id);
      if (imgVendorLogo == null) {
        break missingId;
      }

      // The card is the root itself rather than a lookup, so id is not updated here. A root that
      // is not a MaterialCardView throws ClassCastException at this cast.
      MaterialCardView myCard = (MaterialCardView) rootView;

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

      id = R.id.textView13;
      TextView textView13 = rootView.findViewById(id);
      if (textView13 == null) {
        break missingId;
      }

      id = R.id.textView14;
      TextView textView14 = rootView.findViewById(id);
      if (textView14 == null) {
        break missingId;
      }

      // The layout must hold an ImageView at textView15; the assignment casts the found view to
      // ImageView, so another type there throws ClassCastException.
      id = R.id.textView15;
      ImageView textView15 = rootView.findViewById(id);
      if (textView15 == null) {
        break missingId;
      }

      id = R.id.textView16;
      TextView textView16 = rootView.findViewById(id);
      if (textView16 == null) {
        break missingId;
      }

      // The same root object is passed twice, once as the binding's root and once as the card.
      return new ReloadBillerPackageItemBinding((MaterialCardView) rootView, imgVendorLogo, myCard,
          myCardBgLay, myCardBgLayBankAccount, textView13, textView14, textView15, textView16);
    }
    // Converts the recorded id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
