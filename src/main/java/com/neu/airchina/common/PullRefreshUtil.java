/*
 * Sets the texts of a PullToRefresh list's loading layouts from string resources. The header gets
 * pull-to-refresh labels and the footer gets pull-to-load labels. Both get the shared refreshing
 * text and a last-updated line stamped with the current time. Every public method ends in
 * setPullDownLabels or setPullUpLabels, so the aliases behave the same.
 */
package com.neu.airchina.common;

import android.content.Context;

import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.zalnolia.talrarix.R;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 下拉刷新/上拉加载 labels of a PullToRefresh list: the header's (pull down) and the footer's
 * (pull up), each with the time of this update.
 */
public class PullRefreshUtil {

    private static void setLabels(ILoadingLayout layout, Context context, int pullLabel, int releaseLabel) {
        // The time is taken when the labels are set, not when a refresh finishes, so the
        // last-updated line shows the moment of this call until it is called again; the pattern
        // comes from a string resource and uses the default locale.
        String time = new SimpleDateFormat(context.getString(R.string.date_message_format)).format(new Date());
        layout.setRefreshingLabel(context.getString(R.string.mc_flushing));
        layout.setPullLabel(context.getString(pullLabel));
        layout.setReleaseLabel(context.getString(releaseLabel));
        layout.setLastUpdatedLabel(context.getString(R.string.mc_last_updatetime) + time);
    }

    public static void setPullDownLabels(PullToRefreshBase<?> view, Context context) {
        // getLoadingLayoutProxy(true, false) reaches only the header layouts; the (false, true)
        // call in setPullUpLabels reaches only the footer.
        setLabels(view.getLoadingLayoutProxy(true, false), context, R.string.mc_pull_flushing, R.string.mc_release_flush);
    }

    public static void setPullUpLabels(PullToRefreshBase<?> view, Context context) {
        setLabels(view.getLoadingLayoutProxy(false, true), context, R.string.pull_more_loading, R.string.release_start_loading2);
    }

    public static void setPullDownLabel(PullToRefreshBase<?> view, Context context) {
        setPullDownLabels(view, context);
    }

    public static void setPullUpLabel(PullToRefreshBase<?> view, Context context) {
        setPullUpLabels(view, context);
    }

    public static void initPullDown(PullToRefreshBase<?> view, Context context) {
        setPullDownLabels(view, context);
    }

    public static void initPullUp(PullToRefreshBase<?> view, Context context) {
        setPullUpLabels(view, context);
    }

    public static void setupHeader(PullToRefreshBase<?> view, Context context) {
        setPullDownLabels(view, context);
    }

    public static void setupFooter(PullToRefreshBase<?> view, Context context) {
        setPullUpLabels(view, context);
    }
}
