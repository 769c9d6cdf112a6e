/*
 * Gson model for a reply about transfer limits on an account: the account number and alias, a list
 * of TransferLimit rules, one global TransferLimit, an AccountDetail and an activeCasaCount
 * string. These sit inside a "response" object with the base status fields.
 */
package com.syrovex.digital.payApp.api.profile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.syrovex.digital.payApp.api.BaseResponse;

import java.util.ArrayList;

public class TransferLimitResponse {

    @SerializedName("response")
    @Expose
    public TransferLimitResponseData response;

    public TransferLimitResponse(TransferLimitResponseData response) {
        this.response = response;
    }

    public static class TransferLimitResponseData extends BaseResponse {
        @SerializedName("fromAccountNumber")
        @Expose
        public String fromAccountNumber;
        @SerializedName("alias")
        @Expose
        public String alias;
        /**
         * The list and globalConfigLimit are separate keys; nothing here merges them or picks
         * which applies, and either is null when its key is absent.
         */
        @SerializedName("transferLimitDtoList")
        @Expose
        public ArrayList<TransferLimit> transferLimits;
        @SerializedName("globalConfigLimit")
        @Expose
        public TransferLimit globalConfigLimit;
        @SerializedName("accountDetailDto")
        @Expose
        public AccountDetail accountDetail;
        @SerializedName("activeCasaCount")
        @Expose
        public String activeCasaCount;

        public TransferLimitResponseData(String status, String message, String respCode, com.syrovex.digital.payApp.api.ErrorResponse error) {
            super(status, message, respCode, error);
        }
    }
}
