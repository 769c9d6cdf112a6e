/*
 * Binds one row_coupon_card item view, rooted at a CardView, to typed references for its coupon
 * container, its image and four tag labels. inflate inflates the row and passes it to bind. bind
 * checks six ids in order and either builds the holder or throws with the resource name of the
 * first missing id.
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

public final class CouponCardBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout couponsView;

  @NonNull
  public final ImageView couponImage;

  @NonNull
  public final TextView expiredTag;

  @NonNull
  public final TextView expiredClosedTag;

  @NonNull
  public final TextView expiredZoneTag;

  @NonNull
  public final TextView priceTag;

  /**
   * Stores every argument, each under a different field name. For example, tvCouponTagExpdZoon
   * becomes expiredZoneTag.
   */
  private CouponCardBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout clCouponsView, @NonNull ImageView imgViewCoupon,
      @NonNull TextView tvCouponTagExpd, @NonNull TextView tvCouponTagExpdClosed,
      @NonNull TextView tvCouponTagExpdZoon, @NonNull TextView tvCouponTagPrice) {
    this.rootView = rootView;
    this.couponsView = clCouponsView;
    this.couponImage = imgViewCoupon;
    this.expiredTag = tvCouponTagExpd;
    this.expiredClosedTag = tvCouponTagExpdClosed;
    this.expiredZoneTag = tvCouponTagExpdZoon;
    this.priceTag = tvCouponTagPrice;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself. Attachment happens only through the addView
    // below, and that step needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.row_coupon_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponCardBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, and the error path reads it after a break, so each assignment
    // must come before its findViewById call.
    int id;
    missingId: {
      id = R.id.cl_coupons_view;
      ConstraintLayout clCouponsView = rootView.findViewById(id);
      if (clCouponsView == null) {
        break missingId;
      }

      id = R.id.img_view_coupon;
      ImageView imgViewCoupon = rootView.findViewById(id);
      if (imgViewCoupon == null) {
        break missingId;
      }

      id = R.id.tv_coupon_tag_expd;
      TextView tvCouponTagExpd = rootView.findViewById(id);
      if (tvCouponTagExpd == null) {
        break missingId;
      }

      id = R.id.tv_coupon_tag_expd_closed;
      TextView tvCouponTagExpdClosed = rootView.findViewById(id);
      if (tvCouponTagExpdClosed == null) {
        break missingId;
      }

      id = R.id.tv_coupon_tag_expd_zoon;
      TextView tvCouponTagExpdZoon = rootView.findViewById(id);
      if (tvCouponTagExpdZoon == null) {
        break missingId;
      }

      id = R.id.tv_coupon_tag_price;
      TextView tvCouponTagPrice = rootView.findViewById(id);
      if (tvCouponTagPrice == null) {
        break missingId;
      }

      // The cast runs only after all six lookups succeed, so a root that is not a CardView fails
      // here with ClassCastException.
      return new CouponCardBinding((CardView) rootView, clCouponsView, imgViewCoupon,
          tvCouponTagExpd, tvCouponTagExpdClosed, tvCouponTagExpdZoon, tvCouponTagPrice);
    }
    // Reached only through a break. For example, when the image is absent, the message ends with
    // :id/img_view_coupon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
