/*
 * Binds the direct-pay screen layout. Inflate creates the tree from the layout resource, and bind
 * looks up a SwipeDisabledViewPager, a search EditText, a top LinearLayout, the included header
 * and a TabLayout, stopping at the first one absent. The pager, search field, header binding and
 * tab layout are kept as final public fields, and getRoot returns the ConstraintLayout root.
 */
package com.syrovex.digital.payApp.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.tabs.TabLayout;
import com.syrovex.digital.payApp.R;
import com.syrovex.digital.payApp.ui.adapter.SwipeDisabledViewPager;

public final class DirectPayNewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SwipeDisabledViewPager pager;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final NavHeaderBinding navHeader;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * The pager arrives as container, after its id, and the search field as etSearchDpMerchant; they
   * are stored as pager and searchInput.
   */
  private DirectPayNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwipeDisabledViewPager container, @NonNull EditText etSearchDpMerchant,
      @NonNull LinearLayout linLayTopNavBar, @NonNull NavHeaderBinding navHeader,
      @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.pager = container;
    this.searchInput = etSearchDpMerchant;
    this.navHeader = navHeader;
    this.tabLayout = tabLayout;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DirectPayNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent, no attach: the root is returned on its own, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DirectPayNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params because attachToRoot is false; with attachToParent
    // true, the manual addView needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_directpay_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DirectPayNewBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was looked up last.
    int id;
    // The id is set before every lookup, so on a break it still names the view not found, and
    // control skips to the throw.
    missingId: {
      id = R.id.container;
      SwipeDisabledViewPager container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.et_search_dp_merchant;
      EditText etSearchDpMerchant = rootView.findViewById(id);
      if (etSearchDpMerchant == null) {
        break missingId;
      }

      id = R.id.lin_lay_Top_nav_bar;
      LinearLayout linLayTopNavBar = rootView.findViewById(id);
      if (linLayTopNavBar == null) {
        break missingId;
      }

      // This layout's header uses the id navHeader, not nav_header as the password and terms
      // screens do, so the layout must carry exactly this id.
      id = R.id.navHeader;
      View navHeader = rootView.findViewById(id);
      if (navHeader == null) {
        break missingId;
      }
      NavHeaderBinding binding_navHeader = NavHeaderBinding.bind(navHeader);

      id = R.id.tabLayout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      // Casting fails with ClassCastException if the root is not a ConstraintLayout.
      return new DirectPayNewBinding((ConstraintLayout) rootView, container, etSearchDpMerchant,
          linLayTopNavBar, binding_navHeader, tabLayout);
    }
    // The numeric id is resolved to its resource name so the exception message identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
