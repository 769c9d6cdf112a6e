/*
 * Bulk push status response: Gson maps "response" into a body that adds a merchant transaction, a
 * bulk push notification and timeout values to BaseResponse. The transaction and notification
 * reuse MerchantTransactionDetails and MerchantNotification, so a change to either class also
 * changes how this response parses.
 */
package com.syrovex.digital.payApp.merchantPayment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.syrovex.digital.payApp.api.BaseResponse;
import com.syrovex.digital.payApp.api.ErrorResponse;

public class BulkPushStatusResponse {

    @SerializedName("response")
    @Expose
    public BulkPushStatusResponseBody response;

    public BulkPushStatusResponse(BulkPushStatusResponseBody response) {
        this.response = response;
    }

    public static class BulkPushStatusResponseBody extends BaseResponse {

        @SerializedName("merchantTransactionResponseDto")
        @Expose
        public MerchantTransactionDetails merchantTransactionResponse;

        @SerializedName("cusBulkPushNotificationDto")
        @Expose
        public MerchantNotification bulkPushNotification;

        /**
         * The timeout values and remainingTimeInSec arrive as strings, so callers must parse them,
         * and a missing key leaves null.
         */
        @SerializedName("notificationTimeOutTimePeriod")
        @Expose
        public String notificationTimeOutTimePeriod;

        @SerializedName("notificationTimeOutTimeDiff")
        @Expose
        public String notificationTimeOutTimeDiff;

        @SerializedName("remainingTimeInSec")
        @Expose
        public String remainingTimeInSec;

        /**
         * This is a primitive, so a missing key reads as false.
         */
        @SerializedName("isBulkPush")
        @Expose
        public boolean bulkPush;

        /**
         * Gson finds no no-arg constructor here, so it allocates bodies without running this one;
         * it runs only when code calls it directly.
         */
        public BulkPushStatusResponseBody(String status, String message, String rspCd, ErrorResponse errors) {
            super(status, message, rspCd, errors);
        }
    }
}
