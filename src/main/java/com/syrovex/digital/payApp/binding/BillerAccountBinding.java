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
 * Bindings for a biller account layout. Only bind is offered, so the caller must inflate the
 * layout and pass its root. There is no getRoot; the root is reached through cardContainer.
 */
public final class BillerAccountBinding {
  @NonNull
  public final TextInputEditText cardDetailInput;

  @NonNull
  public final TextInputEditText cardAliasInput;

  @NonNull
  public final TextInputEditText cardNumberInput;

  @NonNull
  public final ImageView bankIcon;

  @NonNull
  public final NavHeaderBinding cardHeader;

  @NonNull
  public final LinearLayout layAmountView;

  @NonNull
  public final LinearLayout bankSection;

  @NonNull
  public final ConstraintLayout cardContainer;

  @NonNull
  public final TextView tvEtAmtHint;

  @NonNull
  public final TextView tvTextTwo;

  @NonNull
  public final View viewAmountClick;

  @NonNull
  public final LinearLayout bankDivider;

  @NonNull
  public final TextView bankNameText;

  @NonNull
  public final LinearLayout bankInfoLayout;

  @NonNull
  public final TextView settlementTitle;

  /**
   * rootView and cardContainer always receive the same object, and only cardContainer is kept. btnAdd,
   * bankDivider, bankInfoLayout, bankNameText, settlementTitle and both input layouts are required but not
   * stored.
   */
  private BillerAccountBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnAdd,
      @NonNull TextInputEditText cardDetailInput, @NonNull TextInputEditText cardAliasInput,
      @NonNull TextInputEditText cardNumberInput, @NonNull ImageView bankIcon,
      @NonNull NavHeaderBinding cardHeader, @NonNull LinearLayout layAmountView,
      @NonNull LinearLayout bankSection, @NonNull LinearLayout bankDivider,
      @NonNull LinearLayout bankInfoLayout, @NonNull ConstraintLayout cardContainer,
      @NonNull TextView bankNameText, @NonNull TextView tvEtAmtHint,
      @NonNull TextView settlementTitle, @NonNull TextView tvTextTwo,
      @NonNull TextInputLayout txtInpLayAmountLay, @NonNull TextInputLayout txtInpLayCardNumber,
      @NonNull View viewAmountClick) {
    this.cardDetailInput = cardDetailInput;
    this.cardAliasInput = cardAliasInput;
    this.cardNumberInput = cardNumberInput;
    this.bankIcon = bankIcon;
    this.cardHeader = cardHeader;
    this.layAmountView = layAmountView;
    this.bankSection = bankSection;
    this.cardContainer = cardContainer;
    this.tvEtAmtHint = tvEtAmtHint;
    this.tvTextTwo = tvTextTwo;
    this.viewAmountClick = viewAmountClick;
    this.bankDivider = bankDivider;
    this.bankNameText = bankNameText;
    this.bankInfoLayout = bankInfoLayout;
    this.settlementTitle = settlementTitle;
  }

  @NonNull
  public static BillerAccountBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // id is set before every lookup so that, after a break, it still names the view that was
      // missing.
      id = R.id.btn_add;
      Button btnAdd = rootView.findViewById(id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.et_amount;
      TextInputEditText cardDetailInput = rootView.findViewById(id);
      if (cardDetailInput == null) {
        break missingId;
      }

      id = R.id.et_card_number;
      TextInputEditText cardAliasInput = rootView.findViewById(id);
      if (cardAliasInput == null) {
        break missingId;
      }

      id = R.id.et_mybillers_acc_name;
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
      View cardHeader = rootView.findViewById(id);
      if (cardHeader == null) {
        break missingId;
      }
      // The included nav header is wrapped in its own binding once its root is known to exist. A
      // missing header root is reported by the in_nav ID.
      NavHeaderBinding binding_inNav = NavHeaderBinding.bind(cardHeader);

      id = R.id.lay_amount_view;
      LinearLayout layAmountView = rootView.findViewById(id);
      if (layAmountView == null) {
        break missingId;
      }

      id = R.id.ln_bank_name;
      LinearLayout bankSection = rootView.findViewById(id);
      if (bankSection == null) {
        break missingId;
      }

      id = R.id.ln_bank_name2;
      LinearLayout bankDivider = rootView.findViewById(id);
      if (bankDivider == null) {
        break missingId;
      }

      id = R.id.ln_wrapper;
      LinearLayout bankInfoLayout = rootView.findViewById(id);
      if (bankInfoLayout == null) {
        break missingId;
      }

      // The root itself fills cardContainer. It has no lookup and no null check. If the root is not a
      // ConstraintLayout, this cast throws ClassCastException and the remaining lookups never run.
      ConstraintLayout rootView2 = (ConstraintLayout) rootView;

      id = R.id.tv_bank_name;
      TextView bankNameText = rootView.findViewById(id);
      if (bankNameText == null) {
        break missingId;
      }

      id = R.id.tv_et_amt_hint;
      TextView tvEtAmtHint = rootView.findViewById(id);
      if (tvEtAmtHint == null) {
        break missingId;
      }

      id = R.id.tv_text_one;
      TextView settlementTitle = rootView.findViewById(id);
      if (settlementTitle == null) {
        break missingId;
      }

      id = R.id.tv_text_two;
      TextView tvTextTwo = rootView.findViewById(id);
      if (tvTextTwo == null) {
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

      // The same root object is passed twice, once as rootView and once as cardContainer.
      return new BillerAccountBinding((ConstraintLayout) rootView, btnAdd, cardDetailInput, cardAliasInput,
          cardNumberInput, bankIcon, binding_inNav, layAmountView, bankSection, bankDivider,
          bankInfoLayout, rootView2, bankNameText, tvEtAmtHint, settlementTitle, tvTextTwo, txtInpLayAmountLay,
          txtInpLayCardNumber, viewAmountClick);
    }
    // Reached only through a break; id holds the last ID tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
