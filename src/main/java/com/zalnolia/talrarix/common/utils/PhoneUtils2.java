/*
 * Gives PhoneUtils's callPhone two more names, dial and dialPhone, each passing the context and
 * number through unchanged.
 */
package com.zalnolia.talrarix.common.utils;

import android.content.Context;

/**
 * 拨打电话, the same dialer as PhoneUtils.
 */
public class PhoneUtils2 extends PhoneUtils {

    public static void dial(Context context, String phone) {
        callPhone(context, phone);
    }

    public static void dialPhone(Context context, String phone) {
        callPhone(context, phone);
    }
}
