/*
 * Wraps the activity_success_default_billers layout. bind finds btn_ok, img_success and
 * txt_success in order and throws on the first absent one. If all are present, it keeps the button
 * as doneButton and the text as messageText. The image only has to exist.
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

public final class ActivitySuccessDefaultBillersBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button doneButton;

  @NonNull
  public final TextView messageText;

  /**
   * imgSuccess is checked in bind but never assigned, so only the button and the text are
   * reachable afterwards.
   */
  private ActivitySuccessDefaultBillersBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnOk, @NonNull ImageView imgSuccess, @NonNull TextView txtSuccess) {
    this.rootView = rootView;
    this.doneButton = btnOk;
    this.messageText = txtSuccess;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySuccessDefaultBillersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySuccessDefaultBillersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching is explicit below and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_success_default_billers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySuccessDefaultBillersBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id naming that view. For example, a missing img_success
    // leaves id as R.id.img_success.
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

      // The cast expects a ConstraintLayout root and runs only after all three lookups succeed.
      return new ActivitySuccessDefaultBillersBinding((ConstraintLayout) rootView, btnOk,
          imgSuccess, txtSuccess);
    }
    // Converts the failing ID to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
