/*
 * Builds the JSON body {"request": {...}} with a customer id, uid, OS type and a list of option
 * names. It has the same shape as DisableOptionsRequest, but the list goes under
 * "enableOptionList".
 */
package com.syrovex.digital.payApp.c.a.settings;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class EnableOptionsRequest {

    @Expose
    @SerializedName("request")
    EnableOptionsRequest.EnableOptionsParams request;

    public EnableOptionsRequest(EnableOptionsRequest.EnableOptionsParams request) {
        this.request = request;
    }

    public static class EnableOptionsParams {

        @Expose
        @SerializedName("customerId")
        private String customerId;

        @Expose
        @SerializedName("uid")
        private String uid;

        @Expose
        @SerializedName("osType")
        private String osType;

        /**
         * Written as a JSON array of strings: an empty list gives [], while null drops the key
         * under Gson's default settings.
         */
        @Expose
        @SerializedName("enableOptionList")
        private ArrayList<String> enableOptionList;

        /**
         * The list is kept by reference, so later changes by the caller show up in the JSON.
         */
        public EnableOptionsParams(String customerId, String uid, String osType, ArrayList<String> enableOptionList) {

            this.customerId = customerId;
            this.uid = uid;
            this.osType = osType;
            this.enableOptionList = enableOptionList;
        }
    }
}
