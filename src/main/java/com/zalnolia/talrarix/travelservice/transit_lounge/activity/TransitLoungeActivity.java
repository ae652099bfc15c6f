/*
 * Shows the details of one transit lounge for the flight passed in by start. handleIntent reads
 * that flight from the "travelModel" extra, creates the presenter, and prepares the four-column
 * facility grid and an opaque toolbar. refreshData hides contentView2 and asks the presenter for
 * the lounge. showTransitLounge, the TransitLoungeView callback, fills the texts, builds a picture
 * carousel and the facility list from comma-separated strings, wires the clicks, then swaps in the
 * transparent toolbar and shows the content. Lounge name, picture and transact taps each log
 * analytics before opening the lounge popup, the image viewer or TransitLoungeTransactActivity.
 */
package com.zalnolia.talrarix.travelservice.transit_lounge.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.valbedor.mobilepayment.R;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.base.activity.ImmersionActivity;
import com.zalnolia.talrarix.common.adapter.ViewAdapter;
import com.zalnolia.talrarix.common.utils.AnalyticsTracker;
import com.zalnolia.talrarix.common.utils.ResourceUtils;
import com.zalnolia.talrarix.common.widget.button.AirButton;
import com.zalnolia.talrarix.common.widget.layout.TitleContentLayout;
import com.zalnolia.talrarix.common.widget.scrollview.AirNestedScrollView;
import com.zalnolia.talrarix.common.widget.travelservice.TravelServiceWhatView;
import com.zalnolia.talrarix.model.TransitLoungeModel;
import com.zalnolia.talrarix.model.TravelModel;
import com.zalnolia.talrarix.model.TravelServiceImageModel;
import com.zalnolia.talrarix.travelservice.basic.activity.TravelServiceImageActivity;
import com.zalnolia.talrarix.travelservice.transit_lounge.adapter.TransitLoungeFacilityAdapter;
import com.zalnolia.talrarix.travelservice.transit_lounge.fragment.TSLoungeFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.imageload.ImageLoader;
import lounge.TransitLoungeBasePresenter;
import lounge.TransitLoungeView;
import app.lounge2.TransitLoungePresenter;

/**
 * Detail page for one transit lounge. The presenter loads the lounge for the TravelModel given to
 * start(), and showTransitLounge fills the page.
 */
@NBSInstrumented
public class TransitLoungeActivity extends ImmersionActivity<TransitLoungeBasePresenter> implements TransitLoungeView {

    /**
     * These views are assigned by TransitLoungeActivity_ViewBinding from the layout ids given
     * here. Its unbind sets them back to null, so they can be used only while the binding is live.
     */
    @BindView(R.id.ansv_transit_lounge)
    AirNestedScrollView nestedScrollView;
    @BindView(R.id.rv_transit_lounge_facility)
    RecyclerView recyclerView;
    @BindView(R.id.tswv_transit_lounge)
    TravelServiceWhatView whatView;
    @BindView(R.id.tv_transit_lounge_pages)
    TextView tvPages;
    @BindView(R.id.vp_transit_lounge_pics)
    ViewPager viewPager;
    @BindView(R.id.tv_transit_lounge_lounge)
    TextView tvLounge;
    @BindView(R.id.btn_transit_lounge_transact)
    AirButton btnTransact;
    @BindView(R.id.tv_transit_lounge_address)
    TextView tvAddress;
    @BindView(R.id.tv_transit_lounge_time)
    TextView tvTime;
    /**
     * Despite its name, this layout shows the lounge notice. showTransitLounge sets it before
     * checking lobby info, so it is filled even when the rest of the page is not.
     */
    @BindView(R.id.tcl_transit_lounge_transit_hotel)
    TitleContentLayout tvQuaviZoTime;

    /**
     * Read from the intent in handleIntent. refreshData sends it to the presenter, and the click
     * handlers read flight fields from it for analytics and for the screens they open.
     */
    private TravelModel travelModel;
    /**
     * Created in handleIntent, before the lounge data can arrive, and filled in
     * showTransitLounge.
     */
    private TransitLoungeFacilityAdapter facilityAdapter;

