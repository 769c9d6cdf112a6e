/*
 * Declares the beneficiary screens' contract. Its callbacks receive update, removal, detail, list,
 * refreshed list, account lookup, add, and transaction list and detail results. Its getters supply
 * the beneficiary id, name, account, mobile number, nickname, bank id, payment type, email and PIN
 * type as strings.
 */
package com.syrovex.digital.payApp.app.listener;

import com.syrovex.digital.payApp.beneficiary.AccountLookupResponse;
import com.syrovex.digital.payApp.beneficiary.AddBeneficiaryResponse;
import com.syrovex.digital.payApp.beneficiary.BeneficiaryDtoResponse;
import com.syrovex.digital.payApp.beneficiary.BeneficiaryListResponse;
import com.syrovex.digital.payApp.beneficiary.BeneficiaryTxnListResponse;
import com.syrovex.digital.payApp.beneficiary.GetBeneficiaryResponse;
import com.syrovex.digital.payApp.beneficiary.TransactionDetailResponse;
import com.syrovex.digital.payApp.beneficiary.UpdateBeneficiaryResponse;

public interface PayeeView extends BaseView {
    void onPayeeUpdated(UpdateBeneficiaryResponse updateBeneficiaryResponse);

    void onPayeeRemoved(GetBeneficiaryResponse getBeneficiaresponse);

    void showPayeeDetails(BeneficiaryDtoResponse beneficiaryDtoResponse);

    /**
     * onPayeeListLoaded and onPayeeListRefreshed take the same type, so only the method called
     * tells the two apart.
     */
    void onPayeeListLoaded(BeneficiaryListResponse beneficiaryListResponse);

    /**
     * showPayeeTxnList and onPayeeTxnList also share BeneficiaryTxnListResponse and differ only by
     * method.
     */
    void showPayeeTxnList(BeneficiaryTxnListResponse beneficiaryTxn);

    void showPayeeTxnDetail(TransactionDetailResponse transactionDetailResponse);

    void onPayeeListRefreshed(BeneficiaryListResponse beneficiaryListResponse);

    void onAccountLookup(AccountLookupResponse accountLookupResponse);

    void onAddPayeeResponse(AddBeneficiaryResponse addBeneficiaryResponse);

    void onPayeeTxnList(BeneficiaryTxnListResponse beneficiaryTxn);

    String getBeneficiaryId();

    String getBeneficiaryName();

    String getMobileNumber();

    String getNickName();

    String getBankId();

    String getPaymentType();

    String getBeneficiaryAccount();

    String getEmail();

    String getPinType();
}
