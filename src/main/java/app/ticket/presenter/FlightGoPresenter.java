/*
 * Runs a flight search and its retry bookkeeping for a TicketSearchView. queryGoBack clears three
 * result fields and calls one of two endpoints, chosen by isHighPriority. handleTrainResult then
 * turns the reply into view calls and stores ticketNo, lowPriceReminder, onesearchId and travelTip
 * for the getters. When the reply code is "00000002", retryCount grows and showFlightCount reports
 * it, up to a limit. queryTicketWithRetry shows loading only while retryCount is zero. resetRetry
 * and markNoRetry let the caller restore or disable that retry path.
 */
package app.ticket.presenter;

import com.zalnolia.talrarix.common.utils.JsonUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.model.kill.AldaTraCalendarModel;
import com.zalnolia.talrarix.model.ticket_book.TicketFlightRespModel;
import com.zalnolia.talrarix.model.ticket_book.TicketGoModel;
import com.zalnolia.talrarix.model.ticket_book.TicketTrainRecommendModel;

import app.api.ResponseUtils;
import app.api.ServiceApi;
import app.input.TicketSearchView;
import app.mvp.BasePresenter2;
import app.network.rx.RxTransformers;
import app.observer.ApiObserver;
import app.prompt.FlightType;
import app.prompt.PromptType;
import app.user.UserSession;

