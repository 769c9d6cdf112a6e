/*
 * Sends a typed phone number to checkMsisdnForWallet for a ClearView. sendMsisdnRequest reduces
 * the input to its local digits with toLocalNumber, prefixes "+94", refuses the stored registered
 * mobile with showSameUserError, and otherwise sends a CustomerInfoRequest through a
 * default-service API interface. normalizeMsisdn serves toLocalNumber and logs with the tag given
 * to the constructor.
 */
package com.syrovex.digital.payApp.request;

import com.syrovex.digital.payApp.api.client.APIInterface;
import com.syrovex.digital.payApp.api.client.PaymentApiClient;
import com.syrovex.digital.payApp.api.client.SoloClientFactory;
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.voucher.model.CustomerInfoRequest;
import com.syrovex.digital.payApp.app.listener.ClearView;
import com.syrovex.digital.payApp.util.AppUtils;

public class PhoneNumberRequests {
    private APIInterface apiClient;
    private ClearView view;
    private String logTag;

    public PhoneNumberRequests(ClearView view, String logTag) {
        this.view = view;
        this.logTag = logTag;
        apiClient = SoloClientFactory.createDefaultService().create(APIInterface.class);
    }

    public void sendMsisdnRequest(String number) {

        boolean connected = view.isConnected();
        if (!connected) {view.refreshData(); return;}

        String customerId = view.getAppDeviceId();
        String token = view.getAuthToken();
        // For example "077 123 4567" is cut to "771234567" by toLocalNumber and becomes
        // "+94771234567" here.
        String phoneNumber = "+94" + toLocalNumber(number);

        // If that equals the stored registered mobile, ignoring case, the same-user error is shown and no
        // request is sent. hideProgress is not called on this path.
        if (phoneNumber.equalsIgnoreCase(AppUtils.getRegMobile(view.getContext()))) {
            view.showSameUserError();
            return;
        }


        view.hideProgress();

        CustomerInfoRequest infoRequest = new CustomerInfoRequest(new CustomerInfoRequest.CustomerInfoParams(customerId, phoneNumber));
        Logger.log("I", infoRequest.toString());

        PaymentApiClient client = new PaymentApiClient();
        client.checkMsisdnForWallet(apiClient, view, token, infoRequest);
    }

    /**
     * Null and empty input give ""; otherwise one leading '+' is dropped and the rest is returned
     * unchanged, with the result logged under logTag.
     */
    private String normalizeMsisdn(String phone) {
        if (phone == null)
            return "";
        if (phone.length() == 0)
            return "";
        StringBuilder sb = new StringBuilder(phone);
        if (sb.charAt(0) == '+') { // if first character is '+' remove it
            sb.deleteCharAt(0);
        }

        Logger.log("I", logTag + "MSISDN: " + sb.toString());
        return sb.toString();
    }

    // Strips a leading country code or trunk zero from the digits of the number
    public String toLocalNumber(String number) {
        if (number == null)
            return "";

        String origNumber = number;

        // Input of four characters or fewer skips all cleaning and is returned exactly as given,
        // non-digits included.
        if (number.length() > 4) {
            number = number.replaceAll("[^\\d]", "");
            number = normalizeMsisdn(number);

            Logger.log("I", "from--> " + origNumber + " to --> " + number);
            StringBuilder sb = new StringBuilder(number);
            Logger.log("I", "builder " + sb.toString());
            // A leading "94" is checked before a leading "0", so "+94 77..." and "077..." both end
            // as "77..."; a number with both, such as "9401234", loses only the "94" and becomes
            // "01234".
            if (sb.length() > 1 && String.valueOf(sb.charAt(0)).equals("9") && String.valueOf(sb.charAt(1)).equals("4")) {
                number = number.substring(2);
            } else if (sb.length() > 0 && String.valueOf(sb.charAt(0)).equals("0")) {
                sb.deleteCharAt(0);
                number = sb.toString();
            }
        }

        return number;
    }
}
