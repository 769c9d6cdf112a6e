/*
 * Sends a certificate serial and a signed CSR to the signing endpoint on the AsyncTask background
 * thread, and reports through a CertificateCallback. It uses the same path as ChallengeSignTask,
 * but with PUT, and with certificate_serial in place of a challenge. A success response's data
 * becomes a CertificateResponse, passed on with the SignedCsr's credentials. Other statuses
 * deliver the server's code and message, and thrown exceptions deliver ERROR_EXCEPTION.
 */
package app.enroll.task;

import android.annotation.SuppressLint;
import android.os.AsyncTask;

import app.solrolix.sdk.ApiClient;
import app.solrolix.sdk.ErrorCode;
import app.identity.cert.sdk.ApiConfig;
import identity.cert.callback.CertificateCallback;
import identity.cert.model.CertificateResponse;
import identity.cert.model.SignedCsr;

import org.json.JSONObject;

public class SerialSignTask extends AsyncTask<Object, Void, Void> 
{

    public SerialSignTask() {

    }

    @Override
    protected void onPreExecute() {

    }

    @SuppressLint("LongLogTag")
    @Override
    protected Void doInBackground(Object... obj) {

        // execute takes the serial, the SignedCsr and the callback in that order, and the casts
        // run outside the try.
        String certificateSerial = (String) obj[0];
        SignedCsr signedCsr = (SignedCsr) obj[1];
        CertificateCallback certificateCallback = (CertificateCallback) obj[2];

        try {

            JSONObject object = new JSONObject();
            object.put("certificate_serial", certificateSerial);
            object.put("csr", signedCsr.getCsr());

            String url = ApiConfig.baseUrl + "api/v2/client/certificate/sign";
            ApiClient apiClient = ApiClient.getInstance();
            // PUT with a serial is what separates this call from the challenge-based POST to the
            // same path.
            JSONObject jObject = apiClient.sendRequest(url, object, "PUT");

            if (jObject.getString("status").equals("success")) {

                JSONObject jData = jObject.getJSONObject("data");
                CertificateResponse certificateResponse = CertificateResponse.getInstance().fromJson(jData);
                certificateCallback.onCertificate(certificateResponse, signedCsr.getCredentials());

            } else {

                JSONObject jError = jObject.getJSONObject("error");
                int errorCode = jError.getInt("code");
                String errorMessage = jError.getString("message");
                certificateCallback.onError(errorCode, errorMessage);
            }

        } catch (Exception e) {

            e.printStackTrace();

            int errorCode = ErrorCode.ERROR_EXCEPTION.getCode();
            String errorMessage = ErrorCode.ERROR_EXCEPTION.getMessage();
            certificateCallback.onError(errorCode, errorMessage);
        }

        return null;
    }

    @Override
    protected void onPostExecute(Void v) {

    }
}
