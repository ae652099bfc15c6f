/*
 * Maps a sex code to a localized label: only exactly "M" gives male, and anything else, null
 * included, gives female.
 */
package com.zalnolia.talrarix.common.utils;

import android.content.Context;

import com.valbedor.mobilepayment.R;

public class GenderLabelUtils {

    public static String getGenderLabel(Context context, String sex) {
        return "M".equals(sex) ? context.getString(R.string.string_male) : context
                .getString(R.string.string_female);
    }
}
