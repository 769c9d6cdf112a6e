/*
 * Shows one claimed coupon received as a JSON extra, and for claimed ITEM coupons fetches a QR
 * code and then polls the server until redemption settles. onCreate parses the extra into `coupon`
 * and calls populateViews, which wires the views and listeners and sets visibility by coupon
 * status. CouponQrService reports back through onCouponQrCodeResponse; on code "00" that calls
 * showQrCode, which starts the five-second loop of scheduleRedeemStatusRetry and
 * requestRedeemStatus. handleRedeemStatusResponse ends the loop by opening a result screen, the
 * session timeout screen or an alert. The transfer and result screens all use request code 311,
 * and onActivityResult passes their OK result on to this activity's caller.
 */
package com.syrovex.digital.payApp.ui.activity.dealsCoupons;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.syrovex.digital.payApp.R;
import com.syrovex.digital.payApp.api.client.APIInterface;
import com.syrovex.digital.payApp.api.client.SoloClientFactory;
import com.syrovex.digital.payApp.api.client.PaymentApiClient;
import com.syrovex.digital.payApp.binding.CouponsRedeemBinding;
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.api.ErrorResponse;
import com.syrovex.digital.payApp.api.coupon.Coupon;
import com.syrovex.digital.payApp.api.coupon.CouponCodeResponse;
import com.syrovex.digital.payApp.api.coupon.CouponQrRequest;
import com.syrovex.digital.payApp.api.coupon.CouponRedemptionResponse;
import com.syrovex.digital.payApp.app.listener.RowView;
import com.syrovex.digital.payApp.request.CouponQrService;
import com.syrovex.digital.payApp.ui.activity.BaseActivity;
import com.syrovex.digital.payApp.ui.activity.dealsCoupons.redeemCoupon.CouponRedeemFailActivity;
import com.syrovex.digital.payApp.ui.activity.dealsCoupons.redeemCoupon.CouponRedeemSuccessActivity;
import com.syrovex.digital.payApp.util.AppUtils;
import com.syrovex.digital.payApp.util.CouponStatus;
import com.syrovex.digital.payApp.util.OperationResult;
import com.syrovex.digital.payApp.util.SensitiveParams;
import com.syrovex.digital.payApp.util.VoucherScope;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The overridden getAuthToken, getAppDeviceId, getContext and onCouponQrCodeResponse come from the
 * two implemented interfaces, and CouponQrService is handed this instance so it can use them.
 */
public class ClaimedCouponDetailsActivity extends BaseActivity implements SensitiveParams, RowView {

    private ImageView couponImage;
    private ImageButton sendButton;
    private ImageView qrCodeImage;
    private ImageView merchantLogo;
    private TextView merchantNameText;
    private TextView detailText;
    private TextView valueText;
    private TextView statusText;
    private TextView couponCodeText;
    private TextView expiryText;
    private TextView descriptionText;
    private TextView qrTitleText;
    private TextView transferDescText;
    private TextView termsTitleText;
    private TextView termsText;
    private CardView qrCard;
    /**
     * Holds only the most recently enqueued status poll, since each poll replaces it; onDestroy
     * cancels whichever one is current.
     */
    private Call<CouponRedemptionResponse> redeemStatusCall;
    private final String logTag = this.getClass().getSimpleName() + ": ";
    private Gson gson = new Gson();
    private CouponQrService transferHelper;
    /**
     * Raw JSON from the intent extra, kept alongside the parsed `coupon` that every other method
     * reads.
     */
    private String selectedCouponJson;
    private String couponType;
    private Coupon coupon;
    /**
     * Set in populateViews and passed to both redeem result screens; it stays null if building the
     * URL throws.
     */
    private String merchantImageUrl;

    private CouponsRedeemBinding binding;

    @Override
    protected void
    onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content is set, so this runs before
        // super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);

        final CouponsRedeemBinding mBinding = CouponsRedeemBinding.inflate(getLayoutInflater());
        binding = mBinding;
        View rootView = binding.getRoot();
        setContentView(rootView);
        Bundle extras = getIntent().getExtras();

        transferHelper = new CouponQrService(this, logTag);

