/*
 * Binds the activity_wallet_moeny_add_success layout, whose root is a ScrollView. It exposes the
 * OK button and the QR reference, connection-fee, second success and time texts. inflate builds
 * the tree and binds it. bind checks every child in a fixed order, reports the first one missing,
 * and builds the instance only when all are present.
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
import androidx.constraintlayout.widget.ConstraintLayout;

import com.syrovex.digital.payApp.R;

public final class WalletMoneyAddSuccessBinding {
  /**
   * getRoot returns this ScrollView, so callers must not treat it as a ConstraintLayout.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button okButton;

  @NonNull
  public final TextView qrRefText;

  /**
   * Holds the TextView with ID txt_con_fee.
   */
  @NonNull
  public final TextView connectionFeeText;

  /**
   * Holds txt_success2, separate from txt_success and txt_success_text, which bind requires but
   * does not expose.
   */
  @NonNull
  public final TextView success2Text;

  @NonNull
  public final TextView timeText;

  /**
   * The checkbox, the discount layout, the success image, the content and note layouts, the
   * discount, loyalty and original-amount texts, and two success texts are parameters only so that
   * bind insists they exist. Just five views plus the root are kept.
   */
  private WalletMoneyAddSuccessBinding(@NonNull ScrollView rootView, @NonNull Button btnOk,
      @NonNull AppCompatCheckBox cbBillerSave, @NonNull ConstraintLayout clDiscount,
      @NonNull ImageView imgSuccess, @NonNull LinearLayout linLayContent,
      @NonNull LinearLayout linLayPayRefNote, @NonNull TextView tvDiscountInfo,
      @NonNull TextView tvLoyaltyPoints, @NonNull TextView tvOriginalAmt, @NonNull TextView tvQrRef,
      @NonNull TextView txtConFee, @NonNull TextView txtSuccess, @NonNull TextView txtSuccess2,
      @NonNull TextView txtSuccessText, @NonNull TextView txtTime) {
    this.rootView = rootView;
    this.okButton = btnOk;
    this.qrRefText = tvQrRef;
    this.connectionFeeText = txtConFee;
    this.success2Text = txtSuccess2;
    this.timeText = txtTime;
  }

  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static WalletMoneyAddSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WalletMoneyAddSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater derive the root's layout parameters from
    // it. addView below attaches the root and throws on a null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_wallet_moeny_add_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WalletMoneyAddSuccessBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    // Lookups stop at the first absent view. A layout without cb_biller_save passes the btn_ok
    // check, sets id to R.id.cb_biller_save and breaks, and the exception names that ID without
    // cl_discount or later views being checked.
    missingId: {
      id = R.id.btn_ok;
      Button btnOk = rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.cb_biller_save;
      // The layout's view under this ID must be an AppCompatCheckBox, since findViewById's result
      // is cast on assignment.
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

      // The cast to ScrollView throws ClassCastException if the tree passed to bind has another
      // root type.
      return new WalletMoneyAddSuccessBinding((ScrollView) rootView, btnOk, cbBillerSave,
          clDiscount, imgSuccess, linLayContent, linLayPayRefNote, tvDiscountInfo, tvLoyaltyPoints,
          tvOriginalAmt, tvQrRef, txtConFee, txtSuccess, txtSuccess2, txtSuccessText, txtTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
