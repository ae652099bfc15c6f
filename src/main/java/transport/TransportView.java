/*
 * View contract that shows a list of air-rail transport models along with a flight date string.
 */
package transport;

import com.zalnolia.talrarix.model.AirRailTransportModel;

import java.util.List;

import app.mvp.CommonView;

public interface TransportView extends CommonView {
    void showTransports(List<AirRailTransportModel> models, String flightDate);
}
