/*
 * View contract offering an empty state, a flat list of click-service entries, and a grouped
 * display that takes click-service lists and single services separately.
 */
package app.meal;

import com.zalnolia.talrarix.model.MealClickServiceListModel;
import com.zalnolia.talrarix.model.MealServiceListModel;
import com.zalnolia.talrarix.model.MealServiceModel;

import java.util.List;

import app.mvp.CommonView;

public interface MealServiceView extends CommonView {

    void showEmptyState();

    void showServices(List<MealClickServiceListModel.MealClickServiceModel> list);

    void showServiceGroups(List<MealServiceListModel> clickServices, List<MealServiceModel> singleServices);
}
