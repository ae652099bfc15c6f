/*
 * Presenter that sends three requests through the shared ServiceApi singleton and passes each
 * parsed result to the attached AldaTraView. Each request is wrapped by addSubscription, goes
 * through a response transformer and the default flowable transformer, and is observed by an
 * ApiObserver bound to the view. loadTickets also stores the response's productDesc string, which
 * getProductDesc returns later; it stays empty until a ticket load succeeds.
 */
package app.aldatra;

import com.zalnolia.talrarix.common.utils.JsonUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.model.kill.AldaTraCalendarModel;
import com.zalnolia.talrarix.model.kill.AldaTraModel;

import app.api.ServiceApi;
import app.mvp.BasePresenter2;
import app.network.rx.RxTransformers;
import app.observer.ApiObserver;
import aldatra.AldaTraView;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONObject;

public class AldaTraPresenter extends BasePresenter2<AldaTraView> {
    /**
     * Only loadTickets' onNext writes this field. It starts as an empty string, so getProductDesc
     * does not return null before the first load.
     */
    private String productDesc = "";

    /**
     * Sends the push request with the caller's params. On success, showKillError receives the
     * flightid taken from params, the caller's index and the server's msg, so params must contain
     * a flightid entry.
     */
    public void queryPrice(final Map<String, Object> params, final int index) {
        addSubscription(ServiceApi.getInstance()
                .addSeckillPush(params)
                .compose(RxTransformers.responseTransformer())
                .compose(RxTransformers.defaultFlowableTransformer())
                .subscribeWith(new ApiObserver<JSONObject>(view) {
                    @Override
                    public void onNext(JSONObject jsonObject) {
                        view.showKillError(params.get("flightid").toString(), index, jsonObject.optString("msg"));
                    }
                }));
    }

    public void loadTickets(Map<String, Object> params) {
        addSubscription(ServiceApi.getInstance()
                .getAllSecondsKill(params)
                .compose(RxTransformers.transformWithAllowedCodes("01010067"))
                .compose(RxTransformers.defaultFlowableTransformer())
                .subscribeWith(new ApiObserver<JSONObject>(view) {
                    @Override
                    public void onNext(JSONObject jsonObject) {
                        productDesc = jsonObject.optString("productDesc");
                        // The body field holds a JSON array string, which is parsed into
                        // AldaTraModel items.
                        ArrayList<AldaTraModel> list = JsonUtils.parseArrayList(jsonObject.optString("body"), AldaTraModel.class);
                        view.showKillTickets(list);
                    }
                }));
    }

    public String getProductDesc() {
        return productDesc;
    }

    public void loadCalendar(final Map<String, Object> params) {
        addSubscription(ServiceApi.getInstance()
                .getSecondskillStart(params)
                .compose(RxTransformers.responseTransformer())
                .compose(RxTransformers.defaultFlowableTransformer())
                .subscribeWith(new ApiObserver<JSONObject>(view) {
                    @Override
                    public void onNext(JSONObject jsonObject) {
                        AldaTraCalendarModel calendarModel = JsonUtils.parseObject(jsonObject.optString("body"), AldaTraCalendarModel.class);
                        // The request's own trip, activity, route and flight params are copied
                        // onto the parsed model, each made a string by toSafeString, so the view
                        // gets them together with the calendar body.
                        calendarModel.round_trip = StringUtils2.toSafeString(params.get("round_trip"));
                        calendarModel.activityId = StringUtils2.toSafeString(params.get("activityId"));
                        calendarModel.org = StringUtils2.toSafeString(params.get("org"));
                        calendarModel.dst = StringUtils2.toSafeString(params.get("dst"));
                        calendarModel.flightid = StringUtils2.toSafeString(params.get("flightid"));
                        view.showCalendar(calendarModel);
                    }
                }));
    }
}
