/*
 * Shows the user's trips as one home row holding a DynamicHeightViewPager with a dot indicator.
 * The outer adapter reports one item while the list has entries. The first bind after construction
 * or setTravelList finds the pager, attaches a TravelPagerAdapter and builds the dots; later binds
 * change nothing until setTravelList clears the cached pager. TravelPagerAdapter pages through the
 * trips and may end with a narrow "more" page. A trip tap goes to the listener; a "more" tap
 * switches HomeActivity to tab 1 after a short delay.
 */
package com.zalnolia.talrarix.unility.home.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.vlayout.RecyclablePagerAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.adapter.BaseDelegateAdapter;
import com.zalnolia.talrarix.common.utils.AnalyticsUtils;
import com.zalnolia.talrarix.common.utils.DensityUtils;
import com.zalnolia.talrarix.common.utils.ListUtils;
import com.zalnolia.talrarix.common.widget.viewpager.DynamicHeightViewPager;
import com.zalnolia.talrarix.model.travel.TravelListModel;
import com.zalnolia.talrarix.travel.view.TravelFlightHomeLayout;
import com.zalnolia.talrarix.unility.home.activity.HomeActivity;

import app.network.rx.RxTaskHelper;

import java.util.ArrayList;
import java.util.List;

import serviceitem.OnServiceItemClickListener;

import com.alibaba.android.vlayout.layout.LinearLayoutHelper;

public class HomeTravelAdapter extends BaseDelegateAdapter<TravelListModel.ValueBean> {
    private RecyclerView.RecycledViewPool recycledPool;
    private AppCompatActivity activity;
    private List<TravelListModel.ValueBean> travelList;
    /**
     * Index of the highlighted dot; setTravelList resets it to 0.
     */
    private int currentPage = 0;
    private int lastPage = 0;
    /**
     * Cached pager. While it is non-null the row counts as set up, so onBindViewHolder skips all
     * setup.
     */
    private DynamicHeightViewPager viewPager;
    private OnServiceItemClickListener listener;

    public HomeTravelAdapter(AppCompatActivity activity, List travelList, RecyclerView.RecycledViewPool recycledPool, OnServiceItemClickListener listener) {
        super(activity, new LinearLayoutHelper(), R.layout.item_home_vlayout_travel, travelList);
        this.travelList = travelList;
        this.recycledPool = recycledPool;
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return ListUtils.isNotEmpty(travelList) ? 1 : 0;
    }

    @Override
    public void onViewRecycled(@NonNull BaseViewHolder holder) {
        View view = holder.itemView;
        if (view instanceof ViewPager) {
            ((ViewPager) view).setAdapter(null);
        }
    }

