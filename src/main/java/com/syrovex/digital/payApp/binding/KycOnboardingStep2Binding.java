/*
 * Binds views of the activity_kyc_onboarding_step2 layout into typed fields so callers can reach
 * them without looking each one up again. Callers either call inflate, which builds the view tree
 * and then hands it to bind, or pass an existing root straight to bind. bind checks eleven ids in
 * a fixed order, wraps the nav_header view in its own NavHeaderBinding, and throws as soon as one
 * id is not found. Only five of the found views are stored as fields, along with the root.
 */
package com.syrovex.digital.payApp.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.syrovex.digital.payApp.R;

public final class KycOnboardingStep2Binding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final TextInputEditText etEmail;

  @NonNull
  public final TextInputEditText etJob;

  @NonNull
  public final ImageButton imgBtnDateSelection;

  /**
   * Holds a nested binding rather than a View, so the header's inner views are reached through
   * this object.
   */
  @NonNull
  public final NavHeaderBinding navHeader;

  private KycOnboardingStep2Binding(@NonNull ConstraintLayout rootView, @NonNull Button btnNext,
      @NonNull TextInputEditText etEmail, @NonNull TextInputEditText etJob,
      @NonNull ImageButton imgBtnDateSelection, @NonNull LinearLayout linLayFrom,
      @NonNull LinearLayout linLayTopNavBar, @NonNull NavHeaderBinding navHeader,
      @NonNull ScrollView svMain, @NonNull TextInputLayout tilJob, @NonNull TextInputLayout tilName,
      @NonNull TextView tvStepperCount) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.etEmail = etEmail;
    this.etJob = etJob;
    this.imgBtnDateSelection = imgBtnDateSelection;
    this.navHeader = navHeader;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KycOnboardingStep2Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes have no parent to produce LayoutParams
    // from, so the returned root is detached and carries no parent-derived params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KycOnboardingStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false so that the returned View is the layout root rather than the
    // parent. A non-null parent still supplies LayoutParams, and attaching is done by hand below,
    // so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_kyc_onboarding_step2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KycOnboardingStep2Binding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    // A failed lookup breaks out of this labeled block with id still holding the id that failed.
    // Reaching the return inside means every lookup succeeded.
    missingId: {
      id = R.id.btn_next;
      Button btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.et_email;
      TextInputEditText etEmail = rootView.findViewById(id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.et_job;
      TextInputEditText etJob = rootView.findViewById(id);
      if (etJob == null) {
        break missingId;
      }

      id = R.id.img_btn_date_selection;
      ImageButton imgBtnDateSelection = rootView.findViewById(id);
      if (imgBtnDateSelection == null) {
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
      // The header's binding is built as soon as its root is found, before the remaining lookups
      // run.
      NavHeaderBinding binding_navHeader = NavHeaderBinding.bind(navHeader);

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

      id = R.id.til_name;
      TextInputLayout tilName = rootView.findViewById(id);
      if (tilName == null) {
        break missingId;
      }

      id = R.id.tv_stepper_count;
      TextView tvStepperCount = rootView.findViewById(id);
      if (tvStepperCount == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout, and a different root type
      // throws ClassCastException here. Views passed in but not stored still had to exist for
      // binding to succeed.
      return new KycOnboardingStep2Binding((ConstraintLayout) rootView, btnNext, etEmail, etJob,
          imgBtnDateSelection, linLayFrom, linLayTopNavBar, binding_navHeader, svMain, tilJob,
          tilName, tvStepperCount);
    }
    // getResourceName turns the numeric id into its package:type/name form. For example, if et_job
    // is absent, id still equals R.id.et_job, so the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
