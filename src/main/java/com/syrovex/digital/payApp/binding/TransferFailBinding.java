/*
 * Binds the views of the activity_transfer_fail layout, a ScrollView that shows a failed transfer.
 * It covers the amount, account, bank, recipient, fees, time, references, remarks, an error
 * message and an OK button. inflate creates the view tree and passes its root to bind. bind checks
 * twenty-one child IDs in a fixed order and constructs the binding only if every one is present.
 * Several public fields have names that differ from their IDs, so the constructor shows which view
 * each field actually refers to.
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

public final class TransferFailBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnOk;

  /**
   * Holds the view with ID tv_acc_no.
   */
  @NonNull
  public final TextView accountNoText;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView bankNameText;

  @NonNull
  public final TextView errorMsgText;

  @NonNull
  public final TextView refLabelText;

  /**
   * Holds the view with ID tv_qr_ref.
   */
  @NonNull
  public final TextView tvTxnReference;

  @NonNull
  public final TextView toNameText;

  @NonNull
  public final TextView transferFeeText;

  @NonNull
  public final TextView tryAgainText;

  @NonNull
  public final TextView txtConFee;

  /**
   * Holds the view with ID txt_time.
   */
  @NonNull
  public final TextView dateText;

  /**
   * dialogRefText and dialogRefNoText hold tv_dialog_rp_ref and tv_dialog_rp_ref_no respectively.
   */
  @NonNull
  public final TextView dialogRefText;

  @NonNull
  public final TextView dialogRefNoText;

  /**
   * Looked up under tv_remarks, the last ID that bind checks.
   */
  @NonNull
  public final TextView remarksText;

  /**
   * Parameters arrive in the same order in which bind looks the views up, so a new view must be
   * inserted at matching positions in both the lookup sequence and this signature.
   */
  private TransferFailBinding(@NonNull ScrollView rootView, @NonNull Button btnOk,
      @NonNull ImageView imgFail, @NonNull LinearLayout linLayPayRefNote,
      @NonNull LinearLayout linLayStatusRpRef, @NonNull LinearLayout linearLayout4,
      @NonNull TextView tvAccNo, @NonNull TextView tvAmt, @NonNull TextView tvBankName,
      @NonNull TextView tvDialogRpRef, @NonNull TextView tvDialogRpRefNo,
      @NonNull TextView tvErrorMsg, @NonNull TextView tvLblRef, @NonNull TextView tvQrRef,
      @NonNull TextView tvToName, @NonNull TextView tvTransferFee, @NonNull TextView tvTryAgain,
      @NonNull TextView txtConFee, @NonNull TextView txtSuccess, @NonNull TextView txtTime,
      @NonNull TextView txtTo, @NonNull TextView remarksText) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.accountNoText = tvAccNo;
    this.amountText = tvAmt;
    this.bankNameText = tvBankName;
    this.errorMsgText = tvErrorMsg;
    this.refLabelText = tvLblRef;
    this.tvTxnReference = tvQrRef;
    this.toNameText = tvToName;
    this.transferFeeText = tvTransferFee;
    this.tryAgainText = tvTryAgain;
    this.txtConFee = txtConFee;
    this.dateText = txtTime;
    this.dialogRefText = tvDialogRpRef;
    this.dialogRefNoText = tvDialogRpRefNo;
    this.remarksText = remarksText;
  }

  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the ScrollView root is not attached and gets no layout
   * parameters from a parent.
   */
  @NonNull
  public static TransferFailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransferFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view afterwards keeps bind working on the
    // ScrollView itself rather than on the parent.
    View root = inflater.inflate(R.layout.activity_transfer_fail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransferFailBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Every lookup stores its ID in id before calling findViewById, so the first null result
    // breaks out of this block with id still naming that view.
    missingId: {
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

      id = R.id.tv_acc_no;
      TextView tvAccNo = rootView.findViewById(id);
      if (tvAccNo == null) {
        break missingId;
      }

      id = R.id.tv_amt;
      TextView tvAmt = rootView.findViewById(id);
      if (tvAmt == null) {
        break missingId;
      }

      id = R.id.tv_bank_name;
      TextView tvBankName = rootView.findViewById(id);
      if (tvBankName == null) {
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

      id = R.id.tv_error_msg;
      TextView tvErrorMsg = rootView.findViewById(id);
      if (tvErrorMsg == null) {
        break missingId;
      }

      id = R.id.tvLblRef;
      TextView tvLblRef = rootView.findViewById(id);
      if (tvLblRef == null) {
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

      id = R.id.tv_transfer_fee;
      TextView tvTransferFee = rootView.findViewById(id);
      if (tvTransferFee == null) {
        break missingId;
      }

      id = R.id.tv_try_again;
      TextView tvTryAgain = rootView.findViewById(id);
      if (tvTryAgain == null) {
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

      id = R.id.tv_remarks;
      TextView remarksText = rootView.findViewById(id);
      if (remarksText == null) {
        break missingId;
      }

      // A root that is not a ScrollView fails this cast with ClassCastException, and this happens
      // only after all twenty-one lookups have passed.
      return new TransferFailBinding((ScrollView) rootView, btnOk, imgFail, linLayPayRefNote,
          linLayStatusRpRef, linearLayout4, tvAccNo, tvAmt, tvBankName, tvDialogRpRef,
          tvDialogRpRefNo, tvErrorMsg, tvLblRef, tvQrRef, tvToName, tvTransferFee, tvTryAgain,
          txtConFee, txtSuccess, txtTime, txtTo, remarksText);
    }
    // For example, if tv_try_again and tv_remarks are both absent, tv_try_again is reached first,
    // so the message ends with id/tv_try_again and tv_remarks is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
