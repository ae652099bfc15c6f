/*
 * Drives the transfer search screen, querying tickets, tips and station lists and passing the
 * results to a TrainTransView. The constructor builds a progress stream and saves its emitter, so
 * emitProgress pushes values that are sampled every 100 ms and shown on the main thread.
 * queryFlightTicket remembers the latest request map and drops replies to older ones, and stores
 * the parsed ticket in flightResp as the go or return leg. It keeps one retry counter per query
 * kind, allowing two next-day suggestions before the error is shown. A successful non-flight query
 * resets both counters, and the public reset methods do the same.
 */
package app.veldelix;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.observers.DisposableObserver;

import org.reactivestreams.Subscription;

import io.reactivex.Observable;

import androidx.annotation.NonNull;

import app.api.ResponseUtils;
import app.api.ServiceApi;
import app.network.rx.RxTransformers;
import app.observer.ApiObserver;
import app.train.TrainTransView;

import com.zalnolia.talrarix.common.utils.DateUtils;
import com.zalnolia.talrarix.common.utils.JsonUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.model.veldelix.VeldeLixBundleModel;
import com.zalnolia.talrarix.model.veldelix.VeldeLixFlightRespModel;
import com.zalnolia.talrarix.model.veldelix.VeldeLixTransModel;
import com.zalnolia.talrarix.model.ticket_book.TicketGoModel;

import app.mvp.BasePresenter2;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import io.reactivex.ObservableEmitter;
import org.json.JSONObject;

import app.prompt.FlightType;

public class VeldeLixListPresenter extends BasePresenter2<TrainTransView> {

    /**
     * Holds the parsed go-leg and return-leg tickets; each slot is replaced per leg in
     * queryFlightTicket and both are emptied by clearFlightResp.
     */
    private final VeldeLixFlightRespModel flightResp = new VeldeLixFlightRespModel();
    /**
     * Values 0 and 1 still allow a next-day suggestion; once a counter reaches 2, the next
     * empty-result code shows the error instead.
     */
    private int flightRetryCount = 0;
    private int trainRetryCount = 0;
    /**
     * Assigned while the constructor's stream is subscribed; emitProgress checks for null.
     */
    private ObservableEmitter<Float> floatEmitter;
    private VeldeLixBundleModel bundleModel;
    /**
     * The map from the latest queryFlightTicket call, compared by reference to spot stale replies.
     */
    private Map<String, Object> requestParams;
    /**
     * When non-blank, every later ticket query gets isClosePcLimit set to "1".
     */
    private String selectedDate;

    public VeldeLixListPresenter() {
        // sample passes on only the latest value in each 100 ms window, so rapid progress updates
        // are thinned before showTransferFee.
        addSubscription(Observable.create(this::setFloatEmitter)
                .sample(100, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DisposableObserver<Float>() {
                    @Override
                    public void onNext(@NonNull Float aFloat) {
                        getView().showTransferFee(aFloat);
                    }

                    @Override
                    public void onComplete() {}

                    @Override
                    public void onError(@NonNull Throwable e) {}
                }));
    }

    private void setFloatEmitter(ObservableEmitter<Float> emitter) throws Exception {
        floatEmitter = emitter;
    }

    /**
     * Runs when the ticket request is subscribed and passes isGo to setTransferFlag.
     */
    private void onLoadingChanged(boolean isGo, Subscription disposable) throws Exception {
        this.view.setTransferFlag(isGo);
    }

    /**
     * Installed as the ticket observer's toast callback, so errors from ApiObserver.showError
     * reach the view as search text with the flag false, instead of as a dialog.
     */
    private void showRouteError(boolean isGo, String message) {
        getView().showTransferSearch(message, flightRetryCount, trainRetryCount, false);
        getView().setTransferEnabled(isGo);
    }

    public void resetFlightRetry() {
        flightRetryCount = 0;
    }

    public void clearFlightResp() {
        flightResp.clear();
    }

    public void resetRetryCounter(){
        trainRetryCount = 0;
    }

    public VeldeLixBundleModel getBundleModel() {
        return bundleModel;
    }

    public VeldeLixFlightRespModel getFlightResp() {
        return flightResp;
    }

