/*
 * Request for a page of merchant payments filtered by status: the constructor sets the body's six
 * string values once, and Gson sends them under "request".
 */
package com.syrovex.digital.payApp.merchantPayment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PaymentStatusRequest {

    @SerializedName("request")
    @Expose
    PaymentStatusRequestBody request;

    public PaymentStatusRequest(PaymentStatusRequestBody data) {
        this.request = data;
    }

    public static class PaymentStatusRequestBody {

        @SerializedName("customerId")
        @Expose
        private String customerId;

        @SerializedName("merchantTxnStatus")
        @Expose
        private String merchantTxnStatus;

        /**
         * Paging bounds travel as strings, so the caller formats numbers as text, for example 10
         * becomes "10".
         */
        @SerializedName("pageStart")
        @Expose
        private String pageStart;

        @SerializedName("pageEnd")
        @Expose
        private String pageEnd;

        @SerializedName("landingType")
        @Expose
        private String landingType;

        /**
         * A null value drops the key from default Gson output.
         */
        @SerializedName("setToZero")
        @Expose
        private String setToZero;

        /**
         * Six String arguments in field order, so swapping pageStart and pageEnd, or status and
         * landingType, compiles without error.
         */
        public PaymentStatusRequestBody(String customerId, String merchantTxnStatus, String pageStart, String pageEnd, String landingType, String setToZero) {
            this.customerId = customerId;
            this.merchantTxnStatus = merchantTxnStatus;
            this.pageStart = pageStart;
            this.pageEnd = pageEnd;
            this.landingType = landingType;
            this.setToZero = setToZero;
        }
    }
}
