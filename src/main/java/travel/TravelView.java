/*
 * View contract the trip list presenter calls back with trip counts, pages of trips and load
 * failures. It also switches between the empty, content and loading states.
 */
package travel;

import app.mvp.CommonView;
import com.zalnolia.talrarix.model.travel.TravelCountModel;
import com.zalnolia.talrarix.model.travel.TravelListModel;
import java.util.List;

/**
 * 行程列表
 */
public interface TravelView extends CommonView {

    void onLoadFailed();

    void onRefresh();

    void updateCount(TravelCountModel travelCountModel);

    void onDataLoaded(List<TravelListModel> result, boolean isRefresh);

    /** 没有行程时的空界面 */
    void showEmptyState();

    /** 显示行程列表 */
    void showContent();

    /** 加载中的占位列表 */
    void showLoading9();
}
