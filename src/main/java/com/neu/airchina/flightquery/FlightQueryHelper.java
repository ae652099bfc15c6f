/*
 * Sends the query through ServiceApi and passes the reply through the shared response and Flowable
 * transformers. The outcome becomes a Message on the caller's handler: a reply or an error each
 * posts one message. The success path accepts scheduledFlightDetail either as an array, of which
 * it takes the first element, or as a single object.
 */
package com.neu.airchina.flightquery;

import android.content.Context;
import android.os.Handler;

import app.api.ServiceApi;
import app.error.ApiException;
import app.network.rx.RxTransformers;

import java.util.Map;

import io.reactivex.functions.Consumer;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 其他航空公司航班的详情查询(date、companyCode、flightNO)。回复交给页面的handler：
 * successWhat带回复中scheduledFlightDetail的航班；failWhat带后台的提示(没有时为null，页面显示自己的提示)。
 */
public class FlightQueryHelper {

    public static void queryFlight(Context context, final Handler handler, Map<String, Object> params,
                                   final int successWhat, final int failWhat) {
        ServiceApi.getInstance().queryFlightFifoVer6(params)
                .compose(RxTransformers.responseTransformer())
                .compose(RxTransformers.<JSONObject>defaultFlowableTransformer())
                .subscribe(new Consumer<JSONObject>() {
                    @Override
                    public void accept(JSONObject resp) {
                        JSONArray flights = resp.optJSONArray("scheduledFlightDetail");
                        // An empty array gives null from optJSONObject(0), so it is reported
                        // through failWhat with no text, the same as a reply without the key.
                        JSONObject flight = flights != null ? flights.optJSONObject(0) : resp.optJSONObject("scheduledFlightDetail");
                        if (flight != null) {
                            handler.obtainMessage(successWhat, flight).sendToTarget();
                        } else {
                            handler.obtainMessage(failWhat, null).sendToTarget();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable error) {
                        String message = null;
                        // Only an ApiException's text is passed on. Text starting with "resp_" is
                        // sent as null, as is any other Throwable, so the page falls back to its
                        // own prompt.
                        if (error instanceof ApiException && error.getMessage() != null
                                && !error.getMessage().startsWith("resp_")) {
                            message = error.getMessage();
                        }
                        handler.obtainMessage(failWhat, message).sendToTarget();
                    }
                });
    }
}
