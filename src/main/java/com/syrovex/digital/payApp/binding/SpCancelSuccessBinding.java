/*
 * Binds a cancellation success screen whose ScrollView root contains a confirm button, a success
 * image, a discount section, two linear layouts and twelve text views. bind requires seventeen
 * child ids, looks them up in alphabetical id order, and reports the first absent one in a
 * NullPointerException. The constructor receives every looked-up view, but publishes only the
 * button, the image and six text views as fields. getRoot returns the ScrollView.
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
import androidx.constraintlayout.widget.ConstraintLayout;

import com.syrovex.digital.payApp.R;

public final class SpCancelSuccessBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final ImageView successImage;

  @NonNull
  public final TextView qrRefText;

  @NonNull
  public final TextView toNameText;

  @NonNull
  public final TextView toNumberText;

  @NonNull
  public final TextView txnStatusText;

  @NonNull
  public final TextView successSecondaryText;

  @NonNull
  public final TextView timeText;

  /**
   * Parameters follow bind's alphabetical id order rather than the order of the fields. Twelve of
   * them are TextViews, so the compiler cannot catch a swapped pair.
   */
  private SpCancelSuccessBinding(@NonNull ScrollView rootView, @NonNull Button btnOk,
      @NonNull ConstraintLayout clDiscount, @NonNull ImageView imgSuccess,
      @NonNull LinearLayout linLayContent, @NonNull LinearLayout linLayPayRefNote,
      @NonNull TextView tvDiscountInfo, @NonNull TextView tvLoyaltyPoints,
      @NonNull TextView tvOriginalAmt, @NonNull TextView tvQrRef, @NonNull TextView tvToName,
      @NonNull TextView tvToNumber, @NonNull TextView tvTxnStatus, @NonNull TextView txtConFee,
      @NonNull TextView txtSuccess, @NonNull TextView txtSuccess22, @NonNull TextView txtTime,
      @NonNull TextView txtTo) {
    this.rootView = rootView;
    this.confirmButton = btnOk;
    this.successImage = imgSuccess;
    this.qrRefText = tvQrRef;
    this.toNameText = tvToName;
    this.toNumberText = tvToNumber;
    this.txnStatusText = tvTxnStatus;
    // successSecondaryText comes from txtSuccess22, the view at R.id.txt_success22, and not from
    // txtSuccess.
    this.successSecondaryText = txtSuccess22;
    this.timeText = txtTime;
  }

  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static SpCancelSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // This delegates with a null parent and no attach, which leaves the ScrollView unattached for
    // the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpCancelSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated detached so that bind receives the ScrollView itself. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_sp_cancel_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpCancelSuccessBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id still set.
    int id;
    missingId: {
      id = R.id.btn_ok;
      Button btnOk = rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.cl_discount;
      // Every lookup here is mandatory, including the discount container and its related text
      // views, so a layout lacking any of them fails to bind.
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
      // Because the lookups run alphabetically, if both tv_qr_ref and txt_time are missing, the
      // error names tv_qr_ref and txt_time is never searched.
      TextView tvQrRef = rootView.findViewById(id);
      if (tvQrRef == null) {
        break missingId;
      }

      id = R.id.tv_to_name;
      TextView tvToName = rootView.findViewById(id);
      if (tvToName == null) {
        break missingId;
      }

      id = R.id.tv_to_number;
      TextView tvToNumber = rootView.findViewById(id);
      if (tvToNumber == null) {
        break missingId;
      }

      id = R.id.tv_txn_status;
      TextView tvTxnStatus = rootView.findViewById(id);
      if (tvTxnStatus == null) {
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

      id = R.id.txt_success22;
      TextView txtSuccess22 = rootView.findViewById(id);
      if (txtSuccess22 == null) {
        break missingId;
      }

      id = R.id.txt_time;
      TextView txtTime = rootView.findViewById(id);
      if (txtTime == null) {
        break missingId;
      }

      id = R.id.txt_to;
      TextView txtTo = rootView.findViewById(id);
      if (txtTo == null) {
        break missingId;
      }

      // The cast to ScrollView runs only after all seventeen lookups succeed, and it throws
      // ClassCastException for any other root type.
      return new SpCancelSuccessBinding((ScrollView) rootView, btnOk, clDiscount, imgSuccess,
          linLayContent, linLayPayRefNote, tvDiscountInfo, tvLoyaltyPoints, tvOriginalAmt,
          tvQrRef, tvToName, tvToNumber, tvTxnStatus, txtConFee, txtSuccess, txtSuccess22, txtTime,
          txtTo);
    }
    // id holds the id of the lookup that broke out of the block, which getResourceName renders in
    // its package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
