/*
 * View contract that receives travel tips with a flag marking cached data, a list of banner
 * models, a banner link with its action type and an inner flag, and an int length.
 */
package app.input;

import app.mvp.CommonView;

import com.zalnolia.talrarix.model.ticket_book.BannerModel;
import com.zalnolia.talrarix.model.ticket_book.TravelTipModel;

import java.util.ArrayList;
import java.util.List;

public interface TravelBannerView extends CommonView {

    void showBannerTravelTips(ArrayList<TravelTipModel> travelTips, boolean isCacheData);

    void showBanners(List<BannerModel> banners);

    void showBannerLink(String link, String actionType, boolean isInner);

    void showBannerIndex(int length);
}
