/*
 * Shows the details of one coupon pack and starts its claim. onCreate inflates the binding, caches
 * the views, reads the pack id from the intent and asks CouponDetailsRequests to fetch the pack.
 * The reply arrives in onCouponDetailsResponse, which on success fills the views through
 * showCouponDetails and keeps couponDetails and couponStatus. Those two fields decide what the
 * claim button does: it opens either the free-coupon PIN screen or the wallet selection screen,
 * both with request code 311. onActivityResult passes a successful claim result back to the
 * caller. Back and close both finish with a result that asks the caller to reload.
 */
package com.syrovex.digital.payApp.ui.activity.dealsCoupons;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.syrovex.digital.payApp.R;
import com.syrovex.digital.payApp.api.coupon.CouponPack;
import com.syrovex.digital.payApp.api.coupon.CouponPackResponse;
import com.syrovex.digital.payApp.api.merchant.Merchant;
import com.syrovex.digital.payApp.binding.CouponsInfoBinding;
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.app.listener.RecordView;
import com.syrovex.digital.payApp.request.CouponDetailsRequests;
import com.syrovex.digital.payApp.ui.activity.BaseActivity;
import com.syrovex.digital.payApp.ui.activity.dealsCoupons.claimCoupon.ClaimCouponSelectWalletActivity;
import com.syrovex.digital.payApp.ui.activity.dealsCoupons.claimCoupon.ClaimFreeCouponPinEnterActivity;
import com.syrovex.digital.payApp.util.AppUtils;
import com.syrovex.digital.payApp.util.SensitiveParams;
import com.syrovex.digital.payApp.util.VoucherScope;
import com.syrovex.digital.payApp.util.YesNoFlag;

