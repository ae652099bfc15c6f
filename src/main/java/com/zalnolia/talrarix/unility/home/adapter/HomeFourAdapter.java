/*
 * Shows one navigation block, a curved HalfCircleView with four entry icons, as a single item in a
 * vlayout linear section. Each icon opens a home shortcut by index, 0 to 3. The adapter keeps the
 * most recently bound circle view and the last control point. This lets setControlPoint, called
 * from outside, move the curve at once or hold the value until the next bind.
 */
package com.zalnolia.talrarix.unility.home.adapter;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.adapter.BaseDelegateAdapter;
import com.zalnolia.talrarix.unility.home.fragment.HomeFragment;
import com.zalnolia.talrarix.unility.home.view.HalfCircleView;

import java.util.Arrays;

import app.home.HomeActions;

import com.alibaba.android.vlayout.layout.LinearLayoutHelper;

public class HomeFourAdapter extends BaseDelegateAdapter {
    /**
     * The most recently bound view; null until the first bind.
     */
    private HalfCircleView circleView;
    // Starts at the view's own default, so a bind before any scroll keeps the curve.
    private int controlPoint = HomeFragment.iconSize;

    public HomeFourAdapter(Context context) {
        // The list has a single element, which bind never reads.
        super(context, new LinearLayoutHelper(), R.layout.item_home_navigation, Arrays.asList(0));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        circleView = holder.getView(R.id.home_four_circle_view);
        // Applies the stored point, so a value set before this bind, or on a recycled holder, is
        // restored.
        circleView.setControlPointY(controlPoint);
        holder.getView(R.id.iv_first_entry).setOnClickListener(v -> onFirstEntryClick(v));
        holder.getView(R.id.iv_second_entry).setOnClickListener(v -> onSecondEntryClick(v));
        holder.getView(R.id.iv_third_entry).setOnClickListener(v -> onThirdEntryClick(v));
        holder.getView(R.id.iv_fourth_entry).setOnClickListener(v -> onFourthEntryClick(v));
    }

    private void onFirstEntryClick(View v) {
        // Indexes 0 to 3 follow the icon order, first to fourth.
        HomeActions.openShortcut( 0, context);
    }
    private void onSecondEntryClick(View v) {
        HomeActions.openShortcut( 1, context);
    }
    private void onThirdEntryClick(View v) {
        HomeActions.openShortcut( 2, context);
    }
    private void onFourthEntryClick(View v) {
        HomeActions.openShortcut( 3, context);
    }

    @Override
    public int getItemViewType(int position) {
        // Every position reports view type 1.
        return 1;
    }

    /**
     * The value is always stored, and it reaches the view at once when one is already bound. Binding
     * applies a value stored earlier.
     */
    public void setControlPoint(int controlPoint) {
        this.controlPoint = controlPoint;
        if (circleView != null) {
            circleView.setControlPointY(controlPoint);
        }
    }
}
