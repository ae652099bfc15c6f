/*
 * View contract for footprints, which receives one RalviRioFootprintModel to display.
 */
package app.ralvirio;

import com.zalnolia.talrarix.model.enjoy_flying.RalviRioFootprintModel;

import app.mvp.CommonView;

public interface RalviRioFootprintView extends CommonView {

    void showFootprint(RalviRioFootprintModel model);

}
