/*
 * Holds references to the views of the activity_splitbill_step5 layout, whose root must be a
 * ConstraintLayout. Both inflate methods lead to bind, which checks each required id in order and
 * throws on the first one missing. The ids navHeader and sp_banner mark included layouts. Each is
 * wrapped in its own binding, NavHeaderBinding or ReferenceCardBinding, and exposed as that
 * binding, so callers reach those children through the nested object rather than through fields
 * here.
 */
package com.syrovex.digital.payApp.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.syrovex.digital.payApp.R;

public final class SplitbillStep5Binding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnViewMore;

  @NonNull
  public final LinearLayout llIncludeMeContainer;

  /**
   * Nested binding built by NavHeaderBinding.bind from the view with id navHeader during this
   * class's bind.
   */
  @NonNull
  public final NavHeaderBinding navHeader;

  @NonNull
  public final RecyclerView recyclerViewHistory;

  /**
   * Nested binding built by ReferenceCardBinding.bind from the view with id sp_banner.
   */
  @NonNull
  public final ReferenceCardBinding spBanner;

  @NonNull
  public final TextView tvAmountt;

  @NonNull
  public final TextView tvIncludeMeInfo;

  /**
   * Private, so only bind creates instances, after all lookups succeed. Of its arguments, only the
   * root, the two nested bindings and the public views are stored.
   */
  private SplitbillStep5Binding(@NonNull ConstraintLayout rootView, @NonNull Button btnViewMore,
      @NonNull CardView cardUserImage, @NonNull ConstraintLayout constLayOnboardTop,
      @NonNull LinearLayout linearLayout8, @NonNull LinearLayout llIncludeMeContainer,
      @NonNull NavHeaderBinding navHeader, @NonNull RecyclerView recyclerViewHistory,
      @NonNull ReferenceCardBinding spBanner, @NonNull ScrollView svMain,
      @NonNull TextView textinputError, @NonNull TextView tvAmountt,
      @NonNull TextView tvIncludeMeInfo, @NonNull TextView tvItemName, @NonNull TextView tvLkr,
      @NonNull TextView tvMobileNum, @NonNull TextInputLayout txtInpLayMobileNum,
      @NonNull View viewClickable) {
    this.rootView = rootView;
    this.btnViewMore = btnViewMore;
    this.llIncludeMeContainer = llIncludeMeContainer;
    this.navHeader = navHeader;
    this.recyclerViewHistory = recyclerViewHistory;
    this.spBanner = spBanner;
    this.tvAmountt = tvAmountt;
    this.tvIncludeMeInfo = tvIncludeMeInfo;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SplitbillStep5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplitbillStep5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the optional parent only supplies layout params and the
    // inflated root is returned. When attaching is requested, it is done by addView and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_splitbill_step5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplitbillStep5Binding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so a break leaves it holding the id that failed. The order is
    // fixed: if both tv_amountt and view_clickable are absent, tv_amountt is reported.
    missingId: {
      id = R.id.buttonViewMore;
      Button btnViewMore = rootView.findViewById(id);
      if (btnViewMore == null) {
        break missingId;
      }

      id = R.id.card_user_image;
      CardView cardUserImage = rootView.findViewById(id);
      if (cardUserImage == null) {
        break missingId;
      }

      id = R.id.const_lay_onboard_top;
      ConstraintLayout constLayOnboardTop = rootView.findViewById(id);
      if (constLayOnboardTop == null) {
        break missingId;
      }

      id = R.id.linearLayout8;
      LinearLayout linearLayout8 = rootView.findViewById(id);
      if (linearLayout8 == null) {
        break missingId;
      }

      id = R.id.ll_include_me_container;
      LinearLayout llIncludeMeContainer = rootView.findViewById(id);
      if (llIncludeMeContainer == null) {
        break missingId;
      }

      id = R.id.navHeader;
      // Fetched as a plain View and only null-checked here. Any exception from
      // NavHeaderBinding.bind on the next step propagates before sp_banner and the later ids are
      // checked.
      View navHeader = rootView.findViewById(id);
      if (navHeader == null) {
        break missingId;
      }
      NavHeaderBinding binding_navHeader = NavHeaderBinding.bind(navHeader);

      id = R.id.recycler_view_history;
      RecyclerView recyclerViewHistory = rootView.findViewById(id);
      if (recyclerViewHistory == null) {
        break missingId;
      }

      id = R.id.sp_banner;
      View spBanner = rootView.findViewById(id);
      if (spBanner == null) {
        break missingId;
      }
      ReferenceCardBinding binding_spBanner = ReferenceCardBinding.bind(spBanner);

      id = R.id.sv_main;
      ScrollView svMain = rootView.findViewById(id);
      if (svMain == null) {
        break missingId;
      }

      id = R.id.textinput_error;
      TextView textinputError = rootView.findViewById(id);
      if (textinputError == null) {
        break missingId;
      }

      id = R.id.tv_amountt;
      TextView tvAmountt = rootView.findViewById(id);
      if (tvAmountt == null) {
        break missingId;
      }

      id = R.id.tv_include_me_info;
      TextView tvIncludeMeInfo = rootView.findViewById(id);
      if (tvIncludeMeInfo == null) {
        break missingId;
      }

      id = R.id.tv_itemName;
      TextView tvItemName = rootView.findViewById(id);
      if (tvItemName == null) {
        break missingId;
      }

      id = R.id.tv_lkr;
      TextView tvLkr = rootView.findViewById(id);
      if (tvLkr == null) {
        break missingId;
      }

      id = R.id.tv_mobile_num;
      TextView tvMobileNum = rootView.findViewById(id);
      if (tvMobileNum == null) {
        break missingId;
      }

      id = R.id.txtInpLay_mobile_num;
      TextInputLayout txtInpLayMobileNum = rootView.findViewById(id);
      if (txtInpLayMobileNum == null) {
        break missingId;
      }

      id = R.id.view_clickable;
      // Typed as View, so a view of any class with id view_clickable satisfies this check.
      View viewClickable = rootView.findViewById(id);
      if (viewClickable == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout. A different root type throws
      // ClassCastException here instead of the missing-id error.
      return new SplitbillStep5Binding((ConstraintLayout) rootView, btnViewMore, cardUserImage,
          constLayOnboardTop, linearLayout8, llIncludeMeContainer, binding_navHeader,
          recyclerViewHistory, binding_spBanner, svMain, textinputError, tvAmountt, tvIncludeMeInfo,
          tvItemName, tvLkr, tvMobileNum, txtInpLayMobileNum, viewClickable);
    }
    // Resolves the failing id to its resource name, so the exception message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
