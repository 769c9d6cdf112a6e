/*
 * Builds an APIInterface client from the long-timeout fallback service when constructed and keeps
 * it beside a Gson instance; the constructor's context, listener and tag arguments are not kept.
 */
package com.syrovex.digital.payApp.request;

import android.content.Context;

import com.google.gson.Gson;
import com.syrovex.digital.payApp.api.client.APIInterface;
import com.syrovex.digital.payApp.api.client.SoloClientFactory;
import com.syrovex.digital.payApp.app.listener.CouponActionListener;

public class ConfigRequester {
    private APIInterface api;
    private Gson gson = new Gson();

    public ConfigRequester(Context context, CouponActionListener details, String tag) {
        this.api = SoloClientFactory.createLongTimeoutFallbackService().create(APIInterface.class);

    }

}