        // Without extras, `coupon` stays null, no views are filled and no click listeners are
        // bound, because bindClickListeners is only called from populateViews.
        if (extras != null) {
            selectedCouponJson = extras.getString("selected_claimed_coupon");
            Logger.log("I", logTag + " selected coupon " + selectedCouponJson);
            coupon = gson.fromJson(selectedCouponJson, Coupon.class);
            couponType = coupon.couponType;
            populateViews();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // With Retrofit, a cancelled call still reaches onFailure, which schedules a retry, but
        // the isDestroyed check in that retry stops the loop.
        if (redeemStatusCall != null) {
            redeemStatusCall.cancel();
        }
    }

    /**
     * Success is checked first: a SUCCESS redemption status opens the success screen, and any
     * other redemption status polls again in 5000 ms. Login error codes are checked before
     * "failure", so a failure carrying a login code goes to the timeout screen. Only the retry
     * branch keeps polling. Any exception, such as a null body or response, shows a generic alert
     * and ends the loop.
     */
    private void handleRedeemStatusResponse(CouponRedemptionResponse result) {
        try {
            String responseStatus = result.response.status;
            String responseMessage = result.response.message;
            String errorCode = result.response.responseCode;
            if ("success".equalsIgnoreCase(responseStatus)) {
                String redeemStatus = result.response.couponRedemptionStatus;
                // Compares against the enum constant's name with case ignored, so "success" and
                // "SUCCESS" both count.
                if (OperationResult.SUCCESS.name().equalsIgnoreCase(redeemStatus)) {
                    openRedeemSuccessScreen();
                } else {
                    scheduleRedeemStatusRetry(5000);
                }
            } else if (AppUtils.isLoginErrorCode(errorCode)) {
                AppUtils.openSessionTimeOutScreen(getContext(), null);
            } else if ("failure".equalsIgnoreCase(result.response.status)) {
                openRedeemFailScreen(result.response.message);
            } else {
                showDialog(getString(R.string.alert), responseMessage);
            }
        } catch (Exception e) {

            showDialog(getString(R.string.alert), getString(R.string.alert_error_un_known));
            e.printStackTrace();
        }
    }

    /**
     * Normalises the status's case to the CouponStatus string, so "redeemed" returns
     * CouponStatus.REDEEMED.toString(). A null or unrecognised status returns "", which
     * populateViews treats as no status.
     */
    private String getCouponStatus() {

        String status = coupon.couponStatus.status;
        if (status != null) {
            if (CouponStatus.REDEEMED.toString().equalsIgnoreCase(status)) {
                return CouponStatus.REDEEMED.toString();
            } else if (CouponStatus.EXPIRED.toString().equalsIgnoreCase(status)) {
                return CouponStatus.EXPIRED.toString();
            } else if (CouponStatus.CLAIMED.toString().equalsIgnoreCase(status)) {
                return CouponStatus.CLAIMED.toString();
            }
        }
        return "";
    }

    /**
     * When offline, nothing is sent and the next attempt is simply scheduled. Otherwise the
     * request carries the registered customer id and the coupon id.
     */
    private void requestRedeemStatus() {
        if (isConnected()) {

            CouponQrRequest.CouponQrParams params = new CouponQrRequest.CouponQrParams(getAppDeviceId(), coupon.couponId);
            CouponQrRequest request = new CouponQrRequest(params);
            String token = getAuthToken();
            APIInterface apiService = SoloClientFactory
                    .createDefaultService().create(APIInterface.class);

            String joStr = new Gson().toJson(request);
            Logger.log("I", "CouponRedeemStatusRequest: " + joStr);

            redeemStatusCall = apiService.getRedeemStatus("6.2.2", 6222,
                    AppUtils.getPlatformName(), "Customer", token,
                    AppUtils.getAppSignature(), request);
            // Retrofit on Android delivers these callbacks on the main thread, which lets the
            // handler open activities and dialogs directly.
            redeemStatusCall.enqueue(new Callback<CouponRedemptionResponse>() {
                @Override
                public void onResponse(Call<CouponRedemptionResponse> call, Response<CouponRedemptionResponse> response) {
                    CouponRedemptionResponse jsonResponse = null;
                    // isSuccessful covers only HTTP 2xx. Any other code is turned into a synthetic
                    // "failure" result carrying the client's connection error message and error
                    // code, so it takes the same path as a server-reported failure.
                    if (response.isSuccessful()) {
                        Logger.log("I", "success");
                        jsonResponse = response.body();
                        handleRedeemStatusResponse(jsonResponse);
                    } else {
                        Logger.log("I", "failure");
                        jsonResponse = new CouponRedemptionResponse(new CouponRedemptionResponse.CouponRedemptionResult("failure", PaymentApiClient.connectionErrorMessage,
                                PaymentApiClient.errorCode, null));
                        handleRedeemStatusResponse(jsonResponse);
                    }
                }

                @Override
                public void onFailure(Call<CouponRedemptionResponse> call, Throwable t) {
                    // Transport errors and cancellations do not end the loop; they schedule
                    // another poll.
                    scheduleRedeemStatusRetry(5000);
                }
            });
        } else {
            scheduleRedeemStatusRetry(5000);
        }
    }

