/*
 * Holds one order entry as a mutable bean of mostly String fields, each with a getter and setter,
 * covering flights, hotel stays, airport services, parking and product purchases. Most getters
 * return the field as stored. Some replace null with "" or a default, and a few pass the value
 * through a StringUtils2 helper. Two getters build text and cache it: getTitle turns ACCEPT_DATE
 * into a month label kept in month, and getFLIGHT_INFO builds route text from travelInfoList or
 * from the single-flight fields and keeps it in FLIGHT_INFO. No setter clears either cache, so the
 * source fields must be filled before those getters are first called.
 */
package com.zalnolia.talrarix.model;

import android.annotation.SuppressLint;

import com.talrarix.base.model.order.TicketDetailsModel;
import com.zalnolia.talrarix.common.utils.AppConfigHolder;
import com.zalnolia.talrarix.common.utils.ResourceUtils;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.DateUtils;
import com.zalnolia.talrarix.model.carbon.CarbonFlightModel;
import com.zalnolia.talrarix.model.online_message.OnlineMsgOrderPassengerModel;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import app.item.TitledItem;

/**
 * getTitle fulfils TitledItem. The getREGISTER_TYPE() value that getFLIGHT_INFO checks is not a
 * field declared in this class; it comes from a supertype.
 */
public class OrderListModel extends OrderExtraModel implements TitledItem, Serializable {
    private String ACCEPT_DATE;//":"2011-11-23 02:01",
    private String ARRIVAL_AIRPORT;//":"PVG",到达三字码
    private String ARRIVAL_DATE;//":"2011-11-25",到达日期
    private String ARRIVAL_TIME;//":"12:56",到达时间
    private String ARRNAME;//":"PVG",到达机场名称
    /**
     * Read through getCARDNUM, which reports "1" whenever this is null or empty.
     */
    private String CARDNUM;//":"1",子码数量
    private String CARRIER_CODE;//":"CA",航空公司
    private String CHECK_IN;//":"2011-11-23", check in
    private String CHECK_OUT;//":"2011-11-25", check out
    private String DEPARTURE_AIRPORT;//":"SHA",出发机场三字码
    private String DEPARTURE_DATE;//":"2011-11-25",出发日期
    private String DEPARTURE_TIME;//":"12:56",出发时间
    private String DEPNAME;//":"SHA",出发机场名称
    private String DST;
    private String DST_TERMINAL;//":"T2",到达航站楼
    private List<OrderSpecialFoodModel> details;//特殊餐食列表
    private String IS_SEND;//": "1",
    /**
     * This field is reached only through getOLD_EMD_FEE and setOLD_EMD_FEE, so the accessor name
     * and the field name differ but refer to one value.
     */
    private String EMISSIONS;//":"204", OLD_EMD_FEE
    private String END_ADDR;
    private String FIRST_AMOUNT;//":"100",
    private String FLIGHT_DATE;//": "2019-06-10",
    /**
     * Cache written by getFLIGHT_INFO on its first call. It has no setter, and once non-null it is
     * returned unchanged.
     */
    private String FLIGHT_INFO;
    private String FLIGHT_NO;//":"CA40", 航班号
    private String GENDER;//性别
    private String HAND_OVER_TIME;
    private String HOTEL_NAME;//接送机，'酒店名称'
    private String IFCANCEL;//":"0",
    private String IF_BIND_USER;// 乘机人是否绑定
    private String IF_SHOW_COUNT;//现在只有值机成功的才要展示 是0  其余都是1
    private String INSURANCENUM;//":"1", 保险数量
    /**
     * Kept apart from INTERNATIONAL_FLAG below. Each has its own accessors, and neither value is
     * derived from the other.
     */
    private String INTERNATIONALFLAG;
    private String INTERNATIONAL_FLAG;// 航班类型6 国内  7 国际
    private String LEAVE_TERMINAL;//":"T2",出发航站楼
    private String LUGGAGE_NUM;//":"1",行李数量
    private String MILEAGE;//":"220",
    /**
     * A primitive int, so an instance whose value was never set holds 0, the same as the "do not
     * add" value.
     */
    private int MILEAGE_FLAG;//判断是否增加里程 1增加，0不增加
    private String NEW_SEAT;//":"37A", 值机后的最新座位
    private String ORDER_STATUS;//":"B",
    private String ORDER_TYPE;//":"6",
    private String ORG;//":"SHA", 出发机场代码
    private String ORG_TERMINAL;//":"T2",出发航站楼
    private String OTHER_STATUS;//":"", 其它业务状态( G-客票申请改签 H-客票申请升舱 取消 A-客票 申请退票 4-错误)
    private String PAIDLOUNGE_NAME;//":"宁波单独候机室",贵宾厅名称
    private String PARKING_DAYS;//':'4' 停车天数
    private String PASSENGER_NAME;// 乘机人姓名
    private String PREMIUM_ORDER_FLAG;//": "0", // 是否有ADV限时折扣
    private String PRINT_TICKET_FLAG;//":"1",
    private String PRODUCTNAME;//":"Piano and Bar",
    private String QUANTITY;
    private String REGISTER_NUMBER_LOCAL;//":"19110003374.01", 行程单号
    private String REGISTER_STATUS;//":"4", 状态01-客票入库， 02-客票当前使用， 03-客票已成功完成合同，04-客票使用乘机联，05-客票自动退票
    private String RELA_ORDER_TYPE;//关联订单类型  '0'：普通； '1'：充电宝；'2'：手机品机；
    private String ROOM_COUNT;//": "1 间，2天",酒店房间数量
    private String ROOM_INFO;//": "单人房",酒店房间信息
    private String ROOM_NAME;//": "单人房",酒店房间名称

