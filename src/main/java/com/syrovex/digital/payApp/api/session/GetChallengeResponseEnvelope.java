/*
 * Parses the challenge step's reply. The "response" object adds a challengeKey to BaseResponse's
 * common fields.
 */
package com.syrovex.digital.payApp.api.session;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Get Challenge Response
 */
public class GetChallengeResponseEnvelope {
    @Expose
    @SerializedName("response")
    public GetChallengeResponse response;

    public static class GetChallengeResponse extends com.syrovex.digital.payApp.api.BaseResponse{
        @Expose
        @SerializedName("challengeKey")
        public String challengeKey;

        /**
         * This no-argument constructor gives Gson a way to build the object; it passes null for
         * every common field until the JSON fills them.
         */
        protected GetChallengeResponse() {
            super(null, null, null, null);
        }
    }

}
