/*
 * Target type for the customer status reply, read from {"response":{...}}. To the BaseResponse
 * outcome fields, CustomerStatusResult adds the customer record, wallet counts, OTP settings, a
 * device session id, a referral code and a lock status.
 */
package com.syrovex.digital.payApp.api.dto2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.syrovex.digital.payApp.api.BaseResponse;
import com.syrovex.digital.payApp.api.ErrorResponse;
import com.syrovex.digital.payApp.api.payer.Customer;

public class CustomerStatusResponse {


    @Expose
    @SerializedName("response")
    public CustomerStatusResult response;

    public CustomerStatusResponse(CustomerStatusResult response) {
        this.response = response;
    }

    public static class CustomerStatusResult extends BaseResponse{
        @Expose
        @SerializedName("ericCode")
        public String ericCode;

        @Expose
        @SerializedName("deviceVerificationRequired")
        public boolean deviceVerificationRequired;



        @Expose
        @SerializedName("customer")
        public Customer customer;

        /**
         * If a key is missing from the JSON, these int counts and limits stay 0 and the boolean
         * below stays false. Callers therefore can't tell a missing key from a real zero.
         */
        @Expose
        @SerializedName("allWalletCount")
        public int allWalletCount=0;

        @Expose
        @SerializedName("allActiveWalletCount")
        public int allActiveWalletCount=0;

        @Expose
        @SerializedName("maxInfoMsgDisplayCount")
        public int maxInfoMsgDisplayCount=0;

        @Expose
        @SerializedName("otpTimerTimePeriod")
        public int otpTimerTimePeriod=0;

        @Expose
        @SerializedName("isOtpConfirmationRequired")
        public boolean isOtpConfirmationRequired=false;

        /**
         * Uses the same JSON key as the field sent in DeviceSessionParams and VerifyOtpParams.
         */
        @Expose
        @SerializedName("customerDeviceSessionId")
        public String customerDeviceSessionId;

        /**
         * This field has no initializer, but a missing key still leaves the int at 0.
         */
        @Expose
        @SerializedName("customerWalletAccountCount")
        public int customerWalletAccountCount;

        @Expose
        @SerializedName("invitorReferralCode")
        public String invitorReferralCode;

        /** 0 = the home screen's lock is on (login stores int_home_lock from it). */
        @Expose
        @SerializedName("lockStatus")
        public int lockStatus;

        public CustomerStatusResult(String status, String message, String responseCode, ErrorResponse errorResponse) {
            super(status, message, responseCode, errorResponse);
        }
    }

}
