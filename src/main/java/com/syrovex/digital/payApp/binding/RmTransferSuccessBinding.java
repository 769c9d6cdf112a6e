/*
 * Gives typed access to the views of the activity_rm_transfer_success layout: OK, download and
 * share buttons, a reference number, sender name, recipient mobile, transfer fee, a success text
 * and a time. inflate builds the tree and passes it to bind, which checks sixteen IDs in order,
 * including labels, an image and containers that no field exposes. Any missing ID makes bind throw
 * a NullPointerException naming it. The root must be a ScrollView, so the whole screen sits inside
 * one scrolling container.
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

public final class RmTransferSuccessBinding {
  /**
   * bind casts the view it receives to ScrollView only after every child lookup has succeeded.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnOk;

  /**
   * Holds the view whose layout ID is buttonDownload, not btn_download; the field name differs
   * from the ID.
   */
  @NonNull
  public final Button btnDownload;

  /**
   * Holds the view whose layout ID is buttonShare; the constructor stores that parameter under
   * this shorter name.
   */
  @NonNull
  public final Button btnShare;

  /**
   * Value text under tv_dialog_rp_ref_no; the separate tv_dialog_rp_ref view is checked in bind
   * but not kept in a field.
   */
  @NonNull
  public final TextView tvDialogRpRefNo;

  @NonNull
  public final TextView tvFromName;

  @NonNull
  public final TextView tvToMobile;

  @NonNull
  public final TextView tvTransferFee;

  @NonNull
  public final TextView txtSuccess2;

  @NonNull
  public final TextView txtTime;

  private RmTransferSuccessBinding(@NonNull ScrollView rootView, @NonNull Button btnOk,
      @NonNull Button buttonDownload, @NonNull Button buttonShare, @NonNull ImageView imgFail,
      @NonNull LinearLayout linLayStatusRpRef, @NonNull LinearLayout linearLayout4,
      @NonNull TextView tvDialogRpRef, @NonNull TextView tvDialogRpRefNo,
      @NonNull TextView tvFromName, @NonNull TextView tvToMobile, @NonNull TextView tvTransferFee,
      @NonNull TextView txtConFee, @NonNull TextView txtSuccess, @NonNull TextView txtSuccess2,
      @NonNull TextView txtTime, @NonNull TextView txtTo) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.btnDownload = buttonDownload;
    this.btnShare = buttonShare;
    this.tvDialogRpRefNo = tvDialogRpRefNo;
    this.tvFromName = tvFromName;
    this.tvToMobile = tvToMobile;
    this.tvTransferFee = tvTransferFee;
    this.txtSuccess2 = txtSuccess2;
    this.txtTime = txtTime;
  }

  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static RmTransferSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree with no parent LayoutParams and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RmTransferSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams to the root; attaching is done by addView, so
    // attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_rm_transfer_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RmTransferSuccessBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first one missing ends the lookup with its ID.
    int id;
    // A break skips the return at the end of the block; id keeps the ID that failed, and the code
    // after the block throws with it.
    missingId: {
      id = R.id.btn_ok;
      Button btnOk = rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.buttonDownload;
      Button buttonDownload = rootView.findViewById(id);
      if (buttonDownload == null) {
        break missingId;
      }

      id = R.id.buttonShare;
      Button buttonShare = rootView.findViewById(id);
      if (buttonShare == null) {
        break missingId;
      }

      id = R.id.img_fail;
      ImageView imgFail = rootView.findViewById(id);
      if (imgFail == null) {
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
      TextView tvDialogRpRef = rootView.findViewById(id);
      if (tvDialogRpRef == null) {
        break missingId;
      }

      id = R.id.tv_dialog_rp_ref_no;
      TextView tvDialogRpRefNo = rootView.findViewById(id);
      if (tvDialogRpRefNo == null) {
        break missingId;
      }

      id = R.id.tv_from_name;
      TextView tvFromName = rootView.findViewById(id);
      if (tvFromName == null) {
        break missingId;
      }

      id = R.id.tv_to_mobile;
      TextView tvToMobile = rootView.findViewById(id);
      if (tvToMobile == null) {
        break missingId;
      }

      id = R.id.tv_transfer_fee;
      TextView tvTransferFee = rootView.findViewById(id);
      if (tvTransferFee == null) {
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

      // txt_success and txt_success2 are distinct IDs; only txt_success2 is kept in a field.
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

      // Reached only when all sixteen lookups found a view; the ScrollView cast happens here,
      // last.
      return new RmTransferSuccessBinding((ScrollView) rootView, btnOk, buttonDownload, buttonShare,
          imgFail, linLayStatusRpRef, linearLayout4, tvDialogRpRef, tvDialogRpRefNo, tvFromName,
          tvToMobile, tvTransferFee, txtConFee, txtSuccess, txtSuccess2, txtTime, txtTo);
    }
    // The name has the "package:type/entry" form. A missing btn_ok gives "Missing required view
    // with ID: com.syrovex.digital.payApp:id/btn_ok".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