    // polls the redeem status again after the given delay
    private void scheduleRedeemStatusRetry(long delay) {
        // A Handler made with no argument posts to the looper of the thread that calls this
        // method.
        Handler handler = new Handler();
        Runnable r = new Runnable() {
            public void run() {
                // The loop has no counter. It keeps running until a non-retry outcome or until the
                // activity is destroyed, which this check detects.
                if (!isDestroyed()) {
                    requestRedeemStatus();
                }
            }
        };
        handler.postDelayed(r, delay);
    }

    private void bindClickListeners() {
        // Bound from populateViews, after the binding exists.
        binding.imgBtnNavBack.setOnClickListener(view -> onCloseClicked(view));
        binding.imgCouponShare.setOnClickListener(view -> onShareClicked(view));
        binding.btnCouponSend.setOnClickListener(view -> onTransferClicked(view));
    }

    private void onShareClicked(View view) {
        shareCoupon();
    }

    private void onTransferClicked(View view) {
        openTransferContacts();
    }

    private void onCloseClicked(View view) {
        finishWithResult();
    }

    /**
     * Builds one text/plain message from the trimmed customer name, the coupon name and a download
     * line. The chooser lets the user pick the target app.
     */
    private void shareCoupon() {
        String name = AppUtils.getCustomerName(this).trim() + " shared ";
        String couponNameDes = coupon.couponName + " coupon from KIVO.";
        String download = "\nClaim it now at [https://www.kivo-app.example/download/]";
        String shareMsg = name + couponNameDes + download;
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Kivo Coupon");
        shareIntent.putExtra(Intent.EXTRA_TEXT, shareMsg);
        startActivity(Intent.createChooser(shareIntent, "Share Kivo Coupon"));
    }

    /**
     * Uses the same extra keys that onActivityResult forwards, so the caller handles a close from
     * here and a close from a child screen the same way.
     */
    private void finishWithResult() {
        Intent resultIntent = new Intent();
        resultIntent.putExtra("ac_st_name", "ac_close");
        resultIntent.putExtra("ac_load_activity", "ac_hold_home_wallet_reload_activity");
        setResult(RESULT_OK, resultIntent);
        finish();
    }

    /**
     * Both result screens receive the merchant name as shown on screen and the logo URL. Starting
     * them with 311 means their OK result closes this screen too.
     */
    private void openRedeemFailScreen(String couponRedemptionStatusMessage) {
        Intent intent = new Intent(ClaimedCouponDetailsActivity.this, CouponRedeemFailActivity.class);
        intent.putExtra("int_merchant_name", merchantNameText.getText());
        intent.putExtra("int_merchant_img", merchantImageUrl);
        startActivityForResult(intent, 311);
    }

    private void openRedeemSuccessScreen() {
        Intent intent = new Intent(ClaimedCouponDetailsActivity.this, CouponRedeemSuccessActivity.class);
        intent.putExtra("int_merchant_name", merchantNameText.getText());
        intent.putExtra("int_merchant_img", merchantImageUrl);
        startActivityForResult(intent, 311);
    }

