/*
 * Declares the query page's requests: the flight list, the arrival date for one flight number and
 * date, and opening the order page with the filled query model.
 */
package baggagecontract;

import com.zalnolia.talrarix.model.baggage_home.BaggageHomeQueryModel;

import app.mvp.CommonView;
import app.network.rx.BaseRequestPresenter;

/**
 * 行李到家查询页：可办理的机场航班、航班到达日期，确认后进入下单页（结果交给 BaggageHomeView）
 */
public abstract class BaggageHomePresenter extends BaseRequestPresenter<CommonView> {
    public abstract void queryArrivalDate(String flightNumber, String flightDate);

    public abstract void loadFlights();

    public abstract void openConfirmPage(BaggageHomeQueryModel queryModel);
}
