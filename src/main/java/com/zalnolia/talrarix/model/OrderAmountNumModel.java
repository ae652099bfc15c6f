/*
 * Holds an integer AMOUNT and an integer NUM as a serializable pair, with plain getters and
 * setters that check nothing.
 */
package com.zalnolia.talrarix.model;

import java.io.Serializable;

public class OrderAmountNumModel implements Serializable {

    private int AMOUNT;
    private int NUM;

    public int getAMOUNT() {
        return AMOUNT;
    }

    public void setAMOUNT(int AMOUNT) {
        this.AMOUNT = AMOUNT;
    }

    public int getNUM() {
        return NUM;
    }

    public void setNUM(int NUM) {
        this.NUM = NUM;
    }
}
