/*
 * Binds the activity_profile_edit_dob layout. inflate creates the root and passes it to bind,
 * which checks eight ids in order and wraps the nav_header view through NavHeaderBinding.bind. It
 * returns an instance that keeps the update button, one text input and the header binding. Any
 * absent id ends bind with a NullPointerException naming the first one missing.
 */
package com.syrovex.digital.payApp.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.syrovex.digital.payApp.R;

public final class ProfileEditDobBinding {
  private final ConstraintLayout rootView;

  /**
   * Holds the view looked up under the id btn_udpate, spelled that way, so a layout that gives the
   * button any other id makes bind throw.
   */
  public final Button btnUpdate;

  /**
   * Holds the et_fog_password_old input, the only text field kept; its TextInputLayout,
   * textInputPassword, is required but not stored.
   */
  public final TextInputEditText etFogPasswordOld;

  public final NavHeaderBinding navHeader;

  /**
   * Keeps only the root, btnUpdate, etFogPasswordOld and the header binding; the two onboard
   * layouts, scroll view, text input layout and title are checked by bind but dropped here.
   */
  private ProfileEditDobBinding(ConstraintLayout rootView, Button btnUpdate,
      ConstraintLayout constLayOnboardBottom, ConstraintLayout constLayOnboardTop,
      TextInputEditText etFogPasswordOld, NavHeaderBinding navHeader,
      ScrollView svMain, TextInputLayout textInputPassword,
      TextView textTitle) {
    this.rootView = rootView;
    this.btnUpdate = btnUpdate;
    this.etFogPasswordOld = etFogPasswordOld;
    this.navHeader = navHeader;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ProfileEditDobBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ProfileEditDobBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the layout's own root comes back, then attaches it by
    // hand when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_profile_edit_dob, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ProfileEditDobBinding bind(View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.btn_udpate;
      Button btnUpdate = rootView.findViewById(id);
      if (btnUpdate == null) {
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

      // The header id here is nav_header, while the other bindings use navHeader and in_nav, so
      // each layout must give its header the id that its own binding looks for.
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

      return new ProfileEditDobBinding((ConstraintLayout) rootView, btnUpdate,
          constLayOnboardBottom, constLayOnboardTop, etFogPasswordOld, binding_navHeader, svMain,
          textInputPassword, textTitle);
    }
    // The id still holds the failed lookup, so the message names the first missing view in the
    // order the lookups run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
