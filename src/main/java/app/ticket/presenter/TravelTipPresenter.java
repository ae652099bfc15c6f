/*
 * Loads travel tips for a TravelTipView through fetchWindowString. queryTravelTip requests a
 * single text with subType "5" and shows its "content"; its dialog listener switches the view to
 * the empty-tips state. queryTravelTipList parses a "urlList" into models exactly as
 * BannerPresenter.queryTravelTips does, but delivers them through showTravelTips.
 */
package app.ticket.presenter;

import com.zalnolia.talrarix.common.utils.JsonUtils;
import com.zalnolia.talrarix.model.ticket_book.TravelTipModel;

import app.api.ServiceApi;
import app.input.TravelTipView;
import app.mvp.BasePresenter2;
import app.network.rx.RxTransformers;
import app.observer.ApiObserver;
import app.prompt.PromptType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class TravelTipPresenter extends BasePresenter2<TravelTipView> {

    /**
     * Registered as the dialog listener in queryTravelTip. It runs whenever ApiObserver calls that
     * listener and shows the view's empty state.
     */
    private void hideLoading() {
        getView().showTravelTipsEmpty();
    }

    public void queryTravelTip() {
        Map<String, Object> params = new HashMap<>();
        // The request always asks for subType "5". No caller input affects it.
        params.put("subType", "5");
        addSubscription(ServiceApi.getInstance().fetchWindowString(params)
            .compose(RxTransformers.responseTransformer())
            .compose(RxTransformers.defaultFlowableTransformer())
            .subscribeWith(new ApiObserver<JSONObject>(getView(), PromptType.DIALOG_FINISH) {
                @Override
                public void onNext(JSONObject object) {
                    getView().showTravelTip(object.optString("content"));
                }
            }.setDialogListener(this::hideLoading)));
    }

    @SuppressWarnings("unchecked")
    public void queryTravelTipList(Map<String, Object> params, final boolean isAir) {
        // The allowed-codes transformer is given "00000007", and isAir is returned with the models
        // so the view can tell which list arrived.
        addSubscription(ServiceApi.getInstance().fetchWindowString(params)
            .compose(RxTransformers.transformWithAllowedCodes("00000007"))
            .compose(RxTransformers.defaultFlowableTransformer())
            .subscribeWith(new ApiObserver<JSONObject>(view) {
                @Override
                public void onNext(JSONObject object) {
                    ArrayList<TravelTipModel> models = JsonUtils.parseArrayList(object.optString("urlList"), TravelTipModel.class);
                    view.showTravelTips(models, isAir);
                }
            }));
    }
}
