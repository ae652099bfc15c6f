/*
 * Abstract presenter for mileage upgrade submission, given a details model and candidate list.
 */
package zaldarix;

import app.mvp.BasePresenter2;

import com.zalnolia.talrarix.model.ZaldaRixDetailsModel;

import java.util.ArrayList;

/**
 * Description: 里程升舱
 */

public abstract class ZaldaRixSubmitPresenter extends BasePresenter2<MileageSubmitView> {

	public abstract void showUpgradeCandidates(ZaldaRixDetailsModel model,
											   ArrayList<String> candidateList);
}
