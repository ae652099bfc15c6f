/*
 * Backs the trip history screen. loadTripHistory queries trips from a fixed start date up to today
 * and shows the parsed list. For the "HISTORY" selection it also fetches trip evaluations into a
 * shared map keyed by ticket and coupon number, then signals the view. loadSurvey builds a request
 * from one trip's fields and the session user id, then passes the returned survey URL to the view.
 * Each request shows loading when subscribed and hides it when it ends. An app-change subscription
 * set up in attachView shows an empty list on logout.
 */
package app.trip.history;

import android.util.ArrayMap;

import app.api.ServiceApi;
import app.lifecycle.ActivityLifecycleEvent;
import app.network.rx.BaseRequestPresenter;
import app.network.rx.RxTransformers;
import app.observer.ApiObserver;
import app.prompt.FlightType;
import app.prompt.PromptType;
import app.user.UserSession;

import com.talrarix.base.model.common.AppChangeModel;
import com.zalnolia.talrarix.common.utils.DateUtils;
import com.zalnolia.talrarix.common.utils.GsonUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.model.TripHis;
import com.zalnolia.talrarix.model.TripHisEvaluate;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.reactivestreams.Subscription;
import org.json.JSONObject;

import travel.TravelHistoryView;

public class TripHistoryPresenter extends BaseRequestPresenter<TravelHistoryView> {
    /**
     * Evaluations gathered across loads, keyed "ticketNumber-couponNumber". This class only puts
     * entries, so a repeated key replaces the older evaluation and earlier keys remain;
     * getEvaluates returns this same instance.
     */
    private final ArrayMap<String, TripHisEvaluate> evaluates = new ArrayMap<>();

    private void handleAppChange(AppChangeModel model) throws Exception {
        if (isViewAttached() && model.isLogout()) {
            view.showTripHistory(new ArrayList<>());
        }
    }

    /**
     * Three identical show/hide pairs exist, one per request type, each used as that request's
     * doOnSubscribe and doFinally hooks.
     */
    private void startLoadingTrips(Subscription disposable) throws Exception {
        view.showLoading();
    }

    private void stopLoadingTrips() throws Exception {
        view.hideLoading();
    }

    private void startLoadingEvaluates(Subscription disposable) throws Exception {
        view.showLoading();
    }

    private void stopLoadingEvaluates() throws Exception {
        view.hideLoading();
    }

    private void startLoadingSurvey(Subscription disposable) throws Exception {
        view.showLoading();
    }

    private void stopLoadingSurvey() throws Exception {
        view.hideLoading();
    }

    @Override
    public void attachView(TravelHistoryView view) {
        super.attachView(view);
        // Called after super.attachView so the view is set before handleAppChange can run; the
        // registration repeats on every attachView call.
        requestData(AppChangeModel.class, this::handleAppChange);
    }

    public ArrayMap<String, TripHisEvaluate> getEvaluates() {
        return evaluates;
    }

    /**
     * Page number and size are sent as strings, and the same map is reused for the evaluation
     * request below.
     */
    public void loadTripHistory(int pageSize, int pageNum, String userId, String selectType) {
        Map<String, Object> map = new HashMap<>();
        map.put("selectType", selectType);
        map.put("userId", userId);
        map.put("pageNum", String.valueOf(pageNum));
        map.put("pageSize", String.valueOf(pageSize));
        map.put("startDate", "1980-01-01");
        map.put("endDate", DateUtils.formatDate(Calendar.getInstance().getTime()));
        addSubscription(ServiceApi.getInstance()
                .queryHistoryTrips(map)
                .compose(RxTransformers.defaultFlowableTransformer())
                .doOnSubscribe(this::startLoadingTrips)
                .compose(view.createCall(ActivityLifecycleEvent.STOP))
                .doFinally(this::stopLoadingTrips)
                .subscribeWith(new ApiObserver<JSONObject>(view, FlightType.NONE, PromptType.NONE) {
                    @Override
                    public void onNext(JSONObject data) {
                        if (isViewAttached()) {
                            try {
                                // Trips are parsed from the "msg" field; a parse exception shows
                                // an empty list instead.
                                TripHistoryPresenter.this.view.showTripHistory(GsonUtils.parseArrayList(data.optString("msg"), TripHis.class));
                            } catch (Exception e) {
                                TripHistoryPresenter.this.view.showTripHistory(new ArrayList<>());
                            }
                        }
                    }
                }));
        // Objects.equals lets a null selectType simply skip this request; otherwise both requests
        // run side by side, each toggling loading on its own.
        if (Objects.equals(selectType, "HISTORY")) {
            addSubscription(ServiceApi.getInstance().getHisTripEvaluate(map)
                    .compose(RxTransformers.defaultFlowableTransformer())
                    .doOnSubscribe(this::startLoadingEvaluates)
                    .compose(view.createCall(ActivityLifecycleEvent.STOP))
                    .doFinally(this::stopLoadingEvaluates)
                    .subscribeWith(new ApiObserver<JSONObject>(view, FlightType.NONE, PromptType.NONE) {
                        @Override
                        public void onNext(JSONObject data) {
                            if (isViewAttached()) {
                                for (TripHisEvaluate evaluate : GsonUtils.parseArrayList(data.optString("msg"), TripHisEvaluate.class)) {
                                    // For example, ticket number 7812 and coupon number 1 give the
                                    // key "7812-1".
                                    evaluates.put(evaluate.getTICKETNUMBER() + "-" + evaluate.getCOUPONNUMBER(), evaluate);
                                }
                                // showEvaluates carries no data; the updated entries are reachable
                                // through getEvaluates.
                                TripHistoryPresenter.this.view.showEvaluates();
                            }
                        }
                    }));
        }
    }

    public void loadSurvey(TripHis data) {
        Map<String, Object> map = new HashMap<>();
        // Each trip field goes through emptyIfBlank before it is sent; userId comes from
        // UserSession, not from the trip.
        map.put("flightNumber", StringUtils2.emptyIfBlank(data.FLIGHTNUMBER));
        map.put("flightDate", StringUtils2.emptyIfBlank(data.DEPARTUREDATE));
        map.put("departureAirportCode", StringUtils2.emptyIfBlank(data.DEPARTURECODE));
        map.put("arrivalAirportCode", StringUtils2.emptyIfBlank(data.AIRPORTCODE));
        map.put("oc", StringUtils2.emptyIfBlank(data.AIRLINECODE));
        map.put("userId", UserSession.getUserId());
        map.put("surName", StringUtils2.emptyIfBlank(data.SURNAME));
        map.put("ticketNumber", StringUtils2.emptyIfBlank(data.TICKETNUMBER));
        map.put("couponNumber", StringUtils2.emptyIfBlank(data.COUPONNUMBER));
        addSubscription(ServiceApi.getInstance().getSurveyH5UrlNew(map)
                .compose(RxTransformers.defaultFlowableTransformer())
                .doOnSubscribe(this::startLoadingSurvey)
                .compose(view.createCall(ActivityLifecycleEvent.STOP))
                .doFinally(this::stopLoadingSurvey)
                .subscribeWith(new ApiObserver<JSONObject>(view, FlightType.NONE, PromptType.NONE) {
                    @Override
                    public void onNext(JSONObject data) {
                        if (isViewAttached()) {
                            // optString gives "" when surveyUrl is absent, and that empty string
                            // is still passed to showSurvey.
                            TripHistoryPresenter.this.view.showSurvey(data.optString("surveyUrl"));
                        }
                    }
                }));
    }
}
