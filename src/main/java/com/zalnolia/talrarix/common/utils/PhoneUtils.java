package com.zalnolia.talrarix.common.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * 拨打电话: opens the dialer with the number filled in, so the user confirms the call.
 */
public class PhoneUtils {

    public static void callPhone(Context context, String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + StringUtils.nullToEmpty(phone)));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void call(Context context, String phone) {
        callPhone(context, phone);
    }

    public static void onNumberClick(Context context, String phone) {
        callPhone(context, phone);
    }
}