    private String SEAT_CLASS;//":"ENT, 预订客票的舱位等级
    private String SERVICETYPE;//":"42403", 订单详情跳转依据
    private String SERVICE_DATE;//": "2019/05/31",
    private String SERVICE_DES;//': '天津机场',  服务描述
    private String SERVICE_ITEM;
    private String SERVICE_POSITION;//': '频道 5',  服务地点
    private String SERVICE_START_TIME;// '时间',  服务时间
    private String SERVICE_TYPE;//":"机场过境签转机"
    private String SHOWFIRST;//":"1",
    private String SPUIMGURL;
    private String START_ADDR;
    private String STATUS;
    private String STAY_DAYS;//':'2天' 入住天数
    private String SUB_TYPE;
    private String TITLENAME;//":"C342已删除",
    private String TOTALNUM;//":"0",
    private String TOTALPRICE;//":"43.50",总金额
    private String USE_TYPE;// ':'必须携带有效证件', 使用规则
    /**
     * Cache for getTitle, with no accessors of its own. setACCEPT_DATE does not clear it, so a
     * label already computed survives a later change to the date.
     */
    private String month;
    /**
     * Per-leg tickets read by getFLIGHT_INFO to build multi-line route text. This list is separate
     * from TRAVELLIST, which nothing in this class reads.
     */
    private List<OrderTicketModel> travelInfoList;
    private TicketDetailsModel.GroupInfoModel groupInfo;
    private List<OrderAmountNumModel> AMOUNTANDNUM;
    private List<OrderTicketModel> TRAVELLIST;
    private List<OrderTrainModel> TRAINLIST;//for trainorderdetail
    private List<CarbonFlightModel> CO2TRAVELLIST;
    private List<OnlineMsgOrderPassengerModel> CUS_LIST;//zhi ji xiao xi
    private String PRODUCT_TYPE_NAME;
    private String COUPON_NUM;
    private String PRODUCT_CODE;
    private String PRODUCT_DETAIL;// 产品介绍
    private String PRODUCT_NAME;

    /**
     * Returns the cached month when it is present. Otherwise it parses ACCEPT_DATE with the
     * "yyyy-MM-dd HH:mm" pattern, reformats the result with a pattern taken from a string
     * resource, and stores the label. The annotation silences the Android lint warning about
     * building a SimpleDateFormat without an explicit Locale, so the label follows the device
     * default locale.
     */
    @SuppressLint("SimpleDateFormat")
    @Override
    public String getTitle() {
        if (StringUtils.isEmptyOrNull(month)) {
            try {
                // ACCEPT_DATE must match the minute-precision pattern, for example the shape in
                // the field's own comment. Anything that makes this call or the formatting below
                // throw ends in the catch.
                Date parse = DateUtils.parseDate(ACCEPT_DATE, DateUtils.createFormat("yyyy-MM-dd HH:mm"));
                // The output pattern is read from resources each time a label is computed, not
                // held in a constant.
                SimpleDateFormat dateFormat = new SimpleDateFormat(ResourceUtils.getString4(2131821726));
                month = dateFormat.format(parse);
            } catch (Exception e) {
                // Any exception leaves month as "", so callers get an empty title instead of an
                // error.
                month = "";
            }
        }
        return month;
    }

