/*
 * View contract that shows a group calendar model, or an empty calendar through a separate call.
 */
package app.dorrelio;

import com.zalnolia.talrarix.model.ticket_group.GroupFreeCalendarModel;

import app.mvp.CommonView;

public interface GroupFreeCalendarView extends CommonView {

    void showCalendar(GroupFreeCalendarModel calendarModel);

    void showEmptyCalendar();

}
