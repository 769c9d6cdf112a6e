/*
 * Binds the views of a menu whose root is a ConstraintLayout, mostly buttons plus two text views.
 * bind requires twenty-six child ids to be present, throws naming the first missing one, and
 * otherwise passes them all to the private constructor. There is no inflate or getRoot, so the
 * caller supplies the inflated root and keeps its own reference to it. The public btnWallet field
 * holds the view with id btn_wallet_new, while the view with id btn_wallet must exist but is not
 * kept.
 */
package com.syrovex.digital.payApp.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.syrovex.digital.payApp.R;

public final class HomeMenuBinding {
  @NonNull
  public final Button btnAum;

  @NonNull
  public final Button btnBillers;

  @NonNull
  public final Button btnCashToMobile;

  @NonNull
  public final Button btnDeals;

  @NonNull
  public final Button btnDirectPay;

  @NonNull
  public final Button btnGanudenu;

  @NonNull
  public final Button btnHome;

  @NonNull
  public final Button btnLogOut;

  @NonNull
  public final Button btnLoyalty;

  @NonNull
  public final Button btnManagePayee;

  @NonNull
  public final Button btnMobileReload;

  @NonNull
  public final Button btnMyDispute;

  @NonNull
  public final Button btnRbm;

  @NonNull
  public final Button btnRbmInactive;

  @NonNull
  public final Button btnReachUs;

  @NonNull
  public final Button btnReferrals;

  @NonNull
  public final Button btnRequestMoney;

  @NonNull
  public final Button btnSendMoney;

  @NonNull
  public final Button btnSplitPay;

  @NonNull
  public final Button btnTransaction;

  @NonNull
  public final Button btnTransfer;

  /**
   * Assigned from the constructor's btnWalletNew argument, that is, the view with id
   * btn_wallet_new.
   */
  @NonNull
  public final Button btnWallet;

  @NonNull
  public final TextView updateText;

  @NonNull
  public final TextView versionText;

