/*
 * Models an option-list reply: inside the top-level "response" object it carries option names as
 * strings, a general WalletSetting, an existing account as AccountInfo and a wallet count,
 * alongside BaseResponse's status fields.
 */
package com.syrovex.digital.payApp.api.wallet;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.syrovex.digital.payApp.api.BaseResponse;
import com.syrovex.digital.payApp.api.ErrorResponse;
import com.syrovex.digital.payApp.account.AccountInfo;

import java.util.List;

public class PaymentOptionListResponse {

    @Expose
    @SerializedName("response")
    public PaymentOptionListResponseBody response;

    ///////////Constructor//////////////
    public PaymentOptionListResponse(PaymentOptionListResponseBody response) {
        this.response = response;
    }

    //////////Class//////////
    public static class PaymentOptionListResponseBody extends BaseResponse {

        /**
         * Plain strings, not PaymentOption objects; null if the key is absent.
         */
        @Expose
        @SerializedName("optionList")
        public List<String> optionList;

        @Expose
        @SerializedName("generalWalletSetting")
        public WalletSetting generalWalletSetting;

        /**
         * Reuses AccountInfo, so its nested scheme and branch objects parse the same way as in
         * AccountListResponse.
         */
        @Expose
        @SerializedName("existingWalletDto")
        public AccountInfo existingWalletDto;

        @Expose
        @SerializedName("walletCount")
        public int walletCount;


        public PaymentOptionListResponseBody(String status, String message, String responseCode, ErrorResponse error) {
            super(status, message, responseCode, error);
        }
    }

}
