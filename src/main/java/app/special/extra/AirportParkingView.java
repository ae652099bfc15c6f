/*
 * View callback that receives the details model of an airport parking order.
 */
package app.special.extra;

import app.mvp.CommonView;

import com.zalnolia.talrarix.model.AirportParkingDetailsModel;

public interface AirportParkingView extends CommonView {
    void showParkingDetails(AirportParkingDetailsModel detailsModel);
}
