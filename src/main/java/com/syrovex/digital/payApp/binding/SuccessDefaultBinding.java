/*
 * Binds the activity_success_default layout by finding a button, an image and a text view under
 * its ConstraintLayout root, and keeps all three as public fields named after their IDs in camel
 * case. Both inflate overloads finish by calling bind, which throws naming the first ID it cannot
 * find.
 */
package com.syrovex.digital.payApp.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.syrovex.digital.payApp.R;

public final class SuccessDefaultBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final ImageView imgSuccess;

  @NonNull
  public final TextView txtSuccess;

  private SuccessDefaultBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnOk,
      @NonNull ImageView imgSuccess, @NonNull TextView txtSuccess) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.imgSuccess = imgSuccess;
    this.txtSuccess = txtSuccess;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SuccessDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached and without parent layout params; the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SuccessDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params, and the addView below requires
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_success_default, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SuccessDefaultBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so on a break it names the missing view. If txt_success is
    // absent, id is R.id.txt_success when the exception is built.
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

      id = R.id.txt_success;
      TextView txtSuccess = rootView.findViewById(id);
      if (txtSuccess == null) {
        break missingId;
      }

      // Succeeds only when rootView is a ConstraintLayout; another root type throws
      // ClassCastException here.
      return new SuccessDefaultBinding((ConstraintLayout) rootView, btnOk, imgSuccess,
          txtSuccess);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
