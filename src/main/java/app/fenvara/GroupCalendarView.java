package app.fenvara;

import app.mvp.CommonView;

import com.zalnolia.talrarix.model.ticket_group.GroupFlightModel;
import com.zalnolia.talrarix.model.ticket_group.GroupFreeCalendarModel;

/**
 * MVP view contract receiving either a GroupFreeCalendarModel or a GroupFlightModel.
 */
public interface GroupCalendarView extends CommonView {
    void showFreeCalendar(GroupFreeCalendarModel calendar);

    void showGroupFlight(GroupFlightModel flight);
}
