/*
 * Binds the activity_failed_default layout, whose root is a ScrollView, to seven child views
 * looked up in bind. Six of them become fields under names that differ from their ids; for
 * example, btn_ok becomes btnHome and txt_link becomes btnPaymentOptions. inflate passes the
 * freshly inflated root straight to bind, so a layout change that drops any of these ids makes
 * inflate throw.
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

import com.syrovex.digital.payApp.R;

public final class FailedDefaultBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnHome;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvMessage2;

  @NonNull
  public final TextView tvMessage3;

  @NonNull
  public final TextView btnPaymentOptions;

  /**
   * Parameter-to-field mapping: okButton to btnHome, failImage to ivStatus, failTitle to
   * tvMessage, failDescription to tvMessage2, failHint to tvMessage3, and linkText to
   * btnPaymentOptions. linLayContent is required by bind but not stored.
   */
  private FailedDefaultBinding(@NonNull ScrollView rootView, @NonNull Button okButton,
      @NonNull ImageView failImage, @NonNull LinearLayout linLayContent,
      @NonNull TextView failTitle, @NonNull TextView failDescription, @NonNull TextView failHint,
      @NonNull TextView linkText) {
    this.rootView = rootView;
    this.btnHome = okButton;
    this.ivStatus = failImage;
    this.tvMessage = failTitle;
    this.tvMessage2 = failDescription;
    this.tvMessage3 = failHint;
    this.btnPaymentOptions = linkText;
  }

  /**
   * Returns the ScrollView root that bind was given.
   */
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FailedDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FailedDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and is attached below only when requested; that path needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_failed_default, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in layout-id order from btn_ok to txt_link, and the first absent id ends the
   * search.
   */
  @NonNull
  public static FailedDefaultBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_ok;
      Button okButton = (Button) rootView.findViewById(id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.img_fail;
      ImageView failImage = (ImageView) rootView.findViewById(id);
      if (failImage == null) {
        break missingId;
      }

      id = R.id.lin_lay_content;
      LinearLayout linLayContent = (LinearLayout) rootView.findViewById(id);
      if (linLayContent == null) {
        break missingId;
      }

      id = R.id.txt_fail;
      TextView failTitle = (TextView) rootView.findViewById(id);
      if (failTitle == null) {
        break missingId;
      }

      id = R.id.txt_fail_desc;
      TextView failDescription = (TextView) rootView.findViewById(id);
      if (failDescription == null) {
        break missingId;
      }

      id = R.id.txt_fail_hint;
      TextView failHint = (TextView) rootView.findViewById(id);
      if (failHint == null) {
        break missingId;
      }

      id = R.id.txt_link;
      TextView linkText = (TextView) rootView.findViewById(id);
      if (linkText == null) {
        break missingId;
      }

      // The root cast is to ScrollView here, so a root of another type passes every lookup and
      // then fails with ClassCastException.
      return new FailedDefaultBinding((ScrollView) rootView, okButton, failImage, linLayContent,
          failTitle, failDescription, failHint, linkText);
    }
    // Example: if btn_ok, img_fail and lin_lay_content resolve but txt_fail does not, the
    // exception names txt_fail, and the three later text views are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
