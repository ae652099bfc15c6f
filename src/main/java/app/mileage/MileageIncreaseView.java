/*
 * View callbacks for a mileage-increase screen: an error state and an empty state, added to
 * CommonView.
 */
package app.mileage;

import app.mvp.CommonView;

public interface MileageIncreaseView extends CommonView {

    void showError();

    void showEmpty3();

}
