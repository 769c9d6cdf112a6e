/*
 * Binds the views of the activity_coupons_redeem layout to typed final fields, so screen code
 * reaches them without its own lookups. Both inflate overloads build the view tree and hand its
 * root to bind. bind searches for each required ID under that root in a fixed order and constructs
 * the binding only when every one is found. A missing ID ends the search with a
 * NullPointerException naming it, so no instance ever exists with a null field. Apart from these
 * view references and the root returned by getRoot, an instance keeps no state.
 */
package com.syrovex.digital.payApp.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class CouponsRedeemBinding {
  /**
   * bind casts the view it receives to ConstraintLayout only after every lookup succeeds, so a
   * layout whose top element is another type fails there with ClassCastException instead of the
   * missing-view error.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnCouponSend;

  @NonNull
  public final CardView cardViewCouponQr;

  @NonNull
  public final ImageButton imgBtnNavBack;

  @NonNull
  public final ImageButton imgCouponShare;

  @NonNull
  public final ImageView imgVendorLogo;

  @NonNull
  public final ImageView imgViewCouponQr;

  @NonNull
  public final ImageView imgViewDealCover;

  @NonNull
  public final TextView tvCouponPriseDesc;

  @NonNull
  public final TextView tvCouponTag;

  @NonNull
  public final TextView tvCouponTagAlrdExpd;

  @NonNull
  public final TextView tvCouponTagExpd;

  @NonNull
  public final TextView tvCouponTerms;

  @NonNull
  public final TextView tvCouponTermsTitle;

  @NonNull
  public final TextView tvCouponsInfoDesc;

  @NonNull
  public final TextView tvCouponsInfoTitle;

  @NonNull
  public final TextView tvDealsVendorName;

  @NonNull
  public final TextView tvQrCodeTxt;

  @NonNull
  public final TextView tvSendCouponDec;

  /**
   * Takes one argument per ID that bind checks, in the same order. Some, such as cardCouponsImage,
   * llQrCodeView and svMain, get no field, yet bind still demands them, so deleting them from the
   * layout makes binding throw.
   */
  private CouponsRedeemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnCouponSend, @NonNull CardView cardCouponsImage,
      @NonNull CardView cardDealsInfoMain, @NonNull CardView cardViewCouponQr,
      @NonNull ImageButton imgBtnNavBack, @NonNull ImageButton imgCouponShare,
      @NonNull ImageView imgVendorLogo, @NonNull ImageView imgViewCouponQr,
      @NonNull ImageView imgViewDealCover, @NonNull LinearLayout llQrCodeView,
      @NonNull ScrollView svMain, @NonNull TextView tvCouponPriseDesc,
      @NonNull TextView tvCouponTag, @NonNull TextView tvCouponTagAlrdExpd,
      @NonNull TextView tvCouponTagExpd, @NonNull TextView tvCouponTerms,
      @NonNull TextView tvCouponTermsTitle, @NonNull TextView tvCouponsInfoDesc,
      @NonNull TextView tvCouponsInfoTitle, @NonNull TextView tvDealsVendorName,
      @NonNull TextView tvQrCodeTxt, @NonNull TextView tvSendCouponDec) {
    this.rootView = rootView;
    this.btnCouponSend = btnCouponSend;
    this.cardViewCouponQr = cardViewCouponQr;
    this.imgBtnNavBack = imgBtnNavBack;
    this.imgCouponShare = imgCouponShare;
    this.imgVendorLogo = imgVendorLogo;
    this.imgViewCouponQr = imgViewCouponQr;
    this.imgViewDealCover = imgViewDealCover;
    this.tvCouponPriseDesc = tvCouponPriseDesc;
    this.tvCouponTag = tvCouponTag;
    this.tvCouponTagAlrdExpd = tvCouponTagAlrdExpd;
    this.tvCouponTagExpd = tvCouponTagExpd;
    this.tvCouponTerms = tvCouponTerms;
    this.tvCouponTermsTitle = tvCouponTermsTitle;
    this.tvCouponsInfoDesc = tvCouponsInfoDesc;
    this.tvCouponsInfoTitle = tvCouponsInfoTitle;
    this.tvDealsVendorName = tvDealsVendorName;
    this.tvQrCodeTxt = tvQrCodeTxt;
    this.tvSendCouponDec = tvSendCouponDec;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the layout_ attributes on the layout's top element are not turned into layout
   * parameters, and nothing is attached; whoever adds getRoot() to a container supplies its
   * sizing.
   */
  @NonNull
  public static CouponsRedeemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: if attachToParent is true, parent must be non-null, because addView is called on
   * it directly.
   */
  @NonNull
  public static CouponsRedeemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater build layout parameters from it
    // yet still return the layout's own root; attachment then happens below only when asked.
    View root = inflater.inflate(R.layout.activity_coupons_redeem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attachment, so if a required view is missing the root has already been
    // added to parent when the exception leaves.
    return bind(root);
  }

  @NonNull
  public static CouponsRedeemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing required view; the thrown error names its ID.
    int id;
    // At every break, id holds the ID of the lookup in progress, which is why the code after the
    // block can name the missing view.
    missingId: {
      // This order decides which ID is reported when several are absent. With tv_coupon_tag and
      // tv_qr_code_txt both missing, the search stops at tv_coupon_tag and that name is thrown.
      id = R.id.btn_coupon_send;
      ImageButton btnCouponSend = rootView.findViewById(id);
      if (btnCouponSend == null) {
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

      id = R.id.card_view_coupon_qr;
      CardView cardViewCouponQr = rootView.findViewById(id);
      if (cardViewCouponQr == null) {
        break missingId;
      }

      id = R.id.img_btn_nav_back;
      ImageButton imgBtnNavBack = rootView.findViewById(id);
      if (imgBtnNavBack == null) {
        break missingId;
      }

      id = R.id.img_coupon_share;
      ImageButton imgCouponShare = rootView.findViewById(id);
      if (imgCouponShare == null) {
        break missingId;
      }

      id = R.id.img_vendor_logo;
      ImageView imgVendorLogo = rootView.findViewById(id);
      if (imgVendorLogo == null) {
        break missingId;
      }

      id = R.id.img_view_coupon_qr;
      ImageView imgViewCouponQr = rootView.findViewById(id);
      if (imgViewCouponQr == null) {
        break missingId;
      }

      id = R.id.img_view_deal_cover;
      ImageView imgViewDealCover = rootView.findViewById(id);
      if (imgViewDealCover == null) {
        break missingId;
      }

      id = R.id.ll_qr_code_view;
      LinearLayout llQrCodeView = rootView.findViewById(id);
      if (llQrCodeView == null) {
        break missingId;
      }

      id = R.id.sv_main;
      ScrollView svMain = rootView.findViewById(id);
      if (svMain == null) {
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

      id = R.id.tv_coupon_tag_alrd_expd;
      TextView tvCouponTagAlrdExpd = rootView.findViewById(id);
      if (tvCouponTagAlrdExpd == null) {
        break missingId;
      }

      id = R.id.tv_coupon_tag_expd;
      TextView tvCouponTagExpd = rootView.findViewById(id);
      if (tvCouponTagExpd == null) {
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

      id = R.id.tv_qr_code_txt;
      TextView tvQrCodeTxt = rootView.findViewById(id);
      if (tvQrCodeTxt == null) {
        break missingId;
      }

      id = R.id.tv_send_coupon_dec;
      TextView tvSendCouponDec = rootView.findViewById(id);
      if (tvSendCouponDec == null) {
        break missingId;
      }

      // Reached only after all 22 lookups return views; findViewById searches rootView and its
      // descendants, so those views may sit at any depth.
      return new CouponsRedeemBinding((ConstraintLayout) rootView, btnCouponSend, cardCouponsImage,
          cardDealsInfoMain, cardViewCouponQr, imgBtnNavBack, imgCouponShare, imgVendorLogo,
          imgViewCouponQr, imgViewDealCover, llQrCodeView, svMain, tvCouponPriseDesc, tvCouponTag,
          tvCouponTagAlrdExpd, tvCouponTagExpd, tvCouponTerms, tvCouponTermsTitle,
          tvCouponsInfoDesc, tvCouponsInfoTitle, tvDealsVendorName, tvQrCodeTxt, tvSendCouponDec);
    }
    // getResourceName turns the numeric ID into its package:type/entry form, so the message ends
    // in, for example, id/btn_coupon_send rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
