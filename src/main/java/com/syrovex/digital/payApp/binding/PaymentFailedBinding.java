/*
 * Holds typed references to the views of the activity_payment_failed screen, whose root is a
 * ScrollView. These cover the OK button, the failure and user images, the discount and payment
 * reference layouts, and text views for biller number, merchant, amounts, fee, failure messages,
 * links, reason and time. inflate creates the layout detached, attaches it to the parent only on
 * request and then calls bind on the inflated root. bind checks twenty-one ids in a fixed order
 * and throws on the first missing one, so a returned object has every listed view resolved. All
 * fields are final and set once in the constructor, so a binding stays tied to the tree it was
 * built from.
 */
package com.syrovex.digital.payApp.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.syrovex.digital.payApp.R;

@SuppressWarnings({"unused", "UnnecessaryLocalVariable", "ConstantConditions"})
public final class PaymentFailedBinding {
  // Returned by getRoot. bind casts the view it receives to ScrollView, so the layout root must be
  // a ScrollView or a subclass.
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button okButton;

  @NonNull
  public final ConstraintLayout discountLayout;

  @NonNull
  public final ImageView failImage;

  @NonNull
  public final ImageView userImage;

  @NonNull
  public final LinearLayout payRefNoteLayout;

  @NonNull
  public final TextView billerNoText;

  @NonNull
  public final TextView discountInfoText;

  // Bound from R.id.tv_merchant_name.
  @NonNull
  public final TextView merchantNameText;

  @NonNull
  public final TextView originalAmountText;

  @NonNull
  public final TextView qrRefText;

  @NonNull
  public final TextView convenienceFeeText;

  @NonNull
  public final TextView failText;

  @NonNull
  public final TextView fail2Text;

  @NonNull
  public final TextView linkText;

  @NonNull
  public final TextView linkTryText;

  @NonNull
  public final TextView reasonText;

  @NonNull
  public final TextView success2Text;

  @NonNull
  public final TextView timeText;

  // Bound from R.id.cl_content, the last id that bind checks.
  @NonNull
  public final ConstraintLayout contentLayout;

