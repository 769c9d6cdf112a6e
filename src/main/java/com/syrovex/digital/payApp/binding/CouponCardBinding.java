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

/**
 * Binds R.layout.row_coupon_card, whose root must be a CardView. Only the three-argument inflate
 * exists, so callers always give a parent and an attach flag.
 */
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

  private CouponCardBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout couponsView, @NonNull ImageView couponImage,
      @NonNull TextView expiredTag, @NonNull TextView expiredClosedTag,
      @NonNull TextView expiredZoneTag, @NonNull TextView priceTag) {
    this.rootView = rootView;
    this.couponsView = couponsView;
    this.couponImage = couponImage;
    this.expiredTag = expiredTag;
    this.expiredClosedTag = expiredClosedTag;
    this.expiredZoneTag = expiredZoneTag;
    this.priceTag = priceTag;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the row without attaching it. When attachToParent is
    // true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.row_coupon_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponCardBinding bind(@NonNull View rootView) {
    int id;
    // The views are checked in this order. The first one missing stops the search and is the one
    // reported.
    missingId: {
      id = R.id.cl_coupons_view;
      ConstraintLayout couponsView = rootView.findViewById(id);
      if (couponsView == null) {
        break missingId;
      }

      id = R.id.img_view_coupon;
      ImageView couponImage = rootView.findViewById(id);
      if (couponImage == null) {
        break missingId;
      }

      id = R.id.tv_coupon_tag_expd;
      TextView expiredTag = rootView.findViewById(id);
      if (expiredTag == null) {
        break missingId;
      }

      id = R.id.tv_coupon_tag_expd_closed;
      TextView expiredClosedTag = rootView.findViewById(id);
      if (expiredClosedTag == null) {
        break missingId;
      }

      id = R.id.tv_coupon_tag_expd_zoon;
      TextView expiredZoneTag = rootView.findViewById(id);
      if (expiredZoneTag == null) {
        break missingId;
      }

      id = R.id.tv_coupon_tag_price;
      TextView priceTag = rootView.findViewById(id);
      if (priceTag == null) {
        break missingId;
      }

      // The CardView cast happens only after all six lookups pass.
      return new CouponCardBinding((CardView) rootView, couponsView, couponImage,
          expiredTag, expiredClosedTag, expiredZoneTag, priceTag);
    }
    // The message carries the resource name of the missing view, not its numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
