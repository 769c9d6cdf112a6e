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

/**
 * Binding for activity_aum_default_fail. Its root is a ScrollView, so getRoot returns ScrollView,
 * and bind fails on any other root type.
 */
public final class AumDefaultFailBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button homeButton;

  @NonNull
  public final TextView sendInfo;

  @NonNull
  public final TextView closeText;

  @NonNull
  public final TextView reasonText;

  private AumDefaultFailBinding(@NonNull ScrollView rootView, @NonNull Button homeButton,
      @NonNull ImageView imgSuccess, @NonNull TextView reasonText, @NonNull TextView sendInfo,
      @NonNull TextView closeText) {
    this.rootView = rootView;
    this.homeButton = homeButton;
    this.sendInfo = sendInfo;
    this.closeText = closeText;
    this.reasonText = reasonText;
  }

  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static AumDefaultFailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AumDefaultFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind gets the layout root rather than the parent; a true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_aum_default_fail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AumDefaultFailBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves the first missing id for the exception
    // message.
    missingId: {
      id = R.id.btn_ok;
      Button homeButton = rootView.findViewById(id);
      if (homeButton == null) {
        break missingId;
      }

      // img_success and reasonText must exist for bind to succeed, though no field keeps them.
      id = R.id.img_success;
      ImageView imgSuccess = rootView.findViewById(id);
      if (imgSuccess == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView reasonText = rootView.findViewById(id);
      if (reasonText == null) {
        break missingId;
      }

      id = R.id.tv_send_info;
      TextView sendInfo = rootView.findViewById(id);
      if (sendInfo == null) {
        break missingId;
      }

      id = R.id.tv_try_again;
      TextView closeText = rootView.findViewById(id);
      if (closeText == null) {
        break missingId;
      }

      return new AumDefaultFailBinding((ScrollView) rootView, homeButton, imgSuccess, reasonText,
          sendInfo, closeText);
    }
    // Reached only through a break; the resource name makes the message name the layout id instead
    // of a raw int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
