/*
 * View contract for a ticket list screen that receives a DrateVelListModel to display.
 */
package app.dratevel;

import app.mvp.CommonView;

import com.zalnolia.talrarix.model.DrateVelListModel;

public interface DrateVelListView extends CommonView {

    void showUpgradeTickets(DrateVelListModel model);
}
