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

/**
 * View references for activity_poi_receipt. rootLayout and getRoot() return the same
 * ConstraintLayout.
 */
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
   * receiptLayout, lnReceiptBg, lnTopIcon, the two wrap layouts, tvFundTransfer, tvStatus and vwLine
   * must all exist for bind to succeed. They are not kept as fields.
   */
  private ActivityPoiReceiptBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootLayout, @NonNull LinearLayout receiptLayout,
      @NonNull LinearLayout lnReceiptBg, @NonNull LinearLayout lnTopIcon,
      @NonNull ConstraintLayout lnWrapone, @NonNull ConstraintLayout lnWraptwo,
      @NonNull TextView tvConvenienceFee, @NonNull TextView tvDate, @NonNull TextView tvCustomerName,
      @NonNull TextView tvFundTransfer, @NonNull TextView tvAmount, @NonNull TextView tvDescription,
      @NonNull TextView tvStatus, @NonNull TextView tvRecipientId, @NonNull TextView tvReferenceNumber,
      @NonNull View vwLine) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.tvConvenienceFee = tvConvenienceFee;
    this.tvDate = tvDate;
    this.tvCustomerName = tvCustomerName;
    this.tvAmount = tvAmount;
    this.tvDescription = tvDescription;
    this.tvRecipientId = tvRecipientId;
    this.tvReferenceNumber = tvReferenceNumber;
    this.receiptLayout = receiptLayout;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPoiReceiptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPoiReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the receipt root rather than the parent, which bind then casts.
    // attachToParent true with a null parent fails at addView.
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
      // The root is used directly as rootLayout instead of being looked up. A non-ConstraintLayout
      // root throws ClassCastException before any id is checked.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      // id is set before each search, so after a break it identifies the first missing view. The
      // lookups stop at that point, and later views go unchecked.
      id = R.id.lay_receipt;
      LinearLayout receiptLayout = rootView.findViewById(id);
      if (receiptLayout == null) {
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
      TextView tvConvenienceFee = rootView.findViewById(id);
      if (tvConvenienceFee == null) {
        break missingId;
      }

      id = R.id.tv_datetime;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_from;
      TextView tvCustomerName = rootView.findViewById(id);
      if (tvCustomerName == null) {
        break missingId;
      }

      id = R.id.tv_fund_transfer;
      TextView tvFundTransfer = rootView.findViewById(id);
      if (tvFundTransfer == null) {
        break missingId;
      }

      id = R.id.tv_net_amount;
      TextView tvAmount = rootView.findViewById(id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_reference;
      TextView tvDescription = rootView.findViewById(id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_to_number;
      TextView tvRecipientId = rootView.findViewById(id);
      if (tvRecipientId == null) {
        break missingId;
      }

      id = R.id.tv_txn_reference;
      TextView tvReferenceNumber = rootView.findViewById(id);
      if (tvReferenceNumber == null) {
        break missingId;
      }

      // vw_line may be any View type, since it is only checked for presence.
      id = R.id.vw_line;
      View vwLine = rootView.findViewById(id);
      if (vwLine == null) {
        break missingId;
      }

      // rootLayout appears twice because the root and the named root layout are one object.
      return new ActivityPoiReceiptBinding(rootLayout, rootLayout, receiptLayout,
          lnReceiptBg, lnTopIcon, lnWrapone, lnWraptwo, tvConvenienceFee, tvDate, tvCustomerName,
          tvFundTransfer, tvAmount, tvDescription, tvStatus, tvRecipientId, tvReferenceNumber, vwLine);
    }
    // Builds the error from the resource name of the id that failed the lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
