/*
 * Shows a list of travel service images in a swipeable full-screen pager, with a caption for the
 * image in view. start packs the list and a start index into the intent under "data" and
 * "position". handleIntent reads them back and creates one PhotoView per model, with Glide loading
 * each resolved image URL. It hands the views to a ViewAdapter on the pager and fills the caption,
 * the 1-based index and the "/N" total. A page-change listener then rewrites the caption on each
 * swipe by indexing models with the page number, and the lifecycle overrides only wrap their super
 * calls with NBS tracing calls.
 */
package com.zalnolia.talrarix.travelservice.basic.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.talrarix.base.common.photoview.PhotoView;
import com.bumptech.glide.Glide;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.valbedor.mobilepayment.R;
import com.zalnolia.talrarix.base.activity.ImmersionActivity;
import com.zalnolia.talrarix.common.adapter.ViewAdapter;
import com.zalnolia.talrarix.common.widget.viewpager.AirViewPager;
import com.zalnolia.talrarix.model.TravelServiceImageModel;

import app.imageload.ImageLoader;

import app.order2.ExtraBasePresenter;

import app.order.detail.HotelPresenter;

import java.util.ArrayList;
import java.util.List;

@NBSInstrumented
public class TravelServiceImageActivity extends ImmersionActivity<ExtraBasePresenter> {

    /**
     * Page i of the pager shows models.get(i), because the views are built in list order; every
     * caption lookup relies on that alignment.
     */
    private ArrayList<TravelServiceImageModel> models;
    /**
     * Start index taken from the intent, 0 when the extra is absent; swiping does not update it.
     */
    private int position;

    @BindView(R.id.view_pager)
    AirViewPager viewPager;

    @BindView(R.id.tv_current)
    TextView tvCurrent;
    @BindView(R.id.tv_hotel_desc)
    TextView tvHotelDesc;

    @BindView(R.id.tv_total_size)
    TextView tvTotalSize;

    /**
     * The extra keys written here must match the ones handleIntent reads back.
     */
    public static void start(Context context, ArrayList<TravelServiceImageModel> data, int position) {
        Intent intent = new Intent(context, TravelServiceImageActivity.class);
        intent.putParcelableArrayListExtra("data", data);
        intent.putExtra("position", position);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId4() {
        return 2131558927;
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void handleIntent(Intent intent) {
        presenter = new HotelPresenter();
        models = intent.getParcelableArrayListExtra("data");
        position = intent.getIntExtra("position", 0);
        // Only the total goes here; with a list of 5 this reads "/5", next to the current label.
        tvTotalSize.setText("/" + models.size());
        final List<View> mView = new ArrayList<>();
        PhotoView photoView;
        // Every page view is created up front, one per model in order, and Glide fills each one
        // asynchronously.
        for (TravelServiceImageModel model : models) {
            photoView = new PhotoView(self());
            mView.add(photoView);
            Glide.with(self()).load(ImageLoader.resolveUrl(model.getImage())).into(photoView);
        }
        ViewAdapter adapter = new ViewAdapter(mView);
        viewPager.setAdapter(adapter);
        // The start page is selected before the listener below is registered, so its caption is
        // set directly here; for position 2 and a model named Spa the label reads "Spa  3".
        viewPager.setCurrentItem(position);
        tvCurrent.setText(models.get(position).getName() + "  " + (position + 1));
        tvHotelDesc.setText(models.get(position).getDesc());


        // The listener's position parameter shadows the field and refers to the page just
        // selected; the field itself stays at the start index.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                NBSActionInstrumentation.onPageSelectedEnter(position, this);
                tvCurrent.setText(models.get(position).getName() + "  " + (position + 1));
                tvHotelDesc.setText(models.get(position).getDesc());
                NBSActionInstrumentation.onPageSelectedExit();
            }
        });
    }

    /**
     * These lifecycle overrides bracket each super call with NBS tracing calls, and onStart and
     * onStop report to the application state monitor before calling super.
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
