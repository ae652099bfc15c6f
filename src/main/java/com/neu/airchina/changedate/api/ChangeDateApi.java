package com.neu.airchina.changedate.api;

import android.content.Context;
import android.os.Handler;

import com.neu.airchina.common.JsonUtils;

import app.api.ServiceApi;
import app.error.ApiException;
import app.network.rx.RxTransformers;
import app.user.UserSession;

import java.util.Map;

import io.reactivex.Flowable;
import io.reactivex.functions.Consumer;

import org.json.JSONObject;

/**
 * 里程票改期接口: the award-ticket change requests of the change-date pages. Each reply goes to the
 * caller's handler: successWhat with the value the page reads, failWhat with the server's message
 * (null when it gave none, so the page shows its own busy text).
 */
public class ChangeDateApi {

    /** Reads the value a page needs out of a successful reply. */
    private interface Reader {
        Object read(JSONObject resp);
    }

    /** The whole reply, as the pages read passenger, token, jfptOrderNo and registerNumber from it. */
    private static final Reader REPLY = new Reader() {
        @Override
        public Object read(JSONObject resp) {
            return resp;
        }
    };

    /**
     * 改期资格查询 (changeType "ORDER" with ticketNo, jfptOrderNo, registerNumber; or "TRIP" with the
     * ticketNo of one trip): the reply with the passengers that can change and the change token.
     */
    public static void request(Context context, Map<String, Object> params, Handler handler, int successWhat, int failWhat) {
        send(handler, ServiceApi.getInstance().queryChangeAvailability(withUser(params)), REPLY, successWhat, failWhat);
    }

    /** The trip check of the irregular-flight page; the same query as request. */
    public static void checkTicket(Context context, Map<String, Object> params, Handler handler, int successWhat, int failWhat) {
        request(context, params, handler, successWhat, failWhat);
    }

    // 可改期航班: the reply's flights as a list of maps
    public static void queryFlights(Context context, Map<String, Object> params, Handler handler, int successWhat, int failWhat) {
        send(handler, ServiceApi.getInstance().doChangeSearchFlight(withUser(params)), new Reader() {
            @Override
            public Object read(JSONObject resp) {
                return JsonUtils.parseList(resp.optString("flightInfos", "[]"));
            }
        }, successWhat, failWhat);
    }

    // 改期费: the reply's priceInfo as a map
    public static void queryChangeFee(Context context, Map<String, Object> params, Handler handler, int successWhat, int failWhat) {
        send(handler, ServiceApi.getInstance().queryChangePrice(withUser(params)), new Reader() {
            @Override
            public Object read(JSONObject resp) {
                return JsonUtils.toMap(resp.optString("priceInfo", "{}"));
            }
        }, successWhat, failWhat);
    }

    // 提交改期: the reply (penalty, registerNumber, refundMsg) as a map
    public static void submitChange(Context context, Map<String, Object> params, Handler handler, int successWhat, int failWhat) {
        send(handler, ServiceApi.getInstance().doChangeCreateOrder(withUser(params)), new Reader() {
            @Override
            public Object read(JSONObject resp) {
                return JsonUtils.toMap(resp.toString());
            }
        }, successWhat, failWhat);
    }

    /** The member's id and card go with every change request, as the app's change-date pages send them. */
    private static Map<String, Object> withUser(Map<String, Object> params) {
        String userId = UserSession.getUserId();
        if (!params.containsKey("userId") && userId != null) {
            params.put("userId", userId);
        }
        String vipCard = UserSession.getZiYinNo();
        if (!params.containsKey("vipCard") && vipCard != null) {
            params.put("vipCard", vipCard);
        }
        return params;
    }

    private static void send(final Handler handler, Flowable<JSONObject> request, final Reader reader,
            final int successWhat, final int failWhat) {
        request.compose(RxTransformers.responseTransformer())
                .compose(RxTransformers.<JSONObject>defaultFlowableTransformer())
                .subscribe(new Consumer<JSONObject>() {
                    @Override
                    public void accept(JSONObject resp) {
                        handler.obtainMessage(successWhat, reader.read(resp)).sendToTarget();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable error) {
                        // Only a message of the server itself is shown; a network fault or a
                        // reply without code leaves it to the page's busy text.
                        String message = null;
                        if (error instanceof ApiException && error.getMessage() != null
                                && !error.getMessage().startsWith("resp_")) {
                            message = error.getMessage();
                        }
                        handler.obtainMessage(failWhat, message).sendToTarget();
                    }
                });
    }
}
