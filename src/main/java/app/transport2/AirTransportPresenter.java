/*
 * Loads transport lines for a trip and shows them as one flat list. The response holds eight
 * separate lists, one for each pair of service type and pick type. markTransportType stamps each
 * model and its trips with that pair before the lists are joined in a fixed order. The joined list
 * is logged as JSON and sent to the view along with the response's ifCTUTrain value.
 */
package app.transport2;

import app.api.ServiceApi;
import app.net.BaseErrorObserver;

import com.zalnolia.talrarix.common.utils.JsonUtils;
import com.zalnolia.talrarix.common.utils.LogUtils2;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.model.AirTransportExtraModel;
import com.zalnolia.talrarix.model.AirTransportModel;
import com.zalnolia.talrarix.model.TravelModel;

import java.util.ArrayList;
import java.util.List;

import travel.base.ElvonixDetailPresenter;

public class AirTransportPresenter extends ElvonixDetailPresenter {
    /**
     * Mutates and returns the same list; null or empty input gives a new empty list, so a missing
     * group adds nothing when the lists are joined.
     */
    private List<AirTransportModel> markTransportType(List<AirTransportModel> list, String serType, String pickType) {
        if (list == null || list.isEmpty())
            return new ArrayList<>();

        for (AirTransportModel model : list) {
            model.setSerType(serType);
            model.setPickType(pickType);

            if (model.getTripsModels() != null) {
                for (AirTransportModel.TripsModel tripsModel : model.getTripsModels()) {
                    // Trips copy the type from their parent model, so the two always match.
                    tripsModel.setTransportType(model.getSerType());
                    tripsModel.setPickType(pickType);
                    // Only BUS trips take the parent's city names, overwriting any the trip
                    // already had; trips of other types keep their own names.
                    if (StringUtils.contentEquals2(model.getSerType(), "BUS")) {
                        tripsModel.setOriCity(model.getRealOriCity());
                        tripsModel.setOriCityShort(model.getOriCityName());
                        tripsModel.setDesCity(model.getRealDesCity());
                        tripsModel.setDesCityShort(model.getDesCityName());
                    }
                }
            }
        }
        return list;
    }


    @Override
    public void loadTravel(TravelModel model) {
        ServiceApi.getInstance().queryLineList(this, model, new BaseErrorObserver<AirTransportExtraModel>(true, true) {
            @Override
            public void onSuccess(AirTransportExtraModel result) {
                List<AirTransportModel> transportModels = new ArrayList<>();
                // The order is fixed: bus, AIRTRANS, BAT, then train, each with R before S. With
                // two bus-R lines and no bus-S lines, the list starts with those two, followed by
                // the AIRTRANS-R lines.
                transportModels.addAll(markTransportType(result.getLineInfoBR(), "BUS", "R"));
                transportModels.addAll(markTransportType(result.getLineInfoBS(), "BUS", "S"));
                transportModels.addAll(markTransportType(result.getLineInfoAR(), "AIRTRANS", "R"));
                transportModels.addAll(markTransportType(result.getLineInfoAS(), "AIRTRANS", "S"));
                transportModels.addAll(markTransportType(result.getLineInfoMR(), "BAT", "R"));
                transportModels.addAll(markTransportType(result.getLineInfoMS(), "BAT", "S"));
                transportModels.addAll(markTransportType(result.getLineInfoTR(), "TRAIN", "R"));
                transportModels.addAll(markTransportType(result.getLineInfoTS(), "TRAIN", "S"));
                LogUtils2.i(JsonUtils.toJsonString(transportModels));
                AirTransportPresenter.this.view.showFlights(transportModels, result.getIfCTUTrain());
            }
        });
    }
}
