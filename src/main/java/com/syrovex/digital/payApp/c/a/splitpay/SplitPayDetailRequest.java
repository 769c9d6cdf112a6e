/*
 * Builds the JSON body {"request": {"customerId": ..., "cusSplitPayRequestId": ...}}. Unlike most
 * requests here, both ids are ints sent as JSON numbers, and the second uses the shorter key
 * "cusSplitPayRequestId".
 */
package com.syrovex.digital.payApp.c.a.splitpay;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SplitPayDetailRequest {

    @Expose
    @SerializedName("request")
    SplitPayDetailRequest.SplitPayDetailParams request;

    public SplitPayDetailRequest(SplitPayDetailRequest.SplitPayDetailParams request) {
        this.request = request;
    }

    public static class SplitPayDetailParams {

        @Expose
        @SerializedName("customerId")
        private int customerId;

        @Expose
        @SerializedName("cusSplitPayRequestId")
        private int cusSplitPayRequestId;


        /**
         * Callers that hold string ids must convert them first; for example, "42" becomes 42
         * through Integer.parseInt.
         */
        public SplitPayDetailParams(int customerId, int cusSplitPayRequestId) {
            this.customerId = customerId;
            this.cusSplitPayRequestId = cusSplitPayRequestId;
        }
    }
}
