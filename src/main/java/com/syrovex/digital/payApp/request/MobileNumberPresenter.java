/*
 * Checks whether a mobile number can be registered and runs merchant discount lookups for the
 * ListView. registerMsisdn normalizes the typed number through toLocalNumber, which calls
 * getMSISDN, then rebuilds it as "+94" plus the local digits and compares it with the registered
 * number before sending. The discount methods wrap the device id and an optional type or id in a
 * request and pass it to PaymentApiClient. Each public request method returns early after
 * view.refreshData() when offline.
 */
package com.syrovex.digital.payApp.request;

import com.syrovex.digital.payApp.api.client.APIInterface;
import com.syrovex.digital.payApp.api.client.PaymentApiClient;
import com.syrovex.digital.payApp.api.client.SoloClientFactory;
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.app.listener.ListView;
import com.syrovex.digital.payApp.voucher.model.CustomerInfoRequest;
import com.syrovex.digital.payApp.voucher.model.CustomerMerchantRequest;
import com.syrovex.digital.payApp.voucher.model.VoucherDetailRequest;
import com.syrovex.digital.payApp.voucher.model.VoucherListRequest;
import com.syrovex.digital.payApp.util.AppUtils;

/**
 * Keeps the constructor's log tag as logTag; in this class it serves only as a prefix in the
 * log line of getMSISDN.
 */
public class MobileNumberPresenter {
    private ListView view;
    private APIInterface api;
    private String logTag;

    public MobileNumberPresenter(ListView view, String logTag) {
        this.view = view;
        this.logTag = logTag;
        this.api = SoloClientFactory.createDefaultService().create(APIInterface.class);
    }
    /**
     * Returns "" for null or empty input; otherwise it removes a single leading '+', so "+9477"
     * becomes "9477".
     */
    private String getMSISDN(String msisdn){

        if(msisdn == null) return "";
        if(msisdn.length() == 0)  return "";

        StringBuilder builder = new StringBuilder(msisdn);

        if(builder.charAt(0) == '+')
            builder.deleteCharAt(0);

        // The prefix is the stored logTag field, not the argument being converted.
        Logger.log("I", this.logTag + "MSISDN: " + builder.toString());

        return builder.toString();
    }

     public void registerMsisdn(String msisdn) {
        if (!view.isConnected()) { view.refreshData();  return;}
                final String deviceId = view.getAppDeviceId();
                final String sessionId = view.getAuthToken();
                // toLocalNumber strips the country code or the leading zero, so "0771234567" and
                // "+94771234567" both become "+94771234567". Input of four characters or fewer is
                // kept as typed, so "0771" becomes "+940771".
                String msisdnNumber = "+94" + toLocalNumber(msisdn);

                String regMsisdn = AppUtils.getRegMobile(view.getContext());

                // The case-insensitive match only works if the registered number is stored in the
                // same "+94" form. A match shows the same-user error and sends nothing, and
                // progress is not hidden on that path.
                if(msisdnNumber.equalsIgnoreCase(regMsisdn))
                {
                    view.showSameUserError();
                    return;
                }

         view.hideProgress();
                CustomerInfoRequest requestObject = new CustomerInfoRequest(new CustomerInfoRequest.CustomerInfoParams(deviceId, msisdnNumber));
                Logger.log("I", requestObject.toString());
                PaymentApiClient apiClient = new PaymentApiClient();
                apiClient.checkMsisdn(api, view, sessionId, requestObject);

    }

	 public void fetchDiscountFilter(String type) {
         if (!view.isConnected()) { view.refreshData();  return;}
                final String deviceId = view.getAppDeviceId();
                final String sessionId = view.getAuthToken();
         view.hideProgress();
                // The type goes in the second field; the last three fields are sent as null.
                VoucherListRequest requestObject = new VoucherListRequest(new VoucherListRequest.VoucherListParams(deviceId, type,null,null,null));
                Logger.log("I", requestObject.toString());
                PaymentApiClient apiClient = new PaymentApiClient();
                apiClient.fetchDiscountFilter(api, view, sessionId, requestObject);
    }


    // Strips non-digits and a leading "+", then drops a leading "94" country code or a leading "0".
    public  String toLocalNumber(String number) {
        if (number == null) return "";
        // Input of four characters or fewer skips normalization and comes back unchanged,
        // non-digits included.
        if (number.length() > 4) {
            String digits = getMSISDN(number.replaceAll("[^\\d]", ""));

            Logger.log("I", "from--> " + number + " to --> " + digits);

           StringBuilder builder = new StringBuilder(digits);

            Logger.log("I", "builder " + builder.toString());

            // The "94" prefix is checked before "0", and only one prefix is removed:
            // "0094771234567" starts with "0" and becomes "094771234567".
            if(digits.startsWith("94"))
                return digits.substring(2);


            else if (digits.startsWith("0"))
                return digits.substring(1);

            // Digits starting with neither prefix are returned with the non-digits removed, so
            // "77-123" gives "77123".
            number = digits;
        }
        return number;
    }

	 public void fetchDiscountDetails() {
         if (!view.isConnected()) { view.refreshData();  return;}
         
                final String deviceId = view.getAppDeviceId();
                final String sessionId = view.getAuthToken();
                // The merchant discount id comes from the view, not from a parameter, so the view
                // must set it before this call.
                final String merchantDiscountId = view.getMerchantDiscountId();
         view.hideProgress();
                VoucherDetailRequest requestObject = new VoucherDetailRequest(new VoucherDetailRequest.VoucherDetailParams(deviceId, merchantDiscountId));
                Logger.log("I", requestObject.toString());
                PaymentApiClient apiClient = new PaymentApiClient();
                apiClient.fetchDiscountDetails(api, view, sessionId, requestObject);
    }


	 public void fetchDiscountList() {
         if (!view.isConnected()) { view.refreshData();  return;}
                final String deviceId = view.getAppDeviceId();
                final String sessionId = view.getAuthToken();
         view.hideProgress();
                CustomerMerchantRequest requestObject = new CustomerMerchantRequest(new CustomerMerchantRequest.CustomerMerchantParams(deviceId, null));
                Logger.log("I", requestObject.toString());
                PaymentApiClient apiClient = new PaymentApiClient();
                apiClient.fetchDiscountList(api, view, sessionId, requestObject);
    }
	 
	 /**
	  * merchantId goes both inside the request body and as a separate argument to the client call;
	  * fetchDiscountList sends the same request type with null there, through fetchDiscountList.
	  */
	 public void fetchMerchantDiscountList(String merchantId) {
         if (!view.isConnected()) { view.refreshData();  return;}
                final String deviceId = view.getAppDeviceId();
                final String sessionId = view.getAuthToken();
         view.hideProgress();
                CustomerMerchantRequest requestObject = new CustomerMerchantRequest(new CustomerMerchantRequest.CustomerMerchantParams(deviceId, merchantId));
                Logger.log("I", requestObject.toString());
                PaymentApiClient apiClient = new PaymentApiClient();
                apiClient.fetchDiscountList(api, view, sessionId, requestObject,merchantId);
    }


}
