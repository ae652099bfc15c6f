/*
 * Fetches the subcard product list with the caller's parameters. The view gets the "rows" array
 * parsed into MelvoTiaModel items, together with the response's "desc" text. Only success is
 * handled here; ApiObserver, built with the view, covers errors.
 */
package ticket.presenter;

import app.api.ServiceApi;
import app.coupon2.MelvoTiaView;
import app.mvp.BasePresenter2;
import app.network.rx.RxTransformers;
import app.observer.ApiObserver;

import com.zalnolia.talrarix.common.utils.JsonUtils;
import com.zalnolia.talrarix.model.melvotia.MelvoTiaModel;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONObject;

public class MelvoTiaPresenter extends BasePresenter2<MelvoTiaView> {

    public void fetchSubcardList(Map<String, Object> map) {
        addSubscription(ServiceApi.getInstance().getDoubleCityList(map)
                .compose(RxTransformers.responseTransformer()).compose(RxTransformers.defaultFlowableTransformer())
                .subscribeWith(new ApiObserver<JSONObject>(view) {
                    @Override
                    public void onNext(JSONObject object) {
                        ArrayList<MelvoTiaModel> cardModelList = JsonUtils.parseArrayList(object.optString("rows"), MelvoTiaModel.class);
                        view.showDoubleSubcards(cardModelList, object.optString("desc"));
                    }
                }));
    }
}
