/*
 * Binds the first registration step's layout, activity_register_step1, to an object with typed
 * references to the mobile number input, the back and next buttons, a progress bar, two stepper
 * labels and an included progress layout. inflate creates the tree and passes its root to bind.
 * bind resolves the ids in order and throws at the first one absent. Before the constructor stores
 * the results, bind builds a nested ProgressLayoutBinding from the ll_progress view.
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

public final class RegisterStep1Binding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText etMobile;

  @NonNull
  public final FloatingActionButton fabBack;

  @NonNull
  public final FloatingActionButton fabNext;

  /**
   * Nested binding built by ProgressLayoutBinding.bind from the ll_progress view, not the view
   * itself.
   */
  @NonNull
  public final ProgressLayoutBinding progressLayout;

  /**
   * Holds progress_bar_on_boarding, which is separate from the views inside progressLayout.
   */
  @NonNull
  public final ProgressBar progressBar;

  /**
   * Holds tv_steppr_left; stepperRight below holds tv_steppr_right.
   */
  @NonNull
  public final TextView stepperLeft;

  @NonNull
  public final TextView stepperRight;

  /**
   * Argument order must match the call in bind. The four TextView parameters sit next to each
   * other, so a swap compiles but mislabels the fields.
   */
  private RegisterStep1Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constLayOnboardBottom,
      @NonNull ConstraintLayout constLayOnboardTop, @NonNull TextInputEditText etMobile,
      @NonNull FloatingActionButton fabBack, @NonNull FloatingActionButton fabNext,
      @NonNull ProgressLayoutBinding progressLayout, @NonNull ProgressBar progressBar,
      @NonNull RelativeLayout rlyLayCardOnboard, @NonNull ScrollView svMain,
      @NonNull TextView textTitle, @NonNull TextView tvCountryCode, @NonNull TextView stepperLeft,
      @NonNull TextView stepperRight, @NonNull TextInputLayout txtInpLayMobile) {
    this.rootView = rootView;
    this.etMobile = etMobile;
    this.fabBack = fabBack;
    this.fabNext = fabNext;
    this.progressLayout = progressLayout;
    this.progressBar = progressBar;
    this.stepperLeft = stepperLeft;
    this.stepperRight = stepperRight;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegisterStep1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegisterStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root, which bind requires; attaching happens on
    // the next line.
    View root = inflater.inflate(R.layout.activity_register_step1, parent, false);
    // Calling with attachToParent true and a null parent throws a NullPointerException from
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegisterStep1Binding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // A failed lookup breaks out with id still set. Example: if tv_country_code is absent, the ten
    // lookups before it pass, and the exception names that id.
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
      // Checked for null before the nested bind, so an absent ll_progress is reported with its own
      // id. An exception thrown inside ProgressLayoutBinding.bind is not handled by this block and
      // propagates from that call.
      View llProgress = rootView.findViewById(id);
      if (llProgress == null) {
        break missingId;
      }
      ProgressLayoutBinding progressLayout = ProgressLayoutBinding.bind(llProgress);

      id = R.id.progress_bar_on_boarding;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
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
      TextView stepperLeft = rootView.findViewById(id);
      if (stepperLeft == null) {
        break missingId;
      }

      id = R.id.tv_steppr_right;
      TextView stepperRight = rootView.findViewById(id);
      if (stepperRight == null) {
        break missingId;
      }

      id = R.id.txtInpLay_mobile;
      TextInputLayout txtInpLayMobile = rootView.findViewById(id);
      if (txtInpLayMobile == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeed; rootView must be a ConstraintLayout, or
      // the cast throws ClassCastException.
      return new RegisterStep1Binding((ConstraintLayout) rootView, constLayOnboardBottom,
          constLayOnboardTop, etMobile, fabBack, fabNext, progressLayout, progressBar,
          rlyLayCardOnboard, svMain, textTitle, tvCountryCode, stepperLeft, stepperRight,
          txtInpLayMobile);
    }
    // Converts the failed int id into its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
