/*
 * Stand-in for the ads SDK's AdWordsConversionReporter. The ads service can't be had: conversions are not
 * reported.
 */
package com.google.ads.conversiontracking;

import android.content.Context;

public class AdWordsConversionReporter {

    public static void reportWithConversionId(Context context, String conversionId, String label, String value,
            boolean isRepeatable) {
    }
}
