/*
 * Binds the views of the activity_aum_deleted_success layout so callers reach them through fields
 * rather than repeated lookups. inflate builds the view tree and hands it to bind, and bind can
 * also be called on a tree that already exists. bind checks every required child before it builds
 * the instance, and it throws naming the first child that is absent. Besides the root, only the OK
 * button is exposed.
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

public final class AumDeletedSuccessBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the Button found under ID btn_ok.
   */
  @NonNull
  public final Button okButton;

  /**
   * The image and text views are passed in only because bind insists on finding them, so a layout
   * lacking either still fails to bind.
   */
  private AumDeletedSuccessBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnOk,
      @NonNull ImageView imgSuccess, @NonNull TextView txtSuccess) {
    this.rootView = rootView;
    this.okButton = btnOk;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AumDeletedSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AumDeletedSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is handed to the inflater with attach off so the root gets layout parameters suited
    // to it, and the next step does the attaching. When attachToParent is true, parent must not be
    // null or addView throws.
    View root = inflater.inflate(R.layout.activity_aum_deleted_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AumDeletedSuccessBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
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

      id = R.id.txt_success;
      TextView txtSuccess = rootView.findViewById(id);
      if (txtSuccess == null) {
        break missingId;
      }

      return new AumDeletedSuccessBinding((ConstraintLayout) rootView, btnOk, imgSuccess,
          txtSuccess);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
