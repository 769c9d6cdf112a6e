/*
 * Binds the activity_poi_cancel_failed layout, rooted in a ScrollView, to five child views, all of
 * which become fields. okButton is stored as btnHome, successImage under its own name, successText
 * as tvReason, sendInfoText under its own name, and tryAgainText as btnRetry. As in the other
 * bindings, inflate creates the tree detached, attaches it only on request, and then resolves the
 * ids in bind.
 */
package com.syrovex.digital.payApp.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syrovex.digital.payApp.R;

public final class PoiCancelFailedBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnHome;

  @NonNull
  public final ImageView successImage;

  @NonNull
  public final TextView tvReason;

  @NonNull
  public final TextView sendInfoText;

  @NonNull
  public final TextView btnRetry;

  /**
   * Every child view passed in is kept as a field, so no view here is looked up only to enforce
   * its presence.
   */
  private PoiCancelFailedBinding(@NonNull ScrollView rootView, @NonNull Button okButton,
      @NonNull ImageView successImage, @NonNull TextView successText,
      @NonNull TextView sendInfoText, @NonNull TextView tryAgainText) {
    this.rootView = rootView;
    this.btnHome = okButton;
    this.successImage = successImage;
    this.tvReason = successText;
    this.sendInfoText = sendInfoText;
    this.btnRetry = tryAgainText;
  }

  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PoiCancelFailedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, since addView is called on it.
   */
  @NonNull
  public static PoiCancelFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_poi_cancel_failed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PoiCancelFailedBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_ok;
      Button okButton = (Button) rootView.findViewById(id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.img_success;
      ImageView successImage = (ImageView) rootView.findViewById(id);
      if (successImage == null) {
        break missingId;
      }

      // The view with id textView8 is the one stored as tvReason, so renaming that id in the
      // layout requires the same change here.
      id = R.id.textView8;
      TextView successText = (TextView) rootView.findViewById(id);
      if (successText == null) {
        break missingId;
      }

      id = R.id.tv_send_info;
      TextView sendInfoText = (TextView) rootView.findViewById(id);
      if (sendInfoText == null) {
        break missingId;
      }

      id = R.id.tv_try_again;
      TextView tryAgainText = (TextView) rootView.findViewById(id);
      if (tryAgainText == null) {
        break missingId;
      }

      // The root must be a ScrollView; this cast runs only after all five lookups succeed.
      return new PoiCancelFailedBinding((ScrollView) rootView, okButton, successImage, successText,
          sendInfoText, tryAgainText);
    }
    // Example: if btn_ok and img_success resolve but textView8 does not, id holds R.id.textView8,
    // and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
