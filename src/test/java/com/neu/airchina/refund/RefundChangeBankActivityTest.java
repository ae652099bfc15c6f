package com.neu.airchina.refund;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** The card's issuing place picked in a municipality keeps the city's name once. */
public class RefundChangeBankActivityTest {

    @Test
    public void municipalityKeepsItsName() {
        assertEquals("北京市东城区", RefundChangeBankActivity.formatCardPlace(new String[]{"北京市", "北京市", "东城区"}));
    }
}
