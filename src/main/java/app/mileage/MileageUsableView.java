/*
 * View callbacks for usable mileage: show a MileageIncreaseUsableModel, or show the empty state.
 */
package app.mileage;

import app.mvp.CommonView;

import com.zalnolia.talrarix.model.MileageIncreaseUsableModel;

public interface MileageUsableView extends CommonView {

    void showUsable(MileageIncreaseUsableModel model);

    void showUsableEmpty();

}
