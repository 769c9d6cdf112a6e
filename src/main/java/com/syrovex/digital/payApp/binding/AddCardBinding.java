package com.syrovex.digital.payApp.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.syrovex.digital.payApp.R;

/**
 * Has only bind and no getRoot; the root is exposed as rootLayout instead, and must be a
 * ConstraintLayout.
 */
public final class AddCardBinding {
  @NonNull
  public final TextInputEditText amountInput;

  @NonNull
  public final TextInputEditText cardNumberInput;

  @NonNull
  public final ImageView bankIcon;

  @NonNull
  public final NavHeaderBinding navBar;

  @NonNull
  public final LinearLayout bankInfoLayout;

  /**
   * The same object as the view passed to bind.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView bankNameText;

  @NonNull
  public final TextView currencyText;

  @NonNull
  public final TextView textTwo;

  /**
   * A plain View, so any widget type at view_amount_click is accepted.
   */
  @NonNull
  public final View viewAmountClick;

  @NonNull
  public final TextView linkedCardNotice;

  private AddCardBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnAdd,
      @NonNull TextInputEditText amountInput, @NonNull TextInputEditText cardNumberInput,
      @NonNull ImageView bankIcon, @NonNull NavHeaderBinding navBar,
      @NonNull LinearLayout layAmountView, @NonNull LinearLayout bankInfoLayout,
      @NonNull LinearLayout lnWrapper, @NonNull ConstraintLayout rootLayout,
      @NonNull TextView bankNameText, @NonNull TextView currencyText, @NonNull TextView linkedCardNotice,
      @NonNull TextView textTwo, @NonNull TextInputLayout txtInpLayAmountLay,
      @NonNull TextInputLayout txtInpLayCardNumber, @NonNull View viewAmountClick) {
    this.amountInput = amountInput;
    this.cardNumberInput = cardNumberInput;
    this.bankIcon = bankIcon;
    this.navBar = navBar;
    this.bankInfoLayout = bankInfoLayout;
    this.rootLayout = rootLayout;
    this.bankNameText = bankNameText;
    this.currencyText = currencyText;
    this.textTwo = textTwo;
    this.viewAmountClick = viewAmountClick;
    this.linkedCardNotice = linkedCardNotice;
  }

  @NonNull
  public static AddCardBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Any failed lookup breaks out of this block with id still holding the ID that failed.
    missingId: {
      id = R.id.btn_add;
      Button btnAdd = rootView.findViewById(id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.et_amount;
      // The view must be a TextInputEditText, or the assignment throws ClassCastException rather
      // than taking the missing-view path.
      TextInputEditText amountInput = rootView.findViewById(id);
      if (amountInput == null) {
        break missingId;
      }

      id = R.id.et_card_number;
      TextInputEditText cardNumberInput = rootView.findViewById(id);
      if (cardNumberInput == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView bankIcon = rootView.findViewById(id);
      if (bankIcon == null) {
        break missingId;
      }

      id = R.id.in_nav;
      View navBar = rootView.findViewById(id);
      if (navBar == null) {
        break missingId;
      }
      // Whatever NavHeaderBinding.bind throws passes straight out of this method, not through the
      // missingId path.
      NavHeaderBinding binding_inNav = NavHeaderBinding.bind(navBar);

      id = R.id.lay_amount_view;
      LinearLayout layAmountView = rootView.findViewById(id);
      if (layAmountView == null) {
        break missingId;
      }

      id = R.id.ln_bank_name;
      LinearLayout bankInfoLayout = rootView.findViewById(id);
      if (bankInfoLayout == null) {
        break missingId;
      }

      id = R.id.ln_wrapper;
      LinearLayout lnWrapper = rootView.findViewById(id);
      if (lnWrapper == null) {
        break missingId;
      }

      // The cast falls mid-sequence, so a non-ConstraintLayout root throws ClassCastException
      // here, before tv_bank_name and later IDs are checked.
      ConstraintLayout rootView2 = (ConstraintLayout) rootView;

      id = R.id.tv_bank_name;
      TextView bankNameText = rootView.findViewById(id);
      if (bankNameText == null) {
        break missingId;
      }

      id = R.id.tv_et_amt_hint;
      TextView currencyText = rootView.findViewById(id);
      if (currencyText == null) {
        break missingId;
      }

      id = R.id.tv_text_one;
      TextView linkedCardNotice = rootView.findViewById(id);
      if (linkedCardNotice == null) {
        break missingId;
      }

      id = R.id.tv_text_two;
      TextView textTwo = rootView.findViewById(id);
      if (textTwo == null) {
        break missingId;
      }

      id = R.id.txtInpLay_amount_lay;
      TextInputLayout txtInpLayAmountLay = rootView.findViewById(id);
      if (txtInpLayAmountLay == null) {
        break missingId;
      }

      id = R.id.txtInpLay_card_number;
      TextInputLayout txtInpLayCardNumber = rootView.findViewById(id);
      if (txtInpLayCardNumber == null) {
        break missingId;
      }

      id = R.id.view_amount_click;
      View viewAmountClick = rootView.findViewById(id);
      if (viewAmountClick == null) {
        break missingId;
      }

      // rootView and rootView2 are one object, passed as both the root and rootLayout.
      return new AddCardBinding((ConstraintLayout) rootView, btnAdd, amountInput, cardNumberInput,
          bankIcon, binding_inNav, layAmountView, bankInfoLayout, lnWrapper, rootView2, bankNameText,
          currencyText, linkedCardNotice, textTwo, txtInpLayAmountLay, txtInpLayCardNumber,
          viewAmountClick);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
