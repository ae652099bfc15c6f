/*
 * Lets the user pick a travel date and add photos for a mileage supplement, then hands the photo
 * list to MileageSupplyPresenter. handleIntent sets up the toolbar and tip text, binds the date
 * field to a range with this activity as its listener, builds the two-column photo grid and
 * creates the presenter. Date edits and photo changes both reach updateSubmitState, which enables
 * submit only when both inputs are present. showRetry, from MileageRetryView, sends an event and
 * opens the success screen.
 */
package com.zalnolia.talrarix.fhzy.mileage_supplement.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.MvpBaseActivity;
import com.zalnolia.talrarix.common.citypicker.decoration.GridItemDecoration;
import com.zalnolia.talrarix.common.utils.ActivityNavigator;
import com.zalnolia.talrarix.common.utils.AnalyticsTracker;
import com.zalnolia.talrarix.common.utils.DateUtils;
import com.zalnolia.talrarix.common.utils.DensityUtils2;
import com.zalnolia.talrarix.common.utils.ToastUtils2;
import com.zalnolia.talrarix.common.utils.ToolbarUtils;
import com.zalnolia.talrarix.common.widget.edittext.AirBirthdayEditText;
import com.zalnolia.talrarix.fhzy.mileage_supplement.adapter.MileageSupplyAdapter;

import listener.AirEditTextListener;

import app.mileage.ui.MileageRetryView;

import mileage.MileageSupplyPresenter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@NBSInstrumented
public class MileageSupplyImageActivity extends MvpBaseActivity<MileageSupplyPresenter> implements AirEditTextListener, MileageRetryView, MileageSupplyAdapter.OnPhotoChangedListener {
    @BindView(R.id.iv_toolbar_back)
    ImageView iv_toolbar_back;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_toolbar_title)
    TextView tv_toolbar_title;
    @BindView(R.id.tv_mileage_tip)
    TextView tv_mileage_tip;
    @BindView(R.id.et_travel_date)
    AirBirthdayEditText et_travel_date;
    @BindView(R.id.btn_submit)
    Button btn_submit;
    @BindView(R.id.recycle_view)
    RecyclerView recycle_view;
    /**
     * Created in initRecyclerView; updateSubmitState and submit both read it, so neither may run
     * before handleIntent.
     */
    private MileageSupplyAdapter adapter;

    @Override
    protected int getLayoutId4() {
        return 2131558747;
    }

    private void submit() {
        AnalyticsTracker.trackEventAsync("HY146");
        AnalyticsTracker.trackEventAsync("HY144A");
        // The tracking label joins the formatted travel date with a fixed photo-upload tag.
        ToastUtils2.trackPhotoMileageFillClick("A::" + et_travel_date.getBirthdayFormat() + "B::上传照片");
        List<String> photoStrings = adapter.getValidPhotos();
        // Reverses the list returned by getValidPhotos in place, so the presenter receives the
        // photos in the opposite order.
        Collections.reverse(photoStrings);
        presenter.submitPhotos(photoStrings);
    }

    private String getEarliestDate() {
        return DateUtils.getDateAfterDays(-6);
    }

    private String getLatestDate() {
        return DateUtils.getDateAfterMonths(-6);
    }

    private void initRecyclerView() {
        // Two spans, matching the span count given to GridItemDecoration, whose 10dp spacing is
        // converted to pixels.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        recycle_view.setLayoutManager(layoutManager);
        // The adapter starts with one entry holding an empty string rather than with an empty
        // list.
        List<String> photoStrings = new ArrayList<>();
        photoStrings.add("");
        // The activity is passed in, and it also implements OnPhotoChangedListener, whose
        // onPhotoChanged refreshes the submit button.
        adapter = new MileageSupplyAdapter(this, photoStrings);
        recycle_view.addItemDecoration(new GridItemDecoration(2, DensityUtils2.dp2px(10.0F)));
        recycle_view.setAdapter(adapter);
    }

    /**
     * Submit is enabled only when the date field has content and adapter.hasValidPhoto() is true,
     * so a chosen date with no photo leaves it disabled. Both listener callbacks below call this,
     * so the button follows every change.
     */
    private void updateSubmitState() {
        boolean valid = et_travel_date.hasContent()
                && adapter.hasValidPhoto();
        btn_submit.setEnabled(valid);
    }

    public static void start(Activity activity) {
        ActivityNavigator.startActivity(activity, MileageSupplyImageActivity.class);
    }

    @Override
    public void onContentChanged(String content) {
        updateSubmitState();
    }

    @Override
    protected void handleIntent(Intent intent) {
        ToolbarUtils.setupToolbarWithTitle(MileageSupplyImageActivity.this, toolbar, iv_toolbar_back, tv_toolbar_title, getString(2131823531));
        // Html.fromHtml renders the markup in the tip string as styled text.
        tv_mileage_tip.setText(Html.fromHtml(getString(2131825086)));
        // Computed once, so the default date and the lower bound get the same value.
        String earliest = getEarliestDate();
        et_travel_date.bindWithRange(this, earliest, earliest, getLatestDate());
        et_travel_date.setDialogTitle(getString(2131822136));
        initRecyclerView();
        // The presenter is created last, after the views are ready; submit relies on it.
        presenter = new MileageSupplyPresenter();
    }

    @Override
    public void showRetry() {
        // Records the event, then opens the success screen from this activity without finishing
        // this one.
        AnalyticsTracker.trackEventAsync("HY144B");
        MileageSupplySuccessActivity.start(this);
    }

    @Override
    public void onPhotoChanged() {
        updateSubmitState();
    }

    @Override
    public void onBackPressed() {
        ToastUtils2.trackPhotoMileageFillBackClick();
        super.onBackPressed();
    }

    @OnClick(R.id.btn_submit)
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // Only the submit button is bound to this handler; any other id does nothing between the
        // instrumentation hooks.
        if (view.getId() == R.id.btn_submit) {
            submit();
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Tracing starts before super.onCreate, so the base class's creation work falls inside the
        // trace.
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
