/*
 * Supplies tab titles and a sliding line indicator to a pager navigator. Each title is wrapped in
 * a badge container holding a dot image. The number of titles sets the tab count. badgeFlags is an
 * optional list, read by the same index, that decides which dots start visible. Tapping a title
 * hides its dot and moves the ViewPager to that page.
 */
package app.indicator;

import android.content.Context;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import layout.AnchorEdge;
import app.layout.BadgeView;
import navigatorapi.IndicatorAdapter;
import navigatorapi.IPagerIndicator;
import navigatorapi.IPagerTitleView;
import indicators.LinePagerIndicator;

import com.talrarix.base.common.indicator.buildins.commonnavigator.titles.ScaleTransitionPagerTitleView;
import com.talrarix.base.model.indicator.BadgeRule;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.ColorResolver;
import com.zalnolia.talrarix.common.utils.DensityUtils;
import com.zalnolia.talrarix.common.utils.DensityUtils2;

import java.util.List;

public class TitleAdapter2 extends IndicatorAdapter {
    /**
     * The size of this list is the tab count, and each index must match a ViewPager page.
     */
    private List<String> titles;
    /**
     * When this is null every dot stays visible, because a new ImageView is visible by default.
     * When set, it needs at least one entry per title.
     */
    private List<Boolean> badgeFlags;
    private ViewPager pager;

    public TitleAdapter2(List<String> list, ViewPager pager, List<Boolean> badges) {
        super();
        this.titles = list;
        this.pager = pager;
        this.badgeFlags = badges;
    }

    @Override
    public int getCount() {
        return titles.size();
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        indicator.setMode(2);
        // Width is 30dp, converted with the context. Height is 2dp, converted by a helper that
        // takes no context.
        indicator.setLineWidth(DensityUtils2.dpToPx(context, 30));
        indicator.setLineHeight(DensityUtils.dpToPx(2));
        indicator.setColors(ColorResolver.getColor2(R.color.c_0191de));
        indicator.setRoundRadius(0);
        indicator.setStartInterpolator(new AccelerateInterpolator());
        indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
        return indicator;
    }

    @Override
    public IPagerTitleView getTitleView(Context context, int index) {
        // Views are built with the pager's context, not the context argument.
        ScaleTransitionPagerTitleView titleview = new ScaleTransitionPagerTitleView(pager.getContext());
        titleview.setMinScale(0.9f);
        titleview.setNormalColor(ColorResolver.getColor2(R.color.c_656T));
        titleview.setSelectedColor(ColorResolver.getColor2(R.color.c_222T));
        titleview.setTextSize(15);
        titleview.setPadding(0, DensityUtils.dpToPx(8), 0, 0);
        titleview.setText(titles.get(index));
        ImageView badgeImage = new ImageView(pager.getContext());
        // get(index) throws if badgeFlags is shorter than titles. The flags are read only while
        // the view is being created, so setBadgeFlags affects only title views built afterwards.
        if (badgeFlags != null) {
            badgeImage.setVisibility(badgeFlags.get(index) ? View.VISIBLE : View.GONE);
        }
        badgeImage.setImageResource(R.drawable.badge);

        BadgeView badgeView = new BadgeView(pager.getContext());
        badgeView.setAutoCancelBadge(false);//自动消除
        badgeView.setInnerPagerTitleView(titleview);
        // The dot sits 12dp in from the title's right edge, since the offset is negative, and
        // level with the top of the content.
        badgeView.setXBadgeRule(new BadgeRule(AnchorEdge.RIGHT, -DensityUtils.dpToPx(12)));
        badgeView.setYBadgeRule(new BadgeRule(AnchorEdge.CONTENT_TOP, 0));
        badgeView.setBadgeView(badgeImage);

        titleview.setOnClickListener(view -> {
            selectPage(badgeImage, index, view);
        });
        return badgeView;
    }

    private void selectPage(ImageView badgeImage, int index, View view) {
        // Only the view is hidden. badgeFlags keeps its value, so rebuilding the title views shows
        // the dot again.
        badgeImage.setVisibility(View.GONE);
        pager.setCurrentItem(index);
    }

    public List<Boolean> getBadgeFlags() {
        return badgeFlags;
    }

    public void setBadgeFlags(List<Boolean> badgeFlags) {
        this.badgeFlags = badgeFlags;
    }
}
