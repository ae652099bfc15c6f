/*
 * Dialog that turns each VeldeLixTipModel into a titled tab and a VeldeLixTipFragment page. show()
 * puts the tips in the arguments bundle and the callback in a field. bindContent() runs
 * setupPager. setupPager builds the title and fragment lists together and gives the fragments to a
 * ViewPagerAdapter on the child fragment manager. It then sets up a CommonNavigator whose titles
 * move the pager to their page, and attaches it to magic_indicator. Confirm runs the callback and
 * then dismisses; close and the blank area only dismiss.
 */
package com.zalnolia.talrarix.travelservice.air_train.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrarix.base.common.indicator.ViewPagerHelper;
import com.talrarix.base.common.indicator.buildins.commonnavigator.titles.SimplePagerTitleView;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.dialogfragment.BaseDialogFragment;
import com.zalnolia.talrarix.common.adapter.ViewPagerAdapter;
import com.zalnolia.talrarix.common.widget.indicator.MagicIndicator;
import com.zalnolia.talrarix.model.veldelix.VeldeLixTipModel;

import callback.ActionCallback;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import navigator.CommonNavigator;
import navigatorapi.IndicatorAdapter;
import navigatorapi.IPagerIndicator;
import navigatorapi.IPagerTitleView;
import indicators.LinePagerIndicator;
import com.zalnolia.talrarix.common.utils.DensityUtils2;

/**
 * dialog showing one tab and one page per VeldeLixTipModel, with an indicator strip above the
 * pager. Confirm runs the caller's callback and then closes.
 */
@NBSInstrumented
public class DialogVeldelixTip extends BaseDialogFragment {

    @BindView(R.id.magic_indicator)
    MagicIndicator magic_indicator;
    @BindView(R.id.view_pager)
    ViewPager view_pager;

    /**
     * The callback is set by show or setCallback and is used only by btn_sure, so it must be
     * present before that click.
     */
    private ActionCallback callback;

    private Bundle buildArguments(List<VeldeLixTipModel> tipList) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("tips", (Serializable) tipList);
        return bundle;
    }

    public static void show(AppCompatActivity activity, List<VeldeLixTipModel> tipList, ActionCallback callback) {
        DialogVeldelixTip dialogFragment = new DialogVeldelixTip();
        dialogFragment.setArguments(dialogFragment.buildArguments(tipList));
        dialogFragment.setCallback(callback);
        dialogFragment.showDialog(activity, DialogVeldelixTip.class.getSimpleName());
    }

    private void setupPager() {
        // The tips list must not be null, since the loop iterates it directly. titles and
        // fragmentList grow in the same loop, so index i of each refers to the same tip, and the
        // tab count matches the page count.
        List<VeldeLixTipModel> tips = (List<VeldeLixTipModel>) getArguments().getSerializable("tips");
        List<String> titles = new ArrayList<>();
        List<Fragment> fragmentList = new ArrayList<>();
        for (VeldeLixTipModel tip : tips) {
            titles.add(tip.title);
            VeldeLixTipFragment fragment = new VeldeLixTipFragment();
            // Each page receives its tip's content before it is added to the list.
            fragment.setContent(tip.content);
            fragmentList.add(fragment);
        }

        // The child fragment manager keeps the tip pages inside this dialog's fragment lifecycle.
        ViewPagerAdapter adapter = new ViewPagerAdapter(getChildFragmentManager(), fragmentList);
        view_pager.setAdapter(adapter);
        CommonNavigator commonNavigator = new CommonNavigator(getHostActivity());
        // Adjust mode spreads the titles evenly across the available width instead of letting them
        // scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new IndicatorAdapter() {
            @Override
            public int getCount() {
                // The tab count comes from the titles list captured from setupPager, which is the
                // same length as the page list.
                return titles.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(2);
                // The line is 30dp wide with a 3dp corner radius, drawn in colorPrimaryDark. The
                // accelerate and decelerate interpolators shape how the line moves between tabs.
                indicator.setLineWidth(DensityUtils2.dip2px(context, 30.0F));
                indicator.setColors(getResources().getColor(R.color.colorPrimaryDark));
                indicator.setRoundRadius(DensityUtils2.dip2px(context, 3.0F));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0F));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int position) {
                // A title is color_999 when unselected and black when selected. Its text comes
                // from the same index as the page it opens.
                SimplePagerTitleView commonPagerTitleView = new SimplePagerTitleView(getHostActivity(), true);
                commonPagerTitleView.setNormalColor(ContextCompat.getColor(getHostActivity(), R.color.color_999));
                commonPagerTitleView.setSelectedColor(Color.BLACK);
                commonPagerTitleView.setText(titles.get(position));
                commonPagerTitleView.setOnClickListener(view -> selectPage(position, view));
                return commonPagerTitleView;
            }

            // The clicked view is not used; only the position decides which page is shown.
            private void selectPage(int position, View view) {
                view_pager.setCurrentItem(position);
            }
        });
        magic_indicator.setNavigator(commonNavigator);
        ViewPagerHelper.a(magic_indicator, view_pager);
    }

    public void setCallback(ActionCallback callback) {
        this.callback = callback;
    }

    @Override
    protected void bindContent() {
        setupPager();
    }


    @OnClick({R.id.iv_close, R.id.v_blank, R.id.btn_sure})
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.iv_close:
            case R.id.v_blank:
                dismiss();
                break;
            case R.id.btn_sure:
                // The callback runs before dismiss, so it executes while the dialog is still
                // showing.
                callback.onAction();
                dismiss();
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_air_train_tip;
    }
}
