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

import com.syrovex.digital.payApp.R;

/**
 * Holds the views of activity_splitbill_step7, looked up by id. Only some are kept as fields, but
 * bind needs every view it looks up to be present.
 */
public final class SplitBillStep7Binding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView btnViewBill;

  @NonNull
  public final Button btnPay;

  @NonNull
  public final Button btnDecline;

  @NonNull
  public final ImageView imgBill;

  @NonNull
  public final NavHeaderBinding navHeader;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhoneNumber;

  @NonNull
  public final TextView tvReference;

  @NonNull
  public final TextView tvRequestedDate;

  /**
   * Arguments with no matching field are not stored. Removing one of those views from the layout
   * still makes bind fail.
   */
  private SplitBillStep7Binding(@NonNull ConstraintLayout rootView, @NonNull CardView btnViewBill,
      @NonNull Button btnPay, @NonNull Button btnDecline,
      @NonNull Button notifyMerchantButton, @NonNull CardView vendorCard,
      @NonNull ImageView vendorLogo, @NonNull ImageView imgBill, @NonNull LinearLayout payRefNote,
      @NonNull LinearLayout linearLayout10, @NonNull NavHeaderBinding navHeader,
      @NonNull TextView tvAmount, @NonNull TextView tvName,
      @NonNull TextView tvPhoneNumber, @NonNull TextView tvReference, @NonNull TextView tvRequestedDate) {
    this.rootView = rootView;
    this.btnViewBill = btnViewBill;
    this.btnPay = btnPay;
    this.btnDecline = btnDecline;
    this.imgBill = imgBill;
    this.navHeader = navHeader;
    this.tvAmount = tvAmount;
    this.tvName = tvName;
    this.tvPhoneNumber = tvPhoneNumber;
    this.tvReference = tvReference;
    this.tvRequestedDate = tvRequestedDate;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SplitBillStep7Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout_ attributes on the layout's root tag have no container to resolve
    // against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplitBillStep7Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached and then added below, so the returned root is the
    // inflated layout rather than the parent.
    View root = inflater.inflate(R.layout.activity_splitbill_step7, parent, false);
    // If attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplitBillStep7Binding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Lookups run in a fixed order. When several views are missing, the error names only the first
    // one in this order.
    missingId: {
      id = R.id.bill;
      CardView btnViewBill = rootView.findViewById(id);
      if (btnViewBill == null) {
        break missingId;
      }

      id = R.id.btn_dialog_rp_accept;
      Button btnPay = rootView.findViewById(id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.btn_dialog_rp_decline;
      Button btnDecline = rootView.findViewById(id);
      if (btnDecline == null) {
        break missingId;
      }

      id = R.id.btn_dialog_rp_notify_merchant;
      Button notifyMerchantButton = rootView.findViewById(id);
      if (notifyMerchantButton == null) {
        break missingId;
      }

      id = R.id.card_dialog_rp_img_vendor;
      CardView vendorCard = rootView.findViewById(id);
      if (vendorCard == null) {
        break missingId;
      }

      id = R.id.img_dialog_rp_vendor_logo;
      ImageView vendorLogo = rootView.findViewById(id);
      if (vendorLogo == null) {
        break missingId;
      }

      id = R.id.iv_bill;
      ImageView imgBill = rootView.findViewById(id);
      if (imgBill == null) {
        break missingId;
      }

      id = R.id.lin_lay_pay_ref_note;
      LinearLayout payRefNote = rootView.findViewById(id);
      if (payRefNote == null) {
        break missingId;
      }

      id = R.id.linearLayout10;
      LinearLayout linearLayout10 = rootView.findViewById(id);
      if (linearLayout10 == null) {
        break missingId;
      }

      // The included header is found as a plain View and wrapped in its own binding. This layout
      // uses the id navHeader, not nav_header.
      id = R.id.navHeader;
      View navHeader = rootView.findViewById(id);
      if (navHeader == null) {
        break missingId;
      }
      NavHeaderBinding binding_navHeader = NavHeaderBinding.bind(navHeader);

      id = R.id.tv_dialog_rp_pay_amt;
      TextView tvAmount = rootView.findViewById(id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_from_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_from_number;
      TextView tvPhoneNumber = rootView.findViewById(id);
      if (tvPhoneNumber == null) {
        break missingId;
      }

      id = R.id.tv_qr_ref;
      TextView tvReference = rootView.findViewById(id);
      if (tvReference == null) {
        break missingId;
      }

      id = R.id.txt_time;
      TextView tvRequestedDate = rootView.findViewById(id);
      if (tvRequestedDate == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout. Any other type throws ClassCastException here,
      // after every lookup has succeeded.
      return new SplitBillStep7Binding((ConstraintLayout) rootView, btnViewBill, btnPay,
          btnDecline, notifyMerchantButton, vendorCard, vendorLogo, imgBill, payRefNote,
          linearLayout10, binding_navHeader, tvAmount, tvName, tvPhoneNumber, tvReference,
          tvRequestedDate);
    }
    // Converts the numeric id into its package:id/name form so the message names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
