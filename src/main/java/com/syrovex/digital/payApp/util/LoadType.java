package com.syrovex.digital.payApp.util;

/**
 * Describes the loading type for lists.
 */
public enum LoadType {
    RELOAD,
    INITIAL,
    PULL_DOWN,
    LOAD_MORE
}
