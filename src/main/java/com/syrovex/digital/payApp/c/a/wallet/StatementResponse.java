/*
 * Gson model of a statement response. Its "response" body carries the statement entries next to
 * the status fields it inherits from BaseResponse.
 */
package com.syrovex.digital.payApp.c.a.wallet;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.syrovex.digital.payApp.api.BaseResponse;
import com.syrovex.digital.payApp.api.ErrorResponse;

import java.util.ArrayList;

public class StatementResponse {
    @Expose
    @SerializedName("response")
    public Response response;

    public StatementResponse(Response response) {
        this.response = response;
    }

    /**
     * statementList is null when the key is absent, so callers must check it before iterating.
     */
    public static class Response extends BaseResponse {
        @Expose
        @SerializedName("statementList")
        public ArrayList<StatementItem> statementList;

        public Response(String status, String message, String responseCode, ErrorResponse errorResponse) {
            super(status, message, responseCode, errorResponse);
        }
    }
}
