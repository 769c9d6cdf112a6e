/*
 * Drives paying a merchant by QR code. scanner sets up Robolectric so the scanner can start: the
 * camera feature, a back camera and the CAMERA permission. It then logs in and opens the scanner
 * from Home's fab. scan hands a text straight to the activity's OnQRCodeReadListener callback, as
 * if the camera had read it. A code without an amount leads to amount entry, and one carrying an
 * amount goes straight to wallet selection. payWithPin and lastPayment are public static helpers:
 * one enters the PIN once the options load, the other returns the newest transaction that
 * BackendServer holds.
 */
package com.syrovex.digital.payApp.qrPayment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentUris;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.net.Uri;
import android.provider.MediaStore;

import com.dlazaro66.qrcodereaderview.QRCodeReaderView;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.syrovex.digital.payApp.R;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.List;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowCamera;

import stubs.backend.BackendServer;
import testsupport.AppRun;
import testsupport.BillsRun;
import testsupport.HomeRun;
import testsupport.StandInCustomer;
import testsupport.WalletRun;

/**
 * Pay a merchant by scanning its QR code. Home -> scan -> (static QR) amount -> wallet ->
 * PIN -> PaySuccessful; the camera's part is the reader's callback with the text it read. The
 * scanner also reads the code in an image picked from the gallery.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class QrPayTest {

    /** Home -> the scan button -> the scanner reads this text. Returns the scanner. */
    public static Activity scan(StandInCustomer customer, String qr) {
        Activity scanner = scanner(customer);
        ((QRCodeReaderView.OnQRCodeReadListener) scanner).onQRCodeRead(qr, null);
        // Runs the work posted by the read callback so the screen it starts is recorded for
        // AppRun.next.
        AppRun.idle();
        return scanner;
    }

    /** Home -> the scan button: the scanner, its camera on. */
    private static Activity scanner(StandInCustomer customer) {
        // the device has a back camera the app may use
        shadowOf(AppRun.app().getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, true);
        // Registered as camera id 0, facing back.
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, back);
        shadowOf(AppRun.app()).grantPermissions(Manifest.permission.CAMERA);
        // login returns Home, and the fab on Home opens the scanner.
        return HomeRun.open(HomeRun.login(customer.mobile), R.id.fab);
    }

    public static Activity payWithPin(Activity wallet) {
        // Waits for the options list to show Wallet before typing the PIN.
        AppRun.await("the payment options", () -> AppRun.texts(wallet).contains("Wallet"));
        BillsRun.enterPin(wallet, StandInCustomer.PIN);
        return AppRun.next();
    }

    public static JsonObject lastPayment(String mobile) {
        // The last element is taken as the newest payment; an empty list makes size() - 1 equal -1
        // and get throws.
        List<JsonObject> txns = BackendServer.held(mobile, "transactions");
        return txns.get(txns.size() - 1);
    }

    @Test
    public void paysTheAmountTypedForAStaticQr() {
        HomeRun.start();
        StandInCustomer customer = StandInCustomer.signUp("Nimal");
        scan(customer, "QR-O1-GG");
        Activity amount = AppRun.next();
        assertEquals("ui.activity.qrPayment.QrPayStaticAmountActivity", AppRun.screen(amount));
        assertTrue(AppRun.texts(amount).contains("Green Grocer"));
        // Next stays disabled until an amount is typed.
        assertFalse(AppRun.canClick(amount, R.id.btn_next));
        AppRun.type(amount, R.id.et_amt, "1200");
        Activity result = payWithPin(HomeRun.open(amount, R.id.btn_next));

        assertEquals("ui.activity.qrPayment.PaySuccessfulActivity", AppRun.screen(result));
        assertEquals(25000 - 1200, BillsRun.walletBalance(), 0.001);
        JsonObject paid = lastPayment(customer.mobile);
        assertEquals("M1", paid.get("merchantId").getAsString());
        assertEquals("101", paid.get("outletId").getAsString());
        // The payment used the option at position 0 of the customer's held wallet.
        assertEquals(BackendServer.held(customer.mobile, "wallet").get(0).get("customerPaymentOptionId"),
                paid.get("customerPaymentOptionId"));
    }

    @Test
    public void anExtraTapAfterTheFourthPinDigitPaysOnlyOnce() {
        HomeRun.start();
        StandInCustomer customer = StandInCustomer.signUp("Nimal");
        scan(customer, "QR-O1-GG");
        Activity amount = AppRun.next();
        AppRun.type(amount, R.id.et_amt, "1200");
        Activity wallet = HomeRun.open(amount, R.id.btn_next);
        AppRun.await("the payment options", () -> AppRun.texts(wallet).contains("Wallet"));
        // the last digit is tapped twice
        BillsRun.enterPin(wallet, StandInCustomer.PIN + StandInCustomer.PIN.charAt(3));
        // Five digits are sent, the PIN plus a repeat of its fourth character (charAt(3)), yet the
        // balance falls by 1200 only once: 25000 - 1200 = 23800.
        Activity result = AppRun.next();

        assertEquals("ui.activity.qrPayment.PaySuccessfulActivity", AppRun.screen(result));
        assertEquals(25000 - 1200, BillsRun.walletBalance(), 0.001);
    }

    @Test
    public void aDynamicQrPaysItsOwnAmountWithoutAskingOne() {
        HomeRun.start();
        StandInCustomer customer = StandInCustomer.signUp("Nimal");
        // a saved card the customer made the default: the pay screen starts on it
        String card = customer.call("payment/option/init/card", "cardNo", WalletRun.CARD, "optionAlias", "Travel card",
                "expiryDate", "2030-12").getAsJsonObject("paymentOption").get("customerPaymentOptionId").getAsString();
        // Approves the card with the OTP that BackendServer last issued for this mobile, then
        // makes it the default.
        customer.call("payment/option/approval", "customerPaymentOptionId", card, "approvalCode", BackendServer.lastOtp(customer.mobile));
        customer.call("payment/option/set/default", "customerPaymentOptionId", card);
        // The part after ';' carries the amount. The amount screen is skipped, and grossAmount is
        // later expected to be "750.00".
        scan(customer, "QR-O2-BC;750.00");
        Activity wallet = AppRun.next();
        assertEquals("ui.activity.qrPayment.QrPaySelectWalletActivity", AppRun.screen(wallet));
        Activity result = payWithPin(wallet);

        assertEquals("ui.activity.qrPayment.PaySuccessfulActivity", AppRun.screen(result));
        assertEquals(card, lastPayment(customer.mobile).get("customerPaymentOptionId").getAsString());
        assertEquals("750.00", lastPayment(customer.mobile).get("grossAmount").getAsString());
    }

    @Test
    public void anUnknownQrIsRefusedAndNothingOpens() {
        HomeRun.start();
        StandInCustomer customer = StandInCustomer.signUp("Nimal");
        scan(customer, "NOT-A-MERCHANT");

        AppRun.awaitDialog("This QR code is not valid");
        // No activity was started for the invalid code.
        assertEquals(null, shadowOf(AppRun.app()).getNextStartedActivity());
    }

    @Test
    public void readsTheQrInAnImagePickedFromTheGallery() throws Exception {
        HomeRun.start();
        Activity scanner = scanner(StandInCustomer.signUp("Nimal"));
        // tv_load_more starts a pick-for-result, which must be an ACTION_PICK intent.
        AppRun.click(scanner, R.id.tv_load_more);
        Intent pick = shadowOf(scanner).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());

        // the gallery's photo of the outlet's QR code
        BitMatrix qr = new QRCodeWriter().encode("QR-O3-PB", BarcodeFormat.QR_CODE, 240, 240);
        // Builds a 240x240 image with a black pixel for each set bit of the encoded matrix and
        // white otherwise, then writes it as a PNG.
        BufferedImage image = new BufferedImage(qr.getWidth(), qr.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < qr.getWidth(); x++) {
            for (int y = 0; y < qr.getHeight(); y++) {
                image.setRGB(x, y, qr.get(x, y) ? 0x000000 : 0xFFFFFF);
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        // Registers the PNG bytes on Robolectric's ContentResolver under a gallery content URI
        // with id 7, so opening that URI returns them.
        Uri photo = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 7);
        shadowOf(AppRun.app().getContentResolver()).registerInputStream(photo, new ByteArrayInputStream(png.toByteArray()));
        // Delivers RESULT_OK with the URI as the pick's data, as a gallery would.
        shadowOf(scanner).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(photo));

        Activity amount = AppRun.next();
        assertEquals("ui.activity.qrPayment.QrPayStaticAmountActivity", AppRun.screen(amount));
        // The decoded image leads to the amount screen for the merchant named Page Books.
        assertTrue(AppRun.texts(amount).contains("Page Books"));
    }
}
