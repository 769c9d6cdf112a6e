/*
 * Two mixed-case constants, so valueOf needs exactly MasterCard or Visa.
 */
package com.syrovex.digital.payApp.util;

public enum CardBrand {
    MasterCard,
    Visa
}
