/*
 * Asks the service to calculate a carbon offset and then opens the confirmation screen with the
 * result. The request is built from the query model, or from the travel record when no query model
 * is given. On success the figures are copied into the service model first and then from it onto
 * the travel model. The travel model is then wrapped in a one-element list for the confirm screen.
 * openCarbonOffset is the path with no query model and no result callback.
 */
package carbon;

import androidx.activity.result.ActivityResult;
import androidx.appcompat.app.AppCompatActivity;

import app.net.BaseErrorObserver;
import app.net.ResponseMap;
import app.service.Callback;
import app.api.ServiceApi;

import com.talrarix.base.air.AirRouter;
import com.zalnolia.talrarix.model.CarbonOffsetQueryModel;
import com.zalnolia.talrarix.model.CarbonOffsetServiceModel;
import com.zalnolia.talrarix.model.TravelModel;
import com.zalnolia.talrarix.travelservice.carbon_offset.activity.CarbonOffsetConfirmActivity;

import java.util.ArrayList;

/**
 * 碳补偿
 */
public class CarbonOffsetHelper {
    /**
     * 碳补偿计算&确认
     *
     * @param activity 活动
     * @param qryModel 查询参数，为null时按行程查询
     */
    public static void queryAndConfirmOffset(AppCompatActivity activity, CarbonOffsetQueryModel qryModel,
                                             TravelModel travelModel, CarbonOffsetServiceModel serviceModel, Callback<ActivityResult> callback) {
        ResponseMap queryMap;
        // Both branches fix arriveDepart "0" and peopleNum "1". The query-model branch sends
        // aircraftSpace, while the travel branch sends the cabin under "carbin" plus queryType
        // "1". travelModel is written in onSuccess on either branch, so it must be non-null.
        if (qryModel != null) {
            queryMap = ResponseMap.empty()
                    .putString("arriveDepart", "0")
                    .putString("depAirport", qryModel.getDepAirport())
                    .putString("arrAirport", qryModel.getArrAirport())
                    .putString("aircraftSpace", qryModel.getAircraftSpace())
                    .putString("peopleNum", "1");

        } else {
            queryMap = ResponseMap.empty()
                    .putString("arriveDepart", "0")
                    .putString("depAirport", travelModel.getDepartureairportname())
                    .putString("arrAirport", travelModel.getArrivalairportname())
                    .putString("carbin", travelModel.getCabin())
                    .putString("queryType", "1")
                    .putString("peopleNum", "1");
        }

        ServiceApi.getInstance().calculateOffset(activity, queryMap, new BaseErrorObserver<ResponseMap>(true, true) {
            @Override
            public void onSuccess(ResponseMap response) {
                // The service model is filled from the response before the travel model reads
                // those values back from it, so both hold the same fee, mileage, emissions and
                // description strings.
                serviceModel.setSubEmdFee(response.getInt("emdFee"));
                serviceModel.setSubMileage(response.getInt("mileage"));
                serviceModel.setSubEmissions(response.getDouble("emissions"));
                serviceModel.setMileageDec(response.getString("mileageDec"));
                serviceModel.setEmdFeeDec(response.getString("emdFeeDec"));
                ArrayList<TravelModel> travelModels;
                travelModel.setEmissions(serviceModel.getSubEmissions());
                travelModel.setEmdFee(serviceModel.getSubEmdFee());
                travelModel.setMileage(serviceModel.getSubMileage());
                travelModel.setMileageDec(serviceModel.getMileageDec());
                travelModel.setEmdFeeDec(serviceModel.getEmdFeeDec());
                travelModels = new ArrayList<>();
                travelModels.add(travelModel);
                startConfirmActivity(activity, travelModels, serviceModel, callback);
            }
        });
    }

    /**
     * 开放购买碳补偿
     */
    public static void openCarbonOffset(AppCompatActivity activity, TravelModel travelModel, CarbonOffsetServiceModel serviceModel) {
        queryAndConfirmOffset(activity, null, travelModel, serviceModel, null);
    }

    private static void startConfirmActivity(AppCompatActivity activity, ArrayList<TravelModel> travelModels, CarbonOffsetServiceModel serviceModel,
                                             Callback<ActivityResult> callback) {
        // With a callback, the confirm screen is started through AirRouter and its ActivityResult
        // goes to the callback. Without one it is a plain start and no result comes back.
        if (callback != null) {
            AirRouter.startActivityForResult(activity, CarbonOffsetConfirmActivity.createIntent(activity, travelModels, serviceModel), callback);
        } else {
            CarbonOffsetConfirmActivity.start(activity, travelModels, serviceModel);
        }
    }
}
