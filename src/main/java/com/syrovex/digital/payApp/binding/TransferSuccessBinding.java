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

/**
 * Typed handles to the views of R.layout.activity_transfer_success, whose root is a ScrollView.
 * Only the views exposed as fields are kept. The others are looked up only so that bind fails when
 * they are absent.
 */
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

  @NonNull
  public final TextView transferFeeText;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView connectionFeeText;

  @NonNull
  public final TextView timeText;

  /**
   * Every lookup from bind arrives here. Parameters without a matching field, such as btnAddMoney
   * or txtTo, are checked for presence and then dropped.
   */
  private TransferSuccessBinding(@NonNull ScrollView rootView, @NonNull Button btnAddMoney,
      @NonNull Button okButton, @NonNull Button shareButton, @NonNull Button downloadButton,
      @NonNull AppCompatCheckBox saveForUseCheckBox, @NonNull ImageView imgFail,
      @NonNull LinearLayout linLayPayRefNote, @NonNull LinearLayout linLayStatusRpRef,
      @NonNull LinearLayout linearLayout4, @NonNull TextView tvDialogRpRef,
      @NonNull TextView tvDialogRpRefNo, @NonNull TextView refLabelText, @NonNull TextView qrRefText,
      @NonNull TextView toAccountNoText, @NonNull TextView toBankNameText, @NonNull TextView toNameText,
      @NonNull TextView transferFeeText, @NonNull TextView amountText, @NonNull TextView connectionFeeText,
      @NonNull TextView txtSuccess, @NonNull TextView timeText, @NonNull TextView txtTo) {
    this.rootView = rootView;
    this.okButton = okButton;
    this.shareButton = shareButton;
    this.downloadButton = downloadButton;
    this.saveForUseCheckBox = saveForUseCheckBox;
    this.refLabelText = refLabelText;
    this.qrRefText = qrRefText;
    this.toAccountNoText = toAccountNoText;
    this.toBankNameText = toBankNameText;
    this.toNameText = toNameText;
    this.transferFeeText = transferFeeText;
    this.amountText = amountText;
    this.connectionFeeText = connectionFeeText;
    this.timeText = timeText;
  }

  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static TransferSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to take layout parameters from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransferSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToParent false applies the parent's layout parameters but
    // still returns the layout's own root. With true, inflate would return the parent, and bind
    // would search the wrong view. So attachToParent true needs a non-null parent.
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
    // id is set before each lookup, so a break leaves it naming the first missing view. When
    // several are absent, the order of these checks decides which one is reported.
    missingId: {
      id = R.id.btn_add_money;
      Button btnAddMoney = rootView.findViewById(id);
      if (btnAddMoney == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      Button okButton = rootView.findViewById(id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.btn_share;
      Button shareButton = rootView.findViewById(id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.buttonDownload;
      Button downloadButton = rootView.findViewById(id);
      if (downloadButton == null) {
        break missingId;
      }

      id = R.id.cbSaveForUse;
      AppCompatCheckBox saveForUseCheckBox = rootView.findViewById(id);
      if (saveForUseCheckBox == null) {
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
      TextView refLabelText = rootView.findViewById(id);
      if (refLabelText == null) {
        break missingId;
      }

      id = R.id.tv_qr_ref;
      TextView qrRefText = rootView.findViewById(id);
      if (qrRefText == null) {
        break missingId;
      }

      id = R.id.tv_to_acc_no;
      TextView toAccountNoText = rootView.findViewById(id);
      if (toAccountNoText == null) {
        break missingId;
      }

      id = R.id.tv_to_bank_name;
      TextView toBankNameText = rootView.findViewById(id);
      if (toBankNameText == null) {
        break missingId;
      }

      id = R.id.tv_to_name;
      TextView toNameText = rootView.findViewById(id);
      if (toNameText == null) {
        break missingId;
      }

      id = R.id.tv_transfer_fee;
      TextView transferFeeText = rootView.findViewById(id);
      if (transferFeeText == null) {
        break missingId;
      }

      id = R.id.txt_amt;
      TextView amountText = rootView.findViewById(id);
      if (amountText == null) {
        break missingId;
      }

      id = R.id.txt_con_fee;
      TextView connectionFeeText = rootView.findViewById(id);
      if (connectionFeeText == null) {
        break missingId;
      }

      id = R.id.txt_success;
      TextView txtSuccess = rootView.findViewById(id);
      if (txtSuccess == null) {
        break missingId;
      }

      id = R.id.txt_time;
      TextView timeText = rootView.findViewById(id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.txt_to;
      TextView txtTo = rootView.findViewById(id);
      if (txtTo == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed in is not a ScrollView, instead of
      // the missing-view error below.
      return new TransferSuccessBinding((ScrollView) rootView, btnAddMoney, okButton, shareButton,
          downloadButton, saveForUseCheckBox, imgFail, linLayPayRefNote, linLayStatusRpRef, linearLayout4,
          tvDialogRpRef, tvDialogRpRefNo, refLabelText, qrRefText, toAccountNoText, toBankNameText, toNameText,
          transferFeeText, amountText, connectionFeeText, txtSuccess, timeText, txtTo);
    }
    // Reached only through a break. getResourceName turns the int id into its package:id/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
