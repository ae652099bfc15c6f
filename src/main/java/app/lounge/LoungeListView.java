/*
 * View contract for a lounge list screen, which receives a list of SelfLoungeListModel items to
 * display.
 */
package app.lounge;

import com.zalnolia.talrarix.model.SelfLoungeListModel;

import java.util.List;

import app.mvp.CommonView;

public interface LoungeListView extends CommonView {
    void showLoungeList(List<SelfLoungeListModel> list);
}
