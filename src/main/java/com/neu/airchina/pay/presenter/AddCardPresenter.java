package com.neu.airchina.pay.presenter;

import com.neu.airchina.common.DeviceUtil;
import com.neu.airchina.common.JsonUtils;

import app.api.ServiceApi;
import app.network.rx.RxTransformers;
import app.api.ResponseUtils;

import java.util.List;
import java.util.Map;

import io.reactivex.Flowable;
import io.reactivex.functions.Consumer;

import org.json.JSONObject;

/**
 * 银行卡与支付请求: the bank card (query, add, edit, delete), card pay, Alipay and WeChat requests of
 * the old pay pages, sent as the app declares them in ServiceApi. A failed request goes to
 * onPayError with code "10000" (network), "20000" (reply without code) or the server's own code
 * and message.
 */
public class AddCardPresenter {

    /**
     * onPayResult's action: 0 the added card's reply, or no bound card; 1 the server's reply, or the
     * bound card; 2 the Alipay order; 3 the WeChat prepay data.
     */
    public interface AddCardView {
        void onPayError(String code, String msg);

        void onPayResult(int action, Map<String, Object> result);

        void onListLoaded(List<Map<String, Object>> list);
    }

    /** The card pay pages send the device's address with an overseas card. */
    public interface PayResultCallback {
        void onIpAddress(String ip);
    }

    private AddCardView view;
    private PayResultCallback payResultCallback;

    private interface Reader {
        void read(JSONObject resp);
    }

    public void attachView(AddCardView view) {
        this.view = view;
    }

    public void setPayResultCallback(PayResultCallback callback) {
        this.payResultCallback = callback;
    }

    public void start() {
        if (payResultCallback != null) {
            payResultCallback.onIpAddress(DeviceUtil.getLocalIpAddress());
        }
    }

    // 已绑卡列表
    public void queryCards(Map<String, Object> params) {
        send(ServiceApi.getInstance().qryBankCards(params), true, new Reader() {
            @Override
            public void read(JSONObject resp) {
                view.onListLoaded(JsonUtils.parseList(resp.optString("banks", "[]")));
            }
        });
    }

    // 默认绑定卡: with none the page asks for a new card, else it pays with the first
    public void queryBindCard(Map<String, Object> params) {
        send(ServiceApi.getInstance().qryBankCards(params), true, new Reader() {
            @Override
            public void read(JSONObject resp) {
                List<Map<String, Object>> cards = JsonUtils.parseList(resp.optString("banks", "[]"));
                if (cards.isEmpty()) {
                    view.onPayResult(0, null);
                } else {
                    view.onPayResult(1, cards.get(0));
                }
            }
        });
    }

    // 添加银行卡: the page reads the reply's code
    public void addCard(Map<String, Object> params) {
        send(ServiceApi.getInstance().addBankCard(params), false, replyAs(0));
    }

    // 修改银行卡 (type "2")
    public void updateCard(Map<String, Object> params) {
        send(ServiceApi.getInstance().editBankCard(params), false, replyAs(1));
    }

    // 删除银行卡 (type "1")
    public void deleteCard(Map<String, Object> params) {
        send(ServiceApi.getInstance().editBankCard(params), false, replyAs(1));
    }

    // 银行卡支付
    public void pay(Map<String, Object> params) {
        send(ServiceApi.getInstance().payByNetBank(params), false, replyAs(1));
    }

    // 支付宝: the reply carries the signed orderInfo
    public void requestAlipay(Map<String, Object> params) {
        send(ServiceApi.getInstance().payByNetBank(params), true, replyAs(2));
    }

    // 微信: the prepay data sits in the reply's orderInfo
    public void requestWechatPay(Map<String, Object> params) {
        send(ServiceApi.getInstance().payByNetBank(params), true, new Reader() {
            @Override
            public void read(JSONObject resp) {
                view.onPayResult(3, JsonUtils.toMap(resp.optString("orderInfo", "{}")));
            }
        });
    }

    private Reader replyAs(final int action) {
        return new Reader() {
            @Override
            public void read(JSONObject resp) {
                view.onPayResult(action, JsonUtils.toMap(resp.toString()));
            }
        };
    }

    /**
     * @param strict a reply that is no success goes to onPayError; else the page reads its code
     */
    private void send(Flowable<JSONObject> request, final boolean strict, final Reader reader) {
        request.compose(RxTransformers.<JSONObject>defaultFlowableTransformer())
                .subscribe(new Consumer<JSONObject>() {
                    @Override
                    public void accept(JSONObject resp) {
                        if (view == null) {
                            return;
                        }
                        if (strict && !resp.has("code")) {
                            view.onPayError("20000", null);
                        } else if (strict && !ResponseUtils.isSuccessCode(resp.optString("code"))) {
                            view.onPayError(resp.optString("code"), resp.optString("msg"));
                        } else {
                            reader.read(resp);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable error) {
                        if (view != null) {
                            view.onPayError("10000", null);
                        }
                    }
                });
    }
}
