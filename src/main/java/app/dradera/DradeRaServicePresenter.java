/*
 * Drives a paid-lounge purchase in three steps. loadLounges fetches the lounges for a trip,
 * preselects the first one and chains straight into loadCouponsAndCards. That method builds a
 * coupon query from the trip, the lounge model and the logged-in session, then shows the parsed
 * coupons and benefit cards. submitDradeRa places the order and reports the returned register
 * number. The DradeRaServiceModel carries state between the steps: its selected lounge supplies
 * the price for the coupon query.
 */
package app.dradera;

import app.api.ServiceApi;
import app.net.BaseErrorObserver;
import app.net.BaseObserver;
import app.net.ResponseMap;
import app.net.ResponseValidator;
import app.network.rx.BaseRequestPresenter;
import app.dradera.contract.DradeRaServiceContract;
import app.dradera.contract.DradeRaServiceView;
import app.user.UserSession;

import com.zalnolia.talrarix.common.utils.JsonUtils;
import com.zalnolia.talrarix.common.utils.ListUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.model.CommonContactsModel;
import com.zalnolia.talrarix.model.DradeRaModel;
import com.zalnolia.talrarix.model.DradeRaServiceModel;
import com.zalnolia.talrarix.model.TravelModel;
import com.zalnolia.talrarix.model.coupon.BenefitCardServiceModel;
import com.zalnolia.talrarix.model.coupon.CouponServiceUseableModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class DradeRaServicePresenter extends BaseRequestPresenter<DradeRaServiceView> implements DradeRaServiceContract {

    /**
     * Adds the prefix to text without doubling it. A blank or null prefix returns text unchanged,
     * and text that already starts with the prefix is returned as is; otherwise the two are
     * joined. With prefix "XY", "1234" becomes "XY1234" and "XY1234" stays "XY1234". Text must be
     * non-null whenever the prefix is non-blank, because startsWith is called on it.
     */
    private String prefixWith(String prefix, String text) {
        if (StringUtils2.isBlankOrNull(prefix)) {
            return text;
        } else {
            if (text.startsWith(prefix)) {
                return text;
            } else {
                return prefix + text;
            }
        }
    }

    /**
     * Fetches the lounges for the trip. Only a non-empty result leads on to the coupon query, and
     * the view gets no update in between.
     */
    @Override
    public void loadLounges(TravelModel travel) {
        addSubscription(ServiceApi.getInstance().getPaidLounge(this, travel, new BaseErrorObserver<DradeRaServiceModel>(true, true) {
            @Override
            public void onSuccess(DradeRaServiceModel serviceModel) {
                // When the lounge list is empty, nothing further happens, so the coupon query
                // never runs without a selection. Otherwise the first lounge becomes the default
                // selection before the query is built.
                if (ListUtils.isNotEmpty(serviceModel.getLoungeInfoList())) {
                    serviceModel.setSelectedDradeRa(serviceModel.getLoungeInfoList().get(0));
                    loadCouponsAndCards(travel, serviceModel);
                }
            }
        }));
    }

    @Override
    public void loadCouponsAndCards(TravelModel travel, DradeRaServiceModel dradeRa) {
        // The selected lounge must already be set, as loadLounges does, because its actualPayPrice
        // is read directly into totalPrice below.
        DradeRaModel selectedDradeRa = dradeRa.getSelectedDradeRa();
        List<ResponseMap> passengerList = new ArrayList<>();
        ResponseMap info = ResponseMap.empty();
        // Passenger id number and name each prefer the trip's value and fall back to the lounge
        // model's value. If both are blank, that key is left out of the map entirely.
        if (!StringUtils2.isBlankOrNull(travel.getCertid())) {
            info.putString("passCrNo", travel.getCertid());
        } else if (!StringUtils2.isBlankOrNull(dradeRa.getPassengerIdNumber())) {
            info.putString("passCrNo", dradeRa.getPassengerIdNumber());
        }
        if (!StringUtils2.isBlankOrNull(travel.getPassengerName())) {
            info.putString("passFirstName", travel.getPassengerName());
        } else if (!StringUtils2.isBlankOrNull(dradeRa.getPassengerName())) {
            info.putString("passFirstName", dradeRa.getPassengerName());
        }
        // Certificate type, passenger type and an empty last name are set unconditionally,
        // whatever the trip holds for them.
        info.putString("passCrId", travel.getCerttype());
        info.putString("passType", travel.getTrvlType());
        info.putString("passLastName", "");
        // The request expects lists, so the single passenger is wrapped in a one-element list; the
        // single flight below is wrapped the same way.
        passengerList.add(info);
        List<ResponseMap> flightList = new ArrayList<>();
        ResponseMap flight = ResponseMap.empty();
        flight.putString("airline", travel.getAirlinecode());
        // Airport names "A" and "B" give the flight line "A-B". The start date joins the departure
        // date and time with one space.
        flight.putString("flightLine", travel.getDepartureairportname() + "-" + travel.getArrivalairportname());
        flight.putString("startDate", travel.getDeparturedate() + " " + travel.getDeparturetime());
        // The airline code is put in front of the flight number unless the number already begins
        // with it.
        flight.putString("flightNo", prefixWith(travel.getAirlinecode(), travel.getFlightnumber()));
        flight.putString("cabbinId", travel.getCabin());
        flightList.add(flight);
        ResponseMap params = ResponseMap.empty();
        // Member fields are read from UserSession at the moment the query is built, so they
        // reflect whoever is logged in then.
        params.putString("userId", UserSession.getUserId());
        params.putString("memLevel", UserSession.getPrimaryTierName());
        params.putString("memCrId", UserSession.getCredentialType());
        params.putString("memCrNo", UserSession.getCredentialNum());
        params.putString("isBack", dradeRa.getIsBack());
        // The fixed literals here and below, such as product type, version, the open-jaw fields
        // and airline, are sent unchanged with every query.
        params.putString("productType", "14");
        // The city-code keys hold the airport names, the same values that make up flightLine.
        params.putString("departureCityCode", travel.getDepartureairportname());
        params.putString("arrivalCityCode", travel.getArrivalairportname());
        params.putString("version", "1");
        params.putString("productSubType", "");
        params.putList("openJawList", new ArrayList<>());
        params.putString("openJawFlag", "0");
        // The same member id is sent under both key spellings, "mId" and "mid".
        params.putString("mId", UserSession.getMId());
        params.putString("mid", UserSession.getMId());
        params.putString("airline", "CA");
        params.putString("totalPrice", selectedDradeRa.actualPayPrice);
        params.putString("interFlag", dradeRa.getInterFlag());
        params.putString("shareFlag", dradeRa.getShareFlag());
        params.putList("passengerList", passengerList);
        params.putList("flightList", flightList);
        // The response is filtered through a ResponseValidator bound to the view before reaching
        // BaseObserver, so handleResult only sees responses that pass that check.
        addSubscription(ServiceApi.getInstance().queryUsableCoupons(params)
                .compose(this)
                .filter(new ResponseValidator<>(view))
                .subscribeWith(new BaseObserver<JSONObject>(view) {
                    @Override
                    public void handleResult(JSONObject response) {
                        // The view may have been detached while the request ran. In that case the
                        // parsed results are dropped instead of being delivered.
                        if (isViewAttached()) {
                            // Coupons are parsed from the JSON string in "resbean" and benefit
                            // cards from the one in "welneDorList", each into a list of its model
                            // class.
                            ArrayList<CouponServiceUseableModel> coupons = JsonUtils.parseArrayList(response.optString("resbean"), CouponServiceUseableModel.class);
                            ArrayList<BenefitCardServiceModel> cards = JsonUtils.parseArrayList(response.optString("welneDorList"), BenefitCardServiceModel.class);
                            // The incoming dradeRa model, with its selected lounge, is passed back
                            // together with both lists.
                            view.showCouponsAndCards(dradeRa, coupons, cards);
                        }
                    }
                }));
    }

    /**
     * Creates the lounge order in a single call from the trip, lounge model, contact and chosen
     * coupon. On success, only the response's registerNumber string reaches the view.
     */
    @Override
    public void submitDradeRa(int couponId,
                                TravelModel travel,
                                DradeRaServiceModel dradeRa,
                                CommonContactsModel contact,
                                CouponServiceUseableModel coupon) {
        addSubscription(ServiceApi.getInstance().createLoungeOrder(this, travel, dradeRa, contact, coupon, new BaseErrorObserver<ResponseMap>(true, true) {
            @Override
            public void onSuccess(ResponseMap response) {
                view.showRegisterNumber(response.getString("registerNumber"));
            }
        }));
    }
}
