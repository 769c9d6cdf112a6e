/*
 * Binds the receipt screen's inflated layout to typed view fields so callers can reach its QR
 * image and text views without looking them up again. Either inflate overload builds the view tree
 * and passes it to bind. bind looks up each required view by id in a fixed order, then either
 * builds the binding or throws with the first id it did not find. Every field is final and set
 * once by the private constructor, so a binding always reflects the tree it was built from.
 */
package com.syrovex.digital.payApp.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.syrovex.digital.payApp.R;

public final class AumStep5ReceiptBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView amoutQrImage;

  @NonNull
  public final ConstraintLayout qrContainer;

  @NonNull
  public final TextView referenceText;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView aumIdText;

  @NonNull
  public final TextView tvDialogRpRefNo;

  @NonNull
  public final TextView ownerDetailsText;

  @NonNull
  public final TextView merchantNameText;

  private AumStep5ReceiptBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAumQr, @NonNull ConstraintLayout constLayContentPIN,
      @NonNull TextView textSubTitle, @NonNull TextView textTitle, @NonNull TextView tvAumId,
      @NonNull TextView tvDialogRpRef, @NonNull TextView tvDialogRpRefNo,
      @NonNull TextView tvMerchantDetails, @NonNull TextView merchantNameText) {
    this.rootView = rootView;
    this.amoutQrImage = ivAumQr;
    // qrContainer is the root view itself, cast in bind, so it is the same object that getRoot
    // returns.
    this.qrContainer = constLayContentPIN;
    // The field names differ from the layout ids: referenceText holds the textSubTitle view,
    // amountText holds the textTitle view and ownerDetailsText holds the tv_merchant_details view,
    // so check this mapping before editing the layout.
    this.referenceText = textSubTitle;
    this.amountText = textTitle;
    this.aumIdText = tvAumId;
    this.tvDialogRpRefNo = tvDialogRpRefNo;
    this.ownerDetailsText = tvMerchantDetails;
    this.merchantNameText = merchantNameText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AumStep5ReceiptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AumStep5ReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given false, so a non-null parent only supplies layout params and the attach
    // happens separately below; a true flag needs a non-null parent because addView is called on
    // it.
    View root = inflater.inflate(R.layout.activity_aum_step5_receipt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AumStep5ReceiptBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_aum_qr;
      ImageView ivAumQr = (ImageView) rootView.findViewById(id);
      if (ivAumQr == null) {
        break missingId;
      }

      // No lookup happens here because the root itself is taken as the container, so the root must
      // be a ConstraintLayout for this cast and the one at construction to succeed.
      ConstraintLayout constLayContentPIN = (ConstraintLayout) rootView;

      id = R.id.textSubTitle;
      TextView textSubTitle = (TextView) rootView.findViewById(id);
      if (textSubTitle == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = (TextView) rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.tv_aum_id;
      TextView tvAumId = (TextView) rootView.findViewById(id);
      if (tvAumId == null) {
        break missingId;
      }

      id = R.id.tv_dialog_rp_ref;
      TextView tvDialogRpRef = (TextView) rootView.findViewById(id);
      if (tvDialogRpRef == null) {
        break missingId;
      }

      id = R.id.tv_dialog_rp_ref_no;
      TextView tvDialogRpRefNo = (TextView) rootView.findViewById(id);
      if (tvDialogRpRefNo == null) {
        break missingId;
      }

      id = R.id.tv_merchant_details;
      TextView tvMerchantDetails = (TextView) rootView.findViewById(id);
      if (tvMerchantDetails == null) {
        break missingId;
      }

      id = R.id.tv_merchant_name;
      TextView merchantNameText = rootView.findViewById(id);
      if (merchantNameText == null) {
        break missingId;
      }

      return new AumStep5ReceiptBinding((ConstraintLayout) rootView, ivAumQr, constLayContentPIN,
          textSubTitle, textTitle, tvAumId, tvDialogRpRef, tvDialogRpRefNo, tvMerchantDetails, merchantNameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
