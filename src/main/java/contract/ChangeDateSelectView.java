/*
 * View contract for choosing a ticket in a date change: placeholder and real ticket lists, the
 * user header, the empty state, mileage availability and the cabin and segment picks.
 */
package contract;

import app.mvp.CommonView;
import com.zalnolia.talrarix.model.changedate.ChangeDateTravelModel;
import com.zalnolia.talrarix.model.changedate.MileageChangeDateAvailabilityModel;
import com.zalnolia.talrarix.model.changedate.TicketCouponListBean;

import java.util.List;

/**
 * 改期：选择客票
 */
public interface ChangeDateSelectView extends CommonView {

    /**
     * Uses the same model type as showTickets.
     */
    void showPlaceholderTickets(List<ChangeDateTravelModel> models);

    void showTickets(List<ChangeDateTravelModel> models);

    void showUserHeader(String name, String headPhoto);

    /**
     * The isFinish flag comes with the empty state.
     */
    void showEmpty(boolean isFinish);

    /**
     * Gets a segment coupon together with its mileage availability.
     */
    void showTripMileageAvailability(TicketCouponListBean couponBean, MileageChangeDateAvailabilityModel model);

    /**
     * Gets the list position, the chosen travel model and a message.
     */
    void onCabinSelected(int position, ChangeDateTravelModel travelModel, String message);

    /**
     * Gets the whole trip together with the clicked segment.
     */
    void onFlightSegmentClick(ChangeDateTravelModel wholeTrip, TicketCouponListBean slice);
}
