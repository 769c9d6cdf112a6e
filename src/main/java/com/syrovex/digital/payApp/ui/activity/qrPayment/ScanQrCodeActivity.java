/*
 * Scans a payment QR code, either from the back camera or from an image picked from the gallery,
 * and routes it to the matching payment screen. Decoded text from either source goes through
 * onQRCodeRead. That method stops further decoding, opens stay-safe links in an external viewer
 * and sends other data to QrScanPresenter for verification. A successful verification reply opens
 * the static amount screen or the wallet selection screen with request code 311, and their close
 * results either re-enable scanning or are forwarded to this screen's caller. The camera view
 * exists only after camera permission is granted.
 */
package com.syrovex.digital.payApp.ui.activity.qrPayment;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PointF;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

import com.dlazaro66.qrcodereaderview.QRCodeReaderView;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.syrovex.digital.payApp.R;
import com.syrovex.digital.payApp.api.BaseResponse;
import com.syrovex.digital.payApp.model.payment.QrCodeVerificationData;
import com.syrovex.digital.payApp.model.payment.QrVerificationResponse;
import com.syrovex.digital.payApp.common.framework.DialogFactory;
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.util.AppUtils;
import com.syrovex.digital.payApp.util.PaymentChannel;
import com.syrovex.digital.payApp.util.YesNoFlag;
import com.syrovex.digital.payApp.util.NavigationTarget;
import com.syrovex.digital.payApp.util.SensitiveParams;
import com.syrovex.digital.payApp.util.QrType;
import com.syrovex.digital.payApp.request.QrScanPresenter;
import com.syrovex.digital.payApp.app.listener.TagView;
import com.syrovex.digital.payApp.ui.activity.BaseActivity;

import java.io.FileNotFoundException;
import java.util.Hashtable;

public class ScanQrCodeActivity extends BaseActivity implements TagView, QRCodeReaderView.OnQRCodeReadListener, SensitiveParams {

    /**
     * Log prefix made of the simple class name plus ": ", also handed to QrScanPresenter.
     */
    private final String tag = this.getClass().getSimpleName() + ": ";

    private ViewGroup mainLayout;

    private QRCodeReaderView qrCodeReaderView;

    private QrScanPresenter qrScanPresenter;

    private TextView tvLoadMore;
    private String paymentOption;
    /**
     * Holds the in_ss_calling_from extra. When it is LOGIN or RELOGIN, only stay-safe links are
     * accepted; when it is absent, every non-link QR goes to verification.
     */
    private String callingFrom;

