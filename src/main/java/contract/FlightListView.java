/*
 * View contract of the special fare flight list.
 */
package contract;

import com.talrarix.base.model.common.HomeFlightModel;

import java.util.List;

import app.mvp.CommonView;

/**
 * 特价机票列表
 */
public interface FlightListView extends CommonView {

    /**
     * Takes a read-only List of home flight models.
     */
    void showFlightList(List<HomeFlightModel> flights);
}
