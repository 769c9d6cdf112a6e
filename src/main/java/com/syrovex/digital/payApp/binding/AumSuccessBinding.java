/*
 * Wraps the success screen layout. inflate builds the view tree from
 * R.layout.activity_aum_default_success and hands it to bind, which looks up seven required views
 * by id and throws on the first one that is absent. The resulting object exposes the root
 * ScrollView and the btn_ok button. Only the root and that one button are kept as fields; the
 * other views are checked for presence and then dropped.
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

public final class AumSuccessBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button homeButton;

  private AumSuccessBinding(@NonNull ScrollView rootView, @NonNull Button btnOk,
      @NonNull ImageView imgSuccess, @NonNull TextView textView8, @NonNull TextView tvAddAnother,
      @NonNull TextView tvDialogRpRef, @NonNull TextView tvDialogRpRefNo,
      @NonNull TextView tvSendInfo) {
    this.rootView = rootView;
    // The homeButton field holds the view whose id is btn_ok, so a search for either name leads to
    // the same button.
    this.homeButton = btnOk;
  }

  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static AumSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AumSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout params suited to it, but attaching is done in
    // the next step; a true attachToParent therefore needs a non-null parent, because addView is
    // called on it.
    View root = inflater.inflate(R.layout.activity_aum_default_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AumSuccessBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_ok;
      Button btnOk = rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.img_success;
      ImageView imgSuccess = rootView.findViewById(id);
      if (imgSuccess == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = rootView.findViewById(id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.tv_add_another;
      TextView tvAddAnother = rootView.findViewById(id);
      if (tvAddAnother == null) {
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

      id = R.id.tv_send_info;
      TextView tvSendInfo = rootView.findViewById(id);
      if (tvSendInfo == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a layout whose root is not a ScrollView throws
      // ClassCastException here even when all seven ids are found.
      return new AumSuccessBinding((ScrollView) rootView, btnOk, imgSuccess, textView8,
          tvAddAnother, tvDialogRpRef, tvDialogRpRefNo, tvSendInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
