/*
 * Binds the transfer result layout, rooted at a ScrollView, and exposes three buttons, a
 * save-for-use checkbox and nine text views for reference, recipient, fee, amount and time. The
 * inflate methods create the tree and pass it to bind. bind resolves twenty-two ids in a fixed
 * order and returns a binding only when all are found; otherwise it throws and names the first
 * absent one. bind sets no text, state or listener, so every value shown comes from callers after
 * binding.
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

import com.syrovex.digital.payApp.R;

public final class TransferSuccessBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button okButton;

  @NonNull
  public final Button shareButton;

  @NonNull
  public final Button downloadButton;

  @NonNull
  public final AppCompatCheckBox saveForUseCheckBox;

  @NonNull
  public final TextView refLabelText;

  @NonNull
  public final TextView qrRefText;

  @NonNull
  public final TextView toAccountNoText;

  @NonNull
  public final TextView toBankNameText;

  @NonNull
  public final TextView toNameText;

  /**
   * transferFeeText and connectionFeeText are separate views, with ids tv_transfer_fee and
   * txt_con_fee.
   */
  @NonNull
  public final TextView transferFeeText;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView connectionFeeText;

  @NonNull
  public final TextView timeText;

  private TransferSuccessBinding(@NonNull ScrollView rootView, @NonNull Button btnAddMoney,
      @NonNull Button btnOk, @NonNull Button btnShare, @NonNull Button buttonDownload,
      @NonNull AppCompatCheckBox cbSaveForUse, @NonNull ImageView imgFail,
      @NonNull LinearLayout linLayPayRefNote, @NonNull LinearLayout linLayStatusRpRef,
      @NonNull LinearLayout linearLayout4, @NonNull TextView tvDialogRpRef,
      @NonNull TextView tvDialogRpRefNo, @NonNull TextView tvLblRef, @NonNull TextView tvQrRef,
      @NonNull TextView tvToAccNo, @NonNull TextView tvToBankName, @NonNull TextView tvToName,
      @NonNull TextView tvTransferFee, @NonNull TextView txtAmt, @NonNull TextView txtConFee,
      @NonNull TextView txtSuccess, @NonNull TextView txtTime, @NonNull TextView txtTo) {
    this.rootView = rootView;
    // Each field takes the view passed in its position, so the argument order must match the call
    // in bind. Swapping two TextView arguments would compile but store the wrong views.
    this.okButton = btnOk;
    this.shareButton = btnShare;
    this.downloadButton = buttonDownload;
    this.saveForUseCheckBox = cbSaveForUse;
    this.refLabelText = tvLblRef;
    this.qrRefText = tvQrRef;
    this.toAccountNoText = tvToAccNo;
    this.toBankNameText = tvToBankName;
    this.toNameText = tvToName;
    this.transferFeeText = tvTransferFee;
    this.amountText = txtAmt;
    this.connectionFeeText = txtConFee;
    this.timeText = txtTime;
  }

  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static TransferSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no LayoutParams from a parent and leaves the tree detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransferSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is always inflated detached, with parent used only for LayoutParams. The addView
    // below attaches it, and throws NullPointerException if attachToParent is true and parent is
    // null.
    View root = inflater.inflate(R.layout.activity_transfer_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransferSuccessBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // btn_add_money is checked first, so a layout without it fails here before any other id is
      // tried.
      id = R.id.btn_add_money;
      Button btnAddMoney = rootView.findViewById(id);
      if (btnAddMoney == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      Button btnOk = rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.btn_share;
      Button btnShare = rootView.findViewById(id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.buttonDownload;
      Button buttonDownload = rootView.findViewById(id);
      if (buttonDownload == null) {
        break missingId;
      }

      // findViewById's generic result is cast at this assignment, so a view under this id that is
      // not an AppCompatCheckBox throws ClassCastException instead of breaking out.
      id = R.id.cbSaveForUse;
      AppCompatCheckBox cbSaveForUse = rootView.findViewById(id);
      if (cbSaveForUse == null) {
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

      // tv_dialog_rp_ref and tv_dialog_rp_ref_no must both resolve for bind to succeed.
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

      id = R.id.tv_lbl_ref;
      TextView tvLblRef = rootView.findViewById(id);
      if (tvLblRef == null) {
        break missingId;
      }

      id = R.id.tv_qr_ref;
      TextView tvQrRef = rootView.findViewById(id);
      if (tvQrRef == null) {
        break missingId;
      }

      id = R.id.tv_to_acc_no;
      TextView tvToAccNo = rootView.findViewById(id);
      if (tvToAccNo == null) {
        break missingId;
      }

      id = R.id.tv_to_bank_name;
      TextView tvToBankName = rootView.findViewById(id);
      if (tvToBankName == null) {
        break missingId;
      }

      id = R.id.tv_to_name;
      TextView tvToName = rootView.findViewById(id);
      if (tvToName == null) {
        break missingId;
      }

      id = R.id.tv_transfer_fee;
      TextView tvTransferFee = rootView.findViewById(id);
      if (tvTransferFee == null) {
        break missingId;
      }

      id = R.id.txt_amt;
      TextView txtAmt = rootView.findViewById(id);
      if (txtAmt == null) {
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

      // Reached only when all twenty-two lookups return a view. The root cast throws
      // ClassCastException unless the root is a ScrollView.
      return new TransferSuccessBinding((ScrollView) rootView, btnAddMoney, btnOk, btnShare,
          buttonDownload, cbSaveForUse, imgFail, linLayPayRefNote, linLayStatusRpRef, linearLayout4,
          tvDialogRpRef, tvDialogRpRefNo, tvLblRef, tvQrRef, tvToAccNo, tvToBankName, tvToName,
          tvTransferFee, txtAmt, txtConFee, txtSuccess, txtTime, txtTo);
    }
    // Every break leaves id on the lookup that failed. With txt_to absent and everything else
    // present, the message ends in '<package>:id/txt_to'.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
