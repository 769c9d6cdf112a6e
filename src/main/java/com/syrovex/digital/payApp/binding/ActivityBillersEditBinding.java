/*
 * Finds and holds typed references to the views of the activity_billers_edit layout, so callers
 * look each one up only once. Both inflate overloads build the view tree and pass its root to
 * bind. bind checks every required id in a fixed order and either builds an instance or throws,
 * naming the first id it could not find. The header inside the layout is exposed as its own
 * NavHeaderBinding, and getRoot returns the layout's top ConstraintLayout.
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.syrovex.digital.payApp.R;

public final class ActivityBillersEditBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final TextInputEditText etMybillersAccName;

  @NonNull
  public final TextInputEditText etMybillersAccNumber;

  @NonNull
  public final ImageView imgVendorLogo;

  /**
   * Typed as NavHeaderBinding rather than View; bind builds it with NavHeaderBinding.bind on the
   * view whose id is nav_header.
   */
  @NonNull
  public final NavHeaderBinding navHeader;

  @NonNull
  public final TextView tvBillerAccNumber;

  @NonNull
  public final TextView tvBillerName;

  @NonNull
  public final TextInputLayout txtinputMybillersAccNumber;

  private ActivityBillersEditBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnOk,
      @NonNull CardView cardBillerImage, @NonNull TextInputEditText etMybillersAccName,
      @NonNull TextInputEditText etMybillersAccNumber, @NonNull ImageView imgVendorLogo,
      @NonNull LinearLayout linLayTopNavBar, @NonNull NavHeaderBinding navHeader,
      @NonNull TextView tvBillerAccNumber, @NonNull TextView tvBillerName,
      @NonNull TextView tvMybillersAccName, @NonNull TextInputLayout txtinputMybillersAccName,
      @NonNull TextInputLayout txtinputMybillersAccNumber) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.etMybillersAccName = etMybillersAccName;
    this.etMybillersAccNumber = etMybillersAccNumber;
    this.imgVendorLogo = imgVendorLogo;
    this.navHeader = navHeader;
    this.tvBillerAccNumber = tvBillerAccNumber;
    this.tvBillerName = tvBillerName;
    this.txtinputMybillersAccNumber = txtinputMybillersAccNumber;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBillersEditBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no LayoutParams from a container and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBillersEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach and uses parent only to create LayoutParams.
    // Attaching is done by addView afterwards, so the returned view, and thus the one passed to
    // bind, is the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_billers_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBillersEditBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this labeled block to the throw below, with id still holding
    // the id that failed; the return runs only when every view is found. Because the lookups run
    // in this order, if several views are missing only the first is reported.
    missingId: {
      id = R.id.btn_ok;
      Button btnOk = rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.card_biller_image;
      CardView cardBillerImage = rootView.findViewById(id);
      if (cardBillerImage == null) {
        break missingId;
      }

      id = R.id.et_mybillers_acc_name;
      TextInputEditText etMybillersAccName = rootView.findViewById(id);
      if (etMybillersAccName == null) {
        break missingId;
      }

      id = R.id.et_mybillers_acc_number;
      TextInputEditText etMybillersAccNumber = rootView.findViewById(id);
      if (etMybillersAccNumber == null) {
        break missingId;
      }

      id = R.id.img_vendor_logo;
      ImageView imgVendorLogo = rootView.findViewById(id);
      if (imgVendorLogo == null) {
        break missingId;
      }

      id = R.id.lin_lay_Top_nav_bar;
      LinearLayout linLayTopNavBar = rootView.findViewById(id);
      if (linLayTopNavBar == null) {
        break missingId;
      }

      id = R.id.nav_header;
      // The header is checked for null before NavHeaderBinding.bind runs, so a missing header is
      // reported here by the nav_header id. Any exception thrown inside that bind call passes
      // straight out.
      View navHeader = rootView.findViewById(id);
      if (navHeader == null) {
        break missingId;
      }
      NavHeaderBinding binding_navHeader = NavHeaderBinding.bind(navHeader);

      id = R.id.tv_biller_acc_number;
      TextView tvBillerAccNumber = rootView.findViewById(id);
      if (tvBillerAccNumber == null) {
        break missingId;
      }

      id = R.id.tv_biller_name;
      TextView tvBillerName = rootView.findViewById(id);
      if (tvBillerName == null) {
        break missingId;
      }

      id = R.id.tv_mybillers_acc_name;
      TextView tvMybillersAccName = rootView.findViewById(id);
      if (tvMybillersAccName == null) {
        break missingId;
      }

      id = R.id.txtinput_mybillers_acc_name;
      TextInputLayout txtinputMybillersAccName = rootView.findViewById(id);
      if (txtinputMybillersAccName == null) {
        break missingId;
      }

      id = R.id.txtinput_mybillers_acc_number;
      TextInputLayout txtinputMybillersAccNumber = rootView.findViewById(id);
      if (txtinputMybillersAccNumber == null) {
        break missingId;
      }

      // The cast needs the layout's top element to be a ConstraintLayout; otherwise it throws
      // ClassCastException.
      return new ActivityBillersEditBinding((ConstraintLayout) rootView, btnOk, cardBillerImage,
          etMybillersAccName, etMybillersAccNumber, imgVendorLogo, linLayTopNavBar, binding_navHeader,
          tvBillerAccNumber, tvBillerName, tvMybillersAccName, txtinputMybillersAccName,
          txtinputMybillersAccNumber);
    }
    // Turns the numeric id into its full resource name, so if btn_ok is absent the message ends in
    // id/btn_ok rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
