/*
 * Maps the points reply. The outer class holds the object under "response", and PointsResponseData
 * adds balance, expiry and hold values plus a transaction list to BaseResponse's fields. All of
 * the point values arrive as Strings.
 */
package com.syrovex.digital.payApp.dto.points;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.syrovex.digital.payApp.api.BaseResponse;
import com.syrovex.digital.payApp.api.ErrorResponse;

import java.util.ArrayList;

public class PointsResponse {
    @Expose
    @SerializedName("response")
    public PointsResponseData response;

    public PointsResponse(PointsResponseData response) {
        this.response = response;
    }

    public static class PointsResponseData extends BaseResponse {
        @Expose
        @SerializedName("pointBalance")
        public String pointBalance;
        @Expose
        @SerializedName("redeemablePointBalance")
        public String redeemablePointBalance;
        @Expose
        @SerializedName("latestExpiryPoint")
        public String latestExpiryPoint;
        @Expose
        @SerializedName("expiryDate")
        public String expiryDate;
        @Expose
        @SerializedName("pointHoldValue")
        public String pointHoldValue;
        /**
         * This list is null, not empty, when the JSON has no "pointTransactionList" key, because
         * nothing here initializes it, so check for null before iterating.
         */
        @Expose
        @SerializedName("pointTransactionList")
        public ArrayList<PointTransaction> pointTransactionList;

        /**
         * Forwards its four arguments to BaseResponse in order. It sets none of the points fields,
         * which stay null until filled.
         */
        public PointsResponseData(String responseStatus, String responseMessage, String customerId, ErrorResponse errorResponse) {
            super(responseStatus, responseMessage, customerId, errorResponse);
        }
    }
}
