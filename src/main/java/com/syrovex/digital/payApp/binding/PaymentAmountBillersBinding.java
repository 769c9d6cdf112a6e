/*
 * Collects the views of the biller payment amount screen into one holder of typed, final fields:
 * voucher controls, vendor details, fee, discount, cashback and loyalty texts, the card list, the
 * swipe controls and a nested pin pad binding. Control runs from either inflate method into bind.
 * bind finds each required ID under the given view, stops with NullPointerException at the first
 * one absent, casts the root to ConstraintLayout and passes everything to the private constructor.
 * The object holds no state beyond these references; callers read the fields and getRoot after
 * bind returns.
 */
package com.syrovex.digital.payApp.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.syrovex.digital.payApp.R;
import com.syrovex.digital.payApp.common.framework.btn.MySwipeButton;

/**
 * Type-safe view bindings for {@code activity_payment_amount_billers.xml}.
 */
public final class PaymentAmountBillersBinding {

  /**
   * Same object as the view passed to bind, cast to ConstraintLayout.
   */
  private final ConstraintLayout rootView;
  public final Button clearVoucherButton;
  public final Button selectVoucherButton;

  /**
   * Both containers are references into the bound tree, so any change made through them shows in
   * the screen that the root belongs to.
   */
  public final ConstraintLayout paymentDynamicLayout;
  public final ConstraintLayout voucherLayout;

  public final TextView selectVoucherText;
  public final ImageButton navBackButton;
  public final ImageButton navCloseButton;

  public final ImageView vendorLogoImage;
  public final LinearLayout payIdLayout;
  /**
   * Holds the binding returned by PinPadBinding.bind for the pinpad view, rather than the view
   * itself.
   */
  public final PinPadBinding pinpadBinding;
  public final RecyclerView creditCardRecyclerView;
  public final RelativeLayout dragLayout;
  /**
   * Typed as the app's MySwipeButton; the assignment in bind fails with ClassCastException if the
   * swipe_btn view in the layout is another class.
   */
  public final MySwipeButton swipeButton;
  /**
   * swipeDisableButton and swipeEnableButton are Buttons separate from swipeButton, each bound
   * from its own ID, swipe_btn_disable and swipe_btn_enable.
   */
  public final Button swipeDisableButton;
  public final Button swipeEnableButton;
  public final TextView amountText;
  public final TextView billerNoText;
  public final TextView cardSelectTitleText;
  public final TextView cashbackAmountText;
  public final TextView convenienceFeeText;
  /**
   * Field names do not all follow the layout IDs: discountAmount comes from tv_discount,
   * actAmountText from tv_original_amt, amountText from textTvAmt and selectVoucherText from
   * et_select_voucher, so search by ID when tracing a view.
   */
  public final TextView discountAmount;
  public final TextView loyaltyPointsText;
  public final TextView actAmountText;
  public final TextView vendorNameText;
  public final TextView refNumberText;
  /**
   * Found under view_full_screen_gray and typed as a plain View, so only View methods apply
   * without a cast.
   */
  public final View fullScreenGrayView;


