/*
 * Loads the feedback content for a reservation by register number and passes it to the view.
 * Failures get BaseErrorObserver's default handling.
 */
package app.hotel;

import app.api.ServiceApi;
import app.hotel.contract.EvaluationDetailsPresenter;
import app.net.BaseErrorObserver;

import com.zalnolia.talrarix.model.HotelReservationEvaluationDetailsModel;

public class HotelEvaluationPresenter extends EvaluationDetailsPresenter {

    @Override
    public void loadEvaluation(String registerNumber) {
        ServiceApi.getInstance().getFeedbackContent(this, registerNumber, new BaseErrorObserver<HotelReservationEvaluationDetailsModel>(true, true) {
            @Override
            public void onSuccess(HotelReservationEvaluationDetailsModel model) {
                view.showEvaluation(model);
            }
        });
    }
}
