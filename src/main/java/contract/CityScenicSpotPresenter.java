/*
 * Presenter contract of the paged list, typed to CityImpressionView.
 */
package contract;

import app.mvp.MvpView;
import app.net.ResponseMap;

/**
 * 城市印象分页列表的 presenter
 */
public interface CityScenicSpotPresenter extends MvpView<CityImpressionView> {
    /**
     * pageNo comes with the request params; the view's showList receives a page number.
     */
    void loadList(ResponseMap params, int pageNo);
}
