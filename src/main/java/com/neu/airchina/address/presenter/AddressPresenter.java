/*
 * Sends address book requests (query, add, edit and delete) through ServiceApi and passes each
 * reply to the attached AddressView. Every request goes through send, which applies the shared Rx
 * transformer and drops both the reply and the error callback while no view is attached, so
 * attaching null stops further callbacks. Query replies are sorted by result code; save and delete
 * replies are turned into maps and passed on whole.
 */
package com.neu.airchina.address.presenter;

import com.neu.airchina.common.AppConstants;
import com.neu.airchina.common.JsonUtils;

import app.api.ServiceApi;
import app.network.rx.RxTransformers;

import java.util.List;
import java.util.Map;

import io.reactivex.Flowable;
import io.reactivex.functions.Consumer;

import org.json.JSONObject;

/**
 * 常用邮寄地址(ACAddress)：查询、添加、修改、删除，结果交给页面的AddressView。
 */
public class AddressPresenter {

    /**
     * 查询失败时onRequestResult的code：地址簿为空
     */
    public static final String CODE_EMPTY = "10000";

    /**
     * 页面只实现自己用到的回调
     */
    public interface AddressView {
        /** 查询失败，code为CODE_EMPTY时地址簿为空，否则为后台返回的code(网络失败时为空) */
        default void onRequestResult(String code, String msg) {
        }

        default void onAddressListLoaded(List<Map<String, Object>> addressList) {
        }

        /** code 0：后台已返回，result为其返回；1：网络失败 */
        default void onAddressDeleted(int code, Map<String, Object> result) {
        }

        /** 添加或修改地址时网络失败，type为"add"或"update" */
        default void onRequestFailed(String type, String message) {
        }

        /** state 0：添加地址的返回；1：修改地址的返回 */
        default void onSaveResult(int state, Map<String, Object> result) {
        }
    }

    private AddressView view;

    /**
     * Must be called before any request; the view is read when each reply arrives, not when the
     * request is sent.
     */
    public void attachView(AddressView view) {
        this.view = view;
    }

    // 地址簿列表
    public void loadAddresses(Map<String, Object> params) {
        send(ServiceApi.getInstance().queryAddresses(params), new Consumer<JSONObject>() {
            @Override
            public void accept(JSONObject resp) {
                String code = resp.optString("code");
                if (AppConstants.SUCCESS_CODE.equals(code)) {
                    // On success, addressInfos is parsed into a list of maps, and a missing field
                    // is treated as an empty array.
                    view.onAddressListLoaded(JsonUtils.parseList(resp.optString("addressInfos", "[]")));
                } else if ("00000002".equals(code)) {
                    // 查询成功，没有地址
                    view.onRequestResult(CODE_EMPTY, resp.optString("msg"));
                } else {
                    // Any other code is passed through together with the server's message.
                    view.onRequestResult(code, resp.optString("msg"));
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable error) {
                // A network or transport failure reports an empty code and a null message, which
                // the view can tell apart from CODE_EMPTY.
                view.onRequestResult("", null);
            }
        });
    }

    public void addAddress(Map<String, Object> params) {
        // Add and edit share save; the state (0 or 1) and the type ("add" or "update") are how the
        // view tells the two replies apart.
        save(ServiceApi.getInstance().callProcedure("ACAddress", "addAddress", params), 0, "add");
    }

    public void updateAddress(Map<String, Object> params) {
        save(ServiceApi.getInstance().callProcedure("ACAddress", "editAddress", params), 1, "update");
    }

    public void deleteAddress(Map<String, Object> address) {
        send(ServiceApi.getInstance().deleteAddress(address), new Consumer<JSONObject>() {
            @Override
            public void accept(JSONObject resp) {
                // Every reply counts as code 0, whatever its own result code, so the view must
                // check the map itself.
                view.onAddressDeleted(0, JsonUtils.toMap(resp.toString()));
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable error) {
                view.onAddressDeleted(1, null);
            }
        });
    }

    /**
     * Save replies are not checked here either; the whole response becomes the result map.
     */
    private void save(Flowable<JSONObject> request, final int state, final String type) {
        send(request, new Consumer<JSONObject>() {
            @Override
            public void accept(JSONObject resp) {
                view.onSaveResult(state, JsonUtils.toMap(resp.toString()));
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable error) {
                view.onRequestFailed(type, null);
            }
        });
    }

    /**
     * 页面已离开(view为空)时不再回调
     */
    private void send(Flowable<JSONObject> request, final Consumer<JSONObject> onReply,
                      final Consumer<Throwable> onError) {
        request.compose(RxTransformers.<JSONObject>defaultFlowableTransformer())
                .subscribe(new Consumer<JSONObject>() {
                    @Override
                    public void accept(JSONObject resp) throws Exception {
                        // Checked when the reply arrives, so a view that left while the request
                        // was in flight gets no callback.
                        if (view != null) {
                            onReply.accept(resp);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable error) throws Exception {
                        if (view != null) {
                            onError.accept(error);
                        }
                    }
                });
    }
}