  /**
   * Argument order must match bind's call exactly. Many neighbouring parameters share a type, such
   * as the run of TextViews, so a swap would still compile but would wire the wrong view to a
   * field.
   */
  private PaymentAmountBillersBinding(
          ConstraintLayout rootView,
          Button btnClearVoucher,
          Button btnSelectVoucher,
          CardView cardImgVendor,
          ConstraintLayout conLayPaymentDynamic,
          ConstraintLayout conLayVoucher,
          ConstraintLayout conLayPaymentAmtBillers,
          ConstraintLayout constLayOnboardBottom,
          ConstraintLayout constLayOnboardTop,
          TextView etSelectVoucher,
          ImageButton imgBtnNavBack,
          ImageButton imgBtnNavClose,
          ImageView imgVendorLogo,
          LinearLayout linLayPayId,
          PinPadBinding pinpadBinding,
          RecyclerView recyclerViewCreditCard,
          RelativeLayout relDrag,
          RelativeLayout relLayButtons,
          RelativeLayout rlCard,
          ScrollView svMain,
          MySwipeButton swipeBtn,
          Button swipeBtnDisable,
          Button swipeBtnEnable,
          TextView textTvAmount,
          TextView tvBillerNo,
          TextView tvCardSelectTitle,
          TextView tvCashbackAmt,
          TextView tvConvFee,
          TextView tvDiscount,
          TextView tvLoyaltyPoints,
          TextView tvOriginalAmt,
          TextView tvVendorName,
          TextView txtRefName,
          TextView txtRefNo,
          View viewFullScreenGray
  ) {
    this.rootView = rootView;
    this.clearVoucherButton = btnClearVoucher;
    this.selectVoucherButton = btnSelectVoucher;
    this.paymentDynamicLayout = conLayPaymentDynamic;
    this.voucherLayout = conLayVoucher;
    this.selectVoucherText = etSelectVoucher;
    this.navBackButton = imgBtnNavBack;
    this.navCloseButton = imgBtnNavClose;
    this.vendorLogoImage = imgVendorLogo;
    this.payIdLayout = linLayPayId;
    this.pinpadBinding = pinpadBinding;
    this.creditCardRecyclerView = recyclerViewCreditCard;
    this.dragLayout = relDrag;
    this.swipeButton = swipeBtn;
    this.swipeDisableButton = swipeBtnDisable;
    this.swipeEnableButton = swipeBtnEnable;
    this.amountText = textTvAmount;
    this.billerNoText = tvBillerNo;
    this.cardSelectTitleText = tvCardSelectTitle;
    this.cashbackAmountText = tvCashbackAmt;
    this.convenienceFeeText = tvConvFee;
    this.discountAmount = tvDiscount;
    this.loyaltyPointsText = tvLoyaltyPoints;
    this.actAmountText = tvOriginalAmt;
    this.vendorNameText = tvVendorName;
    this.refNumberText = txtRefNo;
    this.fullScreenGrayView = viewFullScreenGray;
  }


  /**
   * Returns the view that was passed to bind, now typed as ConstraintLayout; it is the same
   * reference held in rootView for the life of the object.
   */
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates the layout without a parent and binds it.
   */
  @NonNull
  public static PaymentAmountBillersBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root's layout_ attributes from the XML are not
    // turned into layout params.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout, optionally attaches it to {@code parent}, and binds it via {@link #bind(View)}.
   */
  @NonNull
  public static PaymentAmountBillersBinding inflate(
          @NonNull LayoutInflater inflater,
          @Nullable ViewGroup parent,
          boolean attachToParent
  ) {
    // attachToRoot stays false, so the parent, if given, only supplies layout params. Attaching is
    // done by addView below, which needs a non-null parent whenever attachToParent is true;
    // otherwise it throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_payment_amount_billers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a missing ID throws with the root already added to parent.
    return bind(root);
  }

