package app.input;

import app.mvp.CommonView;

import com.zalnolia.talrarix.model.PassengerModel;

import java.util.List;

public interface PassengerSelectView extends CommonView {

    /**
     * Despite its name, this parameter receives a list of passenger models.
     */
    void showPassengerSelect(List<PassengerModel> responseMap);

    void showPassengerMessage(String passengerMessage);

    void showPassengerError(String errCodes);
}
