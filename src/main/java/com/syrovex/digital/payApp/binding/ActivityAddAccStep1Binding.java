/*
 * Wraps the add-account first-step layout, whose root is a ConstraintLayout, and exposes its bank
 * grid and navigation header binding. inflate loads R.layout.activity_add_acc_step1 and hands the
 * root to bind. bind can also be called on a root inflated elsewhere. bind finds six child views
 * by ID and throws on the first absent one, so an instance exists only when all six were found.
 * getRoot returns the view to show or add to a parent.
 */
package com.syrovex.digital.payApp.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.syrovex.digital.payApp.R;

@SuppressWarnings("all")
public final class ActivityAddAccStep1Binding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GridView bankGrid;

  @NonNull
  public final NavHeaderBinding navHeader;

  private ActivityAddAccStep1Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout complete, @NonNull GridView bankGrid,
      @NonNull NavHeaderBinding navHeader, @NonNull RecyclerView bankList,
      @NonNull RelativeLayout mainScrollView, @NonNull TextView methodSubtitle,
      @NonNull TextView methodTitle) {
    this.rootView = rootView;
    this.bankGrid = bankGrid;
    this.navHeader = navHeader;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddAccStep1Binding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      // The cast runs before any lookup. A root that is not a ConstraintLayout therefore fails
      // with ClassCastException, not with a missing-view message. complete and the root passed to
      // the constructor are the same object.
      ConstraintLayout complete = (ConstraintLayout) rootView;

      id = R.id.grid_view_bank;
      GridView bankGrid = rootView.findViewById(id);
      if (bankGrid == null) {
        break missingId;
      }

      // This layout uses R.id.nav_header, an ID distinct from the R.id.navHeader used by other
      // layouts in this package.
      id = R.id.nav_header;
      View navHeader = rootView.findViewById(id);
      if (navHeader == null) {
        break missingId;
      }
      NavHeaderBinding binding_navHeader = NavHeaderBinding.bind(navHeader);

      id = R.id.rv_bank_list;
      RecyclerView bankList = rootView.findViewById(id);
      if (bankList == null) {
        break missingId;
      }

      id = R.id.sv_main;
      RelativeLayout mainScrollView = rootView.findViewById(id);
      if (mainScrollView == null) {
        break missingId;
      }

      id = R.id.tv_method_subtitle;
      TextView methodSubtitle = rootView.findViewById(id);
      if (methodSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_method_title;
      TextView methodTitle = rootView.findViewById(id);
      if (methodTitle == null) {
        break missingId;
      }

      return new ActivityAddAccStep1Binding((ConstraintLayout) rootView, complete, bankGrid,
          binding_navHeader, bankList, mainScrollView, methodSubtitle, methodTitle);
    }
    // Reached only through a break, so id holds the ID whose lookup returned null. For example, an
    // absent sv_main gives a message ending in id/sv_main. An ID unknown to the resources makes
    // getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ActivityAddAccStep1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddAccStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent with false lets the inflater build layout params from it without
    // attaching. Attaching happens on the next line, so attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_add_acc_step1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
