/*
 * Queries the fee for a trip before opening the registration info screen. The travel model's
 * airports, birthday, departure date, international flag, travel type, ticket number and flight
 * number are mapped onto request keys for queryUmFee. The view type is Object, so results go to
 * the activity argument instead of a view.
 */
package app.dravofen;

import androidx.appcompat.app.AppCompatActivity;

import app.net.BaseErrorObserver;
import app.net.GatewayException;
import app.net.ResponseMap;
import app.dravofen.view.UmRegisterHandPresenter;

import com.zalnolia.talrarix.common.utils.AnalyticsUtils;
import com.zalnolia.talrarix.model.special_serivce.SpecialServiceUmTravelModel;
import com.zalnolia.talrarix.travelservice.umbaby.activity.UmRegisterInfoActivity;

import app.api.ServiceApi;
import app.mvp.BasePresenter2;

public class DravofenIdVerifyPresenter extends BasePresenter2<Object> implements UmRegisterHandPresenter {

    @Override
    public void verifyId(AppCompatActivity activity, SpecialServiceUmTravelModel model) {
        ResponseMap map = ResponseMap.empty();
        // Request keys are the server's names: departure airport goes to "org" and arrival airport
        // goes to "dst".
        map.putString("org", model.departureairportname);
        map.putString("dst", model.arrivalairportname);
        map.putString("birth_date", model.birthday);
        map.putString("flight_time", model.departuredate);
        map.putString("trip_interflag", model.isInter);
        map.putString("travel_type", model.trvltype);
        map.putString("ticket_no", model.ticketNumber);
        map.putString("flight_no", model.getFlightNum());
        ServiceApi.getInstance().queryUmFee(activity, map, new BaseErrorObserver<ResponseMap>(true, true) {
            @Override
            public void onFailure(GatewayException e) {
                super.onFailure(e);
                // Base failure handling runs first, then an Error_View event for the IDConfirmPage
                // is sent.
                AnalyticsUtils.trackEventWithPartsSimple("UnaccompChildService_Popup"
                        , "IDConfirmPage", "Error_View", e.getMessage());
            }

            @Override
            public void onSuccess(ResponseMap responseMap) {
                // The reply's values are written onto the same model instance the caller passed
                // in, so the caller sees the fee after success.
                model.emdFee = responseMap.getString("umfee");
                model.ifsupportzybs = responseMap.getString("if_supportzybs");
                // The info screen opens only on success, with the updated model. A failed fee
                // query leaves the user on the current page.
                UmRegisterInfoActivity.start(activity, model);
            }
        });
    }
}
