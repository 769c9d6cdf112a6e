package identity.cert;

import android.content.Context;

import app.enroll.task.CertStatusTask;
import app.enroll.task.CertificateUploadTask;
import app.enroll.task.ChallengeSignTask;
import app.enroll.task.IdentityTask;
import app.enroll.task.SerialSignTask;
import app.solrolix.sdk.DeviceIdentity;
import app.solrolix.sdk.ErrorCode;
import app.solrolix.sdk.SdkConfig;
import app.solrolix.sdk.KeyStoreHelper;
import identity.cert.callback.CertificateCallback;
import identity.cert.callback.CompletionCallback;
import identity.cert.callback.CsrCallback;
import identity.cert.callback.IdentityCallback;
import identity.cert.callback.ResultCallback;
import identity.cert.callback.StatusCallback;
import identity.cert.model.CertificateHelper;
import identity.cert.model.CertificateResponse;
import identity.cert.model.Credentials;
import identity.cert.model.IdentityInfo;
import identity.cert.model.SignedCsr;

import java.math.BigDecimal;
import java.security.cert.X509Certificate;

/**
 * This class enables you to enroll a certificate for a device from your
 * app and to sign messages with the enrolled identity.
 */
public class CertManager {
    private static CertManager instance;
    private boolean jsonReady;
    private boolean busy = false;

    private CertManager(){

    }


    /**
     * Get instance of CertManager to access APIs
     * @param context used to check the configuration of the app
     * @return CertManager instance
     */
    public static CertManager getInstance(Context context) {
        if (instance == null) {
            instance = new CertManager();
            instance.busy = false;
        }

        instance.jsonReady = instance.checkJsonReady(context.getApplicationContext());
        return instance;
    }

    /**
     * Check whether the configuration JSON is ready, initializing the device identity if it is not
     * @return TRUE if the json file is available and has valid constants
     */
    private boolean checkJsonReady(Context context) {
        boolean ready = true;
        if (!instance.jsonReady) {
            if (!DeviceIdentity.getInstance().initialize(context)) {
                ready = false;
                ErrorCode.ERROR_JSON_FILE_MISSING_OR_INVALID_JSON.getMessage();
            }
        }
        return ready;
    }

    /**
     * Release the busy state and report the error to the completion callback
     * @param callback completion callback provided by the UI
     * @param code error code of the failed operation
     */
    private void reportError(CompletionCallback callback, ErrorCode code) {
        busy = false;
        callback.onError(code.getCode(), code.getMessage());
    }

    /**
     * Release the busy state and report the success to the completion callback
     * @param callback completion callback provided by the UI
     */
    private void notifySuccess(CompletionCallback callback) {
        busy = false;
        callback.onSuccess();
    }

    /**
     * Release the busy state and report the result to the result callback
     * @param callback result callback provided by the UI
     * @param signature signed message
     * @param state verification state
     */
    private void notifyResult(ResultCallback callback, String signature, String state) {
        busy = false;
        callback.onVerified(signature, state);
    }

    /**
     * Release the busy state and report the error to the result callback
     * @param callback result callback provided by the UI
     * @param code error code of the failed operation
     */
    private void reportFailure(ResultCallback callback, ErrorCode code) {
        busy = false;
        if (callback != null) {
            callback.onError(code.getCode(), code.getMessage());
        }
    }


    /**
     * Check whether the service is busy or not and mark it as busy in the startup of each operation
     * @return TRUE if service was not busy previously
     */
    private boolean tryLock() {
        boolean free = !busy;
        busy = true;
        return free;
    }

    /**
     * Fetch the identity information for the given challenge and continue with the CSR request
     * @param challenge application provided challenge
     * @param callback callback instance to state the behaviour of the UI in the return
     */
    private void fetchChallenge(final String challenge, final CompletionCallback callback) {
        IdentityTask identityTask = new IdentityTask();
        identityTask.execute(challenge, new IdentityCallback() {
            @Override
            public void onIdentity(IdentityInfo info) {
                requestCsr(info, challenge, callback);
            }

            @Override
            public void onError(int status, String message) {
                ErrorCode error = ErrorCode.ERROR_CUSTOM;
                error.update(status, message);
                reportError(callback, error);
            }
        });
    }

