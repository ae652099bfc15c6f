/*
 * Runs two companion requests for check-in and reports to a CheckInView. loadPassengers asks for
 * companions the user can add and shows them as a list, or falls back to the bare entry form when
 * the call fails or returns nothing. addPerson looks up one companion by name and certificate
 * number and hands any match to the view for confirmation. Both describe the trip by the first
 * flight with the first record of the first passenger, plus one ticket number per selected
 * passenger from buildTicketList.
 */
package com.zalnolia.talrarix.checkin.presenter;

import com.zalnolia.talrarix.checkin.contract.view.CheckInView;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.model.checkin.CheckInFlightModel;
import com.zalnolia.talrarix.model.checkin.CheckInPersonModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.api.ServiceApi;
import app.checkin.CheckInAddPersonListPresenterImpl;
import app.checkin6.CheckInHelper;
import app.mvp.BasePresenter2;
import app.net.BaseErrorObserver;
import app.net.GatewayException;
import app.net.ResponseMap;

/**
 * 值机添加同行人：查询可添加的同行人，或按姓名和证件号添加一位
 */
public class CheckInAddPersonPresenter extends BasePresenter2<CheckInView> {

    /**
     * 是否有国际航段，有则同行人需先补充生日
     */
    public boolean hasForeignFlight(List<CheckInFlightModel> flights) {
        return CheckInHelper.hasInternationalFlight(flights);
    }

    /**
     * 查询登录用户可添加的同行人。没有可选的同行人时只显示输入表单。
     */
    public void loadPassengers(List<CheckInFlightModel> flights, List<List<CheckInPersonModel>> persons, String userId, String memberId) {
        Map<String, Object> params = new HashMap<>();
        List<Map<String, Object>> checkFlightInfo = new ArrayList<>();
        // flights and persons must be non-empty and persons.get(0) must hold a record, or get
        // throws; only the first flight is sent even when there are several segments.
        checkFlightInfo.add(CheckInAddPersonListPresenterImpl.buildFlightInfo(flights.get(0), persons.get(0).get(0)));
        params.put("checkFlightInfo", checkFlightInfo);
        params.put("passengerInfoList", buildTicketList(persons));
        params.put("userId", userId);
        params.put("memberId", memberId);
        ServiceApi.getInstance().connectGetDefaultFellowTraveler(this, params,
                new BaseErrorObserver<ArrayList<ArrayList<CheckInPersonModel>>>(true) {
                    @Override
                    public void onFailure(GatewayException exception) {
                        // A failed lookup still leaves the entry form on screen.
                        view.showContent();
                    }

                    @Override
                    public void onSuccess(ArrayList<ArrayList<CheckInPersonModel>> response) {
                        if (response == null || response.isEmpty()) {
                            view.showContent();
                        } else {
                            // Copies only the outer list; the inner lists are the response's own.
                            view.showPassengerList(new ArrayList<>(response));
                        }
                    }
                });
    }

    /**
     * 按姓名和证件号在同一航班上查找同行人，找到后交给页面确认
     */
    public void addPerson(List<CheckInFlightModel> flights, List<List<CheckInPersonModel>> persons, String name, String certNo, String birthday) {
        Map<String, Object> params = new HashMap<>();
        // The same ticket list that loadPassengers sends as passengerInfoList goes out here under
        // passagerSeatInfos; each key must be what its endpoint reads.
        params.put("passagerSeatInfos", buildTicketList(persons));
        List<Map<String, Object>> checkFlightInfos = new ArrayList<>();
        checkFlightInfos.add(CheckInAddPersonListPresenterImpl.buildFlightInfo(flights.get(0), persons.get(0).get(0)));
        params.put("checkFlightInfos", checkFlightInfos);
        params.put("certNO", certNo);
        params.put("psrName", name);
        params.put("certType", "");
        params.put("birthday", birthday);
        // No onFailure override, so failures get BaseErrorObserver's default handling.
        ServiceApi.getInstance().connectAddFellowTraveler(this, params, new BaseErrorObserver<ResponseMap>(true, true) {
            @Override
            public void onSuccess(ResponseMap response) {
                ArrayList<CheckInPersonModel> found = response.getObjectList("newPassengerInfo", CheckInPersonModel.class);
                // When no match comes back, the view is not called at all.
                if (found != null && !found.isEmpty()) {
                    view.onPersonConfirmed(found);
                }
            }
        });
    }

    /**
     * 每位已选乘客一组，只带票号
     */
    private static List<List<Map<String, Object>>> buildTicketList(List<List<CheckInPersonModel>> persons) {
        List<List<Map<String, Object>>> ticketList = new ArrayList<>();
        // One entry per passenger, each a one-element list holding only the first record's ticket
        // number, so every inner list must be non-empty. Example: two passengers with tickets A
        // and B give [[{tKTNumber: A}], [{tKTNumber: B}]].
        for (List<CheckInPersonModel> person : persons) {
            List<Map<String, Object>> infoList = new ArrayList<>();
            Map<String, Object> map = new HashMap<>();
            map.put("tKTNumber", StringUtils2.safe(person.get(0).tKTNumber));
            infoList.add(map);
            ticketList.add(infoList);
        }
        return ticketList;
    }
}
