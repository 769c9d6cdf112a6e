/*
 * Decodes a customer's bill reminder reply. The JSON puts the body under "response", and the body
 * carries one reminder object next to the BaseResponse fields.
 */
package com.syrovex.digital.payApp.customerpayee;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.syrovex.digital.payApp.api.BaseResponse;
import com.syrovex.digital.payApp.api.ErrorResponse;

public class CustomerBillReminderResponse {
    @Expose
    @SerializedName("response")
    public CustomerBillReminderResponseBody response;

    public CustomerBillReminderResponse(CustomerBillReminderResponseBody response) {
        this.response = response;
    }

    // Inner class representing the response structure
    public static class CustomerBillReminderResponseBody extends BaseResponse {
        @SerializedName("customerBillReminderDto")
        public BillReminder customerBillReminderDto;

        /**
         * The parameters are named differently from the other responses, but they go to the same
         * four BaseResponse slots in the same order.
         */
        public CustomerBillReminderResponseBody(String code, String communication, String appMessages, ErrorResponse model) {
            super(code, communication, appMessages, model);
        }
    }
}
