/*
 * Shows the outcome of a completed date change or upgrade and decides where the user goes next.
 * start or startWithPassengers packs a ChangeDateCheckPriceModel and an optional passenger list
 * into the intent. handleIntent reads them back, fills in the order number, fee line, service hint
 * and passenger list, and fires the analytics events. After that, checkPriceModel drives the rest:
 * its register number feeds click tracking and the order-details button, and its flag picks where
 * the back key goes. The lifecycle overrides at the end only wrap the base calls with tracing
 * hooks.
 */
package com.zalnolia.talrarix.changedate.normal.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import app.util.PriceFormatter;
import app.util.ListUtils;

import cn.PayResultHelper;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.MvpBaseActivity;
import com.zalnolia.talrarix.changedate.normal.adapter.ChangeDateSuccessPassengerAdapter;
import com.zalnolia.talrarix.common.utils.IntentUtils2;
import com.zalnolia.talrarix.common.utils.AnalyticsUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerAdapter;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerHolder;
import com.zalnolia.talrarix.common.widget.textview.AirHtmlTextView;
import com.zalnolia.talrarix.model.OrderExtraModel;
import com.zalnolia.talrarix.model.changedate.ChangeDateCheckPriceModel;
import com.zalnolia.talrarix.model.changedate.ChangeDateSuccessPassengerModel;
import com.zalnolia.talrarix.personcenter.order.activity.TicketOrderDetailsActivity;
import com.zalnolia.talrarix.travel.activity.TravelDetailsActivity;

import java.util.ArrayList;

import app.analytics.changedate.ChangeDateTracker;

/**
 * @desc : 改期成功页面（普通流程）
 */
