/*
 * Runnable that reports the onForeground_WX event only while WxApi.current is non-null and the
 * callback is not yet marked foreground. It then sets isForeground, so repeat runs do nothing
 * until that flag is cleared.
 */
package com.valbedor.mobilepayment;

import android.content.Context;
import android.util.Log;

import java.util.Properties;

class ForegroundStatRunnable implements Runnable {
    final WxApi.ActivityLifecycleCallback callback;

    ForegroundStatRunnable(WxApi.ActivityLifecycleCallback param1) {
        callback = param1;
    }

    @Override
    public void run() {
        if((WxApi.current != null) && (!callback.isForeground)) {
            Log.v("MicroMsg.SDK.WXApiImplV10.ActivityLifecycleCb", "WXStat trigger onForeground");
            StatReporter.reportEvent((Context) callback.context, "onForeground_WX", (Properties) null);
            callback.isForeground = true;
        }
    }
}
