/*
 * Holds one flight segment's ticket, passenger and airport fields on top of FlightInfoBean and
 * derives display text from them. convert fills the desc fields, rewrites direct_airport_code as
 * city names, copies cabinNameNew into cabinName, and sets week and day from the dates, so it must
 * run before those fields are read. Every airport and city name comes from the AppConfigHolder
 * singleton, keyed by airport code.
 */
package com.zalnolia.talrarix.model.special_serivce;

import android.content.Context;

import com.talrarix.base.model.common.AirPortModel;
import com.zalnolia.talrarix.common.utils.AppConfigHolder;
import com.zalnolia.talrarix.common.utils.DateUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.model.FlightInfoBean;

/**
 * 包含特殊服务的基本航段信息
 */
public class SpecialServiceTravelModel extends FlightInfoBean implements Cloneable {
    public String registerType;//vip类型标识
    public String register_number;
    public String user_id;
    public String trvlType;//航程类型
    public String tktIssueDate;//票的生成时间
    public String ticketNumber;//票号
    public String unitedTicketNo;//联票号
    public String arrcityNameDesc;
    public String departureairportnamedesc;
    public String lang;
    public String version;
    public String seat_no;
    public String arrivalairportnamedesc;
    public String couponstatus;
    public String depcityNameDesc;
    public String flightModelURL;
    public String channel;
    public String departureairportname;//出发三字code
    public String arrivalairportname;//到达三字code
    public String airlinecode;//航空公司二字code
    public String departureterminal;//出发机场航站楼
    public String flightnumber;//航班号
    public String arrivalterminal;//到达机场航站楼
    public String pnr;//pnr码
    public String stopTime;//经停时间
    public String planeSize;//飞机大小尺寸
    public String status;//状态
    public String gate;//登机口
    public String givenname;//名字
    public String surname;//姓氏
    public String level;//等级
    public String certid;//证件id
    public String certtype;//证件类型
    public String departuretime;//出发时间
    public String departuredate;//出发日期
    public String arrivaltime;//到达时间
    public String arrivaldate;//到达日期
    public String formatTime;//格式化时间
    public String direct_time;//经停点停留时间
    public String direct_airport_code;//经停点三字code，以"-"分隔
    public String direct_flag;//直飞标志
    public String couponnumber;//券号
    public String travel_AGE;
    public String planeCompany;
    public String segIndex;
    public String day;
    public String week;
    public String operatingAirlineCode;//实际承运航班
    public String mealCode;//餐食
    public String back_flag;//去返程标记
    public String isInter;

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public void convert(Context context) {
        // nonNull keeps a null code from reaching the lookup; each of the four results is computed
        // once and reused for both the desc fields and the stop list.
        String depCity = AppConfigHolder.getInstance().getCityName(StringUtils2.nonNull(departureairportname));
        String depAirport = AppConfigHolder.getInstance().getAirportName(StringUtils2.nonNull(departureairportname));
        String arrCity = AppConfigHolder.getInstance().getCityName(StringUtils2.nonNull(arrivalairportname));
        String arrAirport = AppConfigHolder.getInstance().getAirportName(StringUtils2.nonNull(arrivalairportname));
        departureairportnamedesc = depAirport;
        arrivalairportnamedesc = arrAirport;
        depcityNameDesc = depCity;
        arrcityNameDesc = arrCity;
        // For example, "AAA-BBB-CCC-DDD" becomes depCity-arrCity-(city of CCC)-(city of DDD). The
        // first two codes are dropped in favour of the departure and arrival cities already looked
        // up.
        if (!TextHelper.isEmpty(direct_airport_code)) {
            String[] codes = direct_airport_code.split("-");
            direct_airport_code = depCity + "-" + arrCity;
            // 从第三个代码起依次拼接城市名
            for (int i = 2; i < codes.length; i++) {
                // Middle codes use the airport record's cityName and fall back to getCityName when
                // it is empty; the last code goes straight to getCityName.
                if (i != codes.length - 1) {
                    AirPortModel model = AppConfigHolder.getInstance().getAirport(codes[i]);
                    String cityName = !TextHelper.isEmpty(model.cityName) ? model.cityName : AppConfigHolder.getInstance().getCityName(codes[i]);
                    direct_airport_code = direct_airport_code + "-" + cityName;
                } else {
                    direct_airport_code = direct_airport_code + "-" + AppConfigHolder.getInstance().getCityName(codes[i]);
                }
            }
        }
        // Overwrites the inherited cabinName with cabinNameNew, even when that value is null or
        // empty.
        cabinName = cabinNameNew;
        // Only departuredate goes through nonNull. arrivaldate is passed as is to formatDayDifference.
        String date = StringUtils2.nonNull(departuredate);
        // week is the formatted month and day of departure, a space, and then the weekday text.
        week = DateUtils.formatMonthDay(context, date) + " " + DateUtils.getWeekdayText(date, context.getResources());
        // day holds the difference between the departure and arrival dates as formatted by
        // DateUtils.
        day = DateUtils.formatDayDifference(context, date, arrivaldate);
    }

    public String getArrivalAirPort() {
        // These four getters pass the stored code without nonNull, unlike convert, and query
        // AppConfigHolder on every call instead of reading the cached desc fields.
        return AppConfigHolder.getInstance().getAirportName(arrivalairportname);
    }

    public String getArrivalCity() {
        return AppConfigHolder.getInstance().getCityName(arrivalairportname);
    }

    public String getDepartureAirPort() {
        return AppConfigHolder.getInstance().getAirportName(departureairportname);
    }

    public String getDepartureCity() {
        return AppConfigHolder.getInstance().getCityName(departureairportname);
    }

    public String getFlightNum() {
        // For example, airlinecode "XX" with flightnumber "123" gives "XX123", while "XX123" comes
        // back unchanged so the prefix is not doubled. An empty airlinecode returns flightnumber
        // as stored.
        if (TextHelper.isEmpty(airlinecode)) {
            return flightnumber;
        }
        return flightnumber.startsWith(airlinecode) ? flightnumber : airlinecode + flightnumber;
    }
}
