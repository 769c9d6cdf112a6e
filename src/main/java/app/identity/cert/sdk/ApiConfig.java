package app.identity.cert.sdk;

/**
 * Where the enrolment tasks send their requests.
 */
public class ApiConfig {
    /**
     * Base URL of the identity server, ending in '/'. DeviceIdentity.loadConfig sets it from the
     * System property {@code solrolix.baseUrl} when that is given (the stand-in on this machine in
     * runs and tests), otherwise from the "url" of res/raw/solrolix.json.
     */
    public static String baseUrl;
}
