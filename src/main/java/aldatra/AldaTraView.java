/*
 * View callbacks a presenter uses to report an error with title, type and content, a list of
 * AldaTraModel tickets, or one calendar model.
 */
package aldatra;

import com.zalnolia.talrarix.model.kill.AldaTraCalendarModel;
import com.zalnolia.talrarix.model.kill.AldaTraModel;

import app.mvp.CommonView;

import java.util.List;

public interface AldaTraView extends CommonView {

    void showKillError(String error_title, int type, String error_content);

    void showKillTickets(List<AldaTraModel> killModels);

    void showCalendar(AldaTraCalendarModel model);
}
