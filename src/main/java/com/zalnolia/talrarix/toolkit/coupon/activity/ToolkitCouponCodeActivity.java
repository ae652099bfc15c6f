/*
 * Lets the user pick a coupon code from a list and returns the choice to the screen that opened
 * this one. start launches it through AirRouter with a callback for the ActivityResult, and
 * handleIntent wires a presenter, a RecyclerView adapter and a search button. Row taps and search
 * taps go to the presenter, which reports back through the CouponCodeView methods: showCouponList
 * fills the adapter and showCouponDetail ends the screen with the chosen model.
 */
package com.zalnolia.talrarix.toolkit.coupon.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import androidx.activity.result.ActivityResult;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.talrarix.base.air.AirRouter;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.ActionBarActivity;
import com.zalnolia.talrarix.common.widget.button.AirButton;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerHolder;
import com.zalnolia.talrarix.common.widget.recycler.manager.ScrollerCenterLayoutManager;
import com.zalnolia.talrarix.model.toolkit.ToolkitCouponCodeModel;
import com.zalnolia.talrarix.toolkit.coupon.adapter.ToolkitCouponCodeAdapter;

import app.service.Callback;
import coupon.CouponCodePresenter;
import coupon.CouponCodeView;

import java.util.ArrayList;

@NBSInstrumented
public class ToolkitCouponCodeActivity extends ActionBarActivity<CouponCodePresenter> implements CouponCodeView {

    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.btn_search)
    AirButton btnSearch;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    private ToolkitCouponCodeAdapter adapter;

    /**
     * Opens the picker; the callback receives the ActivityResult, whose data Intent carries the
     * chosen model under "data" when showCouponDetail set RESULT_OK.
     */
    public static void start(AppCompatActivity activity, Callback<ActivityResult> callback) {
        Intent intent = new Intent(activity, ToolkitCouponCodeActivity.class);
        AirRouter.startActivityForResult(activity, intent, callback);
    }

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_toolkit_coupon_code;
    }

    /**
     * The adapter is created here, so showCouponList depends on this having run first; both click
     * listeners use the presenter assigned just above.
     */
    @Override
    protected void handleIntent(Intent intent) {
        setTitleRes(R.string.toolkit_coupon_code_title);

        presenter = new app.coupon.CouponCodePresenter();

        recyclerView.setLayoutManager(new ScrollerCenterLayoutManager(self()));
        adapter = new ToolkitCouponCodeAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setItemClickListener(this::onItemClick);

        btnSearch.setOnClickListener(this::onSearchClick);
    }

    @Override
    public void showCouponDetail(ToolkitCouponCodeModel model) {
        // Puts the model under the "data" key the caller reads, sets RESULT_OK and closes, so the
        // result reaches the callback given to start.
        Intent intent = new Intent();
        intent.putExtra("data", model);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    private void onItemClick(RecyclerHolder holder, ToolkitCouponCodeModel model, int position) {
        presenter.showCouponCode(model);
    }

    /**
     * Sends the raw text of the search box, which may be empty, to the presenter's
     * showCouponError.
     */
    private void onSearchClick(View view) {
        presenter.showCouponError(etSearch.getText().toString());
    }

    @Override
    public void showCouponList(ArrayList<ToolkitCouponCodeModel> list) {
        adapter.setData2(list);
    }

    /**
     * Starts tracing under the class name before super.onCreate, so the trace covers the whole
     * creation, then marks its end; the other lifecycle overrides add similar calls around their
     * super calls.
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

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