    public String getACCEPT_DATE() {
        return ACCEPT_DATE;
    }

    /**
     * This does not reset month. Set the date before the first getTitle call, or the old label
     * stays.
     */
    public void setACCEPT_DATE(String ACCEPT_DATE) {
        this.ACCEPT_DATE = ACCEPT_DATE;
    }

    public List<OrderAmountNumModel> getAMOUNTANDNUM() {
        return AMOUNTANDNUM;
    }

    public void setAMOUNTANDNUM(List<OrderAmountNumModel> AMOUNTANDNUM) {
        this.AMOUNTANDNUM = AMOUNTANDNUM;
    }

    public String getARRIVAL_AIRPORT() {
        return ARRIVAL_AIRPORT;
    }

    public void setARRIVAL_AIRPORT(String ARRIVAL_AIRPORT) {
        this.ARRIVAL_AIRPORT = ARRIVAL_AIRPORT;
    }

    public String getARRIVAL_DATE() {
        return ARRIVAL_DATE;
    }

    public void setARRIVAL_DATE(String ARRIVAL_DATE) {
        this.ARRIVAL_DATE = ARRIVAL_DATE;
    }

    public String getARRIVAL_TIME() {
        // Returns "" in place of null. The getters for DEPARTURE_TIME, GENDER, IF_BIND_USER,
        // NEW_SEAT, PARKING_DAYS, PASSENGER_NAME and PRODUCT_TYPE_NAME follow the same rule.
        return ARRIVAL_TIME == null ? "" : ARRIVAL_TIME;
    }

    public void setARRIVAL_TIME(String ARRIVAL_TIME) {
        this.ARRIVAL_TIME = ARRIVAL_TIME;
    }

    public String getARRNAME() {
        return ARRNAME;
    }

    public void setARRNAME(String ARRNAME) {
        this.ARRNAME = ARRNAME;
    }

    public String getCARDNUM() {
        // Both null and "" come back as "1", while a stored "3" comes back as "3". The setter
        // keeps the raw value, so the field itself can still be null.
        return StringUtils.isEmptyOrNull(CARDNUM) ? "1" : CARDNUM;
    }

    public void setCARDNUM(String CARDNUM) {
        this.CARDNUM = CARDNUM;
    }

    public String getCARRIER_CODE() {
        return CARRIER_CODE;
    }

    public void setCARRIER_CODE(String CARRIER_CODE) {
        this.CARRIER_CODE = CARRIER_CODE;
    }

    public String getCHECK_IN() {
        return CHECK_IN;
    }

    public void setCHECK_IN(String CHECK_IN) {
        this.CHECK_IN = CHECK_IN;
    }

    public String getCHECK_OUT() {
        return CHECK_OUT;
    }

    public void setCHECK_OUT(String CHECK_OUT) {
        this.CHECK_OUT = CHECK_OUT;
    }

    public List<CarbonFlightModel> getCO2TRAVELLIST() {
        return CO2TRAVELLIST;
    }

    public void setCO2TRAVELLIST(List<CarbonFlightModel> CO2TRAVELLIST) {
        this.CO2TRAVELLIST = CO2TRAVELLIST;
    }

    public String getCOUPON_NUM() {
        return COUPON_NUM;
    }

    public void setCOUPON_NUM(String COUPON_NUM) {
        this.COUPON_NUM = COUPON_NUM;
    }

    public List<OnlineMsgOrderPassengerModel> getCUS_LIST() {
        return CUS_LIST;
    }

    public void setCUS_LIST(List<OnlineMsgOrderPassengerModel> CUS_LIST) {
        this.CUS_LIST = CUS_LIST;
    }

    public String getDEPARTURE_AIRPORT() {
        return DEPARTURE_AIRPORT;
    }

    public void setDEPARTURE_AIRPORT(String DEPARTURE_AIRPORT) {
        this.DEPARTURE_AIRPORT = DEPARTURE_AIRPORT;
    }

