/*
 * Wraps the activity_register_step6 layout. inflate builds the tree and passes its root to bind.
 * bind looks up twenty-one child views by ID in a fixed order and throws on the first absent one,
 * naming it. If all are present, it casts the root to ConstraintLayout and builds the binding,
 * which keeps fifteen views in public final fields. The other six (three ConstraintLayouts, the
 * pin hint LinearLayout, the RelativeLayout and the ScrollView) only have to exist. The
 * ll_progress view is exposed through its own ProgressLayoutBinding rather than as a raw view.
 */
package com.syrovex.digital.payApp.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.syrovex.digital.payApp.R;

public final class ActivityRegisterStep6Binding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText editTextPin1;

  @NonNull
  public final EditText editTextPin2;

  @NonNull
  public final EditText editTextPin3;

  @NonNull
  public final EditText editTextPin4;

  @NonNull
  public final FloatingActionButton fabBack;

  @NonNull
  public final FloatingActionButton fabNext;

  /**
   * Holds the ProgressLayoutBinding built from the ll_progress view, so that layout's children are
   * reached through it.
   */
  @NonNull
  public final ProgressLayoutBinding llProgress;

  /**
   * Bound from pin_hidden_edit_text, separate from the four editTextPin fields above.
   */
  @NonNull
  public final EditText pinHiddenEditText;

  @NonNull
  public final ProgressBar progressBarOnBoarding;

  @NonNull
  public final TextView tvPinRepeatLtr;

  @NonNull
  public final TextView tvPinSeqLtr;

  @NonNull
  public final TextView tvStepprLeft;

  @NonNull
  public final TextView tvStepprRight;

  @NonNull
  public final TextView txtFormTitle;

  @NonNull
  public final TextView txtFormTitle0;

  /**
   * Takes all twenty-one looked-up views plus the root. constContentPin, constOnboardBottom,
   * constOnboardTop, linLayPinHint, rlyLayCardOnboard and svMain are never assigned, so the
   * binding keeps no reference to them.
   */
  private ActivityRegisterStep6Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constContentPin, @NonNull ConstraintLayout constOnboardBottom,
      @NonNull ConstraintLayout constOnboardTop, @NonNull EditText editTextPin1,
      @NonNull EditText editTextPin2, @NonNull EditText editTextPin3, @NonNull EditText editTextPin4,
      @NonNull FloatingActionButton fabBack, @NonNull FloatingActionButton fabNext,
      @NonNull LinearLayout linLayPinHint, @NonNull ProgressLayoutBinding llProgress,
      @NonNull EditText pinHiddenEditText, @NonNull ProgressBar progressBarOnBoarding,
      @NonNull RelativeLayout rlyLayCardOnboard, @NonNull ScrollView svMain,
      @NonNull TextView tvPinRepeatLtr, @NonNull TextView tvPinSeqLtr,
      @NonNull TextView tvStepprLeft, @NonNull TextView tvStepprRight, @NonNull TextView txtFormTitle,
      @NonNull TextView txtFormTitle0) {
    // Every remaining parameter is stored under its own name, unlike most sibling bindings where
    // field names differ from IDs.
    this.rootView = rootView;
    this.editTextPin1 = editTextPin1;
    this.editTextPin2 = editTextPin2;
    this.editTextPin3 = editTextPin3;
    this.editTextPin4 = editTextPin4;
    this.fabBack = fabBack;
    this.fabNext = fabNext;
    this.llProgress = llProgress;
    this.pinHiddenEditText = pinHiddenEditText;
    this.progressBarOnBoarding = progressBarOnBoarding;
    this.tvPinRepeatLtr = tvPinRepeatLtr;
    this.tvPinSeqLtr = tvPinSeqLtr;
    this.tvStepprLeft = tvStepprLeft;
    this.tvStepprRight = tvStepprRight;
    this.txtFormTitle = txtFormTitle;
    this.txtFormTitle0 = txtFormTitle0;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    // The ConstraintLayout that bind cast from its argument.
    return rootView;
  }

  @NonNull
  public static ActivityRegisterStep6Binding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach, so the root keeps only its own layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterStep6Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that parent only supplies layout params. Attaching happens
    // explicitly below, and a null parent with attachToParent true throws a NullPointerException
    // at addView.
    View root = inflater.inflate(R.layout.activity_register_step6, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflation and lookup share one path, so an inflated tree missing an ID fails here just as a
    // direct bind call would.
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterStep6Binding bind(@NonNull View rootView) {
    int id;
    // Each lookup that finds nothing breaks out of this labeled block with id still naming that
    // view. For example, if fab_next is absent, the eight lookups before it succeed, id is
    // R.id.fab_next, and the message reports it.
    missingId: {
      id = R.id.const_lay_contentPIN;
      ConstraintLayout constContentPin = rootView.findViewById(id);
      if (constContentPin == null) {
        break missingId;
      }

      id = R.id.const_lay_onboard_bottom;
      ConstraintLayout constOnboardBottom = rootView.findViewById(id);
      if (constOnboardBottom == null) {
        break missingId;
      }

      id = R.id.const_lay_onboard_top;
      ConstraintLayout constOnboardTop = rootView.findViewById(id);
      if (constOnboardTop == null) {
        break missingId;
      }

      id = R.id.editTextPin1;
      EditText editTextPin1 = rootView.findViewById(id);
      if (editTextPin1 == null) {
        break missingId;
      }

      id = R.id.editTextPin2;
      EditText editTextPin2 = rootView.findViewById(id);
      if (editTextPin2 == null) {
        break missingId;
      }

      id = R.id.editTextPin3;
      EditText editTextPin3 = rootView.findViewById(id);
      if (editTextPin3 == null) {
        break missingId;
      }

      id = R.id.editTextPin4;
      EditText editTextPin4 = rootView.findViewById(id);
      if (editTextPin4 == null) {
        break missingId;
      }

      // fab_back and fab_next must both exist even if a screen hides one, since absence fails the
      // whole bind.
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

      id = R.id.lin_lay_pin_hint;
      LinearLayout linLayPinHint = rootView.findViewById(id);
      if (linLayPinHint == null) {
        break missingId;
      }

      id = R.id.ll_progress;
      View llProgress = rootView.findViewById(id);
      if (llProgress == null) {
        break missingId;
      }
      // Reached only when ll_progress exists. Anything ProgressLayoutBinding.bind throws leaves
      // this method uncaught.
      ProgressLayoutBinding binding_llProgress = ProgressLayoutBinding.bind(llProgress);

      id = R.id.pin_hidden_edit_text;
      EditText pinHiddenEditText = rootView.findViewById(id);
      if (pinHiddenEditText == null) {
        break missingId;
      }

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

      id = R.id.tv_pin_repeat_ltr;
      TextView tvPinRepeatLtr = rootView.findViewById(id);
      if (tvPinRepeatLtr == null) {
        break missingId;
      }

      id = R.id.tv_pin_seq_ltr;
      TextView tvPinSeqLtr = rootView.findViewById(id);
      if (tvPinSeqLtr == null) {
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

      id = R.id.txt_form_title;
      TextView txtFormTitle = rootView.findViewById(id);
      if (txtFormTitle == null) {
        break missingId;
      }

      // txt_form_title_0 is bound to txtFormTitle0, distinct from txt_form_title above.
      id = R.id.txt_form_title_0;
      TextView txtFormTitle0 = rootView.findViewById(id);
      if (txtFormTitle0 == null) {
        break missingId;
      }

      // The cast runs only after all lookups succeed, so a missing ID is reported before a root
      // that is not a ConstraintLayout would raise ClassCastException.
      return new ActivityRegisterStep6Binding((ConstraintLayout) rootView, constContentPin,
          constOnboardBottom, constOnboardTop, editTextPin1, editTextPin2, editTextPin3,
          editTextPin4, fabBack, fabNext, linLayPinHint, binding_llProgress, pinHiddenEditText,
          progressBarOnBoarding, rlyLayCardOnboard, svMain, tvPinRepeatLtr, tvPinSeqLtr,
          tvStepprLeft, tvStepprRight, txtFormTitle, txtFormTitle0);
    }
    // Resolves the failing numeric ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
