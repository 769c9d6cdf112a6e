/*
 * Turns the activity_add_card_step3 layout into typed view references. inflate builds the view
 * tree and hands its root to bind, which looks up ten views by id in a fixed order. Two of those
 * views are included layouts that get their own nested bindings. The root, the next button, the
 * card number field and both nested bindings are kept in fields. A missing view stops binding with
 * a NullPointerException naming it.
 */
package com.syrovex.digital.payApp.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.syrovex.digital.payApp.R;

public final class AddCardStep3Binding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final TextInputEditText cardNumberInput;

  @NonNull
  public final NavHeaderBinding navHeader;

  @NonNull
  public final CardDetailsBinding tempCard;

  private AddCardStep3Binding(@NonNull ConstraintLayout rootView, @NonNull Button nextButton,
      @NonNull ConstraintLayout constLayOnboardBottom,
      @NonNull ConstraintLayout constLayOnboardTop,
      @NonNull TextInputEditText cardNumberInput, @NonNull NavHeaderBinding navHeader,
      @NonNull RelativeLayout rlCard, @NonNull ScrollView scrollView,
      @NonNull CardDetailsBinding tempCard, @NonNull TextInputLayout textInputCard,
      @NonNull TextView cardTitleText) {
    this.rootView = rootView;
    this.nextButton = nextButton;
    this.cardNumberInput = cardNumberInput;
    this.navHeader = navHeader;
    this.tempCard = tempCard;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddCardStep3Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddCardStep3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params can be generated from it. The false
    // flag keeps inflate from attaching the root, and the explicit addView below attaches it
    // instead.
    View root = inflater.inflate(R.layout.activity_add_card_step3, parent, false);
    // With attachToParent true the parent must be non-null, or addView is called on null and
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddCardStep3Binding bind(@NonNull View rootView) {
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
      // The header binding is built only after nav_header was found, and anything
      // NavHeaderBinding.bind throws propagates out of this method unchanged.
      NavHeaderBinding binding_navHeader = NavHeaderBinding.bind(navHeader);

      id = R.id.rl_card;
      RelativeLayout rlCard = rootView.findViewById(id);
      if (rlCard == null) {
        break missingId;
      }

      id = R.id.sv_main;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.temp_card_view;
      View tempCardView = rootView.findViewById(id);
      if (tempCardView == null) {
        break missingId;
      }
      // temp_card_view is handed to CardDetailsBinding.bind, and the result is exposed as
      // tempCard.
      CardDetailsBinding binding_tempCard = CardDetailsBinding.bind(tempCardView);

      id = R.id.textInputCard;
      TextInputLayout textInputCard = rootView.findViewById(id);
      if (textInputCard == null) {
        break missingId;
      }

      id = R.id.tv_card_title;
      TextView cardTitleText = rootView.findViewById(id);
      if (cardTitleText == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a ConstraintLayout,
      // and that check happens only after every lookup succeeded.
      return new AddCardStep3Binding((ConstraintLayout) rootView, nextButton, constLayOnboardBottom,
          constLayOnboardTop, cardNumberInput, binding_navHeader, rlCard, scrollView,
          binding_tempCard, textInputCard, cardTitleText);
    }
    // Example: if et_crd_num alone is absent, id still holds R.id.et_crd_num and the message ends
    // with its name in the package:id/et_crd_num form. If btn_next were also absent, btn_next
    // would be reported instead, because the checks stop at the first gap.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
