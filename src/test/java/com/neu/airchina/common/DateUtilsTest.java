package com.neu.airchina.common;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** Ages on the travel day, which decide the adult and child fares. */
public class DateUtilsTest {

    @Test
    public void birthdayAfterFebruaryCountsOnTheDayAcrossLeapYears() {
        assertEquals(1, DateUtils.getAge("2000-03-01", "2001-03-01"));
        assertEquals(0, DateUtils.getAge("2000-03-02", "2001-03-01"));
        assertEquals(2, DateUtils.getAge("2001-03-01", "2004-02-29"));
    }
}
