/*
 * Wraps the add-account KYC screen's view tree in typed references. inflate builds the tree from
 * R.layout.activity_add_acc_kyc and passes the root to bind. bind looks up each required child by
 * id in a fixed order and stops at the first one absent. If all are found, it wraps the included
 * header in its own NavHeaderBinding and returns a holder whose public fields are final.
 */
package com.syrovex.digital.payApp.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.syrovex.digital.payApp.R;

/**
 * Binding class for {@link R.layout#activity_add_acc_kyc}.
 */
public final class AddAccKycBinding {

  /**
   * Holds the button found under R.id.btn_next, so a layout change to that id affects this field
   * even though its name differs.
   */
  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final ImageView imgNicBack;

  @NonNull
  public final ImageView imgNicFront;

  /**
   * Made from the view at R.id.nav_header by NavHeaderBinding.bind, inside the same bind pass and
   * before sv_main is checked.
   */
  @NonNull
  public final NavHeaderBinding header;

  private AddAccKycBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnNic,
      @NonNull Button btnNext, @NonNull Button btnPp, @NonNull ImageView ivNicBack,
      @NonNull ImageView ivNicFront, @NonNull LinearLayout linLayFrom,
      @NonNull LinearLayout linLayTopNavBar, @NonNull LinearLayout llNicBack,
      @NonNull LinearLayout llNicFront, @NonNull NavHeaderBinding navHeader,
      @NonNull ScrollView svMain) {
    this.rootView = rootView;
    this.btnSubmit = btnNext;
    this.imgNicBack = ivNicBack;
    this.imgNicFront = ivNicFront;
    this.header = navHeader;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public static AddAccKycBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddAccKycBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets LayoutInflater build layout params from it, while attach false makes
    // inflate return the layout's own root rather than parent. The root is then added by hand.
    // With attachToParent true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_add_acc_kyc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddAccKycBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block with id still holding the failing id and skips the
    // constructor, so the throw below runs. Because lookups go in this order, when btn_NIC and
    // btn_next are both absent only btn_NIC is reported.
    missingId: {
      id = R.id.btn_NIC;
      Button btnNic = rootView.findViewById(id);
      if (btnNic == null) {
        break missingId;
      }

      id = R.id.btn_next;
      Button btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btn_PP;
      Button btnPp = rootView.findViewById(id);
      if (btnPp == null) {
        break missingId;
      }

      id = R.id.iv_nic_back;
      ImageView ivNicBack = rootView.findViewById(id);
      if (ivNicBack == null) {
        break missingId;
      }

      id = R.id.iv_nic_front;
      ImageView ivNicFront = rootView.findViewById(id);
      if (ivNicFront == null) {
        break missingId;
      }

      id = R.id.lin_lay_from;
      LinearLayout linLayFrom = rootView.findViewById(id);
      if (linLayFrom == null) {
        break missingId;
      }

      id = R.id.lin_lay_Top_nav_bar;
      LinearLayout linLayTopNavBar = rootView.findViewById(id);
      if (linLayTopNavBar == null) {
        break missingId;
      }

      id = R.id.ll_nic_back;
      LinearLayout llNicBack = rootView.findViewById(id);
      if (llNicBack == null) {
        break missingId;
      }

      id = R.id.ll_nic_front;
      LinearLayout llNicFront = rootView.findViewById(id);
      if (llNicFront == null) {
        break missingId;
      }

      id = R.id.nav_header;
      // Fetched as a plain View and handed to NavHeaderBinding.bind, which works on the header's
      // own children.
      View navHeader = rootView.findViewById(id);
      if (navHeader == null) {
        break missingId;
      }
      NavHeaderBinding binding_navHeader = NavHeaderBinding.bind(navHeader);

      id = R.id.sv_main;
      ScrollView svMain = rootView.findViewById(id);
      if (svMain == null) {
        break missingId;
      }

      // The root cast runs only after all lookups pass, so a root other than ConstraintLayout
      // raises ClassCastException instead of the missing-view error.
      return new AddAccKycBinding((ConstraintLayout) rootView, btnNic, btnNext, btnPp, ivNicBack,
          ivNicFront, linLayFrom, linLayTopNavBar, llNicBack, llNicFront, binding_navHeader,
          svMain);
    }
    // Resources resolves the stored numeric id to its full package:type/entry name, so the message
    // names the absent view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
