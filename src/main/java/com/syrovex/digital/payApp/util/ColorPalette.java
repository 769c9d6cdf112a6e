package com.syrovex.digital.payApp.util;

/**
 * Describes the colour options.
 */
public enum ColorPalette {

    COLOR_1,
    COLOR_2,
    COLOR_3,
    COLOR_4,
    COLOR_5
}
