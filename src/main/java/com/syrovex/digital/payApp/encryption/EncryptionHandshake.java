/*
 * Runs a two-step asynchronous session handshake. requestChallenge sends the device's Keystore
 * public key and device ID; on response code "00" it chains into requestSession with the returned
 * challenge key. requestSession, on "00", reads the session key from the response headers and
 * hands it with the challenge key to onSessionReady. Other outcomes go to showError instead. Both
 * steps build a fresh service and send the same fixed version values, platform name, "Customer"
 * value, auth token and app signature.
 */
package com.syrovex.digital.payApp.encryption;

import com.syrovex.digital.payApp.api.client.APIInterface;
import com.syrovex.digital.payApp.api.client.SoloClientFactory;
import com.syrovex.digital.payApp.api.client.SoloErrorMessageProvider;
import com.syrovex.digital.payApp.api.session.GetChallengeRequest;
import com.syrovex.digital.payApp.api.session.GetChallengeResponseEnvelope;
import com.syrovex.digital.payApp.api.session.GetSessionKeyRequest;
import com.syrovex.digital.payApp.api.session.GetSessionKeyResponseEnvelope;
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.util.AppUtils;
import com.syrovex.digital.payApp.util.SensitiveParams;

import retrofit2.Callback;
import retrofit2.Response;

public class EncryptionHandshake implements SensitiveParams {

    /**
     * onSessionReady receives the header-derived session key and the challenge key; showError
     * receives either the server's message or a generic "Error in service" text.
     */
    public interface HandshakeCallback {
        void onSessionReady(String sessionKey,String challengeKey);

        void showError(String Message);
    }

    public static void requestChallenge(HandshakeCallback callback, String authToken, String deviceId) {

        APIInterface apiService =
                SoloClientFactory.createDefaultService().create(APIInterface.class);

        // getPublicKeyBase64 yields null when no key pair has been generated, so generateKeyPair
        // must have run first or the request carries a null key.
        GetChallengeRequest request = new GetChallengeRequest(new GetChallengeRequest.GetChallengeParams(CryptoUtils.getPublicKeyBase64(), deviceId));

       retrofit2.Call<GetChallengeResponseEnvelope> call = apiService.encryptionGetChallenge("6.2.2",6222, AppUtils.getPlatformName(),"Customer",authToken,AppUtils.getAppSignature(),request);

       call.enqueue(new Callback<GetChallengeResponseEnvelope>() {
           @Override
           public void onResponse(retrofit2.Call<GetChallengeResponseEnvelope> call, Response<GetChallengeResponseEnvelope> response) {
               if (response.isSuccessful()) {
                   Logger.log("I", "success");
                   GetChallengeResponseEnvelope responseData = response.body();
                   try {
                       // A 2xx reply with no body makes responseData null, and the resulting
                       // exception is caught below and reported through showError; a null response
                       // code compares false and falls to the server message.
                       if ("00".equalsIgnoreCase(responseData.response.responseCode)) {
                           Logger.log("I", "sending bc --->");
                           // The challenge key returned here becomes the input to step two, which
                           // reuses the same token and device ID.
                           EncryptionHandshake.requestSession(callback, authToken, responseData.response.challengeKey, deviceId);
                       } else {
                           callback.showError(responseData.response.message);
                       }
                   }catch (Exception err){
                       Logger.log("I", "Error in draft "+err);
                       callback.showError("Error in service "+err);
                   }
               }

               else {
                   Logger.log("I","failure");
                   callback.showError("Error in service 1");
               }

           }

           @Override
           public void onFailure(retrofit2.Call<GetChallengeResponseEnvelope> call, Throwable t) {

               Logger.log("I","Unexpected error : "+t.getMessage());
                SoloErrorMessageProvider.getErrorMessage(t);

               callback.showError("Error in service 2");

           }

       });
    }

    public static void requestSession(HandshakeCallback callback,String authToken, String challengeKey, String deviceId) {

        APIInterface apiService =
                SoloClientFactory.createDefaultService().create(APIInterface.class);

        GetSessionKeyRequest request = new GetSessionKeyRequest(new GetSessionKeyRequest.GetSessionKeyParams(challengeKey, deviceId));

        retrofit2.Call<GetSessionKeyResponseEnvelope> call = apiService.encryptionGetSession("6.2.2",6222, AppUtils.getPlatformName(),"Customer",authToken,AppUtils.getAppSignature(),request);

        call.enqueue(new Callback<GetSessionKeyResponseEnvelope>() {
            @Override
            public void onResponse(retrofit2.Call<GetSessionKeyResponseEnvelope> call, Response<GetSessionKeyResponseEnvelope> response) {
                if (response.isSuccessful()) {
                    Logger.log("I", "success");
                    GetSessionKeyResponseEnvelope responseData = response.body();
                    try {
                        if ("00".equalsIgnoreCase(responseData.response.responseCode)) {
                            // The session key comes from the HTTP headers via AppUtils, not from
                            // the JSON body.
                            String sessionKeyHeader = AppUtils.getSessionKeyHeader(response.headers());
                            // challengeKey is the value captured from this method's parameter,
                            // echoed back so the caller holds both.
                            callback.onSessionReady(sessionKeyHeader,challengeKey);
                        } else {
                            callback.showError(responseData.response.message);
                        }
                    }catch (Exception err){
                        Logger.log("I", "Error in draft "+err);
                        callback.showError("Error in service "+err);
                    }
                }

                else {
                    Logger.log("I","failure");
                    callback.showError("Error in service 1");
                }

            }

            @Override
            public void onFailure(retrofit2.Call<GetSessionKeyResponseEnvelope> call, Throwable t) {

                Logger.log("I","Unexpected error : "+t.getMessage());
                SoloErrorMessageProvider.getErrorMessage(t);
                // Uses the same text as the HTTP-status error, so in step two a caller cannot tell
                // the two cases apart.
                callback.showError("Error in service 1");

            }

        });
    }


}
