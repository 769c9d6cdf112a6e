/*
 * Gives typed access to one notification row from R.layout.row_notification_item: a LinearLayout
 * root holding an image view and two text views. inflate builds the row, attaches it only on
 * request, and hands it to bind. bind throws with the missing ID's resource name if any of the
 * three children is absent.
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

import com.syrovex.digital.payApp.R;

public final class NotificationRowBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same LinearLayout as rootView; bind casts the root once for each.
   */
  @NonNull
  public final LinearLayout row;

  @NonNull
  public final ImageView imgViewNotfy;

  @NonNull
  public final TextView tvNotfyTime;

  @NonNull
  public final TextView tvNotfyTitle;

  private NotificationRowBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout row,
      @NonNull ImageView imgViewNotfy, @NonNull TextView tvNotfyTime,
      @NonNull TextView tvNotfyTitle) {
    this.rootView = rootView;
    this.row = row;
    this.imgViewNotfy = imgViewNotfy;
    this.tvNotfyTime = tvNotfyTime;
    this.tvNotfyTitle = tvNotfyTitle;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams only. Attaching is done below, so bind always receives the
    // row itself.
    View root = inflater.inflate(R.layout.row_notification_item, parent, false);
    // attachToParent true with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationRowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A root that is not a LinearLayout fails here with ClassCastException before any child is
      // looked up.
      LinearLayout row = (LinearLayout) rootView;

      id = R.id.img_view_notfy;
      ImageView imgViewNotfy = rootView.findViewById(id);
      if (imgViewNotfy == null) {
        break missingId;
      }

      id = R.id.tv_notfy_time;
      TextView tvNotfyTime = rootView.findViewById(id);
      if (tvNotfyTime == null) {
        break missingId;
      }

      id = R.id.tv_notfy_title;
      TextView tvNotfyTitle = rootView.findViewById(id);
      if (tvNotfyTitle == null) {
        break missingId;
      }

      return new NotificationRowBinding((LinearLayout) rootView, row, imgViewNotfy, tvNotfyTime,
          tvNotfyTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
