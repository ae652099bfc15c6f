/*
 * Shows the hotel selected in the QuaviZoModel passed to start(): its name, address and position
 * text, a swipeable photo pager with a page counter, and a list of rooms. handleIntent reads the
 * two parcelable extras, creates the presenter and room adapter and links the scroll view to the
 * toolbar. refreshData fills the views from quaviZoModel.getSelectHotel(), and quaviZoModel is
 * only assigned in handleIntent, so handleIntent has to run first. Tapping a room's btn_transact
 * stores that room on the selected hotel and opens QuaviZoConfirmActivity with both models.
 * Tapping a photo opens the image viewer, tapping the hotel name opens the introduction fragment,
 * and the lifecycle overrides only wrap their super calls in tracing hooks.
 */
package com.zalnolia.talrarix.travelservice.transit_hotel.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.ImmersionActivity;
import com.zalnolia.talrarix.common.adapter.ViewAdapter;
import com.zalnolia.talrarix.common.utils.AnalyticsUtils;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerHolder;
import com.zalnolia.talrarix.common.widget.scrollview.AirNestedScrollView;
import com.zalnolia.talrarix.model.QuaviZoModel;
import com.zalnolia.talrarix.model.TravelModel;
import com.zalnolia.talrarix.model.TravelServiceImageModel;
import com.zalnolia.talrarix.travelservice.basic.activity.TravelServiceImageActivity;
import com.zalnolia.talrarix.travelservice.transit_hotel.adapter.QuaviZoRoomAdapter;
import com.zalnolia.talrarix.travelservice.transit_hotel.fragment.QuaviZoIntroduceFragment;

import app.imageload.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import quavizo.TransitBasePresenter;

import app.travel.accompany.BaseQuaviZoPresenter;

/**
 * The class is parameterised with TransitBasePresenter, but handleIntent assigns a
 * BaseQuaviZoPresenter instance to presenter.
 */
@NBSInstrumented
public class QuaviZoActivity extends ImmersionActivity<TransitBasePresenter> {

