/*
 * Runs the change-date steps that involve other tickets; each step is a ServiceApi call with this
 * presenter and a BaseErrorObserver. checkSelfChange requests a check code, then either merges
 * tickets at once through mergeTicketList or, on error title 08026063, sends the view to SMS
 * verification. In both cases the request map already holds whiteOrGold and uuid by that point.
 * loadChangeOptions sends a similar request to fetch candidate passengers. Both requests include
 * selfFlightList from buildSelfFlightList, which pairs each coupon's original flight with its
 * newly chosen one.
 */
package app.ticket.changedate;

import android.util.ArrayMap;

import app.api.ServiceApi;
import app.error.ApiErrorException;
import app.net.BaseErrorObserver;
import app.net.GatewayException;
import app.net.ResponseMap;
import app.prompt.PromptType;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.ListUtils;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.model.Result;
import com.zalnolia.talrarix.model.changedate.ChangeDateCheckPriceModel;
import com.zalnolia.talrarix.model.changedate.ChangeDateTravelModel;
import com.zalnolia.talrarix.model.changedate.FlightInfomationListBean;
import com.zalnolia.talrarix.model.changedate.TicketCouponListBean;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import contract.ChangeDateAddPassengerPresenter;

public class ChangeDatePresenter extends ChangeDateAddPassengerPresenter {

    @Override
    public void checkSelfChange(int index, ChangeDateTravelModel travelModel, ChangeDateCheckPriceModel changeModel, String addPnr, String addTicketNo, ArrayList<ChangeDateTravelModel> travelByCountScanList) {
        // Only the coupon at index supplies selfPnr; selfFlightList still covers every coupon.
        TicketCouponListBean bean = travelModel.getTicketCouponList().get(index);
        ResponseMap params = ResponseMap.empty()
                .putString("entranceType", StringUtils2.emptyIfBlank(travelModel.getFlag()))
                .putString("registerNumber", StringUtils2.emptyIfBlank(travelModel.getRegisterNumber()))
                .putString("addTicketNo", StringUtils2.emptyIfBlank(addTicketNo))
                .putString("addName", StringUtils2.emptyIfBlank(addPnr))
                .putString("selfPnr", StringUtils2.emptyIfBlank(bean.getPnrNo()))
                .putString("selfTicketNo", StringUtils2.emptyIfBlank(travelModel.getTicketNumber()))
                .putString("solutionType", StringUtils2.emptyIfBlank(changeModel.getSolutionType()))
                .putList("selfFlightList", buildSelfFlightList(travelModel, changeModel));
        ServiceApi.getInstance().getCheckCode(this, params, new BaseErrorObserver<ResponseMap>(true, true) {
            @Override
            public void onSuccess(ResponseMap map) {
                // whiteOrGold and uuid from the response are written into the same params map that
                // mergeTicketList then sends, so params is changed in place.
                params.putString("whiteOrGold", map.getString("whiteOrGold"));
                params.putString("uuid", map.getString("uuid"));
                mergeTicketList(params, travelModel, travelByCountScanList);
            }

            @Override
            public void onFailure(GatewayException e) {
                if (e instanceof ApiErrorException) {
                    ApiErrorException exception = (ApiErrorException) e;
                    // Title 08026063 does not go to the default failure handling. Its error info
                    // supplies areaCode, phone, whiteOrGold and uuid, and the updated params go to
                    // showVerifyCode. Every other failure reaches super.onFailure.
                    if (StringUtils.contentEquals2(exception.getTitle(), "08026063")) {
                        ResponseMap map = exception.getInfo();
                        String areaCode = map.getString("areaCode");
                        String phone = map.getString("phone");
                        params.putString("whiteOrGold", map.getString("whiteOrGold"));
                        params.putString("uuid", map.getString("uuid"));
                        view.showVerifyCode(params, areaCode, phone, travelByCountScanList);
                        return;
                    }
                }
                super.onFailure(e);
            }
        });
    }

    @Override
    public void mergeTicketList(ResponseMap params, ChangeDateTravelModel travelModel, ArrayList<ChangeDateTravelModel> travelByCountScanList) {
        ServiceApi.getInstance().addMultipleEntrance(this, params, new BaseErrorObserver<ArrayList<ChangeDateTravelModel>>(true, true) {
            @Override
            public void onSuccess(ArrayList<ChangeDateTravelModel> list) {
                // Removes from the response any ticket whose number equals the current ticket's
                // number, so the ticket being changed is not added again.
                Iterator<ChangeDateTravelModel> iterator = list.iterator();
                while (iterator.hasNext()) {
                    ChangeDateTravelModel next = iterator.next();
                    if (StringUtils.contentEquals2(travelModel.getTicketNumber(), next.getTicketNumber())) {
                        iterator.remove();
                    }
                }
                // Indexes the existing list by ticket number. If two entries share a number, the
                // later one holds the key.
                ArrayMap<String, ChangeDateTravelModel> positionMap = new ArrayMap<>();
                for (ChangeDateTravelModel model : travelByCountScanList) {
                    positionMap.put(model.getTicketNumber(), model);
                }
                //去重
                for (ChangeDateTravelModel changeDateModel : list) {
                    // A returned ticket that already exists replaces the old entry: the old one is
                    // removed and the new one is appended at the end. For example, existing [A, B]
                    // and response [B2] with B's number give [A, B2].
                    if (positionMap.containsKey(changeDateModel.getTicketNumber())) {
                        ChangeDateTravelModel remove = positionMap.get(changeDateModel.getTicketNumber());
                        travelByCountScanList.remove(remove);
                    }
                    travelByCountScanList.add(changeDateModel);
                }
                // The caller's list is changed in place and then shown.
                view.showTravelList(travelByCountScanList, false);
            }
        });
    }

