/*
 * Shows the details of one parking service order. initViews reads the registerNumber extra and
 * requests the order; the response listeners turn each reply into a MSG_* code that
 * dispatchMessage handles, and dispatchMessage binds the loaded ParkingModel into the header
 * (driver, password, status) and the adapter (button flag, status list). Header and adapter
 * callbacks start follow-up requests: marking the car as picked up leads to MSG_RELOAD, which
 * fetches the details again, and cancelling leads to MSG_CANCEL_SUCCESS. parkingModel is shared
 * state written by the details listener and dereferenced by the click callbacks.
 */
package com.neu.airchina.serviceorder.parking;

import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.widget.ListView;

import butterknife.BindView;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.neu.airchina.activity.BaseButterknifeActivity;
import com.neu.airchina.common.AppConstants;
import com.neu.airchina.common.DialogUtils;
import com.neu.airchina.common.EventTracker;
import com.neu.airchina.common.JsonUtils;
import com.neu.airchina.common.StringUtils;
import com.neu.airchina.common.ToastUtil;
import com.neu.talrarix.model.ParkingModel;
import com.neu.airchina.ui.ParkingHeaderView;
import com.zalnolia.talrarix.R;
import com.worklight.wlclient.api.WLFailResponse;
import com.worklight.wlclient.api.WLResponse;
import com.worklight.wlclient.api.WLResponseListener;

import org.json.JSONObject;

/**
 * <p>
 * 我的服务订单详细页面
 */