  /**
   * Receives twenty-seven views and stores twenty-four. rootView, btnWallet and svMain are
   * accepted but not assigned.
   */
  private HomeMenuBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnAum,
      @NonNull Button btnBillers, @NonNull Button btnCashToMobile, @NonNull Button btnDeals,
      @NonNull Button btnDirectPay, @NonNull Button btnGanudenu, @NonNull Button btnHome,
      @NonNull Button btnLogOut, @NonNull Button btnLoyalty, @NonNull Button btnManagePayee,
      @NonNull Button btnMobileReload, @NonNull Button btnMyDispute, @NonNull Button btnRbm,
      @NonNull Button btnRbmInactive, @NonNull Button btnReachUs, @NonNull Button btnReferrals,
      @NonNull Button btnRequestMoney, @NonNull Button btnSendMoney, @NonNull Button btnSplitPay,
      @NonNull Button btnTransaction, @NonNull Button btnTransfer, @NonNull Button btnWallet,
      @NonNull Button btnWalletNew,
      @NonNull ScrollView svMain, @NonNull TextView updateText, @NonNull TextView versionText) {
    this.btnAum = btnAum;
    this.btnBillers = btnBillers;
    this.btnCashToMobile = btnCashToMobile;
    this.btnDeals = btnDeals;
    this.btnDirectPay = btnDirectPay;
    this.btnGanudenu = btnGanudenu;
    this.btnHome = btnHome;
    this.btnLogOut = btnLogOut;
    this.btnLoyalty = btnLoyalty;
    this.btnManagePayee = btnManagePayee;
    this.btnMobileReload = btnMobileReload;
    this.btnMyDispute = btnMyDispute;
    this.btnRbm = btnRbm;
    this.btnRbmInactive = btnRbmInactive;
    this.btnReachUs = btnReachUs;
    this.btnReferrals = btnReferrals;
    this.btnRequestMoney = btnRequestMoney;
    this.btnSendMoney = btnSendMoney;
    this.btnSplitPay = btnSplitPay;
    this.btnTransaction = btnTransaction;
    this.btnTransfer = btnTransfer;
    // Uses btnWalletNew, so the btnWallet parameter is never assigned.
    this.btnWallet = btnWalletNew;
    this.updateText = updateText;
    this.versionText = versionText;
  }

  /**
   * Never returns null despite lacking the annotation: it either builds a binding or throws
   * NullPointerException.
   */
  public static HomeMenuBinding bind(@NonNull View rootView) {
    int id;
    // id is written before each lookup. A break out of this block therefore leaves the failing id
    // in place for the message below.
    missingId: {
      id = R.id.btnAum;
      Button btnAum = rootView.findViewById(id);
      if (btnAum == null) {
        break missingId;
      }

      id = R.id.btn_billers;
      Button btnBillers = rootView.findViewById(id);
      if (btnBillers == null) {
        break missingId;
      }

      id = R.id.btn_cash_to_mobile;
      Button btnCashToMobile = rootView.findViewById(id);
      if (btnCashToMobile == null) {
        break missingId;
      }

      id = R.id.btn_deals;
      Button btnDeals = rootView.findViewById(id);
      if (btnDeals == null) {
        break missingId;
      }

      id = R.id.btn_direct_pay;
      Button btnDirectPay = rootView.findViewById(id);
      if (btnDirectPay == null) {
        break missingId;
      }

      id = R.id.btn_ganudenu;
      Button btnGanudenu = rootView.findViewById(id);
      if (btnGanudenu == null) {
        break missingId;
      }

      id = R.id.btn_home;
      Button btnHome = rootView.findViewById(id);
      if (btnHome == null) {
        break missingId;
      }

      id = R.id.btn_log_out;
      Button btnLogOut = rootView.findViewById(id);
      if (btnLogOut == null) {
        break missingId;
      }

      id = R.id.btn_loyalty;
      Button btnLoyalty = rootView.findViewById(id);
      if (btnLoyalty == null) {
        break missingId;
      }

      id = R.id.btn_manage_payee;
      Button btnManagePayee = rootView.findViewById(id);
      if (btnManagePayee == null) {
        break missingId;
      }

      id = R.id.btn_mobile_reload;
      Button btnMobileReload = rootView.findViewById(id);
      if (btnMobileReload == null) {
        break missingId;
      }

      id = R.id.btn_my_dispute;
      Button btnMyDispute = rootView.findViewById(id);
      if (btnMyDispute == null) {
        break missingId;
      }

      id = R.id.btn_rbm;
      Button btnRbm = rootView.findViewById(id);
      if (btnRbm == null) {
        break missingId;
      }

      id = R.id.btn_rbm_inactive;
      Button btnRbmInactive = rootView.findViewById(id);
      if (btnRbmInactive == null) {
        break missingId;
      }

      id = R.id.btn_reach_Us;
      Button btnReachUs = rootView.findViewById(id);
      if (btnReachUs == null) {
        break missingId;
      }

      id = R.id.btn_referrals;
      Button btnReferrals = rootView.findViewById(id);
      if (btnReferrals == null) {
        break missingId;
      }

      id = R.id.btn_request_money;
      Button btnRequestMoney = rootView.findViewById(id);
      if (btnRequestMoney == null) {
        break missingId;
      }

      id = R.id.btn_send_money;
      Button btnSendMoney = rootView.findViewById(id);
      if (btnSendMoney == null) {
        break missingId;
      }

      id = R.id.btn_split_pay;
      Button btnSplitPay = rootView.findViewById(id);
      if (btnSplitPay == null) {
        break missingId;
      }

      id = R.id.btn_transaction;
      Button btnTransaction = rootView.findViewById(id);
      if (btnTransaction == null) {
        break missingId;
      }

      id = R.id.btn_transfer;
      Button btnTransfer = rootView.findViewById(id);
      if (btnTransfer == null) {
        break missingId;
      }

      // Must be present for bind to succeed, even though the constructor does not keep it.
      id = R.id.btn_wallet;
      Button btnWallet = rootView.findViewById(id);
      if (btnWallet == null) {
        break missingId;
      }
      
      // This is the view that ends up in the public btnWallet field.
      id = R.id.btn_wallet_new;
      Button btnWalletNew = rootView.findViewById(id);
      if (btnWalletNew == null) {
        break missingId;
      }

      // Required for binding but not exposed as a field.
      id = R.id.sv_main;
      ScrollView svMain = rootView.findViewById(id);
      if (svMain == null) {
        break missingId;
      }

      id = R.id.update_text;
      TextView updateText = rootView.findViewById(id);
      if (updateText == null) {
        break missingId;
      }

      id = R.id.version_text;
      TextView versionText = rootView.findViewById(id);
      if (versionText == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. The cast requires the root to be a
      // ConstraintLayout, otherwise it throws ClassCastException.
      return new HomeMenuBinding((ConstraintLayout) rootView, btnAum, btnBillers, btnCashToMobile,
          btnDeals, btnDirectPay, btnGanudenu, btnHome, btnLogOut, btnLoyalty, btnManagePayee,
          btnMobileReload, btnMyDispute, btnRbm, btnRbmInactive, btnReachUs, btnReferrals,
          btnRequestMoney, btnSendMoney, btnSplitPay, btnTransaction, btnTransfer, btnWallet,btnWalletNew, svMain, updateText, versionText);
    }
    // Example: if btn_wallet_new is absent but every earlier id is present, id equals
    // R.id.btn_wallet_new and the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
