/*
 * Models the branch-list reply: a top-level "response" object holding BaseResponse's common status
 * fields plus a list of BankBranch entries.
 */
package com.syrovex.digital.payApp.account;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.syrovex.digital.payApp.api.BaseResponse;
import com.syrovex.digital.payApp.api.ErrorResponse;

import java.util.List;

public class BranchResponse {

    @Expose
    @SerializedName("response")
    public BranchResponseBody response;

    ///////////Constructor//////////////
    public BranchResponse(BranchResponseBody response) {
        this.response = response;
    }

    //////////Class//////////
    public static class BranchResponseBody extends BaseResponse {

        /**
         * The JSON key is "bankBranchlist" with a lowercase l, so the field name and the wire key
         * differ in case and the annotation must keep that exact spelling.
         */
        @Expose
        @SerializedName("bankBranchlist")
        public List<BankBranch> bankBranchList;

        public BranchResponseBody(String status, String message, String responseCode, ErrorResponse error) {
            super(status, message, responseCode, error);
        }
    }


}
