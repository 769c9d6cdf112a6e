/*
 * Binds the activity_register layout, whose LinearLayout root contains one included view exposed
 * as a WelcomeDialogBinding. inflate builds the tree and delegates to bind, which requires the
 * register_dialog id and throws with its resource name when that id is absent.
 */
package com.syrovex.digital.payApp.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syrovex.digital.payApp.R;

public final class RegisterBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WelcomeDialogBinding registerDialog;

  private RegisterBinding(@NonNull LinearLayout rootView, @NonNull WelcomeDialogBinding registerDialog) {
    this.rootView = rootView;
    this.registerDialog = registerDialog;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and then added by hand, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegisterBinding bind(@NonNull View rootView) {
    // The required dialog view is looked up; if it is missing, it is reported by its id.
    int id;
    missingId: {
      id = R.id.register_dialog;
      View registerDialog = rootView.findViewById(id);
      if (registerDialog == null) {
        break missingId;
      }
      // The included dialog gets its own binding, so its inner views are reached through
      // registerDialog.
      WelcomeDialogBinding binding_registerDialog = WelcomeDialogBinding.bind(registerDialog);

      // The cast requires the layout root to be a LinearLayout, and any other root type throws
      // ClassCastException here.
      return new RegisterBinding((LinearLayout) rootView, binding_registerDialog);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
