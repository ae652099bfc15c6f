/*
 * Display contract that receives a search model with its matching LowerReminderListModel list, and
 * separately an opPnr string with an opTicketNo array as options.
 */
package app.jalroza.view;

import com.zalnolia.talrarix.model.jalroza.JalroZaSearchModel;
import com.zalnolia.talrarix.model.jalroza.LowerReminderListModel;

import java.util.List;

import app.mvp.CommonView;

public interface JalroZaSearchView extends CommonView {
    void showSearchResult(JalroZaSearchModel searchInfoModel, List<LowerReminderListModel>dataList);

    void showOptions(String opPnr, String[] opTicketNo);
}
