/*
 * Gives typed access to the views of the activity_new_onboarding_step3 layout. Both inflate
 * overloads build the view tree and pass its root to bind. bind checks each required id in a fixed
 * order and either returns a binding or throws naming the first id it could not find.
 */
package com.syrovex.digital.payApp.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.syrovex.digital.payApp.R;

public final class AccountListBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NavHeaderBinding navHeader;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleView;

  /**
   * bind requires linLayCreditCard and linLayTopNavBar to exist, but no field keeps them, so
   * callers cannot reach them through this binding.
   */
  private AccountListBinding(@NonNull ConstraintLayout rootView, @NonNull NavHeaderBinding navHeader,
      @NonNull LinearLayout linLayCreditCard, @NonNull LinearLayout linLayTopNavBar,
      @NonNull RecyclerView payOptionList, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.navHeader = navHeader;
    this.recyclerView = payOptionList;
    this.titleView = tvTitle;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the new root rather than the parent, while a
    // non-null parent still supplies its layout params. Passing attachToParent true with a null
    // parent fails at parent.addView.
    View root = inflater.inflate(R.layout.activity_new_onboarding_step3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.lay_nav;
      View layNav = rootView.findViewById(id);
      if (layNav == null) {
        break missingId;
      }
      // The header is wrapped as soon as it is found, so anything NavHeaderBinding.bind throws
      // propagates before the later views are checked.
      NavHeaderBinding binding_layNav = NavHeaderBinding.bind(layNav);

      id = R.id.lin_lay_credit_card;
      LinearLayout linLayCreditCard = (LinearLayout) rootView.findViewById(id);
      if (linLayCreditCard == null) {
        break missingId;
      }

      id = R.id.lin_lay_Top_nav_bar;
      LinearLayout linLayTopNavBar = (LinearLayout) rootView.findViewById(id);
      if (linLayTopNavBar == null) {
        break missingId;
      }

      id = R.id.recycler_view_pay_option;
      RecyclerView payOptionList = (RecyclerView) rootView.findViewById(id);
      if (payOptionList == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, otherwise this cast throws ClassCastException
      // after every lookup has passed.
      return new AccountListBinding((ConstraintLayout) rootView, binding_layNav, linLayCreditCard,
          linLayTopNavBar, payOptionList, tvTitle);
    }
    // Example: if lin_lay_credit_card is absent, id still holds R.id.lin_lay_credit_card and the
    // message carries its full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
