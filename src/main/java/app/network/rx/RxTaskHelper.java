package app.network.rx;

import com.zalnolia.talrarix.common.utils.ObservableUtils;

import app.callback.Callback;

import java.util.concurrent.TimeUnit;

import functions.Consumer;

import io.reactivex.Observable;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.schedulers.Schedulers;

public class RxTaskHelper {

    /**
     * The disposable is registered under key so the owner can dispose it later. onNext receives
     * the timer's single value 0 on the main thread.
     */
    public static void subscribeAfterMillis(Object key, int delayMillis, Consumer<Long> onNext) {
        ObservableUtils.addDisposable(key,
                Observable.timer(delayMillis, TimeUnit.MILLISECONDS)
                        .compose(RxTransformers.defaultObservableTransformer())
                        .subscribe(onNext)
        );
    }

    /**
     * Same as subscribeAfterMillis, but the delay is in seconds, e.g. 3 means 3000 ms.
     */
    public static void subscribeAfterSeconds(Object key, int delaySeconds, Consumer<Long> onNext) {
        ObservableUtils.addDisposable(key,
                Observable.timer(delaySeconds, TimeUnit.SECONDS)
                        .compose(RxTransformers.defaultObservableTransformer())
                        .subscribe(onNext)
        );
    }

    /**
     * No error consumer is given, so an exception thrown by complete reaches RxJava's global error
     * handler.
     */
    public static void subscribeOnIo(Object key, Callback task) {
        ObservableUtils.addDisposable(key,
                Observable.just(task)
                        .observeOn(Schedulers.io())
                        .subscribe(RxTaskHelper::runIoTask)
        );
    }

    /**
     * The task runs on the Android main thread. Its disposable is kept under key like the io
     * variant.
     */
    public static void subscribeOnMain(Object key, Callback task) {
        ObservableUtils.addDisposable(key,
                Observable.just(task)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(RxTaskHelper::runMainTask)
        );
    }

    private static void runIoTask(Callback task) throws Exception {
        task.complete();
    }

    private static void runMainTask(Callback task) throws Exception {
        task.complete();
    }
}
