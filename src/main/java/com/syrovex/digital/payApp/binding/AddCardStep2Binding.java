/*
 * Binds the views of the activity_add_card_step2 layout to typed fields, so callers need no id
 * lookups of their own. inflate builds the view tree from that layout and hands its root to bind.
 * bind finds each required view under that root, builds the bindings for the nested card_back,
 * card_front and nav_header views, and throws on the first id it cannot find. The fields point
 * into that one tree, so each newly inflated tree needs its own binding, and getRoot returns the
 * top view to display.
 */
package com.syrovex.digital.payApp.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.syrovex.digital.payApp.R;

/**
 * Each field is final and set once by the private constructor, which only bind calls.
 */
public final class AddCardStep2Binding {
  /**
   * The layout's top view; bind casts the root to ConstraintLayout, so a layout whose top element
   * is another type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnNext;

  /**
   * Not the found view itself but the binding made from it by CvvCardBinding.bind, so the card's
   * inner views are reached through this object.
   */
  @NonNull
  public final CvvCardBinding cardBack;

  /**
   * Likewise a CardDetailsBinding made from the card_front view rather than the view itself.
   */
  @NonNull
  public final CardDetailsBinding cardFront;

  @NonNull
  public final TextInputEditText etCrdCvv;

  @NonNull
  public final TextInputEditText etCrdDate;

  /**
   * A NavHeaderBinding built from the nav_header view.
   */
  @NonNull
  public final NavHeaderBinding navHeader;

  @NonNull
  public final View viewCvvInfo;

  /**
   * Arguments must arrive in the exact order bind passes them; several share a type, so swapping
   * two of the same type still compiles and ties a field to the wrong view.
   */
  private AddCardStep2Binding(@NonNull ConstraintLayout rootView, @NonNull Button btnNext,
      @NonNull CvvCardBinding cardBack, @NonNull CardDetailsBinding cardFront,
      @NonNull ConstraintLayout constLayOnboardBottom,
      @NonNull ConstraintLayout constLayOnboardTop, @NonNull FrameLayout creditCardBack,
      @NonNull FrameLayout creditCardFront, @NonNull TextInputEditText etCrdCvv,
      @NonNull TextInputEditText etCrdDate, @NonNull NavHeaderBinding navHeader,
      @NonNull RelativeLayout rlCard, @NonNull ScrollView svMain,
      @NonNull TextInputLayout textInpuCvv, @NonNull TextInputLayout textInputCarddate,
      @NonNull TextView tvCardTitle, @NonNull View viewCvvInfo) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.cardBack = cardBack;
    this.cardFront = cardFront;
    this.etCrdCvv = etCrdCvv;
    this.etCrdDate = etCrdDate;
    this.navHeader = navHeader;
    this.viewCvvInfo = viewCvvInfo;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddCardStep2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddCardStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params suited to it, and inflation itself
    // never attaches. Because attachToRoot is false, the inflater returns the layout's own root
    // rather than the parent, which is what bind needs; attaching, when asked, happens afterwards
    // with addView.
    View root = inflater.inflate(R.layout.activity_add_card_step2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddCardStep2Binding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // A break leaves id holding the id just tried. For example, if btn_next through et_crd_cvv are
    // all found but et_crd_date is not, id is R.id.et_crd_date and the message ends with its full
    // name in package:id/et_crd_date form.
    missingId: {
      id = R.id.btn_next;
      Button btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.card_back;
      View cardBack = rootView.findViewById(id);
      if (cardBack == null) {
        break missingId;
      }
      // The nested binding is built right after its view is found, so if CvvCardBinding.bind
      // throws, none of the later ids are checked.
      CvvCardBinding binding_cardBack = CvvCardBinding.bind(cardBack);

      id = R.id.card_front;
      View cardFront = rootView.findViewById(id);
      if (cardFront == null) {
        break missingId;
      }
      CardDetailsBinding binding_cardFront = CardDetailsBinding.bind(cardFront);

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

      id = R.id.credit_card_back;
      FrameLayout creditCardBack = rootView.findViewById(id);
      if (creditCardBack == null) {
        break missingId;
      }

      id = R.id.credit_card_front;
      FrameLayout creditCardFront = rootView.findViewById(id);
      if (creditCardFront == null) {
        break missingId;
      }

      id = R.id.et_crd_cvv;
      TextInputEditText etCrdCvv = rootView.findViewById(id);
      if (etCrdCvv == null) {
        break missingId;
      }

      id = R.id.et_crd_date;
      TextInputEditText etCrdDate = rootView.findViewById(id);
      if (etCrdDate == null) {
        break missingId;
      }

      id = R.id.nav_header;
      View navHeader = rootView.findViewById(id);
      if (navHeader == null) {
        break missingId;
      }
      NavHeaderBinding binding_navHeader = NavHeaderBinding.bind(navHeader);

      id = R.id.rl_card;
      RelativeLayout rlCard = rootView.findViewById(id);
      if (rlCard == null) {
        break missingId;
      }

      id = R.id.sv_main;
      ScrollView svMain = rootView.findViewById(id);
      if (svMain == null) {
        break missingId;
      }

      id = R.id.textInpuCvv;
      TextInputLayout textInpuCvv = rootView.findViewById(id);
      if (textInpuCvv == null) {
        break missingId;
      }

      id = R.id.textInputCarddate;
      TextInputLayout textInputCarddate = rootView.findViewById(id);
      if (textInputCarddate == null) {
        break missingId;
      }

      id = R.id.tv_card_title;
      TextView tvCardTitle = rootView.findViewById(id);
      if (tvCardTitle == null) {
        break missingId;
      }

      id = R.id.view_cvv_info;
      View viewCvvInfo = rootView.findViewById(id);
      if (viewCvvInfo == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast requires the root view to be a
      // ConstraintLayout.
      return new AddCardStep2Binding((ConstraintLayout) rootView, btnNext, binding_cardBack,
          binding_cardFront, constLayOnboardBottom, constLayOnboardTop, creditCardBack,
          creditCardFront, etCrdCvv, etCrdDate, binding_navHeader, rlCard, svMain, textInpuCvv,
          textInputCarddate, tvCardTitle, viewCvvInfo);
    }
    // Runs only after a break. getResourceName turns the numeric id into a readable name and
    // throws Resources.NotFoundException if the resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
