/*
 * Binds the views of the activity_change_pin_step3 layout. inflate builds the tree, and bind
 * resolves fifteen ids in a fixed order, throwing on the first one that is absent. The four
 * per-digit EditTexts, the hidden EditText, the next button, the two hint texts and the nested
 * header binding are exposed as final fields. The containers, scroll view and title are only
 * required to exist. Field names differ from the constructor parameters they come from, so a
 * change on either side must follow the mapping in the constructor.
 */
package com.syrovex.digital.payApp.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.syrovex.digital.payApp.R;

public final class ChangePinStep3Binding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final EditText pinDigi1;

  @NonNull
  public final EditText pinDigit2;

  @NonNull
  public final EditText pinDigit3;

  @NonNull
  public final EditText pinDigit4;

  @NonNull
  public final NavHeaderBinding navHeader;

  @NonNull
  public final EditText hiddenPinInput;

  @NonNull
  public final TextView passwordError;

  @NonNull
  public final TextView passwordForceError;

  /**
   * Mapping to keep in step: pinDigit1 is stored as pinDigi1, pinRepeatHint as passwordError, and
   * pinSequenceHint as passwordForceError. The other stored parameters keep their names.
   */
  private ChangePinStep3Binding(@NonNull ConstraintLayout rootView, @NonNull Button nextButton,
      @NonNull ConstraintLayout constLayContentPin, @NonNull ConstraintLayout constLayOnboardBottom,
      @NonNull ConstraintLayout constLayOnboardTop, @NonNull EditText pinDigit1,
      @NonNull EditText pinDigit2, @NonNull EditText pinDigit3, @NonNull EditText pinDigit4,
      @NonNull LinearLayout linLayPinHint, @NonNull NavHeaderBinding navHeader,
      @NonNull EditText hiddenPinInput, @NonNull ScrollView svMain, @NonNull TextView textTitle,
      @NonNull TextView pinRepeatHint, @NonNull TextView pinSequenceHint) {
    this.rootView = rootView;
    this.nextButton = nextButton;
    this.pinDigi1 = pinDigit1;
    this.pinDigit2 = pinDigit2;
    this.pinDigit3 = pinDigit3;
    this.pinDigit4 = pinDigit4;
    this.navHeader = navHeader;
    this.hiddenPinInput = hiddenPinInput;
    this.passwordError = pinRepeatHint;
    this.passwordForceError = pinSequenceHint;
  }

  /**
   * Returns the ConstraintLayout that bind received as its root.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, which is the same as calling the three-argument
   * form with null and false.
   */
  @NonNull
  public static ChangePinStep3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChangePinStep3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only used for layout params here. Attaching is deferred to the explicit
    // addView below.
    View root = inflater.inflate(R.layout.activity_change_pin_step3, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout. The cast happens only after all fifteen lookups pass, so
   * a wrong root type surfaces as ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public static ChangePinStep3Binding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_next;
      Button nextButton = (Button) rootView.findViewById(id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.const_lay_contentPIN;
      ConstraintLayout constLayContentPin = (ConstraintLayout) rootView.findViewById(id);
      if (constLayContentPin == null) {
        break missingId;
      }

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

      // The four digit fields are looked up in order 1 to 4, so if more than one is absent, the
      // lowest-numbered one is the one reported.
      id = R.id.editTextPin1;
      EditText pinDigit1 = (EditText) rootView.findViewById(id);
      if (pinDigit1 == null) {
        break missingId;
      }

      id = R.id.editTextPin2;
      EditText pinDigit2 = (EditText) rootView.findViewById(id);
      if (pinDigit2 == null) {
        break missingId;
      }

      id = R.id.editTextPin3;
      EditText pinDigit3 = (EditText) rootView.findViewById(id);
      if (pinDigit3 == null) {
        break missingId;
      }

      id = R.id.editTextPin4;
      EditText pinDigit4 = (EditText) rootView.findViewById(id);
      if (pinDigit4 == null) {
        break missingId;
      }

      id = R.id.lin_lay_pin_hint;
      LinearLayout linLayPinHint = (LinearLayout) rootView.findViewById(id);
      if (linLayPinHint == null) {
        break missingId;
      }

      // The included header is checked as a plain View, then wrapped by NavHeaderBinding.bind,
      // whose own exceptions propagate from here.
      id = R.id.nav_header;
      View navHeader = rootView.findViewById(id);
      if (navHeader == null) {
        break missingId;
      }
      NavHeaderBinding binding_navHeader = NavHeaderBinding.bind(navHeader);

      // The hidden input is a separate EditText from the four digit fields, and it is required
      // just like them.
      id = R.id.pin_hidden_edit_text;
      EditText hiddenPinInput = (EditText) rootView.findViewById(id);
      if (hiddenPinInput == null) {
        break missingId;
      }

      id = R.id.sv_main;
      ScrollView svMain = (ScrollView) rootView.findViewById(id);
      if (svMain == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = (TextView) rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.tv_pin_repeat_ltr;
      TextView pinRepeatHint = (TextView) rootView.findViewById(id);
      if (pinRepeatHint == null) {
        break missingId;
      }

      id = R.id.tv_pin_seq_ltr;
      TextView pinSequenceHint = (TextView) rootView.findViewById(id);
      if (pinSequenceHint == null) {
        break missingId;
      }

      return new ChangePinStep3Binding((ConstraintLayout) rootView, nextButton,
          constLayContentPin, constLayOnboardBottom, constLayOnboardTop, pinDigit1, pinDigit2,
          pinDigit3, pinDigit4, linLayPinHint, binding_navHeader, hiddenPinInput, svMain, textTitle,
          pinRepeatHint, pinSequenceHint);
    }
    // Example: if editTextPin1 and editTextPin2 resolve but editTextPin3 does not, id holds
    // R.id.editTextPin3, and the message carries its resource name. editTextPin4 and later ids are
    // never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
