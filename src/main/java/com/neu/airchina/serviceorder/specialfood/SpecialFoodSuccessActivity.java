/*
 * Confirmation screen shown after a special-meal booking. A link on the page opens the details
 * screen for the booked order, passing the incoming regist_number extra on under the key registNo.
 * The back key and both action-bar buttons all go through onClick, which brings back the home
 * screen and closes this one.
 */
package com.neu.airchina.serviceorder.specialfood;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.neu.airchina.HomeActivity;
import com.neu.airchina.activity.BaseButterknifeActivity;
import com.zalnolia.talrarix.R;

@NBSInstrumented
public class SpecialFoodSuccessActivity extends BaseButterknifeActivity implements View.OnClickListener {

    @BindView(R.id.tv_order_price)
    TextView tv_order_price;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_special_food_success;
    }

    @Override
    protected int getTitleResId() {
        return R.string.string_book_success;
    }

    @Override
    protected boolean isSwipeBackEnabled() {
        // With swipe-back off, leaving by the back key or the action bar stays on the onClick
        // route to home.
        return false;
    }

    @Override
    protected void initViews() {
        // The register number is read from this screen's own intent on each tap; if that extra is
        // absent, null is passed on.
        findViewById(R.id.tv_order_detail).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                //打开特殊餐食详情页
                startActivity(new Intent(context, SpecialFoodDetailsActivity.class)
                        .putExtra("registNo",
                                getIntent().getStringExtra("regist_number")));
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    protected void initData() {

    }

    /**
     * Back routes to home like the action-bar buttons.
     */
    @Override
    public void onBackPressed() {
        // Passing null works because onClick uses its view only for the instrumentation call.
        // super.onBackPressed is not called, so the finish inside onClick is what closes the
        // screen.
        onClick(null);
    }

    @Override
    protected View initActionBarView() {
        // actionBar and its custom view come from the base activity; the title, left and right
        // areas are looked up by id inside it.
        View layout = actionBar.getCustomView();
        TextView title = (TextView) layout.findViewById(R.id.tv_actionbar_title);
        title.setText(getResources().getString(R.string.string_book_success));
        LinearLayout leftLayout = (LinearLayout) layout.findViewById(R.id.layout_actionbar_left);
        leftLayout.setVisibility(View.VISIBLE);
        LinearLayout rightLayout = (LinearLayout) layout.findViewById(R.id.layout_actionbar_right);
        rightLayout.setVisibility(View.VISIBLE);
        ImageView rightImg = (ImageView) layout.findViewById(R.id.iv_actionbar_right);
        rightImg.setImageResource(R.drawable.actionbar_home);
        // Both areas share onClick, so the left one, like the home icon on the right, goes to the
        // home screen rather than back one screen.
        leftLayout.setOnClickListener(this);
        rightLayout.setOnClickListener(this);
        return layout;
    }

    @Override
    public void onClick(View v) {
        // The same handler serves both action-bar areas and the null from onBackPressed; v is
        // never used to tell them apart.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // If HomeActivity is already in the task, CLEAR_TOP with SINGLE_TOP reuses it and finishes
        // every activity above it, instead of stacking a new home screen. This screen finishes
        // itself too, for a task that holds no HomeActivity.
        startActivity(new Intent(this, HomeActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
        finish();
        NBSActionInstrumentation.onClickEventExit();
    }

    public NBSTraceUnit _nbs_trace;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // As on the list screen, these lifecycle overrides only wrap each super call in the
        // performance agent's tracing hooks.
        NBSTraceEngine.startTracing(this.getClass().getName());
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
