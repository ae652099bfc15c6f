/*
 * Converts a TicketDetailsModel order into three target models: a change-date price-check request,
 * a one-element itinerary list and a pay-page display model. Each method reads only its argument,
 * creates new result objects and shares no state with the others. In all three methods, passenger
 * data is read only from the first ticket's traveler list. toTicketPayShow also assigns position
 * and sequence numbers to flight and train rows and orders the two blocks by the showFirst flag.
 * It then serializes the model without passengers and logs it through AnalyticsTracker.
 */
package app.text;

import app.common.JsonUtils;
import com.zalnolia.talrarix.common.utils.AnalyticsTracker;
import app.util.DateUtils;
import app.util.PriceFormatter;

import com.talrarix.base.model.order.TicketDetailsModel;
import com.talrarix.base.model.pay.PayShowBaseModel;
import com.zalnolia.talrarix.common.utils.ListUtils;
import com.zalnolia.talrarix.common.utils.ResourceUtils;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.TimeFormatUtils;
import com.zalnolia.talrarix.model.ItineraryListModel;
import com.zalnolia.talrarix.model.ItineraryTicketModel;
import com.zalnolia.talrarix.model.changedate.ChangeDateCheckPriceModel;
import com.zalnolia.talrarix.model.changedate.ChangeDatePayFlight;
import com.zalnolia.talrarix.model.special_serivce.SpecialServicePassengerModel;
import com.zalnolia.talrarix.model.ticket_book.TicketPayShowModel;
import com.zalnolia.talrarix.model.ticket_book.TicketServiceModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Converter tools
 */
public class TicketDetailsConverter {

    // 将订单详情的数据转换为在线变更改签所需数据
    public static ChangeDateCheckPriceModel toChangeDateCheckPrice(TicketDetailsModel data) {
        // Fills the request from the order header, a mileage total over the fee list, the first
        // traveler of the first ticket and one ChangeDatePayFlight per non-null ticket.
        ChangeDateCheckPriceModel model = new ChangeDateCheckPriceModel();

        model.setPenalty(data.getOrderPrices()); // 订单总费用
        model.setRegisterNumber(data.getOrderNumber()); // 订单号

        // The enhanced for loop below dereferences getFeeList, so the fee list must be non-null
        // here.
        int flightCardNum = 0;
        for (TicketDetailsModel.FeeModel mode : data.getFeeList()) {
            // Each fee adds either its spend fee, when its spend type equals XHLC, or its
            // mileages, each turned into an int by PriceFormatter. For example, converted values
            // 120 from an XHLC fee and 300 from another fee give a mileage of "420".
            int flightCard = StringUtils.contentEquals2(mode.getSpendType(),
                    "XHLC") ? PriceFormatter.toIntFromDouble(mode.getSpendFee())
                    : PriceFormatter.toIntStripped(mode.getMileages());
            flightCardNum += flightCard;
        }
        model.setMileage(String.valueOf(flightCardNum));

        SpecialServicePassengerModel passengerModel = new SpecialServicePassengerModel();
        // The ticket list and the first ticket's traveler list must both be non-empty, or get(0)
        // throws. Only this one traveler fills the card number and the passenger fields.
        TicketDetailsModel.PassengerModel passengerModel1 = ((TicketDetailsModel.TicketModel) data
                .getTicketList().get(0)).getTravelerlist().get(0);
        model.setZhiYinCard(passengerModel1.getFfCardNo()); // 旅客常旅客卡号
        passengerModel.setCert_type(passengerModel1.getIdentifyId()); // 旅客证件类型
        passengerModel.setCert_num(passengerModel1.getIdentifyNo()); // 旅客证件号码
        // The last name and first name are joined with no separator, so last name "A" and first
        // name "B" give "AB".
        passengerModel.setName(passengerModel1.getLastName() + passengerModel1.getFirstName()); // 旅客姓名

        model.setPassenger(passengerModel);

        List<ChangeDatePayFlight> tempFlightList = new ArrayList<>();
        // Null tickets are skipped, so the flight list can be shorter than the ticket list. The
        // kept tickets stay in their original order.
        for (int i = 0; i < data.getTicketList().size(); i++) {
            if (data.getTicketList().get(i) != null) {
                TicketDetailsModel.TicketModel modelDate = (TicketDetailsModel.TicketModel) data
                        .getTicketList().get(i);
                ChangeDatePayFlight flight = new ChangeDatePayFlight();
                flight.setRealAirLineCode(modelDate.getRealflightcom()); // 实际承运航空公司
                flight.setAirlinecode(modelDate.getFlightCom()); // 航空公司代码
                flight.setCabinName(modelDate.getFfName()); // 舱位名字
                flight.setCabinDes(modelDate.getSeatleveldescription()); // 舱位描述
                flight.setCabin(modelDate.getSeatlevel()); // 舱位
                flight.setFlightDete(modelDate.getDepartureDate()); // 起飞日期
                flight.setArriveDate(modelDate.getArrivalDate()); // 预计达到日期
                flight.setStopStation(modelDate.getConnectingCity()); // 经停城市名
                flight.setFromTime(modelDate.getDepartureTimeFormat()); // 出发时间
                flight.setToTime(modelDate.getArrivalTimeFormat()); // 到达时间
                flight.setFormartTime(modelDate.getFltTime()); // 飞行时间
                flight.setFromTer(modelDate.getOrgTerminal()); // 出发航站楼
                flight.setToTer(modelDate.getDstTerminal()); // 到达航站楼
                flight.setFlightNo(modelDate.getFlightNumber()); // 航班号码
                flight.setPlaneCompany(modelDate.getPlaneCompany()); // 飞机公司
                flight.setPlaneStyle(modelDate.getPlaneStyle()); // 飞机型号
                flight.setMealCode(modelDate.isMeal()); // 用餐标识
                flight.setFromCity(modelDate.getDepartureAirport()); // 出发机场
                flight.setToCity(modelDate.getArrivalAirport()); // 到达机场
                flight.setStopTime(TimeFormatUtils.formatMinutes(modelDate.getConnectingTime())); // 经停时间
                flight.setBaggageAllowance(modelDate.getBaggage()); // 免费行李允许信息
                flight.setIsShared(modelDate.getIfShare() ? "1" : "0"); // 共享航班标志
                flight.setPlaneCompanyName(modelDate.getPlaneCompanyName()); // 航空公司名称信息

                flight.setPlaneSizeName(modelDate.getPlaneSizeName()); // 机型大小
                flight.setMealDes(modelDate.getMealDes()); // 机上服务信息
                tempFlightList.add(flight);
            }
        }

        model.setFlightList(tempFlightList);
        return model;
    }

