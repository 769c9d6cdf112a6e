/*
 * Uploads an issued certificate in PEM form together with its id on the AsyncTask background
 * thread, and reports the outcome through a CsrCallback. On a success status the callback receives
 * the Credentials the caller passed in. Otherwise it gets the server's error code and message, or
 * ERROR_EXCEPTION if the request or the JSON parsing throws.
 */
package app.enroll.task;

import android.os.AsyncTask;

import app.solrolix.sdk.ApiClient;
import app.solrolix.sdk.ErrorCode;
import app.identity.cert.sdk.ApiConfig;
import identity.cert.callback.CsrCallback;
import identity.cert.model.Credentials;

import org.json.JSONObject;

public class CertificateUploadTask extends AsyncTask<Object, Void, Void> 
{

    public CertificateUploadTask() {

    }

    @Override
    protected void onPreExecute() {

    }

    @Override
    protected Void doInBackground(Object... obj) {

        // Arguments are positional: id, PEM, Credentials, callback. A wrong order fails these
        // casts before the try, so no callback fires.
        String certificateId = (String) obj[0];
        String certPem = (String) obj[1];
        Credentials credentials = (Credentials) obj[2];
        CsrCallback csrCallback = (CsrCallback) obj[3];

        try {

            JSONObject object = new JSONObject();
            object.put("certificate_pem", certPem);
            object.put("certificate_id", certificateId);

            String url = ApiConfig.baseUrl + "api/v2/client/certificate";
            ApiClient apiClient = ApiClient.getInstance();
            JSONObject jObject = apiClient.sendRequest(url, object, "POST");

            if (jObject.getString("status").equals("success")) {

                // The response data is not read here, and success only passes back the caller's
                // own Credentials.
                csrCallback.onCsr(credentials);

            } else {

                JSONObject jError = jObject.getJSONObject("error");
                int errorCode = jError.getInt("code");
                String errorMessage = jError.getString("message");
                csrCallback.onError(errorCode, errorMessage);
            }

        } catch (Exception e) {

            e.printStackTrace();

            int errorCode = ErrorCode.ERROR_EXCEPTION.getCode();
            String errorMessage = ErrorCode.ERROR_EXCEPTION.getMessage();
            csrCallback.onError(errorCode, errorMessage);
        }

        return null;
    }

    @Override
    protected void onPostExecute(Void v) {

    }
}
