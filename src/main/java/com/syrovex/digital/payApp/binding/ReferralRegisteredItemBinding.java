/*
 * Binds the row_referral_registered_invite_list layout, exposing the root ConstraintLayout and the
 * registered-name text view for filling one referral list row. inflate creates the row and
 * delegates to bind, which checks the name and status views in that order and throws naming the
 * first absent id.
 */
package com.syrovex.digital.payApp.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.syrovex.digital.payApp.R;

public final class ReferralRegisteredItemBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvRegisteredName;

  private ReferralRegisteredItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rlyLayReferralList, @NonNull TextView tvRegisteredName,
      @NonNull TextView tvRegisteredStatus) {
    this.rootView = rootView;
    this.tvRegisteredName = tvRegisteredName;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReferralRegisteredItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching happens separately, and a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.row_referral_registered_invite_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReferralRegisteredItemBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException before the missing-view check can report anything.
      ConstraintLayout rlyLayReferralList = (ConstraintLayout) rootView;

      id = R.id.tv_registered_name;
      TextView tvRegisteredName = rootView.findViewById(id);
      if (tvRegisteredName == null) {
        break missingId;
      }

      // The status view must exist for binding to succeed, even though only the name view is
      // exposed as a field.
      id = R.id.tv_registered_status;
      TextView tvRegisteredStatus = rootView.findViewById(id);
      if (tvRegisteredStatus == null) {
        break missingId;
      }

      return new ReferralRegisteredItemBinding((ConstraintLayout) rootView, rlyLayReferralList,
          tvRegisteredName, tvRegisteredStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
