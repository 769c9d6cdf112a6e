/*
 * Holds direct references to the views of the activity_payment_requested_success layout, whose
 * root must be a ScrollView. Both inflate methods end in bind, and callers can also call bind on a
 * view tree they already have. bind looks up each required id in a fixed order and builds the
 * holder only when all of them are found. The first missing id stops the search and becomes an
 * exception that names it. Once built, an instance never changes and exposes the root through
 * getRoot plus a subset of the checked views as final fields.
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

public final class PaymentRequestedSuccessBinding {
  /**
   * The same view that bind received, cast to ScrollView; getRoot hands it out unchanged.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final Button btnDownload;

  @NonNull
  public final Button btnShare;

  @NonNull
  public final ImageView imgUserImage;

  @NonNull
  public final LinearLayout linLayCashback;

  @NonNull
  public final LinearLayout linLayStatusRpRef;

  @NonNull
  public final TextView tvCashbackAmt;

  @NonNull
  public final TextView tvCashbackTxt;

  @NonNull
  public final TextView tvDialogRpRefNo;

  @NonNull
  public final TextView tvDiscountInfo;

  @NonNull
  public final TextView tvLoyaltyPoints;

  @NonNull
  public final TextView tvMerchantName;

  @NonNull
  public final TextView tvOriginalAmt;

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
   * Private, so instances come only from bind, which has already confirmed that every argument was
   * found. Only the root and the views exposed as public fields are stored.
   */
  private PaymentRequestedSuccessBinding(@NonNull ScrollView rootView, @NonNull Button btnOk,
      @NonNull Button btnDownload, @NonNull Button btnShare, @NonNull CardView cardUserImage,
      @NonNull AppCompatCheckBox cbBillerSave, @NonNull ConstraintLayout clDiscount,
      @NonNull ImageView imgSuccess, @NonNull ImageView imgUserImage,
      @NonNull LinearLayout linLayCashback, @NonNull LinearLayout linLayContent,
      @NonNull LinearLayout linLayStatusRpRef, @NonNull TextView tvBillerNo,
      @NonNull TextView tvCashbackAmt, @NonNull TextView tvCashbackInfo,
      @NonNull TextView tvCashbackTxt, @NonNull TextView tvDialogRpRef,
      @NonNull TextView tvDialogRpRefNo, @NonNull TextView tvDiscountInfo,
      @NonNull TextView tvLoyaltyPoints, @NonNull TextView tvMerchantName,
      @NonNull TextView tvOriginalAmt, @NonNull TextView txtConFee, @NonNull TextView txtSuccess,
      @NonNull TextView txtSuccess2, @NonNull TextView txtSuccessText, @NonNull TextView txtTime) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.btnDownload = btnDownload;
    this.btnShare = btnShare;
    this.imgUserImage = imgUserImage;
    this.linLayCashback = linLayCashback;
    this.linLayStatusRpRef = linLayStatusRpRef;
    this.tvCashbackAmt = tvCashbackAmt;
    this.tvCashbackTxt = tvCashbackTxt;
    this.tvDialogRpRefNo = tvDialogRpRefNo;
    this.tvDiscountInfo = tvDiscountInfo;
    this.tvLoyaltyPoints = tvLoyaltyPoints;
    this.tvMerchantName = tvMerchantName;
    this.tvOriginalAmt = tvOriginalAmt;
    this.txtConFee = txtConFee;
    this.txtSuccess = txtSuccess;
    this.txtSuccess2 = txtSuccess2;
    this.txtSuccessText = txtSuccessText;
    this.txtTime = txtTime;
  }

  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentRequestedSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and stays detached until the
    // caller adds getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentRequestedSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent, if given, only supplies layout params for the
    // root, and the call returns the inflated root instead of the parent. Attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.activity_payment_requested_success, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing id throws with the root already added to the
    // parent.
    return bind(root);
  }

  @NonNull
  public static PaymentRequestedSuccessBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each step stores its id before the lookup, and a null result breaks straight
    // to the throw below while id still holds the failing value. Because the order is fixed, if
    // both tv_cashback_amt and txt_time are absent, only tv_cashback_amt is reported.
    missingId: {
      id = R.id.btn_ok;
      // findViewById searches rootView and its descendants. The result is cast to the declared
      // type, so a view that has this id but is of another class fails with ClassCastException
      // instead of the missing-id error.
      Button btnOk = rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.buttonDownload;
      Button btnDownload = rootView.findViewById(id);
      if (btnDownload == null) {
        break missingId;
      }

      id = R.id.buttonShare;
      Button btnShare = rootView.findViewById(id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.card_user_image;
      // card_user_image, cb_biller_save, cl_discount and img_success are required even though no
      // field exposes them, so removing any of them from the layout makes bind throw.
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

      id = R.id.lin_lay_status_rp_ref;
      LinearLayout linLayStatusRpRef = rootView.findViewById(id);
      if (linLayStatusRpRef == null) {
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

      id = R.id.tv_dialog_rp_ref;
      TextView tvDialogRpRef = rootView.findViewById(id);
      if (tvDialogRpRef == null) {
        break missingId;
      }

      id = R.id.tv_dialog_rp_ref_no;
      TextView tvDialogRpRefNo = rootView.findViewById(id);
      if (tvDialogRpRefNo == null) {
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

      // Reached only when every lookup succeeded. The cast requires the layout's root view to be a
      // ScrollView.
      return new PaymentRequestedSuccessBinding((ScrollView) rootView, btnOk, btnDownload, btnShare,
          cardUserImage, cbBillerSave, clDiscount, imgSuccess, imgUserImage, linLayCashback,
          linLayContent, linLayStatusRpRef, tvBillerNo, tvCashbackAmt, tvCashbackInfo,
          tvCashbackTxt, tvDialogRpRef, tvDialogRpRefNo, tvDiscountInfo, tvLoyaltyPoints,
          tvMerchantName, tvOriginalAmt, txtConFee, txtSuccess, txtSuccess2, txtSuccessText,
          txtTime);
    }
    // getResourceName turns the numeric id into its full resource name, so the message identifies
    // which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by that name, for example the txt_time resource
    // name when the last lookup fails.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
