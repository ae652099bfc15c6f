/*
 * Turns a ViewPager's page titles into a row of tabs in a RecyclerTabLayout, where each tab can
 * show a small point mark. setViewPager loads every page title, and createHolder styles and sizes
 * each tab from inherited layout settings. onBindHolder shows the title and the point from
 * setPointStates. The selected tab is drawn larger and in bold. A tap moves the pager to that
 * tab's page.
 */
package com.zalnolia.talrarix.common.widget.recycler;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.recycleview.RecyclerTabLayout;
import com.zalnolia.talrarix.common.widget.recycleview.TabTextView;

import java.util.List;

public class TabPointAdapter extends RecyclerTabLayout.Adapter<CharSequence> {
    /**
     * One flag per tab saying whether its point shows. The flags are used only when their count
     * equals the tab count.
     */
    private List<Boolean> pointStates;

    public TabPointAdapter(ViewPager viewPager) {
        super(viewPager);
    }

    @Override
    protected RecyclerHolder createHolder(ViewGroup parent, int viewType) {
        RecyclerHolder recyclerHolder = RecyclerHolder.inflate(parent, R.layout.item_tab_point);
        ConstraintLayout parentView = (ConstraintLayout) recyclerHolder.getView(R.id.tabParent);

        final TabTextView tabTextView = (TabTextView) recyclerHolder.getView(R.id.item_view);
        if (selectedTextColorSet) {
            // Builds a color state list from the current color and the selected color, so the text
            // follows the tab's selected state.
            tabTextView.setTextColor(tabTextView.createColorStateList(tabTextView.getCurrentTextColor(), selectedTextColor));
        }
        tabTextView.setTextAppearance(parent.getContext(), textAppearance);

        tabTextView.setSingleLine(true);
        tabTextView.setMarqueeRepeatLimit(-1);
        tabTextView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        tabTextView.setGravity(Gravity.CENTER);

        if (selectedTextColorSet) {
            // Set again after setTextAppearance, which can bring its own text color, so the
            // selected color is built on top of it.
            tabTextView.setTextColor(tabTextView.createColorStateList(tabTextView.getCurrentTextColor(), selectedTextColor));
        }

        if (onScreenLimit > 0) {
            // Divides the parent's measured width by the limit with integer division. Example:
            // 1080px and 3 gives 360px per tab. An unmeasured parent gives 0.
            int tabWidth = parent.getMeasuredWidth() / onScreenLimit;
            parentView.setLayoutParams(new RecyclerView.LayoutParams(tabWidth, RecyclerView.LayoutParams.MATCH_PARENT));
        } else {
            parentView.setLayoutParams(createTabLayoutParams());
        }

        if (tabBackgroundResId != 0) {
            recyclerHolder.getItemView().setBackgroundResource(tabBackgroundResId);
        }
        return recyclerHolder;
    }

    @Override
    public void setViewPager(ViewPager viewPager) {
        super.setViewPager(viewPager);
        if (viewPager != null && viewPager.getAdapter() != null) {
            PagerAdapter pagerAdapter = viewPager.getAdapter();
            for (int i = 0; i < viewPager.getAdapter().getCount(); i++) {
                // Adds the pager's titles in page order to the list from getData(). A page without
                // a title adds null.
                getData().add(pagerAdapter.getPageTitle(i));
            }
        }
        notifyDataSetChanged();
    }

    private void onTabClicked(RecyclerHolder holder, View view) {
        final int position = holder.getAdapterPosition();
        // A holder with no settled adapter position, or an adapter with no pager, ignores the tap.
        if (position == RecyclerView.NO_POSITION || getViewPager() == null) {
            return;
        }
        getViewPager().setCurrentItem(position, true);
    }

    @Override
    protected void onBindHolder(RecyclerHolder holder, CharSequence item, int position) {
        TextView title = (TabTextView) holder.getView(R.id.item_view);
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) title.getLayoutParams();
        // The point shows only when there is one flag per tab and this tab's flag is true. In
        // every other case it is hidden.
        if (pointStates != null && pointStates.size() == getDataCount() && pointStates.get(position)) {
            holder.setVisibility(R.id.tab_point, View.VISIBLE);
        } else {
            holder.setVisibility(R.id.tab_point, View.GONE);
        }
        // The params are set back unchanged. Unlike TabAdapter, this adapter never alters the
        // title margins.
        title.setLayoutParams(marginLayoutParams);
        title.setText(item);
        // Each tab keeps its own holder instead of sharing views through the recycle pool.
        holder.setIsRecyclable(false);
        holder.getItemView().setSelected(getSelectedPosition() == position);
        if (getSelectedPosition() == position) {
            // The selected tab grows to 110% around its center and turns bold. The others return
            // to 100% in the regular weight.
            title.setScaleX(1.1f);
            title.setScaleY(1.1f);
            title.setTypeface(Typeface.DEFAULT_BOLD);
        } else {
            title.setScaleX(1.f);
            title.setScaleY(1.f);
            title.setTypeface(Typeface.DEFAULT);
        }
        if (getViewPager() != null) {
            holder.getItemView().setOnClickListener(v -> onTabClicked(holder, v));
        }
    }

    public void setPointStates(List<Boolean> pointStates) {
        // Takes the list as given and redraws all tabs so the points match it.
        this.pointStates = pointStates;
        notifyDataSetChanged();
    }
}
