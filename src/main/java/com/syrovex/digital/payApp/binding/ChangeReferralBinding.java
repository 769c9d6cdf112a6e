/*
 * Binds the activity_change_refferal layout to typed fields for a screen with one text input and
 * two buttons. inflate builds the tree and calls bind, which requires nine child views by id and
 * throws naming the first missing one. The private constructor keeps the root, both buttons, the
 * input, its layout and the nav header binding. The public field names differ from the view ids,
 * so the mapping is noted at each field.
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

public final class ChangeReferralBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled from the view with id btn_next.
   */
  @NonNull
  public final Button submitButton;

  /**
   * Filled from the view with id btn_not_now.
   */
  @NonNull
  public final Button backButton;

  /**
   * Filled from the view with id et_fog_password_old.
   */
  @NonNull
  public final TextInputEditText referralInput;

  @NonNull
  public final NavHeaderBinding navHeader;

  /**
   * Filled from the view with id textInputPassword, the layout wrapping referralInput.
   */
  @NonNull
  public final TextInputLayout referralInputLayout;

  /**
   * Receives ten views and stores six. constLayOnboardBottom, constLayOnboardTop, svMain and
   * textTitle are only checked for presence by bind.
   */
  private ChangeReferralBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnNext,
      @NonNull Button btnNotNow, @NonNull ConstraintLayout constLayOnboardBottom,
      @NonNull ConstraintLayout constLayOnboardTop, @NonNull TextInputEditText etFogPasswordOld,
      @NonNull NavHeaderBinding navHeader, @NonNull ScrollView svMain,
      @NonNull TextInputLayout textInputPassword, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.submitButton = btnNext;
    this.backButton = btnNotNow;
    this.referralInput = etFogPasswordOld;
    this.navHeader = navHeader;
    this.referralInputLayout = textInputPassword;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChangeReferralBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChangeReferralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that bind gets the layout root, not parent. A true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_change_refferal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChangeReferralBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup writes id before testing for null, so a break leaves id equal to the missing
    // view's id.
    missingId: {
      id = R.id.btn_next;
      Button btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btn_not_now;
      Button btnNotNow = rootView.findViewById(id);
      if (btnNotNow == null) {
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

      // Fetched as a plain View because it is only handed on to NavHeaderBinding.bind.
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

      // The cast requires the layout root to be a ConstraintLayout.
      return new ChangeReferralBinding((ConstraintLayout) rootView, btnNext, btnNotNow,
          constLayOnboardBottom, constLayOnboardTop, etFogPasswordOld, binding_navHeader, svMain,
          textInputPassword, textTitle);
    }
    // Example: if textTitle is the first view absent, id equals R.id.textTitle and its full
    // resource name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
