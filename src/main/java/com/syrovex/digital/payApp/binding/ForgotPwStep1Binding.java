/*
 * Binds the first step of a forgotten-password flow. inflate builds
 * R.layout.activity_forgot_pw_step1, and bind locates fourteen children by id, wrapping the
 * embedded progress layout in a nested ProgressLayoutBinding. Callers get the text input, back and
 * submit buttons, the nested progress binding and a progress bar, under field names that differ
 * from the layout ids. Every lookup must succeed for a binding to be returned; the first failure
 * throws with that id's resource name.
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

public final class ForgotPwStep1Binding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText nicInput;

  @NonNull
  public final FloatingActionButton backButton;

  @NonNull
  public final FloatingActionButton submitButton;

  @NonNull
  public final ProgressLayoutBinding loadingView;

  @NonNull
  public final ProgressBar progressBar;

  private ForgotPwStep1Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constLayOnboardBottom,
      @NonNull ConstraintLayout constLayOnboardTop, @NonNull TextInputEditText etName,
      @NonNull FloatingActionButton fabBack, @NonNull FloatingActionButton fabNext,
      @NonNull ProgressLayoutBinding progressLayout, @NonNull ProgressBar progressBar,
      @NonNull RelativeLayout rlyLayCardOnboard, @NonNull ScrollView svMain,
      @NonNull TextInputLayout textInputLayoutFirstName, @NonNull TextView textTitle,
      @NonNull TextView tvStepprLeft, @NonNull TextView tvStepprRight,
      @NonNull TextView txtFormTitle0) {
    // Maps the arguments to public names: etName becomes nicInput, fabBack becomes backButton,
    // fabNext becomes submitButton, and progressLayout becomes loadingView. The remaining layouts
    // and texts are passed in without being assigned here.
    this.rootView = rootView;
    this.nicInput = etName;
    this.backButton = fabBack;
    this.submitButton = fabNext;
    this.loadingView = progressLayout;
    this.progressBar = progressBar;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ForgotPwStep1Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is attached nowhere and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ForgotPwStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is the inflated root rather than the
    // parent, which is what bind must receive.
    View root = inflater.inflate(R.layout.activity_forgot_pw_step1, parent, false);
    // true requires a non-null parent; otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ForgotPwStep1Binding bind(@NonNull View rootView) {
    int id;
    // Each step writes id before searching, so a break leaves id at the first missing view. For
    // example, if fab_next is absent, id is R.id.fab_next when the block exits, even if later ids
    // are missing too.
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

      id = R.id.ll_progress;
      View llProgress = rootView.findViewById(id);
      if (llProgress == null) {
        break missingId;
      }
      // The included layout's root must carry the id ll_progress. It is bound right after its
      // presence check and before the remaining lookups, so anything ProgressLayoutBinding.bind
      // throws surfaces before later missing ids are reported.
      ProgressLayoutBinding progressLayout = ProgressLayoutBinding.bind(llProgress);

      id = R.id.progress_bar_on_boarding;
      ProgressBar progressBar = (ProgressBar) rootView.findViewById(id);
      if (progressBar == null) {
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

      id = R.id.txt_form_title_0;
      TextView txtFormTitle0 = (TextView) rootView.findViewById(id);
      if (txtFormTitle0 == null) {
        break missingId;
      }

      // The root cast runs only after every lookup passes, so a root that is not a
      // ConstraintLayout fails here with ClassCastException, not the missing-id message.
      return new ForgotPwStep1Binding((ConstraintLayout) rootView, constLayOnboardBottom,
          constLayOnboardTop, etName, fabBack, fabNext, progressLayout, progressBar,
          rlyLayCardOnboard, svMain, textInputLayoutFirstName, textTitle, tvStepprLeft,
          tvStepprRight, txtFormTitle0);
    }
    // Converts the failing numeric id into its resource name so that the exception message
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
