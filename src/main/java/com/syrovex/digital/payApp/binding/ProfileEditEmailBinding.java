/*
 * Binds the profile edit email layout, R.layout.activity_profile_edit_email, to typed view
 * references. inflate creates the tree and calls bind. bind looks up each required id in order,
 * binds the nav_header include through NavHeaderBinding, and either returns the binding or throws
 * naming the first missing id. It exposes the update button, a TextInputEditText with its
 * TextInputLayout, and the header binding. The onboarding containers, scroll view and title must
 * exist but are not kept.
 */
package com.syrovex.digital.payApp.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.syrovex.digital.payApp.R;

public final class ProfileEditEmailBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the view found under id btn_udpate.
   */
  @NonNull
  public final Button btnUpdate;

  /**
   * The text field found under et_fog_password_old. textInputPassword is the TextInputLayout found
   * separately under textInputPassword.
   */
  @NonNull
  public final TextInputEditText etFogPasswordOld;

  @NonNull
  public final NavHeaderBinding navHeader;

  @NonNull
  public final TextInputLayout textInputPassword;

  private ProfileEditEmailBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnUpdate,
      @NonNull ConstraintLayout constLayOnboardBottom,
      @NonNull ConstraintLayout constLayOnboardTop, @NonNull TextInputEditText etFogPasswordOld,
      @NonNull NavHeaderBinding navHeader, @NonNull ScrollView svMain,
      @NonNull TextInputLayout textInputPassword, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.btnUpdate = btnUpdate;
    this.etFogPasswordOld = etFogPasswordOld;
    this.navHeader = navHeader;
    this.textInputPassword = textInputPassword;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileEditEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so nothing is attached and no parent supplies layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileEditEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_profile_edit_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileEditEmailBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_udpate;
      Button btnUdpate = rootView.findViewById(id);
      if (btnUdpate == null) {
        break missingId;
      }

      id = R.id.const_lay_onboard_bottom;
      ConstraintLayout constLayOnboardBottom = rootView.findViewById(id);
      if (constLayOnboardBottom == null) {
        break missingId;
      }

      id = R.id.const_lay_onboard_top;
      ConstraintLayout constLayOnboardTop = rootView.findViewById(id);
      if (constLayOnboardTop == null) {
        break missingId;
      }

      id = R.id.et_fog_password_old;
      TextInputEditText etFogPasswordOld = rootView.findViewById(id);
      if (etFogPasswordOld == null) {
        break missingId;
      }

      id = R.id.nav_header;
      View navHeader = rootView.findViewById(id);
      if (navHeader == null) {
        break missingId;
      }
      NavHeaderBinding binding_navHeader = NavHeaderBinding.bind(navHeader);

      id = R.id.sv_main;
      ScrollView svMain = rootView.findViewById(id);
      if (svMain == null) {
        break missingId;
      }

      id = R.id.textInputPassword;
      TextInputLayout textInputPassword = rootView.findViewById(id);
      if (textInputPassword == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded. The cast throws ClassCastException if the
      // given root is not a ConstraintLayout.
      return new ProfileEditEmailBinding((ConstraintLayout) rootView, btnUdpate,
          constLayOnboardBottom, constLayOnboardTop, etFogPasswordOld, binding_navHeader, svMain,
          textInputPassword, textTitle);
    }
    // The message carries the full resource name, for example
    // "com.syrovex.digital.payApp:id/textTitle".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
