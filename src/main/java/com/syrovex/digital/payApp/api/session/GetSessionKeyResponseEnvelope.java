/*
 * Parses the session key step's reply under the "response" key, reading only the fields
 * BaseResponse declares.
 */
package com.syrovex.digital.payApp.api.session;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Get Session key response
 */
public class GetSessionKeyResponseEnvelope {
    @Expose
    @SerializedName("response")
    public GetSessionKeyResponse response;


    /**
     * This declares no fields of its own, so any other keys inside "response" are ignored during
     * parsing.
     */
    public static class GetSessionKeyResponse extends com.syrovex.digital.payApp.api.BaseResponse{
        protected GetSessionKeyResponse() {
            super(null, null, null, null);
        }
    }

}
