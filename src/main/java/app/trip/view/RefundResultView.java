/*
 * View contract with four result callbacks used in refund flows. They cover the
 * UnNormalFlightResultModel, the mileage refund person, the ticket refund bean and mileage
 * change-date availability. Each callback takes one model. TripDetailView declares matching
 * methods for three of them.
 */
package app.trip.view;

import app.mvp.CommonView;

import com.zalnolia.talrarix.model.changedate.MileageChangeDateAvailabilityModel;
import com.zalnolia.talrarix.model.refund.TicketRefundBean;
import com.zalnolia.talrarix.model.refund.mileage.MileageRefundPersonModel;
import com.zalnolia.talrarix.model.travel.UnNormalFlightResultModel;

public interface RefundResultView extends CommonView {
    void showUnNormalFlight(UnNormalFlightResultModel data);

    void showMileageRefundPerson(MileageRefundPersonModel result);

    void showTicketRefund(TicketRefundBean bean);

    void showMileageChangeDate(MileageChangeDateAvailabilityModel result);
}
