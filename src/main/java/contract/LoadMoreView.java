/*
 * View contract for the city impression page: receives each loaded page of city data, with
 * separate failure callbacks for the first load and for later pages.
 */
package contract;

import com.zalnolia.talrarix.model.city_impression.FenvaVoResModel;

import app.mvp.CommonView;

/**
 * 城市印象页
 */
public interface LoadMoreView extends CommonView {

    void showCityData(FenvaVoResModel model);

    /**
     * 没有更多数据
     */
    void onLoadMoreFailed();

    /**
     * 首次加载失败或没有数据
     */
    void onLoadFailed();
}
