/*
 * Queries credit rates for one tier and hands the parsed sub-class list to the attached view,
 * tagged with that tier name. Only responses that pass the ResponseValidator filter reach the
 * observer.
 */
package app.flight.mileage;

import app.api.ServiceApi;
import app.fenmetro.FenmeTroListView;
import app.net.BaseObserver;
import app.net.ResponseValidator;
import app.network.rx.BaseRequestPresenter;

import com.zalnolia.talrarix.common.utils.JsonUtils;
import com.zalnolia.talrarix.model.FenmeTroResult;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class MileagePresenter extends BaseRequestPresenter<FenmeTroListView> {

    public void queryMileageByTier(String tierName, Map<String, Object> params) {
        // The tier is written into the caller's own map, so the caller sees PrimaryTierName
        // afterwards; the copy made below is what gets sent.
        params.put("PrimaryTierName", tierName);
        Map<String, Object> map = new HashMap<>();
        map.putAll(params);
        addSubscription(ServiceApi.getInstance().queryCreditRate(map)
                .compose(this).filter(new ResponseValidator<>(view))
                .subscribeWith(new BaseObserver<JSONObject>(view, false) {
                    @Override
                    public void handleResult(JSONObject data) {
                        if (isViewAttached()) {
                            if (isViewAttached()) {
                                // subClassList arrives as a string field and is parsed into
                                // FenmeTroResult items; passing the tier name lets the view match
                                // the results to the tier that was requested.
                                view.showMileageResults(tierName, JsonUtils.parseArrayList(data.optString("subClassList")
                                        , FenmeTroResult.class));
                            }
                        }
                    }
                }));
    }
}
