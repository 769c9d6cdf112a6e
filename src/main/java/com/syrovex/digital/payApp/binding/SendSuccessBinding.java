/*
 * Binds the send-success layout, R.layout.activity_rm_send_success, whose root is a ScrollView.
 * inflate builds the tree and calls bind. bind requires nineteen child IDs to be present, in a
 * fixed order, and throws on the first one missing. Only six of them are kept as public fields:
 * the OK button and five text views. The rest are checked for presence and passed to the
 * constructor.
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

/**
 * Binding class for Send Success Activity
 */
public final class SendSuccessBinding {
  /**
   * The layout root is a ScrollView, so getRoot() returns that type rather than a
   * ConstraintLayout.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button okButton;

  @NonNull
  public final TextView qrRefText;

  @NonNull
  public final TextView toNameText;

  @NonNull
  public final TextView toNumberText;

  @NonNull
  public final TextView secondarySuccessText;

  @NonNull
  public final TextView timeText;

  /**
   * Receives every view bind found, but only the six that back public fields are stored. The
   * others are required to exist yet are not reachable from the returned object.
   */
  private SendSuccessBinding(@NonNull ScrollView rootView, @NonNull Button btnOk, @NonNull ConstraintLayout clDiscount,
      @NonNull ImageView imgSuccess, @NonNull LinearLayout linLayContent,
      @NonNull LinearLayout linLayPayRefNote, @NonNull TextView tvClickOk, @NonNull TextView tvDiscountInfo,
      @NonNull TextView tvLoyaltyPoints, @NonNull TextView tvOriginalAmt, @NonNull TextView tvQrRef,
      @NonNull TextView tvToName, @NonNull TextView tvToNumber, @NonNull TextView tvTxnStatus,
      @NonNull TextView txtConFee, @NonNull TextView txtSuccess, @NonNull TextView txtSuccess2,
      @NonNull TextView txtTime, @NonNull TextView txtTo) {
    this.rootView = rootView;
    this.okButton = btnOk;
    this.qrRefText = tvQrRef;
    this.toNameText = tvToName;
    this.toNumberText = tvToNumber;
    this.secondarySuccessText = txtSuccess2;
    this.timeText = txtTime;
  }

  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static SendSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no layout params are built from a parent and the root is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SendSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the ScrollView root. A non-null parent still
    // supplies the root's layout params.
    View root = inflater.inflate(R.layout.activity_rm_send_success, parent, false);
    // Requires a non-null parent, since addView is called on it when attachment is requested.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ScrollView. The cast happens in the return statement after every lookup
   * passes, so a root of another type throws ClassCastException there instead of the missing-view
   * exception.
   */
  @NonNull
  public static SendSuccessBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its resource name.
    int id;
    // Each break leaves id on the ID that was not found, for the throw after the block.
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

      // The resource is named tv_Click_OK in mixed case. R field names match resource names
      // exactly, so the case must stay as written.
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

      // The argument order follows the constructor parameters. tvQrRef, tvToName, tvToNumber,
      // txtSuccess2 and txtTime become the stored text fields.
      return new SendSuccessBinding((ScrollView) rootView, btnOk, clDiscount, imgSuccess,
          linLayContent, linLayPayRefNote, tvClickOK, tvDiscountInfo, tvLoyaltyPoints,
          tvOriginalAmt, tvQrRef, tvToName, tvToNumber, tvTxnStatus, txtConFee, txtSuccess,
          txtSuccess2, txtTime, txtTo);
    }
    // For example, if R.id.txt_time is missing, id holds R.id.txt_time after the break, and the
    // message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
