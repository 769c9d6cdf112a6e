/*
 * Maps the reply to a biller-detail lookup, where the top-level "response" key holds a data object
 * that extends BaseResponse and adds an error message code and a single BillerDetail under
 * "billerDetailDto".
 */
package com.syrovex.digital.payApp.billerpayee;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.syrovex.digital.payApp.api.BaseResponse;
import com.syrovex.digital.payApp.api.ErrorResponse;

/**
 * Biller detail get response
 * */

public class BillerDetailResponse {

    @Expose
    @SerializedName("response")
    public BillerDetailResponseData response;

    public BillerDetailResponse( BillerDetailResponseData response ) {
        this.response = response;
    }

    public static class BillerDetailResponseData extends BaseResponse {
        @Expose
        @SerializedName("errorMessageCode")
        public String errorMessageCode;


        @Expose
        @SerializedName("billerDetailDto")
        public BillerDetail billerDetailDto;

        /**
         * Only the BaseResponse status fields are set here; errorMessageCode and billerDetailDto
         * stay null unless assigned later or filled during deserialization.
         */
        public BillerDetailResponseData ( String status , String statusCode , String message , ErrorResponse errorResponse ) {
            super(status , statusCode , message , errorResponse);
        }
    }
}