  private PaymentFailedBinding(@NonNull ScrollView rootView, @NonNull Button btnOk,
      @NonNull CardView cardUserImage, @NonNull ConstraintLayout clDiscount,
      @NonNull ImageView imgFail, @NonNull ImageView imgUserImage,
      @NonNull LinearLayout linLayContent, @NonNull LinearLayout linLayPayRefNote,
      @NonNull TextView tvBillerNo, @NonNull TextView tvDiscountInfo, @NonNull TextView tvMerchant,
      @NonNull TextView tvOriginalAmt, @NonNull TextView tvQrRef, @NonNull TextView txtConFee,
      @NonNull TextView txtFail, @NonNull TextView txtFail2, @NonNull TextView txtLink,
      @NonNull TextView txtLinkTry, @NonNull TextView txtReason, @NonNull TextView txtSuccess2,
      @NonNull TextView txtTime, @NonNull ConstraintLayout contentLayout) {
    this.rootView = rootView;
    this.okButton = btnOk;
    this.discountLayout = clDiscount;
    this.failImage = imgFail;
    this.userImage = imgUserImage;
    this.payRefNoteLayout = linLayPayRefNote;
    this.billerNoText = tvBillerNo;
    this.discountInfoText = tvDiscountInfo;
    this.merchantNameText = tvMerchant;
    this.originalAmountText = tvOriginalAmt;
    this.qrRefText = tvQrRef;
    this.convenienceFeeText = txtConFee;
    this.failText = txtFail;
    this.fail2Text = txtFail2;
    this.linkText = txtLink;
    this.linkTryText = txtLinkTry;
    this.reasonText = txtReason;
    this.success2Text = txtSuccess2;
    this.timeText = txtTime;
    this.contentLayout = contentLayout;
  }

  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentFailedBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent: the root gets no parent layout params and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the inflater returns the inflated root rather than the parent, which is
    // what bind needs. The parent still supplies the layout params.
    View root = inflater.inflate(R.layout.activity_payment_failed, parent, false);
    // A true flag with a null parent throws NullPointerException in addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentFailedBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the exception below.
    int id;
    // With twenty-one lookups in sequence, a failure at any point skips the rest. For example, if
    // only txt_time is missing, the first nineteen lookups pass, id is R.id.txt_time at the break,
    // and cl_content is never checked.
    missingId: {
      id = R.id.btn_ok;
      Button btnOk = rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.card_user_image;
      CardView cardUserImage = rootView.findViewById(id);
      if (cardUserImage == null) {
        break missingId;
      }

      id = R.id.cl_discount;
      ConstraintLayout clDiscount = rootView.findViewById(id);
      if (clDiscount == null) {
        break missingId;
      }

      id = R.id.img_fail;
      ImageView imgFail = rootView.findViewById(id);
      if (imgFail == null) {
        break missingId;
      }

      id = R.id.img_user_image;
      ImageView imgUserImage = rootView.findViewById(id);
      if (imgUserImage == null) {
        break missingId;
      }

      id = R.id.lin_lay_content;
      LinearLayout linLayContent = rootView.findViewById(id);
      if (linLayContent == null) {
        break missingId;
      }

      id = R.id.lin_lay_pay_ref_note;
      LinearLayout linLayPayRefNote = rootView.findViewById(id);
      if (linLayPayRefNote == null) {
        break missingId;
      }

      id = R.id.tv_biller_no;
      TextView tvBillerNo = rootView.findViewById(id);
      if (tvBillerNo == null) {
        break missingId;
      }

      id = R.id.tv_discount_info;
      TextView tvDiscountInfo = rootView.findViewById(id);
      if (tvDiscountInfo == null) {
        break missingId;
      }

      id = R.id.tv_merchant_name;
      TextView tvMerchant = rootView.findViewById(id);
      if (tvMerchant == null) {
        break missingId;
      }

      id = R.id.tv_original_amt;
      TextView tvOriginalAmt = rootView.findViewById(id);
      if (tvOriginalAmt == null) {
        break missingId;
      }

      id = R.id.tv_qr_ref;
      TextView tvQrRef = rootView.findViewById(id);
      if (tvQrRef == null) {
        break missingId;
      }

      id = R.id.txt_con_fee;
      TextView txtConFee = rootView.findViewById(id);
      if (txtConFee == null) {
        break missingId;
      }

      id = R.id.txt_fail;
      TextView txtFail = rootView.findViewById(id);
      if (txtFail == null) {
        break missingId;
      }

      id = R.id.txt_fail2;
      TextView txtFail2 = rootView.findViewById(id);
      if (txtFail2 == null) {
        break missingId;
      }

      id = R.id.txt_link;
      TextView txtLink = rootView.findViewById(id);
      if (txtLink == null) {
        break missingId;
      }

      id = R.id.txt_link_try;
      TextView txtLinkTry = rootView.findViewById(id);
      if (txtLinkTry == null) {
        break missingId;
      }

      id = R.id.txt_reason;
      TextView txtReason = rootView.findViewById(id);
      if (txtReason == null) {
        break missingId;
      }

      id = R.id.txt_success2;
      TextView txtSuccess2 = rootView.findViewById(id);
      if (txtSuccess2 == null) {
        break missingId;
      }

      id = R.id.txt_time;
      TextView txtTime = rootView.findViewById(id);
      if (txtTime == null) {
        break missingId;
      }

      // cl_content is checked last, so its absence is reported only after every other view has
      // been found.
      id = R.id.cl_content;
      ConstraintLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      // The ScrollView cast runs only after all lookups succeed. A root of another type fails with
      // ClassCastException here.
      return new PaymentFailedBinding((ScrollView) rootView, btnOk, cardUserImage, clDiscount,
          imgFail, imgUserImage, linLayContent, linLayPayRefNote, tvBillerNo, tvDiscountInfo,
          tvMerchant, tvOriginalAmt, tvQrRef, txtConFee, txtFail, txtFail2, txtLink, txtLinkTry,
          txtReason, txtSuccess2, txtTime, contentLayout);
    }
    // getResourceName yields the full package:type/entry name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
