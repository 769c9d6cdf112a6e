/*
 * Binds the row_aum_txn_items layout, whose root is a ConstraintLayout, by looking up twelve views
 * and failing on the first one that is missing. Eight of them are kept as public fields: the card,
 * five text views and a plain View with ID view_clickable. The other four only have to exist. Only
 * the three-argument inflate is offered, so callers always pass a parent and say whether to attach
 * to it.
 */
package com.syrovex.digital.payApp.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.syrovex.digital.payApp.R;

public final class AumTxnItemBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardUserImage;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView refNo;

  /**
   * Typed as plain View rather than a widget class, so any view carrying the view_clickable ID
   * satisfies bind.
   */
  @NonNull
  public final View clickableView;

  @NonNull
  public final TextView authCode;

  @NonNull
  public final TextView instructionName;

  /**
   * Takes all twelve views in the order bind finds them, but constraintLayout3, imgUserImage,
   * imgViewCouponIndicator and tvTime are dropped. Exposing one of them needs both a new field and
   * an assignment here.
   */
  private AumTxnItemBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardUserImage,
      @NonNull ConstraintLayout constraintLayout3, @NonNull ImageView imgUserImage,
      @NonNull ImageView imgViewCouponIndicator, @NonNull TextView authCode,
      @NonNull TextView date, @NonNull TextView instructionName, @NonNull TextView itemName,
      @NonNull TextView price, @NonNull TextView refNo, @NonNull TextView tvTime,
      @NonNull View clickableView) {
    this.rootView = rootView;
    this.cardUserImage = cardUserImage;
    this.date = date;
    this.itemName = itemName;
    this.price = price;
    this.refNo = refNo;
    this.clickableView = clickableView;
    this.authCode = authCode;
    this.instructionName = instructionName;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AumTxnItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only borrows parent for layout params because attachToRoot is false; attaching
    // happens in the next step. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.row_aum_txn_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AumTxnItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the written order, and each first stores its ID in id. If, say, tv_price is
    // absent, the break leaves id at R.id.tv_price, the exception reports that name, and
    // tv_Ref_No, tv_time and view_clickable are never searched.
    missingId: {
      id = R.id.card_user_image;
      CardView cardUserImage = rootView.findViewById(id);
      if (cardUserImage == null) {
        break missingId;
      }

      id = R.id.constraintLayout3;
      ConstraintLayout constraintLayout3 = rootView.findViewById(id);
      if (constraintLayout3 == null) {
        break missingId;
      }

      id = R.id.img_user_image;
      ImageView imgUserImage = rootView.findViewById(id);
      if (imgUserImage == null) {
        break missingId;
      }

      id = R.id.img_view_coupon_indicator;
      ImageView imgViewCouponIndicator = rootView.findViewById(id);
      if (imgViewCouponIndicator == null) {
        break missingId;
      }

      id = R.id.tv_Auth_Code;
      TextView authCode = rootView.findViewById(id);
      if (authCode == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView date = rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }

      id = R.id.tv_instr_name;
      TextView instructionName = rootView.findViewById(id);
      if (instructionName == null) {
        break missingId;
      }

      id = R.id.tv_itemName;
      TextView itemName = rootView.findViewById(id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.tv_price;
      // The local names tvPrice and tvRefNo end up in the price and refNo fields; the
      // constructor's parameter order, not these names, decides which field gets which view.
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_Ref_No;
      TextView tvRefNo = rootView.findViewById(id);
      if (tvRefNo == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.view_clickable;
      View clickableView = rootView.findViewById(id);
      if (clickableView == null) {
        break missingId;
      }

      // The cast requires rootView to be the ConstraintLayout root of this row layout; another
      // root type throws ClassCastException even after all lookups have passed.
      return new AumTxnItemBinding((ConstraintLayout) rootView, cardUserImage, constraintLayout3,
          imgUserImage, imgViewCouponIndicator, authCode, date, instructionName, itemName,
          tvPrice, tvRefNo, tvTime, clickableView);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name, so the message
    // shows the layout ID rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
