package com.talrarix.elder.common.model.travel;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;

import app.booking.DateFormatter;
import app.reference.ReferenceDataFacade;
import app.util.ContextExtensionsKtKt;
import app.util.DateUtils;

import com.talrarix.elder.R;

/**
 * Description: 行程 (one flight segment of the trip list). The upper-case fields carry the
 * server's keys; the get...Text/Show methods give what the trip card and the history row show.
 */
public class HomeTravelModel implements Parcelable {

    public String CERTID;// 证件号
    public String CERTTYPE;// 证件类型
    public String TICKETNUMBER;
    public String SURNAME;
    public String GIVENNAME;
    public String DEPARTURECODE;// 出发地
    public String DEPARTUREDATE;// 出发日期
    public String AIRPORTCODE;// 目的地
    public String AIRLINECODE;// 航班号前两位
    public String FLIGHTNUMBER;// 航班号数字部分
    public String COUPONSTATUS;
    public String DEPARTURETIME;// 计划起飞时间
    public String AIRPORTTIME;// 计划到达时间
    public String AIRPORTDATE;
    public String DEPARTURETERMINAL;// 登机楼
    public String ARRIVALTERMINAL;
    public String COUPONNUMBER;
    public String ISINTER;// 是否国际
    public String CLASSOFSERVICE;// 舱位级别
    public String MEALTYPE;// 餐食
    public String BAG;// 行李额
    public String GATE;// 登机口
    public String SEATNO;// 座位号
    public String COLOR;// 值机状态颜色
    public String COUPONSTATUSMSG;// 值机状态文字
    public String FIRSTLAMP;// "98"/"99": 可查看登机牌
    public String LCORG;// 联程出发地
    public String LCDST;// 联程目的地
    public String LCDEPDATE;// 联程出发日期
    public String IFOPEN;
    public String MCAIRLINECODE = "";
    public String MCFLIGHTNUMBER = "";
    public String CARRIERAIRLINECODE = "";
    public String CARRIERFLIGHTNUMBER = "";
    public String BAGGAGEGUIDEPROMPTPEK;// 行李指引提示
    public String OLDVERSIONBROADCASTMSG;// 语音播报文字

    /**
     * The key of the trip group; only the first trip of a group has it, the others keep null.
     */
    private String travelDate;
    /**
     * "1" when the trip was opened from a push message; the detail request sends "0" otherwise.
     */
    private String pushFlag;
    private String registerType;// 注册类型, from a push message

    public HomeTravelModel() {
    }

    protected HomeTravelModel(Parcel in) {
        CERTID = in.readString();
        CERTTYPE = in.readString();
        TICKETNUMBER = in.readString();
        SURNAME = in.readString();
        GIVENNAME = in.readString();
        DEPARTURECODE = in.readString();
        DEPARTUREDATE = in.readString();
        AIRPORTCODE = in.readString();
        AIRLINECODE = in.readString();
        FLIGHTNUMBER = in.readString();
        COUPONSTATUS = in.readString();
        DEPARTURETIME = in.readString();
        AIRPORTTIME = in.readString();
        AIRPORTDATE = in.readString();
        DEPARTURETERMINAL = in.readString();
        ARRIVALTERMINAL = in.readString();
        COUPONNUMBER = in.readString();
        ISINTER = in.readString();
        CLASSOFSERVICE = in.readString();
        MEALTYPE = in.readString();
        BAG = in.readString();
        GATE = in.readString();
        SEATNO = in.readString();
        COLOR = in.readString();
        COUPONSTATUSMSG = in.readString();
        FIRSTLAMP = in.readString();
        LCORG = in.readString();
        LCDST = in.readString();
        LCDEPDATE = in.readString();
        IFOPEN = in.readString();
        MCAIRLINECODE = in.readString();
        MCFLIGHTNUMBER = in.readString();
        CARRIERAIRLINECODE = in.readString();
        CARRIERFLIGHTNUMBER = in.readString();
        BAGGAGEGUIDEPROMPTPEK = in.readString();
        OLDVERSIONBROADCASTMSG = in.readString();
        travelDate = in.readString();
        pushFlag = in.readString();
        registerType = in.readString();
    }

