/*
 * Connects the activity_payment_success layout to code. inflate creates the tree and passes its
 * root to bind. bind resolves twenty-three ids in a fixed order and stops at the first one it
 * cannot find. On success, twenty-two of those views are exposed as public final fields, and the
 * ScrollView root is returned by getRoot. Each field is set once in the private constructor and
 * never reassigned, so callers can read the fields directly without null checks.
 */
package com.syrovex.digital.payApp.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.syrovex.digital.payApp.R;

/**
 * Holds views from activity_payment_success, whose root must be a ScrollView. Every id looked up
 * in bind is required, including cardUserImage, which is checked but not stored.
 */
public final class PaymentSuccessBinding {
  /**
   * This is the exact view bind received, cast to ScrollView. Any other root type throws
   * ClassCastException after all the lookups have passed.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnOk;

  /**
   * Because this is typed as AppCompatCheckBox, the element under cb_biller_save must be that
   * class or a subclass. Otherwise the assignment from findViewById in bind throws
   * ClassCastException.
   */
  @NonNull
  public final AppCompatCheckBox cbBillerSave;

  /**
   * The element under cl_discount must likewise be a ConstraintLayout for bind to succeed.
   */
  @NonNull
  public final ConstraintLayout clDiscount;

  @NonNull
  public final ImageView imgSuccess;

  @NonNull
  public final ImageView imgUserImage;

  @NonNull
  public final LinearLayout linLayCashback;

  @NonNull
  public final LinearLayout linLayPayRefNote;

  @NonNull
  public final TextView tvBillerNo;

  @NonNull
  public final TextView tvCashbackAmt;

  @NonNull
  public final TextView tvCashbackTxt;

  @NonNull
  public final TextView tvDiscountInfo;

  @NonNull
  public final TextView tvLoyaltyPoints;

  @NonNull
  public final TextView tvMerchantName;

  @NonNull
  public final TextView tvOriginalAmt;

  @NonNull
  public final TextView tvQrRef;

  @NonNull
  public final TextView txtConFee;

  @NonNull
  public final TextView txtSuccess;

  @NonNull
  public final TextView txtSuccess2;

  @NonNull
  public final TextView txtSuccessText;

  @NonNull
  public final TextView txtTime;

  /**
   * tvCashbackInfo and linLayContent are declared after the other fields, but bind looks them up
   * in id order among the rest. Field order has no effect on lookup order or on which id is
   * reported.
   */
  @NonNull
  public final TextView tvCashbackInfo;

  @NonNull
  public final LinearLayout linLayContent;

  /**
   * cardUserImage is accepted but dropped. Reaching it later needs a fresh lookup on getRoot().
   */
  private PaymentSuccessBinding(@NonNull ScrollView rootView, @NonNull Button btnOk,
      @NonNull CardView cardUserImage, @NonNull AppCompatCheckBox cbBillerSave,
      @NonNull ConstraintLayout clDiscount, @NonNull ImageView imgSuccess,
      @NonNull ImageView imgUserImage, @NonNull LinearLayout linLayCashback,
      @NonNull LinearLayout linLayContent, @NonNull LinearLayout linLayPayRefNote,
      @NonNull TextView tvBillerNo, @NonNull TextView tvCashbackAmt,
      @NonNull TextView tvCashbackInfo, @NonNull TextView tvCashbackTxt,
      @NonNull TextView tvDiscountInfo, @NonNull TextView tvLoyaltyPoints,
      @NonNull TextView tvMerchantName, @NonNull TextView tvOriginalAmt,
      @NonNull TextView tvQrRef, @NonNull TextView txtConFee, @NonNull TextView txtSuccess,
      @NonNull TextView txtSuccess2, @NonNull TextView txtSuccessText, @NonNull TextView txtTime) {
    // The constructor is private and is called only from bind, so every instance comes from a
    // successful bind and has all these fields non-null.
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.cbBillerSave = cbBillerSave;
    this.clDiscount = clDiscount;
    this.imgSuccess = imgSuccess;
    this.imgUserImage = imgUserImage;
    this.linLayCashback = linLayCashback;
    this.linLayPayRefNote = linLayPayRefNote;
    this.tvBillerNo = tvBillerNo;
    this.tvCashbackAmt = tvCashbackAmt;
    this.tvCashbackTxt = tvCashbackTxt;
    this.tvDiscountInfo = tvDiscountInfo;
    this.tvLoyaltyPoints = tvLoyaltyPoints;
    this.tvMerchantName = tvMerchantName;
    this.tvOriginalAmt = tvOriginalAmt;
    this.tvQrRef = tvQrRef;
    this.txtConFee = txtConFee;
    this.txtSuccess = txtSuccess;
    this.txtSuccess2 = txtSuccess2;
    this.txtSuccessText = txtSuccessText;
    this.txtTime = txtTime;
    this.tvCashbackInfo = tvCashbackInfo;
    this.linLayContent = linLayContent;
  }

