/*
 * Binds the activity_register_step3 layout to typed fields for a name field, back and next
 * floating action buttons, and two stepper labels. inflate creates the tree and calls bind. bind
 * checks thirteen ids in order, wraps the included ll_progress view with
 * ProgressLayoutBinding.bind, and throws NullPointerException naming the first absent id. The
 * onboarding containers, the progress layout binding, the progress bar, the card layout, the
 * scroll view, the text input layout and the title must all exist but are not kept. Unlike most of
 * the other bindings here, there is no header binding.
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

public final class RegisterStep3Binding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Edit text found under et_name. The TextInputLayout textInputLayoutFirstName is looked up
   * separately and not stored.
   */
  @NonNull
  public final TextInputEditText etName;

  @NonNull
  public final FloatingActionButton fabBack;

  @NonNull
  public final FloatingActionButton fabNext;

  /**
   * Left stepper label. It and tvStepprRight are the last two ids bind checks, so a layout missing
   * either fails only after every other lookup has passed.
   */
  @NonNull
  public final TextView tvStepprLeft;

  @NonNull
  public final TextView tvStepprRight;

  /**
   * Receives the nested ProgressLayoutBinding and eight plain views that are not stored. Only
   * etName, the two floating buttons and the stepper labels are kept.
   */
  private RegisterStep3Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constLayOnboardBottom,
      @NonNull ConstraintLayout constLayOnboardTop, @NonNull TextInputEditText etName,
      @NonNull FloatingActionButton fabBack, @NonNull FloatingActionButton fabNext,
      @NonNull ProgressLayoutBinding llProgress, @NonNull ProgressBar progressBarOnBoarding,
      @NonNull RelativeLayout rlyLayCardOnboard, @NonNull ScrollView svMain,
      @NonNull TextInputLayout textInputLayoutFirstName, @NonNull TextView textTitle,
      @NonNull TextView tvStepprLeft, @NonNull TextView tvStepprRight) {
    this.rootView = rootView;
    this.etName = etName;
    this.fabBack = fabBack;
    this.fabNext = fabNext;
    this.tvStepprLeft = tvStepprLeft;
    this.tvStepprRight = tvStepprRight;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegisterStep3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegisterStep3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. With attachToParent true, the next step calls
    // addView on it, so it must not be null.
    View root = inflater.inflate(R.layout.activity_register_step3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegisterStep3Binding bind(@NonNull View rootView) {
    // Set before each lookup, so a break leaves it naming the missing view.
    int id;
    missingId: {
      id = R.id.const_lay_onboard_bottom;
      ConstraintLayout constLayOnboardBottom = (ConstraintLayout) rootView.findViewById(id);
      if (constLayOnboardBottom == null) {
        break missingId;
      }

      id = R.id.const_lay_onboard_top;
      ConstraintLayout constLayOnboardTop = (ConstraintLayout) rootView.findViewById(id);
      if (constLayOnboardTop == null) {
        break missingId;
      }

      id = R.id.et_name;
      TextInputEditText etName = (TextInputEditText) rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.fab_back;
      FloatingActionButton fabBack = (FloatingActionButton) rootView.findViewById(id);
      if (fabBack == null) {
        break missingId;
      }

      id = R.id.fab_next;
      FloatingActionButton fabNext = (FloatingActionButton) rootView.findViewById(id);
      if (fabNext == null) {
        break missingId;
      }

      // ll_progress is an included layout. It is fetched as a plain View and handed to
      // ProgressLayoutBinding.bind only after the null check.
      id = R.id.ll_progress;
      View llProgress = rootView.findViewById(id);
      if (llProgress == null) {
        break missingId;
      }
      ProgressLayoutBinding binding_llProgress = ProgressLayoutBinding.bind(llProgress);

      id = R.id.progress_bar_on_boarding;
      // Cast to ProgressBar. Another class under this id throws ClassCastException rather than the
      // missing-view message.
      ProgressBar progressBarOnBoarding = (ProgressBar) rootView.findViewById(id);
      if (progressBarOnBoarding == null) {
        break missingId;
      }

      id = R.id.rly_lay_card_onboard;
      RelativeLayout rlyLayCardOnboard = (RelativeLayout) rootView.findViewById(id);
      if (rlyLayCardOnboard == null) {
        break missingId;
      }

      id = R.id.sv_main;
      ScrollView svMain = (ScrollView) rootView.findViewById(id);
      if (svMain == null) {
        break missingId;
      }

      // This id is camelCase while the ids around it use underscores, so lookups must use the
      // exact name.
      id = R.id.textInputLayoutFirstName;
      TextInputLayout textInputLayoutFirstName = (TextInputLayout) rootView.findViewById(id);
      if (textInputLayoutFirstName == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = (TextView) rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.tv_steppr_left;
      TextView tvStepprLeft = (TextView) rootView.findViewById(id);
      if (tvStepprLeft == null) {
        break missingId;
      }

      id = R.id.tv_steppr_right;
      TextView tvStepprRight = (TextView) rootView.findViewById(id);
      if (tvStepprRight == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after all thirteen lookups succeed.
      return new RegisterStep3Binding((ConstraintLayout) rootView, constLayOnboardBottom,
          constLayOnboardTop, etName, fabBack, fabNext, binding_llProgress, progressBarOnBoarding,
          rlyLayCardOnboard, svMain, textInputLayoutFirstName, textTitle, tvStepprLeft,
          tvStepprRight);
    }
    // For example, a layout without fab_back gives Missing required view with ID:
    // com.syrovex.digital.payApp:id/fab_back.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