    public String getDEPARTURE_DATE() {
        return DEPARTURE_DATE;
    }

    public void setDEPARTURE_DATE(String DEPARTURE_DATE) {
        this.DEPARTURE_DATE = DEPARTURE_DATE;
    }

    public String getDEPARTURE_TIME() {
        // The "" default matters in getFLIGHT_INFO_PAY, where the time ends the string. A null
        // time then leaves a trailing space instead of the text "null".
        return DEPARTURE_TIME == null ? "" : DEPARTURE_TIME;
    }

    public void setDEPARTURE_TIME(String DEPARTURE_TIME) {
        this.DEPARTURE_TIME = DEPARTURE_TIME;
    }

    public String getDEPNAME() {
        return DEPNAME;
    }

    public void setDEPNAME(String DEPNAME) {
        this.DEPNAME = DEPNAME;
    }

    public String getDST() {
        return DST;
    }

    public void setDST(String DST) {
        this.DST = DST;
    }

    public String getDST_TERMINAL() {
        // Returns the terminal after StringUtils2.prefixSpace, not the raw field. getORG_TERMINAL
        // does the same, while getLEAVE_TERMINAL returns its field as stored.
        return StringUtils2.prefixSpace(DST_TERMINAL);
    }

    public void setDST_TERMINAL(String DST_TERMINAL) {
        this.DST_TERMINAL = DST_TERMINAL;
    }

    public List<OrderSpecialFoodModel> getDetails() {
        return details;
    }

    public void setDetails(List<OrderSpecialFoodModel> details) {
        this.details = details;
    }

    public String getEND_ADDR() {
        return END_ADDR;
    }

    public void setEND_ADDR(String END_ADDR) {
        this.END_ADDR = END_ADDR;
    }

    public String getFIRST_AMOUNT() {
        return FIRST_AMOUNT;
    }

    public void setFIRST_AMOUNT(String FIRST_AMOUNT) {
        this.FIRST_AMOUNT = FIRST_AMOUNT;
    }

    public String getFLIGHT_DATE() {
        return FLIGHT_DATE;
    }

    public void setFLIGHT_DATE(String FLIGHT_DATE) {
        this.FLIGHT_DATE = FLIGHT_DATE;
    }

    /**
     * Computes the text once and caches it in FLIGHT_INFO. It tries three sources in order: the
     * leg list, then a departure-only form when the register type is 66, then the single-flight
     * fields.
     */
    public String getFLIGHT_INFO() {
        // The list branch runs only while nothing is cached and at least one leg exists. A null or
        // empty list falls through to the single-flight branches below.
        if (travelInfoList != null && travelInfoList.size() > 0 && FLIGHT_INFO == null) {
            StringBuffer buffer = new StringBuffer("");
            OrderTicketModel model;
            for (int i = 0; i < travelInfoList.size(); i++) {
                model = travelInfoList.get(i);
                // Each leg becomes "departure city-arrival city date flightNo", with both airport
                // codes turned into city names through AppConfigHolder.
                buffer.append(AppConfigHolder.getInstance().getCityName(model.getDEPARTURE_AIRPORT()));
                buffer.append("-");
                buffer.append(AppConfigHolder.getInstance().getCityName(model.getARRIVAL_AIRPORT()));
                buffer.append(" ");
                buffer.append(model.getDEPARTURE_DATE());
                buffer.append(" ");
                buffer.append(model.getFLIGHT_NO());
                // A newline goes only between legs. Two legs give "A-B d1 F1\nB-C d2 F2" with no
                // trailing line break, and one leg gives a single line.
                if (i < travelInfoList.size() - 1) {
                    buffer.append("\n");
                }
            }
            // After this assignment FLIGHT_INFO is non-null, so the null checks below are skipped
            // and this string is returned.
            FLIGHT_INFO = buffer.toString();
        }
        // This branch is reached with FLIGHT_INFO still null only when the list branch did not
        // run. For register type 66 the result is just the departure city name, and that is cached
        // too.
        if (FLIGHT_INFO == null && getREGISTER_TYPE() == 66) {
            return FLIGHT_INFO = AppConfigHolder.getInstance().getCityName(getDEPARTURE_AIRPORT());
        } else if (FLIGHT_INFO == null) {
            // In every other case the single-flight fields build one line in the same "dep-arr
            // date flightNo" shape that a list leg produces.
            FLIGHT_INFO = AppConfigHolder.getInstance().getCityName(getDEPARTURE_AIRPORT()) + "-" + AppConfigHolder.getInstance().getCityName(getARRIVAL_AIRPORT()) + " "
                    + getDEPARTURE_DATE() + " " + getFLIGHT_NO();
        }
        // Later calls return this stored string even if travelInfoList or the airport fields are
        // changed afterwards.
        return FLIGHT_INFO;
    }

