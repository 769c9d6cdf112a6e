/*
 * Declares BaseView callbacks taking untyped Objects for success, response, error, cancel and
 * completion, plus getters for personal id, mobile number, OTP and new password.
 */
package com.syrovex.digital.payApp.app.listener;

public interface ResultCallback extends BaseView {
    String getPersonalId();
    void onSuccess(Object data);
    void onResponse(Object data, String status, String message);
    void onError(Object errorResponse);
    void onCancel(Object data);
    String getNewPassword();
    String getOtp();
    String getMobileNumber();
    void onComplete(Object data);
    void showLoading();
}
