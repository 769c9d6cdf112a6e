/*
 * Binds the activity_solo_max_txn_details layout: inflate builds the tree, and bind looks up each
 * required view. bind also wraps the two nested sections in NavHeaderBinding and
 * SoloMaxCardBinding and returns a holder whose fields point into that tree. A lookup that returns
 * null ends binding with a NullPointerException naming the missing id, so no holder is ever built
 * with a field left unset.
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
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.tabs.TabLayout;
import com.syrovex.digital.payApp.R;
import com.syrovex.digital.payApp.ui.adapter.SwipeDisabledViewPager;

public final class ActivitySoloMaxTxnDetailsBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAddMoney;

  @NonNull
  public final SwipeDisabledViewPager container;

  @NonNull
  public final LinearLayout layLoyaltySelection;

  @NonNull
  public final NavHeaderBinding navHeader;

  @NonNull
  public final SoloMaxCardBinding soloMaxCard;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Holds the view with id tv_0; tvOne below holds tv_1.
   */
  @NonNull
  public final TextView tvZero;

  @NonNull
  public final TextView tvOne;

  @NonNull
  public final TextView tvSoloMaxUnVerified;

  private ActivitySoloMaxTxnDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnAddMoney, @NonNull SwipeDisabledViewPager container,
      @NonNull LinearLayout layLoyaltySelection, @NonNull ConstraintLayout linLayTopNavBar,
      @NonNull NavHeaderBinding navHeader, @NonNull SoloMaxCardBinding soloMaxCard,
      @NonNull TabLayout tabLayout, @NonNull TextView tv0, @NonNull TextView tv1,
      @NonNull TextView tvSoloMaxUnVerified) {
    this.rootView = rootView;
    this.btnAddMoney = btnAddMoney;
    this.container = container;
    this.layLoyaltySelection = layLoyaltySelection;
    this.navHeader = navHeader;
    this.soloMaxCard = soloMaxCard;
    this.tabLayout = tabLayout;
    this.tvZero = tv0;
    this.tvOne = tv1;
    this.tvSoloMaxUnVerified = tvSoloMaxUnVerified;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySoloMaxTxnDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySoloMaxTxnDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, supplies LayoutParams only; attaching waits for the addView call.
    View root = inflater.inflate(R.layout.activity_solo_max_txn_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySoloMaxTxnDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_add_money;
      Button btnAddMoney = rootView.findViewById(id);
      if (btnAddMoney == null) {
        break missingId;
      }

      id = R.id.container;
      // findViewById infers its type from the variable. A view with this id that is not a
      // SwipeDisabledViewPager therefore causes a ClassCastException at this assignment instead of
      // a null result.
      SwipeDisabledViewPager container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.lay_loyalty_selection;
      LinearLayout layLoyaltySelection = rootView.findViewById(id);
      if (layLoyaltySelection == null) {
        break missingId;
      }

      id = R.id.lin_lay_Top_nav_bar;
      // The lin_lay_Top_nav_bar id is taken as a ConstraintLayout here, while
      // ActivityBillersEditBinding takes the same id as a LinearLayout. Each must match the
      // element type in its own layout.
      ConstraintLayout linLayTopNavBar = rootView.findViewById(id);
      if (linLayTopNavBar == null) {
        break missingId;
      }

      // This layout's header uses the id navHeader, not the nav_header id used by the billers edit
      // layout.
      id = R.id.navHeader;
      View navHeader = rootView.findViewById(id);
      if (navHeader == null) {
        break missingId;
      }
      NavHeaderBinding binding_navHeader = NavHeaderBinding.bind(navHeader);

      id = R.id.solo_max_card;
      View soloMaxCard = rootView.findViewById(id);
      if (soloMaxCard == null) {
        break missingId;
      }
      // Wrapped only after the null check above, so a missing solo_max_card is reported by its own
      // id. Both nested bindings are created before the remaining lookups, so they run even when a
      // later view turns out to be absent.
      SoloMaxCardBinding binding_soloMaxCard = SoloMaxCardBinding.bind(soloMaxCard);

      id = R.id.tabLayout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_0;
      TextView tv0 = rootView.findViewById(id);
      if (tv0 == null) {
        break missingId;
      }

      id = R.id.tv_1;
      TextView tv1 = rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_solo_max_un_verified;
      TextView tvSoloMaxUnVerified = rootView.findViewById(id);
      if (tvSoloMaxUnVerified == null) {
        break missingId;
      }

      return new ActivitySoloMaxTxnDetailsBinding((ConstraintLayout) rootView, btnAddMoney,
          container, layLoyaltySelection, linLayTopNavBar, binding_navHeader, binding_soloMaxCard,
          tabLayout, tv0, tv1, tvSoloMaxUnVerified);
    }
    // id still holds the failed lookup's id here, e.g. tv_solo_max_un_verified if only that view
    // is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
