/*
 * Inflates or binds the activity_aum_default_fail layout and checks that five views exist under
 * its ScrollView root. Four of them are exposed as non-null fields. Both inflate overloads end in
 * bind, and bind reaches the private constructor only after every lookup has succeeded, so a
 * returned instance never holds a null view.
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

  /**
   * bind hands over all five views found under the root. textView8 becomes reasonText and
   * tv_try_again becomes closeText, so the field names do not follow the layout IDs, and renaming
   * an ID means finding its field here.
   */
  private AumDefaultFailBinding(@NonNull ScrollView rootView, @NonNull Button btnOk,
      @NonNull ImageView imgSuccess, @NonNull TextView textView8, @NonNull TextView sendInfo,
      @NonNull TextView tryAgain) {
    this.rootView = rootView;
    this.homeButton = btnOk;
    this.sendInfo = sendInfo;
    this.closeText = tryAgain;
    this.reasonText = textView8;
  }

  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static AumDefaultFailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the returned root stands alone until the caller places it,
    // for example with setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AumDefaultFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater uses parent only to build layout params.
    // Attaching is done by hand below, which means a true attachToParent needs a non-null parent,
    // or addView is called on null.
    View root = inflater.inflate(R.layout.activity_aum_default_fail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AumDefaultFailBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes id before searching. On the first null, the break leaves id holding that
    // view's ID, so the message below can name it. For example, if tv_send_info is absent, id is
    // R.id.tv_send_info, and tv_try_again is never looked up.
    missingId: {
      id = R.id.btn_ok;
      Button btnOk = rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      // img_success must exist for bind to succeed, though no field keeps it.
      id = R.id.img_success;
      ImageView imgSuccess = rootView.findViewById(id);
      if (imgSuccess == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = rootView.findViewById(id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.tv_send_info;
      TextView sendInfo = rootView.findViewById(id);
      if (sendInfo == null) {
        break missingId;
      }

      id = R.id.tv_try_again;
      TextView tryAgain = rootView.findViewById(id);
      if (tryAgain == null) {
        break missingId;
      }

      // The cast requires the view given to bind to be the ScrollView root of this layout; any
      // other root type throws ClassCastException here.
      return new AumDefaultFailBinding((ScrollView) rootView, btnOk, imgSuccess, textView8,
          sendInfo, tryAgain);
    }
    // Reached only through a break, so id always names a view that findViewById could not find
    // under rootView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