    /**
     * Sends the same request fields as checkSelfChange, without the added-ticket fields. A failure
     * first gets the default handling, then shows showNoOptions; an empty result also shows
     * showNoOptions.
     */
    @Override
    public void loadChangeOptions(int index, ChangeDateTravelModel travelModel, ChangeDateCheckPriceModel changeModel) {
        TicketCouponListBean bean = travelModel.getTicketCouponList().get(index);
        ResponseMap params = ResponseMap.empty()
                .putString("entranceType", StringUtils2.emptyIfBlank(travelModel.getFlag()))
                .putString("registerNumber", StringUtils2.emptyIfBlank(travelModel.getRegisterNumber()))
                .putString("selfPnr", StringUtils2.emptyIfBlank(bean.getPnrNo()))
                .putString("selfTicketNo", StringUtils2.emptyIfBlank(travelModel.getTicketNumber()))
                .putString("solutionType", StringUtils2.emptyIfBlank(changeModel.getSolutionType()))
                .putList("selfFlightList", buildSelfFlightList(travelModel, changeModel));
        ServiceApi.getInstance().getChangeDatePassengerList(this, params, new BaseErrorObserver<ArrayList<ChangeDateTravelModel>>(true, false) {
            @Override
            public void onFailure(GatewayException e) {
                super.onFailure(e);
                view.showNoOptions();
            }

            @Override
            public void onSuccess(ArrayList<ChangeDateTravelModel> list) {
                if (ListUtils.isNotEmpty(list)) {
                    view.showFlightOptions(list);
                } else {
                    view.showNoOptions();
                }
            }
        });
    }

    @Override
    public void sendSmsCode(String areaCode, String phone) {
        // Requests an SMS code with business type "6" and shows a toast-type prompt on success.
        ServiceApi.getInstance().sendSmsVeriCode(this, phone, areaCode, "6", new BaseErrorObserver<Result>(true, true) {
            @Override
            public void onSuccess(Result result) {
                view.showPurchaseDialog(PromptType.TOAST, R.drawable.icn_prompt_dismiss, R.string.prompt_01090060);
            }
        });
    }

    /**
     * Builds one entry per coupon, in coupon order. The selfOld fields always come from the
     * coupon. The new-flight fields are added only when the coupon has a FlightInfomationListBean
     * with at least one segment, and then they come from the first segment.
     */
    public ArrayList<ResponseMap> buildSelfFlightList(ChangeDateTravelModel travelModel, ChangeDateCheckPriceModel changeModel) {
        ArrayList<ResponseMap> selfFlightList = new ArrayList<>();
        for (TicketCouponListBean oldFlightBean : travelModel.getTicketCouponList()) {
            ResponseMap flightBuilder = ResponseMap.empty()
                    .putString("selfIsOpen", oldFlightBean.getIsOpen())
                    .putString("selfOldDepartureCode", oldFlightBean.getDepartureAirportCode())
                    .putString("selfOldArrivalCode", oldFlightBean.getArrivalAirportCode())
                    .putString("selfOldDepartureDate", oldFlightBean.getDepartureDate())
                    .putString("selfOldCabin", oldFlightBean.getCabinClass())
                    .putString("selfOldFlightNumber", oldFlightBean.getCarrierFlightNumber())
                    .putString("couponChangeStatus", oldFlightBean.getCouponChangeStatus());
            //新的信息可能为空
            FlightInfomationListBean.FlightSegmentListBean newFlightBean = null;
            FlightInfomationListBean flightInfomationListBean = oldFlightBean.getFlightInfomationListBean();
            if (flightInfomationListBean != null) {
                List<FlightInfomationListBean.FlightSegmentListBean> flightSegmentList = flightInfomationListBean.getFlightSegmentList();
                if (ListUtils.isNotEmpty(flightSegmentList)) {
                    newFlightBean = flightSegmentList.get(0);
                }
            }
            // The new cabin uses the ChangeDateCabinModel's class when one exists and otherwise
            // falls back to the coupon's original class.
            String cabinClass = oldFlightBean.getChangeDateCabinModel() != null ? oldFlightBean.getChangeDateCabinModel().getCabinClass() : oldFlightBean.getCabinClass();
            if (newFlightBean != null) {
                flightBuilder
                        .putString("selfDepartureCode", newFlightBean.getFlightDep())
                        .putString("selfArrivalCode", newFlightBean.getFlightArr())
                        .putString("selfDepartureDate", newFlightBean.getFlightDepdatePlan())
                        .putString("selfCabin", cabinClass)
                        .putString("selfFlightNumber", newFlightBean.getFlightNo());
            }
            selfFlightList.add(flightBuilder);
        }
        return selfFlightList;
    }
}
