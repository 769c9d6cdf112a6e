/*
 * Builds the JSON for a scheduled payment to a payee. It holds the customer, payee, frequency,
 * start time and amount, all as Strings nested under "request".
 */
package com.syrovex.digital.payApp.customerpayee;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ScheduleRequest {
    @Expose
    @SerializedName("request")
    ScheduleRequestBody request;

    public ScheduleRequest(ScheduleRequestBody request) {
        this.request = request;
    }

    // Inner class representing the request body
    public static class ScheduleRequestBody {
        @Expose
        @SerializedName("customerId")
        private String customerId;

        @Expose
        @SerializedName("customerPayeeId")
        private String customerPayeeId;

        @Expose
        @SerializedName("frequency")
        private String frequency;

        /**
         * Sent as given; no date format is checked or applied here.
         */
        @Expose
        @SerializedName("effectiveDatetime")
        private String effectiveDatetime;

        /**
         * Text rather than a number, so the caller controls its format.
         */
        @Expose
        @SerializedName("amount")
        private String amount;

        /**
         * Stores the arguments in order; any null one is left out of the JSON under Gson's
         * defaults.
         */
        public ScheduleRequestBody(String customerId, String customerPayeeId, String frequency,
                                   String effectiveDatetime, String amount) {
            this.customerId = customerId;
            this.customerPayeeId = customerPayeeId;
            this.frequency = frequency;
            this.effectiveDatetime = effectiveDatetime;
            this.amount = amount;
        }
    }
}
