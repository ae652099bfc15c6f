/*
 * Supplies reusable RxJava transformers. Three of them check JSON API responses item by item
 * through flatMap and end the stream with an ApiException on the first failing response. Two only
 * subscribe on the io scheduler and deliver on the Android main thread. The response checks differ
 * in strictness: the strict one requires a success code, the allowed-codes one also passes listed
 * codes, and the simple one only requires a code key.
 */
package app.network.rx;

import com.zalnolia.talrarix.common.utils.StringUtils2;

import app.error.ApiException;

import org.reactivestreams.Publisher;

import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.schedulers.Schedulers;

import org.json.JSONObject;

import app.api.ResponseUtils;

public class RxTransformers {

    public static FlowableTransformer<JSONObject, JSONObject> responseTransformer() {
        return RxTransformers::applyStrictResponse;
    }

    /**
     * allowedCodes is a comma-separated list of codes that pass like success codes in addition to
     * those accepted by ResponseUtils.isSuccessCode.
     */
    public static FlowableTransformer<JSONObject, JSONObject> transformWithAllowedCodes(String allowedCodes) {
        return flowable -> applyAllowedResponse(allowedCodes, flowable);
    }

    public static FlowableTransformer<JSONObject, JSONObject> simpleResponseTransformer() {
        return RxTransformers::applySimpleResponse;
    }

    /**
     * Checks run in order: a null response gives resp_network_error, a missing code key gives
     * resp_service_busy, and a non-success code gives an ApiException carrying msg, which
     * optString returns as an empty string when that key is absent.
     */
    private static Publisher parseStrictResponse(JSONObject resp) throws Exception {
        if (resp == null) {
            return Flowable.error(new ApiException("resp_network_error"));
        }
        if (!resp.has("code")) {
            return Flowable.error(new ApiException("resp_service_busy"));
        }
        if (!ResponseUtils.isSuccessCode(resp.optString("code"))) {
            return Flowable.error(new ApiException(resp.optString("msg")));
        }
        return Flowable.just(resp);
    }

    private static Publisher applyStrictResponse(Flowable<JSONObject> flowable) {
        return flowable.flatMap(RxTransformers::parseStrictResponse);
    }

    /**
     * A success code never reads allowedCodes, so a null allowedCodes only throws for other codes.
     * Matching compares whole comma-separated entries: with "1001,1002", only "1001" and "1002" pass.
     */
    private static Publisher parseAllowedResponse(String allowedCodes, JSONObject resp) throws Exception {
        if (resp == null) {
            return Flowable.error(new ApiException("resp_network_error"));
        }
        // Unlike the strict check, a code key that is present but blank also fails here as service
        // busy.
        if (!resp.has("code") || StringUtils2.isBlankOrNull(resp.optString("code"))) {
            return Flowable.error(new ApiException("resp_service_busy"));
        }
        // codes found in allowedCodes are passed on like a success code
        if (ResponseUtils.isSuccessCode(resp.optString("code"))
                || isAllowedCode(allowedCodes, resp.optString("code"))) {
            return Flowable.just(resp);
        }
        // msg takes priority and reason is read only when msg is blank, so a response with msg ""
        // and reason "x" fails with the message "x".
        String msg = resp.optString("msg");
        if (StringUtils2.isBlankOrNull(msg)) {
            msg = resp.optString("reason");
        }
        return Flowable.error(new ApiException(msg));
    }

    private static boolean isAllowedCode(String allowedCodes, String code) {
        // Each allowed entry is trimmed but the code is not, so "1001, 1002" matches code "1002",
        // while a code carrying its own surrounding spaces matches nothing.
        for (String allowed : allowedCodes.split(",")) {
            if (allowed.trim().equals(code)) {
                return true;
            }
        }
        return false;
    }

    private static Publisher applyAllowedResponse(String allowedCodes, Flowable<JSONObject> flowable) {
        return flowable.flatMap(resp -> parseAllowedResponse(allowedCodes, resp));
    }

    /**
     * Only the presence of a code key is checked; every code, failing ones included, reaches the
     * subscriber, which must inspect it itself.
     */
    private static Publisher parseSimpleResponse(JSONObject resp) throws Exception {
        if (resp == null) {
            return Flowable.error(new ApiException("resp_network_error"));
        }
        if (!resp.has("code")) {
            return Flowable.error(new ApiException("resp_service_busy"));
        }
        return Flowable.just(resp);
    }

    private static Publisher applySimpleResponse(Flowable<JSONObject> flowable) {
        return flowable.flatMap(RxTransformers::parseSimpleResponse);
    }

    /**
     * Raw types let one method serve any element type through defaultFlowableTransformer.
     */
    private static Publisher applyDefaultFlowable(Flowable flowable) {
        return flowable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Observable counterpart of applyDefaultFlowable, used by defaultObservableTransformer and by
     * the RxTaskHelper timers.
     */
    private static ObservableSource applyDefaultObservable(Observable observable) {
        return observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Only switches threads and does no response checking.
     */
    public static <T> FlowableTransformer<T, T> defaultFlowableTransformer() {
        return RxTransformers::applyDefaultFlowable;
    }

    public static <T> ObservableTransformer<T, T> defaultObservableTransformer() {
        return RxTransformers::applyDefaultObservable;
    }
}
