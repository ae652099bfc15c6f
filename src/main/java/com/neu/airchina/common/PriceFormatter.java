package com.neu.airchina.common;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Formats a fare for display: at most two decimals, none when it is whole (1280.0 gives "1280").
 */
public class PriceFormatter {

    public static String format(double price) {
        return new DecimalFormat("0.##", DecimalFormatSymbols.getInstance(Locale.US)).format(price);
    }
}
