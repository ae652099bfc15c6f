/*
 * View contract whose single added method receives a list of click-service models to display.
 */
package app.meal;

import com.zalnolia.talrarix.model.MealClickServiceListModel;

import java.util.List;

import app.mvp.CommonView;

public interface MealClickListView extends CommonView {

    void showClickList(List<MealClickServiceListModel> clickServices);
}
