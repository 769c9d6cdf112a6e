/*
 * Binds the views of R.layout.dialog_registration_welcome: a ConstraintLayout root whose close
 * image button, start button, two checkboxes, scroll view and one text view are exposed as fields.
 * inflate builds the tree and passes its root to bind. bind checks nine IDs in order and throws
 * with the first missing ID's resource name. The card and two header text views are required but
 * not kept, and an instance stays tied to one tree once built.
 */
package com.syrovex.digital.payApp.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.syrovex.digital.payApp.R;

public final class WelcomeDialogBinding {
  /**
   * Root of the tree. It is private and returned by getRoot for attaching or showing the whole
   * layout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnDialogWelcomeClose;

  @NonNull
  public final Button btnWelcomeStart;

  @NonNull
  public final AppCompatCheckBox cbWelcomeConfirmAge;

  @NonNull
  public final AppCompatCheckBox cbWelcomeConfirmNic;

  @NonNull
  public final ScrollView svDialog;

  @NonNull
  public final TextView tvWelcomeTncLink;

  /**
   * Argument order follows the lookup order in bind, so adding a view means updating both this
   * parameter list and that call.
   */
  private WelcomeDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnDialogWelcomeClose, @NonNull Button btnWelcomeStart,
      @NonNull CardView cardWelcome, @NonNull AppCompatCheckBox cbWelcomeConfirmAge,
      @NonNull AppCompatCheckBox cbWelcomeConfirmNic, @NonNull ScrollView svDialog,
      @NonNull TextView tvWelcomeConfirmSubheader, @NonNull TextView tvWelcomeHeader,
      @NonNull TextView tvWelcomeTncLink) {
    this.rootView = rootView;
    this.btnDialogWelcomeClose = btnDialogWelcomeClose;
    this.btnWelcomeStart = btnWelcomeStart;
    this.cbWelcomeConfirmAge = cbWelcomeConfirmAge;
    this.cbWelcomeConfirmNic = cbWelcomeConfirmNic;
    this.svDialog = svDialog;
    this.tvWelcomeTncLink = tvWelcomeTncLink;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WelcomeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so no container LayoutParams are applied and the root is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WelcomeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the call returns the layout root for bind, with the parent only
    // shaping LayoutParams.
    View root = inflater.inflate(R.layout.dialog_registration_welcome, parent, false);
    // A null parent with attachToParent true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WelcomeDialogBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks here to the error path with id still set to the missing view's ID,
    // because each id is assigned before its lookup.
    missingId: {
      id = R.id.btn_dialog_welcome_close;
      ImageButton btnDialogWelcomeClose = rootView.findViewById(id);
      if (btnDialogWelcomeClose == null) {
        break missingId;
      }

      id = R.id.btn_welcome_start;
      Button btnWelcomeStart = rootView.findViewById(id);
      if (btnWelcomeStart == null) {
        break missingId;
      }

      id = R.id.card_welcome;
      CardView cardWelcome = rootView.findViewById(id);
      if (cardWelcome == null) {
        break missingId;
      }

      id = R.id.cb_welcome_confirm_age;
      AppCompatCheckBox cbWelcomeConfirmAge = rootView.findViewById(id);
      if (cbWelcomeConfirmAge == null) {
        break missingId;
      }

      id = R.id.cb_welcome_confirm_nic;
      AppCompatCheckBox cbWelcomeConfirmNic = rootView.findViewById(id);
      if (cbWelcomeConfirmNic == null) {
        break missingId;
      }

      id = R.id.sv_dialog;
      ScrollView svDialog = rootView.findViewById(id);
      if (svDialog == null) {
        break missingId;
      }

      id = R.id.tv_welcome_confirm_subheader;
      TextView tvWelcomeConfirmSubheader = rootView.findViewById(id);
      if (tvWelcomeConfirmSubheader == null) {
        break missingId;
      }

      id = R.id.tv_welcome_header;
      TextView tvWelcomeHeader = rootView.findViewById(id);
      if (tvWelcomeHeader == null) {
        break missingId;
      }

      id = R.id.tv_welcome_tnc_link;
      TextView tvWelcomeTncLink = rootView.findViewById(id);
      if (tvWelcomeTncLink == null) {
        break missingId;
      }

      // Reached only if all nine views were found. The root cast throws ClassCastException for a
      // root that is not a ConstraintLayout.
      return new WelcomeDialogBinding((ConstraintLayout) rootView, btnDialogWelcomeClose,
          btnWelcomeStart, cardWelcome, cbWelcomeConfirmAge, cbWelcomeConfirmNic, svDialog,
          tvWelcomeConfirmSubheader, tvWelcomeHeader, tvWelcomeTncLink);
    }
    // Example: if the layout lacks cb_welcome_confirm_nic, four lookups succeed and the fifth
    // breaks with id equal to R.id.cb_welcome_confirm_nic. The message then gives that ID's
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
