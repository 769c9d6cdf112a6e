package com.syrovex.digital.payApp.app.listener;

import com.syrovex.digital.payApp.transfer.BeneficiaryListResponse;
import com.syrovex.digital.payApp.transfer.TransferExecuteResponse;
import com.syrovex.digital.payApp.transfer.TransferLimitResponse;
import com.syrovex.digital.payApp.transfer.TransferOtpResponse;
import com.syrovex.digital.payApp.transfer.TransferResponse;
import com.syrovex.digital.payApp.transfer.OtpTimerResponse;

/**
 * TransferLimitResponse, TransferResponse and OtpTimerResponse come from data.model.transfer;
 * same-named classes elsewhere do not fit.
 */
public interface PassengerView extends BaseView {
    /**
     * The eighteen String getters here have no defaults; each implementer must supply them all.
     */
    String getPassengerName();
    void showPassenger(BeneficiaryListResponse beneficiaryListResponse);
    void showSeat(TransferLimitResponse transferLimitResponse);
    void onTransferResponse(TransferResponse transferResponse);
    String getFlightNumber();
    String getGate();
    /**
     * TransferOtpResponse and TransferExecuteResponse come from the transfer package, not
     * data.model.transfer.
     */
    void showBoardingPass(TransferOtpResponse transferOtpResponse);
    String getSeatNumber();
    String getBoardingTime();
    String getDepartureCity();
    String getArrivalCity();
    String getPassengerId();
    String getSeatClass();
    String getTicketNumber();
    String getFareClass();
    void showMeal(TransferExecuteResponse transferExecuteResponse);
    String getCheckInTime();
    String getBaggageAllowance();
    String getLoungeName();
    String getBoardingGroup();
    String getCarrier();
    String getAirline();
    String getCabin();
    void showExtras(OtpTimerResponse otpTimerResponse);
}
