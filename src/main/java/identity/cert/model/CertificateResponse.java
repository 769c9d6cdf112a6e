/*
 * Holds the server's reply to a CSR submission: the Base64 signed CMS data and the certificate id
 * CertManager sends with the upload.
 */
package identity.cert.model;

import org.json.JSONException;
import org.json.JSONObject;

public class CertificateResponse {
	private static CertificateResponse instance;
	String signedCsr;
	String certificateId;

	public static CertificateResponse getInstance() {
		if (instance == null) {
			instance = new CertificateResponse();
		}

		return instance;
	}

	/**
	 * Builds a fresh object each call, returning null if either key is missing.
	 */
	public CertificateResponse fromJson(JSONObject json) {
		CertificateResponse response = new CertificateResponse();

		try {
			response.signedCsr = json.getString("signed_csr");
			response.certificateId = json.getString("certificate_id");
			return response;
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return null;
	}

	public String getCertificateId() {
		return certificateId;
	}

	public String getSignedCsr() {
		return signedCsr;
	}
}
