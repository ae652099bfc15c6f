/*
 * View contract that receives a register number and a list of travel items given as maps.
 */
package app.travel.list;

import app.mvp.CommonView;

import java.util.List;
import java.util.Map;

public interface TravelDataView extends CommonView {
    void showRegisterNumber(String registerNumber);

    void showTravelItems(List<Map<String, Object>> arrSpe);
}
