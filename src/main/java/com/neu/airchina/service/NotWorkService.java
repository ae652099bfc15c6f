/*
 * Watches connectivity changes while the service runs and forwards each new network state to one
 * shared listener. onCreate registers a receiver for the connectivity broadcast and onDestroy
 * unregisters it, so updates arrive only between those two calls. The listener lives in a static
 * field, so any class can set it without binding to the service, and onBind returns null.
 */
package com.neu.airchina.service;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.IBinder;

import com.neu.airchina.common.NetworkUtils;

public class NotWorkService extends Service {

    public NotWorkService() {}

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * 监听网络的广播接受者
     */
    private class NetworkChangeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {

            String action = intent.getAction();
            if (action.equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
                int netWorkState;

                netWorkState = NetworkUtils.getNetworkState(context);
                // The listener is static and may be unset or cleared at any time, so a change that
                // arrives with no listener is dropped.
                if (callback != null) {
                    callback.onNetworkChanged(netWorkState);
                }
            }
        }
    }

    /**
     * 广播接收者
     */
    private NetworkChangeReceiver receiver;

    /**
     * 过滤器
     */
    private IntentFilter filter;

    /**
     * Service创建时注册监听广播
     */
    @Override
    public void onCreate() {
        super.onCreate();

        receiver = new NetworkChangeReceiver();
        filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(receiver, filter);
    }

    /**
     * Service被销毁解除广播监听
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        unregisterReceiver(receiver);
    }

    /**
     * 网络状态监听
     */
    public interface NetworkListener {
        int STATE_UNKNOWN = -1;
        int STATE_NONE = 0;
        int STATE_CONNECTED = 1;
        int STATE_LIMITED = 2;

        void onNetworkChanged(int state);
    }

    private static NetworkListener callback;

    /**
     * Replaces any earlier listener, so only one receives updates at a time.
     */
    public static void setCallback(NetworkListener callback) {
        NotWorkService.callback = callback;
    }

    /**
     * Clears only when the caller still owns the slot, so a screen being torn down cannot remove a
     * listener that another screen set later.
     */
    public static void clearCallback(NetworkListener owner) {
        if (callback == owner) {
            callback = null;
        }
    }

    @Override
    public boolean onUnbind(Intent intent) {
        return super.onUnbind(intent);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

}
