/*
 * Builds the login call body. LoginParams collects the phone number, device data, credentials and
 * login options, and LoginRequest nests them under "request", which Gson writes out as
 * {"request":{...}}.
 */
package com.syrovex.digital.payApp.api.dto2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoginRequest {
    @Expose
    @SerializedName("request")
    LoginParams request;

    public LoginRequest(LoginParams request) {
        this.request = request;
    }

    public static class LoginParams {
        @Expose
        @SerializedName("msisdn")
        private String msisdn;

        @Expose
        @SerializedName("uid")
        private String uid;

        @Expose
        @SerializedName("deviceType")
        private String deviceType;

        /**
         * keepMeLogged is a String, not a boolean, so Gson writes whatever text the caller passes
         * as a quoted value.
         */
        @Expose
        @SerializedName("keepMeLogged")
        private String keepMeLogged;

        @Expose
        @SerializedName("loginType")
        private String loginType;

        @Expose
        @SerializedName("password")
        private String password;

        @Expose
        @SerializedName("locale")
        private String locale;

        /**
         * These two are sent alongside password. Any of them left null is omitted from the JSON
         * under Gson's default settings.
         */
        @Expose
        @SerializedName("loginMethod")
        private String loginMethod;

        @Expose
        @SerializedName("loginBiometricId")
        private String loginBiometricId;

        /**
         * The parameters follow the field order, and all nine are Strings. Swapping two arguments
         * therefore still compiles, and the values go out under the wrong keys.
         */
        public LoginParams(String msisdn, String uid,String deviceType, String keepMeLogged,String loginType, String password, String locale,
                           String loginMethod, String loginBiometricId) {
            this.msisdn = msisdn;
            this.uid = uid;
            this.deviceType = deviceType;
            this.keepMeLogged = keepMeLogged;
            this.loginType = loginType;
            this.password = password;
            this.locale = locale;
            this.loginMethod = loginMethod;
            this.loginBiometricId = loginBiometricId;
        }
    }
}
