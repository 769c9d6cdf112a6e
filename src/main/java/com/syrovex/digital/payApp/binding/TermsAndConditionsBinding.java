/*
 * Binds the terms and conditions screen: accept and decline buttons, a nav header and text views
 * for the terms, their title and the consent line. inflate builds activity_terms_and_conditions
 * and then bind looks up each child in a fixed order. The lay_nav view is wrapped in a
 * NavHeaderBinding. The first id that cannot be found is reported in a NullPointerException, so a
 * returned binding always has every field set.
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

import com.syrovex.digital.payApp.R;

public final class TermsAndConditionsBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAccept;

  @NonNull
  public final Button btnDecline;

  /**
   * Nested binding over the view found under lay_nav.
   */
  @NonNull
  public final NavHeaderBinding layNav;

  @NonNull
  public final TextView tvTerms;

  @NonNull
  public final TextView tvTermsTitle;

  /**
   * Holds tv_consent; the constructor takes it before tvTerms and tvTermsTitle, although the
   * fields are assigned in a different order.
   */
  @NonNull
  public final TextView tvConsent;

  /**
   * linLayBottomContent and linLayTerms are required by bind but are not kept.
   */
  private TermsAndConditionsBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnAccept,
      @NonNull Button btnDecline, @NonNull NavHeaderBinding layNav,
      @NonNull LinearLayout linLayBottomContent, @NonNull ScrollView linLayTerms,
      @NonNull TextView tvConsent, @NonNull TextView tvTerms, @NonNull TextView tvTermsTitle) {
    this.rootView = rootView;
    this.btnAccept = btnAccept;
    this.btnDecline = btnDecline;
    this.layNav = layNav;
    this.tvTerms = tvTerms;
    this.tvTermsTitle = tvTermsTitle;
    this.tvConsent = tvConsent;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TermsAndConditionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TermsAndConditionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and then added only on request; attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_terms_and_conditions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TermsAndConditionsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_accept;
      Button btnAccept = rootView.findViewById(id);
      if (btnAccept == null) {
        break missingId;
      }

      id = R.id.btn_decline;
      Button btnDecline = rootView.findViewById(id);
      if (btnDecline == null) {
        break missingId;
      }

      id = R.id.lay_nav;
      View layNav = rootView.findViewById(id);
      if (layNav == null) {
        break missingId;
      }
      // NavHeaderBinding.bind runs before the layout, scroll and text lookups, so any exception
      // from it is raised before those views are checked.
      NavHeaderBinding binding_layNav = NavHeaderBinding.bind(layNav);

      id = R.id.lin_lay_bottom_content;
      LinearLayout linLayBottomContent = rootView.findViewById(id);
      if (linLayBottomContent == null) {
        break missingId;
      }

      id = R.id.lin_lay_terms;
      // This id is bound as a ScrollView; if the layout gives it a different view type, the
      // assignment throws ClassCastException.
      ScrollView linLayTerms = rootView.findViewById(id);
      if (linLayTerms == null) {
        break missingId;
      }

      id = R.id.tv_consent;
      TextView tvConsent = rootView.findViewById(id);
      if (tvConsent == null) {
        break missingId;
      }

      id = R.id.tv_terms;
      TextView tvTerms = rootView.findViewById(id);
      if (tvTerms == null) {
        break missingId;
      }

      id = R.id.tv_terms_title;
      TextView tvTermsTitle = rootView.findViewById(id);
      if (tvTermsTitle == null) {
        break missingId;
      }

      // Three TextViews are passed by position, so the order tvConsent, tvTerms, tvTermsTitle must
      // match the constructor's order.
      return new TermsAndConditionsBinding((ConstraintLayout) rootView, btnAccept, btnDecline,
          binding_layNav, linLayBottomContent, linLayTerms, tvConsent, tvTerms, tvTermsTitle);
    }
    // For example, a missing tv_terms gives a message ending in a name of the form
    // package:id/tv_terms.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
