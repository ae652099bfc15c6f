/*
 * Shows one mileage supplement request passed in as a serialized MileageSupplyModel. The screen
 * has a status headline with an icon, the request date and verification label, an optional
 * rejection reason, and the request's photos in a two-column grid. handleIntent reads the model,
 * then calls showSupplyInfo and setupPhotoGrid, and both of them need the model to be present.
 * When the model has no IMAGE_URL, the manually entered flight fields are shown, with airline and
 * city codes turned into names through the app config; otherwise that block is hidden. The
 * lifecycle overrides add NBS agent calls around the base ones.
 */
package com.zalnolia.talrarix.fhzy.mileage_supplement.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.ToolbarActivity;
import com.zalnolia.talrarix.common.citypicker.decoration.GridItemDecoration;
import com.zalnolia.talrarix.common.utils.AppConfigHolder;
import com.zalnolia.talrarix.common.utils.DensityUtils2;
import com.zalnolia.talrarix.common.utils.IntentUtils2;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.ToolbarUtils;
import com.zalnolia.talrarix.common.widget.textview.AirHtmlTextView;
import com.zalnolia.talrarix.fhzy.mileage_supplement.adapter.MileageSupplyDetailAdapter;
import com.zalnolia.talrarix.model.MileageSupplyModel;

import java.util.List;

/**
 * 哩程补登 - 照片补登详情
 */
@NBSInstrumented
public class MileageImageDetailActivity extends ToolbarActivity {

