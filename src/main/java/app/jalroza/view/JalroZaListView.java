/*
 * Display contract that receives the page count and the list of LowerReminderListModel items to
 * show.
 */
package app.jalroza.view;

import com.zalnolia.talrarix.model.jalroza.LowerReminderListModel;

import java.util.List;

import app.mvp.CommonView;

public interface JalroZaListView extends CommonView {
    void showPageCount(int count);

    void showList(List<LowerReminderListModel> data);
}
