/*
 * Callbacks for the check-in flight list; flights are grouped lists of raw maps, and a single item
 * is addressed by a child position together with an adapter position.
 */
package app.checkin.ui;

import app.mvp.CommonView;
import java.util.List;
import java.util.Map;

/**
 * 可值机航班列表
 */
public interface FlightListView extends CommonView {

    void highlightFlight(int childPosition, int adapterPosition);

    void setFlightRefreshing(boolean add);

    void showFlightError(String name, String image);

    void showFlightGroups(List<List<Map<String, Object>>> flights);

    void showFlightListEmpty();

    /**
     * Takes the same grouped list-of-maps shape as showFlightGroups.
     */
    void showFlightOptions(List<List<Map<String, Object>>> flights);

    /**
     * 取消值机
     */
    void updateFlightItem(int childPosition, int adapterPosition, Map<String, Object> flight);

    /**
     * 查看航班（值机、座位）
     */
    void showFlightDetail(Map<String, Object> flight);
}
