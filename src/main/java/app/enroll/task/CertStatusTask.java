/*
 * Asks the server for a certificate's current state on the AsyncTask background thread and reports
 * it through a StatusCallback. doInBackground posts the serial to the status endpoint. It then
 * hands either data.certificate_state to onStatus, or the server's error code and message to
 * onError. Any exception along the way becomes ERROR_EXCEPTION. The callback runs on the
 * background thread, and the task itself returns nothing.
 */
package app.enroll.task;

import android.os.AsyncTask;

import app.solrolix.sdk.ApiClient;
import app.solrolix.sdk.ErrorCode;
import app.identity.cert.sdk.ApiConfig;
import identity.cert.callback.StatusCallback;

import org.json.JSONObject;

public class CertStatusTask extends AsyncTask<Object, Void, Void> 
{

    public CertStatusTask() {

    }

    @Override
    protected void onPreExecute() {

    }

    @Override
    protected Void doInBackground(Object... obj) {

        // execute must be given a String serial and then a StatusCallback. These casts sit outside
        // the try, so a wrong or missing argument throws without reaching the callback.
        String certificateSerial = (String) obj[0];
        StatusCallback statusCallback = (StatusCallback) obj[1];

        try {

            JSONObject object = new JSONObject();
            object.put("certificate_serial", certificateSerial);

            String url = ApiConfig.baseUrl + "api/v2/client/certificate/status";
            ApiClient apiClient = ApiClient.getInstance();
            JSONObject jObject = apiClient.sendRequest(url, object, "POST");

            if (jObject.getString("status").equals("success")) {

                JSONObject jData = jObject.getJSONObject("data");
                String status = jData.getString("certificate_state");
                statusCallback.onStatus(status);

            } else {

                JSONObject jError = jObject.getJSONObject("error");
                int errorCode = jError.getInt("code");
                String errorMessage = jError.getString("message");
                statusCallback.onError(errorCode, errorMessage);
            }

        } catch (Exception e) {

            e.printStackTrace();

            int errorCode = ErrorCode.ERROR_EXCEPTION.getCode();
            String errorMessage = ErrorCode.ERROR_EXCEPTION.getMessage();
            statusCallback.onError(errorCode, errorMessage);
        }

        return null;
    }

    @Override
    protected void onPostExecute(Void v) {

    }
}