    /**
     * 航班信息（航班号+出发城市-到达城市 | 起飞日期(MM-dd) 起飞时间）
     */
    public String getFLIGHT_INFO_PAY() {
        // Not cached, so it reflects the current fields on every call. The flight number comes
        // directly before the departure city with no separator: flight "F1" from A to B gives
        // "F1A-B | MM-dd HH:mm". The date is reparsed from DateUtils' default date format into
        // month-day, and a null time leaves the string ending in a space.
        return getFLIGHT_NO() + AppConfigHolder.getInstance().getCityName(getDEPARTURE_AIRPORT()) + "-" +
                AppConfigHolder.getInstance().getCityName(getARRIVAL_AIRPORT()) +
                " | " + DateUtils.parseString(getDEPARTURE_DATE(), DateUtils.createDefaultDateFormat(), DateUtils.createFormat("MM-dd")) +
                " " + getDEPARTURE_TIME();
    }

    public String getFLIGHT_NO() {
        return FLIGHT_NO;
    }

    public void setFLIGHT_NO(String FLIGHT_NO) {
        this.FLIGHT_NO = FLIGHT_NO;
    }

    public String getGENDER() {
        return GENDER == null ? "" : GENDER;
    }

    public void setGENDER(String GENDER) {
        this.GENDER = GENDER;
    }

    public TicketDetailsModel.GroupInfoModel getGroupInfo() {
        return groupInfo;
    }

    public void setGroupInfo(TicketDetailsModel.GroupInfoModel groupInfo) {
        this.groupInfo = groupInfo;
    }

    public String getHAND_OVER_TIME() {
        return HAND_OVER_TIME;
    }

    public void setHAND_OVER_TIME(String HAND_OVER_TIME) {
        this.HAND_OVER_TIME = HAND_OVER_TIME;
    }

    public String getHOTEL_NAME() {
        return HOTEL_NAME;
    }

    public void setHOTEL_NAME(String HOTEL_NAME) {
        this.HOTEL_NAME = HOTEL_NAME;
    }

    public String getIFCANCEL() {
        return IFCANCEL;
    }

    public void setIFCANCEL(String IFCANCEL) {
        this.IFCANCEL = IFCANCEL;
    }

    public String getIF_BIND_USER() {
        return IF_BIND_USER == null ? "" : IF_BIND_USER;
    }

    public void setIF_BIND_USER(String IF_BIND_USER) {
        this.IF_BIND_USER = IF_BIND_USER;
    }

    public String getIF_SHOW_COUNT() {
        return IF_SHOW_COUNT;
    }

    public void setIF_SHOW_COUNT(String IF_SHOW_COUNT) {
        this.IF_SHOW_COUNT = IF_SHOW_COUNT;
    }

    /**
     * @return IF_SHOW_COUNT 是否为 "0"
     */
    public boolean getIfShowCount() {
        // The boolean counterpart of getIF_SHOW_COUNT. The comparison goes through
        // StringUtils2.contentEquals3 instead of String.equals, and the raw string stays available
        // through getIF_SHOW_COUNT.
        return StringUtils2.contentEquals3(IF_SHOW_COUNT, "0");
    }

    public String getINSURANCENUM() {
        return INSURANCENUM;
    }

    public void setINSURANCENUM(String INSURANCENUM) {
        this.INSURANCENUM = INSURANCENUM;
    }

    public String getINTERNATIONALFLAG() {
        return INTERNATIONALFLAG;
    }

    public void setINTERNATIONALFLAG(String INTERNATIONALFLAG) {
        this.INTERNATIONALFLAG = INTERNATIONALFLAG;
    }

