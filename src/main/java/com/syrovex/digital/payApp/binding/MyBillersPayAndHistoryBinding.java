/*
 * Gives typed access to the biller pay-and-history screen. inflate builds
 * R.layout.activity_my_billers_pay_and_history, and bind checks fifteen ids in order, wraps the
 * included nav header in a NavHeaderBinding, and returns the binding or throws naming the first
 * missing id. The public fields cover the OK button, account-name input and its layout, vendor
 * logo, list, and several texts. The image card, the two linear layouts and the pay amount text
 * must be present for bind to succeed, but they get no field here.
 */
package com.syrovex.digital.payApp.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.syrovex.digital.payApp.R;

public final class MyBillersPayAndHistoryBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final TextInputEditText etMybillersAccName;

  @NonNull
  public final ImageView imgVendorLogo;

  /**
   * A nested binding built by NavHeaderBinding.bind from the view with id nav_header, rather than
   * a plain view reference.
   */
  @NonNull
  public final NavHeaderBinding navHeader;

  /**
   * Only found by id; this binding sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvMyBillers;

  @NonNull
  public final TextView tvAddBillReminder;

  @NonNull
  public final TextView tvHistoryTitle;

  @NonNull
  public final TextView tvMybillerAccNum;

  @NonNull
  public final TextView tvMybillerBillerName;

  @NonNull
  public final TextView tvMybillersServiceMsg;

  @NonNull
  public final TextInputLayout txtinputMybillersAccName;

  /**
   * Parameters follow bind's lookup order, with the root first. Adding a view means adding a
   * parameter here and the matching argument at the call in bind, keeping both orders aligned.
   */
  private MyBillersPayAndHistoryBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnOk,
      @NonNull CardView cardBillerImage, @NonNull TextInputEditText etMybillersAccName,
      @NonNull ImageView imgVendorLogo, @NonNull LinearLayout linLayMyBillers,
      @NonNull LinearLayout linLayTopNavBar, @NonNull NavHeaderBinding navHeader,
      @NonNull RecyclerView rvMyBillers, @NonNull TextView tvAddBillReminder,
      @NonNull TextView tvHistoryTitle, @NonNull TextView tvMybillerAccNum,
      @NonNull TextView tvMybillerBillerName, @NonNull TextView tvMybillersServiceMsg,
      @NonNull TextView tvPayAmount, @NonNull TextInputLayout txtinputMybillersAccName) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.etMybillersAccName = etMybillersAccName;
    this.imgVendorLogo = imgVendorLogo;
    this.navHeader = navHeader;
    this.rvMyBillers = rvMyBillers;
    this.tvAddBillReminder = tvAddBillReminder;
    this.tvHistoryTitle = tvHistoryTitle;
    this.tvMybillerAccNum = tvMybillerAccNum;
    this.tvMybillerBillerName = tvMybillerBillerName;
    this.tvMybillersServiceMsg = tvMybillersServiceMsg;
    this.txtinputMybillersAccName = txtinputMybillersAccName;
  }

  /**
   * Returns the layout root from bind. It is not View.getRootView and does not
   * walk up to the window.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyBillersPayAndHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is attached nowhere and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyBillersPayAndHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is the layout's own root rather than the
    // parent. A non-null parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.activity_my_billers_pay_and_history, parent, false);
    // true with a null parent makes addView throw NullPointerException, so callers requesting
    // attachment must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyBillersPayAndHistoryBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching, so a null result breaks out with id at that view. For
    // example, if img_vendor_logo is absent, the message names img_vendor_logo, even if
    // tv_pay_amount is missing too.
    missingId: {
      id = R.id.btn_ok;
      Button btnOk = (Button) rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.card_biller_image;
      CardView cardBillerImage = (CardView) rootView.findViewById(id);
      if (cardBillerImage == null) {
        break missingId;
      }

      id = R.id.et_mybillers_acc_name;
      TextInputEditText etMybillersAccName = (TextInputEditText) rootView.findViewById(id);
      if (etMybillersAccName == null) {
        break missingId;
      }

      id = R.id.img_vendor_logo;
      ImageView imgVendorLogo = (ImageView) rootView.findViewById(id);
      if (imgVendorLogo == null) {
        break missingId;
      }

      id = R.id.lin_lay_my_billers;
      LinearLayout linLayMyBillers = (LinearLayout) rootView.findViewById(id);
      if (linLayMyBillers == null) {
        break missingId;
      }

      id = R.id.lin_lay_Top_nav_bar;
      LinearLayout linLayTopNavBar = (LinearLayout) rootView.findViewById(id);
      if (linLayTopNavBar == null) {
        break missingId;
      }

      id = R.id.nav_header;
      View navHeader = rootView.findViewById(id);
      if (navHeader == null) {
        break missingId;
      }
      // Runs right after the presence check and before rv_my_billers and later ids are looked up,
      // so a failure inside NavHeaderBinding.bind is reported ahead of any later missing id.
      NavHeaderBinding binding_navHeader = NavHeaderBinding.bind(navHeader);

      id = R.id.rv_my_billers;
      RecyclerView rvMyBillers = (RecyclerView) rootView.findViewById(id);
      if (rvMyBillers == null) {
        break missingId;
      }

      id = R.id.tv_add_bill_reminder;
      TextView tvAddBillReminder = (TextView) rootView.findViewById(id);
      if (tvAddBillReminder == null) {
        break missingId;
      }

      id = R.id.tv_history_title;
      TextView tvHistoryTitle = (TextView) rootView.findViewById(id);
      if (tvHistoryTitle == null) {
        break missingId;
      }

      id = R.id.tv_mybiller_acc_num;
      TextView tvMybillerAccNum = (TextView) rootView.findViewById(id);
      if (tvMybillerAccNum == null) {
        break missingId;
      }

      id = R.id.tv_mybiller_biller_name;
      TextView tvMybillerBillerName = (TextView) rootView.findViewById(id);
      if (tvMybillerBillerName == null) {
        break missingId;
      }

      id = R.id.tv_mybillers_service_msg;
      TextView tvMybillersServiceMsg = (TextView) rootView.findViewById(id);
      if (tvMybillersServiceMsg == null) {
        break missingId;
      }

      id = R.id.tv_pay_amount;
      TextView tvPayAmount = (TextView) rootView.findViewById(id);
      if (tvPayAmount == null) {
        break missingId;
      }

      id = R.id.txtinput_mybillers_acc_name;
      TextInputLayout txtinputMybillersAccName = (TextInputLayout) rootView.findViewById(id);
      if (txtinputMybillersAccName == null) {
        break missingId;
      }

      // The cast runs only after all fifteen lookups pass, so a root of another type fails here
      // with ClassCastException, not the missing-id message.
      return new MyBillersPayAndHistoryBinding((ConstraintLayout) rootView, btnOk, cardBillerImage,
          etMybillersAccName, imgVendorLogo, linLayMyBillers, linLayTopNavBar, binding_navHeader,
          rvMyBillers, tvAddBillReminder, tvHistoryTitle, tvMybillerAccNum, tvMybillerBillerName,
          tvMybillersServiceMsg, tvPayAmount, txtinputMybillersAccName);
    }
    // id still holds the lookup that returned null, and getResourceName turns it into a readable
    // name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
