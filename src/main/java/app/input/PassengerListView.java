/*
 * View contract with a loading callback and a callback that receives a list of passenger models.
 */
package app.input;

import app.mvp.CommonView;

import com.zalnolia.talrarix.model.PassengerModel;

import java.util.List;

public interface PassengerListView extends CommonView {

    void showPassengerLoading();

    void showPassengers(List<PassengerModel> passengers);
}
