/*
 * Holds process-wide settings as mutable static fields. loadConfig fills the codes, packages, URL
 * and certificates, and initialize sets deviceId. ApiClient copies four of these fields into every
 * request body.
 */
package app.solrolix.sdk;

import java.security.cert.X509Certificate;

public class SdkConfig {
    public static String clientCode   ;
    public static String primaryCode  ;
    /**
     * Filled by splitting the config value on commas; primaryCode is its first element.
     */
    public static String clientCodes [];
    public static String servicePackage  ;
    public static String deviceId;
    public static String baseUrl;
    public static X509Certificate encipherCert;
    public static X509Certificate signerCert;
    public static X509Certificate serviceCert;
    public static String appPackage;
    public static String platform = "android";
    public static boolean debug;
    public static String version = "2.0";
    public static String serviceBusyMessage = "Service already running, please wait till it returns";
    public static String sdkName = "LPTrustedSDK";
}