    /**
     * A null couponQr leaves the QR card as laid out and starts no polling. Polling therefore
     * begins only after a QR code is displayed.
     */
    private void showQrCode(CouponCodeResponse result) {

        String qrCode = result.response.couponQr;

        Bitmap bitmap;
        if (qrCode != null) {
            // The QRGen library encodes the returned string into a bitmap.
            bitmap = net.glxn.qrgen.android.QRCode.from(qrCode).bitmap();
            qrCodeImage.setImageBitmap(bitmap);
            qrCodeImage.setVisibility(View.VISIBLE);
            String couponCode = coupon.couponCode;
            Logger.log("I", "COUPONCODE " + couponCode);
            if (couponCode != null) {
                couponCodeText.setText(couponCode);
            }
            qrCard.setVisibility(View.VISIBLE);
            // start polling the redeem status
            scheduleRedeemStatusRetry(5000);
        }
    }

    /**
     * Must run after `binding` is set and `coupon` is parsed. The view fields are assigned first
     * because the later steps, the posted runnables and the network callbacks all use them.
     */
    private void populateViews() {
        couponImage = binding.imgViewDealCover;
        valueText = binding.tvCouponTag;
        expiryText = binding.tvCouponTagExpd;
        descriptionText = binding.tvCouponsInfoTitle;
        detailText = binding.tvCouponsInfoDesc;
        qrTitleText = binding.tvCouponPriseDesc;
        qrCodeImage = binding.imgViewCouponQr;
        sendButton = binding.btnCouponSend;
        transferDescText = binding.tvSendCouponDec;
        merchantNameText = binding.tvDealsVendorName;
        merchantLogo = binding.imgVendorLogo;
        couponCodeText = binding.tvQrCodeTxt;
        qrCard = binding.cardViewCouponQr;
        termsTitleText = binding.tvCouponTermsTitle;
        termsText = binding.tvCouponTerms;

        statusText = binding.tvCouponTagAlrdExpd;

        bindClickListeners();

        // coupon value
        String isFreeCoupon = coupon.isFreeCoupon;
        // A value of "Y" shows the free label; any other non-null value uses the first entry of
        // couponValueList. If the list is missing or empty, or the amount doesn't parse, the
        // exception is logged and setVisibility is skipped. If the amount is null, the text is
        // left unchanged but still made visible.
        if (isFreeCoupon != null) {
            try {
                if ("Y".equals(isFreeCoupon)) {
                    String free = getResources().getString(R.string.free_coupon_title);
                    valueText.setText(free);
                } else {
                    String amount = coupon.couponValueList.get(0).value;
                    String currency = coupon.couponValueList.get(0).currency.isoCurrencyCode;
                    if (amount != null && currency != null) {
                        String strValueAndUnit = currency + " " + AppUtils.formatAmount(Double.valueOf(amount), 2, true);
                        valueText.setText(strValueAndUnit);
                    } else if (currency == null && amount != null) {
                        // With no currency code, a fixed LKR prefix with a leading space is used
                        // instead.
                        String strValueAndUnit = " LKR " + AppUtils.formatAmount(Double.valueOf(amount), 2, true);
                        valueText.setText(strValueAndUnit);
                    }

                }
                valueText.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                Logger.log("E", "ERROR " + e.getMessage());
            }
        }
        String offerGoodUntil = coupon.expiryDay;
        // This is a first pass. EXPIRED hides the expiry line and shows the status label, and
        // REDEEMED or CLAIMED show "Expires <day>". An unrecognised status changes neither view.
        // The status block below can override these settings.
        if (offerGoodUntil != null) {
            String status = getCouponStatus();
            if (!status.equals("")) {
                if (CouponStatus.EXPIRED.toString().equals(status)) {
                    expiryText.setVisibility(View.GONE);
                    statusText.setVisibility(View.VISIBLE);
                } else {
                    expiryText.setText("Expires " + offerGoodUntil);
                    expiryText.setVisibility(View.VISIBLE);
                    statusText.setVisibility(View.GONE);
                }
            }
        }
        try {
            String name = coupon.merchantName;
            if (name != null) {
                merchantNameText.setText(name);
            }
        } catch (Exception e) {
            Logger.log("E", logTag + " error " + e.getMessage());
        }

        String merchantImgFileName = coupon.merchantLogo;
        try {
            // The logo file name is turned into a full URL, and Glide loads it asynchronously with
            // a placeholder shown meanwhile.
            merchantImageUrl = AppUtils.getStaticImageUrl(merchantImgFileName);
            Glide.with(ClaimedCouponDetailsActivity.this).load(merchantImageUrl).placeholder(R.drawable.img_deal_coupon_placeholder).into(merchantLogo);
        } catch (Exception e) {
            Logger.log("E", "ERROR " + e.getMessage());
        }

        try {
            // AppUtils derives the cover image URL from the coupon as a whole, and Glide loads it
            // the same way as the logo.
            String imgFileName = AppUtils.getCouponImageUrl(coupon);

            Glide.with(ClaimedCouponDetailsActivity.this).load(imgFileName).placeholder(R.drawable.img_deal_coupon_placeholder).into(couponImage);
        } catch (Exception e) {
            Logger.log("E", "ERROR " + e.getMessage());
        }

        String name = coupon.couponName;
        if (name != null) {
            descriptionText.setText(name);
        }

        String getCoupon = coupon.couponDescription;
        if (getCoupon != null) {
            detailText.setText(getCoupon);
        }
        // Both labels come from string resources and do not depend on the coupon.
        String couponScantext = getResources().getString(R.string.coupons_coupon_details_qrcode_title);
        qrTitleText.setText(couponScantext);

        String transDesc = getResources().getString(R.string.coupons_coupon_trans_des);
        transferDescText.setText(transDesc);
        // The raw status is compared with case ignored below, so it does not need
        // getCouponStatus's normalisation.
        String couponStatus = coupon.couponStatus.status;

        // This reads the first entry of couponValueList outside any try, when there is one.
        Logger.log("I", logTag + " CHECKCOUPON coupon id-" + coupon.couponId + " Type-" + couponType + " Status-" + couponStatus
                + " is Transferable-" + coupon.isTransferable + " isTransferred-" + coupon.isTransferred + " value-"
                + (coupon.couponValueList != null && !coupon.couponValueList.isEmpty() ? coupon.couponValueList.get(0).value : null));

        // The redeemed and expired updates are posted to the main looper, so they run after
        // populateViews returns. They therefore override the visibility set synchronously above,
        // for example an expiry line made visible by the first pass.
        if (couponStatus != null) {
            if (CouponStatus.REDEEMED.toString().equalsIgnoreCase(couponStatus)) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    public void run(){
                        sendButton.setVisibility(View.GONE);
                        transferDescText.setVisibility(View.GONE);
                        qrCard.setVisibility(View.GONE);
                        expiryText.setVisibility(View.GONE);
                        statusText.setText("Redeemed");
                        statusText.setVisibility(View.VISIBLE);
                    }
                });

            } else if (CouponStatus.EXPIRED.toString().equalsIgnoreCase(couponStatus)) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    public void run(){
                        sendButton.setVisibility(View.GONE);
                        transferDescText.setVisibility(View.GONE);
                        qrCard.setVisibility(View.GONE);
                        expiryText.setVisibility(View.GONE);
                        statusText.setText("Expired");
                        statusText.setVisibility(View.VISIBLE);
                    }
                });
            } else if (CouponStatus.CLAIMED.toString().equalsIgnoreCase(couponStatus)) {
                // The claimed branch applies its changes directly, showing the expiry line when a
                // day is present.
                if (offerGoodUntil != null) {
                    expiryText.setText("Expires " + offerGoodUntil);
                    expiryText.setVisibility(View.VISIBLE);
                }
                statusText.setVisibility(View.GONE);
                try {

                    String isReTransferred = coupon.isTransferred;
                    // Only coupons not yet transferred ("N" or null) are considered for sending.
                    // For others, and when isTransferable is null, the send button and its text
                    // keep their layout visibility.
                    if (isReTransferred == null || isReTransferred.equals("N")) {
                        String isTransferable = coupon.isTransferable;

                        //CHECK IF TRANSFERRABLE (OPTIONAL)
                        if (isTransferable != null) {
                            if ("Y".equalsIgnoreCase(isTransferable)) {
                                new Handler(Looper.getMainLooper()).post(new Runnable() {
                                    public void run(){
                                        sendButton.setVisibility(View.VISIBLE);
                                        transferDescText.setText(getResources().getString(R.string.coupons_send_coupon_description));
                                        transferDescText.setVisibility(View.VISIBLE);
                                    }
                                });

                            } else {
                                new Handler(Looper.getMainLooper()).post(new Runnable() {
                                    public void run(){
                                        sendButton.setVisibility(View.GONE);
                                        transferDescText.setVisibility(View.GONE);
                                    }
                                });

                            }
                        }
                    }
                } catch (Exception e) {
                    Logger.log("E", logTag + " error " + e.getMessage());
                }

                if (couponType != null) {

                    // Only ITEM coupons ask for a QR code; its answer comes back through onCouponQrCodeResponse.
                    // Other types hide the QR card, and a null type leaves it as laid out.
                    if (VoucherScope.ITEM.toString().equalsIgnoreCase(couponType)) {
                        String couponId = coupon.couponId;
                        // The QR answer arrives later through onCouponQrCodeResponse, which leads
                        // on to showQrCode and the polling loop.
                        transferHelper.requestCouponQr(couponId);
                    } else {
                        qrCard.setVisibility(View.GONE);
                    }
                }
            }
        }
        // display terms and conditions
        String terms = coupon.termsAndConditions;
        // The terms title and body are shown only when terms are present.
        if (terms != null) {
            termsTitleText.setVisibility(View.VISIBLE);
            termsText.setText(terms);
            termsText.setVisibility(View.VISIBLE);
            Logger.log("I", " terms and conditions " + terms);
        }

    }

    /**
     * The whole coupon is re-serialised to JSON for the contact list screen. Its OK result is
     * forwarded through request code 311 like the result screens.
     */
    private void openTransferContacts() {

        Logger.log("I", logTag + " coupon id " + coupon.couponId);
        Intent intent = new Intent(ClaimedCouponDetailsActivity.this, CouponTransferContactListActivity.class);
        String selectedCoupons = new Gson().toJson(coupon);
        intent.putExtra("coupons_selected", selectedCoupons);
        startActivityForResult(intent, 311);
    }

    /**
     * The JWT comes from AppUtils and is sent with the redeem status request.
     */
    @Override
    public String getAuthToken() {
        return AppUtils.getJwtToken(this);
    }

    /**
     * Returns the registered customer id, which requestRedeemStatus sends as the device id.
     */
    @Override
    public String getAppDeviceId() {
        return AppUtils.getRegCustomerId(this);
    }

    @Override
    public Context getContext() {
        return ClaimedCouponDetailsActivity.this;
    }

    /**
     * A null result is ignored, and dismissDialog is then not called. Code "00" shows the QR code,
     * login error codes open the session timeout screen, and anything else shows the server's
     * message. An exception while reading the result shows the generic alert.
     */
    @Override
    public void onCouponQrCodeResponse(CouponCodeResponse result) {
        if (result != null) {
            dismissDialog();

            try {

                String responseStatus = result.response.status;
                String responseMessage = result.response.message;
                String errorCode = result.response.responseCode;
                ErrorResponse errorResponse = result.response.errorResponse;
                if ("00".equalsIgnoreCase(errorCode)) {
                    showQrCode(result);
                } else if (AppUtils.isLoginErrorCode(errorCode)) {
                    AppUtils.openSessionTimeOutScreen(this, null);
                } else {
                    showDialog(getString(R.string.alert), responseMessage);

                }

            } catch (Exception e) {
                Logger.log("I", "Error " + e);
                showDialog(getString(R.string.alert), getString(R.string.alert_error_un_known));
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.log("I", "onActivityResult +++++++++ " + logTag);
        Logger.log("I", "requestCode :" + requestCode);
        Logger.log("I", "resultCode  :" + resultCode);

        // Only request 311 with RESULT_OK and non-null data closes this screen. Other outcomes
        // leave it open, and a running poll keeps going.
        if (requestCode == 311) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    String statusName = data.getStringExtra("ac_st_name");
                    String loadActivity = data.getStringExtra("ac_load_activity");
                    Logger.log("I", "loadActivity:" + loadActivity);
                    Logger.log("I", "statusName  :" + statusName);
                    Intent resultIntent = new Intent();
                    // The child's load-activity value is passed on as is, but the status is always
                    // set to "ac_close", whatever the child sent.
                    resultIntent.putExtra("ac_st_name", "ac_close");
                    resultIntent.putExtra("ac_load_activity", loadActivity);
                    setResult(RESULT_OK, resultIntent);
                    finish();
                }
            }
        }
    }

}
