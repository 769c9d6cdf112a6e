/*
 * Wraps the fragment_dispute_message layout so callers reach its views through typed final fields
 * instead of repeated findViewById calls. inflate builds the view tree from the layout and hands
 * the root to bind. bind looks up each required id in a fixed order and either returns a populated
 * instance or throws naming the first id it could not find. The root view is held privately and
 * handed out through getRoot.
 */
package com.syrovex.digital.payApp.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.syrovex.digital.payApp.R;

public final class DisputeMessageBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clAdmin;

  @NonNull
  public final ConstraintLayout clCustomer;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvReplyDate;

  @NonNull
  public final TextView tvReplyMessage;

  @NonNull
  public final TextView tvSupport;

  @NonNull
  public final TextView tvSupporterDate;

  /**
   * Private, so an instance can only come from bind, which has already checked every argument for
   * null.
   */
  private DisputeMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAdmin, @NonNull ConstraintLayout clCustomer,
      @NonNull ImageView imageView9, @NonNull TextView tvMessage, @NonNull TextView tvReplyDate,
      @NonNull TextView tvReplyMessage, @NonNull TextView tvSupport,
      @NonNull TextView tvSupporterDate) {
    this.rootView = rootView;
    this.clAdmin = clAdmin;
    this.clCustomer = clCustomer;
    this.tvMessage = tvMessage;
    this.tvReplyDate = tvReplyDate;
    this.tvReplyMessage = tvReplyMessage;
    this.tvSupport = tvSupport;
    this.tvSupporterDate = tvSupporterDate;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DisputeMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater derive layout parameters from the parent
    // without attaching the view, so only attachToParent decides attachment.
    View root = inflater.inflate(R.layout.fragment_dispute_message, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DisputeMessageBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // Each step sets id before searching, so a break leaves id holding exactly the missing view's
    // id. For example, if both tv_message and tv_support are absent, the error names tv_message
    // because it is checked first.
    missingId: {
      id = R.id.cl_admin;
      ConstraintLayout clAdmin = rootView.findViewById(id);
      if (clAdmin == null) {
        break missingId;
      }

      id = R.id.cl_customer;
      ConstraintLayout clCustomer = rootView.findViewById(id);
      if (clCustomer == null) {
        break missingId;
      }

      // No field keeps this view, yet its absence still fails the whole bind.
      id = R.id.imageView9;
      ImageView imageView9 = rootView.findViewById(id);
      if (imageView9 == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_reply_date;
      TextView tvReplyDate = rootView.findViewById(id);
      if (tvReplyDate == null) {
        break missingId;
      }

      id = R.id.tv_reply_message;
      TextView tvReplyMessage = rootView.findViewById(id);
      if (tvReplyMessage == null) {
        break missingId;
      }

      id = R.id.tv_support;
      TextView tvSupport = rootView.findViewById(id);
      if (tvSupport == null) {
        break missingId;
      }

      id = R.id.tv_supporter_date;
      TextView tvSupporterDate = rootView.findViewById(id);
      if (tvSupporterDate == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout; any other root type throws ClassCastException
      // here instead of the missing-view error.
      return new DisputeMessageBinding((ConstraintLayout) rootView, clAdmin, clCustomer, imageView9,
          tvMessage, tvReplyDate, tvReplyMessage, tvSupport, tvSupporterDate);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
