/*
 * View contract for special services. Each method receives a ticket number and last name together
 * with nested lists of models, for seats, extra seats and packages. How items are grouped into the
 * inner lists is decided by whoever calls these methods.
 */
package app.specialservice;

import com.zalnolia.talrarix.model.special_serivce.SpecialServicePackageTravelModel;
import com.zalnolia.talrarix.model.special_serivce.SpecialServiceSeatTravelModel;
import com.zalnolia.talrarix.model.special_serivce.more_seat.MoreSeatTravelModel;

import app.mvp.CommonView;

import java.util.List;

public interface SpecialServiceView extends CommonView {
    void showSeats(String ticketNo, String lastName, List<List<SpecialServiceSeatTravelModel>> list);

    void showMoreSeats(String ticketNo, String lastName, List<List<MoreSeatTravelModel>> list);

    void showPackages(String ticketNo, String lastName, List<List<SpecialServicePackageTravelModel>> list);

}