    // 将订单详情的数据转换为行程单列表数据
    public static ArrayList<ItineraryListModel> toItineraryList(TicketDetailsModel data) {
        // Always returns a list with exactly one ItineraryListModel. It holds the order header,
        // one comma-joined string of ticket numbers and one ItineraryTicketModel per ticket.
        ArrayList<ItineraryListModel> modelList = new ArrayList<>();

        ItineraryListModel model1 = new ItineraryListModel();
        model1.setRegister_NUMBER(data.getOrderNumber()); // 订单号
        model1.setAccept_DATE(data.getAcceptDate()); // 订单受理日期
        model1.setStype(data.getSubType()); // 订单子类型
        model1.setRegisterType(String.valueOf(data.getOrderType())); // 订单类型.
        model1.setPrintTicketFlg(data.getPrintTicketFlag()); // 打票标识

        StringBuilder ticketNumber = new StringBuilder();
        // Ticket numbers are gathered only from the first ticket's travelers. get(0) needs a
        // non-empty ticket list, while a null or empty traveler list just leaves the string empty.
        List<TicketDetailsModel.PassengerModel> list = ((TicketDetailsModel.TicketModel) data
                .getTicketList().get(0)).getTravelerlist();

        if (list != null && list.size() > 0) {
            int passengerSize = list.size();
            for (int i = 0; i < passengerSize; i++) {
                List<TicketDetailsModel.TicketNumberModel> per = list.get(i).getTicketNumberModels();
                // Each traveler's ticket-number list is read without a null check, so each must be
                // non-null.
                int perSize = per.size();
                for (int j = 0; j < perSize; j++) {
                    ticketNumber.append(per.get(j).getTicketNumber());
                    ticketNumber.append(",");
                }
            }
            // Removes the comma appended after every number: numbers 111 and 222 build "111,222,"
            // and end as "111,222". The length check keeps substring from being called with -1
            // when no number was appended.
            if (ticketNumber.length() > 0) {
                ticketNumber = new StringBuilder(
                        ticketNumber.substring(0, ticketNumber.length() - 1));
            }
        }

        model1.setTicketNumbers(ticketNumber.toString()); // 订单对应的票号


        List<ItineraryTicketModel> ticketList = new ArrayList<>();
        // Every ticket becomes one itinerary row, in list order.
        for (TicketDetailsModel.TicketModel temp : data.getTicketList()) {
            ItineraryTicketModel itemOrder = new ItineraryTicketModel();
            itemOrder.setDST_TERMINAL(temp.getDstTerminal());        //到达航站楼
            itemOrder.setORG_TERMINAL(temp.getOrgTerminal());        //起飞航站楼

            itemOrder.setCARRIER_CODE(temp.getFlightCom());          //航班公司
            itemOrder.setCabin_des(temp.getSeatleveldescription());  //舱等描述

            itemOrder.setFLIGHT_NO(temp.getFlightNumber());               //航班号
            itemOrder.setARRIVAL_AIRPORT(temp.getArrivalAirport());      //到达机场
            itemOrder.setDEPARTURE_AIRPORT(temp.getDepartureAirport());      //出发机场
            itemOrder.setDEPARTURE_DATE(temp.getDepartureDate());            //起飞日期
            itemOrder.setDEPARTURE_TIME(temp.getDepartureTimeFormat());      //出发时间
            itemOrder.setARRIVAL_DATE(temp.getArrivalDate());            //结束日期
            itemOrder.setARRIVAL_TIME(temp.getArrivalTimeFormat());          //到达时间
            itemOrder.setSEAT_CLASS(temp.getSeatlevel());               //当前舱等

            // Every row carries the whole order total, not a price for its own segment.
            itemOrder.setTOTAL_PRICES(String.valueOf(data.getOrderPrices()));//订单总价
            itemOrder.setIfCodeSharing(temp.getIfShare() ? "1" : "0");   // 共享航班标志
            ticketList.add(itemOrder);
        }
        model1.setOrderList(ticketList);
        modelList.add(model1);
        return modelList;
    }

