/*
 * Builds the JSON body for the challenge step of session setup. The inner params carry the
 * device's public key and device id, and the outer class nests them under "request". Both classes
 * override toString so the body can be printed.
 */
package com.syrovex.digital.payApp.api.session;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Get Challenge Request
 */
public class GetChallengeRequest {
    @Expose
    @SerializedName("request")
    GetChallengeParams request;

    public GetChallengeRequest(GetChallengeParams request) {
        this.request = request;
    }

    @Override
    public String toString() {
        // The output nests the params' own toString, giving for example
        // GetChallengeRequest{request=Request{publicKey='k', deviceId='d'}}.
        return "GetChallengeRequest{" +
                "request=" + request +
                '}';
    }

    public static class GetChallengeParams {
        @Expose
        @SerializedName("publicKey")
        private String publicKey;

        @Expose
        @SerializedName("deviceId")
        private String deviceId;

        public GetChallengeParams(String publicKey, String deviceId) {
            this.publicKey = publicKey;
            this.deviceId = deviceId;
        }

        @Override
        public String toString() {
            // The full public key and device id appear in this string, so anything that logs the
            // request also logs both values.
            return "Request{" +
                    "publicKey='" + publicKey + '\'' +
                    ", deviceId='" + deviceId + '\'' +
                    '}';
        }
    }
}
