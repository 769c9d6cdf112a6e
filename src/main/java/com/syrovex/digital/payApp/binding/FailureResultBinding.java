/*
 * Binds the views of the activity_general_merchant_default_fail layout, whose root is a
 * ScrollView. inflate builds the tree and calls bind. bind checks five IDs in order and throws
 * naming the first one not found. Otherwise it keeps the root, the OK button and two text views.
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

public final class FailureResultBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnOk;

  /**
   * Holds the text with ID tv_send_info.
   */
  @NonNull
  public final TextView sendInfoText;

  /**
   * Holds the text with ID tv_try_again.
   */
  @NonNull
  public final TextView tryAgainText;

  private FailureResultBinding(@NonNull ScrollView rootView, @NonNull Button btnOk,
      @NonNull ImageView imgSuccess, @NonNull TextView textView8, @NonNull TextView tvSendInfo,
      @NonNull TextView tvTryAgain) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.sendInfoText = tvSendInfo;
    this.tryAgainText = tvTryAgain;
  }

  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FailureResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FailureResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only so the inflater can make layout params, and attaching is done by hand
    // afterwards. parent must therefore be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_general_merchant_default_fail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FailureResultBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A missing view breaks out with id set to its ID. For example, a layout without textView8 is
    // reported as textView8 even when the later IDs are present.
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

      id = R.id.tv_send_info;
      TextView tvSendInfo = rootView.findViewById(id);
      if (tvSendInfo == null) {
        break missingId;
      }

      id = R.id.tv_try_again;
      TextView tvTryAgain = rootView.findViewById(id);
      if (tvTryAgain == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ScrollView.
      return new FailureResultBinding((ScrollView) rootView, btnOk, imgSuccess, textView8,
          tvSendInfo, tvTryAgain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
