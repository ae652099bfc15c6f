/*
 * View contract notified when a mileage upgrade submission completes.
 */
package zaldarix;

import app.mvp.CommonView;

/**
 * Description: 里程升舱
 */

public interface MileageSubmitView extends CommonView {

	void showSubmitResult();
}
