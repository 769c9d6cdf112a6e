/*
 * Gson target for a configuration reply that bundles app-wide settings under "response": feature
 * toggles, per-OS app version records, account balance detail, merchant request status, wallet
 * settings and counters. ConfigResponseBody extends BaseResponse, so the status and error fields
 * sit beside these values. The nested lists reuse Feature and AppVersionInfo from this package.
 */
package com.syrovex.digital.payApp.api.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.syrovex.digital.payApp.api.BaseResponse;
import com.syrovex.digital.payApp.api.ErrorResponse;
import com.syrovex.digital.payApp.dto.account.AccountBalance;
import com.syrovex.digital.payApp.api.wallet.WalletSetting;
import com.syrovex.digital.payApp.merchant.MerchantCategory;

import java.util.ArrayList;
import java.util.List;

public class ConfigResponse {
    @Expose
    @SerializedName("response")
    public ConfigResponseBody response;

    public ConfigResponse(ConfigResponseBody response) {
        this.response = response;
    }

    public static class ConfigResponseBody extends BaseResponse {
        @Expose
        @SerializedName("ericCode")
        public String ericCode;

        /**
         * Chunk size arrives as a string while maxContactNumberListSize is an int, so callers must
         * parse this one themselves.
         */
        @Expose
        @SerializedName("contactsChunkSize")
        public String contactsChunkSize;


        @Expose
        @SerializedName("featureList")
        public ArrayList<Feature> featureList;

        @Expose
        @SerializedName("appVersionDtoList")
        public ArrayList<AppVersionInfo> appVersionList;

        /**
         * The JSON key "detail" maps to an AccountBalance object, not to a text.
         */
        @Expose
        @SerializedName("detail")
        public AccountBalance detailData;

        /**
         * The JSON key setUpQr maps to a boolean, so when the key is absent it reads false.
         */
        @Expose
        @SerializedName("setUpQr")
        public boolean qrSetUp;

        @Expose
        @SerializedName("merchantRequestStatus")
        public MerchantCategory merchantRequestStatus;

        @Expose
        @SerializedName("activeWalletCount")
        public int activeWalletCount;

        @Expose
        @SerializedName("optionList")
        public List<String> optionList;

        @Expose
        @SerializedName("generalWalletSetting")
        public WalletSetting generalWalletSetting;

        @Expose
        @SerializedName("maxContactNumberListSize")
        public int maxContactNumberListSize;

        @Expose
        @SerializedName("invitorReferralCode")
        public String invitorReferralCode;

        /**
         * Defaults to 0, which is also an int field's zero value. An absent key therefore reads as
         * 0 whether or not the initializer runs during Gson's construction.
         */
        @Expose
        @SerializedName("receivedAvailableVoucherCount")
        public int receivedVoucherCount = 0;

        @Expose
        @SerializedName("availableCouponCount")
        public int availableCouponCount = 0;

        @SerializedName("profileSetupComplete")
        public boolean profileSetupComplete;

        /**
         * Only the BaseResponse fields are set here. Every config field keeps its default (null, 0
         * or false) until Gson populates it.
         */
        public ConfigResponseBody(String status, String message, String responseCode, ErrorResponse errorResponse) {
            super(status, message, responseCode, errorResponse);
        }
    }
}
