/*
 * Callback for clicks on home items; the boarding-pass click passes the clicked trip's ValueBean.
 */
package serviceitem;

import com.zalnolia.talrarix.model.travel.TravelListModel;

/**
 * 首页条目的点击：背景图、曝光图和行程里的登机牌
 */
public interface OnServiceItemClickListener {

    void onBackgroundClick();

    void onExposureClick();

    void onBoardingPassClick(TravelListModel.ValueBean valueBean);
}
