/*
 * Extends CommonView with calls to show a travel tip, a flight list, one flight's price detail and
 * a network error, and to hide loading.
 */
package talrarix.view.contract;

import app.mvp.CommonView;

import com.zalnolia.talrarix.model.changedate.MileageChangeDateFlightModel;
import com.zalnolia.talrarix.model.changedate.MileageChangeDatePriceModel;
import com.zalnolia.talrarix.model.ticket_book.TicketTravelTipModel;

import java.util.List;

public interface TravelTipView extends CommonView {

    void showTravelTip(TicketTravelTipModel model);

    void showFlightList(List<MileageChangeDateFlightModel> list);

    void showPriceDetail(MileageChangeDateFlightModel model, MileageChangeDatePriceModel priceModel);

    void hideLoading4();

    void showNetworkError();
}