    /**
     * Builds the pay-page model from the trip type, flight and train rows, passengers, coupon
     * text, extra services and a train flag. The model is then logged and returned.
     */
    public static TicketPayShowModel toTicketPayShow(TicketDetailsModel ticket) {
        TicketPayShowModel model = new TicketPayShowModel();
        model.orderFlag = ticket.getOrderType();
        // Round-trip codes 0, 1 and 2 map to trip types "1", "3" and "5". Any other code,
        // including 4, which is handled below, leaves the trip type unset.
        if (0 == ticket.getRoundTrip()) {
            model.setTripType("1");
        } else if (1 == ticket.getRoundTrip()) {
            model.setTripType("3");
        } else if (2 == ticket.getRoundTrip()) {
            model.setTripType("5");
        }

        // Trip rows and passengers are filled only when the ticket list is non-empty. Otherwise
        // tripInfoList and passengerList are not assigned here.
        if (ListUtils.isNotEmpty(ticket.getTicketList())) {
            // This first pass counts segments per direction so each row can carry its total. A
            // blank goOrBack, or one containing "go", counts as outbound; anything else counts as
            // return.
            int tripGoTotal = 0;
            int tripBackTotal = 0;
            for (int i = 0; i < ticket.getTicketList().size(); i++) {
                TicketDetailsModel.TicketModel ticketModel = ticket.getTicketList().get(i);
                if (StringUtils.isEmptyOrNull(ticketModel.getGoOrBack()) || StringUtils.containsText(ticketModel.getGoOrBack(), "go")) {
                    tripGoTotal++;
                } else {
                    tripBackTotal++;
                }
            }


            List<PayShowBaseModel.TripModel> flightList = new ArrayList<>();
            int tripGoseq = 0;
            int tripBackSeq = 0;
            for (int i = 0; i < ticket.getTicketList().size(); i++) {
                TicketDetailsModel.TicketModel ticketModel = ticket.getTicketList().get(i);
                // queue shifts every flight position by one when trains exist and showFirst is
                // "1", because in that case the train rows below take position 1.
                int queue = 0;
                if (ListUtils.isNotEmpty(ticket.getTrainList()) && StringUtils.contentEquals2(ticket.getShowFirst(), "1"))
                    queue = 1;

                PayShowBaseModel.TripModel tripModel;
                // With round-trip code 4, each segment gets its own position queue + i + 1 with
                // sequence 1 of 1. Otherwise a return segment gets position 2 + queue and outbound
                // gets 1 + queue, each with its next sequence. Because the return test mirrors the
                // counting test, sequences stay within their totals. Example with no trains: go,
                // go, back give (1,1,2), (1,2,2), (2,1,1).
                if (4 == ticket.getRoundTrip()) {
                    tripModel = new PayShowBaseModel.TripModel(queue + i + 1, 1, 1);
                } else if (!StringUtils.isEmptyOrNull(ticketModel.getGoOrBack()) && !StringUtils.containsText(ticketModel.getGoOrBack(), "go")) {
                    tripModel = new PayShowBaseModel.TripModel(2 + queue, ++tripBackSeq, tripBackTotal);
                } else {
                    tripModel = new PayShowBaseModel.TripModel(queue + 1, ++tripGoseq, tripGoTotal);
                }

                // 共享航班时 .这里需要处理
                tripModel.operatingAirline = ticketModel.getRealflightcom();
                tripModel.realFlightNo = ticketModel.getRealflightnum();
                if (!ticketModel.getIfShare()) {
                    tripModel.classDesc = "rgistertype='3'";//隐藏显示共享文字
                }
                // Stop stations and their formatted stop times are joined into two parallel
                // comma-separated strings with no trailing comma, so stations X and Y give "X,Y".
                // If there is no stop list, both fields stay unset.
                if (ticketModel.getStopStationList() != null && !ticketModel.getStopStationList().isEmpty()) {
                    StringBuilder stopStationBu = new StringBuilder();
                    StringBuilder stopTimeBu = new StringBuilder();
                    for (int j = 0; j < ticketModel.getStopStationList().size(); j++) {
                        TicketDetailsModel.StopStationModel stopStation = ticketModel.getStopStationList().get(j);
                        stopStationBu.append(stopStation.getStopStation());
                        stopTimeBu.append(TimeFormatUtils.formatMinutes(stopStation.getStopTime()));
                        if (j < ticketModel.getStopStationList().size() - 1) {
                            stopStationBu.append(",");
                            stopTimeBu.append(",");
                        }
                    }
                    tripModel.stopStation = stopStationBu.toString();
                    tripModel.setStopTime(stopTimeBu.toString());
                }

                tripModel.totalTime = ticketModel.getFltTime();
                tripModel.departDate = ticketModel.getDepartureDate();
                tripModel.arriveDate = ticketModel.getArrivalDate();
                tripModel.departTime = ticketModel.getDepartureTimeFormat();
                tripModel.arriveTime = ticketModel.getArrivalTimeFormat();
                tripModel.departCity = ticketModel.getDepartureAirport();
                tripModel.arriveCity = ticketModel.getArrivalAirport();
                tripModel.flightTerminal = ticketModel.getOrgTerminal();
                tripModel.flightHTerminal = ticketModel.getDstTerminal();
                tripModel.isDirect = StringUtils.isEmptyOrNull(ticketModel.getConnectingCity()) ? "0" : "1";
                tripModel.flightStopTime = TimeFormatUtils.formatMinutes(ticketModel.getConnectingTime());
                tripModel.flightCompany = ticketModel.getPlaneCompany();
                tripModel.flightNo = ticketModel.getFlightCom() + ticketModel.getFlightNumber();
                tripModel.cabinName = ticketModel.getSeatleveldescriptionPayPage();
                tripModel.cabinChildName = ticketModel.getFfName();
                tripModel.cabinId = ticketModel.getSeatlevel();
                tripModel.setBaggLimit(ticketModel.getBaggage());
                tripModel.planStyle = ticketModel.getPlaneStyle();

                // Order types 2 and 26 mark the row as a change. Only type 26 together with print
                // flag "4" hides the share code.
                tripModel.change = 2 == ticket.getOrderType() || 26 == ticket.getOrderType();
                if (ticket.getOrderType() == 26 && StringUtils.contentEquals2(ticket.getPrintTicketFlag(), "4")) {
                    tripModel.isShowShareCode = false;
                } else {
                    tripModel.isShowShareCode = true;
                }

                // The label starts with the carrier code and flight number, then the suffix from
                // PayShowBaseModel when expressFlight is "1". Aircraft, label and meal parts
                // follow, each after " | " and only if non-empty. Example: XX, 123, style S, size
                // M and meal T give "XX123 | S(M) | T".
                StringBuilder sb = new StringBuilder();
                sb.append(ticketModel.getFlightCom());
                if (StringUtils.isNotEmpty(ticketModel.getFlightNumber())) {
                    sb.append(ticketModel.getFlightNumber());
                }
                if (StringUtils.contentEquals2(ticketModel.getExpressFlight(), "1")) {
                    sb.append(PayShowBaseModel.getTalraRixGo());
                }
                if (StringUtils.isNotEmpty(ticketModel.getPlaneCompanyName()) || StringUtils.isNotEmpty(ticketModel.getPlaneStyle()) || StringUtils.isNotEmpty(ticketModel.getPlaneSizeName())) {
                    sb.append(" | ");
                    if (StringUtils.isNotEmpty(ticketModel.getPlaneCompanyName())) {
                        sb.append(ticketModel.getPlaneCompanyName());
                    }
                    if (StringUtils.isNotEmpty(ticketModel.getPlaneStyle())) {
                        sb.append(ticketModel.getPlaneStyle());
                    }
                    if (StringUtils.isNotEmpty(ticketModel.getPlaneSizeName())) {
                        sb.append("(");
                        sb.append(ticketModel.getPlaneSizeName());
                        sb.append(")");
                    }
                }
                if (StringUtils.isNotEmpty(ticketModel.getAirMacauLabel())) {
                    sb.append(" | ");
                    sb.append(ticketModel.getAirMacauLabel());
                }
                if (StringUtils.isNotEmpty(ticketModel.getMealDes())) {
                    sb.append(" | ");
                    sb.append(ticketModel.getMealDes());
                }

                tripModel.flightNoType = sb.toString();

                flightList.add(tripModel);
            }


            List<PayShowBaseModel.TripModel> lineList = new ArrayList<>();  //火车
            // All train rows share one position and are numbered 1 to n, where n is the train list
            // size.
            if (ListUtils.isNotEmpty(ticket.getTrainList())) {
                int lastPosition = 0;
                // This if has no braces, so its body is the whole try/catch. When flights come
                // first, trains take the position after the last flight row. That position is
                // parsed from the text before the first "-" in the row's position flag. Any
                // exception falls back to 0, which gives trains position 1.
                if (ListUtils.isNotEmpty(ticket.getTrainList()) && StringUtils.contentEquals2(ticket.getShowFirst(), "0"))
                    try {
                        lastPosition = PriceFormatter.parseIntFromString(flightList.get(flightList.size() - 1).getTripPositionFlag().split("-")[0]);
                    } catch (Exception e) {
                        lastPosition = 0;
                    }
                int seqTrain = 1;
                for (TicketDetailsModel.TrainModel trainModel : ticket.getTrainList()) {
                    // Example: two trains after flights whose last position flag starts with 2 get
                    // (3,1,2) and (3,2,2).
                    PayShowBaseModel.TripModel tripModel = new PayShowBaseModel.TripModel(lastPosition + 1, seqTrain++, ticket.getTrainList().size());

                    tripModel.isTrain = true;
                    tripModel.operatingAirline = trainModel.getCARRIER_CODE() + trainModel.getFLIGHT_NO();
                    tripModel.totalTime = trainModel.getRUNMINUTE();
                    tripModel.departDate = trainModel.getDEPARTURE_DATE();
                    tripModel.arriveDate = trainModel.getARRIVAL_DATE();
                    tripModel.departTime = DateUtils.toHourMinute(trainModel.getDEPARTURE_TIME());
                    tripModel.arriveTime = DateUtils.toHourMinute(trainModel.getARRIVAL_TIME());
                    tripModel.departCity = trainModel.getDEPARTURE_AIRPORT();
                    tripModel.arriveCity = trainModel.getARRIVAL_AIRPORT();
                    tripModel.isShowShareCode = false;

                    tripModel.cabinName = trainModel.getSEAT_CLASS();
                    tripModel.cabinChildName = trainModel.getSEAT_CLASS();
                    tripModel.flightNo = trainModel.getCARRIER_CODE() + trainModel.getFLIGHT_NO();
                    tripModel.flightNoType = trainModel.getCARRIER_CODE() +
                            TextHelper.emptyIfBlank(trainModel.getFLIGHT_NO());

                    lineList.add(tripModel);
                }
            }

            List<PayShowBaseModel.TripModel> finalList = new ArrayList<>();
            // A showFirst value other than "0" or "1" adds neither block, so tripInfoList ends up
            // empty.
            if (StringUtils.contentEquals2(ticket.getShowFirst(), "0")) {
                finalList.addAll(flightList);
                finalList.addAll(lineList);
            } else if (StringUtils.contentEquals2(ticket.getShowFirst(), "1")) {
                finalList.addAll(lineList);
                finalList.addAll(flightList);
            }

            model.tripInfoList = finalList;

            List<PayShowBaseModel.PassengerModel> passList = new ArrayList<>();
            // Passengers come only from the first ticket, whose traveler list is read without a
            // null check.
            TicketDetailsModel.TicketModel passTicket = ticket.getTicketList().get(0);
            for (int i = 0; i < passTicket.getTravelerlist().size(); i++) {
                PayShowBaseModel.PassengerModel passengerModel = new PayShowBaseModel.PassengerModel();
                TicketDetailsModel.PassengerModel psss = passTicket.getTravelerlist().get(i);
                passengerModel.name = psss.getLastName() + psss.getFirstName();
                passengerModel.passengerType = psss.getTravelType();
                passengerModel.crdentityType = psss.getIdentifyId();
                passengerModel.crdentityNo = psss.getIdentifyNo();
                passengerModel.ffCardNo = psss.getFfCardNo();
                passengerModel.pwmdType = psss.getDisabledofficerCredential();
                passengerModel.pwmdNo = psss.getDisabledofficerCredentialNo();
                passengerModel.twoSeatFlag = psss.getExstFlag();
                passList.add(passengerModel);
            }
            model.passengerList = passList;
        }

        // Only international flag value 2 sets the interline flag.
        model.setInterLine(ticket.getInternationalFlag() == 2);
        // Name and amount are joined with "-": name C and amount 10 give "C-10". String
        // concatenation turns a null part into the text "null".
        model.setCouponInfo(ticket.getCouponName() + "-" + ticket.getCouponAmount());

        // 额外显示的服务列表
        if (ticket.getAllOrderList() != null) {
            List<com.talrarix.base.model.order.TicketServiceModel> allOrderLists = ticket.getAllOrderList().getAllOrderList();
            if (allOrderLists != null) {
                List<TicketServiceModel> serviceList = new ArrayList<>();
                // 首项为机票信息
                TicketServiceModel ticketModel = new TicketServiceModel(ResourceUtils.getString4(2131821135), "Y");
                ticketModel.setService_type("1");
                ticketModel.setService_price_mileage("");
                ticketModel.setService_price("");
                ticketModel.setService_desc("");
                ticketModel.setService_order("");

                serviceList.add(ticketModel);
                for (com.talrarix.base.model.order.TicketServiceModel order : allOrderLists) {
                    // 跳过类型 56 的服务
                    if (StringUtils.contentEquals2(order.getService_type(), String.valueOf(56))) {
                        continue;
                    }
                    TicketServiceModel temp = new TicketServiceModel(order.getService_name(), order.getService_succsess());
                    temp.setService_type(order.getService_type());
                    temp.setService_price_mileage(order.getService_price_mileage());
                    temp.setService_price(order.getService_price());
                    temp.setService_desc(order.getService_desc());
                    temp.setService_order(order.getService_order());
                    serviceList.add(temp);
                }
                model.setServiceList(serviceList);
            }
        }

        // 是否是空铁订单
        if (ListUtils.isNotEmpty(ticket.getTrainList())) {
            model.setVeldeLix(true);
        }
        // The model, without its passenger list, is serialized to JSON and tracked on every call.
        List<PayShowBaseModel.PassengerModel> trackedPassengers = model.passengerList;
        // Passengers are detached only for the serialization and put back afterwards, so the
        // returned model still holds them. If toJson or log throws, the list is left null on the
        // model.
        model.passengerList = null;
        AnalyticsTracker.log(JsonUtils.toJson(model));
        model.passengerList = trackedPassengers;
        return model;
    }

}
