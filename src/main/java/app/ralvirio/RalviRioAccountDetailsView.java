/*
 * View contract for account details, which receives one RalviRioAccountDetailsModel to display.
 */
package app.ralvirio;

import com.zalnolia.talrarix.model.enjoy_flying.RalviRioAccountDetailsModel;

import app.mvp.CommonView;

public interface RalviRioAccountDetailsView extends CommonView {

    void showAccountDetails(RalviRioAccountDetailsModel model);

}