    /**
     * Independent of INTERNATIONALFLAG. Code reading the flight type must use whichever of the two
     * fields the data actually fills.
     */
    public String getINTERNATIONAL_FLAG() {
        return INTERNATIONAL_FLAG;
    }

    public void setINTERNATIONAL_FLAG(String INTERNATIONAL_FLAG) {
        this.INTERNATIONAL_FLAG = INTERNATIONAL_FLAG;
    }

    public String getIS_SEND() {
        return IS_SEND;
    }

    public void setIS_SEND(String IS_SEND) {
        this.IS_SEND = IS_SEND;
    }

    public String getLEAVE_TERMINAL() {
        return LEAVE_TERMINAL;
    }

    public void setLEAVE_TERMINAL(String LEAVE_TERMINAL) {
        this.LEAVE_TERMINAL = LEAVE_TERMINAL;
    }

    public String getLUGGAGE_NUM() {
        return LUGGAGE_NUM;
    }

    public void setLUGGAGE_NUM(String LUGGAGE_NUM) {
        this.LUGGAGE_NUM = LUGGAGE_NUM;
    }

    public String getMILEAGE() {
        return MILEAGE;
    }

    public void setMILEAGE(String MILEAGE) {
        this.MILEAGE = MILEAGE;
    }

    /**
     * Returned as an int, unlike the other flags in this class, which are Strings. Compare it with
     * 1 or 0, not with "1".
     */
    public int getMILEAGE_FLAG() {
        return MILEAGE_FLAG;
    }

    public void setMILEAGE_FLAG(int MILEAGE_FLAG) {
        this.MILEAGE_FLAG = MILEAGE_FLAG;
    }

    public String getNEW_SEAT() {
        return NEW_SEAT == null ? "" : NEW_SEAT;
    }

    public void setNEW_SEAT(String NEW_SEAT) {
        this.NEW_SEAT = NEW_SEAT;
    }

    /**
     * Reads the EMISSIONS field. OLD_EMD_FEE and EMISSIONS are two names for one value.
     */
    public String getOLD_EMD_FEE() {
        return EMISSIONS;
    }

    /**
     * Writes the EMISSIONS field, so a later getOLD_EMD_FEE returns this same value.
     */
    public void setOLD_EMD_FEE(String OLD_EMD_FEE) {
        this.EMISSIONS = OLD_EMD_FEE;
    }

    public String getORDER_STATUS() {
        return ORDER_STATUS;
    }

    public void setORDER_STATUS(String ORDER_STATUS) {
        this.ORDER_STATUS = ORDER_STATUS;
    }

    public String getORDER_TYPE() {
        return ORDER_TYPE;
    }

    public void setORDER_TYPE(String ORDER_TYPE) {
        this.ORDER_TYPE = ORDER_TYPE;
    }

    public String getORG() {
        return ORG;
    }

    public void setORG(String ORG) {
        this.ORG = ORG;
    }

    public String getORG_TERMINAL() {
        // Uses the same StringUtils2.prefixSpace helper as getDST_TERMINAL, so origin and
        // destination terminals are formatted alike.
        return StringUtils2.prefixSpace(ORG_TERMINAL);
    }

    public void setORG_TERMINAL(String ORG_TERMINAL) {
        this.ORG_TERMINAL = ORG_TERMINAL;
    }

    public String getOTHER_STATUS() {
        return OTHER_STATUS;
    }

    public void setOTHER_STATUS(String OTHER_STATUS) {
        this.OTHER_STATUS = OTHER_STATUS;
    }

    public String getPAIDLOUNGE_NAME() {
        return PAIDLOUNGE_NAME;
    }

    public void setPAIDLOUNGE_NAME(String PAIDLOUNGE_NAME) {
        this.PAIDLOUNGE_NAME = PAIDLOUNGE_NAME;
    }

    public String getPARKING_DAYS() {
        return PARKING_DAYS == null ? "" : PARKING_DAYS;
    }

    public void setPARKING_DAYS(String PARKING_DAYS) {
        this.PARKING_DAYS = PARKING_DAYS;
    }

    public String getPASSENGER_NAME() {
        return PASSENGER_NAME == null ? "" : PASSENGER_NAME;
    }

    public void setPASSENGER_NAME(String PASSENGER_NAME) {
        this.PASSENGER_NAME = PASSENGER_NAME;
    }

