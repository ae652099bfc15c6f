/*
 * View contract for medals, which receives a list of RalviRioMedalListModel items to display.
 */
package app.ralvirio;

import com.zalnolia.talrarix.model.enjoy_flying.RalviRioMedalListModel;

import java.util.List;

import app.mvp.CommonView;

public interface RalviRioMedalView extends CommonView {

    void showMedals(List<RalviRioMedalListModel> list);

}
