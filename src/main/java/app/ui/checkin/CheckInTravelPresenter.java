/*
 * Drives the check-in travel screen: starting a query-and-check-in, cancelling one check-in,
 * submitting several travel entries in one request, and loading the travel list. submitCheckInList
 * sends one map per CheckInTravelModel, and once CheckInHelper.handleCheckInResult passes the
 * results to openResults, each result is paired with the travel entry at the same index to build
 * flight and passenger models for the next activity. loadSeatPage first uses a list model cached
 * on the query model, which CheckInTravelListPresenter stores there, before asking the server. The
 * static AppConstants.scanState is set to 20 on the check-in paths here, and to 21 by
 * CheckInSeatPresenter.
 */
package app.ui.checkin;

import app.api.ServiceApi;
import app.checkin6.CheckInHelper;
import app.constants.AppConstants;
import app.net.BaseErrorObserver;
import app.net.GatewayException;
import app.net.ResponseMap;
import app.user.UserSession;

import com.talrarix.base.model.checkin.CheckInBPPassengerModel;
import com.talrarix.base.model.checkin.CheckInResultModel;
import com.zalnolia.talrarix.checkin.activity.CheckInForeignActivity;
import com.zalnolia.talrarix.checkin.activity.CheckInSeatActivity;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.model.CheckInChoseSeatTravelListModel;
import com.zalnolia.talrarix.model.CheckInChoseSeatTravelQueryModel;
import com.zalnolia.talrarix.model.CheckInTravelModel;
import com.zalnolia.talrarix.model.checkin.CheckInFlightModel;
import com.zalnolia.talrarix.model.checkin.CheckInPersonModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CheckInTravelPresenter extends app.checkin5.CheckInTravelPresenter {

    @Override
    public void queryCheckInTravel(CheckInTravelModel travel, String areaCode, String mobile) {
        // scanState is set to 20 before control passes to the helper, the same value
        // submitCheckInList sets on success.
        AppConstants.scanState = 20;
        CheckInHelper.queryTravelAndCheckIn(view.getActivity3(), travel, areaCode, mobile, false);
    }

    @Override
    public void cancelCheckIn(CheckInTravelModel bean, String areaCode, String mobile) {
        // Unlike CheckInSeatPresenter, the area code and mobile number come from the caller, not
        // the session; only user_id is read from UserSession, and flightDate is the tour date as
        // stored, without trimming.
        ResponseMap cancelParams = ResponseMap.empty();
        cancelParams.putString("user_id", UserSession.getUserId());
        cancelParams.putString("areaCode", areaCode);
        cancelParams.putString("mobileNO", mobile);
        cancelParams.putString("flightDate", StringUtils2.toSafeString(bean.getTourDate()));
        cancelParams.putString("flightNO", StringUtils2.toSafeString(bean.getFlightNumber()));
        cancelParams.putString("org", StringUtils2.toSafeString(bean.getFromCity()));
        cancelParams.putString("dst", StringUtils2.toSafeString(bean.getToCity()));
        cancelParams.putString("tKTNumber", StringUtils2.toSafeString(bean.getTKTNumber()));
        cancelParams.putString("cabinType", StringUtils2.toSafeString(bean.getTourClass()));
        cancelParams.putString("carrFlightNO", StringUtils2.toSafeString(bean.getCarryFlightNo()));
        cancelParams.putString("mobileType", "Android");
        cancelParams.putString("version", "1");
        ServiceApi.getInstance().cancelCheckIn(this, cancelParams, new BaseErrorObserver<ResponseMap>(true, true) {
            @Override
            public void onSuccess(ResponseMap res) {
                // Only an entry whose ediFlag is the exact string "true" has its local status
                // changed after a successful cancel; other entries keep their status, and in both
                // cases the travel loading indicator is hidden.
                if (StringUtils.contentEquals2(bean.getEdiFlag(), "true")) {
                    //电子客票航班
                    bean.setStatus("OPEN FOR USE");
                }
                view.hideTravelLoading();
            }
        });
    }

    @Override
    public void submitCheckInList(List<CheckInTravelModel> list, String areaCode, String mobileNO) {
        // connectStr concatenates each entry's tourIndex in list order with no separator, e.g.
        // indexes "1" and "2" give "12".
        String connectStr = "";
        List<Map<String, String>> travelList = new ArrayList<>();
        for (int k = 0; k < list.size(); k++) {
            CheckInTravelModel model = list.get(k);
            Map<String, String> travalMap = new HashMap<>();
            travalMap.put("connectOutput", StringUtils2.toSafeString(model.getConnectOutput()));
            travalMap.put("CertNO", StringUtils2.toSafeString(model.getCertNO()));
            travalMap.put("isInter", StringUtils2.toSafeString(model.getIsInter()));
            travalMap.put("version", "2");
            travalMap.put("passengerName", StringUtils2.toSafeString(model.getPassengerName()));
            travalMap.put("flightNO", StringUtils2.toSafeString(model.getFlightNumber()));
            travalMap.put("tKTNumber", StringUtils2.toSafeString(model.getTKTNumber()));
            travalMap.put("flightDate", StringUtils2.toSafeString(model.getTourDate()));
            travalMap.put("org", StringUtils2.toSafeString(model.getFromCity()));
            travalMap.put("connectFlag", StringUtils2.toSafeString(model.getConnectFlag()));
            travalMap.put("dst", StringUtils2.toSafeString(model.getToCity()));
            travalMap.put("connectInput", StringUtils2.toSafeString(model.getConnectInput()));
            travalMap.put("tourClass", StringUtils2.toSafeString(model.getTourClass()));
            travalMap.put("modelType", StringUtils2.toSafeString(model.getModelType()));
            travalMap.put("companyCode", StringUtils2.toSafeString(model.getCompanyCode()));
            travalMap.put("flightModel", StringUtils2.toSafeString(model.getFlightModel()));
            travalMap.put("ediFlag", StringUtils2.toSafeString(model.getEdiFlag()));
            travalMap.put("ediCarrFligheNo", StringUtils2.toSafeString(model.getEdiCarrFligheNo()));//电子客票航班号
            connectStr = connectStr + StringUtils2.toSafeString(model.getTourIndex());

            travelList.add(travalMap);
        }
        // A single entry sends an empty connectStr, matching the one-entry request in
        // CheckInSeatPresenter; an empty list also ends with an empty connectStr and still sends a
        // request with an empty travelList.
        if (travelList.size() == 1) {
            connectStr = "";
        }

        ResponseMap queryParams = ResponseMap.empty();
        queryParams.put("travelList", travelList);
        queryParams.putString("connectStr", connectStr);
        ServiceApi.getInstance().connectTravelDetailCheckIn(this, queryParams, new BaseErrorObserver<ResponseMap>(true, true) {
            @Override
            public void onSuccess(ResponseMap res) {
                AppConstants.scanState = 20;
                // The callback opens the result screens with the original list and contact values;
                // note that openResults takes mobile before areaCode, the reverse of this method's
                // parameters.
                CheckInHelper.handleCheckInResult(
                        view.getActivity3(),
                        res,
                        data -> openResults(list, mobileNO, areaCode, data));
            }

            // Result i is paired with list entry i, so data must not hold more results than list
            // has entries, or list.get(i) throws; only the first passenger of each result is used
            // to build the flight and person models.
            private void openResults(List<CheckInTravelModel> list, String mobile, String areaCode, ArrayList<CheckInResultModel> data) {
                List<CheckInFlightModel> stepFlights = new ArrayList<>();
                List<CheckInPersonModel> curPersons = new ArrayList<>();
                List<List<CheckInPersonModel>> personsList = new ArrayList<>();
                boolean isAddFellowTip = false;
                //航班信息stepFlights && 乘机人信息curPersons
                for (int i = 0; i < data.size(); i++) {
                    CheckInResultModel checkInResultModel = data.get(i);
                    // isAddFellowTip becomes true as soon as any result reports it and then stays
                    // true, e.g. flags false, true, false give true.
                    if (!isAddFellowTip)
                        isAddFellowTip = checkInResultModel.isAddFellowTip();
                    //----------航班信息
                    CheckInBPPassengerModel bpPassengerModel = checkInResultModel.getPassengers().get(0);
                    CheckInTravelModel travelModel = list.get(i);

                    CheckInFlightModel flightModel = CheckInHelper.buildFlightModel(checkInResultModel, bpPassengerModel);
                    flightModel.flightModel = StringUtils2.toSafeString(travelModel.getFlightModel());
                    flightModel.tourClass = StringUtils2.toSafeString(travelModel.getTourClass());
                    flightModel.certNO = StringUtils2.toSafeString(travelModel.getCertNO());
                    flightModel.modelType = StringUtils2.toSafeString(travelModel.getModelType());
                    flightModel.companyCode = StringUtils2.toSafeString(travelModel.getCompanyCode());
                    flightModel.ediFlag = StringUtils2.toSafeString(travelModel.getEdiFlag());
                    flightModel.arriveDate = StringUtils2.toSafeString(travelModel.getArriveDate());
                    // Only when ediFlag is exactly "true" is carrFlightNO replaced by the EDI
                    // carrier flight number; otherwise the value set by buildFlightModel stays.
                    if ("true".equals(StringUtils2.toSafeString(travelModel.getEdiFlag())))
                        flightModel.carrFlightNO = StringUtils2.toSafeString(travelModel.getEdiCarrFligheNo());
                    stepFlights.add(flightModel);
                    //----------乘机人信息
                    CheckInPersonModel personModel = CheckInHelper.buildPersonModel(checkInResultModel, bpPassengerModel);
                    personModel.flightClass = StringUtils2.toSafeString(travelModel.getTourClass());
                    personModel.mobileNO = mobile;
                    personModel.areaCode = areaCode;
                    // flightId and passengerStatus are cleared to empty strings after
                    // buildPersonModel, whatever it set.
                    personModel.flightId = "";
                    personModel.passengerStatus = "";
                    curPersons.add(personModel);
                }
                // All passengers go into one inner list, so personsList always has exactly one
                // element, and stepFlights and that inner list hold one entry per result in the
                // same order.
                personsList.add(curPersons);
                // If hasInternationalFlight returns true for stepFlights, CheckInForeignActivity
                // opens, otherwise CheckInSeatActivity; both get index 0 and the same flight,
                // person and fellow-tip data.
                if (CheckInHelper.hasInternationalFlight(stepFlights))
                    CheckInForeignActivity.startCheckIn(0, view.getActivity3(), stepFlights, personsList, isAddFellowTip);
                else CheckInSeatActivity.launch(view.getActivity3(), stepFlights, personsList, 0, isAddFellowTip);
            }
        });
    }

    /**
     * Returns the area code: the query model's value whenever a model is given, even if that value
     * is empty, and the session's area code only when mm is null.
     */
    @Override
    public String getSeatQueryJson(CheckInChoseSeatTravelQueryModel mm) {
        return mm == null ? UserSession.getAreaCode() : mm.getAreaCode();
    }

    /**
     * Returns the mobile number by the same rule: the model's value when mm is present, the
     * session phone when mm is null.
     */
    @Override
    public String getSeatQueryUrl(CheckInChoseSeatTravelQueryModel mm) {
        return mm == null ? UserSession.getPhone() : mm.getMobileNO();
    }

    /**
     * True when any of connectFlag, connectOutput or connectInput is exactly "Y"; the checks stop
     * at the first match, and any other value, e.g. "y" or "N", counts as not set.
     */
    @Override
    public boolean isCheckInAllowed(CheckInTravelModel bean) {
        if ("Y".equals(StringUtils2.toSafeString(bean.getConnectFlag()))) {
            return true;
        }
        if ("Y".equals(StringUtils2.toSafeString(bean.getConnectOutput()))) {
            return true;
        }
        if ("Y".equals(StringUtils2.toSafeString(bean.getConnectInput()))) {
            return true;
        }
        return false;
    }

    @Override
    public void loadSeatPage(CheckInChoseSeatTravelQueryModel travelModel) {
        // A cached list is shown without a request. For logged-in users the cache is
        // used once and then cleared; otherwise it is shown again on every call.
        if (travelModel.getListModel() != null) {
            view.showTravelList(travelModel.getListModel());
            if (UserSession.isLogin()) {
                travelModel.setListModel(null);
            }
        } else {
            // Without a cached list the server is asked; onStart lets the view enter its loading
            // state after the base onStart has run.
            ServiceApi.getInstance().queryUnionPaySeatTravel(this, travelModel, new BaseErrorObserver<CheckInChoseSeatTravelListModel>(true, true) {
                @Override
                protected void onStart() {
                    super.onStart();
                    view.onLoadStart();
                }

                @Override
                public void onSuccess(CheckInChoseSeatTravelListModel data) {
                    data.initData(view.getActivity3(), false);
                    // An empty result is not shown and no view method is called for it, unlike
                    // onCheckInBack, which calls showEmpty.
                    if (data.getList().size() > 0) {
                        view.showTravelList(data);
                    }
                }
            });
        }
    }

    @Override
    public void onCheckInBack() {
        // Reloads the list without a query model and passes true to initData, unlike the false
        // used in loadSeatPage. onFailure does not call super, so the only failure handling is
        // showing the empty state, which an empty list also gets.
        ServiceApi.getInstance().checkinUnionPaySeatTravel(this, new BaseErrorObserver<CheckInChoseSeatTravelListModel>(true, true) {
            @Override
            public void onFailure(GatewayException e) {
                view.showEmpty();
            }

            @Override
            protected void onStart() {
                super.onStart();
                view.onLoadStart();
            }

            @Override
            public void onSuccess(CheckInChoseSeatTravelListModel data) {
                data.initData(view.getActivity3(), true);
                if (data.getList().size() > 0) {
                    view.showTravelList(data);
                } else {
                    view.showEmpty();
                }
            }
        });
    }
}
