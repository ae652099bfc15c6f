/*
 * View contract of the flight list in a date change: flight data, the revalidation result and
 * travel tips.
 */
package contract;

import app.mvp.CommonView;
import com.zalnolia.talrarix.model.changedate.ChangeDateFlightModel;
import com.zalnolia.talrarix.model.changedate.ChangeDateRevalidationModel;
import com.zalnolia.talrarix.model.ticket_book.TicketTravelTipModel;

/**
 * 改期：航班列表
 */
public interface ChangeDateFlightView extends CommonView {

    void onFlightInfoLoaded(ChangeDateFlightModel changeDateFlightModel);

    /**
     * Gets the revalidation model, the same type that ChangeDateRevalidateView receives.
     */
    void onRevalidationResult(ChangeDateRevalidationModel response);

    /**
     * Takes the booking module's travel tip model.
     */
    void showTravelTips(TicketTravelTipModel tips);
}
