/*
 * Gives typed access to the coupon transfer result layout, which has separate success and failure
 * containers, each with its own message text and OK button. inflate builds
 * R.layout.activity_coupon_transfer_status and passes its root to bind. bind finds the seven
 * required children by id and either builds the binding or throws, naming the first id it could
 * not find. Each view bind looks up is also exposed as a public field.
 */
package com.syrovex.digital.payApp.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syrovex.digital.payApp.R;

public final class CouponTransferStatusBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnFailOk;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final LinearLayout llTransferFail;

  @NonNull
  public final LinearLayout llTransferSuccess;

  @NonNull
  public final TextView tvFailMessage;

  @NonNull
  public final TextView tvLinkViewCoupons;

  @NonNull
  public final TextView tvSuccessMessage;

  private CouponTransferStatusBinding(@NonNull LinearLayout rootView, @NonNull Button btnFailOk,
      @NonNull Button btnOk, @NonNull LinearLayout llTransferFail,
      @NonNull LinearLayout llTransferSuccess, @NonNull TextView tvFailMessage,
      @NonNull TextView tvLinkViewCoupons, @NonNull TextView tvSuccessMessage) {
    this.rootView = rootView;
    this.btnFailOk = btnFailOk;
    this.btnOk = btnOk;
    this.llTransferFail = llTransferFail;
    this.llTransferSuccess = llTransferSuccess;
    this.tvFailMessage = tvFailMessage;
    this.tvLinkViewCoupons = tvLinkViewCoupons;
    this.tvSuccessMessage = tvSuccessMessage;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponTransferStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponTransferStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the inflated root rather than the parent, which
    // bind expects. A non-null parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.activity_coupon_transfer_status, parent, false);
    // Attaching requires a non-null parent; otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponTransferStatusBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order, and each sets id first, so a null result breaks out with id
    // naming that view. For example, a layout lacking ll_transfer_fail fails with that name even
    // if later views are also absent.
    missingId: {
      id = R.id.btn_fail_ok;
      Button btnFailOk = (Button) rootView.findViewById(id);
      if (btnFailOk == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      Button btnOk = (Button) rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.ll_transfer_fail;
      LinearLayout llTransferFail = (LinearLayout) rootView.findViewById(id);
      if (llTransferFail == null) {
        break missingId;
      }

      id = R.id.ll_transfer_success;
      LinearLayout llTransferSuccess = (LinearLayout) rootView.findViewById(id);
      if (llTransferSuccess == null) {
        break missingId;
      }

      id = R.id.tv_fail_message;
      TextView tvFailMessage = (TextView) rootView.findViewById(id);
      if (tvFailMessage == null) {
        break missingId;
      }

      id = R.id.tv_link_view_coupons;
      TextView tvLinkViewCoupons = (TextView) rootView.findViewById(id);
      if (tvLinkViewCoupons == null) {
        break missingId;
      }

      id = R.id.tv_success_message;
      TextView tvSuccessMessage = (TextView) rootView.findViewById(id);
      if (tvSuccessMessage == null) {
        break missingId;
      }

      // The root cast happens only after all seven lookups succeed. A root that is not a
      // LinearLayout therefore throws ClassCastException here, not the missing-id error.
      return new CouponTransferStatusBinding((LinearLayout) rootView, btnFailOk, btnOk,
          llTransferFail, llTransferSuccess, tvFailMessage, tvLinkViewCoupons, tvSuccessMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
