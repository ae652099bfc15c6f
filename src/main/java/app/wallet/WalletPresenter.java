/*
 * Drives a wallet pass screen through five server calls built the same way: each Flowable passes
 * through the response and default transformers, an ApiObserver turns the JSONObject into one view
 * callback, and a per-call toast callback receives error messages. getSchema, addWallet and
 * openWallet replace the shared model, and getParams reads that model's serialNumber, so one of
 * those three must have succeeded before any call that uses getParams. refreshTime is stamped by
 * openWallet or setRefreshTime and read by isTimeValid.
 */
package app.wallet;

import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.zalnolia.talrarix.common.utils.JsonUtils;
import com.zalnolia.talrarix.model.common.HWPassWalletModel;

import app.api.ServiceApi;
import app.mvp.BasePresenter2;
import app.network.rx.RxTransformers;
import app.observer.ApiObserver;
import app.prompt.FlightType;
import app.user.UserSession;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import walletui.WalletView;

public class WalletPresenter extends BasePresenter2<WalletView> {

    /**
     * Last HWPassWalletModel parsed by getSchema, addWallet or openWallet; null until one of them
     * succeeds.
     */
    private HWPassWalletModel model;
    /**
     * Millisecond timestamp from the last successful openWallet or from setRefreshTime; 0 means
     * unset.
     */
    private long refreshTime = 0;

    /**
     * Each of the five error handlers below shows its request's error message to the view as a
     * toast.
     */
    private void onSchemaError(String msg) {
        view.showToast(msg);
    }

    private void onCheckOpenError(String msg) {
        view.showToast(msg);
    }

    private void onAddWalletError(String msg) {
        view.showToast(msg);
    }

    private void onOpenWalletError(String msg) {
        view.showToast(msg);
    }

    private void onStateMsgError(String msg) {
        view.showToast(msg);
    }

    /**
     * Body shared by every call except getSchema; model must be non-null here.
     */
    private Map<String, Object> getParams() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("serial_number", model.serialNumber);
        params.put("user_id", UserSession.getUserId());
        return params;
    }

    /**
     * True only when a timestamp is set and at least 5000 ms have passed since it; e.g.
     * refreshTime 10000 gives false at 14999 and true at 15000.
     */
    public boolean isTimeValid() {
        if (refreshTime == 0) return false;
        return (System.currentTimeMillis() - refreshTime) >= 5000;
    }

    /**
     * Sends an empty parameter map, so it does not read model and can be the first call that fills
     * it.
     */
    public void getSchema() {
        addSubscription(ServiceApi.getInstance().getEidStatePass(new HashMap<>())
                .compose(RxTransformers.responseTransformer())
                .compose(RxTransformers.defaultFlowableTransformer())
                .subscribeWith(new ApiObserver<JSONObject>(view, FlightType.NONE) {
                    @Override
                    public void onNext(JSONObject value) {
                        // Serializes the JSONObject with NBSJSONObjectInstrumentation.toString,
                        // parses it into HWPassWalletModel, and replaces the shared model before
                        // the view gets the schema URL.
                        model = JsonUtils.parseObject(!(value instanceof JSONObject) ? value.toString()
                                : NBSJSONObjectInstrumentation.toString(value), HWPassWalletModel.class);
                        WalletPresenter.this.view.onSchemaLoaded(model.urlHuaweiSchema);
                    }
                }.setToastCallback(msg -> onSchemaError(msg))));
    }

    public void checkHuaweiWalletOpen() {
        addSubscription(ServiceApi.getInstance().getEIDState(getParams())
                .compose(RxTransformers.responseTransformer())
                .compose(RxTransformers.defaultFlowableTransformer())
                .subscribeWith(new ApiObserver<JSONObject>(view, FlightType.NONE) {
                    @Override
                    public void onNext(JSONObject value) {
                        // This local variable shadows the field, so the check leaves the shared
                        // model and later request parameters unchanged.
                        HWPassWalletModel model = JsonUtils.parseObject(!(value instanceof JSONObject) ? value.toString()
                                : NBSJSONObjectInstrumentation.toString(value), HWPassWalletModel.class);
                        WalletPresenter.this.view.onEidOpenChecked(model.isEidOpened());
                    }
                }.setToastCallback(msg -> onCheckOpenError(msg))));
    }

    public void addWallet() {
        addSubscription(ServiceApi.getInstance().getQrCode(getParams())
                .compose(RxTransformers.responseTransformer())
                .compose(RxTransformers.defaultFlowableTransformer())
                .subscribeWith(new ApiObserver<JSONObject>(view, FlightType.NONE) {
                    @Override
                    public void onNext(JSONObject value) {
                        // Overwrites model, so the serial_number sent by later calls comes from
                        // this response.
                        model = JsonUtils.parseObject(!(value instanceof JSONObject) ? value.toString()
                                : NBSJSONObjectInstrumentation.toString(value), HWPassWalletModel.class);
                        WalletPresenter.this.view.onAddWalletSchema(model.urlHuaweiSchema);
                    }
                }.setToastCallback(msg -> onAddWalletError(msg))));
    }

    public void openWallet() {
        addSubscription(ServiceApi.getInstance().getOrSetPassword(getParams())
                .compose(RxTransformers.responseTransformer())
                .compose(RxTransformers.defaultFlowableTransformer())
                .subscribeWith(new ApiObserver<JSONObject>(view, FlightType.NONE) {
                    @Override
                    public void onNext(JSONObject value) {
                        model = JsonUtils.parseObject(!(value instanceof JSONObject) ? value.toString()
                                : NBSJSONObjectInstrumentation.toString(value), HWPassWalletModel.class);
                        WalletPresenter.this.view.onOpenWalletSchema(model.urlHuaweiSchema);
                        // Stamped after the view receives the schema; isTimeValid turns true 5000
                        // ms after this moment.
                        refreshTime = System.currentTimeMillis();
                    }
                }.setToastCallback(msg -> onOpenWalletError(msg))));

    }

    public void getStateMsg() {
        addSubscription(ServiceApi.getInstance().checkUser(getParams())
                .compose(RxTransformers.responseTransformer())
                .compose(RxTransformers.defaultFlowableTransformer())
                .subscribeWith(new ApiObserver<JSONObject>(view, FlightType.NONE) {
                    @Override
                    public void onNext(JSONObject value) {
                        // Only the msg field is read, and optString yields an empty string when it
                        // is absent.
                        String msg = value.optString("msg");
                        WalletPresenter.this.view.showStateMsg(msg);
                    }
                }.setToastCallback(msg -> onStateMsgError(msg))));
    }

    /**
     * Passing 0 makes isTimeValid return false until a new non-zero time is stored.
     */
    public void setRefreshTime(long refreshTime) {
        this.refreshTime = refreshTime;
    }
}