    public String getPREMIUM_ORDER_FLAG() {
        return PREMIUM_ORDER_FLAG;
    }

    public void setPREMIUM_ORDER_FLAG(String PREMIUM_ORDER_FLAG) {
        this.PREMIUM_ORDER_FLAG = PREMIUM_ORDER_FLAG;
    }

    public String getPRINT_TICKET_FLAG() {
        return PRINT_TICKET_FLAG;
    }

    public void setPRINT_TICKET_FLAG(String PRINT_TICKET_FLAG) {
        this.PRINT_TICKET_FLAG = PRINT_TICKET_FLAG;
    }

    public String getPRODUCTNAME() {
        return PRODUCTNAME;
    }

    public void setPRODUCTNAME(String PRODUCTNAME) {
        this.PRODUCTNAME = PRODUCTNAME;
    }

    public String getPRODUCT_CODE() {
        return PRODUCT_CODE;
    }

    public void setPRODUCT_CODE(String PRODUCT_CODE) {
        this.PRODUCT_CODE = PRODUCT_CODE;
    }

    public String getPRODUCT_DETAIL() {
        return PRODUCT_DETAIL;
    }

    public void setPRODUCT_DETAIL(String PRODUCT_DETAIL) {
        this.PRODUCT_DETAIL = PRODUCT_DETAIL;
    }

    public String getPRODUCT_NAME() {
        return PRODUCT_NAME;
    }

    public void setPRODUCT_NAME(String PRODUCT_NAME) {
        this.PRODUCT_NAME = PRODUCT_NAME;
    }

    public String getPRODUCT_TYPE_NAME() {
        return PRODUCT_TYPE_NAME == null ? "" : PRODUCT_TYPE_NAME;
    }

    public void setPRODUCT_TYPE_NAME(String PRODUCT_TYPE_NAME) {
        this.PRODUCT_TYPE_NAME = PRODUCT_TYPE_NAME;
    }

    public String getQUANTITY() {
        return QUANTITY;
    }

    public void setQUANTITY(String QUANTITY) {
        this.QUANTITY = QUANTITY;
    }

    public String getREGISTER_NUMBER_LOCAL() {
        return REGISTER_NUMBER_LOCAL;
    }

    public void setREGISTER_NUMBER_LOCAL(String REGISTER_NUMBER_LOCAL) {
        this.REGISTER_NUMBER_LOCAL = REGISTER_NUMBER_LOCAL;
    }

    public String getREGISTER_STATUS() {
        // Returns the status after StringUtils2.trimTrailingZeros, so the result can differ from
        // what setREGISTER_STATUS stored. Code comparing status values should read them through
        // this getter every time.
        return StringUtils2.trimTrailingZeros(REGISTER_STATUS);
    }

    public void setREGISTER_STATUS(String REGISTER_STATUS) {
        // Stores the value unmodified; the getter applies its formatting only when the value is
        // read.
        this.REGISTER_STATUS = REGISTER_STATUS;
    }

    public String getRELA_ORDER_TYPE() {
        return RELA_ORDER_TYPE;
    }

    public void setRELA_ORDER_TYPE(String RELA_ORDER_TYPE) {
        this.RELA_ORDER_TYPE = RELA_ORDER_TYPE;
    }

    public String getROOM_COUNT() {
        return ROOM_COUNT;
    }

    public void setROOM_COUNT(String ROOM_COUNT) {
        this.ROOM_COUNT = ROOM_COUNT;
    }

    public String getROOM_INFO() {
        return ROOM_INFO;
    }

    public void setROOM_INFO(String ROOM_INFO) {
        this.ROOM_INFO = ROOM_INFO;
    }

    public String getROOM_NAME() {
        return ROOM_NAME;
    }

    public void setROOM_NAME(String ROOM_NAME) {
        this.ROOM_NAME = ROOM_NAME;
    }

    public String getSEAT_CLASS() {
        return SEAT_CLASS;
    }

    public void setSEAT_CLASS(String SEAT_CLASS) {
        this.SEAT_CLASS = SEAT_CLASS;
    }

    public String getSERVICETYPE() {
        return SERVICETYPE;
    }

    public void setSERVICETYPE(String SERVICETYPE) {
        this.SERVICETYPE = SERVICETYPE;
    }

