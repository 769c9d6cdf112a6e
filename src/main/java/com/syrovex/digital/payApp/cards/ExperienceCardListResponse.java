/*
 * Parses the {"response": {...}} reply for experience cards. ExperienceCardListResult adds a count
 * and a list of ExperienceCard to the BaseResponse status fields.
 */
package com.syrovex.digital.payApp.cards;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.syrovex.digital.payApp.api.BaseResponse;
import com.syrovex.digital.payApp.api.ErrorResponse;

import java.util.ArrayList;

public class ExperienceCardListResponse {

  @SerializedName("response")
  @Expose
  public ExperienceCardListResult response;

  public ExperienceCardListResponse(ExperienceCardListResult response) {
    this.response = response;
  }

  public static class ExperienceCardListResult extends BaseResponse {

    /**
     * totalExpCards is read as sent and is not derived from the list, so it can differ from
     * experienceCardList.size(). It is 0 when absent, while a missing list stays null rather than
     * empty.
     */
    @SerializedName("totalExpCards")
    @Expose
    public int totalExpCards;
    @SerializedName("experienceCardList")
    @Expose
    public ArrayList<ExperienceCard> experienceCardList;

    public ExperienceCardListResult(String status, String message, String responseCode, ErrorResponse error) {
      super(status, message, responseCode, error);
    }

  }
}
