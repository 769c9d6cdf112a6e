/*
 * Adds to BaseView an experience-card callback, profile-picture upload data as raw bytes, a file
 * name and an OkHttp multipart body, and a CustomerResponse callback.
 */
package com.syrovex.digital.payApp.app.listener;

import com.syrovex.digital.payApp.api.payer.CustomerResponse;
import com.syrovex.digital.payApp.cards.ExperienceCardListResponse;

public interface BinaryView extends BaseView {
    void showExperienceCards(ExperienceCardListResponse experienceCardListResponse);
    byte[] getPayload();
    void onProfilePicUploaded(CustomerResponse customerResponse);
    /**
     * onCustomerViewResponse takes a plain Object, so implementers must check its type before
     * casting.
     */
    void onCustomerViewResponse(Object obj);
    String getFileName();
    okhttp3.MultipartBody getProfilePicBody();
}
