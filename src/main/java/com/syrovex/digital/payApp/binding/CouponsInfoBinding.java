/*
 * Binds the coupon details screen. It exposes buttons for the main action, sharing and going back,
 * the merchant logo, the coupon image and the text views for price, tag, terms, title, subtitle
 * and merchant name. inflate builds activity_coupons_info and then delegates to bind. bind checks
 * eighteen child ids in a fixed order and builds the binding only when all of them are found.
 * Several public fields are named differently from the ids they hold, so a field's layout id is
 * found through the constructor's assignments.
 */
package com.syrovex.digital.payApp.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.syrovex.digital.payApp.R;

public final class CouponsInfoBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the view with id btn_buy_coupon.
   */
  @NonNull
  public final Button btnAction;

  @NonNull
  public final ImageButton btnCouponShare;

  @NonNull
  public final ImageButton btnNavBack;

  /**
   * Holds the view with id img_vendor_logo.
   */
  @NonNull
  public final ImageView imgMerchantLogo;

  /**
   * Holds the view with id img_view_deal_cover.
   */
  @NonNull
  public final ImageView imgCoupon;

  /**
   * Holds tv_coupon_amount, while txtPriceTitle holds tv_coupon_prise_desc.
   */
  @NonNull
  public final TextView txtPrice;

  @NonNull
  public final TextView txtPriceTitle;

  @NonNull
  public final TextView txtCouponTag;

  @NonNull
  public final TextView txtTerms;

  @NonNull
  public final TextView txtTermsTitle;

  /**
   * Holds tv_coupons_info_desc, while txtTitle holds tv_coupons_info_title and txtMerchantName
   * holds tv_deals_vendor_name.
   */
  @NonNull
  public final TextView txtSubtitle;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtMerchantName;

  /**
   * Arguments are matched by position, and many share a type (three CardViews, two ImageButtons
   * and seven TextViews). Swapping two of them in bind still compiles but binds the wrong views to
   * the fields.
   */
  private CouponsInfoBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout LinLayViewDealsWatermark,
      @NonNull Button btnBuyCoupon, @NonNull CardView cardCouponsImage,
      @NonNull CardView cardDealsInfoMain, @NonNull CardView cardViewCouponPrice,
      @NonNull ImageButton btnNavBack, @NonNull ImageButton btnCouponShare,
      @NonNull ImageView imgVendorLogo, @NonNull ImageView imgViewDealCover,
      @NonNull ScrollView svMain, @NonNull TextView tvCouponAmount,
      @NonNull TextView tvCouponPriseDesc, @NonNull TextView tvCouponTag,
      @NonNull TextView tvCouponTerms, @NonNull TextView tvCouponTermsTitle,
      @NonNull TextView tvCouponsInfoDesc, @NonNull TextView tvCouponsInfoTitle,
      @NonNull TextView tvDealsVendorName) {
    this.rootView = rootView;
    // The field names are set here from the layout-id-based parameter names; changing an id only
    // needs the matching bind lookup and this mapping updated.
    this.btnAction = btnBuyCoupon;
    this.btnNavBack = btnNavBack;
    this.btnCouponShare = btnCouponShare;
    this.imgMerchantLogo = imgVendorLogo;
    this.imgCoupon = imgViewDealCover;
    this.txtPrice = tvCouponAmount;
    this.txtPriceTitle = tvCouponPriseDesc;
    this.txtCouponTag = tvCouponTag;
    this.txtTerms = tvCouponTerms;
    this.txtTermsTitle = tvCouponTermsTitle;
    this.txtSubtitle = tvCouponsInfoDesc;
    this.txtTitle = tvCouponsInfoTitle;
    this.txtMerchantName = tvDealsVendorName;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponsInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponsInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached first; attachToParent true then adds it to parent, which must be non-null.
    View root = inflater.inflate(R.layout.activity_coupons_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponsInfoBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The watermark layout, the three cards and sv_main are required here, so removing any of
      // them from the layout makes bind throw even though no field keeps them.
      id = R.id.Lin_lay_view_deals_watermark;
      LinearLayout LinLayViewDealsWatermark = rootView.findViewById(id);
      if (LinLayViewDealsWatermark == null) {
        break missingId;
      }

      id = R.id.btn_buy_coupon;
      Button btnBuyCoupon = rootView.findViewById(id);
      if (btnBuyCoupon == null) {
        break missingId;
      }

      id = R.id.card_coupons_image;
      CardView cardCouponsImage = rootView.findViewById(id);
      if (cardCouponsImage == null) {
        break missingId;
      }

      id = R.id.card_deals_info_main;
      CardView cardDealsInfoMain = rootView.findViewById(id);
      if (cardDealsInfoMain == null) {
        break missingId;
      }

      id = R.id.card_view_coupon_price;
      CardView cardViewCouponPrice = rootView.findViewById(id);
      if (cardViewCouponPrice == null) {
        break missingId;
      }

      id = R.id.img_btn_nav_back;
      // The nav-back button is looked up before the share button, and the constructor takes them
      // in that same order.
      ImageButton btnNavBack = rootView.findViewById(id);
      if (btnNavBack == null) {
        break missingId;
      }

      id = R.id.img_coupon_share;
      ImageButton btnCouponShare = rootView.findViewById(id);
      if (btnCouponShare == null) {
        break missingId;
      }

      id = R.id.img_vendor_logo;
      ImageView imgVendorLogo = rootView.findViewById(id);
      if (imgVendorLogo == null) {
        break missingId;
      }

      id = R.id.img_view_deal_cover;
      ImageView imgViewDealCover = rootView.findViewById(id);
      if (imgViewDealCover == null) {
        break missingId;
      }

      id = R.id.sv_main;
      ScrollView svMain = rootView.findViewById(id);
      if (svMain == null) {
        break missingId;
      }

      id = R.id.tv_coupon_amount;
      TextView tvCouponAmount = rootView.findViewById(id);
      if (tvCouponAmount == null) {
        break missingId;
      }

      id = R.id.tv_coupon_prise_desc;
      TextView tvCouponPriseDesc = rootView.findViewById(id);
      if (tvCouponPriseDesc == null) {
        break missingId;
      }

      id = R.id.tv_coupon_tag;
      TextView tvCouponTag = rootView.findViewById(id);
      if (tvCouponTag == null) {
        break missingId;
      }

      id = R.id.tv_coupon_terms;
      TextView tvCouponTerms = rootView.findViewById(id);
      if (tvCouponTerms == null) {
        break missingId;
      }

      id = R.id.tv_coupon_terms_title;
      TextView tvCouponTermsTitle = rootView.findViewById(id);
      if (tvCouponTermsTitle == null) {
        break missingId;
      }

      id = R.id.tv_coupons_info_desc;
      TextView tvCouponsInfoDesc = rootView.findViewById(id);
      if (tvCouponsInfoDesc == null) {
        break missingId;
      }

      id = R.id.tv_coupons_info_title;
      TextView tvCouponsInfoTitle = rootView.findViewById(id);
      if (tvCouponsInfoTitle == null) {
        break missingId;
      }

      id = R.id.tv_deals_vendor_name;
      TextView tvDealsVendorName = rootView.findViewById(id);
      if (tvDealsVendorName == null) {
        break missingId;
      }

      // The root cast happens only here, after all lookups, so a missing child is reported before
      // a wrong root type would be.
      return new CouponsInfoBinding((ConstraintLayout) rootView, LinLayViewDealsWatermark,
          btnBuyCoupon, cardCouponsImage, cardDealsInfoMain, cardViewCouponPrice, btnNavBack,
          btnCouponShare, imgVendorLogo, imgViewDealCover, svMain, tvCouponAmount,
          tvCouponPriseDesc, tvCouponTag, tvCouponTerms, tvCouponTermsTitle, tvCouponsInfoDesc,
          tvCouponsInfoTitle, tvDealsVendorName);
    }
    // Only the first missing view is named: if both btn_buy_coupon and tv_coupon_tag were absent,
    // the message names btn_buy_coupon because it is checked earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