    /**
     * Check whether the identity is present in the user device for the primary code
     */
    public boolean hasDefaultIdentity() {
        return hasIdentity(SdkConfig.primaryCode);
    }

    /**
     * Check whether the identity is present in the user device for a given unique code
     * @param alias code of the identity
     */
    public boolean hasIdentity(String alias) {
        return KeyStoreHelper.getInstance().hasAlias(alias);
    }

    /**
     * Generate a signed CSR from the identity information, send it together with the challenge
     * and enroll the returned certificate.
     * @param info user identity information received from the server
     * @param challenge application provided challenge
     * @param callback callback instance to state the behaviour of the UI in the return
     */
    private void requestCsr(IdentityInfo info, final String challenge, final CompletionCallback callback) {
        try {
            final SignedCsr signedCsr = CertificateHelper.getInstance().generateSignedCsr(info);

            new ChallengeSignTask().execute(challenge, signedCsr, new CertificateCallback() {
                @Override
                public void onCertificate(CertificateResponse response, Credentials credentials) {

                    X509Certificate certificate =
                            CertificateHelper.getInstance().parseResponseCertificate(response.getSignedCsr(), credentials);

                    if (certificate != null) {
                        credentials.setCertificate(certificate);
                        enrollCertificate(response.getCertificateId(), certificate, credentials, callback);
                    } else {
                        reportError(callback, ErrorCode.ERROR_SCEP);
                    }
                }

                @Override
                public void onError(int status, String message) {
                    ErrorCode error = ErrorCode.ERROR_CUSTOM;
                    error.update(status, message);
                    reportError(callback, error);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            reportError(callback, ErrorCode.ERROR_EXCEPTION);
        }
    }

    /**
     * Upload the issued certificate and save the identity once the upload succeeds
     * @param certificateId tracking id for the CSR transaction
     * @param certificate X509 certificate with identity information
     * @param credentials private key, certificate and code of the particular identity
     * @param callback to report back the results of the operation
     */
    private void enrollCertificate(
            final String certificateId, X509Certificate certificate, Credentials credentials, final CompletionCallback callback) {

        String certificateString = CertificateHelper.getInstance().encodeCertificate(certificate);
        CertificateUploadTask certificateUploadTask = new CertificateUploadTask();
        certificateUploadTask.execute(certificateId, certificateString, credentials, new CsrCallback() {
            @Override
            public void onCsr(Credentials credentials) {
                KeyStoreHelper.getInstance().saveIdentity(credentials);
                notifySuccess(callback);
            }

            @Override
            public void onError(int status, String message) {
                ErrorCode error = ErrorCode.ERROR_CUSTOM;
                error.update(status, message);
                reportError(callback, error);
            }
        });
    }


    /**
     * Check the status of the identity certificate on the server, then sign the message,
     * renew the certificate or remove the identity depending on the status
     * @param message message provided to be signed with associated key
     * @param credentials identity certificate and key material of the user
     * @param callback to notify success/failure
     */
    private void signChallenge(final String message, final Credentials credentials, final ResultCallback callback) {

        String src = "" + new BigDecimal(credentials.getCertificate().getSerialNumber()).toBigInteger().toString(16).toUpperCase();
        CertStatusTask certStatusTask = new CertStatusTask();
        certStatusTask.execute(src, new StatusCallback() {
            @Override
            public void onStatus(String status) {
                switch (status) {
                    case "V":
                        notifyResult(callback, KeyStoreHelper.signMessage(message, credentials), "VERIFIED");
                        break;
                    case "E":
                        removeIdentity(credentials.getId());
                        reportFailure(callback, ErrorCode.ERROR_CERTIFICATE_EXPIRED);
                        break;
                    case "R":
                        removeIdentity(credentials.getId());
                        reportFailure(callback, ErrorCode.ERROR_CERTIFICATE_REVOKED);
                        break;
                    case "I":
                        removeIdentity(credentials.getId());
                        reportFailure(callback, ErrorCode.ERROR_CERTIFICATE_INVALID);
                        break;
                    case "ER":
                        verifyStatus("ER", credentials, message, callback);
                        break;
                    case "VR":
                        callback.onVerified(KeyStoreHelper.signMessage(message, credentials), "VERIFIED");
                        verifyStatus("VR", credentials, message, null);
                        break;
                    default:
                        reportFailure(callback, ErrorCode.ERROR_IDENTITY_NOT_FOUND);
                        break;
                }
            }

            @Override
            public void onError(int status, String message) {
                ErrorCode error = ErrorCode.ERROR_CUSTOM;
                error.update(status, message);
                reportFailure(callback, error);
            }
        });
    }

    /**
     * Renew the certificate of the identity with a new CSR built from its existing keys
     * @param status certificate status that requested the renewal
     * @param credentials identity certificate and key material of the user
     * @param message message provided to be signed with associated key
     * @param callback to notify back the results of the signature with relevant state
     */
    private void verifyStatus(final String status, final Credentials credentials, final String message, final ResultCallback callback) {
        try {
            SignedCsr signedCsr = CertificateHelper.getInstance().renewCsr(credentials);
            String src = "" + new BigDecimal(credentials.getCertificate().getSerialNumber()).toBigInteger().toString(16).toUpperCase();
            SerialSignTask serialSignTask = new SerialSignTask();
            serialSignTask.execute(src, signedCsr, new CertificateCallback() {
                @Override
                public void onCertificate(CertificateResponse response, Credentials credentials) {

                    X509Certificate certificate =
                            CertificateHelper.getInstance().parseResponseCertificate(response.getSignedCsr(), credentials);

                    if (certificate != null) {
                        credentials.setCertificate(certificate);
                        checkCertificate(status, message, response.getCertificateId(), certificate, credentials, callback);
                    } else {
                        reportFailure(callback, ErrorCode.ERROR_SCEP);
                    }
                }

                @Override
                public void onError(int status, String message) {
                    ErrorCode error = ErrorCode.ERROR_CUSTOM;
                    error.update(status, message);
                    reportFailure(callback, error);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            reportFailure(callback, ErrorCode.ERROR_EXCEPTION);
        }
    }

    /**
     * Upload the renewed certificate and store it; for an enroll request the message is signed afterwards
     * @param status certificate status that requested the renewal
     * @param message message provided to be signed with associated key
     * @param certificateId tracking id for the CSR transaction
     * @param certificate renewed X509 certificate
     * @param credentials identity certificate and key material of the user
     * @param callback to notify back the results of the signature with relevant state
     */
    private void checkCertificate(
            final String status, final String message, String certificateId, X509Certificate certificate,
            final Credentials credentials, final ResultCallback callback) {

        String certificateString = CertificateHelper.getInstance().encodeCertificate(certificate);
        CertificateUploadTask certificateUploadTask = new CertificateUploadTask();
        certificateUploadTask.execute(certificateId, certificateString, credentials, new CsrCallback() {
            @Override
            public void onCsr(Credentials credentials) {
                KeyStoreHelper.getInstance().storeIdentityKey(credentials);
                if (status.equals("ER")) {
                    notifyResult(callback, KeyStoreHelper.signMessage(message, credentials), "VERIFIED");
                } else {
                    // the result was already reported before the renewal
                    busy = false;
                }
            }

            @Override
            public void onError(int status, String message) {
                ErrorCode error = ErrorCode.ERROR_CUSTOM;
                error.update(status, message);
                reportFailure(callback, error);
            }
        });
    }

    /**
     * Remove the keys and certificate stored for the primary code
     */
    public void removeDefaultIdentity() {
        removeIdentity(SdkConfig.primaryCode);
    }

    /**
     * Remove the keys and certificate stored for the given code
     * @param alias code of the identity
     */
    public void removeIdentity(String alias) {
        if (KeyStoreHelper.getInstance().hasAlias(alias)) {
            KeyStoreHelper.getInstance().deleteAlias(alias);
        }
    }

    /**
     * Return the configured device identifier
     * @return device unique identifier
     */
    public String getAppId() {
        return SdkConfig.deviceId;
    }

    /**
     * Return the configured application name
     * @return application name
     */
    public String getAppName() {
        return SdkConfig.version;
    }

    /**
     * Request certificate for the primary code
     * @param challenge application provided challenge
     * @param callback to notify back the success state of the initiation process
     */
    public void createDefaultIdentity(final String challenge, final CompletionCallback callback) {
        createIdentity(SdkConfig.primaryCode, challenge, callback);
    }

    /**
     * Request certificate for the given unique code
     * @param alias unique code of the identity to create
     * @param challenge application provided challenge
     * @param callback to notify back the success state of the initiation process
     */
    public void createIdentity(final String alias, final String challenge, final CompletionCallback callback) {
        if (!tryLock()) {
            String busyMessage = SdkConfig.serviceBusyMessage;
            // ERROR_CUSTOM's own code; its shared value may still hold an earlier server code
            callback.onError(0, busyMessage);
            return;
        }

        SdkConfig.clientCode = alias;

        if (hasIdentity(alias)) {
            reportError(callback, ErrorCode.ERROR_IDENTITY_ALREADY_EXISTS);
            return;
        }

        if (challenge == null) {
            reportError(callback, ErrorCode.ERROR_NULL_CHALLENGE);
            return;
        }

        if (challenge.length() == 0) {
            reportError(callback, ErrorCode.ERROR_INVALID_CHALLENGE);
            return;
        }

        if (!jsonReady) {
            reportError(callback, ErrorCode.ERROR_JSON_FILE_MISSING_OR_INVALID_JSON);
            return;
        }

        if (!SdkConfig.appPackage.equals(SdkConfig.servicePackage)) {
            reportError(callback, ErrorCode.ERROR_INVALID_PACKAGE);
            return;
        }

        if (!DeviceIdentity.getInstance().isClientCode(alias)) {
            reportError(callback, ErrorCode.ERROR_INVALID_SOLROLIX_CODE);
            return;
        }

        fetchChallenge(challenge, callback);
    }


    /**
     * Sign the message with the identity of the primary code
     * @param message message to be signed
     * @param callback to receive back the signature
     */
    public void signDefaultMessage(final String message, final ResultCallback callback) {
        signMessage(SdkConfig.primaryCode, message, callback);
    }

    /**
     * Sign the message with the identity of the given code after checking its certificate status
     * @param alias code of the identity to sign with
     * @param message message to be signed
     * @param callback to receive back the signature and its state
     */
    public void signMessage(final String alias, final String message, final ResultCallback callback) {

        if (!tryLock()) {
            String busyMessage = SdkConfig.serviceBusyMessage;
            // ERROR_CUSTOM's own code; its shared value may still hold an earlier server code
            callback.onError(0, busyMessage);
            return;
        }

        SdkConfig.clientCode = alias;

        if (!hasIdentity(alias)) {
            reportFailure(callback, ErrorCode.ERROR_IDENTITY_NOT_FOUND);
            return;
        }

        if (message.length() == 0) {
            reportFailure(callback, ErrorCode.ERROR_EMPTY_MESSAGE);
            return;
        }

        Credentials credentials = KeyStoreHelper.getInstance().getIdentity(alias);
        if (credentials == null) {
            reportFailure(callback, ErrorCode.ERROR_IDENTITY_NOT_FOUND);
            return;
        }

        signChallenge(message, credentials, callback);
    }
}
