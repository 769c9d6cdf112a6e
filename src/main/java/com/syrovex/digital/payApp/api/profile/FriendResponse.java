/*
 * Wraps a server reply whose body adds nothing to BaseResponse, so callers read only the inherited
 * status fields through response.
 */
package com.syrovex.digital.payApp.api.profile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.syrovex.digital.payApp.api.BaseResponse;
import com.syrovex.digital.payApp.api.ErrorResponse;

public class FriendResponse {
    @Expose
    @SerializedName("response")
    public FriendResponseBody response;

    public FriendResponse(FriendResponseBody response) {
        this.response = response;
    }

    public static class FriendResponseBody extends BaseResponse {
        /**
         * Only forwards to BaseResponse. Gson's default parsing skips it, since no no-arg
         * constructor exists.
         */
        public FriendResponseBody(String status, String statusMessage, String errorCode, ErrorResponse error) {
            super(status, statusMessage, errorCode, error);
        }
    }
}
