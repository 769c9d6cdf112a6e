/*
 * Uploads a customer document as {"request":{"customerId":…,"documentByte":…,"documentType":…}}.
 * DocumentUploadParams holds the three values and DocumentUploadRequest adds the wrapper.
 */
package com.syrovex.digital.payApp.api.dto2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DocumentUploadRequest {
    @Expose
    @SerializedName("request")
    DocumentUploadParams request;

    public DocumentUploadRequest(DocumentUploadParams request) {
        this.request = request;
    }

    public static class DocumentUploadParams {
        @Expose
        @SerializedName("customerId")
        private String customerId;

        /**
         * This field is typed String, so the caller must already have turned the document content
         * into text before passing it in. Gson writes it as a single JSON string.
         */
        @Expose
        @SerializedName("documentByte")
        private String documentByte;

        @Expose
        @SerializedName("documentType")
        private String documentType;

        public DocumentUploadParams(String customerId, String documentByte, String documentType) {
            this.customerId = customerId;
            this.documentByte = documentByte;
            this.documentType = documentType;
        }
    }
}
