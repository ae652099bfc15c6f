/*
 * Process-wide singleton over RxBus. post puts any object on the shared bus, and subscribe filters
 * the bus by class and delivers matching events on the Android main thread.
 */
package service;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import rxutil.RxBus;

/**
 * 应用内事件总线：post 出去的事件按类型在主线程送给订阅者（与 RxBus 共用一条总线）
 */
public class ServiceManager {

    private static final ServiceManager INSTANCE = new ServiceManager();

    public static ServiceManager getInstance() {
        return INSTANCE;
    }

    public void post(Object event) {
        RxBus.INSTANCE.post(event);
    }

    /**
     * 订阅 cls 类型的事件，返回的订阅由调用方负责释放
     */
    public <T> Disposable subscribe(Class<T> cls, Consumer<T> consumer) {
        // observeOn moves only delivery to the main thread; posting can happen on any thread.
        return RxBus.INSTANCE.toObservable(cls)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer);
    }

    /**
     * Only delegates to subscribe and sends nothing of its own.
     */
    public <T> Disposable request(Class<T> cls, Consumer<T> consumer) {
        return subscribe(cls, consumer);
    }
}
