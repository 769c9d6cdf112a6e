/*
 * Binds one promotion item layout, R.layout.promotion_items. inflate builds it, and bind finds
 * eleven child views by id, returning a binding with the root, three images, six texts and a
 * clickable view, or throwing with the first missing id. Only the three-argument inflate exists,
 * so every caller states a parent, possibly null, and whether to attach.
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

public final class PromotionItemBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgUserImage;

  @NonNull
  public final ImageView imgViewCouponIndicator;

  @NonNull
  public final ImageView imgViewDispute;

  @NonNull
  public final TextView tvAuthCode;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvInstrName;

  @NonNull
  public final TextView tvItemName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvRefNo;

  /**
   * Looked up without a cast, so a view of any type with id view_clickable satisfies bind.
   */
  @NonNull
  public final View viewClickable;

  private PromotionItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardUserImage, @NonNull ImageView imgUserImage,
      @NonNull ImageView imgViewCouponIndicator, @NonNull ImageView imgViewDispute,
      @NonNull TextView tvAuthCode, @NonNull TextView tvDate, @NonNull TextView tvInstrName,
      @NonNull TextView tvItemName, @NonNull TextView tvPrice, @NonNull TextView tvRefNo,
      @NonNull View viewClickable) {
    this.rootView = rootView;
    this.imgUserImage = imgUserImage;
    this.imgViewCouponIndicator = imgViewCouponIndicator;
    this.imgViewDispute = imgViewDispute;
    this.tvAuthCode = tvAuthCode;
    this.tvDate = tvDate;
    this.tvInstrName = tvInstrName;
    this.tvItemName = tvItemName;
    this.tvPrice = tvPrice;
    this.tvRefNo = tvRefNo;
    this.viewClickable = viewClickable;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromotionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent and attachToParent false, the parent only supplies layout params for the root.
    // The root comes back unattached, and bind receives the item's own root rather than the
    // parent.
    View root = inflater.inflate(R.layout.promotion_items, parent, false);
    // Attaching needs a non-null parent; otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromotionItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order, each setting id first. For example, if tv_date is missing, id
    // is R.id.tv_date at the break and the message names it, even when tv_price is missing too.
    missingId: {
      id = R.id.card_user_image;
      CardView cardUserImage = (CardView) rootView.findViewById(id);
      if (cardUserImage == null) {
        break missingId;
      }

      id = R.id.img_user_image;
      ImageView imgUserImage = (ImageView) rootView.findViewById(id);
      if (imgUserImage == null) {
        break missingId;
      }

      id = R.id.img_view_coupon_indicator;
      ImageView imgViewCouponIndicator = (ImageView) rootView.findViewById(id);
      if (imgViewCouponIndicator == null) {
        break missingId;
      }

      id = R.id.img_view_dispute;
      ImageView imgViewDispute = (ImageView) rootView.findViewById(id);
      if (imgViewDispute == null) {
        break missingId;
      }

      id = R.id.tv_Auth_Code;
      TextView tvAuthCode = (TextView) rootView.findViewById(id);
      if (tvAuthCode == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = (TextView) rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_instr_name;
      TextView tvInstrName = (TextView) rootView.findViewById(id);
      if (tvInstrName == null) {
        break missingId;
      }

      id = R.id.tv_itemName;
      TextView tvItemName = (TextView) rootView.findViewById(id);
      if (tvItemName == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = (TextView) rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_Ref_No;
      TextView tvRefNo = (TextView) rootView.findViewById(id);
      if (tvRefNo == null) {
        break missingId;
      }

      id = R.id.view_clickable;
      View viewClickable = rootView.findViewById(id);
      if (viewClickable == null) {
        break missingId;
      }

      // The root cast runs only after all eleven lookups succeed. cardUserImage must be present,
      // but the constructor keeps no field for it.
      return new PromotionItemBinding((ConstraintLayout) rootView, cardUserImage, imgUserImage,
          imgViewCouponIndicator, imgViewDispute, tvAuthCode, tvDate, tvInstrName, tvItemName,
          tvPrice, tvRefNo, viewClickable);
    }
    // Turns the failing numeric id into its resource name, so the thrown message identifies which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
