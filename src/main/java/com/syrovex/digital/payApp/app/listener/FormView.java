package com.syrovex.digital.payApp.app.listener;

import com.syrovex.digital.payApp.api.dto2.CustomerStatusResponse;
import com.syrovex.digital.payApp.c.a.settings.InfoMessageResponse;

public interface FormView extends BaseView {
    /**
     * Two String arguments follow the response; their order matters because both share one type.
     */
    void showField(CustomerStatusResponse customerStatusResponse, String value, String value2);
    String getFieldValue();
    String getFieldHint();
    String getFieldLabel();
    void showValidation(InfoMessageResponse infoMessageResponse);
    String getPlaceholder();
    String getFieldName();
    String getFieldType();
    String getFieldError();
    String getFieldId();
}
