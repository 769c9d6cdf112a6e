/*
 * Binds the activity_change_pin_step2 layout. inflate creates the view tree, and bind resolves
 * fifteen views by id in a fixed order. The fields expose the next button, four per-digit inputs,
 * a separate hidden input, the nested header binding and two labels. Any failed lookup stops
 * binding and throws a NullPointerException carrying the resource name of that id. A
 * non-ConstraintLayout root fails only at the final cast.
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

public final class ChangePinStep2Binding {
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
  public final TextView passwordForceError;

  @NonNull
  public final TextView passwordError;

  private ChangePinStep2Binding(@NonNull ConstraintLayout rootView, @NonNull Button nextButton,
      @NonNull ConstraintLayout constLayContentPin,
      @NonNull ConstraintLayout constLayOnboardBottom,
      @NonNull ConstraintLayout constLayOnboardTop, @NonNull EditText pinDigit1Input,
      @NonNull EditText pinDigit2Input, @NonNull EditText pinDigit3Input,
      @NonNull EditText pinDigit4Input, @NonNull LinearLayout linLayPinHint,
      @NonNull NavHeaderBinding navHeader, @NonNull EditText hiddenPinInput,
      @NonNull ScrollView scrollView, @NonNull TextView textTitle, @NonNull TextView repeatLabel,
      @NonNull TextView sequenceLabel) {
    this.rootView = rootView;
    this.nextButton = nextButton;
    // pinDigi1 holds editTextPin1, and the next three fields take editTextPin2 to editTextPin4 in
    // that order, so each digit position matches the id suffix.
    this.pinDigi1 = pinDigit1Input;
    this.pinDigit2 = pinDigit2Input;
    this.pinDigit3 = pinDigit3Input;
    this.pinDigit4 = pinDigit4Input;
    this.navHeader = navHeader;
    // hiddenPinInput is pin_hidden_edit_text, a fifth EditText kept separate from the four digit
    // boxes.
    this.hiddenPinInput = hiddenPinInput;
    // passwordForceError holds tv_pin_repeat_ltr and passwordError holds tv_pin_seq_ltr. The field
    // names do not follow the ids, so check this mapping before changing either label.
    this.passwordForceError = repeatLabel;
    this.passwordError = sequenceLabel;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChangePinStep2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChangePinStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params come from it, and the explicit addView
    // below does the attaching instead of inflate.
    View root = inflater.inflate(R.layout.activity_change_pin_step2, parent, false);
    // attachToParent true needs a non-null parent, or addView is called on null and throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChangePinStep2Binding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_next;
      Button nextButton = rootView.findViewById(id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.const_lay_contentPIN;
      ConstraintLayout constLayContentPin = rootView.findViewById(id);
      if (constLayContentPin == null) {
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

      // The four digit lookups run in ascending order, so when several are absent the
      // lowest-numbered one is reported. For example, editTextPin2 is named when both 2 and 3 are
      // missing.
      id = R.id.editTextPin1;
      EditText pinDigit1Input = rootView.findViewById(id);
      if (pinDigit1Input == null) {
        break missingId;
      }

      id = R.id.editTextPin2;
      EditText pinDigit2Input = rootView.findViewById(id);
      if (pinDigit2Input == null) {
        break missingId;
      }

      id = R.id.editTextPin3;
      EditText pinDigit3Input = rootView.findViewById(id);
      if (pinDigit3Input == null) {
        break missingId;
      }

      id = R.id.editTextPin4;
      EditText pinDigit4Input = rootView.findViewById(id);
      if (pinDigit4Input == null) {
        break missingId;
      }

      id = R.id.lin_lay_pin_hint;
      LinearLayout linLayPinHint = rootView.findViewById(id);
      if (linLayPinHint == null) {
        break missingId;
      }

      id = R.id.nav_header;
      View navHeader = rootView.findViewById(id);
      if (navHeader == null) {
        break missingId;
      }
      // The header binding is built only once nav_header exists, and any exception from
      // NavHeaderBinding.bind passes straight out of this method.
      NavHeaderBinding binding_navHeader = NavHeaderBinding.bind(navHeader);

      id = R.id.pin_hidden_edit_text;
      EditText hiddenPinInput = rootView.findViewById(id);
      if (hiddenPinInput == null) {
        break missingId;
      }

      id = R.id.sv_main;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.tv_pin_repeat_ltr;
      TextView repeatLabel = rootView.findViewById(id);
      if (repeatLabel == null) {
        break missingId;
      }

      id = R.id.tv_pin_seq_ltr;
      TextView sequenceLabel = rootView.findViewById(id);
      if (sequenceLabel == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the inflated root is not a ConstraintLayout, even
      // though all fifteen lookups passed.
      return new ChangePinStep2Binding((ConstraintLayout) rootView, nextButton,
          constLayContentPin, constLayOnboardBottom, constLayOnboardTop, pinDigit1Input,
          pinDigit2Input, pinDigit3Input, pinDigit4Input, linLayPinHint, binding_navHeader,
          hiddenPinInput, scrollView, textTitle, repeatLabel, sequenceLabel);
    }
    // Example: with only tv_pin_seq_ltr missing, every earlier check passes and id ends as
    // R.id.tv_pin_seq_ltr. The message then carries that entry's full resource name, such as
    // package:id/tv_pin_seq_ltr.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
