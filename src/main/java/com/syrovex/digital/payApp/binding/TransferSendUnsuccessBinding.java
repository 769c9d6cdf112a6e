/*
 * Gives typed access to the views of a result layout rooted in a ScrollView. It covers an OK
 * button, a fail image, error and status texts, sender, recipient, fee and time fields, a link
 * text and two reference text views. Either inflate overload inflates the layout and calls bind.
 * bind resolves each required id in a fixed order and throws a NullPointerException naming the
 * first missing one; otherwise the constructor fills the public fields from the found views.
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

import com.syrovex.digital.payApp.R;

public final class TransferSendUnsuccessBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Like every public field here, it is assigned once by the constructor and is non-null whenever
   * bind returns.
   */
  @NonNull
  public final Button btnOk;

  @NonNull
  public final LinearLayout linLayStatusRpRef;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvFromName;

  @NonNull
  public final TextView tvQrRef;

  @NonNull
  public final TextView tvToNumber;

  @NonNull
  public final TextView txtConFee;

  @NonNull
  public final TextView txtLink;

  @NonNull
  public final TextView txtSuccess2;

  @NonNull
  public final TextView txtTime;

  @NonNull
  public final TextView txtTransFee;

  @NonNull
  public final TextView txtSuccess;

  @NonNull
  public final TextView tvDialogRpRefNo;

  @NonNull
  public final TextView tvDialogRpRef;

  /**
   * The two reference text views arrive as dialogRpRefView and dialogRpRefNoView and are stored as
   * tvDialogRpRef and tvDialogRpRefNo. The call in bind must follow this parameter order, not the
   * field order.
   */
  private TransferSendUnsuccessBinding(@NonNull ScrollView rootView, @NonNull Button btnOk,
      @NonNull ImageView imgFail, @NonNull LinearLayout linLayPayRefNote,
      @NonNull LinearLayout linLayStatusRpRef, @NonNull LinearLayout linearLayout4,
      @NonNull TextView dialogRpRefView, @NonNull TextView dialogRpRefNoView,
      @NonNull TextView tvError,
      @NonNull TextView tvFromName, @NonNull TextView tvQrRef, @NonNull TextView tvToNumber,
      @NonNull TextView txtConFee, @NonNull TextView txtLink, @NonNull TextView txtSuccess,
      @NonNull TextView txtSuccess2, @NonNull TextView txtTime, @NonNull TextView txtTo,
      @NonNull TextView txtTransFee) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.linLayStatusRpRef = linLayStatusRpRef;
    this.tvError = tvError;
    this.tvFromName = tvFromName;
    this.tvQrRef = tvQrRef;
    this.tvToNumber = tvToNumber;
    this.txtConFee = txtConFee;
    this.txtLink = txtLink;
    this.txtSuccess2 = txtSuccess2;
    this.txtTime = txtTime;
    this.txtTransFee = txtTransFee;
    this.txtSuccess = txtSuccess;
    this.tvDialogRpRefNo = dialogRpRefNoView;
    this.tvDialogRpRef = dialogRpRefView;
  }

  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static TransferSendUnsuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attaching, so the ScrollView comes back detached and without
    // parent-derived LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransferSendUnsuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because the view is inflated detached and added explicitly, parent is used only for
    // LayoutParams unless attachToParent is true; in that case parent must be non-null.
    View root = inflater.inflate(R.layout.activity_transfer_send_unsuccess, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransferSendUnsuccessBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each id is assigned before its lookup so that a break leaves the failing id in place for
      // the message below.
      id = R.id.btn_ok;
      Button btnOk = rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.img_fail;
      ImageView imgFail = rootView.findViewById(id);
      if (imgFail == null) {
        break missingId;
      }

      id = R.id.lin_lay_pay_ref_note;
      LinearLayout linLayPayRefNote = rootView.findViewById(id);
      if (linLayPayRefNote == null) {
        break missingId;
      }

      id = R.id.lin_lay_status_rp_ref;
      LinearLayout linLayStatusRpRef = rootView.findViewById(id);
      if (linLayStatusRpRef == null) {
        break missingId;
      }

      id = R.id.linearLayout4;
      LinearLayout linearLayout4 = rootView.findViewById(id);
      if (linearLayout4 == null) {
        break missingId;
      }

      id = R.id.tv_dialog_rp_ref;
      // Comes directly after linearLayout4, both in this sequence and in the constructor call,
      // which is how it ends up in tvDialogRpRef rather than tvDialogRpRefNo.
      TextView dialogRpRefView = rootView.findViewById(id);
      if (dialogRpRefView == null) {
        break missingId;
      }

      id = R.id.tv_dialog_rp_ref_no;
      TextView dialogRpRefNoView = rootView.findViewById(id);
      if (dialogRpRefNoView == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = rootView.findViewById(id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tv_from_name;
      TextView tvFromName = rootView.findViewById(id);
      if (tvFromName == null) {
        break missingId;
      }

      id = R.id.tv_qr_ref;
      TextView tvQrRef = rootView.findViewById(id);
      if (tvQrRef == null) {
        break missingId;
      }

      id = R.id.tv_to_number;
      TextView tvToNumber = rootView.findViewById(id);
      if (tvToNumber == null) {
        break missingId;
      }

      id = R.id.txt_con_fee;
      TextView txtConFee = rootView.findViewById(id);
      if (txtConFee == null) {
        break missingId;
      }

      id = R.id.txt_link;
      TextView txtLink = rootView.findViewById(id);
      if (txtLink == null) {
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

      id = R.id.txt_trans_fee;
      TextView txtTransFee = rootView.findViewById(id);
      if (txtTransFee == null) {
        break missingId;
      }

      // The ScrollView cast runs only after all child lookups pass, so a layout with a different
      // root type fails here with ClassCastException rather than the missing-id message.
      return new TransferSendUnsuccessBinding((ScrollView) rootView, btnOk, imgFail,
          linLayPayRefNote, linLayStatusRpRef, linearLayout4, dialogRpRefView, dialogRpRefNoView,
          tvError, tvFromName, tvQrRef, tvToNumber, txtConFee, txtLink, txtSuccess, txtSuccess2,
          txtTime, txtTo, txtTransFee);
    }
    // For example, "com.syrovex.digital.payApp:id/btn_ok" if btn_ok was missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first absent id in the sequence is reported: if btn_ok and tv_error were both
    // missing, the message would name btn_ok alone.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
