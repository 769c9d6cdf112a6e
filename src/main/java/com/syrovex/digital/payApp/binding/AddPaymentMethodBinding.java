/*
 * Gives typed access to the add-payment-method layout. inflate builds
 * R.layout.activity_add_payment_mathod and hands its root to bind. bind looks up each required
 * child by id and either returns a binding holding direct references, or throws naming the first
 * id it could not find. Callers read the seven button fields and the title, and use getRoot as the
 * view to display.
 */
package com.syrovex.digital.payApp.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.syrovex.digital.payApp.R;

public final class AddPaymentMethodBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnMethodBank;

  @NonNull
  public final Button btnMethodCard;

  @NonNull
  public final Button btnMethodCreateSoloAccount;

  @NonNull
  public final Button btnMethodCreateSoloMax;

  @NonNull
  public final Button btnMethodUpgradeSoloMax;

  @NonNull
  public final Button btnMethodUseExistingMaxWallet;

  @NonNull
  public final Button btnMethodUseExistingSoloWallet;

  @NonNull
  public final TextView tvMethodTitle;

  /**
   * Of the views bind passes in, only the root, the seven buttons and the title become fields.
   * Exposing the scroll view or subtitle means adding a field and an assignment here.
   */
  private AddPaymentMethodBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnMethodBank, @NonNull Button btnMethodCard,
      @NonNull Button btnMethodCreateSoloAccount, @NonNull Button btnMethodCreateSoloMax,
      @NonNull Button btnMethodUpgradeSoloMax, @NonNull Button btnMethodUseExistingMaxWallet,
      @NonNull Button btnMethodUseExistingSoloWallet, @NonNull ConstraintLayout rootLayout,
      @NonNull ScrollView svMain, @NonNull TextView tvMethodSubtitle,
      @NonNull TextView tvMethodTitle) {
    this.rootView = rootView;
    this.btnMethodBank = btnMethodBank;
    this.btnMethodCard = btnMethodCard;
    this.btnMethodCreateSoloAccount = btnMethodCreateSoloAccount;
    this.btnMethodCreateSoloMax = btnMethodCreateSoloMax;
    this.btnMethodUpgradeSoloMax = btnMethodUpgradeSoloMax;
    this.btnMethodUseExistingMaxWallet = btnMethodUseExistingMaxWallet;
    this.btnMethodUseExistingSoloWallet = btnMethodUseExistingSoloWallet;
    this.tvMethodTitle = tvMethodTitle;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddPaymentMethodBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddPaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that the returned view is the layout's own root, which bind
    // expects. A non-null parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.activity_add_payment_mathod, parent, false);
    // Asking for attachment with a null parent throws NullPointerException at addView, so callers
    // passing true must also pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddPaymentMethodBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id at the first missing view.
    // For example, if btn_method_bank is found but btn_method_card is absent, id is
    // R.id.btn_method_card at the break and the error names it.
    missingId: {
      id = R.id.btn_method_bank;
      Button btnMethodBank = (Button) rootView.findViewById(id);
      if (btnMethodBank == null) {
        break missingId;
      }

      id = R.id.btn_method_card;
      Button btnMethodCard = (Button) rootView.findViewById(id);
      if (btnMethodCard == null) {
        break missingId;
      }

      id = R.id.btn_method_create_solo_account;
      Button btnMethodCreateSoloAccount = (Button) rootView.findViewById(id);
      if (btnMethodCreateSoloAccount == null) {
        break missingId;
      }

      id = R.id.btn_method_create_solo_max;
      Button btnMethodCreateSoloMax = (Button) rootView.findViewById(id);
      if (btnMethodCreateSoloMax == null) {
        break missingId;
      }

      id = R.id.btn_method_upgrade_solo_max;
      Button btnMethodUpgradeSoloMax = (Button) rootView.findViewById(id);
      if (btnMethodUpgradeSoloMax == null) {
        break missingId;
      }

      id = R.id.btn_method_use_existing_max_wallet;
      Button btnMethodUseExistingMaxWallet = (Button) rootView.findViewById(id);
      if (btnMethodUseExistingMaxWallet == null) {
        break missingId;
      }

      id = R.id.btn_method_use_existing_solo_wallet;
      Button btnMethodUseExistingSoloWallet = (Button) rootView.findViewById(id);
      if (btnMethodUseExistingSoloWallet == null) {
        break missingId;
      }

      // The cast comes only after the seven button lookups. A root that is not a ConstraintLayout
      // therefore throws ClassCastException only once those buttons are found, instead of the
      // missing-id error.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.sv_main;
      ScrollView svMain = (ScrollView) rootView.findViewById(id);
      if (svMain == null) {
        break missingId;
      }

      id = R.id.tv_method_subtitle;
      TextView tvMethodSubtitle = (TextView) rootView.findViewById(id);
      if (tvMethodSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_method_title;
      TextView tvMethodTitle = (TextView) rootView.findViewById(id);
      if (tvMethodTitle == null) {
        break missingId;
      }

      return new AddPaymentMethodBinding(rootLayout, btnMethodBank,
          btnMethodCard, btnMethodCreateSoloAccount, btnMethodCreateSoloMax,
          btnMethodUpgradeSoloMax, btnMethodUseExistingMaxWallet, btnMethodUseExistingSoloWallet,
          rootLayout, svMain, tvMethodSubtitle, tvMethodTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    // Reaching this point always ends in NullPointerException and never yields a partly filled
    // binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
