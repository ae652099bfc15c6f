/*
 * Shows the result page after a meal request made during check-in succeeds. launch packs a
 * register number, a boarding pass and a meal model into the Intent, and handleIntent unpacks them
 * to fill the flight, departure time, meal, passenger and register-number fields. The toolbar back
 * arrow is hidden, and the right-hand text button calls onBackPressed, which opens the
 * boarding-pass screen instead of returning. The detail button opens an order detail looked up by
 * the register number. Each lifecycle override wraps its superclass call in NBS tracing hooks.
 */
package com.zalnolia.talrarix.travelservice.meal_service.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.MvpBaseActivity;
import com.zalnolia.talrarix.checkin.activity.CheckInBoardingPassActivity;
import com.zalnolia.talrarix.common.utils.ActivityNavigator;
import com.zalnolia.talrarix.common.utils.AppConfigHolder;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.widget.textview.AirHtmlTextView;
import com.zalnolia.talrarix.model.MealServiceModel;
import com.zalnolia.talrarix.model.OrderExtraModel;
import com.zalnolia.talrarix.model.checkin.CheckInBoardingPassBean;

import app.text.OrderHelper;

/**
 * 值机选餐 -- 申请成功
 */
@NBSInstrumented
public class CheckInMealSuccessActivity extends MvpBaseActivity {

    @BindView(R.id.tv_toolbar_title)
    public TextView tv_toolbar_title;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.iv_toolbar_back)
    public ImageView iv_toolbar_back;
    @BindView(R.id.tv_right)
    public TextView tv_right;
    @BindView(R.id.tv_flight_info)
    AirHtmlTextView tv_flight_info;
    @BindView(R.id.tv_dep_time)
    AirHtmlTextView tv_dep_time;
    @BindView(R.id.tv_meal_name)
    AirHtmlTextView tv_meal_name;
    @BindView(R.id.tv_passenger_name)
    AirHtmlTextView tv_passenger_name;
    @BindView(R.id.tv_register_number)
    AirHtmlTextView tv_register_number;

    /**
     * Read from the "boardingMap" extra with getSerializableExtra. It supplies the passenger name,
     * flight time, flight number and origin and destination codes.
     */
    private CheckInBoardingPassBean boardingPass;
    /**
     * Shown on the page and reused in onViewClick as both the order id and the register number of
     * the detail lookup.
     */
    private String registerNumber;
    private MealServiceModel mealServiceModel;

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_check_in_meal_success;
    }

    /**
     * Has the View.OnClickListener shape so it can be passed as a method reference. The view
     * argument is ignored.
     */
    private void goBack(View view) {
        onBackPressed();
    }

    /**
     * The three keys must match those read in handleIntent. The cast makes putExtra take its
     * Parcelable overload, which matches getParcelableExtra on the reading side.
     */
    public static void launch(Context context, String registerNumber, CheckInBoardingPassBean boardingPassBean,
                              MealServiceModel mealServiceModel) {
        context.startActivity(new Intent(context,  CheckInMealSuccessActivity.class)
                .putExtra("registerNumber", registerNumber)
                .putExtra("boardingMap", boardingPassBean)
                .putExtra("bean", (Parcelable) mealServiceModel));
    }

    @Override
    protected void handleIntent(Intent intent) {
        // The right-hand toolbar text becomes the finish button and the back arrow is hidden, so
        // the page's own exit goes through onBackPressed.
        tv_right.setText(getString(R.string.page_title_request_finish));
        tv_right.setVisibility(View.VISIBLE);
        tv_right.setOnClickListener(this::goBack);
        tv_toolbar_title.setText("");
        iv_toolbar_back.setVisibility(View.GONE);
        // The boarding pass and meal model are dereferenced without checks, so launch must always
        // supply both extras.
        boardingPass = (CheckInBoardingPassBean)intent.getSerializableExtra("boardingMap");
        mealServiceModel = intent.getParcelableExtra("bean");
        registerNumber = intent.getStringExtra("registerNumber");
        tv_register_number.setTextContent(registerNumber);
        tv_passenger_name.setTextContent(StringUtils2.toSafeString(boardingPass.getPsrName()));
        tv_meal_name.setTextContent(mealServiceModel.getMEAL_NAME());

        String date = StringUtils2.toSafeString(boardingPass.getFlightTime());
        tv_dep_time.setTextContent(date);

        // Builds "<flight no> <origin name> - <destination name>". For flight AB123 from code X to
        // Y, the text is "AB123 " + getAirportName(X) + " - " + getAirportName(Y), with each name
        // taken from the app config.
        tv_flight_info.setTextContent(StringUtils2.toSafeString(boardingPass.getFltNO())
                + " " + AppConfigHolder.getAppConfig().getAirportName(StringUtils2.toSafeString(boardingPass.getOrg()))
                + " - " + AppConfigHolder.getAppConfig().getAirportName(StringUtils2.toSafeString(boardingPass.getDst())));
    }

    /**
     * Replaces the default back behaviour. Rather than popping to the previous activity, it opens
     * CheckInBoardingPassActivity through ActivityNavigator.startActivityAndFinish.
     */
    @Override
    public void onBackPressed() {
        ActivityNavigator.startActivityAndFinish(this, CheckInBoardingPassActivity.class);
    }

    /**
     * The detail lookup passes register type 24 and uses registerNumber in both the ORDER_ID and
     * REGISTER_NUMBER slots before handing the model to OrderHelper.startOrderDetail.
     */
    @OnClick({R.id.btn_detail})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.btn_detail:
                OrderExtraModel orderExtraModel = new OrderExtraModel();
                orderExtraModel.setREGISTER_TYPE(24);
                orderExtraModel.setORDER_ID(registerNumber);
                orderExtraModel.setREGISTER_NUMBER(registerNumber);
                OrderHelper.startOrderDetail(self(), orderExtraModel);
                break;
            default:
                break;
        }
    }

    /**
     * Tracing starts before super.onCreate and the create-end hook runs after it, so the measured
     * span covers the whole superclass creation.
     */
    @Override
    public void onCreate(Bundle bundle) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(bundle);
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

    /**
     * Unlike onStart, this notifies the state monitor before super and records no end hook.
     */
    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
