/*
 * Tests the certificate SDK's enrolment and signing under Robolectric against a local certificate
 * server. The server is started once per class and its URL is put in the property the SDK reads,
 * while emptyKeyStore reinstalls the in-memory AndroidKeyStore before each test so every test
 * starts without an identity. The enrol and sign helpers call the SDK and block on a
 * CountDownLatch for up to 30 seconds until a callback fires. verify then checks the CMS signature
 * against the certificate the server issued. Certificate states set on the server with setState
 * drive the renewal, revocation and busy cases.
 */
package identity.cert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import app.solrolix.sdk.KeyStoreHelper;
import app.solrolix.sdk.SdkConfig;

import identity.cert.callback.CompletionCallback;
import identity.cert.callback.ResultCallback;

import java.net.URI;
import java.security.cert.X509Certificate;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.bouncycastle.cms.CMSSignedData;
import org.bouncycastle.cms.SignerInformation;
import org.bouncycastle.cms.jcajce.JcaSimpleSignerInfoVerifierBuilder;
import org.bouncycastle.util.encoders.Base64;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stubs.certserver.CertServer;
import testsupport.AndroidKeyStoreProvider;

/** Enrol the device certificate against the stand-in and sign a consent text with it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CertManagerTest {
    /**
     * Shared by every test and helper; it is started in startServer and stopped in stopServer.
     */
    private static CertServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // The SDK reads the setting once per sandbox (its config is loaded once), so a later class
        // in the same sandbox takes the port the first one chose.
        String previous = System.getProperty("solrolix.baseUrl");
        server = new CertServer();
        // Port 0 lets the server pick a free port on the first start; later starts reuse the
        // earlier URL's port, so an SDK whose config is already loaded still reaches this server.
        server.start(previous == null ? 0 : URI.create(previous).getPort());
        // Must be set before the first CertManager is created in a test, since the SDK reads it
        // only then.
        System.setProperty("solrolix.baseUrl", server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void emptyKeyStore() {
        // Every test therefore begins with an empty key store, so hasDefaultIdentity is false
        // until enrol runs.
        AndroidKeyStoreProvider.install();
    }

    @Test
    public void enrolsThenSignsConsentThatVerifiesAgainstIssuedCertificate() throws Exception {
        CertManager sdk = CertManager.getInstance(RuntimeEnvironment.getApplication());
        assertNotNull(sdk.getAppId());
        assertFalse(sdk.hasDefaultIdentity());
        enrol(sdk, "challenge-1");
        assertTrue(sdk.hasDefaultIdentity());

        String[] outcome = sign(sdk, "I consent to link account 1234");
        assertEquals("VERIFIED", outcome[1]);
        X509Certificate signerCert = verify(outcome[0], "I consent to link account 1234");
        // serial() gives the PAYAPP identity's serial as lowercase hex, the same format verify
        // uses to look the certificate up, so this proves the signer is the current identity.
        assertEquals(serial(), signerCert.getSerialNumber().toString(16));
    }

    @Test
    public void expiredRenewableCertificateIsRenewedBeforeSigning() throws Exception {
        CertManager sdk = CertManager.getInstance(RuntimeEnvironment.getApplication());
        enrol(sdk, "challenge-2");
        String oldSerial = serial();
        // The server keys its states by upper-case serial hex, so the serial is converted before
        // it is marked ER.
        server.setState(oldSerial.toUpperCase(), "ER");

        String[] outcome = sign(sdk, "consent");
        assertEquals("VERIFIED", outcome[1]);
        X509Certificate signerCert = verify(outcome[0], "consent");
        assertEquals(serial(), signerCert.getSerialNumber().toString(16));
        // Signing still reports VERIFIED, but the signer carries a new serial, which shows the
        // certificate was replaced before the text was signed.
        assertFalse(oldSerial.equals(serial()));
    }

    @Test
    public void revokedCertificateRemovesIdentity() throws Exception {
        CertManager sdk = CertManager.getInstance(RuntimeEnvironment.getApplication());
        enrol(sdk, "challenge-3");
        server.setState(serial().toUpperCase(), "R");

        // Instead of a signature the SDK reports status 302, and the identity is then removed.
        assertEquals("302 Certificate revoked", sign(sdk, "consent")[1]);
        assertFalse(sdk.hasDefaultIdentity());
    }

    /** A second signing asked for while a renewal still runs is told the service is busy. */
    @Test
    public void signingWhileBusyIsToldSo() throws Exception {
        final CertManager sdk = CertManager.getInstance(RuntimeEnvironment.getApplication());
        enrol(sdk, "challenge-5");
        server.setState(serial().toUpperCase(), "VR");

        final String[] second = new String[1];
        final CountDownLatch done = new CountDownLatch(1);
        // The second request is made from inside the first one's onVerified, so it reaches the SDK
        // while the renewal is pending.
        sdk.signDefaultMessage("consent", new ResultCallback() {
            @Override public void onVerified(String message, String status) {
                // the renewal VR asks for starts only after this returns
                sdk.signDefaultMessage("consent", new ResultCallback() {
                    @Override public void onVerified(String message, String status) {
                        second[0] = status;
                    }
                    @Override public void onError(int status, String message) {
                        second[0] = status + " " + message;
                    }
                });
                // The latch is released only after the nested call has returned, and second[0] is
                // read right after it.
                done.countDown();
            }
            @Override public void onError(int status, String message) {
                // An error on the first signing also releases the latch, so the test fails on an
                // assertion instead of hanging.
                done.countDown();
            }
        });
        assertTrue(done.await(30, TimeUnit.SECONDS));
        // The refusal is expected as status 0 with the SDK's configured busy message.
        assertEquals("0 " + SdkConfig.serviceBusyMessage, second[0]);

        // once the renewal is done, signing works again
        String[] next = sign(sdk, "consent");
        // Retries every 100 ms, up to 100 times (about 10 seconds), while signing still returns
        // the same busy error, and stops at the first other outcome.
        for (int i = 0; i < 100 && next[1].equals(second[0]); i++) {
            Thread.sleep(100);
            next = sign(sdk, "consent");
        }
        assertEquals("VERIFIED", next[1]);
    }

    @Test
    public void codeOutsideTheAllowListIsRefused() throws Exception {
        CertManager sdk = CertManager.getInstance(RuntimeEnvironment.getApplication());
        final String[] outcome = new String[1];
        final CountDownLatch done = new CountDownLatch(1);
        // The challenge is valid, so the refusal can come only from the OTHER code passed to
        // createIdentity.
        server.addChallenge("challenge-4", "42", "Nimal", "nimal@mail.test", "0771234567");
        sdk.createIdentity("OTHER", "challenge-4", new CompletionCallback() {
            @Override public void onSuccess() {
                outcome[0] = "ok";
                done.countDown();
            }
            @Override public void onError(int status, String message) {
                outcome[0] = status + " " + message;
                done.countDown();
            }
        });
        assertTrue(done.await(30, TimeUnit.SECONDS));
        assertEquals("205 Invalid Examplo Code", outcome[0]);
        // A refused code leaves no identity stored under OTHER.
        assertFalse(sdk.hasIdentity("OTHER"));
    }

    /**
     * Registers the challenge with the server before createDefaultIdentity so that it can be
     * redeemed. A missing callback within 30 seconds, or an error (shown as "status message"),
     * fails the test.
     */
    private static void enrol(CertManager sdk, String challenge) throws InterruptedException {
        server.addChallenge(challenge, "42", "Nimal", "nimal@mail.test", "0771234567");
        final String[] outcome = new String[1];
        final CountDownLatch done = new CountDownLatch(1);
        sdk.createDefaultIdentity(challenge, new CompletionCallback() {
            @Override public void onSuccess() {
                outcome[0] = "ok";
                done.countDown();
            }
            @Override public void onError(int status, String message) {
                outcome[0] = status + " " + message;
                done.countDown();
            }
        });
        assertTrue(done.await(30, TimeUnit.SECONDS));
        assertEquals("ok", outcome[0]);
    }

    /** Returns {signature, state} or {null, "code message"}. */
    private static String[] sign(CertManager sdk, String text) throws InterruptedException {
        // Index 0 holds the Base64 signature and index 1 the state; on error index 0 stays null.
        final String[] outcome = new String[2];
        final CountDownLatch done = new CountDownLatch(1);
        sdk.signDefaultMessage(text, new ResultCallback() {
            @Override public void onVerified(String message, String status) {
                outcome[0] = message;
                outcome[1] = status;
                done.countDown();
            }
            @Override public void onError(int status, String message) {
                outcome[1] = status + " " + message;
                done.countDown();
            }
        });
        // A false result from await means no callback came within 30 seconds, and the test fails.
        assertTrue(done.await(30, TimeUnit.SECONDS));
        return outcome;
    }

    /** Checks the CMS signature over the text against the certificate the stand-in issued. */
    private static X509Certificate verify(String signature, String text) throws Exception {
        CMSSignedData signedData = new CMSSignedData(Base64.decode(signature));
        // Only the first signer is checked.
        SignerInformation signer = signedData.getSignerInfos().getSigners().iterator().next();
        // The issued certificate is looked up by the signer's serial in lowercase hex, so a
        // certificate the server never issued gives null and fails the next assertion.
        X509Certificate issued = server.getCertificate(signer.getSID().getSerialNumber().toString(16));
        assertNotNull(issued);
        assertTrue(signer.verify(new JcaSimpleSignerInfoVerifierBuilder().build(issued)));
        // The signed data must carry the exact text as its content, decoded here with the
        // platform's default charset.
        assertEquals(text, new String((byte[]) signedData.getSignedContent().getContent()));
        return issued;
    }

    private static String serial() {
        // Reads the certificate stored under the PAYAPP identity through KeyStoreHelper, so the
        // serial changes when a renewal replaces the certificate.
        return KeyStoreHelper.getInstance().getIdentity("PAYAPP").getCertificate().getSerialNumber().toString(16);
    }
}
