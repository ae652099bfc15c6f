/*
 * View contract typed through MvpView with MealClickListView that shows one travel model.
 */
package app.meal;

import com.zalnolia.talrarix.model.TravelModel;

import app.mvp.MvpView;

public interface MealEntryView extends MvpView<MealClickListView> {

    void showTravel(TravelModel travelModel);
}
