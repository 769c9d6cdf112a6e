/*
 * Builds the JSON body {"request": {"msisdn": ..., "uid": ..., "osType": ...}}. Unlike the other
 * requests in this package, it carries an msisdn in place of a customer id.
 */
package com.syrovex.digital.payApp.c.a.settings;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MsisdnRequest {

    @Expose
    @SerializedName("request")
    MsisdnRequest.MsisdnParams request;

    public MsisdnRequest(MsisdnRequest.MsisdnParams request) {
        this.request = request;
    }

    public static class MsisdnParams {

        @Expose
        @SerializedName("msisdn")
        private String msisdn;

        @Expose
        @SerializedName("uid")
        private String uid;

        @Expose
        @SerializedName("osType")
        private String osType;

        /**
         * All three values are stored as given, with no format check.
         */
        public MsisdnParams(String msisdn, String uid, String osType) {
            this.msisdn = msisdn;
            this.uid = uid;
            this.osType = osType;
        }
    }
}
