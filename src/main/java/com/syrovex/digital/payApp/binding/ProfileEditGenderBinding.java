/*
 * Binds the gender-edit profile screen to typed view references. Either inflate overload inflates
 * R.layout.activity_profile_edit_gender and hands the root to bind. bind checks eight ids in order
 * and stops at the first absent one. On success the constructor receives every found view. The
 * header is wrapped in a NavHeaderBinding during the same pass.
 */
package com.syrovex.digital.payApp.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputLayout;
import com.syrovex.digital.payApp.R;

public final class ProfileEditGenderBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the Button found under R.id.btn_update.
   */
  @NonNull
  public final Button updateButton;

  /**
   * Holds the Spinner found under R.id.et_fog_password_old.
   */
  @NonNull
  public final Spinner passwordSpinner;

  /**
   * Wraps the view found under R.id.nav_header.
   */
  @NonNull
  public final NavHeaderBinding navHeader;

  /**
   * Called only from bind, with arguments in the same order as bind's lookups, each already
   * checked non-null.
   */
  private ProfileEditGenderBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnUpdate, @NonNull ConstraintLayout constLayOnboardBottom,
      @NonNull ConstraintLayout constLayOnboardTop, @NonNull Spinner etFogPasswordOld,
      @NonNull NavHeaderBinding navHeader, @NonNull ScrollView svMain,
      @NonNull TextInputLayout textInputPassword, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.updateButton = btnUpdate;
    this.passwordSpinner = etFogPasswordOld;
    this.navHeader = navHeader;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileEditGenderBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileEditGenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the inflated root, not parent, comes back. parent only shapes
    // its layout params.
    View root = inflater.inflate(R.layout.activity_profile_edit_gender, parent, false);
    // A true attachToParent needs a non-null parent. Adding happens before bind, so a bind failure
    // leaves the root already inside parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileEditGenderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is updated before each lookup so that, after a break, it identifies the failing view.
    // Example: if const_lay_onboard_top is missing, btn_update and const_lay_onboard_bottom pass,
    // and the block exits holding R.id.const_lay_onboard_top.
    missingId: {
      id = R.id.btn_update;
      Button btnUpdate = rootView.findViewById(R.id.btn_update);
      if (btnUpdate == null) {
        break missingId;
      }
      id = R.id.const_lay_onboard_bottom;
      ConstraintLayout constLayOnboardBottom = rootView.findViewById(R.id.const_lay_onboard_bottom);
      if (constLayOnboardBottom == null) {
        break missingId;
      }
      id = R.id.const_lay_onboard_top;
      ConstraintLayout constLayOnboardTop = rootView.findViewById(R.id.const_lay_onboard_top);
      if (constLayOnboardTop == null) {
        break missingId;
      }
      id = R.id.et_fog_password_old;
      Spinner etFogPasswordOld = rootView.findViewById(R.id.et_fog_password_old);
      if (etFogPasswordOld == null) {
        break missingId;
      }
      id = R.id.nav_header;
      View navHeader = rootView.findViewById(R.id.nav_header);
      if (navHeader == null) {
        break missingId;
      }
      // Binds the header immediately; an exception from NavHeaderBinding.bind propagates and
      // sv_main, textInputPassword and textTitle are never looked up.
      NavHeaderBinding binding_navHeader = NavHeaderBinding.bind(navHeader);
      id = R.id.sv_main;
      ScrollView svMain = rootView.findViewById(R.id.sv_main);
      if (svMain == null) {
        break missingId;
      }
      id = R.id.textInputPassword;
      // The TextInputLayout type comes from the Material library; a view of another type under
      // this id fails the implicit cast at assignment.
      TextInputLayout textInputPassword = rootView.findViewById(R.id.textInputPassword);
      if (textInputPassword == null) {
        break missingId;
      }
      id = R.id.textTitle;
      TextView textTitle = rootView.findViewById(R.id.textTitle);
      if (textTitle == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout throws ClassCastException if the layout's root has
      // another type.
      return new ProfileEditGenderBinding((ConstraintLayout) rootView, btnUpdate,
          constLayOnboardBottom, constLayOnboardTop, etFogPasswordOld, binding_navHeader, svMain,
          textInputPassword, textTitle);
    }
    // Converts the failing int id into its package:type/entry resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
