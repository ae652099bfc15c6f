/*
 * Base presenter that is also a FlowableTransformer for JSON responses: a request composed through
 * apply subscribes on the io scheduler and delivers on the Android main thread. While a view is
 * attached it also calls view.showEmpty on subscription, binds the stream to the view's DESTROY
 * lifecycle event through createCall, and calls hideLoading when the stream ends by completion,
 * error or cancellation. Subclasses inherit a mutable headers map and an empty onErrorCode hook
 * they can override.
 */
package app.network.rx;

import app.net.ResponseValidator;
import app.lifecycle.ActivityLifecycleEvent;

import app.mvp.BasePresenter2;
import app.mvp.CommonView;

import java.util.HashMap;
import java.util.Map;

import org.reactivestreams.Publisher;
import org.reactivestreams.Subscription;

import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.schedulers.Schedulers;

import org.json.JSONObject;

public class BaseRequestPresenter<T extends CommonView> extends BasePresenter2<T> implements FlowableTransformer<JSONObject, JSONObject>, ResponseValidator.ErrorListener {

    protected Map<String, String> headers = new HashMap<>();

    @Override
    public void onErrorCode(String code, JSONObject resp) {

    }

    @Override
    public Publisher<JSONObject> apply(Flowable<JSONObject> flowable) {
        // Attachment is checked once, when apply runs; a stream composed while no view is attached
        // only switches threads and gets none of the view callbacks.
        if (!isViewAttached()) {
            return flowable
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
        }
        return flowable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(subscription -> onSuccess2(subscription))
                .compose(
                        view.createCall(ActivityLifecycleEvent.DESTROY))
                .doFinally(() -> onFinally());
    }

    /**
     * Attachment is checked again because the view may have detached between apply and
     * subscription or the end of the stream.
     */
    private void onSuccess2(Subscription subscription) throws Exception {
        if (isViewAttached()) {
            view.showEmpty();
        }
    }

    private void onFinally() throws Exception {
        if (isViewAttached()) {
            view.hideLoading();
        }
    }
}
