/*
 * Stand-in for the device-identity SDK's server (the one app.enroll.task.* calls under
 * ApiConfig.baseUrl + "api/v2/client/..."), for runs and tests on this machine. It is not the
 * vendor's server: it runs its own test CA, whose keys are in certserver.p12 beside this file and
 * whose certificates are the key_signer, key_encipher and solrolix_cert of res/raw/solrolix.json.
 *
 * Transport (as app.solrolix.sdk.ApiClient sends it): {"data":"b64(AES(K,json)):b64(RSA(transport,b64(K)))"};
 * replies {"status":"success","data":b64(AES(K,json))} or {"status":"error","error":{code,message}}.
 * Endpoints: identity (challenge -> user data), certificate/sign (POST with a challenge, PUT with a
 * serial to renew: SCEP PKCSReq in, CertRep out), certificate (upload of the issued certificate,
 * which activates it) and certificate/status (V, E, R, I, ER or VR).
 *
 * Run: java -cp <bcprov,bcpkix,bcutil,gson,classes> stubs.certserver.CertServer [port] [challenge:userId:userName:email:mobile ...]
 */
package stubs.certserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.PrivateKey;
import java.security.SecureRandom;
import java.security.cert.X509Certificate;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.ASN1OctetString;
import org.bouncycastle.asn1.ASN1PrintableString;
import org.bouncycastle.asn1.DEROctetString;
import org.bouncycastle.asn1.DERPrintableString;
import org.bouncycastle.asn1.DERSet;
import org.bouncycastle.asn1.cms.Attribute;
import org.bouncycastle.asn1.cms.AttributeTable;
import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.asn1.x500.style.BCStyle;
import org.bouncycastle.asn1.x500.style.IETFUtils;
import org.bouncycastle.asn1.x509.BasicConstraints;
import org.bouncycastle.asn1.x509.Extension;
import org.bouncycastle.asn1.x509.KeyUsage;
import org.bouncycastle.cert.X509CertificateHolder;
import org.bouncycastle.cert.X509v3CertificateBuilder;
import org.bouncycastle.cert.jcajce.JcaCertStore;
import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter;
import org.bouncycastle.cert.jcajce.JcaX509CertificateHolder;
import org.bouncycastle.cms.CMSAbsentContent;
import org.bouncycastle.cms.CMSAlgorithm;
import org.bouncycastle.cms.CMSEnvelopedData;
import org.bouncycastle.cms.CMSEnvelopedDataGenerator;
import org.bouncycastle.cms.CMSProcessableByteArray;
import org.bouncycastle.cms.CMSSignedData;
import org.bouncycastle.cms.CMSSignedDataGenerator;
import org.bouncycastle.cms.DefaultSignedAttributeTableGenerator;
import org.bouncycastle.cms.RecipientInformation;
import org.bouncycastle.cms.SignerInformation;
import org.bouncycastle.cms.jcajce.JcaSignerInfoGeneratorBuilder;
import org.bouncycastle.cms.jcajce.JcaSimpleSignerInfoVerifierBuilder;
import org.bouncycastle.cms.jcajce.JceCMSContentEncryptorBuilder;
import org.bouncycastle.cms.jcajce.JceKeyTransEnvelopedRecipient;
import org.bouncycastle.cms.jcajce.JceKeyTransRecipientId;
import org.bouncycastle.cms.jcajce.JceKeyTransRecipientInfoGenerator;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;
import org.bouncycastle.operator.jcajce.JcaContentVerifierProviderBuilder;
import org.bouncycastle.operator.jcajce.JcaDigestCalculatorProviderBuilder;
import org.bouncycastle.pkcs.PKCS10CertificationRequest;
import org.bouncycastle.util.encoders.Hex;

