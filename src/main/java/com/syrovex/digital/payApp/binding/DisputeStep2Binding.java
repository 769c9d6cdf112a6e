/*
 * Binds the activity_dispute__step2 layout. inflate builds the tree, and bind checks nine ids in a
 * fixed order. Only the message input, the iv_active image, the nested header binding and the
 * history RecyclerView are kept. The root is reached through getRoot. A missing view ends binding
 * with a NullPointerException naming its id.
 */
package com.syrovex.digital.payApp.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.syrovex.digital.payApp.R;

public final class DisputeStep2Binding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText messageInput;

  @NonNull
  public final ImageView activeIcon;

  @NonNull
  public final NavHeaderBinding navHeader;

  @NonNull
  public final RecyclerView historyRecycler;

  private DisputeStep2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout3, @NonNull EditText messageInput,
      @NonNull ImageView activeIcon, @NonNull ImageView inactiveIcon,
      @NonNull LinearLayout linearLayout9, @NonNull NavHeaderBinding navHeader,
      @NonNull RecyclerView historyRecycler, @NonNull TextInputLayout txtInpLayMessage,
      @NonNull View viewDivider) {
    this.rootView = rootView;
    this.messageInput = messageInput;
    // activeIcon is iv_active. iv_inactive must also exist for bind to succeed, but no field
    // exposes it.
    this.activeIcon = activeIcon;
    this.navHeader = navHeader;
    this.historyRecycler = historyRecycler;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DisputeStep2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DisputeStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and the addView below performs the attach when
    // requested.
    View root = inflater.inflate(R.layout.activity_dispute__step2, parent, false);
    // attachToParent true requires a non-null parent, or addView is called on null and throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DisputeStep2Binding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.constraintLayout3;
      ConstraintLayout constraintLayout3 = rootView.findViewById(id);
      if (constraintLayout3 == null) {
        break missingId;
      }

      id = R.id.et_message;
      EditText messageInput = rootView.findViewById(id);
      if (messageInput == null) {
        break missingId;
      }

      id = R.id.iv_active;
      ImageView activeIcon = rootView.findViewById(id);
      if (activeIcon == null) {
        break missingId;
      }

      id = R.id.iv_inactive;
      ImageView inactiveIcon = rootView.findViewById(id);
      if (inactiveIcon == null) {
        break missingId;
      }

      id = R.id.linearLayout9;
      LinearLayout linearLayout9 = rootView.findViewById(id);
      if (linearLayout9 == null) {
        break missingId;
      }

      // This layout looks the header up under the id navHeader, while the add-card, change-pin and
      // update-pay-option screens use nav_header. A layout that uses nav_header would fail this
      // check.
      id = R.id.navHeader;
      View navHeader = rootView.findViewById(id);
      if (navHeader == null) {
        break missingId;
      }
      // Any exception thrown by NavHeaderBinding.bind propagates unchanged.
      NavHeaderBinding binding_navHeader = NavHeaderBinding.bind(navHeader);

      id = R.id.recycler_view_history;
      RecyclerView historyRecycler = rootView.findViewById(id);
      if (historyRecycler == null) {
        break missingId;
      }

      id = R.id.txtInpLay_message;
      TextInputLayout txtInpLayMessage = rootView.findViewById(id);
      if (txtInpLayMessage == null) {
        break missingId;
      }

      // The divider is found by the bare id view. findViewById returns the first match in a
      // depth-first search of the tree, so any descendant carrying that id satisfies the check.
      id = R.id.view;
      View viewDivider = rootView.findViewById(id);
      if (viewDivider == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, and this happens
      // only after all nine lookups passed.
      return new DisputeStep2Binding((ConstraintLayout) rootView, constraintLayout3, messageInput,
          activeIcon, inactiveIcon, linearLayout9, binding_navHeader, historyRecycler,
          txtInpLayMessage, viewDivider);
    }
    // Example: if recycler_view_history is absent but the six ids before it are present, id holds
    // R.id.recycler_view_history and its resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
