/*
 * Shows the pick-up voucher for one parking order. The intent's "parking" extra is parsed as JSON
 * into a ParkingModel. Its driver fields fill a ParkingHeaderView in INFO mode, and its order
 * fields fill two formatted text blocks. Of the header callbacks, only the phone callback acts: it
 * logs an event and starts a call, while the pick-up and voucher callbacks are empty. The
 * lifecycle overrides wrap each super call with NBS tracing hooks.
 */
package com.neu.airchina.serviceorder.parking;

import android.os.Bundle;
import com.neu.airchina.common.call.PhoneCallHelper;
import android.view.KeyEvent;
import android.widget.TextView;

import butterknife.BindView;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.neu.airchina.activity.BaseButterknifeActivity;
import com.neu.airchina.common.EventTracker;
import com.neu.airchina.common.JsonUtils;
import com.neu.airchina.common.StringUtils;
import com.neu.airchina.common.ToastUtil;
import com.neu.talrarix.model.ParkingModel;
import com.neu.airchina.ui.ParkingHeaderView;
import com.zalnolia.talrarix.R;

/**
 * <p>
 * 接车凭证页面
 */
@NBSInstrumented
public class ParkingPingZhengActivity extends BaseButterknifeActivity
        implements ParkingHeaderView.ParkingCallback {

    /**
     * Filled by the generated ParkingPingZhengActivity_ViewBinding and set back to null when it
     * unbinds.
     */
    @BindView(R.id.tv_parking_pingzheng)
    public TextView tv_parking_pingzheng;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_layout_parking_pingzheng;
    }

    @Override
    protected int getTitleResId() {
        return R.string.pingzhen;
    }

    @Override
    protected void initViews() {

        // The header comes from the layout rather than being built in code. It is put in INFO mode
        // with an empty second argument and given this activity as its callback, so phone taps
        // reach onPhoneClick.
        ParkingHeaderView parkingHeaderView = (ParkingHeaderView) findViewById(R.id
                .pingzheng_parking);
        parkingHeaderView.setDisplayMode(ParkingHeaderView.DisplayMode.INFO, "");
        parkingHeaderView.hideDivider();
        parkingHeaderView.setParkingHeaderCallBack(this);
        String jsonParking = getIntent().getStringExtra("parking");
        ParkingModel parkingModel = JsonUtils.fromJson(jsonParking, ParkingModel.class);
        // When parsing the extra gives null, the page shows a toast and closes instead of showing
        // empty fields; the return stops the rest of initViews from running after finish().
        if (parkingModel == null) {
            ToastUtil.showToast(this, "数据异常,请刷新列表重试");
            finish();
            return;
        }
        String photo = parkingModel.driverInfo.Driver_Photo;
        String name = parkingModel.driverInfo.Driver_Name;
        String phone = parkingModel.driverInfo.Driver_Phone;
        String age = parkingModel.driverInfo.dirverAge;
        // The score arrives as text and is converted with StringUtils.toFloat before it is bound
        // to the header.
        float score = StringUtils.toFloat(parkingModel.driverInfo.dirverScore);
        parkingHeaderView.bindHeader(photo, name, age, phone, score);
        String sex = parkingModel.orderInfos.sex;
        // Colour and brand are joined by one space; a null part prints as the text "null", by Java
        // string concatenation.
        String colorBrand = parkingModel.orderInfos.Car_Color +
                " " + parkingModel.orderInfos.Car_Brand;
        // The arguments must follow the placeholder order of ping_zheng_parking: contact name,
        // title, contact phone, plate, then colour-and-brand. The title is 先生 only when sex is
        // exactly "M"; any other value, null included, gives 女士.
        tv_parking_pingzheng.setText(String.format(getString(R.string.ping_zheng_parking),
                parkingModel.orderInfos.connect_person,
                "M".equals(sex) ? "先生" : "女士",
                parkingModel.orderInfos.connect_phone,
                parkingModel.orderInfos.license_plate_no,
                colorBrand));
        // The second block is looked up with findViewById rather than bound. It fills
        // ping_zheng_parking_1 with hand-over time, departure terminal, driver name and driver
        // number, in that order.
        TextView tv_parking_pingzheng1 = (TextView) findViewById(R.id.tv_parking_pingzheng1);
        tv_parking_pingzheng1.setText(String.format(getString(R.string
                .ping_zheng_parking_1), parkingModel.orderInfos.HandTime,
                parkingModel.orderInfos.Leave_Terminal,
                parkingModel.driverInfo.Driver_Name,
                parkingModel.driverInfo.DriverNo));
    }

    /**
     * Required by ParkingCallback; on this page the pick-up and voucher callbacks have no effect.
     */
    @Override
    public void onPickUpClick() {
        //do nothing
    }

    @Override
    public void onVoucherClick() {
        //do nothing
    }


    /**
     * Records the tap under this page's label, then hands the number to PhoneCallHelper.
     */
    @Override
    public void onPhoneClick(final String phone) {
        EventTracker.trackEvent(context, "0005", "接车凭证");
        PhoneCallHelper.call(this, phone);

    }

    /**
     * Sets the inherited pageName label used for this page.
     */
    @Override
    protected void initData() {
        pageName = "接车凭证页面";
    }

    public NBSTraceUnit _nbs_trace;


    /**
     * Each lifecycle override calls the tracing begin hook before super and the end hook after it,
     * so the measured span covers the superclass work; onStop and onKeyDown report only once,
     * before super.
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
