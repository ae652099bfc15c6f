/*
 * Saves edits to a transferee through updateAndAddAlieneeInfos and, once the request succeeds,
 * shows the caller's own TransfereeModel.
 */
package briroza;

import com.zalnolia.talrarix.model.TransfereeModel;

import org.json.JSONObject;

import java.util.Map;

import app.api.ServiceApi;
import app.mvp.BasePresenter2;
import app.network.rx.RxTransformers;
import app.observer.ApiObserver;
import ticket.view.TransfereeDetailView;

public class TransfereeEditPresenter extends BasePresenter2<TransfereeDetailView> {

    public void updateTransferee(Map<String, Object> params, TransfereeModel transferee) {
        addSubscription(ServiceApi.getInstance().updateAndAddAlieneeInfos(params)
                .compose(RxTransformers.responseTransformer())
                .compose(RxTransformers.defaultFlowableTransformer())
                .subscribeWith(new ApiObserver<JSONObject>(view) {
                    @Override
                    public void onNext(JSONObject jsonObject) {
                        // The reply body is ignored. The view receives the same transferee object
                        // that was passed in, not data from the server.
                        view.showTransfereeDetail(transferee);
                    }
                }));
    }
}
