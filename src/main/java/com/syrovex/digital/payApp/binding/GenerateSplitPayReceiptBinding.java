/*
 * Binds the split pay receipt layout, R.layout.activity_generate_split_pay_receipt, to typed view
 * references. inflate creates the tree and passes it to bind, which casts the root and then
 * requires each listed child id, throwing with the first absent id's name. The public TextViews
 * carry the account number, bank name, date and time, sender, net amount, name, receiver and
 * transaction references, and transfer fee. The root is also exposed as rootLayout. Status, title,
 * line and wrapper views are checked for presence but not kept.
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

public final class GenerateSplitPayReceiptBinding {
  /**
   * The root view returned by getRoot. bind assigns the same object here and to rootLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, because bind casts the root itself into this field. Changing one
   * therefore changes what both references show.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView tvAccNumber;

  @NonNull
  public final TextView tvBankName;

  @NonNull
  public final TextView tvDatetime;

  @NonNull
  public final TextView tvFrom;

  @NonNull
  public final TextView tvNetAmount;

  @NonNull
  public final TextView tvNicName;

  @NonNull
  public final TextView tvReceiverReference;

  @NonNull
  public final TextView tvTransferFee;

  @NonNull
  public final TextView tvTxnReference;

  /**
   * Takes the root twice, once as rootView and once as rootLayout, plus every required child. It
   * stores the root, rootLayout and the nine TextViews exposed as fields.
   */
  private GenerateSplitPayReceiptBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootLayout, @NonNull LinearLayout layoutReceipt,
      @NonNull LinearLayout lnReceiptBg, @NonNull LinearLayout lnTopIcon,
      @NonNull ConstraintLayout lnWrapone, @NonNull ConstraintLayout lnWraptwo,
      @NonNull TextView tvAccNumber, @NonNull TextView tvBankName, @NonNull TextView tvDatetime,
      @NonNull TextView tvFrom, @NonNull TextView tvFundTransfer, @NonNull TextView tvNetAmount,
      @NonNull TextView tvNicName, @NonNull TextView tvReceiverReference, @NonNull TextView tvStatus,
      @NonNull TextView tvTransferFee, @NonNull TextView tvTxnReference, @NonNull View vwLine) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.tvAccNumber = tvAccNumber;
    this.tvBankName = tvBankName;
    this.tvDatetime = tvDatetime;
    this.tvFrom = tvFrom;
    this.tvNetAmount = tvNetAmount;
    this.tvNicName = tvNicName;
    this.tvReceiverReference = tvReceiverReference;
    this.tvTransferFee = tvTransferFee;
    this.tvTxnReference = tvTxnReference;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GenerateSplitPayReceiptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GenerateSplitPayReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with parent but without attaching, so layout params match parent. When
    // attachToParent is true, parent must not be null, since addView is then called on it.
    View root = inflater.inflate(R.layout.activity_generate_split_pay_receipt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GenerateSplitPayReceiptBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    missingId: {
      // rootLayout is taken from the root itself rather than found by id, so it can never be null
      // and needs no check.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      // From here each id is assigned before its lookup. A null result then breaks to the
      // exception code with that id, for example lay_receipt when the receipt container is
      // missing.
      id = R.id.lay_receipt;
      LinearLayout layReceipt = rootView.findViewById(id);
      if (layReceipt == null) {
        break missingId;
      }

      id = R.id.ln_receipt_bg;
      LinearLayout lnReceiptBg = rootView.findViewById(id);
      if (lnReceiptBg == null) {
        break missingId;
      }

      id = R.id.ln_top_icon;
      LinearLayout lnTopIcon = rootView.findViewById(id);
      if (lnTopIcon == null) {
        break missingId;
      }

      id = R.id.ln_wrapone;
      ConstraintLayout lnWrapone = rootView.findViewById(id);
      if (lnWrapone == null) {
        break missingId;
      }

      id = R.id.ln_wraptwo;
      ConstraintLayout lnWraptwo = rootView.findViewById(id);
      if (lnWraptwo == null) {
        break missingId;
      }

      id = R.id.tv_acc_number;
      TextView tvAccNumber = rootView.findViewById(id);
      if (tvAccNumber == null) {
        break missingId;
      }

      id = R.id.tv_bank_name;
      TextView tvBankName = rootView.findViewById(id);
      if (tvBankName == null) {
        break missingId;
      }

      id = R.id.tv_datetime;
      TextView tvDatetime = rootView.findViewById(id);
      if (tvDatetime == null) {
        break missingId;
      }

      id = R.id.tv_from;
      TextView tvFrom = rootView.findViewById(id);
      if (tvFrom == null) {
        break missingId;
      }

      id = R.id.tv_fund_transfer;
      TextView tvFundTransfer = rootView.findViewById(id);
      if (tvFundTransfer == null) {
        break missingId;
      }

      id = R.id.tv_net_amount;
      TextView tvNetAmount = rootView.findViewById(id);
      if (tvNetAmount == null) {
        break missingId;
      }

      id = R.id.tv_nic_name;
      TextView tvNicName = rootView.findViewById(id);
      if (tvNicName == null) {
        break missingId;
      }

      id = R.id.tv_receiver_reference;
      TextView tvReceiverReference = rootView.findViewById(id);
      if (tvReceiverReference == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_transfer_fee;
      TextView tvTransferFee = rootView.findViewById(id);
      if (tvTransferFee == null) {
        break missingId;
      }

      id = R.id.tv_txn_reference;
      TextView tvTxnReference = rootView.findViewById(id);
      if (tvTxnReference == null) {
        break missingId;
      }

      id = R.id.vw_line;
      View vwLine = rootView.findViewById(id);
      if (vwLine == null) {
        break missingId;
      }

      // The cast repeats the one made for rootLayout and cannot fail at this point. Both arguments
      // refer to the same view.
      return new GenerateSplitPayReceiptBinding((ConstraintLayout) rootView, rootLayout, layReceipt,
          lnReceiptBg, lnTopIcon, lnWrapone, lnWraptwo, tvAccNumber, tvBankName, tvDatetime, tvFrom,
          tvFundTransfer, tvNetAmount, tvNicName, tvReceiverReference, tvStatus, tvTransferFee,
          tvTxnReference, vwLine);
    }
    // getResourceName yields a name like "com.syrovex.digital.payApp:id/tv_status" for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