    /**
     * @param transitModel 当前中转休息室模型数据
     * @param view         点击控件
     */
    private void showLobbyPopup(TransitLoungeModel transitModel, View view) {
        // Logs the popup event with the route as "departure-arrival", the date, the departure and
        // arrival times joined with no separator (for example "08:00" and "10:30" give
        // "08:0010:30"), the airline code plus flight number, and the lounge name.
        AnalyticsTracker.trackEventWithPartsSimple("TLPage_Click", "\u4f4d\u7f6e\u4fe1\u606f\u5f39\u7a97"
                , "TLPopUp_View"
                , "\u4f4d\u7f6e\u4fe1\u606f\u5f39\u7a97"
                , travelModel.getDepartureairportname() + "-" + travelModel.getArrivalairportname()
                , travelModel.getDeparturedate()
                , travelModel.getDeparturetime() + travelModel.getArrivaltime()
                , travelModel.getAirlinecode() + travelModel.getFlightnumber()
                , transitModel.getLobbyInfo().getLobbyName());
        // The popup gets both the flight and the lounge model, and a second, async event is sent
        // after it is shown.
        TSLoungeFragment.show(self(), travelModel, transitModel);
        AnalyticsTracker.trackEventAsync("XXS14");
    }

    /**
     * @param dataList 当前页面大图数据模型
     * @param pos      大图数据所在位置
     * @param view     点击控件
     */
    private void onImageClick(ArrayList<TravelServiceImageModel> dataList, int pos, View view) {
        // The whole list and the tapped index go to the viewer, so it opens on that picture and
        // can page through the same set.
        TravelServiceImageActivity.start(self(), dataList, pos);
        // 数据埋点-查看大图
        AnalyticsTracker.trackEventAsync("XXS15");
    }


    /**
     * @param transitModel 当前中转休息室模型数据
     * @param view         点击控件
     */
    private void onTransactClick(TransitLoungeModel transitModel, View view) {
        // Records the same event fields as the popup event, this time for the transact button,
        // before the next page opens.
        AnalyticsTracker.trackEventWithPartsSimple("TLPage_Click", "\u4e2d\u8f6c\u4f11\u606f\u5ba4\u529e\u7406\u9875"
                , "TL_Click"
                , "\u529e\u7406"
                , travelModel.getDepartureairportname() + "-" + travelModel.getArrivalairportname()
                , travelModel.getDeparturedate()
                , travelModel.getDeparturetime() + travelModel.getArrivaltime()
                , travelModel.getAirlinecode() + travelModel.getFlightnumber()
                , transitModel.getLobbyInfo().getLobbyName());
        // transitModel is passed as the Parcelable that TransitLoungeTransactActivity stores under
        // "serviceModel" and reads back as a TransitLoungeModel.
        TransitLoungeTransactActivity.start(self(), travelModel, transitModel);
        AnalyticsTracker.trackEventAsync("XXS12");

    }


