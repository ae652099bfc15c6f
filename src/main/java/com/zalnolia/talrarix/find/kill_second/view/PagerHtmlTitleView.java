/*
 * This title view for one pager tab renders HTML built from the tab title and a status word for
 * its activity. On select it formats the highlighted template with the entry at that index, and on
 * deselect it uses the plain template, with buildTitle choosing the status. titles and modeList
 * therefore need an entry for every index the indicator passes. The four content getters report a
 * text-sized box centred in the view.
 */
package com.zalnolia.talrarix.find.kill_second.view;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.Html;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.model.kill.AldaTraModel;

import java.util.List;

import pagertitle.TitleScrollListener2;

/**
 * 自定义 PagerTitleView
 */
public class PagerHtmlTitleView extends AppCompatTextView implements TitleScrollListener2 {
    /**
     * Parallel to modeList: entry i of each list describes tab i, and both are read with the same
     * index.
     */
    private List<String> titles;
    private List<AldaTraModel> modeList;

    public PagerHtmlTitleView(Context context, List<String> titles, List<AldaTraModel> modeList) {
        super(context, null);
        initView();
        this.titles = titles;
        this.modeList = modeList;
    }

    /**
     * setTextSize(float) treats 12 as scaled pixels.
     */
    private void initView() {
        setGravity(Gravity.CENTER);
        setTextSize(12);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        // highLightTxt is used as a format string with two arguments, the tab title and then the
        // status word.
        setText(Html.fromHtml(buildTitle(getContext().getString(R.string.highLightTxt), index)));
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        setText(Html.fromHtml(buildTitle(getContext().getString(R.string.notHighLightTxt), index)));
    }

    /**
     * ACTIVITY_START_MI above zero (not started) gives willStart. Otherwise ACTIVITY_END_MI above
     * zero gives is_going, and otherwise isOver. Example: start "0" and end "5" give is_going.
     * Output of toDisplayNumber that is not an integer throws NumberFormatException.
     */
    public String buildTitle(String string, int index) {
        // The index must be valid in both lists, or get throws IndexOutOfBoundsException.
        String title = titles.get(index);
        AldaTraModel aldaTraModel = modeList.get(index);
        String startMi = StringUtils2.toDisplayNumber(aldaTraModel.ACTIVITY_START_MI);
        String endMi = StringUtils2.toDisplayNumber(aldaTraModel.ACTIVITY_END_MI);
        // The start check comes first, so a record with both values above zero still shows
        // willStart.
        return Integer.parseInt(startMi) > 0 ? String.format(string, title, getContext().getString(R.string.willStart))
                : Integer.parseInt(endMi) > 0 ? String.format(string, title, getContext().getString(R.string.is_going))
                : String.format(string, title, getContext().getString(R.string.isOver));
    }

    /**
     * Scroll progress is ignored, so the text changes only when a tab is selected or deselected.
     */
    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
    }

    @Override
    public int getContentBottom() {
        // The font height is the bottom minus the top of the font metrics. The bottom edge sits
        // half that height below the view's vertical centre, measured from the view's own top. For
        // example, height 100 and a span of 20 give 50 + 10 = 60.
        Paint.FontMetrics fontMetrics = getPaint().getFontMetrics();
        float v = fontMetrics.bottom - fontMetrics.top;
        return (int) (getHeight() / 2 + v / 2);
    }

    @Override
    public int getContentLeft() {
        Rect rect = new Rect();
        // Measures the pixel width of the current text. The left edge is half that width left of
        // the centre, offset by getLeft() into parent coordinates. For example, left 200, view
        // width 120 and text width 60 give 200 + 60 - 30 = 230.
        getPaint().getTextBounds(getText().toString(), 0, getText().length(), rect);
        int width = rect.width() ;
        return getLeft() + getWidth() / 2 - width / 2;
    }

    @Override
    public int getContentRight() {
        Rect rect = new Rect();
        // Same measurement as getContentLeft, but half the width goes right of centre. With the
        // same numbers this gives 200 + 60 + 30 = 290.
        getPaint().getTextBounds(getText().toString(), 0, getText().length(), rect);
        int width = rect.width() ;
        return getLeft() + getWidth() / 2 + width / 2;
    }

    @Override
    public int getContentTop() {
        // Half the font height above the vertical centre. A height of 100 and a span of 20 give 50
        // - 10 = 40.
        Paint.FontMetrics fontMetrics = getPaint().getFontMetrics();
        float v = fontMetrics.bottom - fontMetrics.top;
        return (int) (getHeight() / 2 - v / 2);
    }
}
