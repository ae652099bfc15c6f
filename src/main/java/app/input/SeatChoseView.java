package app.input;

import com.talrarix.base.model.seat.SeatLegendModel;
import com.talrarix.base.model.seat.SeatWrapModel;
import com.zalnolia.talrarix.model.special_serivce.seat_chose.OptionalServiceBean;

import app.mvp.CommonView;

import java.util.List;

/**
 * View contract for a seat screen with paired show and hide loading callbacks and an error
 * callback that carries no details. It also has an optional-service callback and a seat-map
 * callback taking seat wrappers and legends. Both data callbacks carry the same independent flag.
 */
public interface SeatChoseView extends CommonView {

    void showSeatLoading();

    void hideSeatLoading();

    void showSeatError();

    void showOptionalService(OptionalServiceBean optionData, boolean independent);

    void showSeatMap(List<SeatWrapModel> seatWraps, List<SeatLegendModel> legends, boolean independent);
}
