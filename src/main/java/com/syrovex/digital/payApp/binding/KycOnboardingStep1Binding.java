/*
 * Binds the first KYC onboarding step built from R.layout.activity_kyc_onboarding_step1. inflate
 * creates the views and passes the root to bind. bind resolves twelve ids in order, wraps the
 * nav_header subtree in a NavHeaderBinding, and returns a holder exposing the next button, the job
 * and name inputs, the header and the title spinner. Any id that is absent makes bind throw a
 * NullPointerException naming the first missing resource, including ids the holder does not
 * expose.
 */
package com.syrovex.digital.payApp.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.syrovex.digital.payApp.R;

public final class KycOnboardingStep1Binding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnNext;

  /**
   * Filled from id et_job and typed as the Material TextInputEditText, so the layout must use that
   * class under this id.
   */
  @NonNull
  public final TextInputEditText jobInput;

  /**
   * Filled from id et_name as a plain EditText, unlike jobInput; any EditText subclass satisfies
   * the lookup.
   */
  @NonNull
  public final EditText nameInput;

  @NonNull
  public final NavHeaderBinding navHeader;

  /**
   * Filled from id spinner_mr_mrs.
   */
  @NonNull
  public final Spinner mrMrsSpinner;

  /**
   * Only bind calls this, after every lookup is non-null. The root is always a ConstraintLayout
   * here because bind casts it before the call.
   */
  private KycOnboardingStep1Binding(@NonNull ConstraintLayout rootView, @NonNull Button btnNext,
      @NonNull TextInputEditText jobInput, @NonNull EditText nameInput,
      @NonNull LinearLayout linLayFrom, @NonNull LinearLayout linLayTopNavBar,
      @NonNull NavHeaderBinding navHeader, @NonNull Spinner mrMrsSpinner,
      @NonNull ScrollView svMain, @NonNull TextInputLayout tilJob,
      @NonNull ConstraintLayout tilMrMrs, @NonNull LinearLayout tilName,
      @NonNull TextView tvStepperCount) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.jobInput = jobInput;
    this.nameInput = nameInput;
    this.navHeader = navHeader;
    this.mrMrsSpinner = mrMrsSpinner;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KycOnboardingStep1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KycOnboardingStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_kyc_onboarding_step1, parent, false);
    // A true attachToParent requires a non-null parent, or addView throws. The one-argument
    // inflate always passes false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KycOnboardingStep1Binding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one is reported by name.
    int id;
    // A failed lookup jumps past the return to the throw below. Because the order is fixed, the
    // first missing id in this sequence is the one reported.
    missingId: {
      id = R.id.btn_next;
      Button btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.et_job;
      TextInputEditText jobInput = rootView.findViewById(id);
      if (jobInput == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText nameInput = rootView.findViewById(id);
      if (nameInput == null) {
        break missingId;
      }

      id = R.id.lin_lay_from;
      LinearLayout linLayFrom = rootView.findViewById(id);
      if (linLayFrom == null) {
        break missingId;
      }

      id = R.id.lin_lay_Top_nav_bar;
      LinearLayout linLayTopNavBar = rootView.findViewById(id);
      if (linLayTopNavBar == null) {
        break missingId;
      }

      id = R.id.nav_header;
      View navHeader = rootView.findViewById(id);
      if (navHeader == null) {
        break missingId;
      }
      // The header view is wrapped only after its own null check, so a missing include is reported
      // as nav_header here.
      NavHeaderBinding binding_navHeader = NavHeaderBinding.bind(navHeader);

      id = R.id.spinner_mr_mrs;
      Spinner mrMrsSpinner = rootView.findViewById(id);
      if (mrMrsSpinner == null) {
        break missingId;
      }

      id = R.id.sv_main;
      ScrollView svMain = rootView.findViewById(id);
      if (svMain == null) {
        break missingId;
      }

      id = R.id.til_job;
      TextInputLayout tilJob = rootView.findViewById(id);
      if (tilJob == null) {
        break missingId;
      }

      // til_mr_mrs is read as a ConstraintLayout and til_name as a LinearLayout. findViewById's
      // generic result is cast on assignment, so a layout that uses another widget class under
      // these ids throws ClassCastException here instead of reaching the missing-id message.
      id = R.id.til_mr_mrs;
      ConstraintLayout tilMrMrs = rootView.findViewById(id);
      if (tilMrMrs == null) {
        break missingId;
      }

      id = R.id.til_name;
      LinearLayout tilName = rootView.findViewById(id);
      if (tilName == null) {
        break missingId;
      }

      id = R.id.tv_stepper_count;
      TextView tvStepperCount = rootView.findViewById(id);
      if (tvStepperCount == null) {
        break missingId;
      }

      return new KycOnboardingStep1Binding((ConstraintLayout) rootView, btnNext, jobInput, nameInput,
          linLayFrom, linLayTopNavBar, binding_navHeader, mrMrsSpinner, svMain, tilJob, tilMrMrs,
          tilName, tvStepperCount);
    }
    // id holds the last id tried, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
