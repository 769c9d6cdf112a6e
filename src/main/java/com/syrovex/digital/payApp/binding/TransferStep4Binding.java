/*
 * Binds a transfer step screen under a ConstraintLayout root: a next button, an age check box,
 * three input fields with their TextInputLayout wrappers, two icons, several labels, layout
 * containers and a scroll view, plus four included sections. Each include is found by id as a
 * plain View and its subtree is passed to the matching nested binding's bind. The resulting
 * binding, not the raw view, is what the holder stores. bind walks twenty-three ids in a fixed
 * order and stops at the first missing one with a NullPointerException that names it. The public
 * fields expose the controls and the four nested bindings.
 */
package com.syrovex.digital.payApp.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputLayout;
import com.syrovex.digital.payApp.R;

public final class TransferStep4Binding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field is filled from R.id.btn_next through a local named btnTsfNext, so searching by the
   * field name will not find the id.
   */
  @NonNull
  public final Button nextButton;

  /**
   * It must be an AppCompatCheckBox. If the view at cb_welcome_confirm_age is a different type,
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatCheckBox ageCheckBox;

  @NonNull
  public final ConstraintLayout additionalInfoContainer;

  /**
   * It is typed as a TextView, so the view at country_code_picker only has to be a TextView or a
   * subclass for bind to succeed.
   */
  @NonNull
  public final TextView countryCodePicker;

  @NonNull
  public final EditText mobileNumberInput;

  @NonNull
  public final EditText receiverRefInput;

  @NonNull
  public final EditText refInput;

  @NonNull
  public final ImageView currentAddressIcon;

  @NonNull
  public final ImageView receiverRefIcon;

  /**
   * This field is filled from R.id.max_wallet_container, so the field, parameter and id names all
   * differ.
   */
  @NonNull
  public final AccountInfoBinding walletDetailsContainer;

  @NonNull
  public final NavHeaderBinding navHeader;

  /**
   * It is fed from the id recevier_details_container, spelled exactly as in the resources.
   */
  @NonNull
  public final BankAccountCardBinding4 receiverDetailsContainer;

  @NonNull
  public final AccountCardBinding3 transferToDetailsContainer;

  @NonNull
  public final TextView additionalEmailText;

  /**
   * This is a TextView found at tv_edit, not an EditText, despite the field name.
   */
  @NonNull
  public final TextView editText;

  /**
   * This is a TextView found at tv_et_amt_lkr, so it only displays text and is not an input field.
   */
  @NonNull
  public final TextView amountLkrText;

  /**
   * Each parameter maps to a differently named field, for example cbWelcomeConfirmAge to
   * ageCheckBox and maxWalletContainer to walletDetailsContainer. Only sixteen of the twenty-three
   * arguments are kept, besides the root.
   */
  private TransferStep4Binding(@NonNull ConstraintLayout rootView, @NonNull Button btnTsfNext,
      @NonNull AppCompatCheckBox cbWelcomeConfirmAge,
      @NonNull ConstraintLayout clAditionalInfoContainer,
      @NonNull ConstraintLayout conLayAmountContainer,
      @NonNull ConstraintLayout constLayOnboardBottom,
      @NonNull ConstraintLayout constLayOnboardTop, @NonNull TextView countryCodePicker,
      @NonNull EditText etMobileNum, @NonNull EditText etReceiverRef, @NonNull EditText etRef,
      @NonNull ImageView ivGetCurrentAddress, @NonNull ImageView ivGetReceiverRef,
      @NonNull AccountInfoBinding maxWalletContainer, @NonNull NavHeaderBinding navHeader,
      @NonNull BankAccountCardBinding4 recevierDetailsContainer, @NonNull ScrollView svMain,
      @NonNull AccountCardBinding3 transferToDetailsContainer,
      @NonNull TextView tvAditionalEmail, @NonNull TextView tvEdit, @NonNull TextView tvEtAmtLkr,
      @NonNull TextInputLayout txtInpLayMobileNum,
      @NonNull TextInputLayout txtInpLayReceiverRef, @NonNull TextInputLayout txtInpLayRef) {
    this.rootView = rootView;
    this.nextButton = btnTsfNext;
    this.ageCheckBox = cbWelcomeConfirmAge;
    this.additionalInfoContainer = clAditionalInfoContainer;
    this.countryCodePicker = countryCodePicker;
    this.mobileNumberInput = etMobileNum;
    this.receiverRefInput = etReceiverRef;
    this.refInput = etRef;
    this.currentAddressIcon = ivGetCurrentAddress;
    this.receiverRefIcon = ivGetReceiverRef;
    this.walletDetailsContainer = maxWalletContainer;
    this.navHeader = navHeader;
    this.receiverDetailsContainer = recevierDetailsContainer;
    this.transferToDetailsContainer = transferToDetailsContainer;
    this.additionalEmailText = tvAditionalEmail;
    this.editText = tvEdit;
    this.amountLkrText = tvEtAmtLkr;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransferStep4Binding inflate(@NonNull LayoutInflater inflater) {
    // This delegates with a null parent and no attach, so the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransferStep4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated detached so that bind's cast sees the ConstraintLayout root. A true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_transfer_step4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransferStep4Binding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id still set.
    int id;
    missingId: {
      id = R.id.btn_next;
      Button btnTsfNext = rootView.findViewById(id);
      if (btnTsfNext == null) {
        break missingId;
      }

      id = R.id.cb_welcome_confirm_age;
      AppCompatCheckBox cbWelcomeConfirmAge = rootView.findViewById(id);
      if (cbWelcomeConfirmAge == null) {
        break missingId;
      }

      id = R.id.cl_aditional_info_container;
      ConstraintLayout clAditionalInfoContainer = rootView.findViewById(id);
      if (clAditionalInfoContainer == null) {
        break missingId;
      }

      id = R.id.con_lay_amount_container;
      ConstraintLayout conLayAmountContainer = rootView.findViewById(id);
      if (conLayAmountContainer == null) {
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

      id = R.id.country_code_picker;
      TextView countryCodePicker = rootView.findViewById(id);
      if (countryCodePicker == null) {
        break missingId;
      }

      id = R.id.et_mobile_num;
      EditText etMobileNum = rootView.findViewById(id);
      if (etMobileNum == null) {
        break missingId;
      }

      id = R.id.et_receiver_ref;
      EditText etReceiverRef = rootView.findViewById(id);
      if (etReceiverRef == null) {
        break missingId;
      }

      id = R.id.et_ref;
      EditText etRef = rootView.findViewById(id);
      if (etRef == null) {
        break missingId;
      }

      id = R.id.iv_get_current_address;
      ImageView ivGetCurrentAddress = rootView.findViewById(id);
      if (ivGetCurrentAddress == null) {
        break missingId;
      }

      id = R.id.iv_get_receiver_ref;
      ImageView ivGetReceiverRef = rootView.findViewById(id);
      if (ivGetReceiverRef == null) {
        break missingId;
      }

      id = R.id.max_wallet_container;
      // The include is looked up as a plain View because only its subtree is needed. A null result
      // breaks out with id still set to max_wallet_container.
      View maxWalletContainer = rootView.findViewById(id);
      if (maxWalletContainer == null) {
        break missingId;
      }
      // AccountInfoBinding.bind resolves this section's own children. Any exception it throws
      // propagates out of bind before navHeader is looked up.
      AccountInfoBinding binding_maxWalletContainer = AccountInfoBinding.bind(maxWalletContainer);

      id = R.id.navHeader;
      View navHeader = rootView.findViewById(id);
      if (navHeader == null) {
        break missingId;
      }
      // The header is bound the same way, and its binding replaces the raw view when it is passed
      // to the constructor.
      NavHeaderBinding binding_navHeader = NavHeaderBinding.bind(navHeader);

      id = R.id.recevier_details_container;
      View recevierDetailsContainer = rootView.findViewById(id);
      if (recevierDetailsContainer == null) {
        break missingId;
      }
      // This nested bind receives only the receiver container's subtree, so it searches for its
      // ids inside that container rather than across the whole screen.
      BankAccountCardBinding4 binding_recevierDetailsContainer = BankAccountCardBinding4.bind(recevierDetailsContainer);

      id = R.id.sv_main;
      // The scroll view is required even though none of the public fields refers to it.
      ScrollView svMain = rootView.findViewById(id);
      if (svMain == null) {
        break missingId;
      }

      id = R.id.transfer_to_details_container;
      View transferToDetailsContainer = rootView.findViewById(id);
      if (transferToDetailsContainer == null) {
        break missingId;
      }
      // This is the last of the four includes. Once it is bound, every nested section has been
      // checked before the remaining text views and input wrappers.
      AccountCardBinding3 binding_transferToDetailsContainer = AccountCardBinding3.bind(transferToDetailsContainer);

      id = R.id.tv_aditional_email;
      TextView tvAditionalEmail = rootView.findViewById(id);
      if (tvAditionalEmail == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView tvEdit = rootView.findViewById(id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_et_amt_lkr;
      TextView tvEtAmtLkr = rootView.findViewById(id);
      if (tvEtAmtLkr == null) {
        break missingId;
      }

      id = R.id.txtInpLay_mobile_num;
      // The three TextInputLayout wrappers are looked up last, so a missing wrapper is reported
      // only when every other id is present.
      TextInputLayout txtInpLayMobileNum = rootView.findViewById(id);
      if (txtInpLayMobileNum == null) {
        break missingId;
      }

      id = R.id.txtInpLay_receiver_ref;
      TextInputLayout txtInpLayReceiverRef = rootView.findViewById(id);
      if (txtInpLayReceiverRef == null) {
        break missingId;
      }

      id = R.id.txtInpLay_ref;
      TextInputLayout txtInpLayRef = rootView.findViewById(id);
      if (txtInpLayRef == null) {
        break missingId;
      }

      // The cast runs only after all twenty-three lookups and the four nested binds have
      // succeeded, and it throws ClassCastException if the root is not a ConstraintLayout.
      return new TransferStep4Binding((ConstraintLayout) rootView, btnTsfNext, cbWelcomeConfirmAge,
          clAditionalInfoContainer, conLayAmountContainer, constLayOnboardBottom,
          constLayOnboardTop, countryCodePicker, etMobileNum, etReceiverRef, etRef,
          ivGetCurrentAddress, ivGetReceiverRef, binding_maxWalletContainer, binding_navHeader,
          binding_recevierDetailsContainer, svMain, binding_transferToDetailsContainer,
          tvAditionalEmail, tvEdit, tvEtAmtLkr, txtInpLayMobileNum, txtInpLayReceiverRef,
          txtInpLayRef);
    }
    // For example, if txtInpLay_ref is the only absent view, id still holds R.id.txtInpLay_ref
    // here and the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