@NBSInstrumented
public class ChangeDateSuccessActivity extends MvpBaseActivity {
    @BindView(R.id.tv_order_no)
    AirHtmlTextView tv_order_no;
    @BindView(R.id.tv_refund_fee)
    AirHtmlTextView tv_refund_fee;
    @BindView(R.id.tv_toolbar_title)
    public TextView tv_toolbar_title;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.iv_toolbar_back)
    public ImageView iv_toolbar_back;
    @BindView(R.id.tv_right)
    public TextView tv_right;
    @BindView(R.id.ll_success_info)
    public View ll_success_info;
    @BindView(R.id.tv_change_success_service)
    TextView tv_change_success_service;
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;

    /**
     * Passenger rows for the success list; null when the page was opened through start, and
     * without rows the passenger section is hidden.
     */
    private ArrayList<ChangeDateSuccessPassengerModel> successPassengers;
    /**
     * Read from the "check" extra in handleIntent and used again by onBackPressed and onViewClick.
     */
    private ChangeDateCheckPriceModel checkPriceModel;

    /**
     * Same as startWithPassengers with a null list, so no passenger rows are shown.
     */
    public static void start(Context context, ChangeDateCheckPriceModel model) {
        startWithPassengers(context, model, null);
    }

    public static void startWithPassengers(Context context, ChangeDateCheckPriceModel model, ArrayList<ChangeDateSuccessPassengerModel> successPassengerModels) {
        // The extra keys "check" and "successPassengerModels" must match the keys read back in
        // handleIntent.
        context.startActivity(new Intent(context,
                ChangeDateSuccessActivity.class)
                .putExtra("check", model)
                .putExtra("successPassengerModels", successPassengerModels)
        );
    }


    @Override
    protected void handleIntent(Intent intent) {
        // Sets the static PayResultHelper flags to succeeded and finished as soon as this page
        // handles its intent.
        PayResultHelper.paySucceeded = true;
        PayResultHelper.payFinished = true;
        pageName = "GQ7";
        AnalyticsUtils.trackEventAsync("GAKEY19");
        tv_right.setText(getString(R.string.finish_no_quotation));
        tv_toolbar_title.setText(R.string.complete_change_date);
        iv_toolbar_back.setVisibility(View.GONE);
        // The model is dereferenced right below with no null check, so callers must always pass
        // one.
        checkPriceModel = (ChangeDateCheckPriceModel) intent.getSerializableExtra("check");
        successPassengers = (ArrayList<ChangeDateSuccessPassengerModel>) intent.getSerializableExtra("successPassengerModels");
        tv_order_no.setTextContent(checkPriceModel.getRegisterNumber());
        // The fee line has three shapes. When isZaldaRix is true, the penalty itself is printed as
        // a mile amount. Otherwise a non-blank mileage is printed with the mile unit, and " + ",
        // the currency label and the penalty follow only when the penalty is nonzero. For example,
        // mileage "5000" with penalty 200 gives "5000<mile unit> + <currency>200", and with
        // penalty 0 it gives just "5000<mile unit>". When mileage is blank, only the currency
        // label and the penalty are shown.
        if (checkPriceModel.isZaldaRix()) {
            tv_refund_fee.setTextContent(PriceFormatter.toPlainString2(checkPriceModel.getPenalty()) + getString(R.string.mile_unit));
        } else if (!TextHelper.isBlankOrNull(checkPriceModel.getMileage())) {
            String mileage = TextHelper.isBlankOrNull(checkPriceModel.getMileage()) ? "" : (checkPriceModel.getMileage() + getString(R.string.mile_unit));
            if (0 == checkPriceModel.getPenalty()) {
                tv_refund_fee.setTextContent(mileage);
            } else {
                tv_refund_fee.setTextContent(mileage + " + " + getString(R.string.tv_cur_amount_type_vertical) + checkPriceModel.getPenalty());
            }
        } else {
            tv_refund_fee.setTextContent(getString(R.string.tv_cur_amount_type_vertical) + checkPriceModel.getPenalty());
        }

        // The service hint view is only ever made visible here; when the hint is blank it keeps
        // the visibility the layout gives it.
        if (!TextHelper.isBlankOrNull(checkPriceModel.getServiceHint())) {
            tv_change_success_service.setText(checkPriceModel.getServiceHint());
            tv_change_success_service.setVisibility(View.VISIBLE);
        }

        // Upgrade tracking uses the toolbar title set above as its page label, so this must run
        // after that setText.
        if (checkPriceModel.isUpgrade()) {
            ChangeDateTracker.trackUpgradeSuccess(tv_toolbar_title.getText().toString(), checkPriceModel.getRegisterNumber());
        }

        //改期成功乘机人信息
        if (ListUtils.hasItems(successPassengers)) {
            // ll_success_info wraps the passenger area and is shown only when there are rows to
            // give recycler_view.
            ll_success_info.setVisibility(View.VISIBLE);
            recycler_view.setLayoutManager(new LinearLayoutManager(self()));
            RecyclerAdapter<ChangeDateSuccessPassengerModel, RecyclerHolder> adapter = new ChangeDateSuccessPassengerAdapter();
            adapter.setData2(successPassengers);
            recycler_view.setAdapter(adapter);
        } else {
            ll_success_info.setVisibility(View.GONE);
        }
        //页面埋点
        ChangeDateTracker.trackSuccessPage(tv_toolbar_title.getText().toString(), checkPriceModel.getRegisterNumber());
        // The timing value comes from getElapsedSeconds in the base activity and is read here,
        // after the page has been filled in.
        AnalyticsUtils.trackEventWithBuilderLabel("PageLoad_Timing",
                "客票变更",
                "PageLoad_Timing",
                "8_变更结果页",
                getElapsedSeconds());
        AnalyticsUtils.trackCustomEvent(5);
    }

    @Override
    protected int getLayoutId4() {
        // The layout must contain every id bound in ChangeDateSuccessActivity_ViewBinding,
        // including tv_right and btn.
        return R.layout.activity_change_date_success;
    }

    @Override
    public void onBackPressed() {
        // Picks the back destination from the model's flag: "1" goes to order details, "2" to
        // travel details, "3" or "4" to travel selection, and a blank or any other value goes
        // home. super.onBackPressed is never called, so when the model is null the press does
        // nothing.
        if (checkPriceModel != null) {
            if (TextHelper.isBlankOrNull(checkPriceModel.getFlag())) {
                IntentUtils2.goHome(this);
            } else {
                switch (checkPriceModel.getFlag()) {
                    case "1":
                        IntentUtils2.startActivityAndFinish(this, TicketOrderDetailsActivity.class);
                        break;
                    case "3":
                    case "4":
                        IntentUtils2.startActivityAndFinish(this, ChangeDateSelectTravelActivity.class);
                        break;
                    case "2":
                        IntentUtils2.startActivityAndFinish(this, TravelDetailsActivity.class);
                        break;
                    default:
                        IntentUtils2.goHome(this);
                        break;
                }
            }
        }
    }

    /**
     * Both the toolbar finish text and the order-details button arrive here, and each is tracked
     * with the toolbar title and register number before it navigates.
     */
    @OnClick({R.id.tv_right, R.id.btn})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_right:
                ChangeDateTracker.trackDetailClick(tv_toolbar_title.getText().toString(), checkPriceModel.getRegisterNumber(), "完成");
                // Finish always goes home, whatever flag the model carries, unlike the back key.
                IntentUtils2.goHome(this);
                break;
            case R.id.btn:
                if (checkPriceModel != null) {
                    ChangeDateTracker.trackDetailClick(tv_toolbar_title.getText().toString(), checkPriceModel.getRegisterNumber(), "订单详情");
                    // Opens order details built from the same register number shown in
                    // tv_order_no.
                    TicketOrderDetailsActivity.start(this, OrderExtraModel.createTicket(checkPriceModel.getRegisterNumber()));
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        // The begin and end tracing calls bracket the super call; keep super between them so the
        // measured span covers it.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Reports the key press to the tracing agent and then defers fully to the base handling.
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        // Same bracketing as onCreate, here around the restart work.
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        // Same bracketing around onResume.
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStart() {
        // The app-state monitor is told about the start before super runs, and the end marker is
        // recorded after it.
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        // Reports the stop before the base stop logic runs.
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
