/*
 * Binds the activity_update_pay_option layout. inflate builds the tree, and bind checks nine ids
 * in a fixed order. The next button, card number input, nested header binding, and the title and
 * subtitle texts are kept in fields. The first missing id stops binding with a
 * NullPointerException naming it.
 */
package com.syrovex.digital.payApp.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.syrovex.digital.payApp.R;

public final class UpdatePayOptionBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final TextInputEditText cardNumberInput;

  @NonNull
  public final NavHeaderBinding navHeader;

  @NonNull
  public final TextView cardSubtitleText;

  @NonNull
  public final TextView cardTitleText;

  private UpdatePayOptionBinding(@NonNull ConstraintLayout rootView, @NonNull Button nextButton,
      @NonNull ConstraintLayout constLayOnboardBottom,
      @NonNull ConstraintLayout constLayOnboardTop,
      @NonNull TextInputEditText cardNumberInput, @NonNull NavHeaderBinding navHeader,
      @NonNull ScrollView scrollView, @NonNull TextInputLayout textInputAccLayout,
      @NonNull TextView cardSubtitleText, @NonNull TextView cardTitleText) {
    this.rootView = rootView;
    this.nextButton = nextButton;
    // cardNumberInput is et_crd_num, the same id the add-card screen reads. Its TextInputLayout
    // here is looked up as textInputAcc, not textInputCard.
    this.cardNumberInput = cardNumberInput;
    this.navHeader = navHeader;
    this.cardSubtitleText = cardSubtitleText;
    this.cardTitleText = cardTitleText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpdatePayOptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpdatePayOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, and the attach step is the explicit addView below.
    View root = inflater.inflate(R.layout.activity_update_pay_option, parent, false);
    // attachToParent true requires a non-null parent, or addView is called on null and throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpdatePayOptionBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_next;
      Button nextButton = rootView.findViewById(id);
      if (nextButton == null) {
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

      id = R.id.et_crd_num;
      TextInputEditText cardNumberInput = rootView.findViewById(id);
      if (cardNumberInput == null) {
        break missingId;
      }

      id = R.id.nav_header;
      View navHeader = rootView.findViewById(id);
      if (navHeader == null) {
        break missingId;
      }
      // The header binding is built only after nav_header was found, and exceptions from
      // NavHeaderBinding.bind pass through unchanged.
      NavHeaderBinding binding_navHeader = NavHeaderBinding.bind(navHeader);

      id = R.id.sv_main;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.textInputAcc;
      TextInputLayout textInputAccLayout = rootView.findViewById(id);
      if (textInputAccLayout == null) {
        break missingId;
      }

      // The subtitle is checked before the title, so with both missing it is tv_card_sub_title
      // that gets reported.
      id = R.id.tv_card_sub_title;
      TextView cardSubtitleText = rootView.findViewById(id);
      if (cardSubtitleText == null) {
        break missingId;
      }

      id = R.id.tv_card_title;
      TextView cardTitleText = rootView.findViewById(id);
      if (cardTitleText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, after every
      // lookup has already passed.
      return new UpdatePayOptionBinding((ConstraintLayout) rootView, nextButton,
          constLayOnboardBottom, constLayOnboardTop, cardNumberInput, binding_navHeader, scrollView,
          textInputAccLayout, cardSubtitleText, cardTitleText);
    }
    // Example: with only textInputAcc absent, the seven checks before it pass and id holds
    // R.id.textInputAcc, whose resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
