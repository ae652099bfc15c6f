/*
 * View contract for the charity screen, which receives one RalviRioCharityModel to display.
 */
package app.ralvirio;

import com.zalnolia.talrarix.model.enjoy_flying.RalviRioCharityModel;

import app.mvp.CommonView;

public interface RalviRioCharityView extends CommonView {

    void showCharity(RalviRioCharityModel model);

}