public class CertServer {
    /** SCEP signed attributes (2.16.840.1.113733.1.9.x). */
    private static final ASN1ObjectIdentifier MESSAGE_TYPE = new ASN1ObjectIdentifier("2.16.840.1.113733.1.9.2");
    private static final ASN1ObjectIdentifier PKI_STATUS = new ASN1ObjectIdentifier("2.16.840.1.113733.1.9.3");
    private static final ASN1ObjectIdentifier SENDER_NONCE = new ASN1ObjectIdentifier("2.16.840.1.113733.1.9.5");
    private static final ASN1ObjectIdentifier RECIPIENT_NONCE = new ASN1ObjectIdentifier("2.16.840.1.113733.1.9.6");
    private static final ASN1ObjectIdentifier TRANSACTION_ID = new ASN1ObjectIdentifier("2.16.840.1.113733.1.9.7");
    private static final String PKCS_REQ = "19";
    private static final String CERT_REP = "3";

    /** Error codes of the replies. */
    public static final int ERROR_REQUEST = 400;
    public static final int ERROR_CLIENT = 403;
    public static final int ERROR_CHALLENGE = 404;
    public static final int ERROR_CSR = 422;
    public static final int ERROR_CERTIFICATE = 409;

    private static final char[] PASSWORD = "certserver".toCharArray();
    private static final Base64.Decoder B64_IN = Base64.getMimeDecoder();
    private static final Base64.Encoder B64_OUT = Base64.getEncoder();

    private final String packageName;
    private final Set<String> clientCodes;
    private final X509Certificate caCert;
    private final PrivateKey caKey;
    private final X509Certificate encipherCert;
    private final PrivateKey encipherKey;
    private final PrivateKey transportKey;
    private final SecureRandom random = new SecureRandom();
    private final JcaX509CertificateConverter converter = new JcaX509CertificateConverter();
    /** challenge -> enrolment; certificates by serial and by certificate_id. */
    private final Map<String, Enrolment> challenges = new ConcurrentHashMap<>();
    private final Map<BigInteger, Issued> bySerial = new ConcurrentHashMap<>();
    private final Map<String, Issued> byId = new ConcurrentHashMap<>();
    private HttpServer server;

    private static class Enrolment {
        final String userId, userName, email, mobile;
        String deviceId, clientCode;
        boolean used;

        Enrolment(String userId, String userName, String email, String mobile) {
            this.userId = userId;
            this.userName = userName;
            this.email = email;
            this.mobile = mobile;
        }
    }

    private static class Issued {
        final X509Certificate certificate;
        final String certificateId, deviceId;
        volatile boolean uploaded;
        volatile String state = "V";

        Issued(X509Certificate certificate, String certificateId, String deviceId) {
            this.certificate = certificate;
            this.certificateId = certificateId;
            this.deviceId = deviceId;
        }
    }

    private static class Refusal extends Exception {
        final int code;

