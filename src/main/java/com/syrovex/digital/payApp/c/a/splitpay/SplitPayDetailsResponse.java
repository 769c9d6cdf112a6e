/*
 * Parses a reply shaped {"response": {...}} whose inner object adds a SplitPayRequestDetail and an
 * AccountDetail to the fields it takes from BaseResponse. Gson fills each nested object from its
 * own JSON object, and a missing key leaves the field null.
 */
package com.syrovex.digital.payApp.c.a.splitpay;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.syrovex.digital.payApp.api.BaseResponse;
import com.syrovex.digital.payApp.api.ErrorResponse;
import com.syrovex.digital.payApp.transfer.AccountDetail;

public class SplitPayDetailsResponse {

    @Expose
    @SerializedName("response")
    public SplitPayDetailsResponseData response;

    public SplitPayDetailsResponse(SplitPayDetailsResponseData response) {
        this.response = response;
    }

    public static class SplitPayDetailsResponseData extends BaseResponse {

        public SplitPayDetailsResponseData(String status, String errors, String displayMessage, ErrorResponse error) {
            super(status, errors, displayMessage, error);
        }

        @Expose
        @SerializedName("customerSplitPayRequestDetailDto")
        public SplitPayRequestDetail customerSplitPayRequestDetailDto;

        /**
         * The key is "dlAccountDetailDto", which differs from "accountDetailDto" in
         * SplitPayDetailResponse, so the two reply classes cannot read each other's account data.
         */
        @Expose
        @SerializedName("dlAccountDetailDto")
        public AccountDetail dlAccountDetailDto;

    }
}
