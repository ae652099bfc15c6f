/*
 * Broadcast receiver that checks, off the main thread, whether the device is on the expected Wi-Fi
 * network and reports the result to a WifiStateListener. The check runs once when the receiver is
 * constructed and again on every received broadcast, each time on a new thread. Listener callbacks
 * therefore arrive on that background thread, not the main thread.
 */
package app.wifi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;

import com.zalnolia.talrarix.MyApp;
import com.zalnolia.talrarix.common.utils.DeviceUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;

/***************************
 * 用来接收检测wifi的广播
 *******************/
public class WifiConnectionReceiver extends BroadcastReceiver {

    private WifiStateListener listener;

    public interface WifiStateListener {
        void onTalraRixWifi(boolean connected);

        void onNotTalraRixWifi();
    }

    public WifiConnectionReceiver(WifiStateListener callback) {
        listener = callback;
        // The initial check uses the application context; later checks use the context passed to
        // onReceive.
        checkWifiAsync(MyApp.getInstance(), callback);
    }

    @SuppressWarnings("deprecation")
    private static void queryWifiStatus(Context context, WifiStateListener callback) {
        boolean hasWifi = false;
        try {
            WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            // Connected means either the SSID matches the quoted literal, since Android reports
            // SSIDs in double quotes, or Wi-Fi is connected and airplane mode is on. Any
            // exception leaves hasWifi false.
            hasWifi = TextHelper.contentEquals3("\"AIR CHINA\"", wifiManager.getConnectionInfo().getSSID()) ||
                    DeviceUtils.isWifiConnected(MyApp.getInstance()) && DeviceUtils.isAirplaneModeOn(MyApp.getInstance());
        } catch (Exception ignore) {
        }
        // Exactly one callback runs per check, and onTalraRixWifi is only called with true here.
        if (hasWifi) {
            callback.onTalraRixWifi(true);
        } else {
            callback.onNotTalraRixWifi();
        }
    }

    public static void checkWifiAsync(Context context, WifiStateListener callback) {
        // Each call starts a fresh thread, so overlapping broadcasts can run several checks at
        // once and deliver results in any order.
        new Thread(() -> queryWifiStatus(context, callback)).start();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        checkWifiAsync(context, listener);
    }
}
