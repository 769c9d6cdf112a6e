/*
 * Reads the reply to a nic lookup and adds one boolean flag to the BaseResponse envelope under
 * "response".
 */
package com.syrovex.digital.payApp.api.wallet;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.syrovex.digital.payApp.api.BaseResponse;
import com.syrovex.digital.payApp.api.ErrorResponse;

public class ExistingNicResponse {

    @SerializedName("response")
    @Expose
    public ExistingNicResponseData response;

    public ExistingNicResponse(ExistingNicResponseData response) {
        this.response = response;
    }

    public static class ExistingNicResponseData extends BaseResponse {

        /**
         * This flag defaults to true. Gson prefers a no-argument constructor, even a private one,
         * and that constructor runs this initializer, so a reply without the isExistingNic key
         * reads as true, not false.
         */
        @SerializedName("isExistingNic")
        @Expose
        public boolean isExistingNic = true;

        public ExistingNicResponseData(String status, String message, String timestamp, ErrorResponse errorResponse) {
            super(status, message, timestamp, errorResponse);
        }

        /**
         * Gson creates instances through this constructor. All four inherited values start null
         * and are then filled from the JSON.
         */
        private ExistingNicResponseData() {
            super((String) null, (String) null, (String) null, (ErrorResponse) null);
        }
    }
}
