/*
 * Collects one coupon card, whose root is a CardView, into a holder with fields for its update
 * button, image, voucher number row and labels, and a clickable overlay view. Only the
 * three-argument inflate exists, so callers always state a parent (possibly null) and whether to
 * attach. bind checks each required id in order and casts the root to CardView partway through. It
 * builds the holder only when every view is present; otherwise it throws a NullPointerException
 * naming the first missing id.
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

import com.syrovex.digital.payApp.R;

public final class ContentCouponCardBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button updateButton;

  @NonNull
  public final ImageView sampleImage;

  @NonNull
  public final LinearLayout voucherNoLayout;

  /**
   * The same object as the root returned by getRoot, because bind casts rootView itself rather
   * than looking this view up.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView discountedAmountText;

  @NonNull
  public final TextView voucherNoText;

  @NonNull
  public final View clickableView;

  /**
   * Only bind calls this, with rootView and cardView referring to one CardView.
   */
  private ContentCouponCardBinding(@NonNull CardView rootView, @NonNull Button btnUdpate,
      @NonNull ImageView imgViewGanuDenuSample, @NonNull LinearLayout linLayVoucherNo,
      @NonNull CardView cardView, @NonNull TextView textView,
      @NonNull TextView tvDiscountedAmount,
      @NonNull TextView tvPersonName, @NonNull TextView txtViewVoucherNo,
      @NonNull View viewClickable) {
    this.rootView = rootView;
    this.updateButton = btnUdpate;
    this.sampleImage = imgViewGanuDenuSample;
    this.voucherNoLayout = linLayVoucherNo;
    this.cardView = cardView;
    this.discountedAmountText = tvDiscountedAmount;
    this.voucherNoText = txtViewVoucherNo;
    this.clickableView = viewClickable;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentCouponCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the card itself, not the parent, is returned and passed to bind.
    View root = inflater.inflate(R.layout.content_coupon_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentCouponCardBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_udpate;
      Button btnUdpate = rootView.findViewById(id);
      if (btnUdpate == null) {
        break missingId;
      }

      id = R.id.img_view_ganu_denu_sample;
      ImageView imgViewGanuDenuSample = rootView.findViewById(id);
      if (imgViewGanuDenuSample == null) {
        break missingId;
      }

      id = R.id.lin_lay_voucher_no;
      LinearLayout linLayVoucherNo = rootView.findViewById(id);
      if (linLayVoucherNo == null) {
        break missingId;
      }

      // The cast sits after three lookups. If the root is not a CardView and btn_udpate,
      // img_view_ganu_denu_sample or lin_lay_voucher_no is missing, the missing-view error is
      // thrown first. Otherwise ClassCastException is thrown here before the later ids are
      // checked.
      CardView cardView = (CardView) rootView;

      id = R.id.textView;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.tv_discounted_amount;
      TextView tvDiscountedAmount = rootView.findViewById(id);
      if (tvDiscountedAmount == null) {
        break missingId;
      }

      id = R.id.tv_person_name;
      TextView tvPersonName = rootView.findViewById(id);
      if (tvPersonName == null) {
        break missingId;
      }

      id = R.id.txt_view_voucher_no;
      TextView txtViewVoucherNo = rootView.findViewById(id);
      if (txtViewVoucherNo == null) {
        break missingId;
      }

      id = R.id.view_clickable;
      View viewClickable = rootView.findViewById(id);
      if (viewClickable == null) {
        break missingId;
      }

      // The root is cast again for the rootView argument; both arguments end up as the same
      // CardView.
      return new ContentCouponCardBinding((CardView) rootView, btnUdpate, imgViewGanuDenuSample,
          linLayVoucherNo, cardView, textView, tvDiscountedAmount, tvPersonName, txtViewVoucherNo,
          viewClickable);
    }
    // Reached only through a break; a missing tv_discounted_amount gives a message ending in
    // ":id/tv_discounted_amount".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
