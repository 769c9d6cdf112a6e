/*
 * Reports a position paired with a BankBranch to the implementing listener.
 */
package com.syrovex.digital.payApp.common.framework;

import com.syrovex.digital.payApp.account.BankBranch;

public interface DataCallback {
    public void onData(int position, BankBranch bankBranch);
}
