/*
 * Builds a query map from an ObteRixBean, sends it to one of two ServiceApi endpoints chosen by
 * company code, and passes the parsed results to the ObteRixView. A third method fetches
 * delayed-baggage info. Each request is registered through addSubscription and composed with
 * responseTransformer and defaultFlowableTransformer. An ApiObserver bound to the view then
 * receives the JSONObject. The CA path rebuilds a bean from the first entry of "flights", while
 * the other path hands the "scheduledFlightDetail" list straight to the view.
 */
package flightinfo;

import app.api.ServiceApi;
import app.flight.ObteRixView;
import app.mvp.BasePresenter2;
import app.network.rx.RxTransformers;
import app.observer.ApiObserver;
import app.user.UserSession;

import com.zalnolia.talrarix.common.utils.JsonUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.model.ObteRixModel;
import com.zalnolia.talrarix.model.special_serivce.delay_pack.PackageInfoModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class ObteRixPresenter extends BasePresenter2<ObteRixView> {

    /**
     * The map carries date, companyCode, flightNO and, when logged in, user_id, and the same map
     * object is handed to whichever query method is chosen.
     */
    public void queryObteRix(ObteRixModel.ObteRixBean model) {
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("date", model.getDate());
        // user_id is added only when the session is logged in, so other users are
        // queried anonymously.
        if (UserSession.isLogin()) {
            hashMap.put("user_id", UserSession.getUserInfo().getUserId());
        }
        hashMap.put("companyCode", model.getCompanyId());
        hashMap.put("flightNO", model.getFlightNum());
        // CA flights are looked up by flight number, other carriers by the schedule query
        if ("CA".equals(model.getCompanyId())) {
            queryCaObteRix(model, hashMap);
        } else {
            queryOtherObteRix(model, hashMap);
        }
    }

    /**
     * Builds a fresh bean instead of changing the argument: date, company and flight number are
     * copied over, and dst and org come from flightArr and flightDep of the first flight.
     */
    private void queryCaObteRix(final ObteRixModel.ObteRixBean obteRixModel, Map<String, Object> hashMap) {
        addSubscription(ServiceApi.getInstance().queryFlightByFlightNo(hashMap)
                .compose(RxTransformers.responseTransformer())
                .compose(RxTransformers.defaultFlowableTransformer())
                .subscribeWith(new ApiObserver<JSONObject>(view) {
                    @Override
                    public void onNext(JSONObject jsonObject) {
                        // parseMapList may return null here, which the next check treats the same
                        // as an empty list.
                        List<Map<String, Object>> flightList = JsonUtils.parseMapList(jsonObject.optString("flights"));
                        if (flightList == null || flightList.size() == 0) { //当没查询到航班，不回调
                        } else {
                            ObteRixModel.ObteRixBean model = new ObteRixModel.ObteRixBean();
                            model.setDate(obteRixModel.getDate());
                            model.setCompanyId(obteRixModel.getCompanyId());
                            model.setFlightNum(obteRixModel.getFlightNum());
                            model.setDst(StringUtils2.toSafeString(flightList.get(0).get("flightArr")));
                            model.setOrg(StringUtils2.toSafeString(flightList.get(0).get("flightDep")));
                            // With several flights the bean still holds index 0's endpoints, and
                            // the whole list is passed along so the view can offer the choices.
                            if (flightList.size() == 1) {
                                view.showObteRix(model);
                            } else {
                                view.showObteRixList(model, flightList);
                            }
                        }
                    }
                }));
    }

    /**
     * No emptiness check is made on this path: whatever parseMapList returns, including null or an
     * empty list, goes to showScheduledFlightDetail.
     */
    public void queryOtherObteRix(ObteRixModel.ObteRixBean dynamicsModel, Map<String, Object> hashMap) {
        addSubscription(ServiceApi.getInstance().queryFlightFifoVer6(hashMap)
                .compose(RxTransformers.responseTransformer())
                .compose(RxTransformers.defaultFlowableTransformer())
                .subscribeWith(new ApiObserver<JSONObject>(view) {
                    @Override
                    public void onNext(JSONObject jsonObject) {
                        List scheduledFlightDetail = JsonUtils.parseMapList(jsonObject.optString("scheduledFlightDetail"));
                        view.showScheduledFlightDetail(scheduledFlightDetail);
                    }
                }));
    }

    /**
     * Reads the "data" object as a PackageInfoModel and stamps it with the wtNum entry of the same
     * params map that was sent.
     */
    public void queryPackageInfo(Map<String, Object> params){
        addSubscription(ServiceApi.getInstance().queryDelayBaggage(params)
                .compose(RxTransformers.responseTransformer())
                .compose(RxTransformers.defaultFlowableTransformer())
                .subscribeWith(new ApiObserver<JSONObject>(view) {
                    @Override
                    public void onNext(JSONObject jsonObject) {
                        final PackageInfoModel packageInfoModel =
                                JsonUtils.parseObject(jsonObject.optString("data"), PackageInfoModel.class) ;
                        packageInfoModel.queryNo = StringUtils2.toSafeString(params.get("wtNum"));
                        view.showPackageInfo(packageInfoModel);
                    }
                }));
    }
}