    public String getSERVICE_DATE() {
        return SERVICE_DATE;
    }

    public void setSERVICE_DATE(String SERVICE_DATE) {
        this.SERVICE_DATE = SERVICE_DATE;
    }

    public String getSERVICE_DES() {
        return SERVICE_DES;
    }

    public void setSERVICE_DES(String SERVICE_DES) {
        this.SERVICE_DES = SERVICE_DES;
    }

    public String getSERVICE_ITEM() {
        return SERVICE_ITEM;
    }

    public void setSERVICE_ITEM(String SERVICE_ITEM) {
        this.SERVICE_ITEM = SERVICE_ITEM;
    }

    public String getSERVICE_POSITION() {
        return SERVICE_POSITION;
    }

    public void setSERVICE_POSITION(String SERVICE_POSITION) {
        this.SERVICE_POSITION = SERVICE_POSITION;
    }

    public String getSERVICE_START_TIME() {
        return SERVICE_START_TIME;
    }

    public void setSERVICE_START_TIME(String SERVICE_START_TIME) {
        this.SERVICE_START_TIME = SERVICE_START_TIME;
    }

    public String getSERVICE_TYPE() {
        return SERVICE_TYPE;
    }

    public void setSERVICE_TYPE(String SERVICE_TYPE) {
        this.SERVICE_TYPE = SERVICE_TYPE;
    }

    public String getSHOWFIRST() {
        return SHOWFIRST;
    }

    public void setSHOWFIRST(String SHOWFIRST) {
        this.SHOWFIRST = SHOWFIRST;
    }

    public String getSPUIMGURL() {
        return SPUIMGURL;
    }

    public void setSPUIMGURL(String SPUIMGURL) {
        this.SPUIMGURL = SPUIMGURL;
    }

    public String getSTART_ADDR() {
        return START_ADDR;
    }

    public void setSTART_ADDR(String START_ADDR) {
        this.START_ADDR = START_ADDR;
    }

    public String getSTATUS() {
        return STATUS;
    }

    public void setSTATUS(String STATUS) {
        this.STATUS = STATUS;
    }

    public String getSTAY_DAYS() {
        return STAY_DAYS;
    }

    public void setSTAY_DAYS(String STAY_DAYS) {
        this.STAY_DAYS = STAY_DAYS;
    }

    public String getSUB_TYPE() {
        return SUB_TYPE;
    }

    public void setSUB_TYPE(String SUB_TYPE) {
        this.SUB_TYPE = SUB_TYPE;
    }

    public String getTITLENAME() {
        return TITLENAME;
    }

    public void setTITLENAME(String TITLENAME) {
        this.TITLENAME = TITLENAME;
    }

    public String getTOTALNUM() {
        return TOTALNUM;
    }

    public void setTOTALNUM(String TOTALNUM) {
        this.TOTALNUM = TOTALNUM;
    }

    public String getTOTALPRICE() {
        return TOTALPRICE;
    }

    public void setTOTALPRICE(String TOTALPRICE) {
        this.TOTALPRICE = TOTALPRICE;
    }

    public List<OrderTrainModel> getTRAINLIST() {
        return TRAINLIST;
    }

    public void setTRAINLIST(List<OrderTrainModel> TRAINLIST) {
        this.TRAINLIST = TRAINLIST;
    }

    /**
     * Independent of travelInfoList. Filling this list does not change what getFLIGHT_INFO builds.
     */
    public List<OrderTicketModel> getTRAVELLIST() {
        return TRAVELLIST;
    }

    public void setTRAVELLIST(List<OrderTicketModel> TRAVELLIST) {
        this.TRAVELLIST = TRAVELLIST;
    }

    public List<OrderTicketModel> getTravelInfoList() {
        return travelInfoList;
    }

    /**
     * Replacing the list does not reset FLIGHT_INFO. Text built from an earlier list keeps being
     * returned, so set this before the first getFLIGHT_INFO call.
     */
    public void setTravelInfoList(List<OrderTicketModel> travelInfoList) {
        this.travelInfoList = travelInfoList;
    }

    public String getUSE_TYPE() {
        return USE_TYPE;
    }

    public void setUSE_TYPE(String USE_TYPE) {
        this.USE_TYPE = USE_TYPE;
    }
}
