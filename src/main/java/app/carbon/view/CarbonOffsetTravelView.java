/*
 * View callback that takes two separate TravelModel lists, list1 and list2, in one call.
 */
package app.carbon.view;

import app.mvp.CommonView;

import com.zalnolia.talrarix.model.TravelModel;

import java.util.List;

public interface CarbonOffsetTravelView extends CommonView {
    void showTravelList(List<TravelModel> list1, List<TravelModel> list2);
}
