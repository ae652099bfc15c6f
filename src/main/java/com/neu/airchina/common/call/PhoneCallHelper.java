/*
 * Opens the dialer with a number already filled in for the user to confirm. The one-argument call
 * uses the hotline constant.
 */
package com.neu.airchina.common.call;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * 拨打电话：打开拨号盘并填好号码，由用户确认拨出（不需要拨打电话权限）
 */
public class PhoneCallHelper {

    /** 客服热线，即页面提示文字中给出的号码 */
    public static final String SERVICE_PHONE = "55500";

    /**
     * 拨打客服热线
     */
    public static void call(Context context) {
        call(context, SERVICE_PHONE);
    }

    /**
     * 拨打给定的号码
     */
    public static void call(Context context, String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + (phone == null ? "" : phone)));
        // NEW_TASK lets a context that is not an Activity start the dialer.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
