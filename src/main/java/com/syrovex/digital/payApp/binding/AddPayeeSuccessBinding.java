/*
 * Binds the activity_add_new_payee_success layout, whose root is a ScrollView, to typed fields.
 * inflate builds the tree and calls bind, which requires all five child views and throws if any is
 * missing. The view found under textView8 is exposed as headerText.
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

public final class AddPayeeSuccessBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final ImageView imgSuccess;

  /**
   * Filled from the view with id textView8.
   */
  @NonNull
  public final TextView headerText;

  @NonNull
  public final TextView tvSendInfo;

  @NonNull
  public final TextView tvTryAgain;

  private AddPayeeSuccessBinding(@NonNull ScrollView rootView, @NonNull Button btnOk,
      @NonNull ImageView imgSuccess, @NonNull TextView textView8, @NonNull TextView tvSendInfo,
      @NonNull TextView tvTryAgain) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.imgSuccess = imgSuccess;
    this.headerText = textView8;
    this.tvSendInfo = tvSendInfo;
    this.tvTryAgain = tvTryAgain;
  }

  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static AddPayeeSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddPayeeSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind receives the layout's own root. When attachToParent
    // is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.activity_add_new_payee_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddPayeeSuccessBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last lookup's id, so a break here leaves the missing view's id for the message
    // below.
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

      // Casts the root, so the layout's top element must be a ScrollView or this throws
      // ClassCastException.
      return new AddPayeeSuccessBinding((ScrollView) rootView, btnOk, imgSuccess, textView8,
          tvSendInfo, tvTryAgain);
    }
    // The first absent id in lookup order is turned into its full resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
