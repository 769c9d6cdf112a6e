package com.syrovex.digital.payApp.app.listener;

/**
 * Payloads arrive as Object, so each implementer casts data to its expected type.
 */
public interface ResultCallback extends BaseView {
    String getMessage();
    void onSuccess(Object data);
    void onResponse(Object data, String status, String message);
    void onError(Object errorResponse);
    void onCancel(Object data);
    String getOrderId();
    String getStatus();
    String getReference();
    void onComplete(Object data);
    void reset();
}
