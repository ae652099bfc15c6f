/*
 * View contract that receives selectable passenger models, a passenger message string, or an error
 * code string.
 */
package app.input;

import app.mvp.CommonView;

import com.zalnolia.talrarix.model.PassengerModel;

import java.util.List;

public interface PassengerSelectView extends CommonView {

    void showPassengerSelect(List<PassengerModel> passengers);

    void showPassengerMessage(String passengerMessage);

    void showPassengerError(String errCodes);
}
