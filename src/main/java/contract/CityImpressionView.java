/*
 * View contract of a paged list: first-page failure, later-page failure and each loaded page.
 */
package contract;

import com.zalnolia.talrarix.model.city_impression.FenvaVoResModel;

import app.mvp.CommonView;

/**
 * 城市印象分页列表（热门活动、景点）
 */
public interface CityImpressionView extends CommonView {

    /**
     * 第一页加载失败
     */
    void onRetry();

    /**
     * 后续页加载失败
     */
    void onLoadMoreFailed();

    /**
     * pageNo comes with each page's model.
     */
    void showList(FenvaVoResModel model, int pageNo);
}
