/*
 * View contract reporting mileage upgrade success or failure with the details model.
 */
package zaldarix;

import app.mvp.CommonView;

import com.zalnolia.talrarix.model.ZaldaRixDetailsModel;

/**
 * Description: 里程升舱详情
 */

public interface ZaldaRixView extends CommonView {

	void showUpgradeSuccess(ZaldaRixDetailsModel model);

	void showUpgradeFailure(ZaldaRixDetailsModel model);
}
