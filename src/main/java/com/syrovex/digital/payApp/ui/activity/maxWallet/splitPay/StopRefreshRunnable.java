/*
 * Wraps a call to the fragment's stopRefreshing so that refreshList can post it to a Handler with
 * a delay.
 */
package com.syrovex.digital.payApp.ui.activity.maxWallet.splitPay;

class StopRefreshRunnable implements Runnable {

    final SplitPayReceivedFragment fragment;

    StopRefreshRunnable(SplitPayReceivedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        this.fragment.stopRefreshing();
    }
}