    /**
     * These views are assigned by MileageImageDetailActivity_ViewBinding from the inflated layout
     * and are null before binding and after unbind.
     */
    @BindView(R.id.iv_toolbar_back)
    ImageView iv_toolbar_back;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_toolbar_title)
    TextView tv_toolbar_title;
    @BindView(R.id.recycle_view)
    RecyclerView recycle_view;
    @BindView(R.id.tv_title_success)
    TextView tv_title_success;
    @BindView(R.id.ll_input_info)
    LinearLayout ll_input_info;
    @BindView(R.id.tv_supply_info)
    TextView tv_supply_info;
    /**
     * The AirHtmlTextView fields from here on are filled through setTextContent, and only in the
     * manual-entry case.
     */
    @BindView(R.id.tv_ticket_no)
    AirHtmlTextView tv_ticket_no;
    @BindView(R.id.tv_air_company)
    AirHtmlTextView tv_air_company;
    @BindView(R.id.tv_start_city)
    AirHtmlTextView tv_start_city;
    @BindView(R.id.tv_end_city)
    AirHtmlTextView tv_end_city;
    @BindView(R.id.tv_flight_no)
    AirHtmlTextView tv_flight_no;
    @BindView(R.id.tv_flight_date)
    AirHtmlTextView tv_flight_date;
    @BindView(R.id.tv_cabin)
    AirHtmlTextView tv_cabin;
    @BindView(R.id.tv_seat_no)
    AirHtmlTextView tv_seat_no;
    @BindView(R.id.tv_failed_info)
    TextView tv_failed_info;
    /**
     * Created in setupPhotoGrid over the model's picture list.
     */
    private MileageSupplyDetailAdapter adapter;

    /**
     * Stores the model under "detailMap", the same key handleIntent reads it back from.
     */
    public static void startDetail(Activity activity, MileageSupplyModel supplyModel) {
        IntentUtils2.startActivityWithSerializable(activity, MileageImageDetailActivity.class,
                "detailMap", supplyModel);
    }

    @Override
    protected void handleIntent(Intent intent) {
        ToolbarUtils.setupToolbarWithTitle(this, toolbar,
                iv_toolbar_back, tv_toolbar_title, getString(R.string.mileage_detail));
        MileageSupplyModel supplyModel = (MileageSupplyModel) IntentUtils2.getSerializableExtra(intent, "detailMap");
        showSupplyInfo(supplyModel);
        // The picture list is handed to the grid adapter as it is; how a null or empty list is
        // shown is up to MileageSupplyDetailAdapter.
        setupPhotoGrid(supplyModel.PICTRUE_URL_LIST);
    }

    /**
     * Fills everything except the photos. UPLOAD_DATE has to be non-null and at least ten
     * characters long, because the summary line shows only its first ten characters and substring
     * throws on a shorter value. The summary reads: date label, that date, four spaces, verify
     * label, then the verification label chosen below.
     */
    private void showSupplyInfo(MileageSupplyModel supplyModel) {
        // Set in both branches below and used only in the summary line.
        String verifyCode;
        String auditStatus = supplyModel.STATUS;
        // A blank IMAGE_URL marks a manual-entry request, which gets the mileage_verify_code1
        // label.
        if (TextHelper.isBlankOrNull(supplyModel.IMAGE_URL)) {
            verifyCode = getString(R.string.mileage_verify_code1);
            //无图片时，展示录入信息
            ll_input_info.setVisibility(View.VISIBLE);
            // Every field goes through toSafeString before display, and the airline and city codes
            // also go through it before the name lookups.
            tv_ticket_no.setTextContent(StringUtils2.toSafeString(supplyModel.TICKET_NO));
            tv_air_company.setTextContent(AppConfigHolder.getAppConfig().getAirlineName(StringUtils2.toSafeString(supplyModel.AIRLINE_CODE)));
            tv_start_city.setTextContent(AppConfigHolder.getAppConfig().getCityName(StringUtils2.toSafeString(supplyModel.DEPARTURE_CITY)));
            tv_end_city.setTextContent(AppConfigHolder.getAppConfig().getCityName(StringUtils2.toSafeString(supplyModel.ARRIVAL_CITY)));
            tv_flight_no.setTextContent(StringUtils2.toSafeString(supplyModel.FLIGHT_NO));
            tv_flight_date.setTextContent(StringUtils2.toSafeString(supplyModel.DEPARTURE_DATE));
            tv_cabin.setTextContent(StringUtils2.toSafeString(supplyModel.SEAT_CLASS));
            tv_seat_no.setTextContent(StringUtils2.toSafeString(supplyModel.SEAT_NUM));
        } else {
            verifyCode = getString(R.string.mileage_verify_code0);
            //有图片时，隐藏录入信息
            ll_input_info.setVisibility(View.GONE);
        }
        //补登驳回详情
        if (!TextHelper.isBlankOrNull(supplyModel.AUDIT_RESULT)) {
            // The rejection view is only ever made visible here; with a blank AUDIT_RESULT it
            // keeps whatever visibility the layout gives it.
            tv_failed_info.setText(supplyModel.AUDIT_RESULT);
            tv_failed_info.setVisibility(View.VISIBLE);
        }
        //登机信息状态
        if ("Rejected".equals(auditStatus)) {
            // The literal is on the left of equals, so a null status does not throw and, like any
            // status other than these two, gets the waiting text and icon; the icon is drawn above
            // the text.
            tv_title_success.setText(getString(R.string.mileage_examine_fail));
            tv_title_success.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.icon_mileage_fail, 0, 0);
        } else if ("Validated".equals(auditStatus)) {
            tv_title_success.setText(getString(R.string.mileage_examine_success));
            tv_title_success.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.icon_mileage_succ, 0, 0);
        } else {
            tv_title_success.setText(getString(R.string.mileage_examine_wait));
            tv_title_success.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.icon_mileage_wait, 0, 0);
        }
        //详情顶部补登申请日期、审批情况
        tv_supply_info.setText(getString(R.string.mileage_detail_date) + supplyModel.UPLOAD_DATE.substring(0, 10) + "    "
                + getString(R.string.mileage_detail_verify) + verifyCode);
    }

    private void setupPhotoGrid(List<String> photoList) {
        // Two columns, and the decoration is given the same span count of 2 with a 10dp gap
        // converted to pixels.
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        recycle_view.setLayoutManager(manager);
        adapter = new MileageSupplyDetailAdapter(this, photoList);
        recycle_view.addItemDecoration(new GridItemDecoration(2, DensityUtils2.dp2px(10.0F)));
        recycle_view.setAdapter(adapter);
    }

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_mileage_image_detail;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Each lifecycle override below only wraps the base call with NBS agent calls.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
