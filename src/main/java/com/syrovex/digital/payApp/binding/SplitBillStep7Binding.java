/*
 * Binds the activity_splitbill_step7 layout. inflate builds the tree, and bind checks fifteen ids
 * in a fixed order. It exposes the bill card and image, the accept and decline buttons, the nested
 * header binding and five text views, under field names that differ from their ids. Binding stops
 * at the first missing id with a NullPointerException naming it.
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

import com.syrovex.digital.payApp.R;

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

  private SplitBillStep7Binding(@NonNull ConstraintLayout rootView, @NonNull CardView billCard,
      @NonNull Button acceptButton, @NonNull Button declineButton,
      @NonNull Button notifyMerchantButton, @NonNull CardView vendorCard,
      @NonNull ImageView vendorLogo, @NonNull ImageView ivBill, @NonNull LinearLayout payRefNote,
      @NonNull LinearLayout linearLayout10, @NonNull NavHeaderBinding navHeader,
      @NonNull TextView payAmountText, @NonNull TextView fromNameText,
      @NonNull TextView fromNumberText, @NonNull TextView qrRefText, @NonNull TextView timeText) {
    this.rootView = rootView;
    // btnViewBill is the view with id bill and is typed CardView, not Button. btnPay is
    // btn_dialog_rp_accept and btnDecline is btn_dialog_rp_decline.
    this.btnViewBill = billCard;
    this.btnPay = acceptButton;
    this.btnDecline = declineButton;
    // imgBill holds iv_bill, not the vendor logo image.
    this.imgBill = ivBill;
    this.navHeader = navHeader;
    // tvAmount is tv_dialog_rp_pay_amt, tvName is tv_from_name, tvPhoneNumber is tv_from_number,
    // tvReference is tv_qr_ref and tvRequestedDate is txt_time.
    this.tvAmount = payAmountText;
    this.tvName = fromNameText;
    this.tvPhoneNumber = fromNumberText;
    this.tvReference = qrRefText;
    this.tvRequestedDate = timeText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SplitBillStep7Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplitBillStep7Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies the root's layout params, and attaching is done by the addView
    // below.
    View root = inflater.inflate(R.layout.activity_splitbill_step7, parent, false);
    // With attachToParent true the parent must be non-null, or addView is called on null and
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplitBillStep7Binding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.bill;
      CardView billCard = rootView.findViewById(id);
      if (billCard == null) {
        break missingId;
      }

      id = R.id.btn_dialog_rp_accept;
      Button acceptButton = rootView.findViewById(id);
      if (acceptButton == null) {
        break missingId;
      }

      id = R.id.btn_dialog_rp_decline;
      Button declineButton = rootView.findViewById(id);
      if (declineButton == null) {
        break missingId;
      }

      // btn_dialog_rp_notify_merchant must be present for binding to succeed, although no field
      // exposes it. The same holds for the vendor card, the vendor logo and the two linear
      // layouts.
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
      ImageView ivBill = rootView.findViewById(id);
      if (ivBill == null) {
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

      // The header is looked up under navHeader, not nav_header. Any exception from
      // NavHeaderBinding.bind below propagates out of this method.
      id = R.id.navHeader;
      View navHeader = rootView.findViewById(id);
      if (navHeader == null) {
        break missingId;
      }
      NavHeaderBinding binding_navHeader = NavHeaderBinding.bind(navHeader);

      id = R.id.tv_dialog_rp_pay_amt;
      TextView payAmountText = rootView.findViewById(id);
      if (payAmountText == null) {
        break missingId;
      }

      id = R.id.tv_from_name;
      TextView fromNameText = rootView.findViewById(id);
      if (fromNameText == null) {
        break missingId;
      }

      id = R.id.tv_from_number;
      TextView fromNumberText = rootView.findViewById(id);
      if (fromNumberText == null) {
        break missingId;
      }

      id = R.id.tv_qr_ref;
      TextView qrRefText = rootView.findViewById(id);
      if (qrRefText == null) {
        break missingId;
      }

      id = R.id.txt_time;
      TextView timeText = rootView.findViewById(id);
      if (timeText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a ConstraintLayout.
      return new SplitBillStep7Binding((ConstraintLayout) rootView, billCard, acceptButton,
          declineButton, notifyMerchantButton, vendorCard, vendorLogo, ivBill, payRefNote,
          linearLayout10, binding_navHeader, payAmountText, fromNameText, fromNumberText, qrRefText,
          timeText);
    }
    // Example: if only txt_time is absent, all fourteen earlier checks pass, id is R.id.txt_time,
    // and that entry's resource name is what the message reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
