/*
 * Builds and sends check-in, cancel and record-list requests for the seat-selection screen from
 * session values and the passed-in models, and hands the server responses back to the view.
 * onPassengerSeatChosen sends a one-entry travelList with the same keys that
 * CheckInTravelPresenter.submitCheckInList sends, then trims the returned results to the chosen
 * passenger's ticket. onPassengerSeatCleared sends a cancel request, and onSeatSelectionChanged
 * loads one page of records and turns each into a typed model. All three requests go through
 * BaseErrorObserver, and the check-in path writes the shared static AppConstants.scanState before
 * handing results on.
 */
package app.ui.checkin;

import app.api.ServiceApi;
import app.checkin5.SeatSelectionPresenter;
import app.checkin6.CheckInHelper;
import app.common.JsonUtils;
import app.constants.AppConstants;
import app.net.BaseErrorObserver;
import app.net.GatewayException;
import app.net.ResponseMap;
import app.prompt.PromptType;
import app.user.UserSession;

import com.talrarix.base.model.checkin.CheckInResultModel;
import com.zalnolia.talrarix.common.utils.AppConfigHolder;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.model.CheckInChoseSeatRecordModel;
import com.zalnolia.talrarix.model.OrderListModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class CheckInSeatPresenter extends SeatSelectionPresenter {

    @Override
    public void onPassengerSeatChosen(CheckInChoseSeatRecordModel.CheckInModel bean, CheckInChoseSeatRecordModel.CheckinPassengerModel pm) {
        String fromCity = AppConfigHolder.getAppConfig().getCityType(bean.getFromCity());
        String toCity = AppConfigHolder.getAppConfig().getCityType(bean.getToCity());
        String isInterStr;
        // isInter is "Y" when the city type of either the departure or the arrival city is "1";
        // any other pair of types gives "N".
        if ("1".equals(fromCity) || "1".equals(toCity)) {
            isInterStr = "Y";
        } else {
            isInterStr = "N";
        }
        List<Map<String, String>> travelList = new ArrayList<>();
        Map<String, String> travalMap = new HashMap<>();
        travalMap.put("CertNO", StringUtils2.toSafeString(pm.getTKNUMBER()));
        travalMap.put("isInter", isInterStr);
        travalMap.put("version", "2");
        travalMap.put("passengerName", StringUtils2.toSafeString(pm.getNAME()));
        travalMap.put("flightNO", StringUtils2.toSafeString(pm.getFLIGHTNO()));
        travalMap.put("tKTNumber", StringUtils2.toSafeString(pm.getTKNUMBER()));
        // flightDate is added only when the departure time has at least 16 characters, and then
        // only its first ten characters are sent; a shorter or empty time leaves the key out of
        // the map.
        if (StringUtils.isNotEmpty(bean.getDepartTime()) && bean.getDepartTime().length() >= 16) {
            travalMap.put("flightDate", StringUtils2.toSafeString(bean.getDepartTime()).substring(0, 10));
        }
        travalMap.put("org", StringUtils2.toSafeString(bean.getFromCity()));
        travalMap.put("dst", StringUtils2.toSafeString(bean.getToCity()));
        travalMap.put("tourClass", StringUtils2.toSafeString(pm.getCABINTYPE()));

        String carrFlightnoTemp = StringUtils2.toSafeString(bean.getCarrFlightno());
        // companyCode is the first two characters of the carrier flight number, so "AB1234" gives
        // "AB"; a value shorter than two characters gives an empty code instead of letting
        // substring throw.
        travalMap.put("companyCode", carrFlightnoTemp.length() >= 2 ? carrFlightnoTemp.substring(0, 2) : "");

        // The connection and EDI keys are sent empty so that this single-passenger entry carries
        // the same key set as each entry built in submitCheckInList.
        travalMap.put("connectFlag", "");
        travalMap.put("connectInput", "");
        travalMap.put("connectOutput", "");
        travalMap.put("modelType", "");
        travalMap.put("flightModel", "");
        travalMap.put("ediFlag", "");
        travalMap.put("ediCarrFligheNo", "");

        travelList.add(travalMap);

        ResponseMap checkInParam = ResponseMap.empty();
        checkInParam.put("travelList", travelList);
        // connectStr stays empty, matching submitCheckInList, which clears it whenever only one
        // travel entry is sent.
        checkInParam.putString("connectStr", "");
        ServiceApi.getInstance().connectTravelDetailCheckIn(this, checkInParam, new BaseErrorObserver<ResponseMap>(true, true) {
            @Override
            public void onSuccess(ResponseMap res) {
                // scanState is set to 21 here, whereas queryCheckInTravel and submitCheckInList in
                // CheckInTravelPresenter set it to 20; it is written before processCheckInResult
                // runs.
                AppConstants.scanState = 21;
                CheckInHelper.processCheckInResult(view.getActivity3(),
                        res,
                        null,
                        resultList -> {
                            // 只保留与当前乘机人票号一致的值机结果
                            Iterator<CheckInResultModel> itList = resultList.iterator();
                            // The iterator's own remove is used so entries can be dropped while
                            // walking the list without a ConcurrentModificationException; the same
                            // list, now trimmed, is what the callback returns.
                            while (itList.hasNext()) {
                                CheckInResultModel next = itList.next();
                                try {
                                    // Only the first passenger of each result is compared; if
                                    // getPassengers() is null or empty the call throws and the
                                    // catch below handles that result.
                                    String ticketNumber = next.getPassengers().get(0).getTKTNumber();
                                    if (!StringUtils.contentEquals2(ticketNumber, pm.getTKNUMBER())) {
                                        itList.remove();
                                    }
                                } catch (Exception e) {
                                    // A result that cannot be read counts as a mismatch and is
                                    // removed too.
                                    itList.remove();
                                }
                            }
                            return resultList;
                        });
            }
        });
    }

    /**
     * Cancels the check-in for passenger pm using the logged-in user's id, phone and area code;
     * the whole carrier flight number is sent here, unlike the two-character companyCode in
     * onPassengerSeatChosen.
     */
    @Override
    public void onPassengerSeatCleared(CheckInChoseSeatRecordModel.CheckInModel bean, CheckInChoseSeatRecordModel.CheckinPassengerModel pm) {
        ResponseMap cancelMap = ResponseMap.empty();
        cancelMap.putString("user_id", UserSession.getUserId());
        cancelMap.putString("mobileNO", UserSession.getPhone());
        cancelMap.putString("areaCode", UserSession.getAreaCode());
        // Same rule as the check-in request: flightDate is sent only for a departure time of 16 or
        // more characters, as its first ten characters.
        if (StringUtils.isNotEmpty(bean.getDepartTime()) && bean.getDepartTime().length() >= 16) {
            cancelMap.putString("flightDate", StringUtils2.toSafeString(bean.getDepartTime()).substring(0, 10));
        }
        cancelMap.putString("flightNO", StringUtils2.toSafeString(pm.getFLIGHTNO()));
        cancelMap.putString("org", StringUtils2.toSafeString(bean.getFromCity()));
        cancelMap.putString("dst", StringUtils2.toSafeString(bean.getToCity()));
        cancelMap.putString("tKTNumber", StringUtils2.toSafeString(pm.getTKNUMBER()));
        cancelMap.putString("cabinType", StringUtils2.toSafeString(pm.getCABINTYPE()));
        cancelMap.putString("carrFlightNO", StringUtils2.toSafeString(bean.getCarrFlightno()));
        cancelMap.putString("mobileType", "Android");
        cancelMap.putString("version", "1");
        ServiceApi.getInstance().cancelCheckIn(this, cancelMap, new BaseErrorObserver<ResponseMap>(true, true) {
            @Override
            public void onSuccess(ResponseMap res) {
                // Success only hides the loading indicator; there is no onFailure override here,
                // so failures get only BaseErrorObserver's default handling.
                view.hideLoading();
            }
        });
    }

    @Override
    public void onSeatSelectionChanged(int pageNum, int pageSize, boolean isShowCheckIn) {
        ResponseMap params = ResponseMap.empty();
        // A user who is not logged in gets a prompt, and no request is sent.
        if (!UserSession.isLogin()) {
            view.showTipDialog(PromptType.DIALOG, "请先登录");
            return;
        }
        if (UserSession.isLogin()) {
            params.putString("userId", UserSession.getUserInfo().getUserId());
        }
        // Paging values travel as decimal strings, e.g. pageNum 2 and pageSize 10 become "2" and
        // "10"; ifFilter is "Y" when isShowCheckIn is true and "N" otherwise.
        params.putString("pageNum", String.valueOf(pageNum));
        params.putString("pageSize", String.valueOf(pageSize));
        params.putString("ifFilter", isShowCheckIn ? "Y" : "N");
        ServiceApi.getInstance().queryHandlingRecords(this, params, new BaseErrorObserver<List<ResponseMap>>(true, true) {
            @Override
            public void onFailure(GatewayException e) {
                // The base failure handling runs first, then the error is handed to
                // view.showSeatMap together with the requested page number and size.
                super.onFailure(e);
                view.showSeatMap(e, pageNum, pageSize);
            }

            @Override
            public void onSuccess(List<ResponseMap> data) {
                ArrayList<CheckInChoseSeatRecordModel> models = new ArrayList<>();
                for (ResponseMap bean : data) {
                    CheckInChoseSeatRecordModel model = new CheckInChoseSeatRecordModel();
                    // CHECKSEATTYPE picks the record kind: "CHECK" gives type 1 with a
                    // CheckInModel, "SEAT" gives type 2 with an OrderListModel, each made by
                    // serialising the map to JSON and parsing it into that class; any other value
                    // still adds a model with neither set.
                    String checkSeatType = bean.getString("CHECKSEATTYPE");
                    if (StringUtils.contentEquals2(checkSeatType, "CHECK")) {
                        model.setType(1);
                        model.setCheckInModel(JsonUtils.fromJson(JsonUtils.toJson(bean), CheckInChoseSeatRecordModel.CheckInModel.class));
                    } else if (StringUtils.contentEquals2(checkSeatType, "SEAT")) {
                        model.setType(2);
                        model.setChoseSeatModel(JsonUtils.fromJson(JsonUtils.toJson(bean), OrderListModel.class));
                    }
                    models.add(model);
                }
                // The view receives every converted record, in the order the server returned them,
                // with the page values of this request.
                view.showCheckInRecords(models, pageNum, pageSize);
            }
        });
    }
}