  /**
   * Can be called on any view tree that contains these IDs, not only one made by inflate; the root
   * itself must be a ConstraintLayout.
   */
  @NonNull
  public static PaymentAmountBillersBinding bind(@NonNull View view) {
    // The id variable holds the ID being searched, so each failure message reports exactly that
    // ID. findViewById searches the given view and its descendants, and its generic result is cast
    // to the declared type, so a view of the wrong class fails with ClassCastException instead.
    int id;
    Button btnClearVoucher;
    Button btnSelectVoucher;
    CardView cardImgVendor;

    // Lookups run in a fixed order, and the first missing ID ends bind. For example, if both
    // btn_clear_voucher and tv_discount were absent, only btn_clear_voucher would be reported.
    id = R.id.btn_clear_voucher;
    btnClearVoucher = view.findViewById(id);
    if (btnClearVoucher == null) {
      throw new NullPointerException(
              "Missing required view with ID: " + view.getResources().getResourceName(id));
    }

    id = R.id.btn_select_voucher;
    btnSelectVoucher = view.findViewById(id);
    if (btnSelectVoucher == null) {
      throw new NullPointerException(
              "Missing required view with ID: " + view.getResources().getResourceName(id));
    }

    // card_img_vendor is typed as CardView from androidx.cardview, so the layout must use that
    // class at this ID.
    id = R.id.card_img_vendor;
    cardImgVendor = view.findViewById(id);
    if (cardImgVendor == null) {
      throw new NullPointerException(
              "Missing required view with ID: " + view.getResources().getResourceName(id));
    }

    // Looked up as con_lay_paymant_dynamic, which is the spelling the resource uses; the field is
    // paymentDynamicLayout.
    id = R.id.con_lay_paymant_dynamic;
    ConstraintLayout conLayPaymentDynamic = view.findViewById(id);
    if (conLayPaymentDynamic == null) {
      throw new NullPointerException(
              "Missing required view with ID: " + view.getResources().getResourceName(id));
    }

    id = R.id.con_lay_voucher;
    ConstraintLayout conLayVoucher = view.findViewById(id);
    if (conLayVoucher == null) {
      throw new NullPointerException(
              "Missing required view with ID: " + view.getResources().getResourceName(id));
    }

    // The root is cast here, between lookups, so a root that is not a ConstraintLayout fails with
    // ClassCastException before the remaining IDs are checked.
    ConstraintLayout conLayPaymentAmtBillers = (ConstraintLayout) view;

    id = R.id.const_lay_onboard_bottom;
    ConstraintLayout constLayOnboardBottom = view.findViewById(id);
    if (constLayOnboardBottom == null) {
      throw new NullPointerException(
              "Missing required view with ID: " + view.getResources().getResourceName(id));
    }

    id = R.id.const_lay_onboard_top;
    ConstraintLayout constLayOnboardTop = view.findViewById(id);
    if (constLayOnboardTop == null) {
      throw new NullPointerException(
              "Missing required view with ID: " + view.getResources().getResourceName(id));
    }

    id = R.id.et_select_voucher;
    TextView etSelectVoucher = view.findViewById(id);
    if (etSelectVoucher == null) {
      throw new NullPointerException(
              "Missing required view with ID: " + view.getResources().getResourceName(id));
    }

    id = R.id.img_btn_nav_back;
    ImageButton imgBtnNavBack = view.findViewById(id);
    if (imgBtnNavBack == null) {
      throw new NullPointerException(
              "Missing required view with ID: " + view.getResources().getResourceName(id));
    }

    // Uses img_btn_nav_close_m; the field navCloseButton drops that suffix.
    id = R.id.img_btn_nav_close_m;
    ImageButton imgBtnNavClose = view.findViewById(id);
    if (imgBtnNavClose == null) {
      throw new NullPointerException(
              "Missing required view with ID: " + view.getResources().getResourceName(id));
    }

    id = R.id.img_vendor_logo;
    ImageView imgVendorLogo = view.findViewById(id);
    if (imgVendorLogo == null) {
      throw new NullPointerException(
              "Missing required view with ID: " + view.getResources().getResourceName(id));
    }

    id = R.id.lin_lay_pay_id;
    LinearLayout linLayPayId = view.findViewById(id);
    if (linLayPayId == null) {
      throw new NullPointerException(
              "Missing required view with ID: " + view.getResources().getResourceName(id));
    }

    // Fetched as a plain View because only the nested binding needs it; the null check comes
    // first, so PinPadBinding.bind always receives a non-null view.
    id = R.id.pinpad;
    View pinpadView = view.findViewById(id);
    if (pinpadView == null) {
      throw new NullPointerException(
              "Missing required view with ID: " + view.getResources().getResourceName(id));
    }
    PinPadBinding pinpad = PinPadBinding.bind(pinpadView);

    id = R.id.recycler_view_credit_card;
    RecyclerView recyclerViewCreditCard = view.findViewById(id);
    if (recyclerViewCreditCard == null) {
      throw new NullPointerException(
              "Missing required view with ID: " + view.getResources().getResourceName(id));
    }

    id = R.id.rel_drag;
    RelativeLayout relDrag = view.findViewById(id);
    if (relDrag == null) {
      throw new NullPointerException(
              "Missing required view with ID: " + view.getResources().getResourceName(id));
    }

    id = R.id.rel_lay_buttons;
    RelativeLayout relLayButtons = view.findViewById(id);
    if (relLayButtons == null) {
      throw new NullPointerException(
              "Missing required view with ID: " + view.getResources().getResourceName(id));
    }

    id = R.id.rl_card;
    RelativeLayout rlCard = view.findViewById(id);
    if (rlCard == null) {
      throw new NullPointerException(
              "Missing required view with ID: " + view.getResources().getResourceName(id));
    }

    id = R.id.sv_main;
    ScrollView svMain = view.findViewById(id);
    if (svMain == null) {
      throw new NullPointerException(
              "Missing required view with ID: " + view.getResources().getResourceName(id));
    }

    // MySwipeButton is found the same way as the platform widgets; the cast to it is what ties
    // this layout to the app's custom class.
    id = R.id.swipe_btn;
    MySwipeButton swipeBtn = view.findViewById(id);
    if (swipeBtn == null) {
      throw new NullPointerException(
              "Missing required view with ID: " + view.getResources().getResourceName(id));
    }

    id = R.id.swipe_btn_disable;
    Button swipeBtnDisable = view.findViewById(id);
    if (swipeBtnDisable == null) {
      throw new NullPointerException(
              "Missing required view with ID: " + view.getResources().getResourceName(id));
    }

    id = R.id.swipe_btn_enable;
    Button swipeBtnEnable = view.findViewById(id);
    if (swipeBtnEnable == null) {
      throw new NullPointerException(
              "Missing required view with ID: " + view.getResources().getResourceName(id));
    }

    id = R.id.textTvAmt;
    TextView textTvAmt = view.findViewById(id);
    if (textTvAmt == null) {
      throw new NullPointerException(
              "Missing required view with ID: " + view.getResources().getResourceName(id));
    }

    // Each lookup from here on is a TextView. bind passes them to the constructor in the order
    // they are found, so adding one means adding a lookup, a parameter and an argument in matching
    // places.
    id = R.id.tv_biller_no;
    TextView tvBillerNo = view.findViewById(id);
    if (tvBillerNo == null) {
      throw new NullPointerException(
              "Missing required view with ID: " + view.getResources().getResourceName(id));
    }

    id = R.id.tv_card_select_title;
    TextView tvCardSelectTitle = view.findViewById(id);
    if (tvCardSelectTitle == null) {
      throw new NullPointerException(
              "Missing required view with ID: " + view.getResources().getResourceName(id));
    }

    id = R.id.tv_cashback_amt;
    TextView tvCashbackAmt = view.findViewById(id);
    if (tvCashbackAmt == null) {
      throw new NullPointerException(
              "Missing required view with ID: " + view.getResources().getResourceName(id));
    }

    id = R.id.tv_conv_fee;
    TextView tvConvFee = view.findViewById(id);
    if (tvConvFee == null) {
      throw new NullPointerException(
              "Missing required view with ID: " + view.getResources().getResourceName(id));
    }

    id = R.id.tv_discount;
    TextView tvDiscount = view.findViewById(id);
    if (tvDiscount == null) {
      throw new NullPointerException(
              "Missing required view with ID: " + view.getResources().getResourceName(id));
    }

    id = R.id.tv_loyalty_points;
    TextView tvLoyaltyPoints = view.findViewById(id);
    if (tvLoyaltyPoints == null) {
      throw new NullPointerException(
              "Missing required view with ID: " + view.getResources().getResourceName(id));
    }

    id = R.id.tv_original_amt;
    TextView tvOriginalAmt = view.findViewById(id);
    if (tvOriginalAmt == null) {
      throw new NullPointerException(
              "Missing required view with ID: " + view.getResources().getResourceName(id));
    }

    id = R.id.tv_vendor_name;
    TextView tvVendorName = view.findViewById(id);
    if (tvVendorName == null) {
      throw new NullPointerException(
              "Missing required view with ID: " + view.getResources().getResourceName(id));
    }

    id = R.id.txt_ref_name;
    TextView txtRefName = view.findViewById(id);
    if (txtRefName == null) {
      throw new NullPointerException(
              "Missing required view with ID: " + view.getResources().getResourceName(id));
    }

    id = R.id.txt_ref_no;
    TextView txtRefNo = view.findViewById(id);
    if (txtRefNo == null) {
      throw new NullPointerException(
              "Missing required view with ID: " + view.getResources().getResourceName(id));
    }

    // Last required ID; once it is found, every lookup has succeeded and the holder is built.
    id = R.id.view_full_screen_gray;
    View viewFullScreenGray = view.findViewById(id);
    if (viewFullScreenGray == null) {
      throw new NullPointerException(
              "Missing required view with ID: " + view.getResources().getResourceName(id));
    }

    // conLayPaymentAmtBillers appears twice, once as the root and once in its own slot; both are
    // the same object cast from view.
    return new PaymentAmountBillersBinding(
            conLayPaymentAmtBillers,
            btnClearVoucher,
            btnSelectVoucher,
            cardImgVendor,
            conLayPaymentDynamic,
            conLayVoucher,
            conLayPaymentAmtBillers,
            constLayOnboardBottom,
            constLayOnboardTop,
            etSelectVoucher,
            imgBtnNavBack,
            imgBtnNavClose,
            imgVendorLogo,
            linLayPayId,
            pinpad,
            recyclerViewCreditCard,
            relDrag,
            relLayButtons,
            rlCard,
            svMain,
            swipeBtn,
            swipeBtnDisable,
            swipeBtnEnable,
            textTvAmt,
            tvBillerNo,
            tvCardSelectTitle,
            tvCashbackAmt,
            tvConvFee,
            tvDiscount,
            tvLoyaltyPoints,
            tvOriginalAmt,
            tvVendorName,
            txtRefName,
            txtRefNo,
            viewFullScreenGray
    );
  }
}
