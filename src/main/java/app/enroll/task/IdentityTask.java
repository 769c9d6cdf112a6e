/*
 * Fetches identity information for a challenge on the AsyncTask background thread and hands it to
 * an IdentityCallback. The challenge is posted to the identity endpoint. On success, fromJson
 * turns the data object into an IdentityInfo; otherwise the server's error code and message go to
 * onError. Thrown exceptions are split in two: an IOException reports ERROR_SERVER_API, and
 * anything else reports ERROR_EXCEPTION.
 */
package app.enroll.task;

import android.os.AsyncTask;

import java.io.IOException;

import app.solrolix.sdk.ApiClient;
import app.solrolix.sdk.ErrorCode;
import app.identity.cert.sdk.ApiConfig;
import identity.cert.callback.IdentityCallback;
import identity.cert.model.IdentityInfo;

import org.json.JSONObject;

public class IdentityTask extends AsyncTask<Object, Void, Void> 
{

    public IdentityTask() {

    }

    @Override
    protected void onPreExecute() {

    }

    @Override
    protected Void doInBackground(Object... obj) {

        // Arguments are the challenge string and then the callback. These casts fail before the
        // try, so bad input calls no callback.
        String challenge = (String) obj[0];
        IdentityCallback identityCallback = (IdentityCallback) obj[1];

        try {

            JSONObject object = new JSONObject();
            object.put("challenge", challenge);

            String url = ApiConfig.baseUrl + "api/v2/client/identity";
            ApiClient apiClient = ApiClient.getInstance();
            JSONObject jObject = apiClient.sendRequest(url, object, "POST");

            if (jObject.getString("status").equals("success")) {

                JSONObject jData = jObject.getJSONObject("data");
                IdentityInfo identityInfo = IdentityInfo.getInstance().fromJson(jData);
                identityCallback.onIdentity(identityInfo);

            } else {

                JSONObject jError = jObject.getJSONObject("error");
                int errorCode = jError.getInt("code");
                String errorMessage = jError.getString("message");
                identityCallback.onError(errorCode, errorMessage);
            }

        } catch (IOException ex) {

            // The IOException handler must stay ahead of the general one, because Java rejects a
            // catch for a subclass placed after its superclass. JSON errors are not IOExceptions,
            // so they fall through to ERROR_EXCEPTION.
            ex.printStackTrace();

            int errorCode = ErrorCode.ERROR_SERVER_API.getCode();
            String errorMessage = ErrorCode.ERROR_SERVER_API.getMessage();
            identityCallback.onError(errorCode, errorMessage);

        } catch (Exception e) {

            e.printStackTrace();

            int errorCode = ErrorCode.ERROR_EXCEPTION.getCode();
            String errorMessage = ErrorCode.ERROR_EXCEPTION.getMessage();
            identityCallback.onError(errorCode, errorMessage);
        }

        return null;
    }

    @Override
    protected void onPostExecute(Void v) {

    }
}
