/*
 * View contract adding to CommonView one method that displays a list of click-service models.
 */
package app.meal;

import com.zalnolia.talrarix.model.MealClickServiceListModel;

import java.util.List;

import app.mvp.CommonView;

public interface MealClickView extends CommonView {

    void showClickServices(List<MealClickServiceListModel> models);
}
