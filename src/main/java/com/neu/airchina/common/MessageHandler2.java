/*
 * Delivers messages on the main thread to a page's handleMessage2. It holds the page only through
 * a weak reference.
 */
package com.neu.airchina.common;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * 主线程Handler，消息交给页面的handleMessage2处理<br/>
 * 只持有页面的弱引用，页面回收后消息被丢弃
 */
public class MessageHandler2 extends Handler {

    public interface HandlerCallback extends MessageHandler {
        void handleMessage2(Message msg);
    }

    private final WeakReference<HandlerCallback> callback;

    public MessageHandler2(HandlerCallback callback) {
        // The main looper is used whichever thread creates the handler.
        super(Looper.getMainLooper());
        this.callback = new WeakReference<>(callback);
    }

    @Override
    public void handleMessage(Message msg) {
        HandlerCallback target = callback.get();
        // Once the page is collected, messages are dropped without notice.
        if (target != null) {
            target.handleMessage2(msg);
        }
    }
}
