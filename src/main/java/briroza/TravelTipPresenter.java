/*
 * Turns tip replies into DialogTipModel lists and loads tip URL lists for a TravelTipView.
 * parseTravelTips is static, so MileageFlightPresenter reuses it inside its own flight stream.
 * loadTravelTips and loadTipUrls each make one request and pass the parsed result straight to the
 * view.
 */
package briroza;

import com.zalnolia.talrarix.common.utils.JsonUtils;
import com.zalnolia.talrarix.common.utils.ListUtils;
import com.zalnolia.talrarix.model.ticket_book.DialogTipModel;
import com.zalnolia.talrarix.model.ticket_book.TravelTipModel;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.api.ServiceApi;
import app.mvp.BasePresenter2;
import app.network.rx.RxTransformers;
import app.observer.ApiObserver;
import ticket.view.TravelTipView;

public class TravelTipPresenter extends BasePresenter2<TravelTipView> {

    /**
     * Pairs each content item with the format item at the same index. For example, contents [a, b]
     * and formats [x, y] give (a, x) and (b, y). The result is never null: empty or missing
     * content gives an empty list.
     */
    public static List<DialogTipModel> parseTravelTips(JSONObject object) {
        List<String> contents = JsonUtils.parseStringItems(object.optString("content"));
        List<String> formats = JsonUtils.parseStringItems(object.optString("format"));
        List<DialogTipModel> tips = new ArrayList<>();
        if (ListUtils.isNotEmpty(contents)) {
            for (int i = 0; i < contents.size(); i++) {
                DialogTipModel model = new DialogTipModel(contents.get(i), formats.get(i));
                tips.add(model);
            }
        }
        return tips;
    }

    public void loadTravelTips(Map<String, Object> params) {
        addSubscription(ServiceApi.getInstance()
                .handleDealString(params)
                .compose(RxTransformers.responseTransformer())
                .compose(RxTransformers.defaultFlowableTransformer())
                .subscribeWith(new ApiObserver<JSONObject>(view) {
                    @Override
                    public void onNext(JSONObject res) {
                        // The same parsing that MileageFlightPresenter uses, here sent to the view
                        // instead of stored.
                        List<DialogTipModel> codeTips = parseTravelTips(res);
                        view.showDialogTips(codeTips);
                    }
                }));
    }

    public void loadTipUrls(Map<String, Object> params, boolean showTips) {
        // 00000007 is passed to transformWithAllowedCodes. showTips reaches the view unchanged
        // alongside the parsed urlList.
        addSubscription(ServiceApi.getInstance()
                .fetchWindowString(params)
                .compose(RxTransformers.transformWithAllowedCodes("00000007"))
                .compose(RxTransformers.defaultFlowableTransformer())
                .subscribeWith(new ApiObserver<JSONObject>(view) {
                    @Override
                    public void onNext(JSONObject o) {
                        ArrayList<TravelTipModel> tipModels = JsonUtils.parseArrayList(o.optString("urlList"), TravelTipModel.class);
                        view.showTravelTips(tipModels, showTips);
                    }
                }));
    }
}
