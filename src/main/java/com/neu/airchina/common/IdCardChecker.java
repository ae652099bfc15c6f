package com.neu.airchina.common;

/**
 * Checks one mainland ID card number (credential type "C"), by ValidateUtil's rule.
 */
public class IdCardChecker {

    private final String number;

    public IdCardChecker(String number) {
        this.number = number;
    }

    /** True when the number is a valid 18-character ID card number. */
    public boolean isValid() {
        return ValidateUtil.isIdCard(number);
    }
}
