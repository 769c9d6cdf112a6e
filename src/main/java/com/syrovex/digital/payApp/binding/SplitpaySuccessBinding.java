/*
 * Gives typed access to the views of the activity_splitpay_success layout, whose root is a
 * ScrollView rather than a ConstraintLayout. bind checks eighteen IDs in order but keeps only six
 * of them as fields: the done button and five text views for reference, fee, note, date and
 * amount. Both inflate overloads end in bind, so the same presence checks apply however the views
 * are obtained.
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

public final class SplitpaySuccessBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button doneButton;

  @NonNull
  public final TextView referenceText;

  @NonNull
  public final TextView txtConFee;

  /**
   * noteText, dateText and amountText come from txt_success2, txt_time and tv_original_amt
   * respectively, so search the layout by those IDs when editing.
   */
  @NonNull
  public final TextView noteText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView amountText;

  /**
   * bind passes thirteen more views that no field keeps, including the discount layout, the
   * success image and several text views. Each one must still exist, or bind throws before this
   * constructor runs.
   */
  private SplitpaySuccessBinding(@NonNull ScrollView rootView, @NonNull Button btnOk,
      @NonNull ConstraintLayout clDiscount, @NonNull ImageView imgSuccess,
      @NonNull LinearLayout linLayContent, @NonNull LinearLayout linLayPayRefNote,
      @NonNull TextView tvClickOK, @NonNull TextView tvDiscountInfo,
      @NonNull TextView tvLoyaltyPoints, @NonNull TextView tvOriginalAmt,
      @NonNull TextView tvQrRef, @NonNull TextView tvToName, @NonNull TextView tvToNumber,
      @NonNull TextView tvTxnStatus, @NonNull TextView txtConFee, @NonNull TextView txtSuccess,
      @NonNull TextView txtSuccess2, @NonNull TextView txtTime, @NonNull TextView txtTo) {
    this.rootView = rootView;
    this.doneButton = btnOk;
    this.referenceText = tvQrRef;
    this.txtConFee = txtConFee;
    this.noteText = txtSuccess2;
    this.dateText = txtTime;
    this.amountText = tvOriginalAmt;
  }

  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static SplitpaySuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplitpaySuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, so the returned view is the ScrollView root that
    // bind casts. The parent still supplies layout params. attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.activity_splitpay_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplitpaySuccessBinding bind(@NonNull View rootView) {
    // Every view is required; the first missing one is reported by its resource name.
    int id;
    // Each lookup records its ID in id before searching. A missing view breaks out with id naming
    // it, and the code below the block throws. Only when all eighteen lookups succeed is the
    // binding returned.
    missingId: {
      id = R.id.btn_ok;
      Button btnOk = rootView.findViewById(id);
      if (btnOk == null) {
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

      id = R.id.tv_Click_OK;
      TextView tvClickOK = rootView.findViewById(id);
      if (tvClickOK == null) {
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

      id = R.id.txt_success2;
      TextView txtSuccess2 = rootView.findViewById(id);
      if (txtSuccess2 == null) {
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

      // The cast requires the root to be a ScrollView. If the layout root type changes, this cast
      // and getRoot's return type must change with it, or a ClassCastException is thrown here.
      return new SplitpaySuccessBinding((ScrollView) rootView, btnOk, clDiscount, imgSuccess,
          linLayContent, linLayPayRefNote, tvClickOK, tvDiscountInfo, tvLoyaltyPoints,
          tvOriginalAmt, tvQrRef, tvToName, tvToNumber, tvTxnStatus, txtConFee, txtSuccess,
          txtSuccess2, txtTime, txtTo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, with txt_to absent, the last lookup breaks and the message ends with
    // com.syrovex.digital.payApp:id/txt_to.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
