/*
 * View callback that receives a list of banner item models to display.
 */
package app.card.contract;

import app.mvp.CommonView;

import com.zalnolia.talrarix.model.buy_equity_card.BuyWelneDorBannerItemModel;

import java.util.List;

public interface EquityBannerContract extends CommonView {
    void showBanners(List<BuyWelneDorBannerItemModel> banners);
}
