package testsupport;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.syrovex.digital.payApp.R;
import com.syrovex.digital.payApp.util.AppUtils;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.robolectric.Shadows;

import stubs.backend.BackendServer;

/**
 * The wallet and payment-option screens: a signed-up customer logged in to Home, their saved
 * options as the stand-in holds them, and the pop-up menu and PIN pad those screens use.
 */
public final class WalletRun {
    public static final String CARD = "4111111111111111";
    private static String mobile;
    private static stubs.certserver.CertServer certServer;

    /** How a test calls the stand-in as one customer: WalletRun::call (the session the app holds) or StandInCustomer::call. */
    public interface Caller {
        JsonObject call(String route, String... keyValues);
    }

    private WalletRun() {
    }

    /** Starts the stand-in, signs this mobile number up and logs in from Splash; returns Home. */
    public static Activity startAtHome(String mobile) {
        HomeRun.start();
        WalletRun.mobile = mobile;
        StandInCustomer.signUp(mobile, "Nimal");
        return HomeRun.login(mobile);
    }

    /**
     * Starts the device-certificate stand-in on the port the setting names (any free one if none), points the
     * identity SDK and the stand-in backend at it.
     */
    public static stubs.certserver.CertServer startCertServer() throws Exception {
        String previous = System.getProperty("solrolix.baseUrl");
        stubs.certserver.CertServer server = new stubs.certserver.CertServer();
        server.start(previous == null ? 0 : java.net.URI.create(previous).getPort());
        certServer = server;
        System.setProperty("solrolix.baseUrl", server.baseUrl());
        // The SDK reads the setting when it first loads its config; an earlier test may have loaded it.
        app.identity.cert.sdk.ApiConfig.baseUrl = server.baseUrl();
        BackendServer.useCertServer(server);
        return server;
    }

    public static void stopCertServer(stubs.certserver.CertServer server) {
        BackendServer.useCertServer(null);
        certServer = null;
        server.stop();
    }

    /** Opens the wallet screen from the Home menu. */
    public static Activity openWallet(Activity home) {
        return HomeRun.open(home, R.id.btn_wallet_new);
    }