import org.reactivestreams.Subscription;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class FlightGoPresenter extends BasePresenter2<TicketSearchView> {

    /**
     * Counts the "00000002" replies that took the retry branch. Because the check is retryCount <=
     * 2 before the increment, it can reach at most 3: 0→1, 1→2, 2→3, and at 3 the error branch
     * runs.
     */
    private int retryCount = 0;
    /**
     * Set by markNoRetry. No method here sets it back to false.
     */
    private boolean isNoRetry = false;
    private String channel;
    /**
     * Starts as an empty string and is overwritten only by a successful search result. queryGoBack
     * does not clear it.
     */
    private String onesearchId = "";
    private String travelTip;
    private String lowPriceReminder;
    private String ticketNo;


    /**
     * Used as queryTicketWithRetry's doOnSubscribe hook. The loading indicator appears only on the
     * first attempt (retryCount 0), so later retries do not show it again.
     */
    private void showLoadingIfFirst(Subscription d) throws Exception {
        if (retryCount == 0) {
            view.showFlightLoading();
        }
    }

    private void handleTrainResult(JSONObject object, boolean isOneWay) {
        String resultCode = object.optString("code");

        // Parsed before the code is examined, so the recommendation list reaches
        // showTrainRecommend on every branch. It stays null when the field is blank.
        String trainRecommend = object.optString("trainRecommend");
        ArrayList<TicketTrainRecommendModel> trainRecommendList = null;
        if (!TextHelper.isBlankOrNull(trainRecommend)) {
            trainRecommendList = JsonUtils.parseArrayList(trainRecommend, TicketTrainRecommendModel.class);
        }

        // A success needs both a "goto" key and a success code. A success code without "goto"
        // falls through to the checks below.
        if (object.has("goto") && ResponseUtils.isSuccessCode(resultCode)) {
            final TicketFlightRespModel respModel = new TicketFlightRespModel();
            TicketGoModel goModel = JsonUtils.parseObject(object.optString("goto"), TicketGoModel.class);
            TicketGoModel backModel = JsonUtils.parseObject(object.optString("back"), TicketGoModel.class);
            // These assignments dereference goModel, so the "goto" value must parse into a model.
            ticketNo = goModel.ticketNoOfNine;
            respModel.mTicketGoModel = goModel;
            lowPriceReminder = goModel.isLowPriceReminder;
            onesearchId = object.optString("onesearchId");
            travelTip = object.optString("travelTip");
            view.hideFlightLoading();
            view.showFlightInfo(respModel);
            // resultCode is reused as the first argument of showTrainRecommend. Every branch
            // clears it except "01020200", where it carries the server message instead.
            resultCode = "";
        } else if ("07010001".equals(resultCode)) {
            view.showFlightNotice(object.optString("msg"));
            resultCode = "";
        } else if ("01020200".equals(resultCode)) {
            resultCode = object.optString("msg");
            view.hideFlightLoading();
        } else {
            // A retry needs all four conditions: the flag passed as isOneWay (queryGoBack's
            // isHighPriority), retryCount at most 2, code "00000002", and no markNoRetry. A fourth
            // such reply, or any other unmatched code, shows the dialog and error.
            if (isOneWay && retryCount <= 2 && "00000002".equals(resultCode) && !isNoRetry) {
                retryCount++;
                view.showFlightCount(retryCount);
            } else {
                view.hideFlightLoading();
                // The same server message goes both to the finishing dialog and to
                // showFlightError.
                view.showTipDialog(PromptType.DIALOG_FINISH, object.optString("msg"));
                view.showFlightError(object.optString("msg"));
            }
            resultCode = "";
        }
        // Runs after every branch, success included.
        view.showTrainRecommend(resultCode, object.optString("recommend"), trainRecommendList);
    }

    @SuppressWarnings("unchecked")
    public void loadRecommend() {
        Map<String, Object> param = new HashMap<>();
        param.put("mid", UserSession.getMId());
        // The allowed-codes transformer is given "06080120", and the raw reply object goes
        // straight to showFlightJson.
        addSubscription(ServiceApi.getInstance().checkVerificationQualification(param)
                .compose(RxTransformers.transformWithAllowedCodes("06080120"))
                .compose(RxTransformers.defaultFlowableTransformer())
                .subscribeWith(new ApiObserver<JSONObject>(view) {
                    @Override
                    public void onNext(JSONObject object) {
                        view.showFlightJson(object);
                    }
                }));
    }

    /**
     * Call this before a fresh search so the full retry budget is restored and showLoadingIfFirst
     * shows loading again.
     */
    public void resetRetry() {
        retryCount = 0;
    }

    public String getChannel() {
        return channel;
    }

    public String getLowPriceReminder() {
        return lowPriceReminder;
    }

    public String getOnesearchId() {
        return onesearchId;
    }

    @SuppressWarnings("unchecked")
    public void queryTicketWithRetry(Map<String, Object> params) {
        // doOnSubscribe is placed after both transformers and fires when subscribeWith subscribes,
        // which is when the loading check runs.
        addSubscription(ServiceApi.getInstance().getParamValue(params)
                .compose(RxTransformers.responseTransformer())
                .compose(RxTransformers.defaultFlowableTransformer())
                .doOnSubscribe(d -> showLoadingIfFirst(d))
                .subscribeWith(new ApiObserver<JSONObject>(view, FlightType.NONE, PromptType.DIALOG_FINISH) {
                    @Override
                    public void onNext(JSONObject object) {
                        // The view receives the "value" field together with the current
                        // retryCount, so it can tell a first attempt from a retry.
                        view.showFlightStatus(object.optString("value"), retryCount);
                    }
                }));
    }

    public int getRetryCount() {
        return retryCount;
    }

    @SuppressWarnings("unchecked")
    public void queryKillCalendar(final Map<String, Object> params) {

        addSubscription(ServiceApi.getInstance().getSecondskillStart(params)
                .compose(RxTransformers.responseTransformer())
                .compose(RxTransformers.defaultFlowableTransformer())
                .subscribeWith(new ApiObserver<JSONObject>(view) {
                    @Override
                    public void onNext(JSONObject object) {
                        // Five request fields are copied from the captured params map onto the
                        // parsed model, each through toSafeString. The map passed in therefore
                        // both drives the request and labels the result.
                        AldaTraCalendarModel model = JsonUtils.parseObject(object.optString("body"), AldaTraCalendarModel.class);
                        model.round_trip = StringUtils2.toSafeString(params.get("round_trip"));
                        model.activityId = StringUtils2.toSafeString(params.get("activityId"));
                        model.org = StringUtils2.toSafeString(params.get("org"));
                        model.dst = StringUtils2.toSafeString(params.get("dst"));
                        model.flightid = StringUtils2.toSafeString(params.get("flightid"));
                        view.showKillCalendar(model);
                    }
                }));
    }

    public String getTicketNo() {
        return ticketNo;
    }

    public String getTravelTip() {
        return travelTip;
    }

    public boolean isNoRetry() {
        return isNoRetry;
    }

    @SuppressWarnings("unchecked")
    public void queryGoBack(Map<String, Object> params, final boolean isHighPriority) {
        lowPriceReminder = "";
        channel = "";
        travelTip = "";
        // The three fields are cleared before the request, so their getters return empty strings
        // until a result, or setChannel for channel, fills them again. ticketNo and onesearchId
        // keep their previous values.
        addSubscription((isHighPriority
                ? ServiceApi.getInstance().getAceInfomation(params)
                : ServiceApi.getInstance().getAcEgapInfomation(params))
                .compose(RxTransformers.defaultFlowableTransformer())
                .subscribeWith(new ApiObserver<JSONObject>(view, FlightType.NONE) {
                    @Override
                    public void onNext(JSONObject object) {
                        handleTrainResult(object, isHighPriority);
                    }
                }));
    }

    /**
     * Turns off the "00000002" retry path for the rest of this presenter's life.
     */
    public void markNoRetry() {
        this.isNoRetry = true;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }
}
