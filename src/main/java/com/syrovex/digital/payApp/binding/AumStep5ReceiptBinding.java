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

/**
 * Binding for activity_aum_step5_receipt. qrContainer and getRoot() always return the same
 * object.
 */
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
      @NonNull ImageView amoutQrImage, @NonNull ConstraintLayout qrContainer,
      @NonNull TextView referenceText, @NonNull TextView amountText, @NonNull TextView aumIdText,
      @NonNull TextView tvDialogRpRef, @NonNull TextView tvDialogRpRefNo,
      @NonNull TextView ownerDetailsText, @NonNull TextView merchantNameText) {
    this.rootView = rootView;
    this.amoutQrImage = amoutQrImage;
    this.qrContainer = qrContainer;
    this.referenceText = referenceText;
    this.amountText = amountText;
    this.aumIdText = aumIdText;
    this.tvDialogRpRefNo = tvDialogRpRefNo;
    this.ownerDetailsText = ownerDetailsText;
    this.merchantNameText = merchantNameText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AumStep5ReceiptBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false); the result is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AumStep5ReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_aum_step5_receipt, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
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
      ImageView amoutQrImage = (ImageView) rootView.findViewById(id);
      if (amoutQrImage == null) {
        break missingId;
      }

      // No lookup here: the root itself becomes qrContainer. A non-ConstraintLayout root
      // throws ClassCastException just after iv_aum_qr is found.
      ConstraintLayout qrContainer = (ConstraintLayout) rootView;

      id = R.id.textSubTitle;
      TextView referenceText = (TextView) rootView.findViewById(id);
      if (referenceText == null) {
        break missingId;
      }

      // amountText must be a TextView in this layout. Any other widget under that id throws
      // ClassCastException instead of the missing-view error.
      id = R.id.textTitle;
      TextView amountText = (TextView) rootView.findViewById(id);
      if (amountText == null) {
        break missingId;
      }

      id = R.id.tv_aum_id;
      TextView aumIdText = (TextView) rootView.findViewById(id);
      if (aumIdText == null) {
        break missingId;
      }

      // tv_dialog_rp_ref is required to exist but is not kept in a field.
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
      TextView ownerDetailsText = (TextView) rootView.findViewById(id);
      if (ownerDetailsText == null) {
        break missingId;
      }

      id = R.id.tv_merchant_name;
      TextView merchantNameText = rootView.findViewById(id);
      if (merchantNameText == null) {
        break missingId;
      }

      return new AumStep5ReceiptBinding((ConstraintLayout) rootView, amoutQrImage, qrContainer,
          referenceText, amountText, aumIdText, tvDialogRpRef, tvDialogRpRefNo, ownerDetailsText, merchantNameText);
    }
    // getResourceName throws Resources.NotFoundException if the id cannot be resolved, which
    // replaces the intended message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
