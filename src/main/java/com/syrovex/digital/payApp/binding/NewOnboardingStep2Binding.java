/*
 * Binds the second onboarding step, a PIN entry screen with four digit fields, a hidden field,
 * resend controls and a navigation header, inflated from activity_new_onboarding_step2. inflate
 * builds the tree and defers to bind. bind looks up sixteen ids in order, wraps the header view in
 * its own NavHeaderBinding and throws with the resource name of the first missing id. The private
 * constructor keeps twelve of these views as public final fields under names that differ from
 * their ids, so check that mapping before renaming a layout view.
 */
package com.syrovex.digital.payApp.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.syrovex.digital.payApp.R;

public final class NewOnboardingStep2Binding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button resendButton;

  /**
   * pinField1 to pinField4 are the editTextPin1 to editTextPin4 views in matching order, so field
   * number n always maps to editTextPin n.
   */
  @NonNull
  public final EditText pinField1;

  @NonNull
  public final EditText pinField2;

  @NonNull
  public final EditText pinField3;

  @NonNull
  public final EditText pinField4;

  @NonNull
  public final NavHeaderBinding header;

  /**
   * Holds the pin_hidden_edit_text view, which is a separate EditText from the four digit fields.
   */
  @NonNull
  public final EditText hiddenPinField;

  @NonNull
  public final TextView callAssistance;

  @NonNull
  public final TextView description;

  /**
   * resendCounting and resendText come from the tvResendCounting and tvResendTxt ids and are
   * distinct from resendButton, which is built from buttonResend.
   */
  @NonNull
  public final TextView resendCounting;

  @NonNull
  public final TextView resendText;

  private NewOnboardingStep2Binding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonResend, @NonNull ConstraintLayout constLayContentPIN,
      @NonNull ConstraintLayout constLayOnboardBottom, @NonNull EditText editTextPin1,
      @NonNull EditText editTextPin2, @NonNull EditText editTextPin3,
      @NonNull EditText editTextPin4, @NonNull NavHeaderBinding layHeader,
      @NonNull LinearLayout linLayTop, @NonNull EditText pinHiddenEditText,
      @NonNull ScrollView svMain, @NonNull ImageView textTitle, @NonNull TextView tvCallAssistance,
      @NonNull TextView tvDesc, @NonNull TextView tvResendCounting, @NonNull TextView tvResendTxt) {
    this.rootView = rootView;
    this.resendButton = buttonResend;
    this.pinField1 = editTextPin1;
    this.pinField2 = editTextPin2;
    this.pinField3 = editTextPin3;
    this.pinField4 = editTextPin4;
    this.header = layHeader;
    this.hiddenPinField = pinHiddenEditText;
    this.callAssistance = tvCallAssistance;
    this.description = tvDesc;
    this.resendCounting = tvResendCounting;
    this.resendText = tvResendTxt;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewOnboardingStep2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewOnboardingStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so a non-null parent only supplies layout
    // params; attachToParent true adds the view through addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_new_onboarding_step2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewOnboardingStep2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.buttonResend;
      Button buttonResend = (Button) rootView.findViewById(id);
      if (buttonResend == null) {
        break missingId;
      }

      id = R.id.const_lay_contentPIN;
      ConstraintLayout constLayContentPIN = (ConstraintLayout) rootView.findViewById(id);
      if (constLayContentPIN == null) {
        break missingId;
      }

      id = R.id.const_lay_onboard_bottom;
      ConstraintLayout constLayOnboardBottom = (ConstraintLayout) rootView.findViewById(id);
      if (constLayOnboardBottom == null) {
        break missingId;
      }

      id = R.id.editTextPin1;
      EditText editTextPin1 = (EditText) rootView.findViewById(id);
      if (editTextPin1 == null) {
        break missingId;
      }

      id = R.id.editTextPin2;
      EditText editTextPin2 = (EditText) rootView.findViewById(id);
      if (editTextPin2 == null) {
        break missingId;
      }

      id = R.id.editTextPin3;
      EditText editTextPin3 = (EditText) rootView.findViewById(id);
      if (editTextPin3 == null) {
        break missingId;
      }

      id = R.id.editTextPin4;
      EditText editTextPin4 = (EditText) rootView.findViewById(id);
      if (editTextPin4 == null) {
        break missingId;
      }

      id = R.id.lay_header;
      View layHeader = rootView.findViewById(id);
      if (layHeader == null) {
        break missingId;
      }
      // The header is wrapped only after its null check, so NavHeaderBinding.bind always receives
      // a found view; the header field holds the resulting binding, not the raw view.
      NavHeaderBinding binding_layHeader = NavHeaderBinding.bind(layHeader);

      id = R.id.lin_lay_top;
      LinearLayout linLayTop = (LinearLayout) rootView.findViewById(id);
      if (linLayTop == null) {
        break missingId;
      }

      id = R.id.pin_hidden_edit_text;
      EditText pinHiddenEditText = (EditText) rootView.findViewById(id);
      if (pinHiddenEditText == null) {
        break missingId;
      }

      id = R.id.sv_main;
      ScrollView svMain = (ScrollView) rootView.findViewById(id);
      if (svMain == null) {
        break missingId;
      }

      id = R.id.textTitle;
      // In this layout textTitle is an ImageView, unlike the receipt layout, which binds the same
      // id as a TextView; changing this view's type in the XML means changing this cast too.
      ImageView textTitle = (ImageView) rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.tv_call_assistance;
      TextView tvCallAssistance = (TextView) rootView.findViewById(id);
      if (tvCallAssistance == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = (TextView) rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvResendCounting;
      TextView tvResendCounting = (TextView) rootView.findViewById(id);
      if (tvResendCounting == null) {
        break missingId;
      }

      id = R.id.tvResendTxt;
      TextView tvResendTxt = (TextView) rootView.findViewById(id);
      if (tvResendTxt == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout for this cast, and the found views are passed
      // in the same order the constructor declares them.
      return new NewOnboardingStep2Binding((ConstraintLayout) rootView, buttonResend,
          constLayContentPIN, constLayOnboardBottom, editTextPin1, editTextPin2, editTextPin3,
          editTextPin4, binding_layHeader, linLayTop, pinHiddenEditText, svMain, textTitle,
          tvCallAssistance, tvDesc, tvResendCounting, tvResendTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
