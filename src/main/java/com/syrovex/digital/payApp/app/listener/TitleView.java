package com.syrovex.digital.payApp.app.listener;

public interface TitleView extends BaseView {
    /**
     * Same signature as DetailView.getTitleText, so one method serves both interfaces.
     */
    String getTitleText();
    String getSubtitleText();
    String getTitlePrefix();
    String getTitleSuffix();
    void setTitleSource(Object obj);
    String getNameValue();
}
