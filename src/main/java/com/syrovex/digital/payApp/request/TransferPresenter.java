/*
 * Loads biller data for the InfoView: categories, a searchable paged biller list, the customer's
 * own payees with paging, and the default biller tab setting. Each method returns after
 * view.refreshData() when offline. loadBillers and getCustomerPayees hide progress only when their
 * flag is "N" in any case, so other flag values leave progress as it is. loadBillerCategories and
 * setBillerDefaultTab always hide progress.
 */
package com.syrovex.digital.payApp.request;

import com.syrovex.digital.payApp.api.client.APIInterface;
import com.syrovex.digital.payApp.api.client.PaymentApiClient;
import com.syrovex.digital.payApp.api.client.SoloClientFactory;
import com.syrovex.digital.payApp.app.listener.InfoView;
import com.syrovex.digital.payApp.customerpayee.BillerCategorySearchRequest;
import com.syrovex.digital.payApp.customerpayee.BillerTabDefaultRequest;
import com.syrovex.digital.payApp.customerpayee.CustomerIdRequest;
import com.syrovex.digital.payApp.customerpayee.CustomerPageRequest;

public class TransferPresenter {
    private InfoView view;
    private APIInterface api;

    public TransferPresenter(InfoView view, String tag) {
        this.view = view;
        this.api = SoloClientFactory.createDefaultService().create(APIInterface.class);
    }

	public void loadBillerCategories() {
        if (! view.isConnected()) { view.refreshData();  return;}
        view.hideProgress();
        String deviceId= view.getAppDeviceId();
        String token = view.getAuthToken();
        // This CustomerIdRequest is the customerpayee class, not the one RequestPresenter uses,
        // and it carries only the device id.
        CustomerIdRequest requestObject = new CustomerIdRequest(new CustomerIdRequest.CustomerIdRequestBody(deviceId));
        PaymentApiClient apiClient = new PaymentApiClient();
        apiClient.getBillerCategoryList(api, view, token, requestObject);
    }

	public void loadBillers(String flag) {
        if (! view.isConnected()) { view.refreshData();  return;}
        if("N".equalsIgnoreCase(flag)){ view.hideProgress();}
        String deviceId= view.getAppDeviceId();
        String categoryCode= view.getSelectedFilterTagId();
        String searchText= view.getSearchText();
        String pageStart= view.getPageStart();
        String pageEnd= view.getPageEnd();

        String token = view.getAuthToken();
        // "NA" in any case means no category or no search text and is sent as an empty string, so
        // a category of "na" becomes "".
        if ("NA".equalsIgnoreCase(categoryCode)) categoryCode = "";
        if ("NA".equalsIgnoreCase(searchText)) searchText = "";
        // Page start and page end must hold integer text: "2" and "0" parse, but "" or null make
        // Integer.parseInt throw before any request is sent.
        BillerCategorySearchRequest requestObject = new BillerCategorySearchRequest(new BillerCategorySearchRequest.BillerCategorySearchRequestBody(deviceId,searchText,categoryCode,Integer.parseInt(pageStart),Integer.parseInt(pageEnd)));
        PaymentApiClient apiClient = new PaymentApiClient();
        apiClient.billerList(api, view, token, requestObject);
    }

	public void getCustomerPayees(String flag) {
        if (! view.isConnected()) { view.refreshData();  return;}
        if("N".equalsIgnoreCase(flag)){ view.hideProgress();}
        String deviceId= view.getAppDeviceId();
        String token = view.getAuthToken();
        String pageStart= view.getPageStart();
        String pageEnd= view.getPageEnd();
        // Page start and page end must hold integer text here too, as in loadBillers.
        CustomerPageRequest requestObject = new CustomerPageRequest(new CustomerPageRequest.CustomerPageRequestBody(deviceId,Integer.parseInt(pageStart),Integer.parseInt(pageEnd)));
        PaymentApiClient apiClient = new PaymentApiClient();
        apiClient.fetchMyBillerList(api, view, token, requestObject);
    }

	public void setBillerDefaultTab() {
        if (! view.isConnected()) { view.refreshData();  return;}
        view.hideProgress();
        String deviceId= view.getAppDeviceId();
        String token = view.getAuthToken();
        // The default tab value is sent as the view returns it, with no allowed values checked
        // here.
        String myBillerTabDefault= view.getMyBillerTabDefault();
        BillerTabDefaultRequest requestObject = new BillerTabDefaultRequest(new BillerTabDefaultRequest.BillerTabDefaultRequestBody(deviceId,myBillerTabDefault));
        PaymentApiClient apiClient = new PaymentApiClient();
        apiClient.fetchBillerDefaultTab(api, view, token, requestObject);
    }

}
