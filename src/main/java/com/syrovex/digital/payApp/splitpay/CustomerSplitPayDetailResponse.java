/*
 * Receives one customer's view of a split payment. Under "response", the body adds to BaseResponse
 * the request detail, account detail, transfer amounts, the requestor's WalletType and two
 * timestamps, all parsed by Gson from the keys shown.
 */
package com.syrovex.digital.payApp.splitpay;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.syrovex.digital.payApp.api.BaseResponse;
import com.syrovex.digital.payApp.api.ErrorResponse;
import com.syrovex.digital.payApp.api.profile.AccountDetail;
import com.syrovex.digital.payApp.api.profile.WalletType;

public class CustomerSplitPayDetailResponse {

    @Expose
    @SerializedName("response")
    public CustomerSplitPayDetailResponseBody response;

    public CustomerSplitPayDetailResponse(CustomerSplitPayDetailResponseBody response) {
        this.response = response;
    }
    public static class CustomerSplitPayDetailResponseBody extends BaseResponse {
        /**
         * statusDateTime and currentDateTime are kept as raw text. No format is parsed here, so
         * comparing them needs the caller's own parsing.
         */
        @Expose
        @SerializedName("statusDateTime")
        public String statusDateTime;


        @Expose
        @SerializedName("customerSplitPayRequestDetailDto")
        public CustomerSplitPayRequestDetail requestDetail;


        @Expose
        @SerializedName("dlAccountDetailDto")
        public AccountDetail accountDetail;

        @Expose
        @SerializedName("dlTransfersDto")
        public TransferAmounts transfers;

        @Expose
        @SerializedName("splitPayRequestorWalletType")
        public WalletType requestorWalletType;

        @Expose
        @SerializedName("currentDatetime")
        public String currentDateTime;

        /**
         * Gson's default parsing skips this constructor, so every field, inherited ones included,
         * comes only from the JSON.
         */
        public CustomerSplitPayDetailResponseBody(String status, String statusMessage, String errorCode, ErrorResponse error) {
            super(status, statusMessage, errorCode, error);
        }
    }
}