  /**
   * This returns the same view that was passed to bind, so the views held in the fields are
   * descendants of it, or the root itself if an id sits on the root.
   */
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the XML root's own layout attributes get no parent to build params from
    // until the view is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so that inflate returns the new root rather than
    // parent. The root is added to parent separately below.
    View root = inflater.inflate(R.layout.activity_payment_success, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, because addView is called on it
      // without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentSuccessBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; its id is then reported in the exception.
    int id;
    // The ids are checked in the order below, so the message names the earliest absent one. For
    // example, with both btn_ok and txt_time missing, only btn_ok is reported.
    missingId: {
      id = R.id.btn_ok;
      Button btnOk = rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.card_user_image;
      // findViewById also matches the root itself and returns the first match in the tree. If an
      // id occurs twice, the first one found is the one checked and kept.
      CardView cardUserImage = rootView.findViewById(id);
      if (cardUserImage == null) {
        break missingId;
      }

      id = R.id.cb_biller_save;
      AppCompatCheckBox cbBillerSave = rootView.findViewById(id);
      if (cbBillerSave == null) {
        break missingId;
      }

      id = R.id.cl_discount;
      ConstraintLayout clDiscount = rootView.findViewById(id);
      if (clDiscount == null) {
        break missingId;
      }

      id = R.id.img_success;
      ImageView imgSuccess = rootView.findViewById(id);
      if (imgSuccess == null) {
        break missingId;
      }

      id = R.id.img_user_image;
      ImageView imgUserImage = rootView.findViewById(id);
      if (imgUserImage == null) {
        break missingId;
      }

      id = R.id.lin_lay_cashback;
      LinearLayout linLayCashback = rootView.findViewById(id);
      if (linLayCashback == null) {
        break missingId;
      }

      id = R.id.lin_lay_content;
      LinearLayout linLayContent = rootView.findViewById(id);
      if (linLayContent == null) {
        break missingId;
      }

      id = R.id.lin_lay_pay_ref_note;
      LinearLayout linLayPayRefNote = rootView.findViewById(id);
      if (linLayPayRefNote == null) {
        break missingId;
      }

      id = R.id.tv_biller_no;
      TextView tvBillerNo = rootView.findViewById(id);
      if (tvBillerNo == null) {
        break missingId;
      }

      id = R.id.tv_cashback_amt;
      TextView tvCashbackAmt = rootView.findViewById(id);
      if (tvCashbackAmt == null) {
        break missingId;
      }

      id = R.id.tv_cashback_info;
      TextView tvCashbackInfo = rootView.findViewById(id);
      if (tvCashbackInfo == null) {
        break missingId;
      }

      id = R.id.tv_cashback_txt;
      TextView tvCashbackTxt = rootView.findViewById(id);
      if (tvCashbackTxt == null) {
        break missingId;
      }

      id = R.id.tv_discount_info;
      TextView tvDiscountInfo = rootView.findViewById(id);
      if (tvDiscountInfo == null) {
        break missingId;
      }

      id = R.id.tv_loyalty_points;
      TextView tvLoyaltyPoints = rootView.findViewById(id);
      if (tvLoyaltyPoints == null) {
        break missingId;
      }

      id = R.id.tv_merchant_name;
      TextView tvMerchantName = rootView.findViewById(id);
      if (tvMerchantName == null) {
        break missingId;
      }

      id = R.id.tv_original_amt;
      TextView tvOriginalAmt = rootView.findViewById(id);
      if (tvOriginalAmt == null) {
        break missingId;
      }

      id = R.id.tv_qr_ref;
      TextView tvQrRef = rootView.findViewById(id);
      if (tvQrRef == null) {
        break missingId;
      }

      id = R.id.txt_con_fee;
      TextView txtConFee = rootView.findViewById(id);
      if (txtConFee == null) {
        break missingId;
      }

      id = R.id.txt_success;
      TextView txtSuccess = rootView.findViewById(id);
      if (txtSuccess == null) {
        break missingId;
      }

      id = R.id.txt_success2;
      TextView txtSuccess2 = rootView.findViewById(id);
      if (txtSuccess2 == null) {
        break missingId;
      }

      id = R.id.txt_success_text;
      TextView txtSuccessText = rootView.findViewById(id);
      if (txtSuccessText == null) {
        break missingId;
      }

      id = R.id.txt_time;
      TextView txtTime = rootView.findViewById(id);
      if (txtTime == null) {
        break missingId;
      }

      // The ScrollView cast happens only here, after all twenty-three lookups have succeeded.
      return new PaymentSuccessBinding((ScrollView) rootView, btnOk, cardUserImage, cbBillerSave,
          clDiscount, imgSuccess, imgUserImage, linLayCashback, linLayContent, linLayPayRefNote,
          tvBillerNo, tvCashbackAmt, tvCashbackInfo, tvCashbackTxt, tvDiscountInfo, tvLoyaltyPoints,
          tvMerchantName, tvOriginalAmt, tvQrRef, txtConFee, txtSuccess, txtSuccess2, txtSuccessText,
          txtTime);
    }
    // The numeric id is converted to its full resource name, for example one ending in
    // id/txt_time, so the NullPointerException message shows the layout element rather than a bare
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
