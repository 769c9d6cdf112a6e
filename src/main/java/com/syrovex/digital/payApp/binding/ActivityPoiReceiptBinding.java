/*
 * Wraps the activity_poi_receipt layout, whose root must be a ConstraintLayout. bind casts the
 * root first, then looks up fourteen views by ID in a fixed order, breaking out and throwing on
 * the first one that is absent. The constructor then keeps eight of them under field names that
 * describe receipt values rather than the IDs. The root is stored twice, as the private rootView
 * returned by getRoot and as the public rootLayout.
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

public final class ActivityPoiReceiptBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView tvConvenienceFee;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvCustomerName;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvRecipientId;

  @NonNull
  public final TextView tvReferenceNumber;

  @NonNull
  public final LinearLayout receiptLayout;

  /**
   * lnReceiptBg, lnTopIcon, the two wrap layouts, tvFundTransfer, tvStatus and vwLine must all
   * exist for bind to succeed. They are not kept as fields.
   */
  private ActivityPoiReceiptBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootLayout, @NonNull LinearLayout layReceipt,
      @NonNull LinearLayout lnReceiptBg, @NonNull LinearLayout lnTopIcon,
      @NonNull ConstraintLayout lnWrapone, @NonNull ConstraintLayout lnWraptwo,
      @NonNull TextView tvConFee, @NonNull TextView tvDatetime, @NonNull TextView tvFrom,
      @NonNull TextView tvFundTransfer, @NonNull TextView tvNetAmount, @NonNull TextView tvReference,
      @NonNull TextView tvStatus, @NonNull TextView tvToNumber, @NonNull TextView tvTxnReference,
      @NonNull View vwLine) {
    // Each public field name differs from its source ID. tvConvenienceFee holds tv_con_fee, tvDate
    // holds tv_datetime, tvCustomerName holds tv_from, tvAmount holds tv_net_amount and
    // tvRecipientId holds tv_to_number.
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.tvConvenienceFee = tvConFee;
    this.tvDate = tvDatetime;
    this.tvCustomerName = tvFrom;
    this.tvAmount = tvNetAmount;
    // tvDescription takes tv_reference while tvReferenceNumber takes tv_txn_reference. Mixing
    // these two up would put each text in the other's view.
    this.tvDescription = tvReference;
    this.tvRecipientId = tvToNumber;
    this.tvReferenceNumber = tvTxnReference;
    // receiptLayout is lay_receipt, not ln_receipt_bg, which is checked in bind but not kept.
    this.receiptLayout = layReceipt;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    // The same object as rootLayout, because bind passes the cast root for both.
    return rootView;
  }

  @NonNull
  public static ActivityPoiReceiptBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPoiReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that parent only shapes the layout params. Attaching is done
    // explicitly below and throws a NullPointerException if parent is null while attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_poi_receipt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPoiReceiptBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException before missing IDs are reported.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      // Lookups run in this order and stop at the first absent view, leaving id set to it. For
      // example, if tv_status is missing, the eleven lookups above it succeed and the message
      // names tv_status.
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

      id = R.id.tv_con_fee;
      TextView tvConFee = rootView.findViewById(id);
      if (tvConFee == null) {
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

      id = R.id.tv_reference;
      TextView tvReference = rootView.findViewById(id);
      if (tvReference == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_to_number;
      TextView tvToNumber = rootView.findViewById(id);
      if (tvToNumber == null) {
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

      // rootLayout is passed twice, filling both rootView and the public rootLayout field.
      return new ActivityPoiReceiptBinding(rootLayout, rootLayout, layReceipt,
          lnReceiptBg, lnTopIcon, lnWrapone, lnWraptwo, tvConFee, tvDatetime, tvFrom,
          tvFundTransfer, tvNetAmount, tvReference, tvStatus, tvToNumber, tvTxnReference, vwLine);
    }
    // Reached only through a break, with id naming the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
