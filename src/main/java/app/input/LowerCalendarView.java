/*
 * View contract with one callback that receives a list of TicketLowerCalendarModel entries.
 */
package app.input;

import app.mvp.CommonView;

import com.zalnolia.talrarix.model.ticket_book.TicketLowerCalendarModel;

import java.util.List;

public interface LowerCalendarView extends CommonView {

    void showLowerCalendar(List<TicketLowerCalendarModel> calendars);
}
