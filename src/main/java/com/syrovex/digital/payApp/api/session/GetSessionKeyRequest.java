/*
 * Builds the JSON body for the session key step. The inner params carry a challenge key and the
 * device id under "request". The key uses the same JSON name as the challengeKey read in
 * GetChallengeResponse. Both classes override toString to print the body.
 */
package com.syrovex.digital.payApp.api.session;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Get Session key request
 */
public class GetSessionKeyRequest {
    @Expose
    @SerializedName("request")
    GetSessionKeyParams request;

    public GetSessionKeyRequest(GetSessionKeyParams request) {
        this.request = request;
    }

    @Override
    public String toString() {
        // The output nests the params' toString, giving for example
        // GetSessionKeyRequest{request=Request{challengeKey='c', deviceId='d'}}.
        return "GetSessionKeyRequest{" +
                "request=" + request +
                '}';
    }

    public static class GetSessionKeyParams {
        @Expose
        @SerializedName("challengeKey")
        private String challengeKey;

        @Expose
        @SerializedName("deviceId")
        private String deviceId;

        public GetSessionKeyParams(String challengeKey, String deviceId) {
            this.challengeKey = challengeKey;
            this.deviceId = deviceId;
        }

        @Override
        public String toString() {
            // The challenge key is printed in full, so logging the request exposes it.
            return "Request{" +
                    "challengeKey='" + challengeKey + '\'' +
                    ", deviceId='" + deviceId + '\'' +
                    '}';
        }
    }
}
