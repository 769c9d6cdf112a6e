/*
 * Joins a text watcher and input filter with validity and completeness checks.
 */
package com.syrovex.digital.payApp.ui.activity.paymentOption.creditCard;

import android.text.InputFilter;
import android.text.TextWatcher;

public interface CardInputValidator extends TextWatcher, InputFilter {

    boolean isValid();

    boolean isComplete();
}
