/*
 * Holds a year, month and day-of-month as three plain ints that the setters store as given, with
 * no range checks, so values such as month 13 or date 0 are kept unchanged.
 */
package com.syrovex.digital.payApp.date;

public class DateBean {

    private int year;
    private int month;
    private int date;

    public DateBean() {
    }

    public int getDate() {
        return date;
    }

    public int getMonth() {
        return month;
    }

    public int getYear() {
        return year;
    }

    public void setDate(int date) {
        this.date = date;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public void setYear(int year) {
        this.year = year;
    }

    /**
     * Prints the raw ints unpadded, in year, month, date order.
     */
    @Override
    public String toString() {
        return "DateBean{" +
                "year=" + year +
                ", month=" + month +
                ", date=" + date +
                '}';
    }

}
