/*
 * Static helpers for the app's Android screens: they store session and customer values, format and
 * check text such as amounts, phone numbers, card numbers and PINs, build CDN image URLs, and bind
 * transaction rows to views. Values live in two stores: a plain private SharedPreferences file
 * reached through getPrefs, and an EncryptedSharedPreferences file from getSecurePrefs whose
 * getters fall back to an empty string, zero or false when the encrypted file can't be opened. The
 * main flow is processDashboardResponse: it takes a dashboard config body, writes counts and
 * feature flags, picks the app-version entry for this platform and sends broadcasts scoped to this
 * package before updating the wallet values. Apart from the two preference files, the only shared
 * mutable state is the static tooltip reference that showStaySafeTooltip sets and dismissTooltip
 * reads.
 */
package com.syrovex.digital.payApp.util;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Patterns;
import android.view.ActionMode;
import android.view.ContextMenu;
import android.view.InputDevice;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.biometric.BiometricManager;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.security.crypto.EncryptedSharedPreferences;
import androidx.security.crypto.MasterKey;

import com.google.gson.Gson;
import com.syrovex.digital.payApp.R;
import com.syrovex.digital.payApp.SoloApplication;
import com.syrovex.digital.payApp.common.framework.DialogFactory;
import com.syrovex.digital.payApp.common.framework.ErrorHandler;
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.encryption.CryptoUtils;
import com.syrovex.digital.payApp.customerpayee.BillerCategory;
import com.syrovex.digital.payApp.api.dto.AppVersionInfo;
import com.syrovex.digital.payApp.api.dto.ConfigResponse;
import com.syrovex.digital.payApp.api.dto.ConfigResponse.ConfigResponseBody;
import com.syrovex.digital.payApp.api.dto.DeviceOsType;
import com.syrovex.digital.payApp.api.dto.Feature;
import com.syrovex.digital.payApp.api.coupon.Coupon;
import com.syrovex.digital.payApp.api.coupon.CouponPack;
import com.syrovex.digital.payApp.api.payer.Customer;
import com.syrovex.digital.payApp.date.DateBean;
import com.syrovex.digital.payApp.deals.FilterTag;
import com.syrovex.digital.payApp.api.merchant.Merchant;
import com.syrovex.digital.payApp.outlet.OutletCategory;
import com.syrovex.digital.payApp.api.wallet.PaymentOption;
import com.syrovex.digital.payApp.dto.transaction.TransactionDetail;
import com.syrovex.digital.payApp.dto.account.AccountBalance;
import com.syrovex.digital.payApp.ui.activity.paymentOption.AddPaymentOptionActivity;
import com.syrovex.digital.payApp.ui.alert.LoggedFromOtherDeviceActivity;
import com.syrovex.digital.payApp.ui.alert.SessionTimeOutActivity;
import com.scottyab.rootbeer.RootBeer;
import com.skydoves.balloon.Balloon;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateEncodingException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.StringTokenizer;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AppUtils implements AppConstants {

    /**
     * Holds the most recently shown stay-safe tooltip so dismissTooltip can close it. Each
     * showStaySafeTooltip call replaces the reference, so only the latest balloon can be dismissed
     * through this field. It stays null until the first tooltip is shown.
     */
    static Balloon tooltipBalloon;

    /**
     * Runtime permission names for camera access and the per-media-type image and video read
     * permissions, kept together so one array can be passed to a permission request.
     */
    public static String[] cameraAndMediaPermissions = {"android.permission.CAMERA", "android.permission.READ_MEDIA_VIDEO",
            "android.permission.READ_MEDIA_IMAGES"};

    /**
     * Reads the plain-store count written by saveAvailableVoucherCount, which
     * processDashboardResponse never sets below zero. Returns 0 when nothing has been saved yet.
     */
    public static int getAvailableVoucherCount(Context context) {
        return getIntPref(context, "int_available_voucher_count");
    }

    /**
     * Returns the version code stored by saveSkippedAppVersion, or 0 when none was stored, so a 0
     * result means no version has been skipped.
     */
    public static long getSkippedAppVersion(Context context) {
        return getLongPref(context, "pref_skipped_app_version");
    }

    /**
     * Writes only to the encrypted store, and the token is silently dropped when getSecurePrefs
     * returns null. setBiometricLoginPayFlags passes an empty string here to clear the token.
     */
    public static void saveBaToken(Context context, String token) {
        SharedPreferences securePrefs = getSecurePrefs(context);
        if (securePrefs != null) {
            securePrefs.edit().putString("int_ba_token", token).apply();
        }
    }

    /**
     * Appends the id straight after the CDN base with no separator, so any folder part must
     * already be inside imagePuid.
     */
    public static String getBankImageUrl(String imagePuid) {
        String imageUrl = String.format("%1$s%2$s", "https://cdn.example/apps/live/", imagePuid);
        Logger.log("I", "Bank url: " + imageUrl);
        return imageUrl;
    }

    /**
     * Builds base + documents/customers/<customerId>/bill/<billName>. Only billName is
     * null-checked, and a null name returns the bare base URL.
     */
    public static String getSplitPayBillImageUrl(String billName, String customerId) {

        if (billName == null) return "https://cdn.example/apps/live/";

        String imageUrl = String.format("%1$sdocuments/customers/%2$s/bill/%3$s", "https://cdn.example/apps/live/", customerId, billName);
        Logger.log("I", "SplitPayBillImage: " + imageUrl);
        return imageUrl;
    }

    /**
     * Fills a cashback history row: a fixed cashback icon (with the default merchant icon if
     * loading fails), the own-transfer colour, and the amount formatted to two decimals with
     * commas inside the txn_rs template. The amount and info views are left untouched when their
     * source value is missing, so a recycled row keeps its earlier text.
     */
    public static void bindCashbackTxnView(TransactionDetail txnDetail, TextView txtTxnAmount, TextView txtTxnInfo, ImageView imgMerchant, Context context, boolean hasNextBtn) {
        com.squareup.picasso.RequestCreator imageLoadRequest = com.squareup.picasso.Picasso.with(context).load(R.drawable.ic_cashback_txn_list);
        imageLoadRequest.error(R.drawable.ic_merchant_default);
        imageLoadRequest.into(imgMerchant);

        //Transaction amount
        txtTxnAmount.setTextColor(context.getColor(R.color.colorOwnTransfer));
        // Example: cashbackAmount "1500" goes through formatAmount as "1,500.00", and with
        // hasNextBtn set the template result gets a trailing '+'. A value that parseDouble can't
        // read throws NumberFormatException out of this method.
        if (!TextUtils.isEmpty(txnDetail.cashbackAmount)) {
            String amount = formatAmount(Double.parseDouble(txnDetail.cashbackAmount), 2, true);
            String txtAmount = String.format(context.getString(R.string.txn_rs), amount);
            if (hasNextBtn) {
                txtAmount = txtAmount + "+";
            }
            txtTxnAmount.setText(txtAmount);
        }

        //txn info
        if (txnDetail.merchant != null && txnDetail.merchant.name != null) {
            txtTxnInfo.setText(String.format(context.getString(R.string.cashback_list_info), txnDetail.merchant.name));
        }
    }

    /**
     * Base64-encodes a fixed colon-separated user and password pair and prefixes the result with
     * "Basic ", as the HTTP Basic scheme expects. Base64.DEFAULT wraps its output with newline
     * characters, so these are stripped before the value is used as a header. The context argument
     * is not read.
     */
    public static String getBasicAuthToken(Context context) {
        String encoded = Base64.encodeToString("USERNAME_PLACEHOLDER:PASSWORD_PLACEHOLDER".getBytes(StandardCharsets.UTF_8), android.util.Base64.DEFAULT);
        String encoded1 = "Basic " + encoded.replace("\n", "");
        // Only a masked marker is logged, so the header value itself never reaches the log.
        Logger.log("I", "Token: ****");
        return encoded1;
    }

    /**
     * Plain-store read that returns an empty string, never null, for a missing key. showToolTip
     * and the biometric flag getters rely on this when they call length() without a null check.
     */
    public static String getStringPref(Context context, String prefKey) {
        return getPrefs(context).getString(prefKey, "");
    }

    /**
     * Shows the convenience-fee line in the given view. When both the fee and the VAT are present
     * they are added: "50" and "7.5" give 57.5, shown as the lkr string, a space and "57.50". When
     * only one is present, that one is shown on its own. The view is made visible on every call.
     */
    public static void setConvenienceFeeText(Context context, TextView billerTxtConvenienceFee, String convenienceFee, String conFeeVatRate) {

        String conFee = null;
        if (!TextUtils.isEmpty(convenienceFee) && !TextUtils.isEmpty(conFeeVatRate)) {
            // Only this branch catches a parse failure, and on failure conFee stays null. The two
            // single-value branches below have no such catch.
            try {
                double conFeeD = Double.parseDouble(convenienceFee) + Double.parseDouble(conFeeVatRate);
                conFee = context.getString(R.string.lkr) + " " + formatAmount(conFeeD, 2, true);
            } catch (Exception exo) {
                Logger.log("I", "Error in converting con fee " + exo.getMessage());
            }
        } else if (!TextUtils.isEmpty(convenienceFee) && TextUtils.isEmpty(conFeeVatRate)) {
            conFee = context.getString(R.string.lkr) + " " + formatAmount(Double.parseDouble(convenienceFee), 2, true);
        } else if (TextUtils.isEmpty(convenienceFee) && !TextUtils.isEmpty(conFeeVatRate)) {
            conFee = context.getString(R.string.lkr) + " " + formatAmount(Double.parseDouble(conFeeVatRate), 2, true);
        }

        String conFeeText = String.format(context.getResources().getString(R.string.biller_wallet_select_conviniance_fee_text), conFee);

        billerTxtConvenienceFee.setText(conFeeText);
        billerTxtConvenienceFee.setVisibility(View.VISIBLE);
    }

    /**
     * Builds base + public/static/images/biller_category_images/<categoryImage>; a null category
     * returns the bare base URL.
     */
    public static String getBillerCategoryImageUrl(BillerCategory billerCategory) {


        if (billerCategory == null) return "https://cdn.example/apps/live/";

        String imageUrl = String.format("%1$spublic/static/images/biller_category_images/%2$s", "https://cdn.example/apps/live/", billerCategory.categoryImage);
        Logger.log("I", "Billers category image: " + imageUrl);
        return imageUrl;
    }

    /**
     * The function `formatTime` takes a `Date` object and returns a formatted time string in the
     * format `hh:mm a`.
     *
     * @param date The `formatTime` function takes a `Date` object as a parameter and returns a
     *             formatted time string. The `date` parameter represents the date and time you want to format.
     * @return The `formatTime` method takes a `Date` object as input and returns a formatted time
     * string in the format "hh:mm a" (hours, minutes, and AM/PM indicator), in lower case.
     */
    private static String formatTime(Date date) {
        SimpleDateFormat str = new SimpleDateFormat("hh:mm a");
        return str.format(date).toLowerCase();
    }

    /**
     * Stored in the encrypted store; when that store can't be opened the value is dropped without
     * any signal to the caller.
     */
    public static void saveCustomerCif(Context context, String customerCif) {
        SharedPreferences securePrefs = getSecurePrefs(context);
        if (securePrefs != null) {
            securePrefs.edit().putString("key_customer_cif", customerCif).apply();
        }
    }

    /**
     * Builds base + public/static/<logoPath>. logoPath is inserted as given, so it may carry its
     * own subfolders.
     */
    public static String getBillerTypeImageUrl(String logoPath) {
        if (logoPath == null) return "https://cdn.example/apps/live/";

        String imageUrl = String.format("%1$spublic/static/%2$s", "https://cdn.example/apps/live/", logoPath);
        Logger.log("I", "Biller Type image: " + imageUrl);
        return imageUrl;
    }

    /**
     * Returns the stored JWT, or an empty string when none was saved or the encrypted store can't
     * be opened. An empty value means no token, and saveJwtToken with "" is how checkAppUpdate
     * clears it.
     */
    public static String getJwtToken(Context context) {
        SharedPreferences securePrefs = getSecurePrefs(context);
        if (securePrefs != null) {
            return securePrefs.getString("key_jwt_token", "");
        }
        return "";
    }

    /**
     * Encrypted-store write; getRegCustomerDob reads the same key back.
     */
    public static void saveRegCustomerDob(Context context, String dob) {
        SharedPreferences securePrefs = getSecurePrefs(context);
        if (securePrefs != null) {
            securePrefs.edit().putString("int_reg_customer_dob", dob).apply();
        }
    }

    /**
     * Counterpart of saveBaToken; returns an empty string after setBiometricLoginPayFlags has
     * cleared the token.
     */
    public static String getBaToken(Context context) {
        SharedPreferences securePrefs = getSecurePrefs(context);
        if (securePrefs != null) {
            return securePrefs.getString("int_ba_token", "");
        }
        return "";
    }

    /**
     * Builds base + documents/customers/<customerId>/profile/main/<mainImageName> from the
     * customer object; a null customer gives the bare base URL.
     */
    public static String getUserImageUrl(Customer customer) {
        if (customer == null) return "https://cdn.example/apps/live/";

        String imageUrl = String.format("%1$sdocuments/customers/%2$s/profile/main/%3$s", "https://cdn.example/apps/live/", customer.customerId, customer.mainImageName);
        Logger.log("I", "UserImg: " + imageUrl);
        return imageUrl;
    }

    /**
     * Returns false only when the encrypted store can't be opened. True means the write was queued
     * with apply(), not that it has reached disk.
     */
    public static boolean saveRegCustomerEmail(Context context, String email) {
        SharedPreferences securePrefs = getSecurePrefs(context);
        if (securePrefs != null) {
            securePrefs.edit().putString("int_reg_customer_email", email).apply();
            return true;
        }
        return false;
    }

    /**
     * Plain-store boolean read that returns false for a missing key, so an unset flag and a stored
     * false look the same to callers.
     */
    public static boolean getBooleanPref(Context context, String prefKey) {
        return getPrefs(context).getBoolean(prefKey, false);
    }

    /**
     * Counterpart of saveRegImgUrl; empty when unset or when the encrypted store is unavailable.
     */
    public static String getRegImgUrl(Context context) {
        SharedPreferences securePrefs = getSecurePrefs(context);
        if (securePrefs != null) {
            return securePrefs.getString("int_reg_img_url", "");
        }
        return "";
    }

    /**
     * Same contract as saveRegCustomerEmail: false only when the encrypted store can't be opened.
     */
    public static boolean saveRegCustomerId(Context context, String customerId) {
        SharedPreferences securePrefs = getSecurePrefs(context);
        if (securePrefs != null) {
            securePrefs.edit().putString("int_reg_customer_id", customerId).apply();
            return true;
        }
        return false;
    }

    public static String maskCardNumber(String cardNumber) {
        // Shows the supplied characters in groups of four and pads with '*' up to sixteen
        // positions, so a partly typed number previews the full card layout. Example: "411111"
        // (six characters) takes the five-to-eight branch and gives "4111 11** **** ****". Null or
        // empty input gives four starred groups.
        if (cardNumber == null) {
            return "**** **** **** ****";
        }
        int length = cardNumber.length();
        if (length == 0) {
            return "**** **** **** ****";
        }
        // One to four characters: the input starts the first group and the rest of the sixteen
        // positions are stars, e.g. "41" gives "41** **** **** ****".
        if (length == 1 || length == 2 || length == 3 || length == 4) {
            System.out.println("length is less than or eql 4");
            if (length == 1) {
                StringBuilder sb = new StringBuilder();
                sb.append(cardNumber);
                sb.append("*** **** **** ****");
                return sb.toString();
            }
            if (length == 2) {
                StringBuilder sb2 = new StringBuilder();
                sb2.append(cardNumber);
                sb2.append("** **** **** ****");
                return sb2.toString();
            }
            if (length == 3) {
                StringBuilder sb3 = new StringBuilder();
                sb3.append(cardNumber);
                sb3.append("* **** **** ****");
                return sb3.toString();
            }
            StringBuilder sb4 = new StringBuilder();
            sb4.append(cardNumber);
            sb4.append(" **** **** ****");
            return sb4.toString();
        }
        // Five to eight characters (the repeated test reduces to length < 9). The first four form
        // one group and the rest is padded to eight, then two starred groups follow, e.g.
        // "4111111" gives "4111 111* **** ****".
        if (length < 9 && length < 9) {
            String firstSet = cardNumber.substring(0, 4);
            String secondSet = cardNumber.substring(4, length);
            System.out.println("length is more than 4 8");
            int length2 = secondSet.length();
            if (length2 == 1) {
                StringBuilder sb5 = new StringBuilder();
                sb5.append(firstSet);
                sb5.append(" ");
                sb5.append(secondSet);
                sb5.append("*** **** ****");
                return sb5.toString();
            }
            if (secondSet.length() == 2) {
                StringBuilder sb6 = new StringBuilder();
                sb6.append(firstSet);
                sb6.append(" ");
                sb6.append(secondSet);
                sb6.append("** **** ****");
                return sb6.toString();
            }
            if (secondSet.length() == 3) {
                StringBuilder sb7 = new StringBuilder();
                sb7.append(firstSet);
                sb7.append(" ");
                sb7.append(secondSet);
                sb7.append("* **** ****");
                return sb7.toString();
            }
            StringBuilder sb8 = new StringBuilder();
            sb8.append(firstSet);
            sb8.append(" ");
            sb8.append(secondSet);
            sb8.append(" **** ****");
            return sb8.toString();
        }
        // Reached only with nine or more characters. The nested test separates 17 or more from 13
        // to 16, and 9 to 12 falls through to the code after this block.
        if (!(length < 13 && length < 13)) {
            if (!(length < 17 && length < 17)) {
                // More than sixteen characters: every size of the fifth group takes the same path,
                // giving four groups of four plus the unpadded remainder, e.g. 19 characters give
                // "1234 5678 9012 3456 789".
                String firstSet2 = cardNumber.substring(0, 4);
                String secondSet2 = cardNumber.substring(4, 8);
                String thirdSet = cardNumber.substring(8, 12);
                String forthSet = cardNumber.substring(12, 16);
                String fifthSet = cardNumber.substring(16, length);
                System.out.println("length is more than 16");
                int length3 = fifthSet.length();
                if (length3 == 1) {
                    StringBuilder sb9 = new StringBuilder();
                    sb9.append(firstSet2);
                    sb9.append(" ");
                    sb9.append(secondSet2);
                    sb9.append(" ");
                    sb9.append(thirdSet);
                    sb9.append(" ");
                    sb9.append(forthSet);
                    sb9.append(" ");
                    sb9.append(fifthSet);
                    return sb9.toString();
                }
                if (fifthSet.length() == 2) {
                    StringBuilder sb10 = new StringBuilder();
                    sb10.append(firstSet2);
                    sb10.append(" ");
                    sb10.append(secondSet2);
                    sb10.append(" ");
                    sb10.append(thirdSet);
                    sb10.append(" ");
                    sb10.append(forthSet);
                    sb10.append(" ");
                    sb10.append(fifthSet);
                    return sb10.toString();
                }
                if (fifthSet.length() == 3) {
                    StringBuilder sb11 = new StringBuilder();
                    sb11.append(firstSet2);
                    sb11.append(" ");
                    sb11.append(secondSet2);
                    sb11.append(" ");
                    sb11.append(thirdSet);
                    sb11.append(" ");
                    sb11.append(forthSet);
                    sb11.append(" ");
                    sb11.append(fifthSet);
                    return sb11.toString();
                }
                StringBuilder sb12 = new StringBuilder();
                sb12.append(firstSet2);
                sb12.append(" ");
                sb12.append(secondSet2);
                sb12.append(" ");
                sb12.append(thirdSet);
                sb12.append(" ");
                sb12.append(forthSet);
                sb12.append(" ");
                sb12.append(fifthSet);
                return sb12.toString();
            }
            // Thirteen to sixteen characters: the fourth group is padded with stars to four, e.g.
            // 14 characters give "1234 5678 9012 34**", and exactly 16 need no stars.
            String firstSet3 = cardNumber.substring(0, 4);
            String secondSet3 = cardNumber.substring(4, 8);
            String thirdSet2 = cardNumber.substring(8, 12);
            String forthSet2 = cardNumber.substring(12, length);
            System.out.println("length is more than 12 16");
            int length4 = forthSet2.length();
            if (length4 == 1) {
                StringBuilder sb13 = new StringBuilder();
                sb13.append(firstSet3);
                sb13.append(" ");
                sb13.append(secondSet3);
                sb13.append(" ");
                sb13.append(thirdSet2);
                sb13.append(" ");
                sb13.append(forthSet2);
                sb13.append("***");
                return sb13.toString();
            }
            if (forthSet2.length() == 2) {
                StringBuilder sb14 = new StringBuilder();
                sb14.append(firstSet3);
                sb14.append(" ");
                sb14.append(secondSet3);
                sb14.append(" ");
                sb14.append(thirdSet2);
                sb14.append(" ");
                sb14.append(forthSet2);
                sb14.append("**");
                return sb14.toString();
            }
            if (forthSet2.length() == 3) {
                StringBuilder sb15 = new StringBuilder();
                sb15.append(firstSet3);
                sb15.append(" ");
                sb15.append(secondSet3);
                sb15.append(" ");
                sb15.append(thirdSet2);
                sb15.append(" ");
                sb15.append(forthSet2);
                sb15.append("*");
                return sb15.toString();
            }
            StringBuilder sb16 = new StringBuilder();
            sb16.append(firstSet3);
            sb16.append(" ");
            sb16.append(secondSet3);
            sb16.append(" ");
            sb16.append(thirdSet2);
            sb16.append(" ");
            sb16.append(forthSet2);
            return sb16.toString();
        }
        // Nine to twelve characters: the third group is padded to four and a final starred group
        // completes the sixteen positions, e.g. 10 characters give "1234 5678 90** ****".
        String firstSet4 = cardNumber.substring(0, 4);
        String secondSet4 = cardNumber.substring(4, 8);
        String thirdSet3 = cardNumber.substring(8, length);
        System.out.println("length is more than 8 12");
        int length5 = thirdSet3.length();
        if (length5 == 1) {
            StringBuilder sb17 = new StringBuilder();
            sb17.append(firstSet4);
            sb17.append(" ");
            sb17.append(secondSet4);
            sb17.append(" ");
            sb17.append(thirdSet3);
            sb17.append("*** ****");
            return sb17.toString();
        }
        if (thirdSet3.length() == 2) {
            StringBuilder sb18 = new StringBuilder();
            sb18.append(firstSet4);
            sb18.append(" ");
            sb18.append(secondSet4);
            sb18.append(" ");
            sb18.append(thirdSet3);
            sb18.append("** ****");
            return sb18.toString();
        }
        if (thirdSet3.length() == 3) {
            StringBuilder sb19 = new StringBuilder();
            sb19.append(firstSet4);
            sb19.append(" ");
            sb19.append(secondSet4);
            sb19.append(" ");
            sb19.append(thirdSet3);
            sb19.append("* ****");
            return sb19.toString();
        }
        StringBuilder sb20 = new StringBuilder();
        sb20.append(firstSet4);
        sb20.append(" ");
        sb20.append(secondSet4);
        sb20.append(" ");
        sb20.append(thirdSet3);
        sb20.append(" ****");
        return sb20.toString();
    }

    /**
     * Plain-store int read with 0 for a missing key; saveVoucherViewedCount writes it.
     */
    public static int getVoucherViewedCount(Context context) {
        return getIntPref(context, "int_voucher_viewed");
    }

    /**
     * Same contract as the other boolean secure setters: false only when the encrypted store is
     * unavailable.
     */
    public static boolean saveEncryptChallengeKey(Context context, String encryptChallengeKey) {
        SharedPreferences securePrefs = getSecurePrefs(context);
        if (securePrefs != null) {
            securePrefs.edit().putString("int_encrypt_challenge_key", encryptChallengeKey).apply();
            return true;
        }
        return false;
    }

    /**
     * Computes a SHA-1 fingerprint of the app's first signing certificate. It reads package info
     * with GET_SIGNATURES, parses the first signature as an X.509 certificate, digests its encoded
     * form and renders the bytes through bytesToHex as colon-separated upper-case pairs, then
     * prefixes the text with "Signature ". Each checked exception is printed and not rethrown.
     */
    public static String getAppSignature() {

        PackageManager pm = SoloApplication.getInstance().getPackageManager();
        String packageName = SoloApplication.getInstance().getPackageName();
        PackageInfo packageInfo = null;
        try {
            packageInfo = pm.getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        byte[] certificate = packageInfo.signatures[0].toByteArray();
        ByteArrayInputStream input = new ByteArrayInputStream(certificate);
        CertificateFactory cf = null;
        try {
            cf = CertificateFactory.getInstance("X509");
        } catch (CertificateException e) {
            e.printStackTrace();
        }
        X509Certificate c = null;
        try {
            c = (X509Certificate) cf.generateCertificate(input);
        } catch (CertificateException e) {
            e.printStackTrace();
        }
        String hexString = null;
        try {

            // The digest covers the whole DER-encoded certificate, which is how the common SHA-1
            // certificate fingerprint is defined, so the result can be compared with fingerprints
            // from standard tools.
            MessageDigest md = MessageDigest.getInstance("SHA1");
            byte[] publicKey = md.digest(c.getEncoded());
            hexString = bytesToHex(publicKey);
        } catch (NoSuchAlgorithmException e1) {
            e1.printStackTrace();
        } catch (CertificateEncodingException e) {
            e.printStackTrace();
        }

        String signatureName = "Signature " + hexString;
        return signatureName;
    }

    /**
     * The balance is kept as the string received from the dashboard; updateWalletFromDashboard
     * writes it through saveCustomerWalletBalance. Empty when unset.
     */
    public static String getWalletBalance(Context context) {
        SharedPreferences securePrefs = getSecurePrefs(context);
        if (securePrefs != null) {
            return securePrefs.getString("int_cus_wallet_balance", "");
        }
        return "";
    }

    /**
     * Stores the session key in its encrypted form; getDecryptedSessionKey decrypts it on each
     * read rather than caching a plain copy.
     */
    public static boolean saveEncryptSessionKey(Context context, String encryptSessionKey) {
        SharedPreferences securePrefs = getSecurePrefs(context);
        if (securePrefs != null) {
            securePrefs.edit().putString("int_encrypt_session_key", encryptSessionKey).apply();
            return true;
        }
        return false;
    }

    /**
     * Builds base + public/static/<couponImage>; a null coupon gives the bare base URL.
     */
    public static String getCouponImageUrl(Coupon coupon) {

        if (coupon == null) return "https://cdn.example/apps/live/";

        String imageUrl = String.format("%1$spublic/static/%2$s", "https://cdn.example/apps/live/", coupon.couponImage);
        Logger.log("I", "Coupon image: " + imageUrl);
        return imageUrl;
    }

    /**
     * Returns the wallet count saved from the dashboard's activeWalletCount, or 0 when unset or
     * when the encrypted store is unavailable.
     */
    public static int getWalletCount(Context context) {
        SharedPreferences securePrefs = getSecurePrefs(context);
        if (securePrefs != null) {
            return securePrefs.getInt("int_cus_wallet_count", 0);
        }
        return 0;
    }

    /**
     * Keeps the push-messaging token in the encrypted store; getFcmToken reads it back, with an
     * empty string meaning none.
     */
    public static void saveFcmToken(Context context, String token) {
        SharedPreferences securePrefs = getSecurePrefs(context);
        if (securePrefs != null) {
            securePrefs.edit().putString("int_fcm_token", token).apply();
        }
    }

    /**
     * Uses the pack's couponImage under public/static, the same folder as getCouponImageUrl; a
     * null pack gives the bare base URL.
     */
    public static String getOfferImageUrl(CouponPack couponPack) {

        if (couponPack == null) return "https://cdn.example/apps/live/";

        String imageUrl = String.format("%1$spublic/static/%2$s", "https://cdn.example/apps/live/", couponPack.couponImage);
        Logger.log("I", "Coupon image: " + imageUrl);
        return imageUrl;
    }

    public static void processDashboardResponse(Context context, ConfigResponseBody configResponseBody) {


        ArrayList<Feature> features = configResponseBody.featureList;
        int voucherCount = configResponseBody.receivedVoucherCount;
        int couponCount = configResponseBody.availableCouponCount;

        //save No vouchers available in app
        if (voucherCount > 0) {
            // Counts of zero or below are stored as 0, so readers never see a negative count.
            saveAvailableVoucherCount(context, voucherCount);
        } else {
            saveAvailableVoucherCount(context, 0);
        }

        //save No coupons available in app
        if (couponCount > 0) {
            saveAvailableCouponCount(context, couponCount);
        } else {
            saveAvailableCouponCount(context, 0);
        }

        //Broadcast Available Vouchers
        Intent intentVoucherCount = new Intent("int_solo_voucher_count_bc");
        // The counts are saved before this broadcast, and apply() updates the in-memory
        // preferences at once, so a receiver that reads getAvailableVoucherCount sees the new
        // value. setPackage limits delivery to receivers inside this app.
        intentVoucherCount.setPackage(context.getPackageName());
        intentVoucherCount.putExtra("int_push_notification_type", NotificationType.AVAILABLE_VOUCHER_COUNT.name());
        context.sendBroadcast(intentVoucherCount);


        // work with features
        if (features != null) {
            // Only a GANU_DENU entry is acted on. An active value of "Y" (any case) enables the
            // feature and any other value disables it. If the name appears twice the last one
            // wins, and if it is absent the stored flag keeps its earlier value.
            for (int i = 0; i < features.size(); i++) {

                Feature feature = features.get(i);

                String featureCode = feature.name;
                String featureStatus = feature.active;

                //save Ganu Denu feature status
                if ("GANU_DENU".equalsIgnoreCase(featureCode)) {
                    saveGanuDenuFeature(context, "Y".equalsIgnoreCase(featureStatus));
                }
            }
        }

        //update app version dto
        AppVersionInfo currentAppVersionDtoList = findMatchingAppVersion(configResponseBody);

        // When an entry for this platform exists, it is sent as JSON in the int_data_obj extra of
        // the app-update broadcast. With no list or no match, no broadcast goes out.
        if (currentAppVersionDtoList != null) {
            String appVersionDtoListAsString = new Gson().toJson(currentAppVersionDtoList);
            Logger.log("I", "AppVersionDtoList: " + appVersionDtoListAsString);

            //Broadcast app update
            Intent intentAppUpdate = new Intent("int_solo_app_update_bc");
            intentAppUpdate.setPackage(context.getPackageName());
            intentAppUpdate.putExtra("int_push_notification_type", NotificationType.APP_UPDATE.name());
            intentAppUpdate.putExtra("int_data_obj", appVersionDtoListAsString);
            context.sendBroadcast(intentAppUpdate);
        }

        // detailData is read into a local before sendMaxWalletBroadcast sets detailData to null on
        // its response object, so updateWalletFromDashboard still receives the wallet details.
        AccountBalance maxWalletDetails = configResponseBody.detailData;
        sendMaxWalletBroadcast(maxWalletDetails, context, configResponseBody);
        updateWalletFromDashboard(maxWalletDetails, configResponseBody, context);

        savePrefBoolean(context, "ishared_pref_profile_setup_complete", configResponseBody.profileSetupComplete);

        // A missing merchantRequestStatus throws a NullPointerException here, and the catch stores "NA"
        // instead.
        try {
            savePrefString(context, "shared_pref_rbm_status", configResponseBody.merchantRequestStatus.name);
        } catch (Exception e) {
            savePrefString(context, "shared_pref_rbm_status", "NA");
            Logger.log("I", "Rbm request no created");
        }


        // Stored as text, so any reader has to parse it back into a number.
        savePrefString(context, "shared_pref_contacts_chunk_size", String.valueOf(configResponseBody.contactsChunkSize));

        // A null code is stored as "NA", which readers can tell apart from a key that was never
        // written, since that reads as an empty string.
        String eric = configResponseBody.ericCode;

        if (eric != null) {
            savePrefString(context, "sp_eric_code", eric);
        } else {
            savePrefString(context, "sp_eric_code", "NA");
        }
    }

    /**
     * Plain-store flag read back by isGanuDenuEnabled; processDashboardResponse sets it from the
     * GANU_DENU feature entry.
     */
    public static void saveGanuDenuFeature(Context context, boolean isGanuDenuFeature) {
        savePrefBoolean(context, "int_feature_ganu_denu", isGanuDenuFeature);
    }

    /**
     * Counterpart of saveRegCustomerDob; returns an empty string when unset.
     */
    public static String getRegCustomerDob(Context context) {
        SharedPreferences securePrefs = getSecurePrefs(context);
        if (securePrefs != null) {
            return securePrefs.getString("int_reg_customer_dob", "");
        }
        return "";
    }

    /**
     * The function checks if a given string contains any special characters.
     *
     * @param str The parameter "str" is a string that needs to be checked for the presence of special
     *            characters.
     * @return The function `hasSpecialChar` returns a boolean value. It returns `true` if the input
     * string contains any special characters, and `false` otherwise.
     */
    public static boolean hasSpecialChar(String str) {

        if (TextUtils.isEmpty(str)) return false;

        // The case-insensitive class [^a-z0-9 ] flags anything other than an ASCII letter, digit
        // or space: "Ab 12" gives false, "a_b" gives true, and an accented letter such as 'é' also
        // gives true. Null or empty input has already returned false above.
        Pattern p = Pattern.compile("[^a-z0-9 ]", Pattern.CASE_INSENSITIVE);
        Matcher m = p.matcher(str);
        boolean b = m.find();

        return b;
    }

    /**
     * Plain-store flag that isHomeLocked reads back.
     */
    public static void saveHomeLock(Context context, boolean hasLock) {
        savePrefBoolean(context, "int_home_lock", hasLock);
    }

    /**
     * Counterpart of saveRegCustomerEmail; returns an empty string when unset.
     */
    public static String getRegCustomerEmail(Context context) {
        SharedPreferences securePrefs = getSecurePrefs(context);
        if (securePrefs != null) {
            return securePrefs.getString("int_reg_customer_email", "");
        }
        return "";
    }

    /**
     * This Java function disables text clipboard functionality for a given EditText view.
     *
     * @param etTextView The parameter `etTextView` is an EditText view in an Android application. It
     *                   is the view where the user can input and edit text. The method `disableTextClipboard` is used
     *                   to disable text clipboard functionality for this particular EditText view.
     * @param context    The `context` parameter in the `disableTextClipboard` method refers to the
     *                   context of the current state of the application. In this case, it is used
     *                   to access the clipboard service.
     */
    public static void disableTextClipboard(EditText etTextView, Context context) {

        // Returning false from onCreateActionMode cancels the floating selection toolbar, so cut,
        // copy and select-all never appear after text is selected.
        etTextView.setCustomSelectionActionModeCallback(new ActionMode.Callback() {
            @Override
            public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            @Override
            public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            @Override
            public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                return false;
            }

            @Override
            public void onDestroyActionMode(ActionMode mode) {
            }
        });


        // The insertion callback covers the paste bubble shown when the cursor handle is tapped;
        // returning false here suppresses it as well.
        etTextView.setCustomInsertionActionModeCallback(new ActionMode.Callback() {
            @Override
            public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            @Override
            public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            @Override
            public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                return false;
            }

            @Override
            public void onDestroyActionMode(ActionMode mode) {
            }
        });

        // Clears any entries added to the view's context menu, so no copy or paste items can be
        // offered there.
        etTextView.setOnCreateContextMenuListener(new View.OnCreateContextMenuListener() {
            @Override
            public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
                if (menu != null) {
                    menu.clear();
                }
            }
        });

        // Only a down event arriving from a keyboard source triggers this: the clipboard is
        // replaced by an empty plain-text clip and the event is consumed. Finger touches return
        // false and reach the EditText as usual.
        etTextView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN && event.isFromSource(InputDevice.SOURCE_KEYBOARD)) {

                    try {
                        ClipboardManager clipBoard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                        if ((clipBoard != null) && clipBoard.hasPrimaryClip()) {
                            // Setting an empty clip works on every API level, while
                            // ClipboardManager.clearPrimaryClip exists only from API 28.
                            ClipData clipData = ClipData.newPlainText("", "");
                            clipBoard.setPrimaryClip(clipData);
                            Logger.log("I", "CLIPBOARD CLEARED");
                        }
                    } catch (Exception er) {
                        Logger.log("I", "CLIPBOARD Error: " + er.getMessage());
                    }
                    return true;
                }
                return false;
            }
        });


        // Disable long press text selection
        etTextView.setLongClickable(false);
        // Turning off long-click and selectability also blocks the long-press gesture that would
        // start a selection in the first place.
        etTextView.setTextIsSelectable(false);


    }

    /**
     * Encrypted-store flag; isWalletJoyRideShown returns false when it was never saved or the
     * store can't be opened.
     */
    public static void saveJoyRideShown(Context context, boolean showJoyRide) {
        SharedPreferences securePrefs = getSecurePrefs(context);
        if (securePrefs != null) {
            securePrefs.edit().putBoolean("key_home_wallet_joy_ride_showed", showJoyRide).apply();
        }
    }

    /**
     * Counterpart of saveRegCustomerId; returns an empty string when unset.
     */
    public static String getRegCustomerId(Context context) {
        SharedPreferences securePrefs = getSecurePrefs(context);
        if (securePrefs != null) {
            return securePrefs.getString("int_reg_customer_id", "");
        }
        return "";
    }

    /**
     * The keyboard is hidden through the EditText's window token, so the view must be attached to
     * a window. A null EditText is a no-op.
     */
    public static void hideKeyboard(Context context, EditText editText) {
        if (editText == null) return;
        ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    /**
     * Plain-store string read back by getKeepMeSessionTime; the value is kept as text, not parsed.
     */
    public static void saveKeepMeSessionTime(Context context, String keepMeSessionTime) {
        savePrefString(context, "int_keep_me_session_time", keepMeSessionTime);
    }

    /**
     * The function formats a date into a string containing the day, month, year, and time.
     *
     * @param date The `date` parameter is a `Date` object that represents a specific date and time.
     * @return The function `formatDate` returns a formatted string representing the given `date`. The
     * format of the returned string is "dd MMM,yyyy  hh:mm a".
     */
    private static String formatDate(Date date) {
        String day = (String) DateFormat.format("dd", date);
        String monthString = (String) DateFormat.format("MMM", date);
        String year = (String) DateFormat.format("yyyy", date);
        String time = formatTime(date);
        return day + " " + monthString + "," + year + "  " + time;
    }

    /**
     * True only when the option's merchant type equals the localized cashback string, ignoring
     * case; the upper-casing before equalsIgnoreCase does not change the result. A null option or
     * merchant detail gives false.
     */
    public static boolean isCashbackTxn(Context context, PaymentOption paymentOption) {

        return (paymentOption != null && paymentOption.merchantDetail != null && context.getString(R.string.cashback).toUpperCase().equalsIgnoreCase(paymentOption.merchantDetail.type));
    }

    /**
     * Encrypted-store write read back by getRegMobile.
     */
    public static void saveRegMobile(Context context, String regMobile) {
        SharedPreferences securePrefs = getSecurePrefs(context);
        if (securePrefs != null) {
            securePrefs.edit().putString("int_reg_mobile", regMobile).apply();
        }
    }

    /**
     * Reads the encrypted session key saved by saveEncryptSessionKey and decrypts it with
     * CryptoUtils. When nothing was saved or the secure store can't be opened, an empty string is
     * what gets passed to the decryption.
     */
    public static String getDecryptedSessionKey(Context context) {
        return CryptoUtils.decryptWithPrivateKey(getEncryptSessionKey(context));
    }

    /**
     * Matches the whole string against Android's EMAIL_ADDRESS pattern; callers must pass a
     * non-null value, because matcher() does not accept null.
     */
    public static boolean isValidEmail(String email) {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    public static void savePayBillerState(Context context, String payBillerState) {
        savePrefString(context, "current_my_biller_state", payBillerState);
    }

    /**
     * Returns CertManager's getAppId() value; getAppName() is read only so it can be logged next
     * to it.
     */
    public static String getDeviceId(Context context) {

        identity.cert.CertManager certManager = identity.cert.CertManager.getInstance(context);

        String SDK_VERSION = certManager.getAppName();
        String DEVICE_ID = certManager.getAppId();

        Logger.log("I", "SDK_VERSION : " + SDK_VERSION);
        Logger.log("I", "DEVICE_ID   : " + DEVICE_ID);

        return DEVICE_ID;
    }

    /**
     * The function checks if HMS (Huawei Mobile Services) is available on the device by returning a
     * constant value of false.
     *
     * @param context The `context` parameter in the `isHmsAvailable` function is typically used to
     *                access system resources, services, or components within the Android application. It
     *                provides access to application-specific resources and classes.
     * @return The method `isHmsAvailable` is returning a boolean value of `false`. The result is
     * determined by the `result` variable, which is hardcoded to `false`. Therefore, the method will
     * always return `false`, indicating that HMS (Huawei Mobile Services) is not available based on
     * the current implementation.
     */
    public static boolean isHmsAvailable(Context context) {
        boolean result = false;
        Logger.log("ApiAvailabilityCheck", "isHmsAvailable: " + result);

        return result;
    }

    /**
     * Encrypted-store write read back by getCustomerName.
     */
    public static void saveCustomerName(Context context, String cusName) {
        SharedPreferences securePrefs = getSecurePrefs(context);
        if (securePrefs != null) {
            securePrefs.edit().putString("int_customer_name", cusName).apply();
        }
    }

    /**
     * Full screen width with height width / 2.5, e.g. 1080 px gives 432 px. The tuple is built
     * with 0 for both margins, unlike the other card-size helpers.
     */
    public static IntTuple getCardViewSizeRatio25(Context context) {

        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        Logger.log("I", "metrics.widthPixels: " + metrics.widthPixels);
        Logger.log("I", "metrics.densityDpi : " + metrics.densityDpi);

        int lcvWidth = metrics.widthPixels;
        int lcvHeight = (int) (lcvWidth / 2.5);
        int topMargin = (metrics.densityDpi / 160) * 8;
        int bottomMargin = (metrics.densityDpi / 160);

        Logger.log("I", "card view width    : " + lcvWidth);
        Logger.log("I", "card view width    : " + lcvWidth);
        Logger.log("I", "marginEnd          : " + topMargin);

        return new IntTuple(lcvWidth, lcvHeight,0,0);
    }

    /**
     * Returns false when the flag was never saved or the encrypted store is unavailable, so the
     * joy ride is treated as not yet shown in both cases.
     */
    public static boolean isWalletJoyRideShown(Context context) {
        SharedPreferences securePrefs = getSecurePrefs(context);
        if (securePrefs != null) {
            return securePrefs.getBoolean("key_home_wallet_joy_ride_showed", false);
        }
        return false;
    }

    /**
     * Plain-store int; getNotificationCount reads it back with 0 as the default.
     */
    public static void saveNotificationCount(Context context, int notificationCount) {
        Logger.log("I", "NotificationProcess store notification count: ");
        savePrefInt(context, "int_notification_count", notificationCount);
    }

    /**
     * Screen width minus 36 dp, with height width / 2.5 and 8 dp margins, where dp is densityDpi /
     * 160 as a float. Example: 1080 px at 440 dpi has a scale of 2.75, so the width is 1080 - 99 =
     * 981, the height is 392 and each margin is 22.
     */
    public static IntTuple getCardViewSizeInset(Context context) {

        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        Logger.log("I", "metrics.widthPixels: " + metrics.widthPixels);
        Logger.log("I", "metrics.densityDpi : " + metrics.densityDpi);

        int lcvWidth = metrics.widthPixels - (int) ((metrics.densityDpi / 160f) * 36);
        int lcvHeight = (int) (lcvWidth / 2.5);
        int topMargin = (int) ((metrics.densityDpi / 160f) * 8);
        int bottomMargin = (int) ((metrics.densityDpi / 160f) * 8);

        Logger.log("I", "card view width    : " + lcvWidth);
        Logger.log("I", "card view width    : " + lcvWidth);
        Logger.log("I", "marginEnd          : " + topMargin);

        return new IntTuple(lcvWidth, lcvHeight,topMargin,bottomMargin);
    }

    /**
     * Compares against the EXTERNAL_MERCHANT constant ignoring case; null gives false because the
     * constant is the receiver of equalsIgnoreCase.
     */
    public static boolean isExternalMerchant(String entityType) {
        return MerchantScope.EXTERNAL_MERCHANT.toString().equalsIgnoreCase(entityType);
    }

    /**
     * Encrypted-store flag; isWellcomeJoyRideShown reads it back.
     */
    public static void saveWellcomeJoyRideShown(Context context, boolean showJoyRide) {
        SharedPreferences securePrefs = getSecurePrefs(context);
        if (securePrefs != null) {
            securePrefs.edit().putBoolean("key_wellcome_joy_ride_showed", showJoyRide).apply();
        }
    }

    /**
     * Distances of 1 or more are shown as raw kilometres, e.g. 2.5 gives "2.5 km away". Smaller
     * values are turned into metres and cut at the decimal point, e.g. 0.4567 gives 456.7 and then
     * "456 m away".
     */
    public static String formatDistance(double distance) {

        String formatedDistance = "";

        Logger.log("I", "distance string before " + distance);

        if (distance >= 1) {
            //get as km
            formatedDistance = distance + " km away";
            Logger.log("I", "distance string after in kms  -" + distance);
        } else {
            //get as meters
            distance = distance * 1000;
            Logger.log("I", "distance string after in meters  -" + distance);
            formatedDistance = String.valueOf(distance);
            try {
                // Splitting on the literal dot keeps only the whole-metre part, so metres are
                // truncated rather than rounded.
                formatedDistance = formatedDistance.split("\\.")[0];
            } catch (Exception e) {
                e.printStackTrace();
            }
            Logger.log("I", "distance string after in final  -" + formatedDistance);
            formatedDistance = formatedDistance + " m away";
        }

        return formatedDistance;
    }

    /**
     * A null list, an out-of-range position or any other failure is caught and reported as not
     * flagged.
     */
    public static boolean isFlaggedTxn(ArrayList<PaymentOption> paymentOptions, int position) {

        try {

            PaymentOption paymentOption = paymentOptions.get(position);

            return paymentOption != null && paymentOption.merchantDetail != null && paymentOption.merchantDetail.flagged;

        } catch (Exception e) {

            return false;
        }
    }

    /**
     * Plain-store string; no getter for it appears in this class.
     */
    public static void savePayId(Context context, String payId) {
        savePrefString(context, "int_pay_id", payId);
    }

    /**
     * Null, blank or malformed text gives 0.0 instead of throwing, so callers can't tell an
     * invalid value from a real zero.
     */
    public static double parseDoubleSafe(String string) {
        try {
            return Double.parseDouble(string);
        } catch (Exception ex) {
            return 0d;
        }
    }

    /**
     * Returns false when the flag was never saved or the encrypted store is unavailable.
     */
    public static boolean isWellcomeJoyRideShown(Context context) {
        SharedPreferences securePrefs = getSecurePrefs(context);
        if (securePrefs != null) {
            return securePrefs.getBoolean("key_wellcome_joy_ride_showed", false);
        }
        return false;
    }

    /**
     * Encrypted-store flag read back by isPayOnIdGetStartedShown.
     */
    public static void savePayOnIdGetStartedShown(Context context, boolean shown) {
        SharedPreferences securePrefs = getSecurePrefs(context);
        if (securePrefs != null) {
            securePrefs.edit().putBoolean("key_pay_on_id_get_started_showed", shown).apply();
        }
    }

    /**
     * Counterpart of saveEncryptChallengeKey; returns an empty string when unset.
     */
    public static String getEncryptChallengeKey(Context context) {
        SharedPreferences securePrefs = getSecurePrefs(context);
        if (securePrefs != null) {
            return securePrefs.getString("int_encrypt_challenge_key", "");
        }
        return "";
    }

    /**
     * Returns false when the flag was never saved or the encrypted store is unavailable.
     */
    public static boolean isPayOnIdGetStartedShown(Context context) {
        SharedPreferences securePrefs = getSecurePrefs(context);
        if (securePrefs != null) {
            return securePrefs.getBoolean("key_pay_on_id_get_started_showed", false);
        }
        return false;
    }

    /**
     * Maps the two wallet funding-source names (any case) to their display strings; any other
     * name, or a null or empty one, is returned unchanged.
     */
    public static String getWalletTitle(Context context, String fundingSourceName) {
        String walletTitle = fundingSourceName;

        if (walletTitle != null && walletTitle.length() > 0) {
            if (FundingSource.SOLO_MAX_WALLET.name().equalsIgnoreCase(walletTitle)) {
                walletTitle = context.getString(R.string.title_solo_max_wallet);
            } else if (FundingSource.SOLO_WALLET.name().equalsIgnoreCase(walletTitle)) {
                walletTitle = context.getString(R.string.title_solo_wallet);
            }
        }
        return walletTitle;
    }

    /**
     * Returns the still-encrypted session key; use getDecryptedSessionKey when the plain value is
     * needed.
     */
    public static String getEncryptSessionKey(Context context) {
        SharedPreferences securePrefs = getSecurePrefs(context);
        if (securePrefs != null) {
            return securePrefs.getString("int_encrypt_session_key", "");
        }
        return "";
    }

    /**
     * Treats four fixed server codes as login errors. Null returns false because the constants are
     * the receivers of equalsIgnoreCase.
     */
    public static boolean isLoginErrorCode(String errorCode) {
        return ("10001".equalsIgnoreCase(errorCode) || "10002".equalsIgnoreCase(errorCode) || "16007".equalsIgnoreCase(errorCode) || "16004".equalsIgnoreCase(errorCode));
    }

    /**
     * Binds a history row for P2P transfers only; any other txnType or accountTarget leaves every
     * view untouched. Request-money rows and other P2P rows get different icons but share the
     * amount rules, where isClick decides whether a non-'Y' own-transfer flag also changes the
     * amount view.
     */
    public static void bindTransactionRow(Context context, String txnType, String accountTarget, ImageView imgTxnType, TextView lblName, String txnDescription, String isOwnTransfer, TextView txtTxnAmount, String transferPurpose, boolean isClick, String txnAmount) {

        //P2P transfers only
        if (TransferKind.TRANSFER.toString().equalsIgnoreCase(txnType) && !TextUtils.isEmpty(accountTarget) && (AccountTarget.P2P_TRANSFER.toString().equalsIgnoreCase(accountTarget))) {

            //handle request money type
            if (TransferPurpose.REQUEST_FUNDS.name().equalsIgnoreCase(transferPurpose)) {

                // Picasso loads the bundled drawable asynchronously and shows the default merchant
                // icon if loading fails.
                com.squareup.picasso.RequestCreator imageLoadRequest = com.squareup.picasso.Picasso.with(context).load(R.drawable.ic_wallet_history_req_money_my_wallet);
                imageLoadRequest.error(R.drawable.ic_merchant_default);
                imageLoadRequest.into(imgTxnType);

                //handle transaction name
                if (!TextUtils.isEmpty(txnDescription)) {
                    lblName.setText(txnDescription);
                }

                //handle transaction amount
                if (isOwnTransfer != null && isOwnTransfer.length() > 0 && isClick) {
                    // With isClick and an own-transfer flag of 'Y', the parsed amount is shown in
                    // the cash-in colour with a trailing '+'. Any other non-empty flag turns the
                    // text red and appends '-' to whatever the view already shows, so the caller
                    // must set the amount first, and binding the same view twice appends a second
                    // '-'.
                    if (YesNoFlag.Y.toString().equalsIgnoreCase(isOwnTransfer)) {
                        txtTxnAmount.setTextColor(context.getColor(R.color.aumCashInColor));//In
                        String amount = formatAmount(Double.parseDouble(txnAmount), 2, true);

                        txtTxnAmount.setText(amount + "+");
                    } else {
                        txtTxnAmount.setTextColor(context.getColor(R.color.colorPriceReject));//Out
                        String buildAmount = txtTxnAmount.getText().toString() + "-";
                        txtTxnAmount.setText(buildAmount);
                    }
                } else {
                    // Without isClick only the 'Y' case changes the amount view; other values
                    // leave its colour and text as they were.
                    if (isOwnTransfer != null && isOwnTransfer.length() > 0) {
                        if (YesNoFlag.Y.toString().equalsIgnoreCase(isOwnTransfer)) {
                            txtTxnAmount.setTextColor(context.getColor(R.color.aumCashInColor));
                            String amount = formatAmount(Double.parseDouble(txnAmount), 2, true);

                            txtTxnAmount.setText(amount + "+");

                            Logger.log("I", "SDJKSJDKSJ " + txnAmount);
                        }
                    }
                }


            } else {

                //bind image
                com.squareup.picasso.RequestCreator imageLoadRequest = com.squareup.picasso.Picasso.with(context).load(R.drawable.ic_wallet_history_p2p);
                // Other P2P rows follow the same amount rules, but here the isClick test wraps the
                // flag checks instead of being part of them.
                imageLoadRequest.error(R.drawable.ic_merchant_default);
                imageLoadRequest.into(imgTxnType);

                //handle transaction name
                if (!TextUtils.isEmpty(txnDescription)) {
                    lblName.setText(txnDescription);
                }

                //handle transaction amount
                if (isClick) {
                    if (isOwnTransfer != null && isOwnTransfer.length() > 0) {
                        if (YesNoFlag.Y.toString().equalsIgnoreCase(isOwnTransfer)) {
                            txtTxnAmount.setTextColor(context.getColor(R.color.aumCashInColor));//In

                            String amount = formatAmount(Double.parseDouble(txnAmount), 2, true);

                            txtTxnAmount.setText(amount + "+");

                            Logger.log("I", "SDJKSJDKSJ " + txnAmount);
                        } else {
                            txtTxnAmount.setTextColor(context.getColor(R.color.colorPriceReject));//Out
                            String buildAmount = txtTxnAmount.getText().toString() + "-";
                            txtTxnAmount.setText(buildAmount);
                        }
                    }
                } else {
                    if (isOwnTransfer != null && isOwnTransfer.length() > 0) {
                        if (YesNoFlag.Y.toString().equalsIgnoreCase(isOwnTransfer)) {
                            txtTxnAmount.setTextColor(context.getColor(R.color.aumCashInColor));
                            String amount = formatAmount(Double.parseDouble(txnAmount), 2, true);

                            txtTxnAmount.setText(amount + "+");

                            Logger.log("I", "SDJKSJDKSJ " + txnAmount);
                        }
                    }
                }
            }
        }
    }

    /**
     * creates a secure SharedPreferences if supported; otherwise null.
     */
    private static SharedPreferences getSecurePrefs(Context context) {
        // Builds an AES-256-GCM master key and opens the encrypted preference file on every call;
        // nothing is cached, so each secure getter and setter repeats this work. Any failure is
        // logged and turned into null, which every caller here treats as the store being
        // unavailable.
        try {
            MasterKey masterKey = new MasterKey.Builder(context, MasterKey.DEFAULT_MASTER_KEY_ALIAS)
                    .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
                    .build();

            return EncryptedSharedPreferences.create(
                    context,
                    "com.syrovex.digital.payApp.PREF.ENCRYPT.prdHnb",
                    masterKey,
                    EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                    EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
            );
        } catch (Exception e) {
            Logger.log("I", "Error generating encrypted shared preference :" + e);
            return null;
        }
    }

    public static boolean isStaySafeUrl(String url) {
        // Lower-cases both sides and tests whether the URL contains either of two fixed host
        // strings.
        return ((url.toLowerCase()).contains("staysafe.gov.lk".toLowerCase()))
                ||
                ((url.toLowerCase()).contains("203.0.113.10:8084".toLowerCase()));
    }

    /**
     * Plain-store long; getSkippedAppVersion reads it with 0 as the default.
     */
    public static void saveSkippedAppVersion(Context context, long appVersionCode) {
        savePrefLong(context, "pref_skipped_app_version", appVersionCode);
    }

    /**
     * v2 wins whenever it is non-empty: ("a", "b") gives "b", ("a", "") gives "a" and ("a", null)
     * gives "a". v1 is returned as it is, even when null or empty.
     */
    public static String firstNonEmpty(String v1, String v2) {
        return (v2 != null && v2.length() > 0) ? v2 : v1;
    }

    /**
     * Compares day, month and year of the date with the current time in the default time zone; the
     * time of day is ignored.
     */
    public static boolean isToday(Date date) {

        Calendar a = Calendar.getInstance();
        Calendar b = Calendar.getInstance();
        b.setTime(date);
        return (a.get(Calendar.DAY_OF_MONTH) == b.get(Calendar.DAY_OF_MONTH) && a.get(Calendar.MONTH) == b.get(Calendar.MONTH) && a.get(Calendar.YEAR) == b.get(Calendar.YEAR));
    }

    /**
     * Encrypted-store write; passing "" is how checkAppUpdate clears the token.
     */
    public static void saveJwtToken(Context context, String token) {
        SharedPreferences securePrefs = getSecurePrefs(context);
        if (securePrefs != null) {
            securePrefs.edit().putString("key_jwt_token", token).apply();
        }
    }


    /**
     * Returns an empty string when no token was saved or the encrypted store is unavailable.
     */
    public static String getFcmToken(Context context) {
        SharedPreferences securePrefs = getSecurePrefs(context);
        if (securePrefs != null) {
            return securePrefs.getString("int_fcm_token", "");
        }
        return "";
    }


    /**
     * For old-format input: nine digits plus V or X in either case, e.g. "123456789V", or twelve
     * characters whose first is anything but '0' followed by eleven digits, e.g. "199012345678"
     * passes while "012345678901" fails. Otherwise any value longer than five characters passes.
     * Null or empty input is rejected first.
     */
    public static boolean isValidNic(String nic, boolean isOldNic) {
        boolean result = false;

        if (nic == null) {
            return result;
        }
        if (nic.length() == 0) {
            return result;
        }

        if (isOldNic) {
            if (Pattern.matches("[0-9]{9}[vVxX]", nic) || Pattern.matches("[^0][0-9]{11}", nic)) {
                result = true;
            }
        } else {
            if (nic.length() > 5) {
                result = true;
            }
        }
        return result;
    }


    /**
     * Encrypted-store write read back by getRegImgUrl.
     */
    public static void saveRegImgUrl(Context context, String imgUrl) {
        SharedPreferences securePrefs = getSecurePrefs(context);
        if (securePrefs != null) {
            securePrefs.edit().putString("int_reg_img_url", imgUrl).apply();
        }
    }

    /**
     * Sets the card-network background from the first characters typed and returns the network
     * name as a CardNetwork constant name. Only a leading '5' followed by 0–5 counts as
     * MasterCard, and any leading '4' counts as Visa; everything else is Unknown.
     */
    public static String updateCardTypeBackground(ImageView ivCardType, int visaBg, int mastercardBg,
                                                  int defaultBg, String cardNumber, boolean plusSign) {

        try {
            Logger.log("I", "Inside change card type image");

            // The default background is set first, so every Unknown return, including the
            // exception path, leaves the default image in place.
            ivCardType.setBackgroundResource(defaultBg); //for error case

            if (cardNumber == null) return CardNetwork.Unknown.name();

            if (cardNumber.trim().length() == 0) {
                return CardNetwork.Unknown.name();
            } else if (Character.isDigit(cardNumber.charAt(0)) == false) {
                return CardNetwork.Unknown.name();
            } else {

                //Mastercard
                if (cardNumber.charAt(0) == '5') {

                    // A lone '5' is not enough to decide the network, so a second character is
                    // required.
                    if (cardNumber.trim().length() > 1) {

                        // With plusSign set, the second character may also be 'X', so "5X" counts
                        // as MasterCard. Without it only digits 0–5 pass, e.g. "52" is MasterCard
                        // while "56" is Unknown.
                        if (plusSign == true) {

                            if (cardNumber.charAt(1) == '0' || cardNumber.charAt(1) == '1' || cardNumber.charAt(1) == '2' || cardNumber.charAt(1) == '3' || cardNumber.charAt(1) == '4' || cardNumber.charAt(1) == '5' || cardNumber.charAt(1) == 'X') {
                                ivCardType.setBackgroundResource(mastercardBg);
                                return CardNetwork.MasterCard.name();
                            } else {
                                return CardNetwork.Unknown.name();
                            }

                        } else {

                            if (Character.isDigit(cardNumber.charAt(1)) == true) {

                                if (cardNumber.charAt(1) == '0' || cardNumber.charAt(1) == '1' || cardNumber.charAt(1) == '2' || cardNumber.charAt(1) == '3' || cardNumber.charAt(1) == '4' || cardNumber.charAt(1) == '5') {
                                    ivCardType.setBackgroundResource(mastercardBg);
                                    return CardNetwork.MasterCard.name();
                                } else {
                                    return CardNetwork.Unknown.name();
                                }

                            } else {
                                return CardNetwork.Unknown.name();
                            }
                        }

                    } else {
                        return CardNetwork.Unknown.name();
                    }
                }
                //Visa
                else if (cardNumber.charAt(0) == '4') {
                    // Any number starting with '4' is Visa, even a single character.
                    ivCardType.setBackgroundResource(visaBg);
                    return CardNetwork.Visa.name();

                } else {
                    return CardNetwork.Unknown.name();
                }
            }
        } catch (Exception e) {

            ErrorHandler.logException(e);
            Logger.log("E", "Change card type image error:" + e);
            return CardNetwork.Unknown.name();
        }
    }

    /**
     * Reads the flag that processDashboardResponse stores from the GANU_DENU feature entry; false
     * when never set.
     */
    public static boolean isGanuDenuEnabled(Context context) {
        return getBooleanPref(context, "int_feature_ganu_denu");
    }

    /**
     * Requires all five checks: at least eight characters, an upper-case letter, a lower-case
     * letter, a digit and one of hasSpecialCharacter's symbols. "Passw0rd!" passes, while
     * "Password1" fails for lack of a symbol. Null fails at the length check.
     */
    public static boolean isStrongPassword(String pw) {

        boolean result = false;

        if (isLengthAtLeast8(pw) && hasUppercase(pw) && hasLowercase(pw) && hasDigit(pw) && hasSpecialCharacter(pw)) {
            result = true;
        }
        return result;
    }

    /**
     * Plain-store int read back by getVoucherViewedCount.
     */
    public static void saveVoucherViewedCount(Context context, int voucherViewed) {
        savePrefInt(context, "int_voucher_viewed", voucherViewed);
    }

    /**
     * Renders bytes as upper-case two-digit hex separated by colons, e.g. {10, -1} gives "0A:FF".
     * An empty array gives an empty string.
     */
    public static String bytesToHex(byte[] bytes) {
        StringBuilder result = new StringBuilder(bytes.length * 2);
        for (int i = 0; i < bytes.length; i++) {
            // toHexString sign-extends negative bytes, so -1 becomes "ffffffff" and only its last
            // two characters are kept; a value such as 10 becomes "a" and gets a leading zero.
            String hexString = Integer.toHexString(bytes[i]);
            int stringLength = hexString.length();
            if (stringLength == 1)
                hexString = "0" + hexString;
            if (stringLength > 2)
                hexString = hexString.substring(stringLength - 2, stringLength);
            result.append(hexString.toUpperCase());
            if (i < bytes.length - 1)
                result.append(':');
        }
        return result.toString();
    }

    /**
     * Builds base + public/static/images/feature_images/<featureImage>; a null tag gives the bare
     * base URL.
     */
    public static String getFeatureImageUrl(FilterTag filterTag) {
        if (filterTag == null) return "https://cdn.example/apps/live/";

        String imageUrl = String.format("%1$spublic/static/images/feature_images/%2$s", "https://cdn.example/apps/live/", filterTag.featureImage);
        Logger.log("I", "filterTag image: " + imageUrl);
        return imageUrl;
    }

    /**
     * The whole expression is a single bracketed character set repeated 8 to 25 times, so a match
     * depends only on the length and on every character being in that set: A–Z, a–z, 0–9 and the
     * listed symbols.
     */
    public static boolean isValidPassword(String pw) {
        return Pattern.matches("[\"^(?.*@[A-Z])" +
                "(~!#\\$\\-%^&*\\.()_+>?<,/\\\\)" +
                "(?.*[0-9])(?.*[a-z])]{8,25}$", pw);
    }

    /**
     * Encrypted-store long; no getter for it appears in this class.
     */
    public static void saveWalletAccCount(Context context, long walletAccCount) {

        SharedPreferences securePrefs = getSecurePrefs(context);

        if (securePrefs != null) {
            securePrefs.edit().putLong("key_customer_wallet_acc_count", walletAccCount).apply();
        }
    }

    /**
     * Same prefix rules as updateCardTypeBackground, but toggles two icons. Both start INVISIBLE,
     * which keeps their layout space, and at most one is made visible. Returns true only when a
     * network was recognised.
     */
    public static boolean updateCardTypeVisibility(ImageView ivVisa, ImageView ivMastercard, String cardNumber, boolean plusSign) {

        try {
            Logger.log("I", "Inside change card type image");

            //hide both
            ivVisa.setVisibility(View.INVISIBLE);
            ivMastercard.setVisibility(View.INVISIBLE);

            //Check input
            if (cardNumber == null || cardNumber.trim().length() == 0 || Character.isDigit(cardNumber.charAt(0)) == false) {
                return false;
            }
            //Mastercard
            if (cardNumber.charAt(0) == '5') {

                if (cardNumber.trim().length() > 1) {

                    if (plusSign == true) {

                        if (cardNumber.charAt(1) == '0' || cardNumber.charAt(1) == '1' || cardNumber.charAt(1) == '2' || cardNumber.charAt(1) == '3' || cardNumber.charAt(1) == '4' || cardNumber.charAt(1) == '5' || cardNumber.charAt(1) == 'X') {
                            ivMastercard.setVisibility(View.VISIBLE);
                            return true;
                        } else {
                            return false;
                        }
                    } else {
                        if (Character.isDigit(cardNumber.charAt(1))) {
                            if (cardNumber.charAt(1) == '0' || cardNumber.charAt(1) == '1' || cardNumber.charAt(1) == '2' || cardNumber.charAt(1) == '3' || cardNumber.charAt(1) == '4' || cardNumber.charAt(1) == '5') {
                                ivMastercard.setVisibility(View.VISIBLE);
                                return true;
                            } else {
                                return false;
                            }
                        } else {
                            return false;
                        }
                    }
                } else {
                    return false;
                }
                //Visa
            } else if (cardNumber.charAt(0) == '4') {
                ivVisa.setVisibility(View.VISIBLE);
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            ErrorHandler.logException(e);
            Logger.log("E", "Change card type image error:" + e);
            return false;
        }
    }

    /**
     * Returns formatted date
     *
     * @param date Date string
     *
     */
    public static String formatPushDate(String date) {

        // Parses a server timestamp in yyyy-MM-dd HH:mm:ss form in the default time zone and shows
        // "Today, " plus formatTime for today, or the formatDate form otherwise. On a parse
        // failure the input is returned unchanged; a null input fails inside parse, is caught, and
        // null comes back.
        String result = date;

        SimpleDateFormat inputSDF = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        try {

            Date inDate = inputSDF.parse(date);

            if (isToday(inDate)) {
                result = formatTime(inDate);
                result = "Today, " + result;
            } else {
                result = formatDate(inDate);
            }

            Logger.log("I", "Push Date :" + result);

        } catch (Exception e) {
            Logger.log("E", e.getMessage());
        }

        return result;
    }

    public static boolean isSpecialBillerCode(String billerCode){
        // True only for one fixed biller code, compared ignoring case; null gives false.
        return "12819".equalsIgnoreCase(billerCode);
    }

    /**
     * Returns false only when the encrypted store can't be opened; updateWalletFromDashboard
     * ignores the result.
     */
    public static boolean saveCustomerWalletBalance(Context context, String walletBalance) {
        SharedPreferences securePrefs = getSecurePrefs(context);

        if (securePrefs != null) {
            securePrefs.edit().putString("int_cus_wallet_balance", walletBalance).apply();

            return true;
        }

        return false;
    }

    /**
     * One-time logout after reaching a specific version name: when the version is "2.1.0" and the
     * marker pref is empty, any saved JWT is cleared and the marker is written. Later runs see the
     * non-empty marker and skip the logout. Any other version name does nothing.
     */
    public static void checkAppUpdate(Context context) {

        Logger.log("I", "appUpdateCheck ..");
        String savedStringVer = AppUtils.getAppVersionName(context);
        if (savedStringVer != null && savedStringVer.length() > 0) {

            if ("2.1.0".equalsIgnoreCase(savedStringVer)) {


                //Check updated
                Logger.log("I", "appUpdateCheck BiometricEnabledVerision");
                String appUpdateCheck = getStringPref(context, "sp_ba_app_update");

                if (appUpdateCheck != null && appUpdateCheck.length() > 0) {

                    //already checked after update
                    Logger.log("I", "appUpdateCheck Not first time run");

                } else {

                    //app just updated
                    //logout user
                    Logger.log("I", "appUpdateCheck first time run - loggout user");

                    String savedJwtToken = AppUtils.getJwtToken(context);
                    if (savedJwtToken != null && savedJwtToken.length() > 0) {
                        AppUtils.saveJwtToken(context, "");
                    }

                    String disabled = "false";
                    // Only the marker's non-emptiness matters; the "false" text itself is never
                    // read back.
                    savePrefString(context, "sp_ba_app_update", disabled);
                }
            }
        }
    }

    /**
     * Reformats a yyyy-MM-dd HH:mm:ss timestamp as "MMM d, y" with English month names. Null gives
     * an empty string, and text that can't be parsed is returned unchanged.
     */
    public static String formatMonthDate(String date){
        String result = "";

        try{


            if(date == null){
                return result;
            }

            SimpleDateFormat inputSDF = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
            SimpleDateFormat outputSDF = new SimpleDateFormat("MMM d, y", Locale.ENGLISH);

            Date inDate = inputSDF.parse(date);
            result = outputSDF.format(inDate);

        }catch(Exception e){
            Logger.log("E","Error "+e);
            result = date;
        }
        return result;
    }

    /**
     * Returns false only when the encrypted store can't be opened.
     */
    public static boolean saveCustomerWalletCount(Context context, int walletCount) {
        SharedPreferences securePrefs = getSecurePrefs(context);

        if (securePrefs != null) {
            securePrefs.edit().putInt("int_cus_wallet_count", walletCount).apply();

            return true;
        }

        return false;
    }

    /**
     * Same one-time pattern as checkAppUpdate, keyed on getAppVersionCode() equal to 2230 and a
     * separate marker pref. On the first run it clears the whole user session through
     * clearUserSession, not just the JWT.
     */
    public static void checkDeviceBindingUpdate(Context context) {

        Logger.log("I", "appUpdateCheck ..");

        if (AppUtils.getAppVersionCode() == 2230) {


            //Check updated
            Logger.log("I", "appUpdateCheck DeviceBindingVersion");
            String appUpdateCheck = getStringPref(context, "sp_db_app_update");

            if (appUpdateCheck != null && appUpdateCheck.length() > 0) {

                //already checked after update
                Logger.log("I", "appUpdateCheck Not first time run");

            } else {

                //app just updated
                Logger.log("I", "appUpdateCheck first time run - loggout user");

                //logout user
                AppUtils.clearUserSession(context);

                String disabled = "false";
                savePrefString(context, "sp_db_app_update", disabled);
            }
        }
    }


    public static boolean isHomeLocked(Context context) {
        return getBooleanPref(context, "int_home_lock");
    }

    /**
     * Bind product texts
     */
    public static void bindVoucherRedeemText(boolean isCoupon, boolean isVoucher, boolean isRewards, TextView txtProductRedeem, ConstraintLayout grpBtnRedeem, Context context, boolean isHide) {

        // Builds "redeem" followed by the selected parts joined with '/', always in the order
        // coupon, voucher, rewards: coupon and rewards give "<redeem> <coupon>/<rewards>". With
        // none selected the text is empty and the button group is hidden, and isHide hides the
        // group even when text is shown.
        String redeem = "";
        String pCoupon = context.getString(R.string.part_coupon);
        String pVoucher = context.getString(R.string.part_voucher);
        String pRewards = context.getString(R.string.part_rewards);

        String strRedeem = context.getString(R.string.redeem);

        if (isCoupon && isVoucher && isRewards) {
            redeem = strRedeem + " " + pCoupon + "/" + pVoucher + "/" + pRewards;

        } else if (!isCoupon && isVoucher && isRewards) {
            redeem = strRedeem + " " + pVoucher + "/" + pRewards;

        } else if (isCoupon && !isVoucher && isRewards) {
            redeem = strRedeem + " " + pCoupon + "/" + pRewards;

        } else if (isCoupon && isVoucher && !isRewards) {
            redeem = strRedeem + " " + pCoupon + "/" + pVoucher;

        } else if (!isCoupon && !isVoucher && isRewards) {
            redeem = strRedeem + " " + pRewards;

        } else if (isCoupon && !isVoucher && !isRewards) {
            redeem = strRedeem + " " + pCoupon;

        } else if (!isCoupon && isVoucher && !isRewards) {
            redeem = strRedeem + " " + pVoucher;

        }

        txtProductRedeem.setText(redeem);
        txtProductRedeem.setPadding(0, context.getResources().getDimensionPixelOffset(R.dimen.voucher_padding_top), 0, 0);

        if (!redeem.equalsIgnoreCase("") && !isHide) {
            grpBtnRedeem.setVisibility(View.VISIBLE);
        } else {
            grpBtnRedeem.setVisibility(View.GONE);
        }
    }

    /**
     * Maps BiometricManager.canAuthenticate() to a BiometricResult name. Any code not listed, such
     * as a required security update, keeps the default of none enrolled.
     */
    public static String getBiometricStatus(Context context) {
        String result = BiometricResult.BIOMETRIC_ERROR_NONE_ENROLLED.toString();

        BiometricManager biometricManager = BiometricManager.from(context);
        switch (biometricManager.canAuthenticate()) {
            case BiometricManager.BIOMETRIC_SUCCESS:
                Logger.log("I", "Biometric entrollment found");
                result = BiometricResult.BIOMETRIC_SUCCESS.toString();
                break;
            case BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE:
                Logger.log("I", "No biometric features available on this device.");
                result = BiometricResult.BIOMETRIC_ERROR_NO_HARDWARE.toString();

                break;
            case BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE:
                Logger.log("I", "Biometric features are currently unavailable.");
                result = BiometricResult.BIOMETRIC_ERROR_HW_UNAVAILABLE.toString();
                break;
            case BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED:
                result = BiometricResult.BIOMETRIC_ERROR_NONE_ENROLLED.toString();

                Logger.log("I", "Biometric entrollment not found");
                break;
        }
        return result;
    }


    /**
     * Returns int Preference for provided context String key
     *
     * @param context Context
     * @param key     String
     */
    private static int getIntPref(Context context, String key) {
        // Plain-store int read with 0 for a missing key.
        return getPrefs(context).getInt(key, 0);
    }

    /**
     * Logs the remaining time from a millisecond string. The seconds figure is the full total, not
     * the rest after minutes: "125000" logs 2 minutes and 125 seconds. Text that is not a long
     * throws NumberFormatException.
     */
    public static void logPushPayTimer(String message, String millis) {

        long time_in_milliseconds = Long.parseLong(millis);

        Logger.log("I",
                "PushPay-timer " + message + " " +
                        "Remaining Minutes " + TimeUnit.MILLISECONDS.toMinutes(time_in_milliseconds) + " " +
                        "seconds " + TimeUnit.MILLISECONDS.toSeconds(time_in_milliseconds));
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK lets this start from a non-Activity context such as the application.
     * A null context does nothing. The message travels under the same extra key that
     * openSessionTimeOutScreen uses.
     */
    public static void openLoggedFromOtherDeviceScreen(Context context, String errorMsg) {

        if (context != null) {

            Intent intent = new Intent(context, LoggedFromOtherDeviceActivity.class);
            intent.putExtra("bdl_session_time_out", errorMsg);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);

        }
    }

    /**
     * True only when the stored text is "Y" in any case; unset, empty or any other value gives
     * false. setBiometricLoginPayFlags writes the value.
     */
    public static boolean isBaLoginEnabled(Context context) {
        boolean result = false;

        String boolStr = getStringPref(context, "sp_ba_login_enabled");

        if (boolStr != null && boolStr.length() > 0) {
            result = "Y".equalsIgnoreCase(boolStr);
        } else {
            result = false;
        }

        return result;
    }

    /**
     * Returns the text saved by saveKeepMeSessionTime, or an empty string when unset.
     */
    public static String getKeepMeSessionTime(Context context) {
        return getStringPref(context, "int_keep_me_session_time");
    }

    /**
     * Accepts an optional 0, 94, +94 or 0094 prefix, then either one of the listed two-digit area
     * codes followed by a digit from 0,2,3,4,5,7,9, or 7 followed by a digit from 0,1,2,4,5,6,7,8
     * and any digit, and finally exactly six digits. "0771234567" matches: prefix 0, then 7, 7, 1,
     * then 234567. Spaces or dashes make it fail.
     */
    public static boolean isValidSriLankanMobile(String mobileNo) {

        boolean result = false;

        if (mobileNo == null) {
            return result;
        }
        if (mobileNo.length() == 0) {
            return result;
        }

        if (Pattern.matches("^(?:0|94|\\+94|0094)?(?:(11|21|23|24|25|26|27|31|32|33|34|35|36|37|38|41|45|47|51|52|54|55|57|63|65|66|67|81|91)(0|2|3|4|5|7|9)|7(0|1|2|4|5|6|7|8)\\d)\\d{6}$", mobileNo)) {
            result = true;
        }
        return result;
    }

    public static void showAddPaymentOptionDialog(Context context, String heading, String msg) {
        // The context is cast to Activity, so callers must pass an Activity. Choice 0 opens
        // AddPaymentOptionActivity with request code 311 and the biller flag set, then finishes
        // the current screen; choice 1 only finishes it.
        DialogFactory.showNoPaymentMethodCustom(context, heading, msg, context.getString(R.string.btn_ok), (which, position) -> {

            if (which == 0) {

                Intent addIntent = new Intent(context, AddPaymentOptionActivity.class);
                addIntent.putExtra("biller_add_payment_option", "Y");
                addIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                ((Activity) context).startActivityForResult(addIntent, 311);
                ((Activity) context).finish();
            }

            if (which == 1) {
                //NO
                Logger.log("I", "NOCLICKED");

                //close activity
                ((Activity) context).finish();
            }
        });
    }

    /**
     * True only when the stored text is "Y" in any case; unset or any other value gives false.
     */
    public static boolean isBaPayEnabled(Context context) {
        boolean result = false;

        String boolStr = getStringPref(context, "sp_ba_pay_enabled");

        if (boolStr != null && boolStr.length() > 0) {
            result = "Y".equalsIgnoreCase(boolStr);
        } else {
            result = false;
        }

        return result;
    }

    /**
     * Plain-store long read with 0 for a missing key.
     */
    private static long getLongPref(Context context, String key) {
        return getPrefs(context).getLong(key, 0);
    }


    /**
     * Pattern.matches requires the whole value to match: ("[0-9]+", "123") gives true and
     * ("[0-9]+", "12a") gives false. Null or empty values give false before the regex is compiled,
     * and an invalid regex throws PatternSyntaxException to the caller.
     */
    public static boolean matchesPattern(String regex, String value) {

        boolean result = false;

        if (value == null) {
            return result;
        }
        if (value.length() == 0) {
            return result;
        }

        if (Pattern.matches(regex, value)) {
            result = true;
        }

        return result;
    }


    public static void showAddPaymentOptionDialogAlt(Context context, String heading, String msg) {
        // Same flow as showAddPaymentOptionDialog but through DialogFactory.showNoPaymentMethod;
        // the context must again be an Activity.
        DialogFactory.showNoPaymentMethod(context, heading, msg, context.getString(R.string.btn_ok), (which, position) -> {

            if (which == 0) {

                Intent addIntent = new Intent(context, AddPaymentOptionActivity.class);
                addIntent.putExtra("biller_add_payment_option", "Y");
                addIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                ((Activity) context).startActivityForResult(addIntent, 311);
                ((Activity) context).finish();
            }

            if (which == 1) {
                //NO
                Logger.log("I", "NOCLICKED");

                //close activity
                ((Activity) context).finish();
            }
        });
    }


    /**
     * Each call builds a new RootBeer and runs its checks again; the result is not cached.
     */
    public static boolean isDeviceRooted(Context context) {

        boolean result = false;
        RootBeer rootBeer = new RootBeer(context);
        if (rootBeer.isRooted()) {
            Logger.log("I", "RootCheck : ROOTED");
            result = true;
        } else {
            Logger.log("I", "RootCheck : NOT ROOTED");
            result = false;
        }
        return result;
    }


    /**
     * Counterpart of saveRegMobile; returns an empty string when unset.
     */
    public static String getRegMobile(Context context) {
        SharedPreferences securePrefs = getSecurePrefs(context);
        if (securePrefs != null) {
            return securePrefs.getString("int_reg_mobile", "");
        }
        return "";
    }

    /**
     * Returns pin validation status according to same digit count
     *
     * @param pin pin string
     */
    public static String getPinRepeatStatus(String pin) {

        // Anything other than exactly four ASCII digits is INVALID_INPUT. Otherwise the regex
        // looks for one digit repeated three or more times in a row: "1112" and "0000" give
        // IN_VALID_PIN, while "1212" and "1121" give VALID_PIN.
        String result = PinValidation.INVALID_INPUT.name();

        if (pin == null) {
            return result;
        }

        if (pin.length() != 4) {
            return result;
        }

        if (!pin.matches("[0-9]+")) {
            return result;
        }

        //Check for repeat
        String pattern = "\\d*(\\d)\\1{2,}\\d*"; //check for repeat 3 digits

        boolean has3orMoreRepeat = Pattern.matches(pattern, pin);

        System.out.println("Has max repeat 3 or more : " + has3orMoreRepeat);

        if (has3orMoreRepeat) {
            result = PinValidation.IN_VALID_PIN.name();
        } else {
            result = PinValidation.VALID_PIN.name();
        }

        return result;
    }

    /**
     * Same launch rules as openLoggedFromOtherDeviceScreen: a null context does nothing, and
     * FLAG_ACTIVITY_NEW_TASK allows a non-Activity context.
     */
    public static void openSessionTimeOutScreen(Context context, String errorMsg) {

        if (context != null) {

            Intent intent = new Intent(context, SessionTimeOutActivity.class);
            intent.putExtra("bdl_session_time_out", errorMsg);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);

        }
    }


    /**
     * Removes CertManager's default identity only when one exists. Any exception is logged and
     * passed to ErrorHandler, never thrown.
     */
    public static void clearCasaIdentity(Context context) {

        try {
            identity.cert.CertManager certManager = identity.cert.CertManager.getInstance(context);
            if (certManager.hasDefaultIdentity()) {

                Logger.log("I", "Casa identity cleared ***");
                certManager.removeDefaultIdentity();

            }

        } catch (Exception e) {
            Logger.log("E", "Error casa identity clearing");
            ErrorHandler.logException(e);
        }
    }

    /**
     * Only twelve-character input is rewritten: the first three characters are dropped and the
     * nine left are shown with a leading 0 as 3-3-4 groups, e.g. "+94771234567" gives "077 123
     * 4567". Other lengths are returned unchanged and null gives an empty string.
     */
    public static String formatMobile12(String number) {

        if (number == null) return "";

        if (number.length() == 12) {
            StringBuilder str = new StringBuilder(number);
            str.delete(0, 3);
            number = "";
            number = number + "0";
            number = number + str.charAt(0) + str.charAt(1);
            number = number + " ";
            number = number + str.charAt(2) + str.charAt(3) + str.charAt(4);
            number = number + " ";
            number = number + str.charAt(5) + str.charAt(6) + str.charAt(7) + str.charAt(8);

            return number;
        }

        return number;
    }

    /**
     * Checks whether the pin digits are in increasing order
     *
     * @param pin String
     */
    public static String checkIncreasingPin(String pin) {

        // Anything other than exactly four ASCII digits is INVALID_INPUT. A run where each digit
        // is one more than the one before is IN_VALID_PIN: "1234" and "6789" fail. "7890" passes
        // because 9 + 1 is 10, not 0, and descending runs such as "4321" also pass.
        String result = PinValidation.INVALID_INPUT.name();

        if (pin == null) {
            return result;
        }

        if (pin.length() != 4) {
            return result;
        }

        if (!pin.matches("[0-9]+")) {
            return result;
        }

        String num1, num2, num3, num4;

        StringBuilder str1 = new StringBuilder(pin);
        num1 = str1.substring(0, 1);
        num2 = str1.substring(1, 2);
        num3 = str1.substring(2, 3);
        num4 = str1.substring(3, 4);

        System.out.println("num1: " + num1);
        System.out.println("num2: " + num2);
        System.out.println("num3: " + num3);
        System.out.println("num4: " + num4);

        // Parsing the digits
        int digit1 = Integer.parseInt(num1);
        int digit2 = Integer.parseInt(num2);
        int digit3 = Integer.parseInt(num3);
        int digit4 = Integer.parseInt(num4);

        // check the increasing order
        if (digit2 == digit1 + 1 && digit3 == digit2 + 1 && digit4 == digit3 + 1) {
            System.out.println("Digits are in increasing order.");
            result = PinValidation.IN_VALID_PIN.name();
        } else {
            result = PinValidation.VALID_PIN.name();
        }

        return result;
    }

    /**
     * showSoftInput only takes effect when the view can take input focus; a null EditText is a
     * no-op.
     */
    public static void showKeyboard(Context context, EditText editText) {
        if (editText == null) return;
        ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(editText, 0);
    }


    /**
     * Set screen capture flag
     *
     * @param window Window
     * @param isFlag boolean
     */
    public static void setScreenCaptureBlocked(Window window, boolean isFlag) {

        // FLAG_SECURE stops screenshots and screen recording of this window and blanks it in the
        // recent-apps view; passing false removes the flag. A null window is ignored and any error
        // is only logged.
        try {
            if (window != null) {
                if (isFlag) {
                    window.addFlags(WindowManager.LayoutParams.FLAG_SECURE);
                } else {
                    window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
                }
            }
        } catch (Exception e) {
            Logger.log("I", "SCREEN_CAPTURE_DISABLE_ERROR: " + e.getMessage());
        }
    }

    /**
     * Only twelve-character input is rewritten: the first three characters are dropped and the
     * nine left become "+94 " plus a 3-6 split, e.g. "+94771234567" gives "+94 771 234567". Other
     * lengths come back unchanged and null gives an empty string.
     */
    public static String formatMobileSriLanka(String number) {

        if (number == null) return "";

        if (number.length() == 12) {
            StringBuilder str = new StringBuilder(number);
            str.delete(0, 3);
            number = "";
            number = number + "+94 ";
            number = number + str.charAt(0) + str.charAt(1);
            number = number + str.charAt(2);
            number = number + " ";
            number = number + str.charAt(3) + str.charAt(4) + str.charAt(5);
            number = number + str.charAt(6) + str.charAt(7) + str.charAt(8);

            return number;
        }

        return number;
    }

    /**
     * Character.isLowerCase accepts any Unicode lower-case letter, not just a–z. Null gives false.
     */
    public static boolean hasLowercase(String pw) {

        boolean result = false;

        if (pw == null) {
            return result;
        }

        for (int i = 0; i < pw.length(); i++) {
            if (Character.isLowerCase(pw.charAt(i))) {

                result = true;
                break;
            }
        }
        return result;
    }

    /**
     * Load tool tip according to argument
     *
     * @param context  Context
     * @param tv       View
     * @param location String value
     */
    public static void showToolTip(Context context, View tv, String location) {

        // Shows the stay-safe tooltip once per location: each of LOGIN, RELOGIN and HOME has its
        // own marker pref, and the tooltip appears only while that marker is empty, after which it
        // is set. Any other location does nothing. getStringPref never returns null, so length()
        // is called directly.
        Logger.log("I", "ToolTipStaySafe Location-" + location);

        if (NavigationTarget.LOGIN.toString().equalsIgnoreCase(location)) {

            String spValue = AppUtils.getStringPref(context, "ss_login_tooltip");
            Logger.log("I", "ToolTipStaySafe LOGIN-" + spValue.length());
            if (spValue.length() == 0) {
                //show tooltip
                showStaySafeTooltip(context, tv);
                AppUtils.savePrefString(context, "ss_login_tooltip", "false");
            }

        } else if (NavigationTarget.RELOGIN.toString().equalsIgnoreCase(location)) {

            String spValue = AppUtils.getStringPref(context, "ss_relogin_tooltip");
            Logger.log("I", "ToolTipStaySafe RELOGIN-" + spValue.length());
            if (spValue.length() == 0) {
                //show tooltip
                showStaySafeTooltip(context, tv);
                AppUtils.savePrefString(context, "ss_relogin_tooltip", "false");
            }

        } else if (NavigationTarget.HOME.toString().equalsIgnoreCase(location)) {

            String spValue = AppUtils.getStringPref(context, "ss_home_tooltip");
            Logger.log("I", "ToolTipStaySafe HOME-" + spValue.length());
            if (spValue.length() == 0) {
                //show tooltip
                showStaySafeTooltip(context, tv);
                AppUtils.savePrefString(context, "ss_home_tooltip", "false");
            }

        }

    }


    /**
     * Dismiss tool tip
     */
    public static void dismissTooltip() {
        // The reference is kept after dismissal, so a later call acts on the same balloon again
        // until a new one replaces it.
        if (tooltipBalloon != null) {
            tooltipBalloon.dismiss();
        }
    }

    /**
     * Only ten-character input is regrouped as 4-3-3: "0771234567" gives "0771 234 567". Other
     * lengths come back unchanged and null gives an empty string.
     */
    public static String formatPhone10(String number) {

        if (number == null) return "";

        if (number.length() == 10) {
            StringBuilder builder = new StringBuilder(number);
            String sb10 = "";
            sb10 = sb10 + builder.charAt(0) + builder.charAt(1) + builder.charAt(2) + builder.charAt(3);
            sb10 = sb10 + " ";
            sb10 = sb10 + builder.charAt(4) + builder.charAt(5) + builder.charAt(6);
            sb10 = sb10 + " ";
            sb10 = sb10 + builder.charAt(7) + builder.charAt(8) + builder.charAt(9);
            return sb10;
        }

        return number;
    }

    /**
     * Character.isDigit accepts any Unicode digit, not just 0–9. Null gives false.
     */
    public static boolean hasDigit(String str) {

        boolean result = false;

        if (str == null) {
            return result;
        }

        for (int i = 0; i < str.length(); i++) {
            if (Character.isDigit(str.charAt(i))) {
                result = true;
                break;
            }
        }
        return result;
    }

    /**
     * Plain-store flag read back by getSkipRequestMoneyIntro.
     */
    public static void setSkipRequestMoneyIntro(Context context, boolean flag) {
        savePrefBoolean(context, "need_to_skip_request_money_intro", flag);
    }

    /**
     * Showing StaySafeTooltip
     *
     * @param context Context
     * @param v       View
     */
    private static void showStaySafeTooltip(Context context, View v) {

        // Builds a balloon 30% of the screen wide with an upward arrow and shows it below the
        // anchor view. Tapping the balloon or outside it does not close it, so it stays until
        // dismissTooltip is called. The balloon is stored in tooltipBalloon before it is shown.
        Balloon.Builder balloonBuilder = new Balloon.Builder(context);
        balloonBuilder.setWidthRatio(0.3f);
        balloonBuilder.setHeight(70);
        balloonBuilder.setArrowSize(8);
        balloonBuilder.setCornerRadius(8.0f);
        balloonBuilder.setArrowOrientation(com.skydoves.balloon.ArrowOrientation.TOP);
        balloonBuilder.setText(context.getString(R.string.stay_safe_tooltip));
        balloonBuilder.setTextColor(ContextCompat.getColor(context, R.color.white));
        balloonBuilder.setBackgroundColor(ContextCompat.getColor(context, R.color.black));
        balloonBuilder.setDismissWhenClicked(false);
        balloonBuilder.setDismissWhenTouchOutside(false);

        Balloon balloon = balloonBuilder.build();
        tooltipBalloon = balloon;
        balloon.showAlignBottom(v);
    }

    public static String formatMobileNumber(String mobileNo) {

        // Strips every non-digit, accepts only 9 or 10 digits, drops one leading 0 and prefixes
        // +94: "077-123 4567" becomes "0771234567" and then "+94771234567", and "771234567" gives
        // the same result. Other digit counts and null give an empty string.
        Logger.log("I","Global: mobileNo: "+mobileNo);

        String result = "";
        if (mobileNo == null) return result;

        mobileNo = mobileNo.replaceAll("[^\\d]", "");
        if (mobileNo.length() != 9 && mobileNo.length() != 10) return result;


        StringBuilder str = new StringBuilder(mobileNo);

        String head = String.valueOf(str.charAt(0));
        if (head.equals("0")) {
            str.deleteCharAt(0);
        }

        mobileNo = "+94" + str;

        result = mobileNo;

        return result;
    }

    /**
     * Matches only the listed ASCII symbols; a space does not count, and neither do symbols
     * outside the set such as quotes, brackets or ':'. "Pass 1" gives false and "Pass=1" gives
     * true. Null gives false.
     */
    public static boolean hasSpecialCharacter(String string) {

        boolean result = false;

        if (string == null) {
            return result;
        }

        Pattern special = Pattern.compile("[~@!#\\$\\-%^&*\\.()_+=>?<,/\\\\]");
        Matcher hasSpecial = special.matcher(string);

        result = hasSpecial.find();

        return result;
    }

    /**
     * Returns false when the flag was never set.
     */
    public static boolean getSkipRequestMoneyIntro(Context context) {
        return getBooleanPref(context, "need_to_skip_request_money_intro");
    }

    /**
     * Upper-cases the first character only when the string is longer than two characters: "abc"
     * gives "Abc" while "ab" is returned unchanged. Null is returned as null.
     */
    public static String capitalizeFirst(String string) {

        String result = string;

        try {

            if (string != null && string.length() > 2) {
                result = string.substring(0, 1).toUpperCase() + string.substring(1);
            }

        } catch (Exception e) {
            Logger.log("E", "Cannot cap the word " + e);
        }

        return result;
    }

    /**
     * For input longer than four characters, strips every non-digit and then removes a leading
     * "94" or a single leading "0": "+94 77 123 4567" gives "771234567" and "0771234567" gives the
     * same. Input of four characters or fewer is returned unchanged and null gives an empty
     * string.
     */
    public static String normalizePhone(String number) {

        if (number == null) return "";

        if (number.length() > 4) {

            String digits = stripPlus(number.replaceAll("[^\\d]", ""));
            Logger.log("I", "from--> " + number + " to --> " + digits);

            StringBuilder str = new StringBuilder(digits);

            Logger.log("I", "builder " + str.toString());

            // Country code 94 is checked before the leading zero, so "0094..." loses only its
            // first 0 and keeps "094...".
            if (String.valueOf(str.charAt(0)).equals("9") && String.valueOf(str.charAt(1)).equals("4")) {
                return digits.substring(2);
            }
            String head = String.valueOf(str.charAt(0));
            if (head.equals("0")) {
                str.deleteCharAt(0);
                return str.toString();
            }

            return digits;
        }

        return number;
    }

    public static boolean hasUppercase(String pw) {

        boolean result = false;

        if (pw == null) {
            return result;
        }

        for (int i = 0; i < pw.length(); i++) {
            if (Character.isUpperCase(pw.charAt(i))) {

                result = true;
                break;
            }
        }
        return result;
    }

    /**
     * Sends the wallet details and a trimmed dashboard body as JSON on the same action string that
     * processDashboardResponse uses for app updates, so receivers have to tell the two apart by
     * their extras. Nothing is sent when the wallet details are null.
     */
    public static void sendMaxWalletBroadcast(AccountBalance maxWalletDetails, Context context, ConfigResponseBody configResponseBody) {

        if (maxWalletDetails != null) {

            String maxWalletDetailsStr = new Gson().toJson(maxWalletDetails);

            //snipp configResponseBody
            ConfigResponse filteredConfigResponse = new ConfigResponse(configResponseBody);
            // The version list, detail data and feature list are set to null before serialization,
            // so the dashboard extra carries only the remaining fields.
            filteredConfigResponse.response.appVersionList = null;
            filteredConfigResponse.response.detailData = null;
            filteredConfigResponse.response.featureList = null;
            filteredConfigResponse.response.detailData = null;


            String configResponseStr = new Gson().toJson(filteredConfigResponse.response);

            //Broadcast MAX Wallet Details
            Logger.log("I", "maxWalletDetails: " + maxWalletDetailsStr);

            Intent intentAppUpdate = new Intent("int_solo_app_update_bc");
            intentAppUpdate.setPackage(context.getPackageName());
            intentAppUpdate.putExtra("int_solo_app_update_bc", maxWalletDetailsStr);
            intentAppUpdate.putExtra("inent_dashboard_response", configResponseStr);
            context.sendBroadcast(intentAppUpdate);
        }
    }

    /**
     * Eleven characters become 2 + space + 9, e.g. "12345678901" gives "12 345678901"; twelve
     * become 3 + space + 9, e.g. "123456789012" gives "123 456789012". Other lengths come back
     * unchanged and null gives an empty string.
     */
    public static String formatCardNumber(String number) {

        if (number == null) return "";

        if (number.length() == 11) {

            StringBuilder str = new StringBuilder(number);

            String sb12 = "";
            sb12 = sb12 + str.charAt(0) + str.charAt(1);
            sb12 = sb12 + " ";
            sb12 = sb12 + str.charAt(2) + str.charAt(3) + str.charAt(4) + str.charAt(5);
            sb12 = sb12 + str.charAt(6) + str.charAt(7) + str.charAt(8) + str.charAt(9) + str.charAt(10);
            return sb12;
        } else if (number.length() == 12) {

            StringBuilder str = new StringBuilder(number);

            String sb12 = "";
            sb12 = sb12 + str.charAt(0) + str.charAt(1) + str.charAt(2);
            sb12 = sb12 + " ";
            sb12 = sb12 + str.charAt(3) + str.charAt(4) + str.charAt(5) + str.charAt(6);
            sb12 = sb12 + str.charAt(7) + str.charAt(8) + str.charAt(9) + str.charAt(10);
            sb12 = sb12 + str.charAt(11);
            return sb12;
        }

        return number;
    }

    /**
     * An empty stored value maps to StatusLevel.I, so callers always get a state string.
     */
    public static String getPayBillerState(Context context) {

        String value = getStringPref(context, "current_my_biller_state");

        if (value.length() == 0) {
            return StatusLevel.I.toString();
        } else {
            return value;
        }
    }

    /**
     * Null gives false; otherwise only the length is checked, with no trimming.
     */
    public static boolean isLengthAtLeast8(String pw) {

        boolean result = false;

        if (pw == null) {
            return result;
        }

        if (pw.length() >= 8) {
            result = true;
        }
        return result;
    }

    /**
     * Formats an amount in the US locale with optional comma grouping and 0, 1 or 2 decimals, or
     * 2–3 decimals for other scales. The integer part is formatted on its own and the decimals are
     * taken as characters from a twelve-place string.
     */
    public static String formatAmount(double curAmount, int scale, boolean enableComma) {

        String strCurAmount = "0";

        try {

            Locale locale = Locale.US;

            DecimalFormat df = (DecimalFormat) NumberFormat.getNumberInstance(locale);

            // Formatting with twelve decimals in Locale.US gives a '.' separator and no exponent,
            // so the integer part can be split off at the first '.'.
            strCurAmount = String.format(locale, "%.12f", curAmount);

            int pos = strCurAmount.indexOf(".");

            String curAmountInt = strCurAmount.substring(0, pos);
            String curAmountDec = strCurAmount.substring(pos);

            if (enableComma) {
                df.applyPattern("###,##0");
            } else {
                df.applyPattern("#0");
            }

            // The integer part is grouped by the chosen pattern, e.g. 1234567 gives "1,234,567"
            // with commas or "1234567" without.
            strCurAmount = df.format(Long.parseLong(curAmountInt));

            StringBuilder str = new StringBuilder(curAmountDec);

            // A whole number gets ".00" whenever scale is non-zero, whatever the scale: 5.0 with
            // scale 1 gives "5.00".
            if (".000000000000".equalsIgnoreCase(curAmountDec)) {

                if (scale != 0) strCurAmount = strCurAmount + ".00";

            } else if (scale != 0) {

                // Decimals are cut, not rounded, after String.format's twelve-place rounding:
                // 1.999 with scale 2 gives "1.99". Any scale other than 0, 1 or 2 shows three
                // places unless places three to five are zero, and then two: 1.125 gives "1.125"
                // and 1.25 gives "1.25".
                if (scale == 1) {
                    strCurAmount = strCurAmount + str.charAt(0) + str.charAt(1);
                } else if (scale == 2) {
                    strCurAmount = strCurAmount + str.charAt(0) + str.charAt(1) + str.charAt(2);
                } else if (curAmountDec.length() == 3 || (curAmountDec.length() > 5 && curAmountDec.charAt(3) == '0' && curAmountDec.charAt(4) == '0' && curAmountDec.charAt(5) == '0')) {
                    strCurAmount = strCurAmount + curAmountDec.charAt(0) + curAmountDec.charAt(1) + curAmountDec.charAt(2);
                } else {
                    strCurAmount = strCurAmount + curAmountDec.charAt(0) + curAmountDec.charAt(1) + curAmountDec.charAt(2) + curAmountDec.charAt(3);
                }
            }
        } catch (Exception ex) {
            // Any failure, for example NaN, whose text has no '.', gives "0".
            strCurAmount = "0";
        }

        return strCurAmount;
    }

    /**
     * Keeps only digits and 'X' or 'x' and puts a space before every fourth kept character:
     * "4111-1111-1111-1111" gives "4111 1111 1111 1111". An empty input gives an empty string.
     */
    public static String formatCardGroups(CharSequence cardNumber) {

        StringBuilder formattedCardNumber = new StringBuilder();
        int count = 0;

        for (int i = 0; i < cardNumber.length(); ++i) {
            if (!Character.isDigit(cardNumber.charAt(i)) && (!(cardNumber.charAt(i) == 'X')) && !(cardNumber.charAt(i) == 'x')) {
                continue;
            }

            if (count % 4 == 0 && count > 0) {
                formattedCardNumber.append(' ');
            }

            formattedCardNumber.append(cardNumber.charAt(i));
            ++count;

        }

        return formattedCardNumber.toString();
    }

    /**
     * Counterpart of saveCustomerName; returns an empty string when unset.
     */
    public static String getCustomerName(Context context) {
        SharedPreferences securePrefs = getSecurePrefs(context);
        if (securePrefs != null) {
            return securePrefs.getString("int_customer_name", "");
        }
        return "";
    }

    /**
     * Removes at most one leading '+'. The input must be at least one character long, since
     * charAt(0) is read without a check.
     */
    private static String stripPlus(String number) {

        StringBuilder strStrip = new StringBuilder(number);

        if (strStrip.charAt(0) == '+') {
            strStrip.deleteCharAt(0);
        }

        return strStrip.toString();
    }

    /**
     * Parsing NIC
     *
     * @param NIC       Customer nic
     * @param isNewNIC boolean value is new nic
     */
    public static DateBean parseDateOfBirth(String NIC, boolean isNewNIC) {

        // Splits the date text on '-' and reads the three parts as day, month and year, storing
        // the month zero-based, so a month part of 3 is stored as 2. New-format input is first
        // converted by DateFormatter.nicToDob. Any other part count, or any parse error, sets a
        // fixed default date instead.
        DateBean dateBean = new DateBean();

        try {

            String validateNIC;

            if (isNewNIC) {

                //Convert NIC to dob
                validateNIC = DateFormatter.nicToDob(NIC);
            } else {

                validateNIC = NIC;
            }


            // StringTokenizer skips empty tokens, so doubled or leading dashes don't add empty
            // parts to the count.
            StringTokenizer starShopTokenizer = new StringTokenizer(validateNIC, "-");
            ArrayList<String> dataSet = new ArrayList<>();

            while (starShopTokenizer.hasMoreTokens()) {
                String d = starShopTokenizer.nextToken();
                Logger.log("I", "D :" + d);
                dataSet.add(d);
            }

            //Check date array size
            if (dataSet.size() == 3) {

                //day
                int date = Integer.parseInt(dataSet.get(0));
                dateBean.setDate(date);

                //Month
                int monthNumber = Integer.parseInt(dataSet.get(1));
                dateBean.setMonth(monthNumber - 1);

                //Year
                int year = Integer.parseInt(dataSet.get(2));
                dateBean.setYear(year);

            } else {

                //set default
                dateBean.setYear(1988);
                // The month is zero-based here, as in the parsed branch.
                dateBean.setMonth(0);
                dateBean.setDate(14);

            }
        } catch (Exception ex) {


            ErrorHandler.logException(ex);

            Logger.log("E", "Global:  Error " + ex);

            //set default
            dateBean.setYear(1988);
            dateBean.setMonth(0);
            dateBean.setDate(14);

        }

        return dateBean;
    }

    /**
     * Builds base + public/static/<logo>; a null merchant gives the bare base URL.
     */
    public static String getMerchantImageUrl(Merchant merchant) {
        if (merchant == null) return "https://cdn.example/apps/live/";


        String imageUrl = String.format("%1$spublic/static/%2$s", "https://cdn.example/apps/live/", merchant.logo);
        Logger.log("I", "MerchantImage: " + imageUrl);

        return imageUrl;
    }

    /**
     * A null icon is replaced by "", so the result is the category folder URL ending in '/'.
     */
    public static String getNotificationCategoryImageUrl(String pushIcon) {

        Logger.log("I", "------------- NotificationCategoryImage -------------");

        if (pushIcon == null) {
            pushIcon = "";
        }

        String imageUrl = String.format("%1$spublic/static/images/notification_category_images/%2$s", "https://cdn.example/apps/live/", pushIcon);

        Logger.log("I", "Notification category image url: " + imageUrl);

        return imageUrl;
    }

    /**
     * Delegates all clearing to SessionCleaner.clear; checkDeviceBindingUpdate calls this for its
     * one-time logout.
     */
    public static void clearUserSession(Context context) {


        SessionCleaner.clear(context);

        Logger.log("I", "Global: --- sf clear user ---");

    }

    /**
     * Showing error message for login and registration flows
     *
     * @param errorMsg String value error message
     * @param textView TextView
     */
    public static void showErrorMessage(String errorMsg, TextView textView, Button btnNextActivity, ConstraintLayout grpErrorLayout) {

        // Resets the text view's padding to zero and makes both the button and the error group
        // visible; nothing here hides them again.
        textView.setText(errorMsg);
        textView.setPadding(0, 0, 0, 0);
        btnNextActivity.setVisibility(View.VISIBLE);
        grpErrorLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Builds base + public/static/<imageName>; a null name gives the bare base URL.
     */
    public static String getStaticImageUrl(String imageName) {

        if (imageName == null) return "https://cdn.example/apps/live/";

        String imageUrl = String.format("%1$spublic/static/%2$s", "https://cdn.example/apps/live/", imageName);
        Logger.log("I", "MerchantImage: " + imageUrl);

        return imageUrl;
    }

    /**
     * Returns 0 when saveNotificationCount has never been called.
     */
    public static int getNotificationCount(Context context) {
        Logger.log("I", "NotificationProcess getting notification count: ");
        return getIntPref(context, "int_notification_count");
    }

    /**
     * Saves boolean Shared Preference for provided context, String key and boolean flag value
     *
     * @param context Context
     * @param key     String
     * @param flag    boolean
     */
    public static void savePrefBoolean(Context context, String key, boolean flag) {
        // apply() writes asynchronously but updates the in-memory preferences at once, so reads in
        // this process see the value right away. Each key and value is logged.
        Logger.log("I", "Save in pref : " + key + " --> " + flag);
        getPrefs(context).edit().putBoolean(key, flag).apply();
    }

    /**
     * Fills a merchant history row. The five listed request outcomes (success, pending, cancelled,
     * withdrawn, expired) all use black; any other status, including null, turns the amount red.
     * The title is set only when a merchant transaction name is present.
     */
    public static void bindMerchantTxnView(TransactionDetail txnDetail, TextView txtTxnAmount, TextView lblTitle, ImageView imgMerchant, Context context) {
        com.squareup.picasso.RequestCreator imageLoadRequest = com.squareup.picasso.Picasso.with(context).load(R.drawable.ic_wallet_history_record_dollar);
        imageLoadRequest.error(R.drawable.ic_merchant_default);
        imageLoadRequest.into(imgMerchant);

        //Transaction amount
        String merchantTxnStatus = txnDetail.merchantTxnStatus;
        if (RequestOutcome.SUCCESS.getLabel().equalsIgnoreCase(merchantTxnStatus)) {
            txtTxnAmount.setTextColor(context.getColor(R.color.colorBlack));
        } else if (RequestOutcome.PENDING.getLabel().equalsIgnoreCase(merchantTxnStatus)) {
            txtTxnAmount.setTextColor(context.getColor(R.color.colorBlack));
        } else if (RequestOutcome.CANCELLED.getLabel().equalsIgnoreCase(merchantTxnStatus)) {
            txtTxnAmount.setTextColor(context.getColor(R.color.colorBlack));
        } else if (RequestOutcome.WITHDRAWN.getLabel().equalsIgnoreCase(merchantTxnStatus)) {
            txtTxnAmount.setTextColor(context.getColor(R.color.colorBlack));
        } else if (RequestOutcome.EXPIRED.getLabel().equalsIgnoreCase(merchantTxnStatus)) {
            txtTxnAmount.setTextColor(context.getColor(R.color.colorBlack));
        } else {
            txtTxnAmount.setTextColor(context.getColor(R.color.colorPriceReject));
        }

        //Txn name
        if (!TextUtils.isEmpty(txnDetail.merchantTxnName)) {
            lblTitle.setText(txnDetail.merchantTxnName);
        }
    }

    /**
     * Returning login otp token from headers
     *
     * @param headers Headers
     */
    public static String getLoginOtpToken(okhttp3.Headers headers) {

        // Returns the LoginOtp-Token header, or null when headers are null or the header is
        // absent. OkHttp's Headers.get matches the name ignoring case and returns the last value
        // when it repeats.
        if (headers != null) {
            try {
                return headers.get("LoginOtp-Token");
            } catch (Exception e) {
                Logger.log("E", e.toString());
            }
        }
        return null;
    }

    /**
     * Builds base + public/static/<imageName> with no null check on the name.
     */
    public static String getDetailImageUrl(String imageName) {

        String imageUrl = String.format("%1$spublic/static/%2$s", "https://cdn.example/apps/live/", imageName);
        Logger.log("I", "detail image url: " + imageUrl);

        return imageUrl;
    }

    /**
     * Writes the bitmap as a JPEG at quality 70 into the shared Pictures collection and returns
     * its content Uri, or null when the insert fails, the stream can't be opened or writing throws
     * IOException.
     */
    public static Uri saveImageToGallery(ContentResolver contentResolver, Bitmap bitmap, String fileName) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        values.put(MediaStore.Images.Media.TITLE, fileName);
        values.put(MediaStore.Images.Media.DESCRIPTION, fileName);
        values.put(MediaStore.Images.Media.DATE_ADDED, System.currentTimeMillis() / 1000);
        values.put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis());

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // For Android 10 (Q) and above, use RELATIVE_PATH
            values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/Solo");
            // IS_PENDING = 1 hides the entry from other apps while the bytes are being written; it
            // is set back to 0 after the stream closes.
            values.put(MediaStore.Images.Media.IS_PENDING, 1);
        } else {
            // For older versions, create the directory
            String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + File.separator + "Solo";
            File dir = new File(path);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            String fileNameWithExt = fileName + ".jpg";
        }

        Uri uri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        // A null Uri from insert means MediaStore refused the entry, and null is returned.
        if (uri != null) {
            try {
                OutputStream outputStream = contentResolver.openOutputStream(uri);
                if (outputStream != null) {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 70, outputStream);
                    outputStream.close();
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        values.clear();
                        values.put(MediaStore.Images.Media.IS_PENDING, 0);
                        contentResolver.update(uri, values, null, null);
                    }
                    return uri;
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Fills a split-pay row with a fixed logo and the receiver's name. The amount colour changes
     * only when isSplitPayTxn is "Y": black for a SUCCESS status, red for anything else.
     */
    public static void bindSplitPayTxnView(TransactionDetail txnDetail, TextView txtTxnAmount, TextView lblTitle, ImageView imgMerchant, Context context, String isSplitPayTxn) {
        String splitPayTxnStatus = txnDetail.txnStatus;
        com.squareup.picasso.RequestCreator imageLoadRequest = com.squareup.picasso.Picasso.with(context).load(R.drawable.ic_spit_pay_logo);
        imageLoadRequest.error(R.drawable.ic_merchant_default);
        imageLoadRequest.into(imgMerchant);

        if (!TextUtils.isEmpty(txnDetail.receiverName)) {
            lblTitle.setText(txnDetail.receiverName);
        }

        //Transaction amount
        if ("Y".equalsIgnoreCase(isSplitPayTxn)) {
            if (TxnResult.SUCCESS.name().equalsIgnoreCase(splitPayTxnStatus)) {
                txtTxnAmount.setTextColor(context.getColor(R.color.colorBlack));
            } else {
                txtTxnAmount.setTextColor(context.getColor(R.color.colorPriceReject));
            }
        }
    }

    public static IntTuple getCardViewSizeRatio16(Context context) {

        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        Logger.log("I", "metrics.widthPixels: " + metrics.widthPixels);
        Logger.log("I", "metrics.densityDpi : " + metrics.densityDpi);

        // Unlike the inset helpers, the width is the full screen width with nothing taken off.
        int lcvWidth = metrics.widthPixels;
        // Example: 1080 px wide gives 675 high. Both margins are 8 times the density
        // scale.
        int lcvHeight = (int) (lcvWidth / 1.6);
        int topMargin = (int) ((metrics.densityDpi / 160f) * 8);
        int bottomMargin = (int) ((metrics.densityDpi / 160f) * 8);

        Logger.log("I", "card view width    : " + lcvWidth);
        Logger.log("I", "card view width    : " + lcvWidth);
        Logger.log("I", "marginEnd          : " + topMargin);

        return new IntTuple(lcvWidth, lcvHeight,topMargin,bottomMargin);
    }

    /**
     * Removes every comma: "1,234.50" gives "1234.50". Null gives an empty string.
     */
    public static String removeCommas(String amount) {
        if (amount == null) return "";

        amount = amount.replace(",", "");

        return amount;
    }

    /**
     * Plain-store int write with the key and value logged.
     */
    private static void savePrefInt(Context context, String key, int value) {
        Logger.log("I", "Save in pref : " + key + " --> " + value);
        getPrefs(context).edit().putInt(key, value).apply();
    }

    /**
     * Fills a transfer row with a title chosen in steps, each later match overriding the one
     * before: first the from-account name; then for own transfers the to-account name when
     * credited or the from-account name when debited; then for other-account transfers the sender
     * name when credited or the receiver name when debited. SUCCESS shows black, with a credited
     * own transfer in the own-transfer colour; any other status shows red.
     */
    public static void bindTransferTxnView(TransactionDetail txnDetail, TextView txtTxnAmount, TextView lblTitle, ImageView imgMerchant, Context context) {
        com.squareup.picasso.RequestCreator imageLoadRequest = com.squareup.picasso.Picasso.with(context).load(R.drawable.ic_transfer_txn);
        imageLoadRequest.error(R.drawable.ic_merchant_default);
        imageLoadRequest.into(imgMerchant);

        //Transaction amount
        String transferTxnStatus = txnDetail.txnStatus;
        String transferTxnType = txnDetail.creditFlag;

        //Transaction name
        if (!TextUtils.isEmpty(txnDetail.fromAccountName)) {
            lblTitle.setText(txnDetail.fromAccountName);
        }

        // The credit flag is the same creditFlag value that selects between the sender and
        // receiver names further down.
        if (TxnResult.SUCCESS.name().equalsIgnoreCase(transferTxnStatus)) {

            txtTxnAmount.setTextColor(context.getColor(R.color.colorBlack));

            //Check own transfers
            if (AccountTarget.OWN_CASA.name().equalsIgnoreCase(txnDetail.accountTarget)) {
                if (YesNoFlag.Y.toString().equalsIgnoreCase(transferTxnType)) {

                    //Credit own transfer
                    txtTxnAmount.setTextColor(context.getColor(R.color.colorOwnTransfer));

                    //Transaction name
                    if (!TextUtils.isEmpty(txnDetail.toAccountName)) {
                        lblTitle.setText(txnDetail.toAccountName);
                    }

                } else {

                    //Debit own transfer
                    //Transaction name
                    if (!TextUtils.isEmpty(txnDetail.fromAccountName)) {
                        lblTitle.setText(txnDetail.fromAccountName);
                    }
                }
            }

        } else {

            //Check own transfers
            if (AccountTarget.OWN_CASA.name().equalsIgnoreCase(txnDetail.accountTarget)) {
                if (YesNoFlag.Y.toString().equalsIgnoreCase(transferTxnType)) {

                    //Credit own transfer
                    //Transaction name
                    if (!TextUtils.isEmpty(txnDetail.toAccountName)) {
                        lblTitle.setText(txnDetail.toAccountName);
                    }

                } else {

                    //Debit own transfer
                    //Transaction name
                    if (!TextUtils.isEmpty(txnDetail.fromAccountName)) {
                        lblTitle.setText(txnDetail.fromAccountName);
                    }
                }
            }

            txtTxnAmount.setTextColor(context.getColor(R.color.colorPriceReject));
        }

        // load txn receiver name
        if (AccountTarget.OTHER_ACCOUNTS.name().equalsIgnoreCase(txnDetail.accountTarget)) {

            // Runs after the status block for both success and failure, so an other-account row
            // always ends with the sender or receiver name when one is present.
            if (YesNoFlag.Y.toString().equalsIgnoreCase(transferTxnType)) {

                //Transaction name
                if (!TextUtils.isEmpty(txnDetail.senderName)) {
                    lblTitle.setText(txnDetail.senderName);
                }
            } else {

                //Transaction name
                if (!TextUtils.isEmpty(txnDetail.receiverName)) {
                    lblTitle.setText(txnDetail.receiverName);
                }
            }
        }
    }

    /**
     * Screen width minus 52 dp, with height half of that width, then 16 px taken off the width
     * after the height is fixed. Example: 1080 px at 440 dpi gives 1080 - 143 = 937, a height of
     * 468 and a final width of 921, with 22 px margins.
     */
    public static IntTuple getCardViewSizeHalf(Context context) {

        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        Logger.log("I", "metrics.widthPixels: " + metrics.widthPixels);
        Logger.log("I", "metrics.densityDpi : " + metrics.densityDpi);

        int lcvWidth = metrics.widthPixels - (int) ((metrics.densityDpi / 160f) * 52);
        int lcvHeight = lcvWidth / 2;
        int topMargin = (int) ((metrics.densityDpi / 160f) * 8);
        int bottomMargin = (int) ((metrics.densityDpi / 160f) * 8);

        Logger.log("I", "card view width    : " + lcvWidth);
        //set margin
        lcvWidth = lcvWidth - 16;
        Logger.log("I", "card view width    : " + lcvWidth);
        Logger.log("I", "marginEnd          : " + topMargin);

        return new IntTuple(lcvWidth, lcvHeight,topMargin,bottomMargin);
    }

    /**
     * Builds base + public/static/<imagePath>; a null category gives the bare base URL.
     */
    public static String getOutletCategoryImageUrl(OutletCategory outletCategory) {
        if (outletCategory == null) return "https://cdn.example/apps/live/";

        String imageUrl = String.format("%1$spublic/static/%2$s", "https://cdn.example/apps/live/", outletCategory.imagePath);
        Logger.log("I", "Outlet Category Image: " + imageUrl);

        return imageUrl;
    }

    /**
     * Plain-store long write with the key and value logged.
     */
    private static void savePrefLong(Context context, String key, long value) {
        Logger.log("I", "Save in pref : " + key + " --> " + value);
        getPrefs(context).edit().putLong(key, value).apply();
    }

    /**
     * update wallet and wallet count from dashboard
     *
     * @param maxWalletDetails maxWalletDetails
     * @param configResponseBody configResponseBody
     * @param context Context
     */
    public static void updateWalletFromDashboard(AccountBalance maxWalletDetails, ConfigResponseBody configResponseBody, Context context) {

        //Update wallet balance and count
        if (maxWalletDetails != null && maxWalletDetails.availableBalance != null) {
            //Save wallet balance
            saveCustomerWalletBalance(context, maxWalletDetails.availableBalance);
        }

        // Saves the balance only when the wallet details and their available balance are present,
        // and the count only when the body is present, so missing parts keep their earlier stored
        // values. The logs then read both back from the encrypted store.
        if (configResponseBody != null) {
            // Save current account count
            saveCustomerWalletCount(context, configResponseBody.activeWalletCount);
        }

        Logger.log("I", "wallet Balance: " + AppUtils.getWalletBalance(context));
        Logger.log("I", "wallet Count: " + AppUtils.getWalletCount(context));
    }

    /**
     * search for matching app version
     *
     * @param configResponseBody configResponseBody
     * @return appVersionDto
     */
    public static AppVersionInfo findMatchingAppVersion(ConfigResponseBody configResponseBody) {

        // Returns the first entry whose device OS type name equals getPlatformName() ignoring
        // case. A null list, entries without an OS type, or no match give null.
        ArrayList<AppVersionInfo> appVersionDtoList = configResponseBody.appVersionList;

        if (appVersionDtoList == null) {
            return null;
        }

        AppVersionInfo currentAppVersionDtoList = null;

        for (AppVersionInfo appVersionDto : appVersionDtoList) {

            //Get OS releated version details
            DeviceOsType tmpDeviceOsType = appVersionDto.customerDeviceOsType; //mobile device os name
            if (tmpDeviceOsType != null && getPlatformName().equalsIgnoreCase(tmpDeviceOsType.name)) {
                currentAppVersionDtoList = appVersionDto;
                break;
            }
        }

        return currentAppVersionDtoList;
    }

    /**
     * Returns drawable for credit card according to color code
     *
     * @param color Card color code
     *
     */
    public static int getCreditCardBackground(String color) {
        // Maps the five palette names (any case) to their card backgrounds; null or unknown
        // colours fall back to the first background, so a valid resource id is always returned.
        int resId = 0;

        if (ColorPalette.COLOR_1.name().equalsIgnoreCase(color)) {
            resId = R.drawable.credit_card_background_color1;
        } else if (ColorPalette.COLOR_2.name().equalsIgnoreCase(color)) {
            resId = R.drawable.credit_card_background_color2;
        } else if (ColorPalette.COLOR_3.name().equalsIgnoreCase(color)) {
            resId = R.drawable.credit_card_background_color3;
        } else if (ColorPalette.COLOR_4.name().equalsIgnoreCase(color)) {
            resId = R.drawable.credit_card_background_color4;
        } else if (ColorPalette.COLOR_5.name().equalsIgnoreCase(color)) {
            resId = R.drawable.credit_card_background_color5;
        } else {
            resId = R.drawable.credit_card_background_color1;
        }

        return resId;
    }

    /**
     * Plain-store string write. Writing "" is how resetLoginState resets a value, and
     * getStringPref reads it back the same as an unset key.
     */
    public static void savePrefString(Context context, String key, String value) {
        Logger.log("I", "Save in pref : " + key + " --> " + value);
        getPrefs(context).edit().putString(key, value).apply();
    }

    /**
     * Same width rule as getCardViewSizeHalf, with height width / 1.825 taken before the 16 px
     * width cut: 937 px gives a height of 513. The margins are passed bottom first, then top, but
     * both hold the same 8 dp value.
     */
    public static IntTuple getCardViewSizeRatio18(Context context) {

        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        Logger.log("I", "metrics.widthPixels: " + metrics.widthPixels);
        Logger.log("I", "metrics.densityDpi : " + metrics.densityDpi);

        int lcvWidth = metrics.widthPixels - (int) ((metrics.densityDpi / 160f) * 52);
        int lcvHeight = (int) (lcvWidth / 1.825);
        int bottomMargin = (int) ((metrics.densityDpi / 160f) * 8);
        int topMargin = (int) ((metrics.densityDpi / 160f) * 8);

        Logger.log("I", "card view width    : " + lcvWidth);
        //set margin
        lcvWidth = lcvWidth - 16;
        Logger.log("I", "card view width    : " + lcvWidth);
        Logger.log("I", "marginEnd          : " + bottomMargin);

        return new IntTuple(lcvWidth, lcvHeight,bottomMargin,topMargin);
    }

    /**
     * Sends the intent explicitly to every receiver that matches it
     *
     * @param context       Context
     * @param logOutIntent  Intent
     */
    public static void broadcastToReceivers(Context context, Intent logOutIntent) {
        // Asks PackageManager for every receiver matching the intent and sends each one an
        // explicit copy aimed at its component, since explicit broadcasts still reach
        // manifest-declared receivers that newer Android versions no longer deliver implicit
        // broadcasts to. Receivers registered only at runtime are not returned by this query.
        PackageManager pkgManager = context.getPackageManager();

        for (ResolveInfo resolveInfo : pkgManager.queryBroadcastReceivers(logOutIntent, 0)) {
            Intent intent = new Intent(logOutIntent);
            intent.setComponent(new ComponentName(resolveInfo.activityInfo.applicationInfo.packageName, resolveInfo.activityInfo.name));
            context.sendBroadcast(intent);
        }
    }

    /**
     * getting app version name
     *
     * @param context Context
     */
    public static String getAppVersionName(Context context) {

        // Returns the installed versionName, or "na" if the package can't be found; checkAppUpdate
        // compares the result with a fixed version name.
        String savedStringVer;

        try {

            PackageManager man = context.getPackageManager();
            PackageInfo inf = man.getPackageInfo(context.getPackageName(), 0);

            savedStringVer = inf.versionName;

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();

            savedStringVer = "na";
        }

        return savedStringVer;
    }

    /**
     * isHmsAvailable always returns false, so this always returns "Android";
     * findMatchingAppVersion uses the result to choose the version entry.
     */
    public static String getPlatformName() {
        String result = "Android";
        if (isHmsAvailable(SoloApplication.getInstance())) {
            result = "HarmonyOS";
        }
        return result;
    }

    /**
     * Save coupon count to pref
     *
     * @param context  Context
     * @param voucherCount int count value
     */
    public static void saveAvailableCouponCount(Context context, int voucherCount) {
        // Stores the coupon count under the coupon key even though the parameter is named
        // voucherCount.
        savePrefInt(context, "int_available_coupon_count", voucherCount);
    }

    /**
     * Returning auth token from headers
     *
     * @param headers headers
     */
    public static String getAuthorizationHeader(okhttp3.Headers headers) {

        // Returns the Authorization header, or null when headers are null or the header is absent.
        if (headers != null) {
            try {
                return headers.get("Authorization");
            } catch (Exception e) {
                Logger.log("E", e.toString());
            }
        }
        return null;
    }


    /**
     * Returning session key from headers
     *
     * @param headers Headers
     */
    public static String getSessionKeyHeader(okhttp3.Headers headers) {

        // Returns the Session-Key header, or null when headers are null or the header is absent.
        if (headers != null) {
            try {
                return headers.get("Session-Key");
            } catch (Exception e) {
                Logger.log("E", e.toString());
            }
        }
        return null;
    }


    /**
     * Save voucher count to pref
     *
     * @param context  Context
     * @param voucherCount int count value
     */
    public static void saveAvailableVoucherCount(Context context, int voucherCount) {
        // Called by processDashboardResponse with a value already raised to at least 0.
        savePrefInt(context, "int_available_voucher_count", voucherCount);
    }

    /**
     * Returns 0 when no coupon count has been saved.
     */
    public static int getAvailableCouponCount(Context context) {
        return getIntPref(context, "int_available_coupon_count");
    }

    /**
     * Creates SharePreferences with provided context
     *
     * @param context Context
     */
    private static SharedPreferences getPrefs(Context context) {
        // Opens the plain private preference file that every non-secure getter and setter here
        // uses; MODE_PRIVATE keeps it readable only by this app.
        return context.getSharedPreferences("com.syrovex.digital.payApp.PREF.prdHnbprdHnb", Context.MODE_PRIVATE);
    }

    /**
     * save biometric, login and pay details shared preference
     *
     * @param context Context
     * @param baAppliedFlag biometric status
     * @param baLoginFlag login status
     * @param baPayFlag pay flag
     */
    public static void setBiometricLoginPayFlags(Context context, String baAppliedFlag, String baLoginFlag, String baPayFlag) {

        // When the applied flag is "Y", the login and pay flags are updated only when they are
        // non-empty, so an empty flag keeps its earlier stored value. A non-"Y" or empty applied
        // flag clears the biometric token and stores "N" for both login and pay.
        if (baAppliedFlag != null && baAppliedFlag.length() > 0) {

            if (YesNoFlag.Y.toString().equalsIgnoreCase(baAppliedFlag)) {

                //activated biometric on SOLO
                //check login status
                if (baLoginFlag != null && baLoginFlag.length() > 0) {
                    if (YesNoFlag.Y.toString().equalsIgnoreCase(baLoginFlag)) {

                        //enabled biometric login
                        savePrefString(context, "sp_ba_login_enabled", YesNoFlag.Y.toString());

                    } else {

                        //disable biometric login
                        savePrefString(context, "sp_ba_login_enabled", YesNoFlag.N.toString());

                    }
                }

                //check pay status
                if (baPayFlag != null && baPayFlag.length() > 0) {
                    if (YesNoFlag.Y.toString().equalsIgnoreCase(baPayFlag)) {

                        //enabled biometric pay
                        savePrefString(context, "sp_ba_pay_enabled", YesNoFlag.Y.toString());

                    } else {

                        //disable biometric pay
                        savePrefString(context, "sp_ba_pay_enabled", YesNoFlag.N.toString());

                    }
                }

            } else {

                //deactivated biometric on SOLO
                saveBaToken(context, "");

                // Both flags are forced to "N" so isBaLoginEnabled and isBaPayEnabled report false
                // once biometrics are deactivated.
                savePrefString(context, "sp_ba_login_enabled", YesNoFlag.N.toString());
                savePrefString(context, "sp_ba_pay_enabled", YesNoFlag.N.toString());
            }
        } else {

            //deactivated biometric on SOLO
            saveBaToken(context, "");
            savePrefString(context, "sp_ba_login_enabled", YesNoFlag.N.toString());
            savePrefString(context, "sp_ba_pay_enabled", YesNoFlag.N.toString());

        }
    }

    /**
     * Returns a fixed number instead of reading the installed package info;
     * checkDeviceBindingUpdate compares against this value.
     */
    public static int getAppVersionCode() {
        return 6228;
    }

    public static String buildImageUrl(String imagePath, String imageName) {
        // Without a path or a name, only the CDN base is returned.
        if (imagePath == null || imageName == null) return "https://cdn.example/apps/live/";
        // Path and name are joined with no separator, so imagePath must end with '/': ("images/",
        // "a.png") gives the base followed by "images/a.png".
        return String.format("%1$s%2$s%3$s", "https://cdn.example/apps/live/", imagePath, imageName);
    }

    public static boolean isSoloMerchant(String merchantTypeCode) {
        // True only for one fixed merchant type code, compared ignoring case; null gives false.
        return "SOLO".equalsIgnoreCase(merchantTypeCode);
    }

    public static boolean isValidExternalMerchantId(String externalMerchantId) {
        // Whitespace-only ids are rejected, because the length is taken after trim().
        return externalMerchantId != null && externalMerchantId.trim().length() > 0;
    }

    public static void resetLoginState(Context context) {
        // Writes an empty string rather than removing the key; getStringPref returns the same ""
        // for both.
        savePrefString(context, "sp_login_state", "");
    }

    /**
     * Plain-store int; no getter for it appears in this class.
     */
    public static void saveReverifyFailCount(Context context, int count) {
        savePrefInt(context, "sp_reverify_fail_count", count);
    }

    /**
     * Plain-store int; no getter for it appears in this class.
     */
    public static void saveLoginFailCount(Context context, int count) {
        savePrefInt(context, "sp_login_fail_count", count);
    }
}
