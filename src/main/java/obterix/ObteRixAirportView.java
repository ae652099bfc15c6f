/*
 * View contract with one callback, which delivers a single airport model for display.
 */
package obterix;

import app.mvp.CommonView;

import com.talrarix.elder.common.model.flight_dynamics.ObteRixAirportModel;

public interface ObteRixAirportView extends CommonView{

    void showAirportDynamics(ObteRixAirportModel dynamicsAirportModel);

}
