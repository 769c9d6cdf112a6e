/*
 * Binds a contact screen whose ConstraintLayout root holds an included header, a linear layout, a
 * label and five text views for email, Facebook, Instagram, phone and website. The one-argument
 * inflate passes no parent and no attach, so the caller decides where the root goes. bind finds
 * the include by id and hands that subtree to NavHeaderBinding.bind before checking the rest of
 * the layout. Any missing id aborts with a NullPointerException that names it.
 */
package com.syrovex.digital.payApp.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.syrovex.digital.payApp.R;

public final class ReachUsBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field holds a nested binding rather than a view, built from the subtree found at
   * R.id.include3.
   */
  @NonNull
  public final NavHeaderBinding includeContact;

  @NonNull
  public final TextView emailText;

  @NonNull
  public final TextView facebookText;

  @NonNull
  public final TextView instagramText;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final TextView websiteText;

  private ReachUsBinding(@NonNull ConstraintLayout rootView,
      @NonNull NavHeaderBinding includeContact, @NonNull LinearLayout linearLayout6,
      @NonNull TextView textView7, @NonNull TextView tvEmail, @NonNull TextView tvFacebook,
      @NonNull TextView tvInstagram, @NonNull TextView tvPhoneNumber,
      @NonNull TextView tvWebsite) {
    this.rootView = rootView;
    this.includeContact = includeContact;
    this.emailText = tvEmail;
    this.facebookText = tvFacebook;
    this.instagramText = tvInstagram;
    this.phoneText = tvPhoneNumber;
    this.websiteText = tvWebsite;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReachUsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from, so the root's
    // layout_ attributes take effect only once it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReachUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_reach_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReachUsBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id still set.
    int id;
    missingId: {
      id = R.id.include3;
      // The include is looked up as a plain View because only its subtree matters here, and the
      // header's own children are resolved in the next step.
      View includeContact = rootView.findViewById(id);
      if (includeContact == null) {
        break missingId;
      }
      // The header is bound before the remaining lookups, so any exception thrown from
      // NavHeaderBinding.bind leaves this method before tv_email and the later ids are tried.
      NavHeaderBinding binding_includeContact = NavHeaderBinding.bind(includeContact);

      id = R.id.linearLayout6;
      LinearLayout linearLayout6 = rootView.findViewById(id);
      if (linearLayout6 == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = rootView.findViewById(id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.tv_email;
      TextView tvEmail = rootView.findViewById(id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_facebook;
      TextView tvFacebook = rootView.findViewById(id);
      if (tvFacebook == null) {
        break missingId;
      }

      id = R.id.tv_instagram;
      TextView tvInstagram = rootView.findViewById(id);
      if (tvInstagram == null) {
        break missingId;
      }

      id = R.id.tv_phone_number;
      TextView tvPhoneNumber = rootView.findViewById(id);
      if (tvPhoneNumber == null) {
        break missingId;
      }

      id = R.id.tv_website;
      TextView tvWebsite = rootView.findViewById(id);
      if (tvWebsite == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout, and it is applied only after all
      // eight lookups have passed.
      return new ReachUsBinding((ConstraintLayout) rootView, binding_includeContact, linearLayout6,
          textView7, tvEmail, tvFacebook, tvInstagram, tvPhoneNumber, tvWebsite);
    }
    // For example, if tv_website alone is absent, id holds R.id.tv_website here and the message
    // ends with id/tv_website.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
