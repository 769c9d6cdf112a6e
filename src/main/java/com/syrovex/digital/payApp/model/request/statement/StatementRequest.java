/*
 * Wraps one customerId and accountId pair under a single request key. StatementRequestBody is
 * built first and passed to the outer constructor, and neither class offers a way to change the
 * values afterwards.
 */
package com.syrovex.digital.payApp.model.request.statement;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Statement query for one account of the customer, sent as {"request": {"customerId": ...,
 * "accountId": ...}}.
 */
public class StatementRequest {
    @Expose
    @SerializedName("request")
    StatementRequestBody request;

    public StatementRequest(StatementRequestBody request) {
        this.request = request;
    }

    public static class StatementRequestBody {
        @Expose
        @SerializedName("customerId")
        private String customerId;

        @Expose
        @SerializedName("accountId")
        private String accountId;

        /**
         * Both ids are stored as given; null or empty values are not checked here.
         */
        public StatementRequestBody(String customerId, String accountId) {
            this.customerId = customerId;
            this.accountId = accountId;
        }
    }
}