    /**
     * params is both mutated and kept, so callers must pass a mutable map and not reuse it for
     * another request. isGo picks the flightResp slot, and isFlight picks the retry counter and
     * the date field.
     */
    public void queryFlightTicket(Map<String, Object> params, boolean isGo, boolean isFlight) {
        if (!TextHelper.isBlankOrNull(selectedDate)) {
            params.put("isClosePcLimit", "1");
        }
        requestParams = params;
        addSubscription(ServiceApi.getInstance().getAceInfomation(params)
                .compose(RxTransformers.defaultFlowableTransformer())
                .doOnSubscribe(di -> onLoadingChanged(isGo, di))
                .subscribeWith(new ApiObserver<JSONObject>(view, FlightType.NONE) {
                    @Override
                    public void onNext(JSONObject json) {
                        // Ignore responses to a request that has since been replaced
                        if (params != requestParams) {
                            return;
                        }
                        // Success or failure is read from the body's code field, so a business
                        // error still arrives in onNext.
                        if (ResponseUtils.isSuccessCode(json.optString("code"))) {
                            // Without a goto object the leg's slot is set to null, so an earlier
                            // result for that leg is not kept.
                            if (json.has("goto")) {
                                TicketGoModel ticketModel = JsonUtils.parseObject(
                                        json.optString("goto"), TicketGoModel.class);
                                if (isGo) {
                                    flightResp.mTicketGoModel = ticketModel;
                                } else {
                                    flightResp.mTrainModel = ticketModel;
                                }
                            } else {
                                if (isGo) {
                                    flightResp.mTicketGoModel = null;
                                } else {
                                    flightResp.mTrainModel = null;
                                }
                            }
                            // Only non-flight queries clear the search message and reset both
                            // retry counters on success.
                            if (!isFlight) {
                                getView().showTransferSearch("", flightRetryCount, trainRetryCount, false);
                            }
                            getView().setTransferVisible(isGo);

                            if (!isFlight) {
                                resetFlightRetry();
                                resetRetryCounter();
                            }
                        } else {
                            // Two specific codes show the server msg with the last
                            // showTransferSearch flag set to true.
                            if (TextHelper.contentEquals3(json.optString("code"), "01010002")
                                    || TextHelper.contentEquals3("01020135", json.optString("code"))) {
                                getView().showTransferSearch(json.optString("msg"), flightRetryCount, trainRetryCount, true);
                            } else if (((isFlight && flightRetryCount <= 1)
                                    || (!isFlight && trainRetryCount <= 1))
                                    && TextHelper.contentEquals3(json.optString("code"), "00000002")) {
                                // Reached for one specific code while that kind's counter is 0 or
                                // 1: the counter goes up and the next day is offered, so with
                                // flightRetryCount at 1 it becomes 2 and the next such reply falls
                                // through to the final else.
                                if (isFlight) {
                                    flightRetryCount++;
                                    // Flight dates come from params "date"; train dates sit in the
                                    // nested trainReq map under selectDate, and when trainReq is
                                    // missing the retry is still counted but no notice is shown.
                                    String currentDate = StringUtils2.toSafeString(params.get("date"));
                                    String nextDay = DateUtils.getNextDay(currentDate);
                                    getView().showTransferNotice(isGo, nextDay);
                                } else {
                                    trainRetryCount++;
                                    Map<String, String> trainReq = (Map<String, String>) params.get("trainReq");
                                    if (trainReq != null) {
                                        String currentDate = StringUtils2.toSafeString(trainReq.get("selectDate"));
                                        String nextDay = DateUtils.getNextDay(currentDate);
                                        getView().showTransferNotice(isGo, nextDay);
                                    }
                                }
                            } else {
                                // Any other code shows the message and calls setTransferEnabled
                                // with isGo.
                                getView().showTransferSearch(json.optString("msg"), flightRetryCount, trainRetryCount, false);
                                getView().setTransferEnabled(isGo);
                            }
                        }
                    }
                }.setToastCallback(message -> showRouteError(isGo, message))));
    }

    /**
     * Uses the default ApiObserver constructor, so the normal loading dialog and dialog-style
     * errors apply.
     */
    public void queryFlightTips(Map<String, Object> params) {
        addSubscription(ServiceApi.getInstance().queryTrainAndFlightMessage(params)
                .compose(RxTransformers.responseTransformer())
                .compose(RxTransformers.defaultFlowableTransformer())
                .subscribeWith(new ApiObserver<JSONObject>(view) {
                    @Override
                    public void onNext(JSONObject json) {
                        getView().showTransferMessage(json.optString("flightMsg"), json.optString("trainMsg"));
                    }
                }));
    }

    public void queryTrainStations(Map<String, Object> params) {
        addSubscription(ServiceApi.getInstance().queryTrainSiteInfo(params)
                .compose(RxTransformers.responseTransformer())
                .compose(RxTransformers.defaultFlowableTransformer())
                .subscribeWith(new ApiObserver<JSONObject>(view) {
                    @Override
                    public void onNext(JSONObject json) {
                        ArrayList<VeldeLixTransModel> list = JsonUtils.parseArrayList(
                                json.optString("trainSiteList"), VeldeLixTransModel.class);
                        getView().showTransferList(list);
                    }
                }));
    }

    public void setBundleModel(VeldeLixBundleModel bundle) {
        bundleModel = bundle;
    }

    /**
     * Values sent before the emitter is set are dropped.
     */
    public void emitProgress(float progress) {
        if (floatEmitter != null) {
            floatEmitter.onNext(progress);
        }
    }

    /**
     * Setting a blank or null date turns the isClosePcLimit flag off again for later queries.
     */
    public void setSelectedDate(String date) {
        selectedDate = date;
    }
}