    /**
     * Same order as the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(CERTID);
        dest.writeString(CERTTYPE);
        dest.writeString(TICKETNUMBER);
        dest.writeString(SURNAME);
        dest.writeString(GIVENNAME);
        dest.writeString(DEPARTURECODE);
        dest.writeString(DEPARTUREDATE);
        dest.writeString(AIRPORTCODE);
        dest.writeString(AIRLINECODE);
        dest.writeString(FLIGHTNUMBER);
        dest.writeString(COUPONSTATUS);
        dest.writeString(DEPARTURETIME);
        dest.writeString(AIRPORTTIME);
        dest.writeString(AIRPORTDATE);
        dest.writeString(DEPARTURETERMINAL);
        dest.writeString(ARRIVALTERMINAL);
        dest.writeString(COUPONNUMBER);
        dest.writeString(ISINTER);
        dest.writeString(CLASSOFSERVICE);
        dest.writeString(MEALTYPE);
        dest.writeString(BAG);
        dest.writeString(GATE);
        dest.writeString(SEATNO);
        dest.writeString(COLOR);
        dest.writeString(COUPONSTATUSMSG);
        dest.writeString(FIRSTLAMP);
        dest.writeString(LCORG);
        dest.writeString(LCDST);
        dest.writeString(LCDEPDATE);
        dest.writeString(IFOPEN);
        dest.writeString(MCAIRLINECODE);
        dest.writeString(MCFLIGHTNUMBER);
        dest.writeString(CARRIERAIRLINECODE);
        dest.writeString(CARRIERFLIGHTNUMBER);
        dest.writeString(BAGGAGEGUIDEPROMPTPEK);
        dest.writeString(OLDVERSIONBROADCASTMSG);
        dest.writeString(travelDate);
        dest.writeString(pushFlag);
        dest.writeString(registerType);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<HomeTravelModel> CREATOR = new Creator<HomeTravelModel>() {
        @Override
        public HomeTravelModel createFromParcel(Parcel in) {
            return new HomeTravelModel(in);
        }

        @Override
        public HomeTravelModel[] newArray(int size) {
            return new HomeTravelModel[size];
        }
    };

    public String getPushFlag() {
        return pushFlag;
    }

    public void setPushFlag(String pushFlag) {
        this.pushFlag = pushFlag;
    }

    public String getRegisterType() {
        return registerType;
    }

    public void setRegisterType(String registerType) {
        this.registerType = registerType;
    }

    public String getCERTID() {
        return CERTID;
    }

    public String getCERTTYPE() {
        return CERTTYPE;
    }

    public String getTICKETNUMBER() {
        return TICKETNUMBER;
    }

    public String getDEPARTURECODE() {
        return DEPARTURECODE;
    }

    public String getDEPARTUREDATE() {
        return DEPARTUREDATE;
    }

    public String getAIRPORTCODE() {
        return AIRPORTCODE;
    }

    public String getAIRLINECODE() {
        return AIRLINECODE;
    }

    public String getFLIGHTNUMBER() {
        return FLIGHTNUMBER;
    }

    public String getCOUPONSTATUS() {
        return COUPONSTATUS;
    }

    public String getDEPARTURETIME() {
        return DEPARTURETIME;
    }

    public String getAIRPORTTIME() {
        return AIRPORTTIME;
    }

    public String getCOUPONNUMBER() {
        return COUPONNUMBER;
    }

    public String getGATE() {
        return GATE;
    }

    public String getSEATNO() {
        return SEATNO;
    }

    public String getCOUPONSTATUSMSG() {
        return COUPONSTATUSMSG;
    }

    public String getFIRSTLAMP() {
        return FIRSTLAMP;
    }

    public String getTravelDate() {
        return travelDate;
    }

    public void setTravelDate(String travelDate) {
        this.travelDate = travelDate;
    }

    private static String emptyIfNull(String s) {
        return s == null ? "" : s;
    }

    /**
     * Blank values and "--" show the N/A text.
     */
    private String displayText(String s) {
        if (s == null || s.trim().isEmpty() || "--".equals(s)) {
            return ContextExtensionsKtKt.getString2(this, R.string.tv_booking_N_A);
        }
        return s;
    }

    public String getDepartureCityText() {
        return ReferenceDataFacade.INSTANCE.getCityNameByPar(DEPARTURECODE);
    }

