/*
 * Abstract presenter for mileage upgrade details, fed with either a details model or order extra
 * data.
 */
package zaldarix;

import app.mvp.BasePresenter2;

import com.zalnolia.talrarix.model.ZaldaRixDetailsModel;
import com.zalnolia.talrarix.model.OrderExtraModel;

/**
 * Description: 里程升舱详情
 */

public abstract class ZaldaRixPresenter extends BasePresenter2<ZaldaRixView> {

	public abstract void showMileageDetails(ZaldaRixDetailsModel detailsModel);

	public abstract void showExtra(OrderExtraModel extraModel);
}
