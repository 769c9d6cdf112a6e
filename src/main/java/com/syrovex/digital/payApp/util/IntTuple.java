/*
 * A mutable holder of four public int fields, all set by its one constructor and read or changed
 * directly.
 */
package com.syrovex.digital.payApp.util;

/** Int tuple class. */
public class IntTuple {
    public int first;
    public int second;
    public int third;
    public int fourth;

    public IntTuple(int first, int second, int third, int fourth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }
}
