/*
 * Lists SDK error codes grouped by hundreds: 1xx for identity, 2xx for config and input, 3xx for
 * certificate state, and 4xx for server and runtime failures.
 */
package app.solrolix.sdk;

public enum ErrorCode {
    ERROR_IDENTITY_ALREADY_EXISTS(101, "Identity already exists"),
    ERROR_IDENTITY_NOT_FOUND(102, "Identity not found"),
    ERROR_JSON_FILE_MISSING_OR_INVALID_JSON (201, "Examplo JSON file missing or invalid JSON data"),
    ERROR_INVALID_CHALLENGE (202, "Invalid Challenge"),
    ERROR_NULL_CHALLENGE (203,"Null Challenge"),
    ERROR_INVALID_PACKAGE (204, "Invalid Package"),
    ERROR_INVALID_SOLROLIX_CODE (205,"Invalid Examplo Code"),
    ERROR_EMPTY_MESSAGE (206, "Empty Message"),
    ERROR_CERTIFICATE_EXPIRED (301, "Certificate expired"),
    ERROR_CERTIFICATE_REVOKED (302, "Certificate revoked"),
    ERROR_CERTIFICATE_INVALID (303, "Certificate invalid"),
    ERROR_SERVER_API (401, "Server API Error"),
    ERROR_EXCEPTION(402, "Exception Error"),
    ERROR_SCEP(403, "SCEP Response Error"),
    ERROR_CUSTOM(0, "");
    int code;
    String message;
    ErrorCode (int code, String message){
        this.code = code;
        this.message = message;
    }
    public int getCode() {
        return code;
    }
    public String getMessage() {
        return message;
    }
    /**
     * This mutates the enum constant itself, and each constant is a single shared instance. Every
     * holder sees the new values until the next update, for example ERROR_CUSTOM moving from 0 and
     * "" to a server-given code.
     */
    public ErrorCode update (int code, String message) {
        this.code = code;
        this.message = message;
        return this;
    }
}
