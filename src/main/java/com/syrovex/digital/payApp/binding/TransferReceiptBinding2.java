/*
 * Binds the transfer receipt layout to typed views. inflate builds
 * R.layout.activity_generate_transfer_receipt and passes the root to bind. bind first casts the
 * root to ConstraintLayout and then resolves seventeen ids in order, throwing at the first absent
 * one. When all are present, the constructor stores the root twice, as rootView and rootLayout,
 * along with the receipt container and text views.
 */
package com.syrovex.digital.payApp.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.syrovex.digital.payApp.R;

public final class TransferReceiptBinding2 {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView, because bind passes the cast root for both.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Holds the TextView found under R.id.tv_acc_number.
   */
  @NonNull
  public final TextView accountNumberText;

  /**
   * Holds the TextView found under R.id.tv_bank_name.
   */
  @NonNull
  public final TextView bankNameText;

  /**
   * Holds the TextView found under R.id.tv_datetime.
   */
  @NonNull
  public final TextView dateText;

  /**
   * Holds the TextView found under R.id.tv_from.
   */
  @NonNull
  public final TextView customerNameText;

  /**
   * Holds the TextView found under R.id.tv_net_amount.
   */
  @NonNull
  public final TextView amountText;

  /**
   * Holds the TextView found under R.id.tv_nic_name.
   */
  @NonNull
  public final TextView nickNameText;

  /**
   * Holds the TextView found under R.id.tv_receiver_reference.
   */
  @NonNull
  public final TextView remarkText;

  /**
   * Holds the TextView found under R.id.tv_transfer_fee.
   */
  @NonNull
  public final TextView feeText;

  /**
   * Holds the TextView found under R.id.tv_txn_reference.
   */
  @NonNull
  public final TextView referenceText;

  /**
   * Holds the LinearLayout found under R.id.lay_receipt.
   */
  @NonNull
  public final LinearLayout receiptLayout;

  /**
   * Arguments arrive in bind's lookup order, after the root and rootLayout, each already confirmed
   * non-null.
   */
  private TransferReceiptBinding2(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootLayout, @NonNull LinearLayout layReceipt,
      @NonNull LinearLayout lnReceiptBg, @NonNull LinearLayout lnTopIcon,
      @NonNull ConstraintLayout lnWrapone, @NonNull ConstraintLayout lnWraptwo,
      @NonNull TextView tvAccNumber, @NonNull TextView tvBankName, @NonNull TextView tvDatetime,
      @NonNull TextView tvFrom, @NonNull TextView tvFundTransfer, @NonNull TextView tvNetAmount,
      @NonNull TextView tvNicName, @NonNull TextView tvReceiverReference,
      @NonNull TextView tvStatus, @NonNull TextView tvTransferFee, @NonNull TextView tvTxnReference,
      @NonNull View vwLine) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.accountNumberText = tvAccNumber;
    this.bankNameText = tvBankName;
    this.dateText = tvDatetime;
    this.customerNameText = tvFrom;
    this.amountText = tvNetAmount;
    this.nickNameText = tvNicName;
    this.remarkText = tvReceiverReference;
    this.feeText = tvTransferFee;
    this.referenceText = tvTxnReference;
    this.receiptLayout = layReceipt;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransferReceiptBinding2 inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransferReceiptBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflated root itself is returned; parent only supplies its
    // layout params.
    View root = inflater.inflate(R.layout.activity_generate_transfer_receipt, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true; it receives the root before bind can
      // fail.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransferReceiptBinding2 bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Cast happens before any lookup, so a root of another type throws ClassCastException before
      // any missing-id check.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;
      // Records the id before each lookup so the final id after a break names the first view that
      // was absent. Example: if tv_status alone is missing, thirteen lookups pass and the
      // exception names tv_status.
      id = R.id.lay_receipt;
      LinearLayout layReceipt = rootView.findViewById(R.id.lay_receipt);
      if (layReceipt == null) {
        break missingId;
      }
      id = R.id.ln_receipt_bg;
      LinearLayout lnReceiptBg = rootView.findViewById(R.id.ln_receipt_bg);
      if (lnReceiptBg == null) {
        break missingId;
      }
      id = R.id.ln_top_icon;
      LinearLayout lnTopIcon = rootView.findViewById(R.id.ln_top_icon);
      if (lnTopIcon == null) {
        break missingId;
      }
      id = R.id.ln_wrapone;
      ConstraintLayout lnWrapone = rootView.findViewById(R.id.ln_wrapone);
      if (lnWrapone == null) {
        break missingId;
      }
      id = R.id.ln_wraptwo;
      ConstraintLayout lnWraptwo = rootView.findViewById(R.id.ln_wraptwo);
      if (lnWraptwo == null) {
        break missingId;
      }
      id = R.id.tv_acc_number;
      TextView tvAccNumber = rootView.findViewById(R.id.tv_acc_number);
      if (tvAccNumber == null) {
        break missingId;
      }
      id = R.id.tv_bank_name;
      TextView tvBankName = rootView.findViewById(R.id.tv_bank_name);
      if (tvBankName == null) {
        break missingId;
      }
      id = R.id.tv_datetime;
      TextView tvDatetime = rootView.findViewById(R.id.tv_datetime);
      if (tvDatetime == null) {
        break missingId;
      }
      id = R.id.tv_from;
      TextView tvFrom = rootView.findViewById(R.id.tv_from);
      if (tvFrom == null) {
        break missingId;
      }
      id = R.id.tv_fund_transfer;
      TextView tvFundTransfer = rootView.findViewById(R.id.tv_fund_transfer);
      if (tvFundTransfer == null) {
        break missingId;
      }
      id = R.id.tv_net_amount;
      TextView tvNetAmount = rootView.findViewById(R.id.tv_net_amount);
      if (tvNetAmount == null) {
        break missingId;
      }
      id = R.id.tv_nic_name;
      TextView tvNicName = rootView.findViewById(R.id.tv_nic_name);
      if (tvNicName == null) {
        break missingId;
      }
      id = R.id.tv_receiver_reference;
      TextView tvReceiverReference = rootView.findViewById(R.id.tv_receiver_reference);
      if (tvReceiverReference == null) {
        break missingId;
      }
      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(R.id.tv_status);
      if (tvStatus == null) {
        break missingId;
      }
      id = R.id.tv_transfer_fee;
      TextView tvTransferFee = rootView.findViewById(R.id.tv_transfer_fee);
      if (tvTransferFee == null) {
        break missingId;
      }
      id = R.id.tv_txn_reference;
      TextView tvTxnReference = rootView.findViewById(R.id.tv_txn_reference);
      if (tvTxnReference == null) {
        break missingId;
      }
      id = R.id.vw_line;
      // Looked up as a plain View, so any view type under this id satisfies the check.
      View vwLine = rootView.findViewById(R.id.vw_line);
      if (vwLine == null) {
        break missingId;
      }

      return new TransferReceiptBinding2((ConstraintLayout) rootView, rootLayout, layReceipt,
          lnReceiptBg, lnTopIcon, lnWrapone, lnWraptwo, tvAccNumber, tvBankName, tvDatetime,
          tvFrom, tvFundTransfer, tvNetAmount, tvNicName, tvReceiverReference, tvStatus,
          tvTransferFee, tvTxnReference, vwLine);
    }
    // Turns the failing id into its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