    /**
     * Clearing the pager and page index forces the next bind to rebuild the adapter and dots, with
     * the first dot highlighted.
     */
    public void setTravelList(List<TravelListModel.ValueBean> value) {
        travelList = value;
        viewPager = null;
        currentPage = 0;
        setData(travelList);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder baseViewHolder, int i) {
        if (viewPager == null) {
            viewPager = baseViewHolder.getView(R.id.vp_travel);
            LinearLayout indicatorContainer = baseViewHolder.getView(R.id.ll_indicator_container);
            viewPager.setAdapter(new TravelPagerAdapter(this));
            // Dots appear only for two or more trips; a single trip hides the container.
            if (travelList.size() >= 2) {
                indicatorContainer.setVisibility(View.VISIBLE);
                indicatorContainer.removeAllViews();
                List<ImageView> imageViews = new ArrayList<>();
                // One dot is created per trip, not per page. With 5 trips there are 5 dots but
                // only 4 pages, so the last dot is never highlighted.
                for (int j = 0; j < travelList.size(); j++) {
                    imageViews.add(new ImageView(context));
                    ImageView itemImageView = new ImageView(context);
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
                    // A 4dp left margin spaces the dots.
                    lp.leftMargin = DensityUtils.dp2px(4);
                    itemImageView.setLayoutParams(lp);
                    if (currentPage == j) {
                        itemImageView.setBackgroundResource(R.drawable.bg_orange_shape_oval_8_8);
                    } else {
                        itemImageView.setBackgroundResource(R.drawable.bg_banner_dot);
                    }
                    indicatorContainer.addView(itemImageView);
                }
                viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int i) {
                        // Moves the highlight from currentPage to i. With exactly 3 trips, the
                        // "more" page at index 3 fails this test, so dot 2 stays highlighted.
                        if (i < travelList.size()) {
                            // Guards against currentPage pointing past the existing dots.
                            if (indicatorContainer.getChildAt(currentPage) != null) {
                                indicatorContainer.getChildAt(currentPage).setBackgroundResource(R.drawable.bg_banner_dot);
                                indicatorContainer.getChildAt(i).setBackgroundResource(R.drawable.bg_orange_shape_oval_8_8);
                                currentPage = i;
                            }
                        }
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                });
                // With at most 4 pages, a limit of 3 keeps every page attached.
                viewPager.setOffscreenPageLimit(3);
            } else {
                indicatorContainer.setVisibility(View.GONE);
            }
        }
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Type 3 matches getItemViewType, so this row always uses the titled viewpager layout.
        if (i == 3) {
            return new BaseViewHolder(LayoutInflater.from(context).inflate(R.layout.item_home_vlayout_viewpager_with_title, viewGroup, false));
        }
        return super.onCreateViewHolder(viewGroup, i);
    }

    @Override
    public int getItemViewType(int i) {
        return 3;
    }

    class TravelPagerAdapter extends RecyclablePagerAdapter<BaseViewHolder> {

        public TravelPagerAdapter(BaseDelegateAdapter baseDelegateAdapter) {
            super(baseDelegateAdapter, recycledPool);
        }

        @Override
        public int getCount() {
            // 0 to 2 trips give that many pages. Three or more trips give 4 pages: 6 trips show
            // trips 0 to 3, and 3 trips show trips 0 to 2 plus index 3.
            return travelList.size() >= 3 ? 4 : travelList.size();
        }

        @Override
        public int getItemViewType(int position) {
            return 4;
        }

        @Override
        public void onBindViewHolder(BaseViewHolder holder, int pos) {
            View viewMore = holder.getView(R.id.ll_more);
            TravelFlightHomeLayout viewTravel = holder.getView(R.id.v_travel_home);
            // The last page gets no right padding; every other page gets a 10dp right gap.
            if (pos == getCount() - 1) {
                holder.itemView.setPadding(0, 0, 0, 0);
            } else {
                holder.itemView.setPadding(0, 0, DensityUtils.dp2px(10), 0);
            }
            // Only true for index 3 when the list holds exactly 3 trips. With 4 or more trips,
            // index 3 shows a fourth trip instead of the "more" view.
            if (pos >= travelList.size()) {
                viewMore.setVisibility(View.VISIBLE);
                viewTravel.setVisibility(View.GONE);
                viewMore.setOnClickListener(v -> onMoreClick(v));
                // Clears any click handler a recycled page view carried from an earlier bind.
                holder.itemView.setOnClickListener(null);
            } else {
                viewMore.setVisibility(View.GONE);
                viewTravel.setVisibility(View.VISIBLE);
                TravelListModel.ValueBean valueBean = travelList.get(pos);
                // The trip layout receives the page count and position along with the click
                // callback.
                viewTravel.bindFlight(valueBean, getCount(), pos, () -> onTravelClick(valueBean));
            }
        }

        // The fourth page is shown narrower than the others.
        @Override
        public float getPageWidth(int position) {
            // Index 3 is narrowed whether it holds the "more" view or a fourth trip.
            if (position == 3) {
                return 0.4f;
            }
            return 1f;
        }

        private void onMoreClick(View v) {
            // Opening the trips tab waits 200 ms through RxTaskHelper, which is given the
            // activity.
            RxTaskHelper.subscribeAfterMillis(activity, 200, this::openMoreTravel);
        }

        /**
         * The activity must be a HomeActivity; tab 1 is selected after logging the event.
         */
        private void openMoreTravel(Long val) throws Exception {
            AnalyticsUtils.trackEventSimple("HomePage_Click", "首页客票服务", "HomeTicket_Click", "更多行程");
            ((HomeActivity) activity).selectTab(1);
        }

        private void onTravelClick(TravelListModel.ValueBean valueBean) {
            // Called without a null check, so the listener must be set.
            listener.onBoardingPassClick(valueBean);
        }
    }
}
