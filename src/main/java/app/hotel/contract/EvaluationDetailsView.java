/*
 * View contract receiving one loaded hotel reservation evaluation details model.
 */
package app.hotel.contract;

import com.zalnolia.talrarix.model.HotelReservationEvaluationDetailsModel;

import app.mvp.CommonView;

public interface EvaluationDetailsView extends CommonView {

    void showEvaluation(HotelReservationEvaluationDetailsModel model);
}
