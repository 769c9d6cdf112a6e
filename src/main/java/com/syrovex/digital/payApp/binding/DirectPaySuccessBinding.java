/*
 * Binds the success screen built from R.layout.activity_direct_pay_default_success, whose root
 * must be a ScrollView. inflate creates the views, and bind checks five ids in order, throwing a
 * NullPointerException that names the first one missing. Only btnOk and addAnotherText are kept as
 * fields, so callers reach anything else through getRoot.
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

public final class DirectPaySuccessBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnOk;

  /**
   * Filled from id tv_add_another.
   */
  @NonNull
  public final TextView addAnotherText;

  private DirectPaySuccessBinding(@NonNull ScrollView rootView, @NonNull Button btnOk,
      @NonNull ImageView imgSuccess, @NonNull TextView textView8, @NonNull TextView addAnotherText,
      @NonNull TextView sendInfoText) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.addAnotherText = addAnotherText;
  }

  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DirectPaySuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DirectPaySuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_direct_pay_default_success, parent, false);
    // A true attachToParent requires a non-null parent. The one-argument inflate always passes
    // false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * img_success, textView8 and tv_send_info must also exist in the layout; if any is removed, bind
   * throws even though the result has no field for it.
   */
  @NonNull
  public static DirectPaySuccessBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one is reported by name.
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
      TextView addAnotherText = rootView.findViewById(id);
      if (addAnotherText == null) {
        break missingId;
      }

      id = R.id.tv_send_info;
      TextView sendInfoText = rootView.findViewById(id);
      if (sendInfoText == null) {
        break missingId;
      }

      // The cast to ScrollView throws ClassCastException for a root of another type, and only
      // after all five lookups succeed.
      return new DirectPaySuccessBinding((ScrollView) rootView, btnOk, imgSuccess, textView8,
          addAnotherText, sendInfoText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
