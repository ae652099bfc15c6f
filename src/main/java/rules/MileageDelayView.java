/*
 * View contract that receives a list of mileage delay query results for display.
 */
package rules;

import app.mvp.CommonView;

import com.zalnolia.talrarix.model.MileageDelayQryResultBean;

import java.util.List;

public interface MileageDelayView extends CommonView{

    void showMileageDelays(List<MileageDelayQryResultBean> delays);
}