public class CouponDetailsActivity extends BaseActivity
    implements SensitiveParams, RecordView {
  ImageView couponImage;
  ImageView merchantLogo;
  TextView titleText;
  TextView merchantName;
  TextView subtitleText;
  TextView priceTitleText;
  TextView priceText;
  TextView termsTitleText;
  TextView termsText;
  Button actionButton;
  TextView couponTag;

  private final String logTag = this.getClass().getSimpleName() + ": ";
  /**
   * Read only from the "coupons_selected_pack_id" extra in onCreate. When it stays null, no
   * details request is sent.
   */
  private String selectedPackId;
  /**
   * Copied from the pack's status in showCouponDetails. Null until a successful reply carries a
   * status. claimCoupon goes ahead only when it equals "0", ignoring case.
   */
  private String couponStatus;
  Gson gson = new Gson();
  private CouponDetailsRequests claimHelper;
  private CouponsInfoBinding binding;
  /**
   * Null until a details reply is shown. While it is null, sharing does nothing and claiming shows
   * the unable-to-claim alert.
   */
  private CouponPack couponDetails;



  /**
   * The two extras tell the calling screen to close down to the home wallet and reload it. Used by
   * both the close button and the system back key, so the two exits behave the same.
   */
  private void finishWithReload() {
    Intent resultIntent = new Intent();
    resultIntent.putExtra(
        "ac_st_name", "ac_close");
    resultIntent.putExtra(
        "ac_load_activity", "ac_hold_home_wallet_reload_activity");
    setResult(Activity.RESULT_OK, resultIntent);

    finish();
  }

  /**
   * A status of "0" plus a free flag of "Y" (any case) opens the PIN screen. A status of "0" with
   * a paid coupon of type VALUE or ITEM opens wallet selection. Any other coupon type does
   * nothing. A null status or any status other than "0" shows the alert.
   */
  private void claimCoupon() {
    if (couponStatus != null) {
      if ("0".equalsIgnoreCase(couponStatus)) {
        if (couponDetails != null) {
          // The whole pack goes to the next screen as a Gson JSON string in the
          // "inten_coupon_data" extra, so both claim screens receive the same data.
          String couponDetailsString = gson.toJson(couponDetails);
          String couponType = couponDetails.couponType.value;
          String isFreeCoupon = couponDetails.freeFlag;
          Logger.log("I", logTag + "CouponType: " + couponType);
          Logger.log("I", logTag + "isFreeCoupon: " + isFreeCoupon);

          if (YesNoFlag.Y.name().equalsIgnoreCase(isFreeCoupon)) {
            Intent claimIntent =
                new Intent(CouponDetailsActivity.this, ClaimFreeCouponPinEnterActivity.class);
            claimIntent.putExtra(
                "inten_coupon_data", couponDetailsString);
            // Request code 311 is the only code onActivityResult acts on.
            startActivityForResult(claimIntent, 311);
          } else {
            if (VoucherScope.VALUE.name().equalsIgnoreCase(couponType)
                || VoucherScope.ITEM.name().equalsIgnoreCase(couponType)) {
              Intent claimIntent =
                  new Intent(CouponDetailsActivity.this, ClaimCouponSelectWalletActivity.class);
              claimIntent.putExtra(
                  "inten_coupon_data", couponDetailsString);
              startActivityForResult(claimIntent, 311);
            }
          }
        }
      } else {
        // Same alert as the null-status branch below, so a missing status and an unclaimable
        // status look the same to the user.
        showDialog(
            getString(R.string.alert),
            getResources().getString(R.string.coupons_unable_to_claim_msg));
      }
    } else {
      showDialog(
          getString(R.string.alert),
          getResources().getString(R.string.coupons_unable_to_claim_msg));
    }
  }

  private void bindClickListeners() {
    binding.btnNavBack.setOnClickListener(this::onCloseClick);
    binding.btnCouponShare.setOnClickListener(this::onShareClick);
    binding.btnAction.setOnClickListener(this::onClaimClick);
  }

  private void onCloseClick(View v) {
    finishWithReload();
  }

  private void onShareClick(View v) {
    shareCoupon();
  }
  private void onClaimClick(View v) {
    claimCoupon();
  }

  /**
   * Builds a plain-text message from the trimmed customer name and the coupon name, then hands it
   * to the system share chooser. Nothing is sent before details have loaded.
   */
  private void shareCoupon() {
    if (couponDetails == null) {
      return;
    }
    String customerFirstName = AppUtils.getCustomerName(CouponDetailsActivity.this);
    String shareText = customerFirstName.trim() + " shared ";
    String couponText = couponDetails.name + " coupon from SOLO.";
    String referralUrl =
        shareText
            + couponText
            + "\nClaim it now at ["
            + "https://www.payapp.example/download/"
            + "]";
    Intent intent = new Intent(Intent.ACTION_SEND);
    intent.setType("text/plain");
    intent.putExtra(Intent.EXTRA_SUBJECT, "Solo Coupon");
    intent.putExtra(Intent.EXTRA_TEXT, referralUrl);
    startActivity(Intent.createChooser(intent, "Share Solo Coupon"));
  }

  /**
   * Each display section has its own try block, so a failure in one section is logged and the
   * later sections still run. For example, an empty couponValueList throws on get(0), but the
   * image, names and terms are still filled.
   */
  private void showCouponDetails(CouponPackResponse response) {

    if (response != null) {
      couponDetails = response.response.couponPack;
      if (couponDetails != null) {

        // Price, Free Coupon
        boolean isFreeCoupon = false;
        // The price section runs only when freeFlag is present. Here the flag must be exactly "Y",
        // unlike the case-insensitive check in claimCoupon.
        if (couponDetails.freeFlag != null) {
          try {
            this.priceTitleText.setText(
                getResources().getString(R.string.coupons_price_title));
            if ("Y".equals(couponDetails.freeFlag)) {
              String freeText = getContext().getResources().getString(R.string.free_coupon_title);
              this.priceText.setText(freeText);
              this.couponTag.setText(freeText);
              isFreeCoupon = true;
            } else {
              // Price
              String priceTxt = null;
              // Only the first entry of couponValueList is shown. An amount of "150" with currency
              // "USD" becomes "USD " followed by AppUtils.formatAmount(150.0, 2, true).
              String value = couponDetails.couponValueList.get(0).amount;
              String currency = couponDetails.couponValueList.get(0).currency.isoCurrencyCode;
              if (value != null && currency != null) {
                priceTxt =
                    currency
                        + " "
                        + AppUtils.formatAmount(Double.valueOf(value), 2, true);
                this.priceText.setText(priceTxt);
                this.couponTag.setText(priceTxt);
              } else if (currency == null && value != null) {
                priceTxt =
                    " LKR "
                        + AppUtils.formatAmount(Double.valueOf(value), 2, true);
                this.priceText.setText(priceTxt);
                this.couponTag.setText(priceTxt);
              }
            }

            // If Double.valueOf throws on a non-numeric amount, the catch below skips these
            // visibility calls.
            this.priceText.setVisibility(LinearLayout.VISIBLE);
            this.couponTag.setVisibility(LinearLayout.VISIBLE);
          } catch (Exception err) {
            Logger.log("E", "ERROR " + err.getMessage());
          }
        }

        // Coupon Image
        try {
          Logger.log("I", logTag + " showing copupon image");

          if(couponDetails != null) {
            String logoUrl = AppUtils.getOfferImageUrl(couponDetails);

            Glide.with(this)
                    .load(logoUrl)
                    .error(R.drawable.img_deal_coupon_placeholder)
                    .into(couponImage);
          }
        } catch (Exception err) {
          Logger.log("E", "ERROR " + err.getMessage());
        }


        // Merchant Name
        if (couponDetails.merchant.name != null) {
          try {
            this.titleText.setText(couponDetails.merchant.name);
          } catch (Exception err) {
            Logger.log("E", "ERROR " + err.getMessage());
          }
        }

        // Merchant Logo

        Merchant marchant = couponDetails.merchant;
        try {
          String logoUrl = AppUtils.getMerchantImageUrl(marchant);

          Glide.with(getContext()).load(logoUrl).error(R.drawable.ic_filter_all).into(merchantLogo);

        } catch (Exception err) {
          Logger.log("E", "ERROR " + err.getMessage());
        }


        // MARCHANT NAME
        String couponName = couponDetails.name;
        if (couponName != null) {
          try {
            this.merchantName.setText(couponName);
          } catch (Exception err) {
            Logger.log("E", "ERROR " + err.getMessage());
          }
        }

        // MARCHANT DESCRIPTION
        String couponDescription = couponDetails.description;
        if (couponDescription != null) {
          try {
            this.subtitleText.setText(couponDescription);
          } catch (Exception err) {
            Logger.log("E", "ERROR " + err.getMessage());
          }
        }

        // Action Button
        if (isFreeCoupon == true) {
          this.actionButton.setText(
              getResources().getString(R.string.coupons_free_coupon_title));
        } else {
          this.actionButton.setText(
              getResources().getString(R.string.coupons_buy_coupon_title));
        }
        this.actionButton.setEnabled(true);

        // Coupon Terms
        String termsAndConditions = couponDetails.termsAndConditions;
        if (termsAndConditions != null) {
          try {
            this.termsTitleText.setText(
                getResources().getString(R.string.coupons_details_terms_n_conditions));
            this.termsText.setText(termsAndConditions);
          } catch (Exception err) {
            Logger.log("E", "ERROR " + err.getMessage());
          }
        }

        // This local hides the field of the same name. The field is overwritten only when the
        // reply has a status, so a null status keeps any earlier value.
        String couponStatus = couponDetails.status;
        if (couponStatus != null) {
          try {
            this.couponStatus = couponStatus;

          } catch (Exception err) {
            Logger.log("E", "ERROR " + err.getMessage());
          }
        }
      }
    }
  }

  /**
   * Must run before any reply is shown, because showCouponDetails writes to these cached view
   * fields.
   */
  private void initViews() {
    ImageButton btnNavBack = binding.btnNavBack;
    ImageButton btnCouponShare = binding.btnCouponShare;
    couponImage = binding.imgCoupon;
    merchantLogo = binding.imgMerchantLogo;
    merchantName =  binding.txtMerchantName;

    titleText = binding.txtTitle;;
    subtitleText = binding.txtSubtitle;

    priceTitleText = binding.txtPriceTitle;
    priceText = binding.txtPrice;
    couponTag = binding.txtCouponTag;
    termsTitleText = binding.txtTermsTitle;
    termsText = binding.txtTerms;

    actionButton = binding.btnAction;
    bindClickListeners();
  }

  /**
   * Answers SensitiveParams with the JWT that AppUtils holds for this context.
   */
  @Override
  public String getAuthToken() {
    return AppUtils.getJwtToken(this);
  }

  @Override
  public String getAppDeviceId() {
    return AppUtils.getRegCustomerId(this);
  }

  /**
   * Always dismisses the progress dialog first. A null reply stops there. A status of "success"
   * (any case) shows the details. A login-error reason opens the session timeout screen, and any
   * other reason shows the server's messageDescription. Any exception, such as a null inner
   * response, shows the generic unknown-error alert.
   */
  @Override
  public void onCouponDetailsResponse(CouponPackResponse responseModel) {
    dismissDialog();

    if (responseModel != null) {
      try {
        String responseStatus = responseModel.response.status;
        String responseDsc = responseModel.response.messageDescription;
        String responseReason = responseModel.response.reason;
        if ("success".equalsIgnoreCase(responseStatus)) {
          Logger.log(
              "I",
              logTag
                  + " handleCouponDetailsResponse "
                  + gson.toJson(responseModel));
          showCouponDetails(responseModel);

        } else {
          if (AppUtils.isLoginErrorCode(responseReason)) {
            AppUtils.openSessionTimeOutScreen(getContext(), null);

          } else {
            showDialog(getString(R.string.alert), responseDsc);
          }
        }
      } catch (Exception e) {
        // Unexpected error.
        showDialog(
            getString(R.string.alert), getString(R.string.alert_error_un_known));
        e.printStackTrace();
      }
    }
  }

  /**
   * Acts only on request 311 with RESULT_OK and data. The child's "ac_load_activity" value is
   * passed back to this screen's caller, and this screen finishes. A cancelled claim leaves this
   * screen open.
   */
  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    Logger.log("I", "onActivityResult +++++++++ " + logTag);
    Logger.log("I", "requestCode :"+ requestCode);
    Logger.log("I", "resultCode  :"+ resultCode);
    if (requestCode == 311) {
      if (resultCode == RESULT_OK && data != null) {
        String statusName = data.getStringExtra("ac_st_name");
        String loadActivity = data.getStringExtra("ac_load_activity");
        Logger.log("I", "loadActivity:"+ loadActivity);
        Logger.log("I", "statusName  :"+ statusName);

        Intent resultIntent = new Intent();
        resultIntent.putExtra(
            "ac_st_name", "ac_close");
        resultIntent.putExtra(
            "ac_load_activity", loadActivity);
        setResult(RESULT_OK, resultIntent);

        finish();
      }
    }
  }

  @Override
  public void onBackPressed() {
    finishWithReload();
  }

  // ==================Activity life cylcle start==========================
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // Window features have to be requested before any content is set, so this comes before
    // setContentView.
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
        WindowManager.LayoutParams.FLAG_FULLSCREEN);
    super.onCreate(savedInstanceState);
    this.binding = CouponsInfoBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());

    initViews();

    // Created after initViews, so the views exist before a reply can arrive.
    claimHelper = new CouponDetailsRequests(CouponDetailsActivity.this, this, logTag);

    // Get Bundle.
    Bundle extras = getIntent().getExtras();
    if (extras != null) {
      selectedPackId =
          extras.getString(
              "coupons_selected_pack_id");
    }

    // Call the SIngle coupon details API.
    if (selectedPackId != null) {
      // The pack id is saved through AppUtils.savePrefString before the fetch starts, because
      // getCouponDetails is called without arguments.
      AppUtils.savePrefString(
          CouponDetailsActivity.this,
          "selected_coupon_pack_id",
          selectedPackId);
      claimHelper.getCouponDetails();
    }
  }

  @Override
  public void onWindowFocusChanged(boolean hasFocus) {
    super.onWindowFocusChanged(hasFocus);
  }

  @Override
  public Context getContext() {
    return this;
  }
}
