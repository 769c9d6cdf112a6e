/*
 * Plain name-and-number holder without Gson annotations. toString quotes each value, so an unset
 * name prints as name='null'.
 */
package com.syrovex.digital.payApp.model.txn;

public class PhoneBookData {


    private String index;
    private String name;
    private String no;

    /**
     * All fields start null until the setters fill name and number.
     */
    public PhoneBookData() {

    }



    public String getName() {
        return name;
    }

    public String getNo() {
        return no;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNo(String no) {
        this.no = no;
    }

    @Override
    public String toString() {
        return "PhoneBookData{" +
                "index='" + index + '\'' +
                ", name='" + name + '\'' +
                ", no='" + no + '\'' +
                '}';
    }
}
