/*
 * Binds the activity_payment_requested_failed layout, whose root is a ScrollView rather than a
 * ConstraintLayout, to fifteen view fields. inflate builds the tree and calls bind. bind checks
 * twenty-one ids in a fixed order, most of them text views, and throws NullPointerException naming
 * the first id it cannot find. There are no nested bindings here. cardUserImage, linLayContent,
 * tvBillerNo, tvDialogRpRef, txtConFee and txtLinkTry are checked for presence and then not kept,
 * and getRoot returns the ScrollView.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.syrovex.digital.payApp.R;

public final class PaymentRequestedFailedBinding {
  /**
   * A ScrollView, so the cast at the end of bind requires the layout's top element to be one.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final ConstraintLayout clDiscount;

  @NonNull
  public final ImageView imgFail;

  @NonNull
  public final ImageView imgUserImage;

  @NonNull
  public final LinearLayout linLayStatusRpRef;

  @NonNull
  public final TextView tvDialogRpRefNo;

  @NonNull
  public final TextView tvDiscountInfo;

  @NonNull
  public final TextView tvMerchantName;

  @NonNull
  public final TextView tvOriginalAmt;

  @NonNull
  public final TextView txtFail;

  @NonNull
  public final TextView txtFail2;

  @NonNull
  public final TextView txtLink;

  @NonNull
  public final TextView txtReason;

  @NonNull
  public final TextView txtSuccess2;

  @NonNull
  public final TextView txtTime;

  /**
   * Takes all twenty-one looked-up views. Only fifteen go into fields; the other six live only as
   * parameters.
   */
  private PaymentRequestedFailedBinding(@NonNull ScrollView rootView, @NonNull Button btnOk,
      @NonNull CardView cardUserImage, @NonNull ConstraintLayout clDiscount,
      @NonNull ImageView imgFail, @NonNull ImageView imgUserImage,
      @NonNull LinearLayout linLayContent, @NonNull LinearLayout linLayStatusRpRef,
      @NonNull TextView tvBillerNo, @NonNull TextView tvDialogRpRef,
      @NonNull TextView tvDialogRpRefNo, @NonNull TextView tvDiscountInfo,
      @NonNull TextView tvMerchantName, @NonNull TextView tvOriginalAmt,
      @NonNull TextView txtConFee, @NonNull TextView txtFail, @NonNull TextView txtFail2,
      @NonNull TextView txtLink, @NonNull TextView txtLinkTry, @NonNull TextView txtReason,
      @NonNull TextView txtSuccess2, @NonNull TextView txtTime) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.clDiscount = clDiscount;
    this.imgFail = imgFail;
    this.imgUserImage = imgUserImage;
    this.linLayStatusRpRef = linLayStatusRpRef;
    this.tvDialogRpRefNo = tvDialogRpRefNo;
    this.tvDiscountInfo = tvDiscountInfo;
    this.tvMerchantName = tvMerchantName;
    this.tvOriginalAmt = tvOriginalAmt;
    this.txtFail = txtFail;
    this.txtFail2 = txtFail2;
    this.txtLink = txtLink;
    this.txtReason = txtReason;
    this.txtSuccess2 = txtSuccess2;
    this.txtTime = txtTime;
  }

  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentRequestedFailedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentRequestedFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching is done by addView in the next step, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_payment_requested_failed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentRequestedFailedBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so on a break it names the view that was not found.
    int id;
    // Labeled block. Any failed lookup jumps past the return to the error path.
    missingId: {
      id = R.id.btn_ok;
      Button btnOk = (Button) rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      // Cast to androidx CardView. If the element with this id is another class, the cast throws
      // ClassCastException instead of the missing-view message.
      id = R.id.card_user_image;
      CardView cardUserImage = (CardView) rootView.findViewById(id);
      if (cardUserImage == null) {
        break missingId;
      }

      id = R.id.cl_discount;
      ConstraintLayout clDiscount = (ConstraintLayout) rootView.findViewById(id);
      if (clDiscount == null) {
        break missingId;
      }

      id = R.id.img_fail;
      ImageView imgFail = (ImageView) rootView.findViewById(id);
      if (imgFail == null) {
        break missingId;
      }

      id = R.id.img_user_image;
      ImageView imgUserImage = (ImageView) rootView.findViewById(id);
      if (imgUserImage == null) {
        break missingId;
      }

      id = R.id.lin_lay_content;
      LinearLayout linLayContent = (LinearLayout) rootView.findViewById(id);
      if (linLayContent == null) {
        break missingId;
      }

      id = R.id.lin_lay_status_rp_ref;
      LinearLayout linLayStatusRpRef = (LinearLayout) rootView.findViewById(id);
      if (linLayStatusRpRef == null) {
        break missingId;
      }

      id = R.id.tv_biller_no;
      TextView tvBillerNo = (TextView) rootView.findViewById(id);
      if (tvBillerNo == null) {
        break missingId;
      }

      // tv_dialog_rp_ref and tv_dialog_rp_ref_no are distinct ids, and only the second becomes a
      // field.
      id = R.id.tv_dialog_rp_ref;
      TextView tvDialogRpRef = (TextView) rootView.findViewById(id);
      if (tvDialogRpRef == null) {
        break missingId;
      }

      id = R.id.tv_dialog_rp_ref_no;
      TextView tvDialogRpRefNo = (TextView) rootView.findViewById(id);
      if (tvDialogRpRefNo == null) {
        break missingId;
      }

      id = R.id.tv_discount_info;
      TextView tvDiscountInfo = (TextView) rootView.findViewById(id);
      if (tvDiscountInfo == null) {
        break missingId;
      }

      id = R.id.tv_merchant_name;
      TextView tvMerchantName = (TextView) rootView.findViewById(id);
      if (tvMerchantName == null) {
        break missingId;
      }

      id = R.id.tv_original_amt;
      TextView tvOriginalAmt = (TextView) rootView.findViewById(id);
      if (tvOriginalAmt == null) {
        break missingId;
      }

      // Must be present for bind to succeed, even though no field keeps it.
      id = R.id.txt_con_fee;
      TextView txtConFee = (TextView) rootView.findViewById(id);
      if (txtConFee == null) {
        break missingId;
      }

      id = R.id.txt_fail;
      TextView txtFail = (TextView) rootView.findViewById(id);
      if (txtFail == null) {
        break missingId;
      }

      id = R.id.txt_fail2;
      TextView txtFail2 = (TextView) rootView.findViewById(id);
      if (txtFail2 == null) {
        break missingId;
      }

      id = R.id.txt_link;
      TextView txtLink = (TextView) rootView.findViewById(id);
      if (txtLink == null) {
        break missingId;
      }

      // Checked separately from txt_link. Only txt_link becomes a field.
      id = R.id.txt_link_try;
      TextView txtLinkTry = (TextView) rootView.findViewById(id);
      if (txtLinkTry == null) {
        break missingId;
      }

      id = R.id.txt_reason;
      TextView txtReason = (TextView) rootView.findViewById(id);
      if (txtReason == null) {
        break missingId;
      }

      id = R.id.txt_success2;
      TextView txtSuccess2 = (TextView) rootView.findViewById(id);
      if (txtSuccess2 == null) {
        break missingId;
      }

      id = R.id.txt_time;
      TextView txtTime = (TextView) rootView.findViewById(id);
      if (txtTime == null) {
        break missingId;
      }

      // The cast to ScrollView runs after all twenty-one lookups pass, so a root of another type
      // throws ClassCastException here.
      return new PaymentRequestedFailedBinding((ScrollView) rootView, btnOk, cardUserImage,
          clDiscount, imgFail, imgUserImage, linLayContent, linLayStatusRpRef, tvBillerNo,
          tvDialogRpRef, tvDialogRpRefNo, tvDiscountInfo, tvMerchantName, tvOriginalAmt, txtConFee,
          txtFail, txtFail2, txtLink, txtLinkTry, txtReason, txtSuccess2, txtTime);
    }
    // If the layout lacked txt_time, the twenty lookups before it would pass, and the message
    // would read Missing required view with ID: com.syrovex.digital.payApp:id/txt_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
