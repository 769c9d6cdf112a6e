/*
 * Checks that a dialog view tree contains its container and its description and header text views,
 * and fails with the missing view's id name if any is absent. The returned object keeps no
 * references to those views. There is no inflate method, so callers must already hold the inflated
 * root.
 */
package com.syrovex.digital.payApp.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.syrovex.digital.payApp.R;

@SuppressWarnings({"unused", "UnnecessaryLocalVariable", "ConstantConditions"})
public final class AlertDialogBinding {
  private AlertDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout linLayAlertContainer, @NonNull TextView tvDialogDesc,
      @NonNull TextView tvDialogHeader) {
  }

  @NonNull
  public static AlertDialogBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the exception below.
    int id;
    missingId: {
      id = R.id.lin_lay_alert_container;
      LinearLayout linLayAlertContainer = rootView.findViewById(id);
      if (linLayAlertContainer == null) {
        break missingId;
      }

      id = R.id.tv_dialog_desc;
      TextView tvDialogDesc = rootView.findViewById(id);
      if (tvDialogDesc == null) {
        break missingId;
      }

      id = R.id.tv_dialog_header;
      TextView tvDialogHeader = rootView.findViewById(id);
      if (tvDialogHeader == null) {
        break missingId;
      }

      // The cast runs only after all three lookups pass. A root that is not a ConstraintLayout
      // then fails with ClassCastException rather than with the missing-view message.
      return new AlertDialogBinding((ConstraintLayout) rootView, linLayAlertContainer,
          tvDialogDesc, tvDialogHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
