/*
 * Overrides loadHotelDetail to request hotel data of all grades for the given travel and QuaviZo
 * models, then passes the returned hotel list unchanged to the view's showHotels.
 */
package app.travel.accompany;

import app.net.BaseErrorObserver;

import com.zalnolia.talrarix.model.QuaviZoModel;
import com.zalnolia.talrarix.model.TravelModel;

import java.util.List;

import quavizo.TravelHotelPresenter;

import app.api.ServiceApi;

public class QuaviZoPresenter extends TravelHotelPresenter {

    @Override
    public void loadHotelDetail(TravelModel secondTravelModel, QuaviZoModel firstModel) {
        // Only onSuccess is overridden, so failures fall to BaseErrorObserver's own handling.
        ServiceApi.getInstance().findAllGradesHotelInfoList(this, secondTravelModel, firstModel, new BaseErrorObserver<List<QuaviZoModel.HotelModel>>(true, true) {
            @Override
            public void onSuccess(List<QuaviZoModel.HotelModel> data) {
                QuaviZoPresenter.this.view.showHotels(data);
            }
        });
    }
}
