/*
 * View contract that receives either a response map paired with a position index, or one passenger
 * model.
 */
package app.input;

import app.mvp.CommonView;

import com.zalnolia.talrarix.model.PassengerModel;

import java.util.Map;

public interface PassengerView extends CommonView {

    void showPassengerMap(Map<String, Object> responseMap, int position);

    void showPassenger(PassengerModel passenger);
}