    /**
     * Inflates the scanner layout into mainLayout, sets the camera to refocus every 2000 ms and
     * starts the back camera only after the read listener is set. The gallery link starts an image
     * picker with request code 111, whose result onActivityResult decodes. Called from onCreate
     * when permission already exists, or from onRequestPermissionsResult once it is granted.
     */
    private void setupScanner() {
        View view = getLayoutInflater().inflate(R.layout.activity_qr, this.mainLayout, true);
        qrCodeReaderView = view.findViewById(R.id.qrdecoderview);
        ImageView baseView = view.findViewById(R.id.img_view_nav_close);
        tvLoadMore = view.findViewById(R.id.tv_load_more);
        qrCodeReaderView.setAutofocusInterval(2000L);
        qrCodeReaderView.setOnQRCodeReadListener(this);
        qrCodeReaderView.setBackCamera();

        baseView.setOnClickListener(v -> onCloseClick(v));
        tvLoadMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_PICK);
                intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                startActivityForResult(intent, 111);
            }
        });

        qrCodeReaderView.startCamera();
    }

    private void onCloseClick(View view) {
        finish();
    }

    /**
     * Result handler for the error dialog: choice 0 closes the scanner, and other choices leave it
     * open.
     */
    private void onPermissionDialogResult(int value, boolean checked) {
        if (value == 0) {
            finish();
        }
    }

    /**
     * Shows a rationale snackbar with an OK action when the system says one is warranted;
     * otherwise it requests directly. Both paths use code 307, which onRequestPermissionsResult
     * checks.
     */
    private void requestCameraPermission() {
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, android.Manifest.permission.CAMERA)) {
            Snackbar.make(mainLayout, "Camera access is required to display the camera preview.", Snackbar.LENGTH_INDEFINITE).setAction("OK",
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ActivityCompat.requestPermissions(ScanQrCodeActivity.this, new String[]{android.Manifest.permission.CAMERA}, 307);
                        }
                    }).show();

        } else {
            Snackbar.make(mainLayout, "Permission is not available. Requesting camera permission.", Snackbar.LENGTH_SHORT).show();
            ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.CAMERA}, 307);
        }
    }

    private void showErrorDialog(String header, String message) {
        DialogFactory.showInvalidQrDialog(this, header, message, this.getString(R.string.btn_ok), (value, checked) -> onPermissionDialogResult(value, checked));
    }

    @Override
    public String getJwtToken() {
        String token = AppUtils.getJwtToken(this);
        return token;
    }

    @Override
    public String getAppDeviceId() {
        String deviceId = AppUtils.getDeviceId(this);
        return deviceId;
    }

    /**
     * Closes the pending dialog first. On status success it opens the payment screen with the
     * returned data. A login-related error code sends the user to the session timeout screen, and
     * any other failure shows the server's message. An exception while reading the reply, such as
     * a null response body, shows the generic unknown-error dialog.
     */
    @Override
    public void onVerifyPayQrResponse(QrVerificationResponse response) {
        this.dismissDialog();
        try {
            BaseResponse base = response.response;
            String status = base.status;
            String message = base.message;
            String errorCode = base.responseCode;
            if ("success".equalsIgnoreCase(status)) {
                this.openPaymentScreen(response.response.qrCodeVerificationData);
            } else {
                if (AppUtils.isLoginErrorCode(errorCode)) {
                    AppUtils.openSessionTimeOutScreen(this, null);
                } else {

                    this.showErrorDialog(this.getString(R.string.alert), message);
                }
            }
        } catch (Exception e) {
            this.showErrorDialog(this.getString(R.string.alert), this.getString(R.string.alert_error_un_known));
        }
    }

    /**
     * An OtcStatic QR goes to QrPayStaticAmountActivity for amount entry, and any other type goes
     * to QrPaySelectWalletActivity. The merchant id decides the Lanka QR flag, and the flag plus
     * screen type pick one of four channel types. For example, a dynamic QR whose merchantId
     * passes isValidExternalMerchantId gets flag Y and LQR_EXTERNAL_MERCHANT_DYNAMIC. The data is
     * serialised back to JSON for the next screen to parse.
     */
    public void openPaymentScreen(Object data) {
        Intent intent;
        // When called from onVerifyPayQrResponse, a failed cast is caught there and shown as the unknown-error
        // dialog.
        QrCodeVerificationData qrCodeVerificationData = (QrCodeVerificationData) data;
        int openStaticAmountScreen = 0;

        if (QrType.OtcStatic.name().equalsIgnoreCase(qrCodeVerificationData.qrType)) {
            openStaticAmountScreen = 1;
            intent = new Intent(this, QrPayStaticAmountActivity.class);
        } else {
            openStaticAmountScreen = 0;
            intent = new Intent(this, QrPaySelectWalletActivity.class);
        }
        String externalMerchantId = qrCodeVerificationData.merchantId;
        String isLankaQr = YesNoFlag.N.toString();//NO
        if (externalMerchantId != null && AppUtils.isValidExternalMerchantId(externalMerchantId)) {
            isLankaQr = YesNoFlag.Y.toString();
        }
        // isLankaQr is set only to Y or N above, so exactly one of these four branches sets the
        // channel type.
        if (isLankaQr.equalsIgnoreCase(YesNoFlag.Y.toString()) && openStaticAmountScreen != 0) {
            intent.putExtra("int_is_lanka_qr_type", PaymentChannel.LQR_EXTERNAL_MERCHANT_STATIC.toString());
        } else if (isLankaQr.equalsIgnoreCase(YesNoFlag.Y.toString()) && openStaticAmountScreen == 0) {
            intent.putExtra("int_is_lanka_qr_type", PaymentChannel.LQR_EXTERNAL_MERCHANT_DYNAMIC.toString());
        } else if (isLankaQr.equalsIgnoreCase(YesNoFlag.N.toString()) && openStaticAmountScreen != 0) {
            intent.putExtra("int_is_lanka_qr_type", PaymentChannel.OTC_QR_STATIC.toString());
        } else if (isLankaQr.equalsIgnoreCase(YesNoFlag.N.toString()) && openStaticAmountScreen == 0) {
            intent.putExtra("int_is_lanka_qr_type", PaymentChannel.OTC_QR_DYNAMIC.toString());
        }
        intent.putExtra("int_is_lanka_qr", isLankaQr);
        intent.putExtra("int_qr_verification_data", new Gson().toJson(data));
        intent.putExtra("int_payment_option", this.paymentOption);
        this.startActivityForResult(intent, 311);
    }

    /**
     * Decoding is switched off first so the camera does not deliver the same code again while it
     * is being handled. It is switched back on only when a child screen closes with target
     * ac_qr_scan. pointF is not read, which lets the gallery path pass null.
     */
    @Override
    public void onQRCodeRead(String d, PointF[] pointF) {
        qrCodeReaderView.setQRDecodingEnabled(false);
        Logger.log("I", "Qr data: " + d);
        //links are handed to an external viewer, anything else is verified
        if (AppUtils.isStaySafeUrl(d)) {
            Intent lankaPayIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(d));
            this.startActivity(lankaPayIntent);
            this.finish();
        } else {
            // When opened from login or re-login, this screen accepts only stay-safe links; any
            // other QR data gets the invalid-QR dialog instead of verification.
            if (this.callingFrom != null) {
                if (!NavigationTarget.LOGIN.toString().equalsIgnoreCase(this.callingFrom) && !NavigationTarget.RELOGIN.toString().equalsIgnoreCase(this.callingFrom)) {
                    qrScanPresenter.processQrData(d);
                } else {
                    this.showErrorDialog(this.getString(R.string.alert), this.getResources().getString(R.string.stay_safe_invalid_qr));
                }
            } else {
                qrScanPresenter.processQrData(d);
            }
        }
    }

    /**
     * For request 311, a close with target ac_qr_scan resumes decoding for a new scan. Any other
     * close target is forwarded to the caller with RESULT_OK, and this screen finishes.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.log("I", "onActivityResult +++++++++ " + tag);
        Logger.log("I", "requestCode :" + requestCode);
        Logger.log("I", "resultCode  :" + resultCode);

        if (requestCode == 311 && resultCode == RESULT_OK && data != null) {
            String statusName = data.getStringExtra("ac_st_name");
            String loadActivity = data.getStringExtra("ac_load_activity");
            Logger.log("I", "loadActivity:" + loadActivity);

            if ("ac_close".equalsIgnoreCase(statusName)) {
                if ("ac_qr_scan".equalsIgnoreCase(loadActivity)) {//scan is in self
                    qrCodeReaderView.setQRDecodingEnabled(true);
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("ac_st_name", "ac_close");
                    intent.putExtra("ac_load_activity", loadActivity);
                    this.setResult(RESULT_OK, intent);
                    this.finish();
                }

            }
        } else if (requestCode == 111) {
            Bitmap pickedBitmap;
            Uri uri;
            // A cancelled pick, a pick with no data, or an image that cannot be decoded into a
            // bitmap ends quietly with only a log line.
            if (data == null || data.getData() == null) {
                Logger.log("I", "skdksdskdj 1");
                return;
            } else {
                uri = data.getData();
                try {
                    java.io.InputStream inputStream = getContentResolver().openInputStream(uri);
                    try {
                        pickedBitmap = BitmapFactory.decodeStream(inputStream);
                    } finally {
                        if (inputStream != null) {
                            try {
                                inputStream.close();
                            } catch (java.io.IOException ignored) {
                            }
                        }
                    }
                    if (pickedBitmap == null) {
                        Logger.log("I", "skdksdskdj 2");
                        return;
                    } else {
                        // ZXing reads luminance from packed ARGB ints, so every pixel is copied
                        // into an array of width times height ints; a 1080 by 1920 image gives
                        // 2,073,600 entries. The bitmap is recycled right after the copy because
                        // only the array is used from then on.
                        int width = pickedBitmap.getWidth(), height = pickedBitmap.getHeight();
                        int[] pixels = new int[width * height];
                        pickedBitmap.getPixels(pixels, 0, width, 0, 0, width, height);
                        pickedBitmap.recycle();
                        RGBLuminanceSource source = new RGBLuminanceSource(width, height, pixels);
                        com.google.zxing.BinaryBitmap bitmap = new com.google.zxing.BinaryBitmap(new HybridBinarizer(source));
                        MultiFormatReader reader = new MultiFormatReader();
                        try {
                            // TRY_HARDER makes the reader search more thoroughly, which suits a
                            // single still image. The text found is fed through onQRCodeRead, the
                            // same path as a camera read. An image with no code only logs.
                            Hashtable<com.google.zxing.DecodeHintType, Object> hints = new Hashtable<>();
                            hints.put(com.google.zxing.DecodeHintType.TRY_HARDER, Boolean.TRUE);
                            onQRCodeRead(reader.decode(bitmap, hints).getText(), null);
                        } catch (com.google.zxing.NotFoundException e) {
                            Logger.log("I", "skdksdskdj 3");
                            e.printStackTrace();
                        }
                    }
                } catch (FileNotFoundException e) {
                    Logger.log("I", "skdksdskdj 4");
                }
            }
        } else {
            Logger.log("I", "skdksdskdj 5");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qr_main_layout);
        this.paymentOption = getIntent().getStringExtra("int_payment_option");
        this.callingFrom = getIntent().getStringExtra("in_ss_calling_from");
        this.mainLayout = findViewById(R.id.main_layout);
        this.qrScanPresenter = new QrScanPresenter(this, this.tag);
        int cameraPermission = ContextCompat.checkSelfPermission(this, android.Manifest.permission.CAMERA);
        if (cameraPermission == PackageManager.PERMISSION_GRANTED) {
            this.setupScanner();
        } else {
            this.requestCameraPermission();
        }
    }

    /**
     * The reader view stays null until permission is granted and setupScanner runs, so both hooks
     * check it. The camera is released on pause and restarted on resume.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (qrCodeReaderView != null) {
            qrCodeReaderView.stopCamera();
        }
    }

    /**
     * Only request 307 is handled. A grant sets up the scanner, while a denial only shows a
     * snackbar and leaves the screen without a camera view.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 307: {
                if ((grantResults.length == 1) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                    Snackbar.make(mainLayout, "Camera permission was granted.", Snackbar.LENGTH_SHORT).show();
                    this.setupScanner();
                } else {
                    Snackbar.make(mainLayout, "Camera permission request was denied.", Snackbar.LENGTH_SHORT).show();
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (qrCodeReaderView != null) {
            qrCodeReaderView.startCamera();
        }
    }

    /**
     * These flags are re-applied on each focus gain, so the layout extends under the system bars
     * and the navigation bar stays hidden whenever this window gets focus back.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            getWindow().getDecorView().setSystemUiVisibility(0x00001000 | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
    }

    @Override
    public String getLanguage() {
        return "en";
    }
}
