/*
 * Binds the views of activity_voucher_payment_success, rooted at a ScrollView, to typed fields for
 * the OK button, success image, amount, original amount, discount, loyalty points, fee, link and
 * message texts, and a divider view. inflate builds the tree and passes its root to bind. bind
 * resolves fourteen ids in order and throws with the name of the first missing one, so a
 * constructed instance holds non-null views for all of them.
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
import androidx.constraintlayout.widget.ConstraintLayout;

import com.syrovex.digital.payApp.R;

public final class VoucherPaymentSuccessBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final ImageView imgSuccess;

  @NonNull
  public final LinearLayout layDiscount;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvLoyaltyPoints;

  @NonNull
  public final TextView tvOriginalAmt;

  @NonNull
  public final TextView tvSendInfo;

  @NonNull
  public final TextView txtConFee;

  @NonNull
  public final TextView txtLink;

  @NonNull
  public final TextView txtMainMsg;

  /**
   * Typed as plain View, so callers get only View methods; bind accepts a view of any type under
   * view_line.
   */
  @NonNull
  public final View viewLine;

  /**
   * Declared last, but filled from bind's discountInfo local, which is looked up seventh, between
   * tv_amount and tv_loyalty_points.
   */
  @NonNull
  public final TextView tvDiscountInfo;

  /**
   * Private, so instances come only from bind. Parameters follow bind's lookup order, which puts
   * tvDiscountInfo right after tvAmount rather than in field order.
   */
  private VoucherPaymentSuccessBinding(@NonNull ScrollView rootView, @NonNull Button btnOk,
      @NonNull ConstraintLayout clDiscount, @NonNull ImageView imgSuccess,
      @NonNull LinearLayout layDiscount, @NonNull LinearLayout linLayContent,
      @NonNull TextView tvAmount, @NonNull TextView tvDiscountInfo,
      @NonNull TextView tvLoyaltyPoints, @NonNull TextView tvOriginalAmt,
      @NonNull TextView tvSendInfo, @NonNull TextView txtConFee, @NonNull TextView txtLink,
      @NonNull TextView txtMainMsg, @NonNull View viewLine) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.imgSuccess = imgSuccess;
    this.layDiscount = layDiscount;
    this.tvAmount = tvAmount;
    this.tvLoyaltyPoints = tvLoyaltyPoints;
    this.tvOriginalAmt = tvOriginalAmt;
    this.tvSendInfo = tvSendInfo;
    this.txtConFee = txtConFee;
    this.txtLink = txtLink;
    this.txtMainMsg = txtMainMsg;
    this.viewLine = viewLine;
    this.tvDiscountInfo = tvDiscountInfo;
  }

  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static VoucherPaymentSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a new tree per call; a true attachToParent needs a non-null parent, since addView is
   * called on it.
   */
  @NonNull
  public static VoucherPaymentSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the new ScrollView, not parent, and bind
    // searches and casts the right tree.
    View root = inflater.inflate(R.layout.activity_voucher_payment_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * cl_discount and lin_lay_content are required here as well, so removing either from the layout
   * makes bind throw even though no field exposes them.
   */
  @NonNull
  public static VoucherPaymentSuccessBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // A failed lookup breaks out with id naming it. If both btn_ok and view_line are missing, the
    // message names btn_ok, because it is checked first.
    missingId: {
      id = R.id.btn_ok;
      Button btnOk = rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.cl_discount;
      ConstraintLayout clDiscount = rootView.findViewById(id);
      if (clDiscount == null) {
        break missingId;
      }

      id = R.id.img_success;
      ImageView imgSuccess = rootView.findViewById(id);
      if (imgSuccess == null) {
        break missingId;
      }

      id = R.id.lay_discount;
      LinearLayout layDiscount = rootView.findViewById(id);
      if (layDiscount == null) {
        break missingId;
      }

      id = R.id.lin_lay_content;
      LinearLayout linLayContent = rootView.findViewById(id);
      if (linLayContent == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = rootView.findViewById(id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_discount_info;
      TextView discountInfo = rootView.findViewById(id);
      if (discountInfo == null) {
        break missingId;
      }

      id = R.id.tv_loyalty_points;
      TextView tvLoyaltyPoints = rootView.findViewById(id);
      if (tvLoyaltyPoints == null) {
        break missingId;
      }

      id = R.id.tv_original_amt;
      TextView tvOriginalAmt = rootView.findViewById(id);
      if (tvOriginalAmt == null) {
        break missingId;
      }

      id = R.id.tv_send_info;
      TextView tvSendInfo = rootView.findViewById(id);
      if (tvSendInfo == null) {
        break missingId;
      }

      id = R.id.txt_con_fee;
      TextView txtConFee = rootView.findViewById(id);
      if (txtConFee == null) {
        break missingId;
      }

      id = R.id.txt_link;
      TextView txtLink = rootView.findViewById(id);
      if (txtLink == null) {
        break missingId;
      }

      id = R.id.txt_main_msg;
      TextView txtMainMsg = rootView.findViewById(id);
      if (txtMainMsg == null) {
        break missingId;
      }

      id = R.id.view_line;
      // view_line is stored as a plain View, so unlike the typed lookups above, no implicit cast
      // can fail on this line.
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed; the cast throws ClassCastException if the
      // root is not a ScrollView.
      return new VoucherPaymentSuccessBinding((ScrollView) rootView, btnOk, clDiscount, imgSuccess,
          layDiscount, linLayContent, tvAmount, discountInfo, tvLoyaltyPoints, tvOriginalAmt,
          tvSendInfo, txtConFee, txtLink, txtMainMsg, viewLine);
    }
    // The resource name replaces the raw integer, so the message identifies the missing view, for
    // example txt_link.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