    /**
     * The flight is stored under the "travelModel" key, which is the key handleIntent reads, so
     * the two must stay in step.
     */
    public static void start(Context context, TravelModel travelModel) {
        Intent intent = new Intent(context, TransitLoungeActivity.class);
        intent.putExtra("travelModel", travelModel);
        context.startActivity(intent);
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void showTransitLounge(final TransitLoungeModel transitModel) {
        // When lobby info is null the method returns here. The name, address, time, carousel,
        // facilities and transact button then stay empty or unwired, and the toolbar and
        // contentView2 keep whatever state handleIntent and refreshData left.
        tvQuaviZoTime.setContentText(transitModel.getNotice());
        if (transitModel.getLobbyInfo() == null) {
            return;
        }
        //设置中转休息室信息
        tvLounge.setOnClickListener(v -> showLobbyPopup(transitModel, v));
        tvLounge.setText(transitModel.getLobbyInfo().getLobbyName());
        tvAddress.setText(transitModel.getLobbyInfo().getLobbyAddress());
        tvTime.setText(transitModel.getLobbyInfo().getLobbyServiceTime());

        // 设置轮播图
        final ArrayList<TravelServiceImageModel> imageModels = new ArrayList<>();
        // Each comma-separated entry becomes one carousel page with empty second and third fields.
        // For example, "a.jpg,b.jpg," gives two pages, because String.split drops trailing empty
        // strings.
        for (String url : transitModel.getLobbyInfo().getLobbyPic().split(",")) {
            imageModels.add(new TravelServiceImageModel(url, "", ""));
        }
        final List<View> views = new ArrayList<>();
        for (int i = 0; i < imageModels.size(); i++) {
            ImageView view = new ImageView(self());
            // FIT_XY stretches each picture to the page size without keeping its aspect ratio.
            view.setScaleType(ImageView.ScaleType.FIT_XY);
            ImageLoader.getInstance().loadSimple(view.getContext(), imageModels.get(i).getImage(), view);
            // A final copy of i is needed because the lambda cannot capture the changing loop
            // counter. Each page then opens the viewer at its own index.
            final int pos = i; // 页码
            view.setOnClickListener(vv -> onImageClick(imageModels, pos, vv));
            views.add(view);
        }

        // The pages are built up front and handed to ViewAdapter as a ready list of views.
        viewPager.setAdapter(new ViewAdapter(views));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                NBSActionInstrumentation.onPageSelectedEnter(position, this);
                // Positions start at zero, and the addition runs before the string join, so page
                // position 2 of 5 shows "3/5".
                tvPages.setText(position + 1 + "/" + views.size());
                NBSActionInstrumentation.onPageSelectedExit();
            }
        });
        // The first label is set directly, because the listener only runs when a page is selected.
        tvPages.setText("1/" + views.size());

        // The facility string is split on commas like the pictures. It is copied into an ArrayList
        // because Arrays.asList returns a fixed-size view of the array.
        ArrayList<String> facilityList = new ArrayList<>(Arrays.asList(transitModel.getLobbyInfo().getServiceFacility().split(",")));
        facilityAdapter.setData2(facilityList);
        btnTransact.setOnClickListener(v -> onTransactClick(transitModel, v));

        // With data shown, the back icon, title colour and toolbar switch from the loading look
        // set in handleIntent to the transparent one. contentView2, hidden by refreshData, is
        // shown again.
        backButton.setImageResource(2131233651);
        titleView.setTextColor(ResourceUtils.getColor2(2131100250));
        toolbar.setBackgroundResource(R.color.transparent);
        contentView2.setVisibility(View.VISIBLE);
    }

    @Override
    protected void handleIntent(Intent intent) {
        // Sets the title, page name and flight, and creates the presenter that refreshData calls.
        setTitleRes(2131825878);
        pageName = "XXS4";
        travelModel = intent.getParcelableExtra("travelModel");
        presenter = new TransitLoungePresenter();
        whatView.setRegisterType(8);
        whatView.setTdEvent("XXS13");
        facilityAdapter = new TransitLoungeFacilityAdapter();
        // The grid holds four facilities per row, so six facilities fill one full row and two
        // cells of a second.
        recyclerView.setLayoutManager(new GridLayoutManager(self(), 4));
        recyclerView.setAdapter(facilityAdapter);
        backButton.setImageResource(2131233652);
        titleView.setTextColor(ResourceUtils.getColor2(2131100215));
        // The toolbar is opaque white while loading. showTransitLounge makes it transparent.
        toolbar.setBackgroundColor(Color.argb(255, 255, 255, 255));
        nestedScrollView.setup(self(), toolbar);

        AnalyticsTracker.trackEventAsync("XXSKEY2");
    }

    @Override
    protected void refreshData() {
        // The old lounge content stays hidden from here until showTransitLounge makes it visible
        // again.
        contentView2.setVisibility(View.GONE);
        presenter.requestTransitLounge(travelModel);
    }


    @Override
    public void onBackPressed() {
        // Logs the back tap, then falls through to the default back handling.
        AnalyticsTracker.trackEventSimple("TLPage_Click", "\u4e2d\u8f6c\u4f11\u606f\u5ba4\u529e\u7406\u9875", "Head_Click", "\u8fd4\u56de");
        super.onBackPressed();
    }

    @Override
    protected int getLayoutId4() {
        return 2131558903;
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Instrumentation hooks bracket each lifecycle call: tracing starts before super.onCreate
        // and ends after it. The same begin/end pattern wraps onRestart, onResume and onStart.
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
        // Start and stop are also reported to an app-state monitor before the super call. onStop
        // has no end hook.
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
