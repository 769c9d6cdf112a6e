/*
 * Binds the second step of the forgot-password screen: a mobile number field, back and continue
 * buttons, a loading overlay and a progress bar. inflate builds activity_forgot_pw_step2 and
 * delegates to bind. bind checks each required child in a fixed order, including layout
 * containers, the title and stepper texts and the input layout. It wraps the ll_progress include
 * in a ProgressLayoutBinding, and any missing id ends the lookups with a NullPointerException that
 * names it.
 */
package com.syrovex.digital.payApp.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.syrovex.digital.payApp.R;

public final class ForgotPasswordStep2Binding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the view with id et_mobile; its surrounding TextInputLayout is required by bind but not
   * exposed.
   */
  @NonNull
  public final TextInputEditText etMobileNo;

  /**
   * Holds fab_back, while btnContinue holds fab_next; both are FloatingActionButtons, so their
   * order in the constructor call decides which field gets which view.
   */
  @NonNull
  public final FloatingActionButton btnBack;

  @NonNull
  public final FloatingActionButton btnContinue;

  /**
   * Nested binding over the view found under ll_progress.
   */
  @NonNull
  public final ProgressLayoutBinding layLoading;

  /**
   * Holds progress_bar_on_boarding, which is separate from any progress view inside layLoading.
   */
  @NonNull
  public final ProgressBar progressBar;

  /**
   * Only etMobile, the two buttons, llProgress and progressBarOnBoarding are stored; the other
   * arguments are accepted so that bind can pass every view it required.
   */
  private ForgotPasswordStep2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constLayOnboardBottom,
      @NonNull ConstraintLayout constLayOnboardTop, @NonNull TextInputEditText etMobile,
      @NonNull FloatingActionButton fabBack, @NonNull FloatingActionButton fabNext,
      @NonNull ProgressLayoutBinding llProgress, @NonNull ProgressBar progressBarOnBoarding,
      @NonNull RelativeLayout rlyLayCardOnboard, @NonNull ScrollView svMain,
      @NonNull TextView textTitle, @NonNull TextView tvCountryCode, @NonNull TextView tvStepprLeft,
      @NonNull TextView tvStepprRight, @NonNull TextInputLayout txtInpLayMobile) {
    this.rootView = rootView;
    this.etMobileNo = etMobile;
    this.btnBack = fabBack;
    this.btnContinue = fabNext;
    this.layLoading = llProgress;
    this.progressBar = progressBarOnBoarding;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ForgotPasswordStep2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ForgotPasswordStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation followed by a manual add; a null parent with attachToParent true is not
    // allowed.
    View root = inflater.inflate(R.layout.activity_forgot_pw_step2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ForgotPasswordStep2Binding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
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

      id = R.id.et_mobile;
      TextInputEditText etMobile = rootView.findViewById(id);
      if (etMobile == null) {
        break missingId;
      }

      id = R.id.fab_back;
      FloatingActionButton fabBack = rootView.findViewById(id);
      if (fabBack == null) {
        break missingId;
      }

      id = R.id.fab_next;
      FloatingActionButton fabNext = rootView.findViewById(id);
      if (fabNext == null) {
        break missingId;
      }

      id = R.id.ll_progress;
      // Looked up as a plain View because its typed access comes from ProgressLayoutBinding.bind
      // on the next step.
      View llProgress = rootView.findViewById(id);
      if (llProgress == null) {
        break missingId;
      }
      // Any exception from ProgressLayoutBinding.bind propagates here, before the remaining
      // lookups run.
      ProgressLayoutBinding binding_llProgress = ProgressLayoutBinding.bind(llProgress);

      id = R.id.progress_bar_on_boarding;
      ProgressBar progressBarOnBoarding = rootView.findViewById(id);
      if (progressBarOnBoarding == null) {
        break missingId;
      }

      id = R.id.rly_lay_card_onboard;
      RelativeLayout rlyLayCardOnboard = rootView.findViewById(id);
      if (rlyLayCardOnboard == null) {
        break missingId;
      }

      id = R.id.sv_main;
      ScrollView svMain = rootView.findViewById(id);
      if (svMain == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.tv_country_code;
      TextView tvCountryCode = rootView.findViewById(id);
      if (tvCountryCode == null) {
        break missingId;
      }

      id = R.id.tv_steppr_left;
      TextView tvStepprLeft = rootView.findViewById(id);
      if (tvStepprLeft == null) {
        break missingId;
      }

      id = R.id.tv_steppr_right;
      TextView tvStepprRight = rootView.findViewById(id);
      if (tvStepprRight == null) {
        break missingId;
      }

      // Last lookup; the id txtInpLay_mobile uses mixed case, so it has to match the layout
      // exactly.
      id = R.id.txtInpLay_mobile;
      TextInputLayout txtInpLayMobile = rootView.findViewById(id);
      if (txtInpLayMobile == null) {
        break missingId;
      }

      // The root is cast only after all lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException only when every child exists.
      return new ForgotPasswordStep2Binding((ConstraintLayout) rootView, constLayOnboardBottom,
          constLayOnboardTop, etMobile, fabBack, fabNext, binding_llProgress, progressBarOnBoarding,
          rlyLayCardOnboard, svMain, textTitle, tvCountryCode, tvStepprLeft, tvStepprRight,
          txtInpLayMobile);
    }
    // For example, a missing tv_country_code gives a message ending in a name of the form
    // package:id/tv_country_code.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