    /** A call to the stand-in in the session the app holds; fails unless it succeeds. */
    public static JsonObject call(String route, String... keyValues) {
        JsonObject req = new JsonObject();
        for (int i = 0; i < keyValues.length; i += 2) {
            req.addProperty(keyValues[i], keyValues[i + 1]);
        }
        JsonObject body = new JsonObject();
        body.add("request", req);
        try {
            HttpURLConnection con = (HttpURLConnection) new URL(BackendServer.baseUrl() + route).openConnection();
            con.setRequestMethod("POST");
            con.setDoOutput(true);
            con.setRequestProperty("Content-Type", "application/json");
            con.setRequestProperty("Authorization-IH", AppUtils.getJwtToken(AppRun.app()));
            try (OutputStream out = con.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            JsonObject res;
            try (InputStream in = con.getInputStream()) {
                res = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8))
                        .getAsJsonObject().getAsJsonObject("response");
            }
            if (!"success".equals(res.get("status").getAsString())) {
                throw new IllegalStateException(route + ": " + res);
            }
            return res;
        } catch (IOException e) {
            throw new IllegalStateException(route, e);
        }
    }

    /** The customer's payment option with this alias, as the stand-in lists it, or null. */
    public static JsonObject option(String alias) {
        for (JsonElement e : call("payment/option/list").getAsJsonArray("paymentOptions")) {
            JsonElement a = e.getAsJsonObject().get("optionAlias");
            if (a != null && !a.isJsonNull() && alias.equals(a.getAsString())) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The status of the option with this alias (ACTIVE, INACTIVE, PENDING, UNVERIFIED). */
    public static String status(String alias) {
        return option(alias).getAsJsonObject("paymentOptionStatus").get("value").getAsString();
    }

    /** Saves a card, verified unless asked otherwise, as the add-card screens would; returns its option id. */
    public static String addCard(String alias, boolean verify) {
        String id = call("payment/option/init/card", "cardNo", CARD, "optionAlias", alias, "expiryDate", "2030-12")
                .getAsJsonObject("paymentOption").get("customerPaymentOptionId").getAsString();
        if (verify) {
            call("payment/option/approval", "customerPaymentOptionId", id,
                    "approvalCode", BackendServer.lastOtp(mobile));
        }
        return id;
    }

    /**
     * Links a bank account as the bank-account screens would: with a signed consent and verified, or
     * without a consent (left unverified). Returns its option id.
     */
    public static String addAccount(String alias, String accountNo, boolean signed) {
        String id = registerAccount(WalletRun::call, alias, accountNo, signed).get("customerPaymentOptionId").getAsString();
        if (signed) {
            call("payment/option/approval", "customerPaymentOptionId", id, "approvalCode", BackendServer.lastOtp(mobile));
        }
        return id;
    }

    /**
     * Links an account of bank 7001 for the customer as the bank-account screens send it to casa/register/account:
     * with the consent text signed by this device's certificate, or unsigned. Returns the new option. The
     * certificate stand-in runs meanwhile if no test started it.
     */
    public static JsonObject registerAccount(Caller customer, String alias, String accountNo, boolean signed) {
        stubs.certserver.CertServer started = null;
        try {
            started = signed && certServer == null ? startCertServer() : null;
            return customer.call("casa/register/account", "bankCode", "7001", "accountNumber", accountNo, "cardAlias", alias,
                    "solroLixDeviceId", AppUtils.getDeviceId(AppRun.app()), "solroLixSignature", signed ? signedConsent(customer) : null)
                    .getAsJsonObject("paymentOption");
        } catch (Exception e) {
            throw new IllegalStateException(e);
        } finally {
            if (started != null) {
                stopCertServer(started);
            }
        }
    }

    /**
     * The consent text signed as the consent screens sign it: the device-certificate SDK enrols this device with a
     * challenge the stand-in hands the customer.
     */
    private static String signedConsent(Caller customer) {
        identity.cert.CertManager sdk = identity.cert.CertManager.getInstance(AppRun.app());
        java.util.concurrent.atomic.AtomicReference<String> enrolled = new java.util.concurrent.atomic.AtomicReference<>();
        if (!sdk.hasDefaultIdentity()) {
            sdk.createDefaultIdentity(customer.call("pay/casa/getChallenge").get("challenge").getAsString(),
                    new identity.cert.callback.CompletionCallback() {
                        @Override public void onSuccess() {
                            enrolled.set("enrolled");
                        }
                        @Override public void onError(int status, String message) {
                            enrolled.set(status + " " + message);
                        }
                    });
            AppRun.await("the device certificate", () -> enrolled.get() != null);
            org.junit.Assert.assertEquals("enrolled", enrolled.get());
        }
        java.util.concurrent.atomic.AtomicReference<String> signature = new java.util.concurrent.atomic.AtomicReference<>();
        sdk.signDefaultMessage(AppRun.app().getString(R.string.casa_consent_text), new identity.cert.callback.ResultCallback() {
            @Override public void onVerified(String message, String status) {
                signature.set(message);
            }
            @Override public void onError(int status, String message) {
                signature.set("not signed: " + status + " " + message);
            }
        });
        AppRun.await("the signed consent", () -> signature.get() != null);
        return signature.get();
    }

    /** Taps the item at this position of the list (a RecyclerView or a grid), on the first part of it that takes taps. */
    public static void tapItem(Activity activity, int listId, int position) {
        ViewGroup list = activity.findViewById(listId);
        View[] item = new View[1];
        java.util.function.BooleanSupplier shown = () -> (item[0] = list instanceof RecyclerView
                ? ((RecyclerView) list).getLayoutManager().findViewByPosition(position) : list.getChildAt(position)) != null;
        AppRun.await("item " + position + " of the list", shown);
        PayRun.later();
        // a reply that came meanwhile may have rebound the list: find the item again
        AppRun.await("item " + position + " of the list", shown);
        View tappable = firstTappable(item[0]);
        if (tappable == null) {
            throw new AssertionError("nothing to tap in item " + position);
        }
        tappable.performClick();
        AppRun.idle();
    }

    private static View firstTappable(View view) {
        if (view.isShown() && view.hasOnClickListeners()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = firstTappable(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Chooses the entry with this text in the pop-up menu that is showing. */
    public static void chooseMenuItem(String text) {
        PopupWindow menu = Shadows.shadowOf(AppRun.app()).getLatestPopupWindow();
        ViewGroup items = (ViewGroup) menu.getContentView();
        for (int i = 0; i < items.getChildCount(); i++) {
            TextView item = (TextView) items.getChildAt(i);
            if (text.contentEquals(item.getText())) {
                item.performClick();
                AppRun.idle();
                return;
            }
        }
        throw new AssertionError("no menu entry " + text + " in " + AppRun.texts(items));
    }

    /** Taps the row or button showing this text in the dialog that is showing. */
    public static void tapInDialog(String text) {
        View root = org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView();
        for (View v = PayRun.find(root, text); v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.hasOnClickListeners()) {
                PayRun.later();
                v.performClick();
                AppRun.idle();
                return;
            }
        }
        throw new AssertionError("nothing takes a tap around " + text + " in " + AppRun.texts(root));
    }

    /** Enters the customer's PIN on the PIN pad screen and hands its result to the screen that asked. */
    public static void enterPin(Activity parent, Activity pad) {
        PayRun.pin(pad, StandInCustomer.PIN);
        AppRun.await("the PIN pad to close", pad::isFinishing);
        AppRun.returnResult(parent, pad);
    }
}