        Refusal(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** The app's package and client codes as res/raw/solrolix.json names them. */
    public CertServer() throws Exception {
        this("com.syrovex.digital.payApp", "PAYAPP");
    }

    public CertServer(String packageName, String... clientCodes) throws Exception {
        this.packageName = packageName;
        this.clientCodes = new HashSet<>(Arrays.asList(clientCodes));
        KeyStore keys = KeyStore.getInstance("PKCS12");
        InputStream in = CertServer.class.getResourceAsStream("certserver.p12");
        if (in == null) {
            in = new FileInputStream(System.getProperty("certserver.keystore", "stubs/server/stubs/certserver/certserver.p12"));
        }
        try (InputStream stream = in) {
            keys.load(stream, PASSWORD);
        }
        caCert = (X509Certificate) keys.getCertificate("signer");
        caKey = (PrivateKey) keys.getKey("signer", PASSWORD);
        encipherCert = (X509Certificate) keys.getCertificate("encipher");
        encipherKey = (PrivateKey) keys.getKey("encipher", PASSWORD);
        transportKey = (PrivateKey) keys.getKey("transport", PASSWORD);
    }

    /** Listens on 127.0.0.1 (port 0 picks a free one) and returns the port. */
    public int start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/api/v2/client/", this::handle);
        server.start();
        return server.getAddress().getPort();
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    /** What the solrolix.baseUrl setting must be for the app to reach this server. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** A challenge the backend handed to the app, for the user it was handed to. */
    public void addChallenge(String challenge, String userId, String userName, String email, String mobile) {
        challenges.put(challenge, new Enrolment(userId, userName, email, mobile));
    }

    /** Sets the state certificate/status reports for a serial (upper-case hex): V, E, R, I, ER or VR. */
    public void setState(String serialHex, String state) {
        Issued issued = bySerial.get(new BigInteger(serialHex, 16));
        if (issued != null) {
            issued.state = state;
        }
    }

    /** The certificate issued under this serial (upper-case hex), or null. */
    public X509Certificate getCertificate(String serialHex) {
        Issued issued = bySerial.get(new BigInteger(serialHex, 16));
        return issued == null ? null : issued.certificate;
    }

    private void handle(HttpExchange exchange) throws IOException {
        JsonObject reply = new JsonObject();
        try {
            String method = exchange.getRequestMethod();
            String path = exchange.getRequestURI().getPath().substring("/api/v2/client/".length());
            JsonObject body = JsonParser.parseString(
                    new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            String[] parts = body.get("data").getAsString().split(":");
            Cipher rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            rsa.init(Cipher.DECRYPT_MODE, transportKey);
            String keyText = new String(rsa.doFinal(B64_IN.decode(parts[1])), StandardCharsets.US_ASCII);
            SecretKeySpec key = new SecretKeySpec(B64_IN.decode(keyText.trim()), "AES");
            Cipher aes = Cipher.getInstance("AES/ECB/PKCS5Padding");
            aes.init(Cipher.DECRYPT_MODE, key);
            JsonObject request = JsonParser.parseString(
                    new String(aes.doFinal(B64_IN.decode(parts[0])), StandardCharsets.UTF_8)).getAsJsonObject();
            try {
                JsonObject data = dispatch(method, path, request);
                reply.addProperty("status", "success");
                if (data != null) {
                    aes.init(Cipher.ENCRYPT_MODE, key);
                    reply.addProperty("data", B64_OUT.encodeToString(aes.doFinal(data.toString().getBytes(StandardCharsets.UTF_8))));
                }
            } catch (Refusal refusal) {
                error(reply, refusal.code, refusal.getMessage());
            }
        } catch (Exception e) {
            reply = new JsonObject();
            error(reply, ERROR_REQUEST, "Bad request: " + e);
        }
        byte[] out = reply.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private static void error(JsonObject reply, int code, String message) {
        JsonObject error = new JsonObject();
        error.addProperty("code", code);
        error.addProperty("message", message);
        reply.addProperty("status", "error");
        reply.add("error", error);
    }

    private JsonObject dispatch(String method, String path, JsonObject request) throws Exception {
        String deviceId = text(request, "device_id");
        if (!"android".equals(text(request, "platform")) || !packageName.equals(text(request, "package"))) {
            throw new Refusal(ERROR_CLIENT, "Unknown application");
        }
        if (!clientCodes.contains(text(request, "solrolix_code"))) {
            throw new Refusal(ERROR_CLIENT, "Unknown client code");
        }
        if (deviceId.isEmpty()) {
            throw new Refusal(ERROR_REQUEST, "Missing device id");
        }
        switch (method + " " + path) {
            case "POST identity":
                return identity(request, deviceId);
            case "POST certificate/sign":
                return enrol(request, deviceId);
            case "PUT certificate/sign":
                return renew(request, deviceId);
            case "POST certificate":
                return upload(request, deviceId);
            case "POST certificate/status":
                return status(request, deviceId);
            default:
                throw new Refusal(ERROR_REQUEST, "No such operation: " + method + " " + path);
        }
    }

    private static String text(JsonObject json, String name) {
        return json.has(name) && !json.get(name).isJsonNull() ? json.get(name).getAsString() : "";
    }

    private JsonObject identity(JsonObject request, String deviceId) throws Refusal {
        Enrolment enrolment = challenges.get(text(request, "challenge"));
        if (enrolment == null || enrolment.used) {
            throw new Refusal(ERROR_CHALLENGE, "Invalid challenge");
        }
        enrolment.deviceId = deviceId;
        enrolment.clientCode = text(request, "solrolix_code");
        JsonObject data = new JsonObject();
        data.addProperty("device_id", deviceId);
        data.addProperty("solrolix_code", enrolment.clientCode);
        data.addProperty("platform", "android");
        data.addProperty("user_name", enrolment.userName);
        data.addProperty("user_id", enrolment.userId);
        data.addProperty("user_email", enrolment.email);
        data.addProperty("user_mobile", enrolment.mobile);
        return data;
    }

    private JsonObject enrol(JsonObject request, String deviceId) throws Exception {
        Enrolment enrolment = challenges.get(text(request, "challenge"));
        if (enrolment == null || enrolment.used || !deviceId.equals(enrolment.deviceId)) {
            throw new Refusal(ERROR_CHALLENGE, "Invalid challenge");
        }
        CMSSignedData pkcsReq = new CMSSignedData(B64_IN.decode(text(request, "csr")));
        SignerInformation signer = pkcsReq.getSignerInfos().getSigners().iterator().next();
        Collection<?> matches = pkcsReq.getCertificates().getMatches(signer.getSID());
        if (matches.isEmpty()) {
            throw new Refusal(ERROR_CSR, "Request carries no signer certificate");
        }
        X509Certificate requester = converter.getCertificate((X509CertificateHolder) matches.iterator().next());
        PKCS10CertificationRequest csr = openRequest(pkcsReq, signer, requester);
        X500Name subject = csr.getSubject();
        if (!enrolment.clientCode.equals(rdn(subject, BCStyle.O))
                || !("Android-" + deviceId).equals(rdn(subject, BCStyle.OU))
                || !packageName.equals(rdn(subject, BCStyle.L))
                || !(enrolment.userId + "-" + enrolment.userName).equals(rdn(subject, BCStyle.CN))) {
            throw new Refusal(ERROR_CSR, "Request subject does not match the identity");
        }
        enrolment.used = true;
        return issue(csr, pkcsReq, signer, requester, deviceId);
    }

    private JsonObject renew(JsonObject request, String deviceId) throws Exception {
        Issued current = bySerial.get(new BigInteger(text(request, "certificate_serial"), 16));
        if (current == null || !current.uploaded || !deviceId.equals(current.deviceId)
                || !("ER".equals(current.state) || "VR".equals(current.state))) {
            throw new Refusal(ERROR_CERTIFICATE, "Certificate cannot be renewed");
        }
        CMSSignedData pkcsReq = new CMSSignedData(B64_IN.decode(text(request, "csr")));
        SignerInformation signer = pkcsReq.getSignerInfos().getSigners().iterator().next();
        PKCS10CertificationRequest csr = openRequest(pkcsReq, signer, current.certificate);
        if (!Arrays.equals(csr.getSubjectPublicKeyInfo().getEncoded(), current.certificate.getPublicKey().getEncoded())
                || !csr.getSubject().equals(X500Name.getInstance(current.certificate.getSubjectX500Principal().getEncoded()))) {
            throw new Refusal(ERROR_CSR, "Renewal must keep the key and subject");
        }
        JsonObject data = issue(csr, pkcsReq, signer, current.certificate, deviceId);
        current.state = "R";
        return data;
    }

    /** Checks the PKCSReq signature and attributes, and decrypts and checks its PKCS#10 request. */
    private PKCS10CertificationRequest openRequest(CMSSignedData pkcsReq, SignerInformation signer, X509Certificate requester)
            throws Exception {
        if (!signer.getSID().match(new JcaX509CertificateHolder(requester))
                || !signer.verify(new JcaSimpleSignerInfoVerifierBuilder().build(requester))) {
            throw new Refusal(ERROR_CSR, "Request signature does not verify");
        }
        if (!PKCS_REQ.equals(printable(signer, MESSAGE_TYPE))) {
            throw new Refusal(ERROR_CSR, "Not a PKCSReq");
        }
        CMSEnvelopedData envelope = new CMSEnvelopedData((byte[]) pkcsReq.getSignedContent().getContent());
        RecipientInformation recipient = envelope.getRecipientInfos().get(new JceKeyTransRecipientId(encipherCert));
        if (recipient == null) {
            throw new Refusal(ERROR_CSR, "Request is not encrypted to key_encipher");
        }
        PKCS10CertificationRequest csr =
                new PKCS10CertificationRequest(recipient.getContent(new JceKeyTransEnvelopedRecipient(encipherKey)));
        if (!csr.isSignatureValid(new JcaContentVerifierProviderBuilder().build(csr.getSubjectPublicKeyInfo()))
                || !Arrays.equals(csr.getSubjectPublicKeyInfo().getEncoded(), requester.getPublicKey().getEncoded())) {
            throw new Refusal(ERROR_CSR, "Invalid PKCS#10 request");
        }
        String expectedId = Hex.toHexString(MessageDigest.getInstance("SHA-1").digest(csr.getSubjectPublicKeyInfo().getEncoded()));
        if (!expectedId.equals(printable(signer, TRANSACTION_ID))) {
            throw new Refusal(ERROR_CSR, "Transaction id does not match the key");
        }
        return csr;
    }

    /** Issues the certificate from the test CA and answers with a CertRep enveloped to the requester. */
    private JsonObject issue(PKCS10CertificationRequest csr, CMSSignedData pkcsReq, SignerInformation signer,
            X509Certificate requester, String deviceId) throws Exception {
        long now = System.currentTimeMillis();
        X509v3CertificateBuilder builder = new X509v3CertificateBuilder(
                X500Name.getInstance(caCert.getSubjectX500Principal().getEncoded()), new BigInteger(63, random).add(BigInteger.ONE),
                new Date(now - 60_000L), new Date(now + 365L * 24 * 60 * 60 * 1000), csr.getSubject(), csr.getSubjectPublicKeyInfo());
        builder.addExtension(Extension.basicConstraints, true, new BasicConstraints(false));
        builder.addExtension(Extension.keyUsage, true, new KeyUsage(KeyUsage.digitalSignature | KeyUsage.keyEncipherment));
        X509Certificate certificate = converter.getCertificate(builder.build(new JcaContentSignerBuilder("SHA256withRSA").build(caKey)));
        Issued issued = new Issued(certificate, UUID.randomUUID().toString(), deviceId);
        bySerial.put(certificate.getSerialNumber(), issued);
        byId.put(issued.certificateId, issued);

        CMSSignedDataGenerator certsOnly = new CMSSignedDataGenerator();
        certsOnly.addCertificate(new JcaX509CertificateHolder(certificate));
        CMSEnvelopedDataGenerator envelope = new CMSEnvelopedDataGenerator();
        envelope.addRecipientInfoGenerator(new JceKeyTransRecipientInfoGenerator(requester));
        CMSEnvelopedData enveloped = envelope.generate(
                new CMSProcessableByteArray(certsOnly.generate(new CMSAbsentContent()).getEncoded()),
                new JceCMSContentEncryptorBuilder(CMSAlgorithm.AES128_CBC).build());

        byte[] nonce = new byte[16];
        random.nextBytes(nonce);
        Hashtable<ASN1ObjectIdentifier, Attribute> attributes = new Hashtable<>();
        put(attributes, MESSAGE_TYPE, new DERPrintableString(CERT_REP));
        put(attributes, PKI_STATUS, new DERPrintableString("0"));
        put(attributes, TRANSACTION_ID, new DERPrintableString(printable(signer, TRANSACTION_ID)));
        put(attributes, SENDER_NONCE, new DEROctetString(nonce));
        put(attributes, RECIPIENT_NONCE, new DEROctetString(
                ASN1OctetString.getInstance(attribute(signer, SENDER_NONCE)).getOctets()));
        JcaSignerInfoGeneratorBuilder signerInfo = new JcaSignerInfoGeneratorBuilder(new JcaDigestCalculatorProviderBuilder().build());
        signerInfo.setSignedAttributeGenerator(new DefaultSignedAttributeTableGenerator(new AttributeTable(attributes)));
        CMSSignedDataGenerator certRep = new CMSSignedDataGenerator();
        certRep.addSignerInfoGenerator(signerInfo.build(new JcaContentSignerBuilder("SHA256withRSA").build(caKey), caCert));
        certRep.addCertificates(new JcaCertStore(Arrays.asList(caCert)));
        CMSSignedData reply = certRep.generate(new CMSProcessableByteArray(enveloped.getEncoded()), true);

        JsonObject data = new JsonObject();
        data.addProperty("signed_csr", B64_OUT.encodeToString(reply.getEncoded()));
        data.addProperty("certificate_id", issued.certificateId);
        return data;
    }

    private JsonObject upload(JsonObject request, String deviceId) throws Exception {
        Issued issued = byId.get(text(request, "certificate_id"));
        if (issued == null || !deviceId.equals(issued.deviceId)
                || !Arrays.equals(B64_IN.decode(text(request, "certificate_pem")), issued.certificate.getEncoded())) {
            throw new Refusal(ERROR_CERTIFICATE, "Unknown certificate");
        }
        issued.uploaded = true;
        return null;
    }

    private JsonObject status(JsonObject request, String deviceId) {
        JsonObject data = new JsonObject();
        data.addProperty("certificate_state", state(text(request, "certificate_serial"), deviceId));
        return data;
    }

    /** The state certificate/status reports to this device for the serial (hex): I when it was not issued to it and uploaded. */
    public String state(String serialHex, String deviceId) {
        Issued issued = bySerial.get(new BigInteger(serialHex, 16));
        if (issued == null || !issued.uploaded || !deviceId.equals(issued.deviceId)) {
            return "I";
        } else if ("V".equals(issued.state) && issued.certificate.getNotAfter().before(new Date())) {
            return "E";
        }
        return issued.state;
    }

    private static String rdn(X500Name name, ASN1ObjectIdentifier type) {
        return name.getRDNs(type).length == 0 ? null : IETFUtils.valueToString(name.getRDNs(type)[0].getFirst().getValue());
    }

    private static ASN1Encodable attribute(SignerInformation signer, ASN1ObjectIdentifier oid) throws Refusal {
        Attribute attribute = signer.getSignedAttributes() == null ? null : signer.getSignedAttributes().get(oid);
        if (attribute == null) {
            throw new Refusal(ERROR_CSR, "Missing attribute " + oid);
        }
        return attribute.getAttrValues().getObjectAt(0);
    }

    private static String printable(SignerInformation signer, ASN1ObjectIdentifier oid) throws Refusal {
        return ASN1PrintableString.getInstance(attribute(signer, oid)).getString();
    }

    private static void put(Hashtable<ASN1ObjectIdentifier, Attribute> attributes, ASN1ObjectIdentifier oid, ASN1Encodable value) {
        attributes.put(oid, new Attribute(oid, new DERSet(value)));
    }

    public static void main(String[] args) throws Exception {
        CertServer certServer = new CertServer();
        certServer.start(args.length > 0 ? Integer.parseInt(args[0]) : 8091);
        for (int i = 1; i < args.length; i++) {
            String[] f = args[i].split(":", 5);
            certServer.addChallenge(f[0], f[1], f[2], f[3], f[4]);
        }
        System.out.println("solrolix.baseUrl=" + certServer.baseUrl());
    }
}
