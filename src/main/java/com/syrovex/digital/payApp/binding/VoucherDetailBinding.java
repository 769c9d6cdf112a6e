/*
 * Binds the activity_voucher_detail layout. inflate builds the tree, and bind resolves eleven
 * child ids plus the root, throwing on the first id not found. The button, birthday image, sample
 * layout, voucher-number layout and text, main and sub texts, and the nested header binding become
 * fields. The root is also passed a second time, as rootLayout. Unlike the other bindings, bind
 * casts the root partway through the lookups rather than at the end.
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

public final class VoucherDetailBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnUpdate;

  @NonNull
  public final ImageView imgBirthday;

  /**
   * Holds the ConstraintLayout found under the img_View_ganu_denu_sample id, so code must treat it
   * as a container, not as an ImageView.
   */
  @NonNull
  public final ConstraintLayout ganuDenuSampleLayout;

  @NonNull
  public final LinearLayout voucherNoLayout;

  @NonNull
  public final NavHeaderBinding navHeader;

  @NonNull
  public final TextView mainText;

  @NonNull
  public final TextView subText;

  @NonNull
  public final TextView voucherNoText;

  /**
   * rootLayout, topNavBarLayout, textBoxScrollView and subTextOne are required by bind but are not
   * stored. rootView and rootLayout refer to the same object.
   */
  private VoucherDetailBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnUpdate,
      @NonNull ImageView imgBirthday, @NonNull ConstraintLayout ganuDenuSampleLayout,
      @NonNull ConstraintLayout rootLayout, @NonNull LinearLayout topNavBarLayout,
      @NonNull LinearLayout voucherNoLayout, @NonNull NavHeaderBinding navHeader,
      @NonNull ScrollView textBoxScrollView, @NonNull TextView mainText, @NonNull TextView subText,
      @NonNull TextView subTextOne, @NonNull TextView voucherNoText) {
    this.rootView = rootView;
    this.btnUpdate = btnUpdate;
    this.imgBirthday = imgBirthday;
    this.ganuDenuSampleLayout = ganuDenuSampleLayout;
    this.voucherNoLayout = voucherNoLayout;
    this.navHeader = navHeader;
    this.mainText = mainText;
    this.subText = subText;
    this.voucherNoText = voucherNoText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VoucherDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoucherDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the root is attached below when attachToParent is
    // true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_voucher_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoucherDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // Looks up R.id.btn_udpate exactly as declared. The field name btnUpdate has no effect on
      // which id is used.
      id = R.id.btn_udpate;
      Button btnUpdate = (Button) rootView.findViewById(id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.img_View_birthday;
      ImageView imgBirthday = (ImageView) rootView.findViewById(id);
      if (imgBirthday == null) {
        break missingId;
      }

      id = R.id.img_View_ganu_denu_sample;
      ConstraintLayout ganuDenuSampleLayout = (ConstraintLayout) rootView.findViewById(id);
      if (ganuDenuSampleLayout == null) {
        break missingId;
      }

      // The root is cast here, after only three lookups. A root of another type therefore fails
      // with ClassCastException even when every later id is present, and before any missing-id
      // exception for those later views.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.lin_lay_Top_nav_bar;
      LinearLayout topNavBarLayout = (LinearLayout) rootView.findViewById(id);
      if (topNavBarLayout == null) {
        break missingId;
      }

      id = R.id.lin_lay_voucher_no;
      LinearLayout voucherNoLayout = (LinearLayout) rootView.findViewById(id);
      if (voucherNoLayout == null) {
        break missingId;
      }

      // The included header is wrapped by NavHeaderBinding.bind once it is found, and any
      // exception from that call propagates.
      id = R.id.nav_header;
      View navHeader = rootView.findViewById(id);
      if (navHeader == null) {
        break missingId;
      }
      NavHeaderBinding binding_navHeader = NavHeaderBinding.bind(navHeader);

      id = R.id.sv_textbox;
      ScrollView textBoxScrollView = (ScrollView) rootView.findViewById(id);
      if (textBoxScrollView == null) {
        break missingId;
      }

      id = R.id.tv_mainText;
      TextView mainText = (TextView) rootView.findViewById(id);
      if (mainText == null) {
        break missingId;
      }

      id = R.id.tv_SubText;
      TextView subText = (TextView) rootView.findViewById(id);
      if (subText == null) {
        break missingId;
      }

      // tv_SubText1 is a separate id from tv_SubText, and both must exist. Only tv_SubText is
      // stored, as subText.
      id = R.id.tv_SubText1;
      TextView subTextOne = (TextView) rootView.findViewById(id);
      if (subTextOne == null) {
        break missingId;
      }

      id = R.id.txt_view_voucher_no;
      TextView voucherNoText = (TextView) rootView.findViewById(id);
      if (voucherNoText == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout a second time for the rootView argument, which yields
      // the same object as rootLayout.
      return new VoucherDetailBinding((ConstraintLayout) rootView, btnUpdate, imgBirthday,
          ganuDenuSampleLayout, rootLayout, topNavBarLayout, voucherNoLayout, binding_navHeader,
          textBoxScrollView, mainText, subText, subTextOne, voucherNoText);
    }
    // Example: if every id through tv_SubText resolves but tv_SubText1 does not, id holds
    // R.id.tv_SubText1, and txt_view_voucher_no is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
