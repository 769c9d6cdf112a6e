/*
 * Collects typed references to the views of the activity_bulk_push_receipt layout. Either inflate
 * method builds the tree and calls bind, which looks up each required child and throws with the
 * missing view's resource name when one is absent. Seven views are exposed as public fields: the
 * user image, the amount, date-time, merchant name, transaction reference and fund-transfer text
 * views, and contentRoot. The card, linear layouts, wrapper layouts and divider line are only
 * checked for presence. contentRoot is the root view itself, so it and getRoot return the same
 * object.
 */
package com.syrovex.digital.payApp.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.syrovex.digital.payApp.R;

public final class BulkPushReceiptBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; bind passes the cast root in this slot and does not look up a
   * separate child.
   */
  @NonNull
  public final ConstraintLayout contentRoot;

  @NonNull
  public final ImageView imgUserImage;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvDateTime;

  @NonNull
  public final TextView tvMerchantName;

  @NonNull
  public final TextView tvTxnRef;

  @NonNull
  public final TextView tvFundTransfer;

  /**
   * Takes fifteen views and stores eight, counting the root; cardUserImage, the three linear
   * layouts, both wrapper layouts and vwLine are dropped once bind has confirmed they exist.
   */
  private BulkPushReceiptBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardUserImage, @NonNull ConstraintLayout contentRoot,
      @NonNull ImageView imgUserImage, @NonNull LinearLayout layReceipt,
      @NonNull LinearLayout lnReceiptBg, @NonNull LinearLayout lnTopIcon,
      @NonNull ConstraintLayout lnWrapone, @NonNull ConstraintLayout lnWraptwo,
      @NonNull TextView tvAmount, @NonNull TextView tvDateTime,
      @NonNull TextView tvFundTransfer, @NonNull TextView tvMerchantName,
      @NonNull TextView tvTxnRef, @NonNull View vwLine) {
    this.rootView = rootView;
    this.contentRoot = contentRoot;
    this.imgUserImage = imgUserImage;
    this.tvAmount = tvAmount;
    this.tvDateTime = tvDateTime;
    this.tvMerchantName = tvMerchantName;
    this.tvTxnRef = tvTxnRef;
    this.tvFundTransfer = tvFundTransfer;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BulkPushReceiptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BulkPushReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the parent can still provide layout params; when
    // attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.activity_bulk_push_receipt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BulkPushReceiptBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.card_user_image;
      CardView cardUserImage = rootView.findViewById(id);
      if (cardUserImage == null) {
        break missingId;
      }

      // No lookup happens here, so id still holds card_user_image; this cast throws
      // ClassCastException for a root that is not a ConstraintLayout, before any later view is
      // checked.
      ConstraintLayout contentRoot = (ConstraintLayout) rootView;

      id = R.id.img_user_image;
      ImageView imgUserImage = rootView.findViewById(id);
      if (imgUserImage == null) {
        break missingId;
      }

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

      id = R.id.tv_amount;
      TextView tvAmount = rootView.findViewById(id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_date_time;
      TextView tvDateTime = rootView.findViewById(id);
      if (tvDateTime == null) {
        break missingId;
      }

      id = R.id.tv_fund_transfer;
      TextView tvFundTransfer = rootView.findViewById(id);
      if (tvFundTransfer == null) {
        break missingId;
      }

      id = R.id.tv_merchant_name;
      TextView tvMerchantName = rootView.findViewById(id);
      if (tvMerchantName == null) {
        break missingId;
      }

      id = R.id.tv_txn_ref;
      TextView tvTxnRef = rootView.findViewById(id);
      if (tvTxnRef == null) {
        break missingId;
      }

      id = R.id.vw_line;
      // Looked up as a plain View, so any widget type under vw_line passes the check.
      View vwLine = rootView.findViewById(id);
      if (vwLine == null) {
        break missingId;
      }

      return new BulkPushReceiptBinding((ConstraintLayout) rootView, cardUserImage, contentRoot,
          imgUserImage, layReceipt, lnReceiptBg, lnTopIcon, lnWrapone, lnWraptwo, tvAmount,
          tvDateTime, tvFundTransfer, tvMerchantName, tvTxnRef, vwLine);
    }
    // id is the last ID assigned before the break; for example, it is tv_txn_ref if every earlier
    // view was found and that one was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