    public String getArrivalCityText() {
        return ReferenceDataFacade.INSTANCE.getCityNameByPar(AIRPORTCODE);
    }

    public String getDepartureAirPortText() {
        return ReferenceDataFacade.INSTANCE.getAirPortName2(DEPARTURECODE) + emptyIfNull(DEPARTURETERMINAL);
    }

    public String getArrivalAirPortText() {
        return ReferenceDataFacade.INSTANCE.getAirPortName2(AIRPORTCODE) + emptyIfNull(ARRIVALTERMINAL);
    }

    /**
     * Day-difference text between the departure and the arrival date.
     */
    public String getDaysText() {
        return DateUtils.INSTANCE.describeDayDifference(DEPARTUREDATE, AIRPORTDATE);
    }

    /**
     * Departure date with its weekday, for the history row.
     */
    public String getTravelDateShow() {
        return DateFormatter.INSTANCE.formatDateTime(DEPARTUREDATE);
    }

    /**
     * Marketing flight number, e.g. "CA" + "1234".
     */
    public String getMcFlightNumber() {
        return emptyIfNull(MCAIRLINECODE) + emptyIfNull(MCFLIGHTNUMBER);
    }

    /**
     * Operating flight number of a code-share flight; "" when the flight is not code-shared.
     */
    public String getCarrierFlightNumber() {
        return emptyIfNull(CARRIERAIRLINECODE) + emptyIfNull(CARRIERFLIGHTNUMBER);
    }

    public String getFlightNumberText() {
        return emptyIfNull(AIRLINECODE) + emptyIfNull(FLIGHTNUMBER);
    }

    public String getTicketNumberText() {
        return ContextExtensionsKtKt.getString2(this, R.string.ticket_number) + " " + emptyIfNull(TICKETNUMBER);
    }

    public Drawable getCompanyIcon() {
        return ContextExtensionsKtKt.getCompanyIconDrawable(AIRLINECODE);
    }

    public String getBaggageShow() {
        return displayText(BAG);
    }

    public String getMealsText() {
        return displayText(MEALTYPE);
    }

    public String getBoardingGateText() {
        return displayText(GATE);
    }

    public String getSeatNumberShow() {
        return displayText(SEATNO);
    }

    /**
     * FIRSTLAMP "98" and "99" are the segments whose boarding pass can be queried.
     */
    private boolean hasBoardingPass() {
        return "98".equals(FIRSTLAMP) || "99".equals(FIRSTLAMP);
    }

    public int getCheckInVisibility() {
        return hasBoardingPass() ? View.VISIBLE : View.GONE;
    }

    public String getCheckInText() {
        return ContextExtensionsKtKt.getString2(this, R.string.look_boarding_pass);
    }

    public Drawable getCheckInIcon() {
        return ContextExtensionsKtKt.getAppDrawable(R.drawable.icon_e_boarding_pass_black);
    }

    /**
     * The status badge filled with COLOR; a COLOR that does not parse keeps the badge's own fill.
     */
    public Drawable getCouponStatusBg() {
        Drawable drawable = ContextExtensionsKtKt.getAppDrawable(R.drawable.bg_e_check_in_status_open);
        if (drawable == null) {
            return null;
        }
        drawable = drawable.mutate();
        if (drawable instanceof GradientDrawable) {
            try {
                ((GradientDrawable) drawable).setColor(Color.parseColor(COLOR));
            } catch (Exception e) {
                // 颜色无法解析时保留原背景色
            }
        }
        return drawable;
    }

    /**
     * The connecting segment is shown only when LCDST is set.
     */
    public int getNextFlightVisibility() {
        return TextUtils.isEmpty(LCDST) ? View.GONE : View.VISIBLE;
    }

    /**
     * e.g. "2024-03-05  北京-上海": the connecting date, then its cities.
     */
    public String getNextFlightText() {
        if (TextUtils.isEmpty(LCDST)) {
            return "";
        }
        return emptyIfNull(LCDEPDATE) + "  " + emptyIfNull(ReferenceDataFacade.INSTANCE.getCityNameByPar(LCORG))
                + "-" + emptyIfNull(ReferenceDataFacade.INSTANCE.getCityNameByPar(LCDST));
    }
}
