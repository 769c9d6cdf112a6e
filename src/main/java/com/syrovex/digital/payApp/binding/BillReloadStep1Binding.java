/*
 * Wraps the bill reload first-step screen layout. inflate inflates activity_bill_reload_step_1,
 * optionally adds it to a parent, and hands the root to bind, which fetches each required child by
 * id in a fixed order and passes them to the private constructor. Two children are nested bindings
 * rather than plain views, built by NavHeaderBinding.bind and BankAccountItemBinding.bind over the
 * views found for navHeader and lay_send_to. If any lookup returns null, bind throws a
 * NullPointerException naming that id, so a caller either gets every field filled or no binding at
 * all. The result holds view references only, with no state or listeners.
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
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputLayout;
import com.syrovex.digital.payApp.R;

/**
 * Each bind call returns a new instance over the same views, so two instances bound to one root
 * share those views and a change made through either shows in both.
 */
public final class BillReloadStep1Binding {
  /**
   * Same object as rootLayout; kept private and reached through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final AppCompatCheckBox useMyNumberCheckBox;

  /**
   * Not a child lookup: bind casts the root itself, so this field and getRoot return the same
   * instance.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout useMyNumberLayout;

  @NonNull
  public final EditText amountInput;

  @NonNull
  public final EditText phoneInput;

  @NonNull
  public final ImageView clearNumberButton;

  @NonNull
  public final ImageView contactButton;

  /**
   * Built by BankAccountItemBinding.bind over the view with id lay_send_to.
   */
  @NonNull
  public final BankAccountItemBinding selectedContact;

  @NonNull
  public final LinearLayout amountContainer;

  @NonNull
  public final LinearLayout numberEntryLayout;

  @NonNull
  public final LinearLayout contactDetailsLayout;

  /**
   * Built by NavHeaderBinding.bind over the navHeader view, which must therefore be a
   * ConstraintLayout holding all fourteen views that method looks up.
   */
  @NonNull
  public final NavHeaderBinding toolbar;

  @NonNull
  public final TextView amountErrorText;

  @NonNull
  public final TextView currencyText;

  @NonNull
  public final TextView plansText;

  @NonNull
  public final TextView payeeTypeText;

  @NonNull
  public final Button dataTabButton;

  @NonNull
  public final Button voiceTabButton;

  @NonNull
  public final ScrollView contentLayout;

  @NonNull
  public final TextView invalidNumberText;

  @NonNull
  public final ConstraintLayout payeeTypeLayout;

  /**
   * Private so instances come only from bind, after every lookup has succeeded. Argument names
   * follow layout ids while fields use other names: checkBox becomes useMyNumberCheckBox,
   * mobileNumberLayout becomes useMyNumberLayout and scrollView becomes contentLayout.
   */
  private BillReloadStep1Binding(@NonNull ConstraintLayout rootView, @NonNull Button nextButton,
      @NonNull AppCompatCheckBox checkBox, @NonNull ConstraintLayout rootLayout,
      @NonNull ConstraintLayout mobileNumberLayout,
      @NonNull ConstraintLayout amountContainerLayout,
      @NonNull ConstraintLayout phoneEditableLayout,
      @NonNull ConstraintLayout phoneNonEditableLayout,
      @NonNull ConstraintLayout onboardBottomLayout, @NonNull LinearLayout onboardTopLayout,
      @NonNull TextView countryCodePicker, @NonNull TextView countryCodePickerNumber,
      @NonNull TextView countryCodePickerOne, @NonNull EditText enterAmountEditText,
      @NonNull EditText mobileNumberEditText, @NonNull ImageView clearNumberIcon,
      @NonNull ImageView currentAddressIcon, @NonNull BankAccountItemBinding sendTo,
      @NonNull LinearLayout amountContainer, @NonNull LinearLayout enterMobileContainer,
      @NonNull LinearLayout selectedMobileContainer, @NonNull NavHeaderBinding navHeader,
      @NonNull ScrollView scrollView, @NonNull TextView textTitle,
      @NonNull TextView amountErrorText, @NonNull TextView amountLkrText,
      @NonNull TextView packagesText, @NonNull TextView payeeTypeText,
      @NonNull Button dataTabButton, @NonNull Button voiceTabButton,
      @NonNull TextInputLayout enterAmountLayout, @NonNull TextInputLayout mobileNumberInputLayout,
      @NonNull View viewMine, @NonNull TextView invalidNumberText, @NonNull ConstraintLayout payeeTypeLayout) {
    this.rootView = rootView;
    this.nextButton = nextButton;
    this.useMyNumberCheckBox = checkBox;
    this.rootLayout = rootLayout;
    this.useMyNumberLayout = mobileNumberLayout;
    this.amountInput = enterAmountEditText;
    this.phoneInput = mobileNumberEditText;
    this.clearNumberButton = clearNumberIcon;
    this.contactButton = currentAddressIcon;
    this.selectedContact = sendTo;
    this.amountContainer = amountContainer;
    this.numberEntryLayout = enterMobileContainer;
    this.contactDetailsLayout = selectedMobileContainer;
    this.toolbar = navHeader;
    this.amountErrorText = amountErrorText;
    this.currencyText = amountLkrText;
    this.plansText = packagesText;
    this.payeeTypeText = payeeTypeText;
    this.dataTabButton = dataTabButton;
    this.voiceTabButton = voiceTabButton;
    this.contentLayout = scrollView;
    this.invalidNumberText = invalidNumberText;
    this.payeeTypeLayout = payeeTypeLayout;
  }

