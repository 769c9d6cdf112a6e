/*
 * Wraps the biometric settings layout, rooted in a LinearLayout, and exposes its navigation header
 * binding and three switches. inflate loads R.layout.activity_bmt_settings and passes the root to
 * bind. bind finds each child by ID, fails on the first absent one, and only then casts the root
 * and builds the object.
 */
package com.syrovex.digital.payApp.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;

import com.syrovex.digital.payApp.R;

@SuppressWarnings("all")
public final class ActivityBmtSettingsBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NavHeaderBinding navHeader;

  @NonNull
  public final SwitchCompat bmtForLoginSwitch;

  @NonNull
  public final SwitchCompat bmtForTxnSwitch;

  @NonNull
  public final SwitchCompat bmtSwitch;

  private ActivityBmtSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull NavHeaderBinding navHeader, @NonNull SwitchCompat bmtForLoginSwitch,
      @NonNull SwitchCompat bmtForTxnSwitch, @NonNull SwitchCompat bmtSwitch) {
    this.rootView = rootView;
    this.navHeader = navHeader;
    this.bmtForLoginSwitch = bmtForLoginSwitch;
    this.bmtForTxnSwitch = bmtForTxnSwitch;
    this.bmtSwitch = bmtSwitch;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBmtSettingsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported below.
    int id;
    // Lookups run as nav header, login switch, transaction switch, main switch. If both
    // option_bmt_for_txn and option_bmt_switch are missing, only option_bmt_for_txn is named.
    missingId: {
      id = R.id.nav_header;
      View navHeader = rootView.findViewById(id);
      if (navHeader == null) {
        break missingId;
      }
      // NavHeaderBinding.bind is applied to the found header view. The navHeader field holds this
      // nested binding, not the raw view.
      NavHeaderBinding binding_navHeader = NavHeaderBinding.bind(navHeader);

      id = R.id.option_bmt_for_login;
      SwitchCompat bmtForLoginSwitch = rootView.findViewById(id);
      if (bmtForLoginSwitch == null) {
        break missingId;
      }

      id = R.id.option_bmt_for_txn;
      SwitchCompat bmtForTxnSwitch = rootView.findViewById(id);
      if (bmtForTxnSwitch == null) {
        break missingId;
      }

      id = R.id.option_bmt_switch;
      SwitchCompat bmtSwitch = rootView.findViewById(id);
      if (bmtSwitch == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after every lookup succeeded, so a root of another type
      // throws ClassCastException here.
      return new ActivityBmtSettingsBinding((LinearLayout) rootView, binding_navHeader,
          bmtForLoginSwitch, bmtForTxnSwitch, bmtSwitch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ActivityBmtSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBmtSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_bmt_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
