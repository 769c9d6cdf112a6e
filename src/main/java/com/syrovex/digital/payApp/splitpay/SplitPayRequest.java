/*
 * Builds the request that starts a split payment, with SplitPayRequestBody wrapped under
 * "request". The body carries the reference, split type, amounts, PIN data, bill image and
 * contributor list. All values are set once through the constructor, and the body has no getters
 * or setters.
 */
package com.syrovex.digital.payApp.splitpay;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class SplitPayRequest {

    @Expose
    @SerializedName("request")
    SplitPayRequestBody request;

    public SplitPayRequest(SplitPayRequestBody request) {
        this.request = request;
    }

    public static class SplitPayRequestBody {

        @Expose
        @SerializedName("customerId")
        private String customerId;

        @Expose
        @SerializedName("reference")
        private String reference;

        @Expose
        @SerializedName("splitType")
        private String splitType;

        @Expose
        @SerializedName("originalAmount")
        private String originalAmount;

        /**
         * The Java name differs from the JSON key: this field is sent as "isIncludeMe". It is a
         * string, not a boolean.
         */
        @Expose
        @SerializedName("isIncludeMe")
        private String includeMe;

        @Expose
        @SerializedName("pinType")
        private String pinType;

        @Expose
        @SerializedName("pin")
        private String pin;

        @Expose
        @SerializedName("billImage")
        private String billImage;

        @Expose
        @SerializedName("senderContributedAmount")
        private String senderContributedAmount;

        /**
         * This list is sent under the key "contributorsList", not "contributors".
         */
        @Expose
        @SerializedName("contributorsList")
        public ArrayList<ContributorDetails> contributors = new ArrayList<ContributorDetails>();

        /**
         * There are ten positional parameters, nine of them strings, so a wrong argument order
         * still compiles. The list is stored as the same object, so a null leaves the field null
         * and later changes by the caller show up in the serialized request.
         */
        public SplitPayRequestBody(String customerId, String reference, String splitType, String originalAmount,
                                   String includeMe, String pinType, String pin, String billImage, String senderContributedAmount, ArrayList<ContributorDetails> contributors) {
            this.customerId = customerId;
            this.reference = reference;
            this.splitType = splitType;
            this.originalAmount = originalAmount;
            this.includeMe = includeMe;
            this.pinType = pinType;
            this.pin = pin;
            this.billImage = billImage;
            this.senderContributedAmount = senderContributedAmount;
            this.contributors = contributors;
        }
    }
}
