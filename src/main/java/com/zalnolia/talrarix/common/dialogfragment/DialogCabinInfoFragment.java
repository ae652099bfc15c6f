/*
 * Shows a dialog of cabin classes: a tab strip with one tab per class and a three-column grid of
 * seat entries for the selected class. bindContent reads the class list from the arguments, fills
 * the grid and the caption from the first class, and builds the tab navigator. Tapping a tab calls
 * selectTab, which changes the caption, the grid data and the indicator selection together. The
 * adapter and indicator helper are created in bindContent and reused by selectTab, so a tab tap
 * needs bindContent to have run first. In each class, the first seat entry supplies the caption
 * and the grid shows the entries after it.
 */
package com.zalnolia.talrarix.common.dialogfragment;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrarix.base.common.indicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.zalnolia.talrarix.base.dialogfragment.BaseDialogFragment;
import com.zalnolia.talrarix.common.utils.DensityUtils2;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.widget.indicator.MagicIndicator;
import com.zalnolia.talrarix.model.travel.TravelDetailsModel;

import app.imageload.ImageLoader;
import navigator.CommonNavigator;
import navigatorapi.IPagerIndicator;
import navigatorapi.IPagerTitleView;
import navigatorapi.IndicatorAdapter;
import indicator.IndicatorHelper;
import indicators.LinePagerIndicator;

import java.util.ArrayList;
import java.util.List;

/**
 * 舱位信息dialog
 */
@NBSInstrumented
public class DialogCabinInfoFragment extends BaseDialogFragment {


    /**
     * Public so the generated binding class can assign it.
     */
    @BindView(2131364376)
    public RecyclerView recycler_view_cabin_info;
    @BindView(2131364064)
    MagicIndicator magic_indicator;
    @BindView(2131365497)
    TextView tv_cabin_dialog_seat;

    /**
     * Created in bindContent and used by selectTab to move the indicator when a tab is tapped.
     */
    private IndicatorHelper indicatorHelper;

    /**
     * Created once in bindContent and reused on each tab change, which replaces its data instead
     * of building a new adapter.
     */
    private SeatInfoAdapter cabinAdapter;


    @Override
    protected int getLayoutId() {
        return 2131559056;
    }

    /**
     * Precondition: the "classDesc" argument must hold at least one class, and the first class at
     * least one seat entry, because get(0) is called on both without a check.
     */
    @Override
    protected void bindContent() {
        // The list is final in effect so the navigator adapter and the click lambdas below can
        // capture it.
        List<TravelDetailsModel.PlaneModelInfoBean.ClassDescBean> classDescs = new ArrayList<>();
        classDescs.addAll((List<TravelDetailsModel.PlaneModelInfoBean.ClassDescBean>) getArguments().getSerializable("classDesc"));

        // Inherited field set to 0.8 while the content is bound.
        widthRatio = 0.8;
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
        // Every position takes one span, so each row holds three seat cells.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return 1;
            }
        });

        recycler_view_cabin_info.setLayoutManager(gridLayoutManager);
        // The grid starts on the first class, matching the caption set below.
        cabinAdapter = new SeatInfoAdapter(classDescs.get(0).getSeatInfo());
        recycler_view_cabin_info.setAdapter(cabinAdapter);
        indicatorHelper = new IndicatorHelper(magic_indicator);
        tv_cabin_dialog_seat.setText(classDescs.get(0).getSeatInfo().get(0).getSeatPlace());
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setAdjustMode(false);
        // Each title view is built for one index and keeps that index in its click lambda, so
        // tapping the third tab calls selectTab with index 2.
        commonNavigator.setAdapter(new IndicatorAdapter() {
            @Override
            public int getCount() {
                return classDescs.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setNormalColor(ContextCompat.getColor(getContext(), 2131100269));
                colorTransitionPagerTitleView.setSelectedColor(ContextCompat.getColor(getContext(), 2131100245));
                colorTransitionPagerTitleView.setText(classDescs.get(index).getCls());
                colorTransitionPagerTitleView.setOnClickListener(view -> selectTab(classDescs, index, view));
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {

                // The first argument after the context is 2 dp converted to pixels for the current
                // screen.
                LinePagerIndicator indicator = new LinePagerIndicator(context, DensityUtils2.dp2px(getContext(), 2.0F));
                indicator.setMode(1);
                indicator.setColors(getResources().getColor(2131100170));
                return indicator;
            }
        });
        magic_indicator.setNavigator(commonNavigator);
    }

    /**
     * Updates the caption first, then swaps the grid data, then moves the indicator; index must be
     * below classDescs.size(), and that class needs at least one seat entry.
     */
    private void selectTab(List<TravelDetailsModel.PlaneModelInfoBean.ClassDescBean> classDescs, int index, View view) {
        tv_cabin_dialog_seat.setText(classDescs.get(index).getSeatInfo().get(0).getSeatPlace());
        cabinAdapter.setNewData(classDescs.get(index).getSeatInfo());
        indicatorHelper.handlePageSelected(index, true);
    }

    /**
     * Shows a class's seat list with its first entry left out of the grid.
     */
    class SeatInfoAdapter extends BaseQuickAdapter<TravelDetailsModel.PlaneModelInfoBean.ClassDescBean.SeatInfoBean, BaseViewHolder> {


        public SeatInfoAdapter(@Nullable List<TravelDetailsModel.PlaneModelInfoBean.ClassDescBean.SeatInfoBean> data) {
            super(2131560042, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, TravelDetailsModel.PlaneModelInfoBean.ClassDescBean.SeatInfoBean item) {
            // The image path from the item is appended to a fixed host prefix; size and
            // description fall back to an empty string when blank.
            ImageLoader.getInstance().loadSimple(DialogCabinInfoFragment.this.getContext(), "https://m.app.example:9062" + item.getImg(), (ImageView) helper.getView(2131363611));
            helper.setText(2131367658, StringUtils2.emptyIfBlank(item.getSize()));
            helper.setText(2131367659, StringUtils2.emptyIfBlank(item.getDesc()));
        }

        /**
         * Shifts positions by one, so position 0 returns the entry at index 1.
         */
        @Nullable
        @Override
        public TravelDetailsModel.PlaneModelInfoBean.ClassDescBean.SeatInfoBean getItem(int position) {
            return super.getItem(position + 1);
        }

        /**
         * Counts one fewer than the list size, matching the shift above: four seat entries give
         * three grid cells, for indices 1 to 3.
         */
        @Override
        public int getItemCount() {
            return super.getItemCount() - 1;
        }
    }

    /**
     * The only handled id dismisses the dialog; the instrumentation enter and exit calls bracket
     * the handler.
     */
    @OnClick({2131365809})
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            case 2131365809:
                dismiss();
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

}
