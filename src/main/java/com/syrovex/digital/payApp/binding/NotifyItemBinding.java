/*
 * Binds one list row whose root is a LinearLayout. inflate fills it from
 * row_direct_pay_add_merchant_item, and bind requires three child views, throwing a
 * NullPointerException that names the first missing id. The result keeps the root, the data
 * container and the title text.
 */
package com.syrovex.digital.payApp.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.syrovex.digital.payApp.R;

public final class NotifyItemBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout dataContainer;

  @NonNull
  public final TextView notifyTitleText;

  /**
   * bind passes the root twice, as rootView and rootLayout, so argument order must match that
   * call.
   */
  private NotifyItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout rootLayout,
      @NonNull ConstraintLayout dataContainer, @NonNull ImageView notifyImage,
      @NonNull TextView notifyTitle) {
    this.rootView = rootView;
    this.dataContainer = dataContainer;
    this.notifyTitleText = notifyTitle;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Only the three-argument form exists; pass false when the list container adds the row itself,
   * as a RecyclerView adapter does.
   */
  @NonNull
  public static NotifyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_direct_pay_add_merchant_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotifyItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException whatever children it has.
      LinearLayout linearLayout = (LinearLayout) rootView;

      id = R.id.data_container;
      ConstraintLayout dataContainer = rootView.findViewById(id);
      if (dataContainer == null) {
        break missingId;
      }

      id = R.id.img_view_notfy;
      ImageView notifyImage = rootView.findViewById(id);
      if (notifyImage == null) {
        break missingId;
      }

      id = R.id.tv_notfy_title;
      TextView notifyTitle = rootView.findViewById(id);
      if (notifyTitle == null) {
        break missingId;
      }

      return new NotifyItemBinding(linearLayout, linearLayout, dataContainer, notifyImage,
          notifyTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
