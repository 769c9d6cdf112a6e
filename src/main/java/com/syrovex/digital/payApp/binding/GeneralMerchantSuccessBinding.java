/*
 * Binds the general-merchant success screen, inflated from
 * activity_general_merchant_default_success, and exposes only its OK button and reference-number
 * text as fields. bind walks seven ids in a fixed order, stops at the first one that is missing
 * and throws with its resource name. If every view is found, it wraps the root, which must be a
 * ScrollView.
 */
package com.syrovex.digital.payApp.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syrovex.digital.payApp.R;

public final class GeneralMerchantSuccessBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button okButton;

  @NonNull
  public final TextView dialogRpRefNo;

  private GeneralMerchantSuccessBinding(@NonNull ScrollView rootView, @NonNull Button btnOk,
      @NonNull ImageView imgSuccess, @NonNull TextView textView8, @NonNull TextView tvAddAnother,
      @NonNull TextView tvDialogRpRef, @NonNull TextView tvDialogRpRefNo,
      @NonNull TextView tvSendInfo) {
    this.rootView = rootView;
    this.okButton = btnOk;
    // dialogRpRefNo holds the tv_dialog_rp_ref_no view; tv_dialog_rp_ref, found in the same
    // layout, is a separate view and is not the one exposed here.
    this.dialogRpRefNo = tvDialogRpRefNo;
  }

  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static GeneralMerchantSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GeneralMerchantSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given false, so a given parent only supplies layout params; when
    // attachToParent is true the explicit addView attaches the view, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_general_merchant_default_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GeneralMerchantSuccessBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The order of these lookups decides which id the error names: if both btn_ok and
      // tv_send_info are missing, only btn_ok is reported, because the block is left at the first
      // failure.
      id = R.id.btn_ok;
      Button btnOk = (Button) rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.img_success;
      ImageView imgSuccess = (ImageView) rootView.findViewById(id);
      if (imgSuccess == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = (TextView) rootView.findViewById(id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.tv_add_another;
      TextView tvAddAnother = (TextView) rootView.findViewById(id);
      if (tvAddAnother == null) {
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

      id = R.id.tv_send_info;
      TextView tvSendInfo = (TextView) rootView.findViewById(id);
      if (tvSendInfo == null) {
        break missingId;
      }

      return new GeneralMerchantSuccessBinding((ScrollView) rootView, btnOk, imgSuccess, textView8,
          tvAddAnother, tvDialogRpRef, tvDialogRpRefNo, tvSendInfo);
    }
    // e.g. "Missing required view with ID: com.syrovex.digital.payApp:id/tv_send_info".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