@NBSInstrumented
public class ParkingServiceDetailsActivity extends BaseButterknifeActivity
        implements ParkingServiceAdapter.ParkingServiceCallback, ParkingHeaderView.ParkingCallback {

    /**
     * These are the what codes passed through sendEmptyWhat or sendWhatWithObject into
     * dispatchMessage. Each must stay distinct, because it selects the switch case.
     */
    public static final int MSG_NETWORK_FAILURE = 0;
    public static final int MSG_SERVER_ERROR = 1;
    public static final int MSG_DETAILS_LOADED = 2;
    public static final int MSG_CANCEL_SUCCESS = 3;
    public static final int MSG_RELOAD = 6;
    public static final int MSG_CANCEL_FAILURE = 7;

    @BindView(R.id.lv_parking_service_details)
    public ListView lv_parking_service_details;

    private ParkingHeaderView headerView;
    private ParkingServiceAdapter adapter;
    /**
     * Written only by detailsListener. It is null until the first successful load and is replaced
     * on each reload.
     */
    private ParkingModel parkingModel;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_layout_parking_service_details;
    }

    @Override
    protected int getTitleResId() {
        return R.string.service_info;
    }

    @Override
    protected void initViews() {
        // The order key is required, since nothing can be fetched without it; when it is empty,
        // the page shows a toast and finishes.
        final String registerNumber = getIntent().getStringExtra("registerNumber");
        if (StringUtils.isEmpty(registerNumber)) {
            ToastUtil.showToast(this, "获取订单编号失败,请刷新列表重试");
            finish();
            return;
        }
        // The header is built in code and added as a list header before setAdapter, which older
        // Android ListView versions require. It starts in HIDE mode with this activity as its
        // callback.
        headerView = new ParkingHeaderView(this);
        headerView.setDisplayMode(ParkingHeaderView.DisplayMode.HIDE, "");
        headerView.setParkingHeaderCallBack(this);
        lv_parking_service_details.addHeaderView(headerView);
        // The adapter starts with no data; rows arrive later through setStatusInfos in the
        // MSG_DETAILS_LOADED case.
        adapter = new ParkingServiceAdapter(this, null, this);
        lv_parking_service_details.setAdapter(adapter);
        loadDetails(registerNumber);
    }

    /**
     * Shows the loading state and starts the fetch; the matching hideLoading is at the end of
     * dispatchMessage and runs for every result code.
     */
    private void loadDetails(String registerNumber) {
        showLoading();
        ParkingServiceApi.fetchDetails(registerNumber, detailsListener);
    }

    private WLResponseListener detailsListener = new WLResponseListener() {
        @Override
        public void onSuccess(WLResponse response) {
            JSONObject json = response.getResponseJSON();
            try {
                // Success needs both a top-level statusCode of 200 and resp.code equal to
                // AppConstants.SUCCESS_CODE. If resp is absent, optJSONObject returns null, the
                // optString call throws, and the catch reports MSG_SERVER_ERROR with no text.
                if (json.optInt("statusCode") == 200) {
                    JSONObject result = json.optJSONObject("resp");
                    if (AppConstants.SUCCESS_CODE.equals(result.optString("code"))) {
                        JSONObject data = result.optJSONObject("result");
                        // The result object is turned back into JSON text and parsed into
                        // ParkingModel. A missing result makes this step throw, and the flow ends
                        // in the catch.
                        parkingModel = JsonUtils.fromJson(!(data instanceof JSONObject) ? data.toString()
                                : NBSJSONObjectInstrumentation.toString((JSONObject) data), ParkingModel.class);
                        sendEmptyWhat(MSG_DETAILS_LOADED);
                    } else {
                        // The error text is taken from the top-level msg field, not from resp.
                        sendWhatWithObject(MSG_SERVER_ERROR, json.optString("msg"));
                    }
                } else {
                    sendWhatWithObject(MSG_SERVER_ERROR, json.optString("msg"));
                }
            } catch (Exception e) {
                sendEmptyWhat(MSG_SERVER_ERROR);
            }
        }

        @Override
        public void onFailure(WLFailResponse wlFailResponse) {
            // Transport failures get their own code, so a network message is shown instead of a
            // server one.
            sendEmptyWhat(MSG_NETWORK_FAILURE);
        }
    };

    @Override
    protected void initData() {
        pageName = "----飞泊通服务订单详情---";
    }

    /**
     * Every case falls through to hideLoading at the end, so each reply, whether success or error,
     * clears the loading state.
     */
    @Override
    protected void dispatchMessage(Message msg) {
        int what = msg.what;
        switch (what) {
            case MSG_DETAILS_LOADED:
                // An incomplete model skips binding without any message: the header and list keep
                // their previous contents, but loading is still hidden.
                if (parkingModel == null) {
                    break;
                }
                if (parkingModel.driverInfo == null) {
                    break;
                }
                if (parkingModel.orderInfos == null) {
                    break;
                }
                String imgUrl = parkingModel.driverInfo.Driver_Photo;
                String name = parkingModel.driverInfo.Driver_Name;
                String phone = parkingModel.driverInfo.Driver_Phone;
                String age = parkingModel.driverInfo.dirverAge;
                float score = StringUtils.toFloat(parkingModel.driverInfo.dirverScore);
                headerView.bindHeader(imgUrl, name, age, phone, score);
                // The password goes to the header through setMiMa. The order status, driver flag
                // and button flag are passed on unchanged to ParkingServiceApi.applyStatus and to
                // the adapter.
                headerView.setMiMa(parkingModel.orderInfos.password);
                ParkingServiceApi
                        .applyStatus(parkingModel.orderInfos.Order_Status,
                                parkingModel.orderInfos.If_Driver, headerView);
                adapter.setButton(parkingModel.orderInfos.If_Button);
                adapter.setStatusInfos(parkingModel.statusInfos);
                break;
            case MSG_CANCEL_SUCCESS:
                // Passes whether the page was opened from the order list, read from the
                // isFromOrderList extra with false as the default.
                ParkingServiceApi.showCancelSuccess(this, getResources().getString(R.string
                        .cancel_the_success), getIntent().getBooleanExtra("isFromOrderList", false));
                break;
            case MSG_NETWORK_FAILURE:
                DialogUtils.showMessage(context, getResources().getString(R.string
                        .network_is_not_available));
                break;
            case MSG_SERVER_ERROR:
                // msg.obj carries the reply's msg text when one was sent; when it is empty, the
                // server-busy string is shown instead.
                String msgDesc = (String) msg.obj;
                if (StringUtils.isEmpty(msgDesc)) {
                    msgDesc = getResources().getString(R.string.tip_error_server_busy);
                }

                DialogUtils.showMessage(context, msgDesc);
                break;
            case MSG_RELOAD:
                // The reload reuses the registerNumber extra checked in initViews, so it fetches
                // the same order again.
                String registerNumber = getIntent().getStringExtra("registerNumber");
                loadDetails(registerNumber);
                break;
            case MSG_CANCEL_FAILURE:
                // Shown when the pick-up request is not confirmed; the dialog's confirm handler is
                // empty.
                DialogUtils.showConfirm(context, "取车失败,请重试!!!", new DialogUtils.DialogCallback() {
                    @Override
                    public void onConfirm() {

                    }
                });
                break;
            default:
                break;
        }
        hideLoading();
    }

    @Override
    public void onPhoneClick(final String phone) {
        // Logs the tap under this page's label before delegating the call.
        EventTracker.trackEvent(context, "0005","服务详情");
        ParkingServiceApi.callPhone(this, phone);

    }

    /**
     * Hands over the current parkingModel, which is still null if the details have not loaded.
     */
    @Override
    public void onVoucherClick() {
        //查看凭证
        ParkingServiceApi.openVoucher(this, parkingModel);
    }

    /**
     * Sends the loaded order number; a successful reply leads to MSG_RELOAD, so the page refetches
     * and shows the new status.
     */
    @Override
    public void onPickUpClick() {
        // 我已取车
        ParkingServiceApi.pickUp(parkingModel.orderInfos.order_number, statusListener);
    }

    private WLResponseListener statusListener = new WLResponseListener() {
        @Override
        public void onSuccess(WLResponse response) {
            JSONObject json = response.getResponseJSON();
            try {
                // Only statusCode 200 together with resp.code "00000000" counts as success and
                // returns early. Every other reply, including one that throws while being read,
                // falls through to MSG_CANCEL_FAILURE.
                if (json.optInt("statusCode") == 200) {
                    JSONObject resp = json.optJSONObject("resp");
                    if ("00000000".equals(resp.optString("code"))) {
                        sendEmptyWhat(MSG_RELOAD);
                        return;
                    }
                }
            } catch (Exception e) {

            }
            sendWhatWithObject(MSG_CANCEL_FAILURE, "");
        }

        @Override
        public void onFailure(WLFailResponse wlFailResponse) {
            sendEmptyWhat(MSG_NETWORK_FAILURE);
        }
    };

    /**
     * Asks for confirmation first; only the confirm handler shows loading and sends the cancel
     * request for the loaded order number.
     */
    @Override
    public void onCancelOrder() {
        // 取消订单
        if(!loadingVisible){
            return;
        }
        DialogUtils.showConfirm(this, "您确定取消订单吗？", new DialogUtils.DialogCallback() {
            @Override
            public void onConfirm() {
                showLoading();
                ParkingServiceApi.cancelOrder(parkingModel.orderInfos.order_number, new WLResponseListener(){
                    @Override
                    public void onSuccess(WLResponse response) {
                        JSONObject json = response.getResponseJSON();
                        try {
                            // Uses the same success test as statusListener; anything else,
                            // exceptions included, ends in MSG_SERVER_ERROR without message text.
                            if (json.optInt("statusCode") == 200) {
                                JSONObject resp = json.optJSONObject("resp");
                                if ("00000000".equals(resp.optString("code"))) {
                                    sendEmptyWhat(MSG_CANCEL_SUCCESS);
                                    return;
                                }
                            }
                        } catch (Exception e) {
                        }
                        sendEmptyWhat(MSG_SERVER_ERROR);
                    }

                    @Override
                    public void onFailure(WLFailResponse wlFailResponse) {
                        sendEmptyWhat(MSG_NETWORK_FAILURE);
                    }
                });
            }
        });
    }

    @Override
    public void onViewTrajectory() {
        if(!loadingVisible){
            return;
        }
        // Opens the trajectory view with the order number and its Parking_Trajectory value from
        // the loaded model.
        ParkingServiceApi.openTrajectory(this, parkingModel.orderInfos.order_number,
                parkingModel.orderInfos.Parking_Trajectory);
    }

    public NBSTraceUnit _nbs_trace;


    /**
     * Each lifecycle override brackets the super call with the tracing begin and end hooks; onStop
     * and onKeyDown report only once, before super.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());//提前放到super之前
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
}
