/*
 * Collects typed references to the views of the activity_register_step4 layout: NIC and passport
 * buttons, a text input and an input layout, back and next floating buttons, stepper labels, a
 * progress bar and an included progress layout. Views come either from inflate, which passes the
 * inflated root to bind, or from bind on an existing root. bind checks seventeen IDs in order and
 * throws on the first one it cannot find. Otherwise it builds the binding, with the included
 * progress layout wrapped by ProgressLayoutBinding.
 */
package com.syrovex.digital.payApp.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

public final class RegisterStep4Binding2 {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button nicButton;

  @NonNull
  public final Button passportButton;

  @NonNull
  public final TextInputEditText nameInput;

  @NonNull
  public final FloatingActionButton backButton;

  @NonNull
  public final FloatingActionButton nextButton;

  /**
   * This is a wrapper for the included layout found under R.id.ll_progress, created by
   * ProgressLayoutBinding.bind. It is separate from progressBar, which is a plain ProgressBar
   * under its own ID.
   */
  @NonNull
  public final ProgressLayoutBinding progressLayout;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Bound from R.id.textInputDOB, so layout edits must keep that ID for this field to resolve.
   */
  @NonNull
  public final TextInputLayout idInputLayout;

  @NonNull
  public final TextView stepperLeftText;

  @NonNull
  public final TextView stepperRightText;

  @NonNull
  public final TextView txtNicPassportInfo;

  @NonNull
  public final TextView titleText;

  /**
   * bind also passes two ConstraintLayouts, contentGender, rlyLayCardOnboard and svMain, but no
   * field keeps them. Their only effect is that bind requires each of them to exist.
   */
  private RegisterStep4Binding2(@NonNull ConstraintLayout rootView, @NonNull Button btnNic,
      @NonNull Button btnPassport, @NonNull ConstraintLayout constLayOnboardBottom,
      @NonNull ConstraintLayout constLayOnboardTop, @NonNull ConstraintLayout contentGender,
      @NonNull TextInputEditText etName, @NonNull FloatingActionButton fabBack,
      @NonNull FloatingActionButton fabNext, @NonNull ProgressLayoutBinding llProgress,
      @NonNull ProgressBar progressBarOnBoarding, @NonNull RelativeLayout rlyLayCardOnboard,
      @NonNull ScrollView svMain, @NonNull TextInputLayout textInputDOB,
      @NonNull TextView textTitle, @NonNull TextView tvStepprLeft, @NonNull TextView tvStepprRight,
      @NonNull TextView txtNicPassportInfo) {
    this.rootView = rootView;
    this.nicButton = btnNic;
    this.passportButton = btnPassport;
    this.nameInput = etName;
    this.backButton = fabBack;
    this.nextButton = fabNext;
    this.progressLayout = llProgress;
    this.progressBar = progressBarOnBoarding;
    this.idInputLayout = textInputDOB;
    this.stepperLeftText = tvStepprLeft;
    this.stepperRightText = tvStepprRight;
    this.txtNicPassportInfo = txtNicPassportInfo;
    this.titleText = textTitle;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegisterStep4Binding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegisterStep4Binding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself, which bind needs, while
    // the parent still supplies layout params. Attaching by addView only after that requires a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_register_step4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegisterStep4Binding2 bind(@NonNull View rootView) {
    // Every view is required; the first missing one is reported by its resource name.
    int id;
    // id always holds the ID of the current lookup. When a lookup returns null, the break leaves
    // this block with id naming that view, and the code after the block throws. The return is
    // reached only if all seventeen views were found.
    missingId: {
      id = R.id.btn_nic;
      Button btnNic = rootView.findViewById(id);
      if (btnNic == null) {
        break missingId;
      }

      id = R.id.btn_passport;
      Button btnPassport = rootView.findViewById(id);
      if (btnPassport == null) {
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

      id = R.id.contentGender;
      ConstraintLayout contentGender = rootView.findViewById(id);
      if (contentGender == null) {
        break missingId;
      }

      id = R.id.et_name;
      TextInputEditText etName = rootView.findViewById(id);
      if (etName == null) {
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
      // This lookup is typed as a plain View because the ID marks an included layout root. It is
      // converted to a ProgressLayoutBinding before the remaining lookups run, so the included
      // layout is handled before progress_bar_on_boarding is checked.
      View llProgress = rootView.findViewById(id);
      if (llProgress == null) {
        break missingId;
      }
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

      id = R.id.textInputDOB;
      TextInputLayout textInputDOB = rootView.findViewById(id);
      if (textInputDOB == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = rootView.findViewById(id);
      if (textTitle == null) {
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

      id = R.id.txt_nic_passport_info;
      TextView txtNicPassportInfo = rootView.findViewById(id);
      if (txtNicPassportInfo == null) {
        break missingId;
      }

      // The cast requires the root of activity_register_step4 to be a ConstraintLayout; any other
      // root type throws ClassCastException here.
      return new RegisterStep4Binding2((ConstraintLayout) rootView, btnNic, btnPassport,
          constLayOnboardBottom, constLayOnboardTop, contentGender, etName, fabBack, fabNext,
          binding_llProgress, progressBarOnBoarding, rlyLayCardOnboard, svMain, textInputDOB,
          textTitle, tvStepprLeft, tvStepprRight, txtNicPassportInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if tv_steppr_right is absent, id still holds R.id.tv_steppr_right, and the
    // message ends with com.syrovex.digital.payApp:id/tv_steppr_right.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
