/*
 * Three calls from child pages: one passes the trip counts, and two switch the header between
 * placeholder and content.
 */
package listener;

import com.zalnolia.talrarix.model.travel.TravelCountModel;

/**
 * 行程 Tab 的子页面通知外层页面：行程统计、头部的加载状态
 */
public interface TravelHistoryListener {

    void onTravelCountLoaded(TravelCountModel model);

    /** 数据已显示，显示真实头部 */
    void showHeaderContent();

    /** 加载中，显示占位头部 */
    void showGradientHeader();
}
