/*
 * Shows a flight's aircraft model: its name, an image, a pager of seat lists with one page per
 * cabin class, a tag list for the selected class and an optional VR entry. bindFlightData turns
 * the item map's classDesc entries into one seat group per class. It fills the seat pager and the
 * title indicator from that same list, so page i, title i and classDesc entry i always refer to
 * the same class. A page change listener keeps the indicator in step with the pager and swaps the
 * tag list for the newly selected class. The click handlers read their urls from the map stored by
 * the last bind.
 */
package com.zalnolia.talrarix.common.widget.flightdyn;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrarix.base.common.indicator.buildins.commonnavigator.titles.TextSizePagerTitleView;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.DensityUtils2;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.widget.constraintlayout.BaseConstraintLayout;
import com.zalnolia.talrarix.common.widget.flowlayout.TagFlowLayout;
import com.zalnolia.talrarix.common.widget.indicator.MagicIndicator;
import com.zalnolia.talrarix.obterix.adapter.FlightModelSeatAdapter;
import com.talrarix.elder.common.model.flight_dynamics.FlightSeatModel;
import com.zalnolia.talrarix.unility.web.activity.WebViewActivity;

import elvelix.ElveLixTracker;
import app.imageload.ImageLoader;
import navigator.CommonNavigator;
import navigatorapi.IPagerIndicator;
import navigatorapi.IPagerTitleView;
import navigatorapi.IndicatorAdapter;
import indicators.LinePagerIndicator;
import flowlayout.ImageFlowAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DynmicsFlightModel extends BaseConstraintLayout {

    @BindView(R.id.tv_flight_model_type)
    public TextView tv_flight_model_type;
    @BindView(R.id.iv_flight_model)
    public ImageView iv_flight_model;
    @BindView(R.id.tag_flow_layout)
    public TagFlowLayout tag_flow_layout;
    @BindView(R.id.view_pager_flight_dyn)
    ViewPager view_pager_flight_dyn;
    @BindView(R.id.magic_indicator)
    MagicIndicator magic_indicator;
    @BindView(R.id.icon_vr_drawable)
    TextView icon_vr_drawable;

    /**
     * Holds the last map passed to bindFlightData. It is null until the first bind, and getItem
     * and the click handler read it.
     */
    private Map<String, Object> flightData;
    /**
     * Holds the listener added by the last setupTitleIndicator call, so the next call can remove
     * it before adding a new one.
     */
    private ViewPager.OnPageChangeListener pageChangeListener;

    public DynmicsFlightModel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DynmicsFlightModel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.view_flight_dyn_model;
    }

    /**
     * Expects item to hold a "classDesc" list of maps, each with a "seatInfo" list of seat maps
     * and a "list" entry for the tag flow. The raw casts mean a value of another type fails with
     * ClassCastException when it is read. classDesc must have at least one entry, because entry 0
     * fills the initial tag list.
     */
    public void bindFlightData(Map<String, Object> item) {
        List<Map<String, Object>> classDesc = (List) item.get("classDesc");
        List<List<FlightSeatModel>> seatGroups = new ArrayList<>();
        // Builds seatGroups in classDesc order: with two classes of 3 and 5 seats the result is
        // [[3 models], [5 models]], and page 1 shows the 5 seats.
        for (int i = 0; i < classDesc.size(); i++) {
            List<Map<String, Object>> seatInfo = (List) classDesc.get(i).get("seatInfo");
            List<FlightSeatModel> seatGroup = new ArrayList<>();
            for (int j = 0; j < seatInfo.size(); j++) {
                Map<String, Object> seat = seatInfo.get(j);
                FlightSeatModel model = new FlightSeatModel();
                // Each seat field goes through toSafeString before it is stored in the model.
                model.setType(StringUtils2.toSafeString(seat.get("type")));
                model.setDesc(StringUtils2.toSafeString(seat.get("desc")));
                model.setDetail(StringUtils2.toSafeString(seat.get("detail")));
                model.setImg(StringUtils2.toSafeString(seat.get("img")));
                model.setSeatPlace(StringUtils2.toSafeString(seat.get("seatPlace")));
                model.setSize(StringUtils2.toSafeString(seat.get("size")));
                seatGroup.add(model);
            }
            seatGroups.add(seatGroup);
        }
        setVisibility(VISIBLE);
        // Stored before the views are filled, so the click handlers see this item.
        flightData = item;
        final Context context = getContext();
        tv_flight_model_type.setText(StringUtils2.toSafeString(item.get("planeModel")));
        // 机型说明图片
        String img = "https://m.airline.example:9062"
                + StringUtils2.toSafeString(item.get("flightImgUrls"));
        // The image url is a fixed host prefix followed by the item's "flightImgUrls" path.
        ImageLoader.getInstance().loadSimple(context, img, iv_flight_model);

        // Shows the tags of the first class, which matches the page a newly set pager adapter
        // starts on; onPageSelected replaces this list for later pages.
        ImageFlowAdapter adapter = new ImageFlowAdapter(getContext(), (List) classDesc.get(0).get("list"));
        tag_flow_layout.setAdapter(adapter);

        // 座位信息
        setupSeatPager(seatGroups);

        // 舱位标题
        setupTitleIndicator(classDesc);

        //vr视图
        String cabinUrl = StringUtils2.toSafeString(item.get("cabinVRUrl"));
        // The icon is shown only when the item has a VR url.
        if (!TextHelper.isBlankOrNull(cabinUrl)) {
            icon_vr_drawable.setVisibility(VISIBLE);
        } else {
            icon_vr_drawable.setVisibility(GONE);
        }
    }

    /**
     * Returns the item from the last bind, or null if bindFlightData has not run.
     */
    public Map<String, Object> getItem() {
        return flightData;
    }

    @OnClick({R.id.tv_flight_intro, R.id.icon_vr_drawable})
    public void onViewClick(View view) {
        // Both cases read flightData, so a click before bindFlightData would fail on the null map.
        switch (view.getId()) {
            case R.id.tv_flight_intro: {
                String url = StringUtils2.toSafeString(flightData.get("flight_plane_image"));
                // Records the click under a fixed label before opening the page.
                ElveLixTracker.trackDetailClick("机型介绍");
                // Opens the "flight_plane_image" value in a web view titled with the flight
                // introduction string.
                WebViewActivity.startWithTitle(getContext(), url, getContext().getString(R.string.flight_introduction));
                break;
            }
            case R.id.icon_vr_drawable: {
                String url = StringUtils2.toSafeString(flightData.get("cabinVRUrl"));
                // Opens the item's VR url; the icon is visible only when that url was non-blank at
                // bind time.
                WebViewActivity.startWithUrl(getContext(), url);
                break;
            }
        }
    }

    /**
     * Rebuilds the class titles from classDesc and replaces the pager's page change listener. The
     * adapter and the listener both capture this classDesc, so it must be the same list whose seat
     * groups fill the pager.
     */
    public void setupTitleIndicator(List<Map<String, Object>> classDesc) {
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setAdjustMode(false);
        commonNavigator.setAdapter(new IndicatorAdapter() {

            @Override
            public int getCount() {
                return classDesc.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                // Creates one title per class, labelled with its "cls" value, with 10 dp
                // horizontal padding and separate normal and selected colours.
                TextSizePagerTitleView titleView = new TextSizePagerTitleView(context);
                titleView.setNormalColor(ContextCompat.getColor(context, R.color.colorTextA2));
                titleView.setSelectedColor(ContextCompat.getColor(context, R.color.colorBrandA1));
                titleView.setText(StringUtils2.toSafeString(classDesc.get(index).get("cls")));
                titleView.setPadding(DensityUtils2.dp2px(10.0F), 0, DensityUtils2.dp2px(10.0F), 0);
                // Tapping a title switches the pager; the page selection that follows then updates
                // the indicator and the tag list.
                titleView.setOnClickListener(v -> selectPage(index, v));
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(1);
                indicator.setColors(ContextCompat.getColor(context, R.color.sim_trans));

                return indicator;
            }

            private void selectPage(int index, View view) {
                // Jumps without smooth scrolling, and skips the call when that page is already
                // shown.
                if (view_pager_flight_dyn.getCurrentItem() != index) {
                    view_pager_flight_dyn.setCurrentItem(index, false);
                }
            }

        });
        magic_indicator.setNavigator(commonNavigator);

        // Removing the previous listener first keeps one listener on the pager; otherwise each
        // bind would add another that still refers to an older classDesc.
        if (pageChangeListener != null) view_pager_flight_dyn.removeOnPageChangeListener(pageChangeListener);
        pageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
                // Scroll state and offsets are forwarded so the indicator tracks a drag as it
                // happens.
                magic_indicator.onPageScrollStateChanged(state);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                magic_indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                // The instrumentation enter and exit calls bracket the handler body.
                NBSActionInstrumentation.onPageSelectedEnter(position, this);
                // Replaces the tag list with the "list" of the class at this page; for example,
                // selecting page 2 shows classDesc[2]'s tags.
                ImageFlowAdapter adapter = new ImageFlowAdapter(getContext(), (List) classDesc.get(position).get("list"));
                tag_flow_layout.setAdapter(adapter);

                magic_indicator.onPageSelected(position);
                NBSActionInstrumentation.onPageSelectedExit();
            }
        };
        view_pager_flight_dyn.addOnPageChangeListener(pageChangeListener);
    }

    /**
     * Pager adapter with one page per seat group, where each page is a RecyclerView of that
     * group's seats.
     */
    class SeatPagerAdapter extends PagerAdapter {
        List<List<FlightSeatModel>> seatGroups;

        public SeatPagerAdapter(List<List<FlightSeatModel>> seatGroups) {
            this.seatGroups = seatGroups;
        }

        @Override
        public int getCount() {
            // A null group list gives an empty pager.
            return seatGroups != null ? seatGroups.size() : 0;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Matches because instantiateItem returns the page view itself as the key object.
            return view == object;
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the pager drop and recreate every page whenever the adapter
            // reports a data change.
            return POSITION_NONE;
        }

        @Override
        public void destroyItem(ViewGroup view, int position, Object object) {
            // Removes the page view that instantiateItem added.
            view.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup viewPager, int position) {
            // Inflates with no parent; the page is then added to the pager by hand and returned as
            // its key.
            View pageView = LayoutInflater.from(getContext())
                    .inflate(R.layout.talrarix3_item_flight_dyn_model_page, null);
            RecyclerView flight_model_seat_list = pageView.findViewById(R.id.flight_model_seat_list);
            // setHasFixedSize tells RecyclerView that adapter changes do not alter its size.
            flight_model_seat_list.setHasFixedSize(true);
            flight_model_seat_list.setAdapter(new FlightModelSeatAdapter(seatGroups.get(position)));
            viewPager.addView(pageView);
            return pageView;
        }
    }

    /**
     * A new adapter replaces the old one on every bind, so the pages are always built from the
     * latest groups.
     */
    private void setupSeatPager(List<List<FlightSeatModel>> seatGroups) {
        SeatPagerAdapter adapter = new SeatPagerAdapter(seatGroups);
        view_pager_flight_dyn.setAdapter(adapter);
    }
}
