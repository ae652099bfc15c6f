/*
 * Turns a ViewPager's page titles into a row of selectable tabs inside a RecyclerTabLayout. A tab
 * tap moves the pager to that page. setViewPager fills the data list with each page's title and
 * refreshes. createHolder styles each tab's text and sets its width from inherited layout
 * settings. onBindHolder shows the title, an optional side label from setTitles and the selected
 * look. The selected tab is drawn full size, and the others are scaled to 80%.
 */
package com.zalnolia.talrarix.common.widget.recycler;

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
import com.zalnolia.talrarix.common.utils.DensityUtils;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.widget.recycleview.RecyclerTabLayout;
import com.zalnolia.talrarix.common.widget.recycleview.TabTextView;

import java.util.List;

public class TabAdapter extends RecyclerTabLayout.Adapter<CharSequence> {
    /**
     * Optional side labels, one per tab. They are used only when their count equals the tab count.
     */
    private List<String> titles;

    public TabAdapter(ViewPager viewPager) {
        super(viewPager);
    }

    @Override
    protected RecyclerHolder createHolder(ViewGroup parent, int viewType) {
        RecyclerHolder recyclerHolder = RecyclerHolder.inflate(parent, R.layout.item_tab);
        ConstraintLayout parentView = (ConstraintLayout) recyclerHolder.getView(R.id.tabParent);

        final TabTextView tabTextView = (TabTextView) recyclerHolder.getView(R.id.item_view);
        if (selectedTextColorSet) {
            // Builds a color state list from the view's current color plus the selected color, so
            // the text changes color with the tab's selected state.
            tabTextView.setTextColor(tabTextView.createColorStateList(tabTextView.getCurrentTextColor(), selectedTextColor));
        }
        tabTextView.setTextAppearance(parent.getContext(), textAppearance);

        tabTextView.setSingleLine(true);
        tabTextView.setMarqueeRepeatLimit(-1);
        tabTextView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        tabTextView.setGravity(Gravity.CENTER);

        if (selectedTextColorSet) {
            // Applied again after the text appearance, which can set its own text color, so the
            // selected color is layered over the color the appearance left.
            tabTextView.setTextColor(tabTextView.createColorStateList(tabTextView.getCurrentTextColor(), selectedTextColor));
        }

        if (onScreenLimit > 0) {
            // Splits the parent's measured width evenly, with integer division. Example: 1080px
            // with onScreenLimit 4 gives 270px per tab, and 1000px with 3 gives 333px. Before the
            // parent is measured, its width is 0, which makes each tab 0 wide.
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
                // Appends each page title, in page order, to the list returned by getData(). A
                // page without a title adds null.
                getData().add(pagerAdapter.getPageTitle(i));
            }
        }
        notifyDataSetChanged();
    }

    private void onTabClicked(RecyclerHolder holder, View view) {
        final int position = holder.getAdapterPosition();
        // NO_POSITION means the holder no longer has a settled adapter position, for example while
        // a change is pending, so the tap is dropped.
        if (position == RecyclerView.NO_POSITION || getViewPager() == null) {
            return;
        }
        getViewPager().setCurrentItem(position, true);
    }

    @Override
    protected void onBindHolder(RecyclerHolder holder, CharSequence item, int position) {
        TextView title = (TabTextView) holder.getView(R.id.item_view);
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) title.getLayoutParams();
        // The label shows only when titles has exactly one entry per tab and this tab's entry is
        // not empty. Otherwise the label is hidden, and the title loses its side margins.
        if (titles != null && titles.size() == getDataCount() && StringUtils.isNotEmpty(titles.get(position))) {
            // 15dp on each side, converted to pixels, makes room for the label beside the title.
            marginLayoutParams.setMargins(DensityUtils.dpToPx(15.0F), 0, DensityUtils.dpToPx(15.0F), 0);
            holder.setVisibility(R.id.tv_tab_sign, View.VISIBLE);
            holder.setText(R.id.tv_tab_sign, titles.get(position));
        } else {
            marginLayoutParams.setMargins(0, 0, 0, 0);
            holder.setVisibility(R.id.tv_tab_sign, View.GONE);
        }
        title.setLayoutParams(marginLayoutParams);
        title.setText(item);
        // Holders are kept out of the recycle pool, so each tab keeps its own view.
        holder.setIsRecyclable(false);
        holder.getItemView().setSelected(getSelectedPosition() == position);
        if (getSelectedPosition() == position) {
            title.setScaleX(1);
            title.setScaleY(1);
        } else {
            // Unselected tabs are drawn at 80% size around their center. The selected tab returns
            // to 100%.
            title.setScaleX(0.8f);
            title.setScaleY(0.8f);
        }
        if (getViewPager() != null) {
            // The listener is set only while a ViewPager is attached, since a tap has nowhere to
            // go without one.
            holder.getItemView().setOnClickListener(v -> onTabClicked(holder, v));
        }
    }

    public void setTitles(List<String> titles) {
        // Stores the list without copying it. Later changes made to it appear only after the next
        // refresh.
        this.titles = titles;
        notifyDataSetChanged();
    }
}