    @BindView(R.id.nestedScrollView)
    AirNestedScrollView nestedScrollView;
    @BindView(R.id.tv_pages)
    TextView tvPages;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tv_hotel)
    TextView tvHotel;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Both models come from the launching Intent; quaviZoModel is changed by onRoomSelected before
     * it is passed on to the confirm screen.
     */
    private TravelModel travelModel;
    private QuaviZoModel quaviZoModel;
    private QuaviZoRoomAdapter roomAdapter;

    /**
     * The extra keys "travelModel" and "serviceModel" must match the keys handleIntent reads, or
     * both models will come back null.
     */
    public static void start(Context context, TravelModel travelModel, QuaviZoModel quaviZoModel) {
        Intent intent = new Intent(context, QuaviZoActivity.class);
        intent.putExtra("travelModel", travelModel);
        intent.putExtra("serviceModel", quaviZoModel);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_transit_hotel;
    }

    @Override
    protected void handleIntent(Intent intent) {
        setTitleRes(R.string.HM1A_3);
        pageName = "XXXS7";
        AnalyticsUtils.trackEvent("ZZZSKEY12");
        // The presenter is created here rather than injected, so it exists only once handleIntent
        // has run.
        presenter = new BaseQuaviZoPresenter();
        travelModel = intent.getParcelableExtra("travelModel");
        quaviZoModel = intent.getParcelableExtra("serviceModel");
        roomAdapter = new QuaviZoRoomAdapter();
        // Receives clicks from every child view of a room row; onRoomSelected filters them by view
        // id.
        roomAdapter.setChildClickListener(this::onRoomSelected);
        recyclerView.setAdapter(roomAdapter);

        // The scroll view receives this activity and the toolbar, and the toolbar background value
        // starts at 0.0F.
        nestedScrollView.setup(self(), toolbar);
        nestedScrollView.setToolbarBgColor(0.0F);
    }

    /**
     * Only a click on the row's btn_transact has an effect; other child views fall through. The
     * chosen room is written into the selected hotel, so the confirm screen receives it inside the
     * same serviceModel extra.
     */
    private void onRoomSelected(RecyclerHolder holder, View view, QuaviZoModel.HotelRoomModel item, int position) {
        if (view.getId() == R.id.btn_transact) {
            AnalyticsUtils.trackEvent("ZZZS20");
            quaviZoModel.getSelectHotel().setSelectRoom(item);
            QuaviZoConfirmActivity.start(self(), travelModel, quaviZoModel);
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void refreshData() {
        // setOnClickListener replaces any earlier listener, so repeated refreshData calls keep a
        // single hotel-name handler.
        tvHotel.setOnClickListener(v -> onHotelIntroClicked(v));
        tvHotel.setText(quaviZoModel.getSelectHotel().getHotelName());
        tvAddress.setText(quaviZoModel.getSelectHotel().getHotelAdress());
        tvTime.setText(quaviZoModel.getSelectHotel().getHotelPosition());
        ArrayList<TravelServiceImageModel> list = new ArrayList<>();
        // The image field is a comma-separated string, e.g. "a.jpg,b.jpg" gives two image models,
        // two pager pages and the label "1/2".
        for (String image : quaviZoModel.getSelectHotel().getHotelImage().split(",")) {
            // Every image model gets an empty second argument and the same localized caption.
            list.add(new TravelServiceImageModel(image, "", getString(R.string.PD21_15_2)));
        }
        List<View> views = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            ImageView imageView = new ImageView(self());
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            // Each page gets its own ImageView, and the image is loaded into it through the shared
            // ImageLoader instance.
            ImageLoader.getInstance().loadSimple(imageView.getContext(), list.get(i).getImage(), imageView);
            // The lambda below can only capture an effectively final value, so the loop index is
            // copied into j.
            int j = i;
            imageView.setOnClickListener(v -> onHotelImageClicked(list, j, v));
            views.add(imageView);
        }
        viewPager.setAdapter(new ViewAdapter(views));
        // Keeps the counter in step with the pager, e.g. with three photos, selecting index 2
        // shows "3/3".
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onPageSelected(int position) {
                NBSActionInstrumentation.onPageSelectedEnter(position, this);
                tvPages.setText((position + 1) + "/" + views.size());
                NBSActionInstrumentation.onPageSelectedExit();
            }
        });
        // ViewPager does not report the initial page through onPageSelected, so the first label is
        // set directly.
        tvPages.setText("1/" + views.size());
        // The room list comes from the same selected hotel that supplied the header and photos.
        roomAdapter.setData2(quaviZoModel.getSelectHotel().getHotelRoomInfo());
    }

    /**
     * The whole image list and the tapped index are passed so the viewer can open at the photo
     * that was tapped.
     */
    private void onHotelImageClicked(ArrayList images, int position, View v) {
        AnalyticsUtils.trackEvent("ZZZS18");
        TravelServiceImageActivity.start(self(), images, position);
    }

    /**
     * Stays null until the introduction is opened, so onDestroy only ends page tracking that was
     * actually started.
     */
    private String trackKey;
    private void onHotelIntroClicked(View v) {
        AnalyticsUtils.trackEvent("ZZZS19");
        trackKey = "XXXS8";
        AnalyticsUtils.onPageStart(trackKey);
        QuaviZoIntroduceFragment.show(self(), quaviZoModel.getSelectHotel());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the page timing that onHotelIntroClicked opened.
        if (!TextUtils.isEmpty(trackKey)){
            AnalyticsUtils.onPageEnd(trackKey);
        }
    }

    /**
     * These lifecycle overrides call the matching super method between begin and end
     * instrumentation hooks and change no screen state.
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
        // Only a stop notice is sent before super; no end hook follows.
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }

}
