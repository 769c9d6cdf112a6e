/*
 * Gives typed access to the activity_transfer_receipt layout, whose root is a ConstraintLayout.
 * bind casts that root first, then looks up each required child id in a fixed order and throws a
 * NullPointerException naming the first absent one. inflate builds the layout and runs the same
 * bind. When every lookup succeeds, the private constructor stores the root and the receipt's text
 * views.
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

public final class TransferReceiptBinding {
  /**
   * Same object as containerLayout, since bind passes the cast root for both; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Exposes the root under a public name, so changing its properties changes the view getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final TextView tvAccountDetails;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvConFee;

  @NonNull
  public final TextView tvDataTime;

  @NonNull
  public final TextView tvReceiverName;

  @NonNull
  public final TextView tvReceiverRef;

  @NonNull
  public final TextView tvReference;

  @NonNull
  public final TextView tvSenderName;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvToAccountDetails;

  @NonNull
  public final TextView tvTxnRef;

  /**
   * Called only from bind, with the root twice (as rootView and containerLayout), followed by the
   * found views in bind's order.
   */
  private TransferReceiptBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerLayout, @NonNull LinearLayout layReceipt,
      @NonNull LinearLayout lnReceiptBg, @NonNull LinearLayout lnTopIcon,
      @NonNull ConstraintLayout lnWrapone, @NonNull ConstraintLayout lnWraptwo,
      @NonNull TextView tvAccountDetails, @NonNull TextView tvAmount, @NonNull TextView tvConFee,
      @NonNull TextView tvDataTime, @NonNull TextView tvFundTransfer,
      @NonNull TextView tvReceiverName, @NonNull TextView tvReceiverRef,
      @NonNull TextView tvReference, @NonNull TextView tvSenderName, @NonNull TextView tvStatus,
      @NonNull TextView tvToAccountDetails, @NonNull TextView tvTxnRef, @NonNull View vwLine) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.tvAccountDetails = tvAccountDetails;
    this.tvAmount = tvAmount;
    this.tvConFee = tvConFee;
    this.tvDataTime = tvDataTime;
    this.tvReceiverName = tvReceiverName;
    this.tvReceiverRef = tvReceiverRef;
    this.tvReference = tvReference;
    this.tvSenderName = tvSenderName;
    this.tvStatus = tvStatus;
    this.tvToAccountDetails = tvToAccountDetails;
    this.tvTxnRef = tvTxnRef;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransferReceiptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransferReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets LayoutInflater build layout params for the
    // root from the parent; attaching is left to the check below.
    View root = inflater.inflate(R.layout.activity_transfer_receipt, parent, false);
    // attachToParent true needs a non-null parent because addView is called on it, and the root is
    // attached before bind, so it stays attached if bind throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransferReceiptBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each failed lookup breaks out of this labelled block with id set to the failing id; control
    // reaches the return only when every lookup passes.
    missingId: {
      // The cast comes before any lookup, so a root of another type throws ClassCastException
      // before missing ids are checked.
      ConstraintLayout containerLayout = (ConstraintLayout) rootView;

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
      // The result is assigned to a ConstraintLayout, so the view under R.id.ln_wrapone must be
      // one, or the implicit cast in the assignment throws ClassCastException.
      ConstraintLayout lnWrapone = rootView.findViewById(id);
      if (lnWrapone == null) {
        break missingId;
      }

      id = R.id.ln_wraptwo;
      ConstraintLayout lnWraptwo = rootView.findViewById(id);
      if (lnWraptwo == null) {
        break missingId;
      }

      id = R.id.tv_account_details;
      TextView tvAccountDetails = rootView.findViewById(id);
      if (tvAccountDetails == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = rootView.findViewById(id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_con_fee;
      TextView tvConFee = rootView.findViewById(id);
      if (tvConFee == null) {
        break missingId;
      }

      // findViewById searches the root and its descendants; if an id repeats there, the first
      // match it reaches is used.
      id = R.id.tv_data_time;
      TextView tvDataTime = rootView.findViewById(id);
      if (tvDataTime == null) {
        break missingId;
      }

      id = R.id.tv_fund_transfer;
      TextView tvFundTransfer = rootView.findViewById(id);
      if (tvFundTransfer == null) {
        break missingId;
      }

      id = R.id.tv_receiver_name;
      TextView tvReceiverName = rootView.findViewById(id);
      if (tvReceiverName == null) {
        break missingId;
      }

      id = R.id.tv_receiver_ref;
      TextView tvReceiverRef = rootView.findViewById(id);
      if (tvReceiverRef == null) {
        break missingId;
      }

      id = R.id.tv_reference;
      TextView tvReference = rootView.findViewById(id);
      if (tvReference == null) {
        break missingId;
      }

      id = R.id.tv_sender_name;
      TextView tvSenderName = rootView.findViewById(id);
      if (tvSenderName == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_to_account_details;
      TextView tvToAccountDetails = rootView.findViewById(id);
      if (tvToAccountDetails == null) {
        break missingId;
      }

      id = R.id.tv_txn_ref;
      TextView tvTxnRef = rootView.findViewById(id);
      if (tvTxnRef == null) {
        break missingId;
      }

      id = R.id.vw_line;
      // Fetched as a plain View, so a view of any type under R.id.vw_line passes.
      View vwLine = rootView.findViewById(id);
      if (vwLine == null) {
        break missingId;
      }

      // Runs only after all eighteen lookups succeed.
      return new TransferReceiptBinding((ConstraintLayout) rootView, containerLayout, layReceipt,
          lnReceiptBg, lnTopIcon, lnWrapone, lnWraptwo, tvAccountDetails, tvAmount, tvConFee,
          tvDataTime, tvFundTransfer, tvReceiverName, tvReceiverRef, tvReference, tvSenderName,
          tvStatus, tvToAccountDetails, tvTxnRef, vwLine);
    }
    // For example, if tv_status is the first missing id, the message is "Missing required view
    // with ID: " followed by its full resource name, such as <package>:id/tv_status; ids after it
    // are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
