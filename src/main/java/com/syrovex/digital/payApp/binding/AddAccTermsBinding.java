/*
 * Wraps the add-account terms screen layout. Either inflate overload builds the view tree from the
 * layout resource and hands the root to bind. Bind looks up each required child by id in a fixed
 * order, builds a NavHeaderBinding from the included header, and either returns the binding or
 * throws. Callers read the final public fields and attach getRoot() as content. The object holds
 * no state beyond these references, so any missing id reaches the caller as the same
 * NullPointerException.
 */
package com.syrovex.digital.payApp.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.syrovex.digital.payApp.R;

public final class AddAccTermsBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button acceptButton;

  @NonNull
  public final Button declineButton;

  @NonNull
  public final TextInputEditText accountNicInput;

  @NonNull
  public final TextInputLayout accountNicLayout;

  @NonNull
  public final NavHeaderBinding navHeader;

  @NonNull
  public final TextView consentText;

  /**
   * Parameters are matched by position with the single call in bind, and several are stored under
   * different field names: etAddAccountNIC becomes accountNicInput, etLayoutAddAccountNIC becomes
   * accountNicLayout and tvConsent becomes consentText.
   */
  private AddAccTermsBinding(@NonNull ConstraintLayout rootView, @NonNull Button acceptButton,
      @NonNull Button declineButton, @NonNull TextInputEditText etAddAccountNIC,
      @NonNull TextInputLayout etLayoutAddAccountNIC,
      @NonNull LinearLayout linLayBottomContent, @NonNull ScrollView linLayTerms,
      @NonNull NavHeaderBinding navHeader, @NonNull TextView tvConsent,
      @NonNull TextView tvTermsTitle) {
    this.rootView = rootView;
    this.acceptButton = acceptButton;
    this.declineButton = declineButton;
    this.accountNicInput = etAddAccountNIC;
    this.accountNicLayout = etLayoutAddAccountNIC;
    this.navHeader = navHeader;
    this.consentText = tvConsent;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddAccTermsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false mean the root comes back detached and without layout params derived
    // from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddAccTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets the parent only supply layout params, and the attach
    // is done by hand below, so the inflated root rather than the parent is what reaches bind.
    // When attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_add_acc_terms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddAccTermsBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was looked up last.
    int id;
    // Each step sets id before its lookup, so a break leaves id at the view that was not found. A
    // break skips the return and falls through to the throw after the block.
    missingId: {
      id = R.id.btn_accept;
      Button acceptButton = rootView.findViewById(id);
      if (acceptButton == null) {
        break missingId;
      }

      id = R.id.btn_decline;
      Button declineButton = rootView.findViewById(id);
      if (declineButton == null) {
        break missingId;
      }

      id = R.id.et_add_accountNIC;
      TextInputEditText etAddAccountNIC = rootView.findViewById(id);
      if (etAddAccountNIC == null) {
        break missingId;
      }

      id = R.id.et_layout_add_accountNIC;
      TextInputLayout etLayoutAddAccountNIC = rootView.findViewById(id);
      if (etLayoutAddAccountNIC == null) {
        break missingId;
      }

      id = R.id.lin_lay_bottom_content;
      LinearLayout linLayBottomContent = rootView.findViewById(id);
      if (linLayBottomContent == null) {
        break missingId;
      }

      id = R.id.lin_lay_terms;
      ScrollView linLayTerms = rootView.findViewById(id);
      if (linLayTerms == null) {
        break missingId;
      }

      id = R.id.nav_header;
      View navHeader = rootView.findViewById(id);
      if (navHeader == null) {
        break missingId;
      }
      // The header sub-binding is built only after its view is found; if it is absent, none of the
      // later ids are looked up.
      NavHeaderBinding binding_navHeader = NavHeaderBinding.bind(navHeader);

      id = R.id.tv_consent;
      TextView tvConsent = rootView.findViewById(id);
      if (tvConsent == null) {
        break missingId;
      }

      id = R.id.tv_terms_title;
      TextView tvTermsTitle = rootView.findViewById(id);
      if (tvTermsTitle == null) {
        break missingId;
      }

      // If the bound root is not a ConstraintLayout, this cast throws ClassCastException rather
      // than the NullPointerException below.
      return new AddAccTermsBinding((ConstraintLayout) rootView, acceptButton, declineButton,
          etAddAccountNIC, etLayoutAddAccountNIC, linLayBottomContent, linLayTerms,
          binding_navHeader, tvConsent, tvTermsTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so a missing
    // btn_accept yields a message ending in id/btn_accept.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