  /**
   * Returns the top-level view bind received, typed as ConstraintLayout; this is the view to
   * display or attach.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and never attaches, so the root gets no parent-generated LayoutParams
   * and the caller must add it to a container itself.
   */
  @NonNull
  public static BillReloadStep1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; passing true with a null parent makes
   * addView throw a NullPointerException.
   */
  @NonNull
  public static BillReloadStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout's own root rather than the
    // parent. Attaching is done by addView afterwards, and a non-null parent still supplies
    // matching LayoutParams.
    View root = inflater.inflate(R.layout.activity_bill_reload_step_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a root inflated elsewhere. Lookups run in a fixed order and the first null
   * aborts the whole method. Example: with btn_next present and checkbox absent, id holds
   * R.id.checkbox at the break, and the exception names that id even if later ids are missing too.
   */
  @NonNull
  public static BillReloadStep1Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The block ends in a return, so the throw after it is reached only through a break.
    missingId: {
      id = R.id.btn_next;
      // findViewById searches the root and its descendants. Its generic result is cast on
      // assignment, so a view with this id but another type throws ClassCastException here instead
      // of the missing-view exception.
      Button nextButton = rootView.findViewById(id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.checkbox;
      AppCompatCheckBox checkBox = rootView.findViewById(id);
      if (checkBox == null) {
        break missingId;
      }

      // The root itself is cast after the first two lookups. If btn_next or checkbox is missing,
      // the NullPointerException comes first; otherwise a root that is not a ConstraintLayout
      // fails here.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.cl_use_my_mobile_no;
      ConstraintLayout mobileNumberLayout = rootView.findViewById(id);
      if (mobileNumberLayout == null) {
        break missingId;
      }

      id = R.id.con_lay_amount_container;
      ConstraintLayout amountContainerLayout = rootView.findViewById(id);
      if (amountContainerLayout == null) {
        break missingId;
      }

      id = R.id.con_lay_phone_number_editable;
      ConstraintLayout phoneEditableLayout = rootView.findViewById(id);
      if (phoneEditableLayout == null) {
        break missingId;
      }

      id = R.id.con_lay_phone_number_non_editable;
      ConstraintLayout phoneNonEditableLayout = rootView.findViewById(id);
      if (phoneNonEditableLayout == null) {
        break missingId;
      }

      id = R.id.const_lay_onboard_bottom;
      ConstraintLayout onboardBottomLayout = rootView.findViewById(id);
      if (onboardBottomLayout == null) {
        break missingId;
      }

      id = R.id.const_lay_onboard_top;
      LinearLayout onboardTopLayout = rootView.findViewById(id);
      if (onboardTopLayout == null) {
        break missingId;
      }

      id = R.id.country_code_picker;
      TextView countryCodePicker = rootView.findViewById(id);
      if (countryCodePicker == null) {
        break missingId;
      }

      id = R.id.country_code_picker_number;
      TextView countryCodePickerNumber = rootView.findViewById(id);
      if (countryCodePickerNumber == null) {
        break missingId;
      }

      id = R.id.country_code_picker_one;
      TextView countryCodePickerOne = rootView.findViewById(id);
      if (countryCodePickerOne == null) {
        break missingId;
      }

      id = R.id.et_enter_amount;
      EditText enterAmountEditText = rootView.findViewById(id);
      if (enterAmountEditText == null) {
        break missingId;
      }

      id = R.id.et_mobile_num;
      EditText mobileNumberEditText = rootView.findViewById(id);
      if (mobileNumberEditText == null) {
        break missingId;
      }

      id = R.id.iv_clear_number;
      ImageView clearNumberIcon = rootView.findViewById(id);
      if (clearNumberIcon == null) {
        break missingId;
      }

      id = R.id.iv_get_current_address;
      ImageView currentAddressIcon = rootView.findViewById(id);
      if (currentAddressIcon == null) {
        break missingId;
      }

      id = R.id.lay_send_to;
      // Fetched as a plain View and handed to BankAccountItemBinding.bind. That call sits outside
      // any try, so whatever it throws leaves this method unchanged.
      View sendToView = rootView.findViewById(id);
      if (sendToView == null) {
        break missingId;
      }
      BankAccountItemBinding sendTo = BankAccountItemBinding.bind(sendToView);

      id = R.id.ll_amount_container;
      LinearLayout amountContainer = rootView.findViewById(id);
      if (amountContainer == null) {
        break missingId;
      }

      id = R.id.ll_enter_mobile_container;
      LinearLayout enterMobileContainer = rootView.findViewById(id);
      if (enterMobileContainer == null) {
        break missingId;
      }

      id = R.id.ll_mobile_number_selected_continer;
      LinearLayout selectedMobileContainer = rootView.findViewById(id);
      if (selectedMobileContainer == null) {
        break missingId;
      }

      id = R.id.navHeader;
      View navHeaderView = rootView.findViewById(id);
      if (navHeaderView == null) {
        break missingId;
      }
      // NavHeaderBinding.bind casts this view to ConstraintLayout and throws its own
      // NullPointerException naming the first header id it cannot find; that exception propagates
      // from here as is.
      NavHeaderBinding navHeader = NavHeaderBinding.bind(navHeaderView);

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

      // The view with id textinput_error is the one exposed as amountErrorText.
      id = R.id.textinput_error;
      TextView amountErrorText = rootView.findViewById(id);
      if (amountErrorText == null) {
        break missingId;
      }

      id = R.id.tv_et_amt_lkr;
      TextView amountLkrText = rootView.findViewById(id);
      if (amountLkrText == null) {
        break missingId;
      }

      id = R.id.tv_packages;
      TextView packagesText = rootView.findViewById(id);
      if (packagesText == null) {
        break missingId;
      }

      id = R.id.tv_payee_type_id;
      TextView payeeTypeText = rootView.findViewById(id);
      if (payeeTypeText == null) {
        break missingId;
      }

      id = R.id.tv_title_data;
      Button dataTabButton = rootView.findViewById(id);
      if (dataTabButton == null) {
        break missingId;
      }

      id = R.id.tv_title_voice;
      Button voiceTabButton = rootView.findViewById(id);
      if (voiceTabButton == null) {
        break missingId;
      }

      id = R.id.txtInpLay_enter_amount;
      TextInputLayout enterAmountLayout = rootView.findViewById(id);
      if (enterAmountLayout == null) {
        break missingId;
      }

      id = R.id.txtInpLay_mobile_num;
      TextInputLayout mobileNumberInputLayout = rootView.findViewById(id);
      if (mobileNumberInputLayout == null) {
        break missingId;
      }

      id = R.id.view_mine;
      View viewMine = rootView.findViewById(id);
      if (viewMine == null) {
        break missingId;
      }

      // These last two lookups run after all the others, so a layout lacking both an earlier id
      // and tv_invalid_number reports the earlier one.
      id = R.id.tv_invalid_number;
      TextView invalidNumberText = rootView.findViewById(id);
      if (invalidNumberText == null) {
        break missingId;
      }

      id = R.id.cl_payee_type;
      ConstraintLayout payeeTypeLayout = rootView.findViewById(id);
      if (payeeTypeLayout == null) {
        break missingId;
      }

      // rootView is passed twice, as the root and as rootLayout, so both fields point at the same
      // view.
      return new BillReloadStep1Binding((ConstraintLayout) rootView, nextButton, checkBox,
          rootLayout, mobileNumberLayout, amountContainerLayout, phoneEditableLayout,
          phoneNonEditableLayout, onboardBottomLayout, onboardTopLayout, countryCodePicker,
          countryCodePickerNumber, countryCodePickerOne, enterAmountEditText, mobileNumberEditText,
          clearNumberIcon, currentAddressIcon, sendTo, amountContainer, enterMobileContainer,
          selectedMobileContainer, navHeader, scrollView, textTitle, amountErrorText,
          amountLkrText, packagesText, payeeTypeText, dataTabButton, voiceTabButton,
          enterAmountLayout, mobileNumberInputLayout, viewMine, invalidNumberText, payeeTypeLayout);
    }
    // getResourceName returns the full package:type/entry form, so the message ends with the app
    // package, then :id/, then the entry name such as checkbox.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked NullPointerException, so callers are not made to catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
