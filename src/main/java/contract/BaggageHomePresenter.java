/*
 * Abstract presenter of the baggage query page, typed to BaggageHomeView. Subclasses supply the
 * arrival-date query, the flight list load and the opening of the confirm page.
 */
package contract;

import app.mvp.BasePresenter2;
import com.zalnolia.talrarix.model.baggage_home.BaggageHomeQueryModel;

/**
 * 行李到家查询页的 presenter
 */
public abstract class BaggageHomePresenter extends BasePresenter2<BaggageHomeView> {

    /**
     * Both flight values are passed as plain strings.
     */
    public abstract void queryArrivalDate(String flightNumber, String flightDate);

    public abstract void loadFlights();

    /**
     * 校验证件后打开确认页
     */
    public abstract void openConfirmPage(BaggageHomeQueryModel queryModel);
}
