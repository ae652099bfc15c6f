/*
 * View contract for the trip history and invalid-ticket screens: the presenter pushes pages of
 * trips, evaluation updates, the survey link and list switches.
 */
package travel;

import com.zalnolia.talrarix.model.TripHis;

import java.util.List;

import app.mvp.CommonView;

/**
 * 历史行程 / 无效票列表
 */
public interface TravelHistoryView extends CommonView {

    /** 一页行程；第一页替换列表，之后的页追加 */
    void showTripHistory(List<TripHis> data);

    /** 评价状态已更新 */
    void showEvaluates();

    /** 满意度调查地址 */
    void showSurvey(String url);

    void showList();

    void showShadowList();
}
