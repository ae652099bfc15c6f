/*
 * Submits the given map through addNewAlienee, applies the response and default transformers, and
 * refreshes the view when a result arrives.
 */
package app.transferee3;

import app.api.ServiceApi;
import app.net.ResponseMap;
import app.network.rx.RxTransformers;
import app.observer.ApiObserver;
import app.transferee2.TransfereeBasePresenter;

import org.json.JSONObject;

public class TransfereeSubmitPresenter extends TransfereeBasePresenter {

    @Override
    public void showData(ResponseMap data) {
        // addSubscription registers the stream with the presenter so it can be disposed along with
        // it.
        addSubscription(ServiceApi.getInstance().addNewAlienee(data)
                .compose(RxTransformers.responseTransformer())
                .compose(RxTransformers.defaultFlowableTransformer())
                .subscribeWith(new ApiObserver<JSONObject>(view) {
                    @Override
                    public void onNext(JSONObject jsonObject) {
                        // The check skips the refresh when the view has detached before the
                        // response arrives.
                        if (isViewAttached()) view.onRefreshDone();
                    }
                })
        );
    }

}
