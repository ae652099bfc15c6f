/*
 * Wraps one travel leg for display, taking its values from either a CheckInTravelModel or a
 * SpecialServiceSeatTravelModel according to type. Each getter that depends on type tests type ==
 * 1 and otherwise reads the seat model, so the matching inner model must be set before those
 * getters run. The joint index and size place the leg within a multi-leg itinerary. getDirectFlag
 * and getDirectArrivalCity also read the neighbouring entries of the list the caller passes in.
 */
package com.zalnolia.talrarix.model;

import android.content.Context;

import app.util.SpannedTextFactory;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.AppConfigHolder;
import com.zalnolia.talrarix.common.utils.DateUtils;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.TextBuilderUtils;
import com.zalnolia.talrarix.model.special_serivce.SpecialServiceSeatTravelModel;

import app.common.JsonUtils;

import java.io.Serializable;
import java.util.List;

public class CheckInChoseSeatTravelModel implements Serializable {
    public static final int CHECK_IN = 1;
    public static final int CHOSE_SEAT = 2;


    private CheckInTravelModel checkInTravelModel;
    private SpecialServiceSeatTravelModel seatTravelModel;
    /**
     * Chooses the source. 1 reads checkInTravelModel, and any other value, including the default
     * 0, reads seatTravelModel; CHECK_IN and CHOSE_SEAT name the two intended values.
     */
    private int type;
    /**
     * Zero-based position of this leg within its joint itinerary; together with
     * jointTravelModelsSize it drives isFirstTicket and isLastTicket.
     */
    private int jointTravelModelsIndex;
    private int jointTravelModelsSize;

    public String getArrivalAirPortTerminal() {
        // The airport name from the app config and the terminal are joined with no separator.
        if (type == 1) {
            return AppConfigHolder.getAppConfig().getAirPortName(checkInTravelModel.getToCity()) + StringUtils.toStringSafe(checkInTravelModel.getToTerminal());
        } else {
            return seatTravelModel.getArrivalAirPort() + StringUtils.toStringSafe(seatTravelModel.arrivalterminal);
        }
    }

    public String getArrivalCity() {
        if (type == 1) {
            return AppConfigHolder.getAppConfig().getCityName(checkInTravelModel.getToCity());
        } else {
            return seatTravelModel.getArrivalCity();
        }
    }

    public String getArrivalDate() {
        if (type == 1) {
            return checkInTravelModel.getArriveDate();
        } else {
            return seatTravelModel.arrivaldate;
        }
    }

    public String getArrivalTime() {
        if (type == 1) {
            return checkInTravelModel.getTourToTime();
        } else {
            return seatTravelModel.arrivaltime;
        }
    }

    public CheckInTravelModel getCheckInTravelModel() {
        return checkInTravelModel;
    }

    public String getDepartureAirPortTerminal() {
        if (type == 1) {
            return AppConfigHolder.getAppConfig().getAirPortName(checkInTravelModel.getFromCity()) + StringUtils.toStringSafe(checkInTravelModel.getFromTerminal());
        } else {
            return seatTravelModel.getDepartureAirPort() + StringUtils.toStringSafe(seatTravelModel.departureterminal);
        }
    }

    public String getDepartureCity() {
        if (type == 1) {
            return AppConfigHolder.getAppConfig().getCityName(checkInTravelModel.getFromCity());
        } else {
            return seatTravelModel.getDepartureCity();
        }
    }

    public String getDepartureDate() {
        if (type == 1) {
            return checkInTravelModel.getTourDate();
        } else {
            return seatTravelModel.departuredate;
        }
    }

    /**
     * The same date as getDepartureDate, with a weekday name appended by DateUtils for the given
     * context.
     */
    public String getDepartureDateFormat(Context context) {
        if (type == 1) {
            return DateUtils.appendWeekdayName(checkInTravelModel.getTourDate(), context);
        } else {
            return DateUtils.appendWeekdayName(seatTravelModel.departuredate, context);
        }
    }

    public String getDepartureTime() {
        if (type == 1) {
            return checkInTravelModel.getTourFromTime();
        } else {
            return seatTravelModel.departuretime;
        }
    }

    /**
     * Returns the arrival city of the list entry after index, or "" when index is the last entry;
     * for example, a list of 3 with index 2 fails the test 3 > 3 and yields "".
     */
    public String getDirectArrivalCity(List<CheckInChoseSeatTravelModel> selectTravelModelList, int index) {


        if (selectTravelModelList.size() > index + 1) {
            CheckInChoseSeatTravelModel checkInChoseSeatTravelModel = selectTravelModelList.get(index + 1);

            if (checkInChoseSeatTravelModel.getType() == 1) {
                return AppConfigHolder.getAppConfig().getCityName(checkInChoseSeatTravelModel.getCheckInTravelModel().getToCity());
            } else {
                // Seat entries go through getTravelModel, a JSON copy, and their arrival airport
                // name is then looked up as a city name.
                return AppConfigHolder.getAppConfig().getCityName(checkInChoseSeatTravelModel.getTravelModel().getArrivalairportname());
            }

        }


        return "";
    }

    public String getDirectCity() {
        return getArrivalCity();
    }

    /**
     * Yields "1", "2", "3" or "". For check-in legs the code is built from this leg's transfer
     * time and the previous list entry; seat legs return their stored direct_flag unchanged.
     */
    public String getDirectFlag(List<CheckInChoseSeatTravelModel> selectTravelModelList, int index) {
        try {
            if (type == 1) {
                // The first leg of a joint itinerary has no predecessor to consult, so only its
                // own transfer time counts; without one it falls through to "".
                if (jointTravelModelsIndex == 0) {
                    if (StringUtils.isNotEmpty(checkInTravelModel.getTransferT())) {
                        return "1";
                    }
                } else {
                    // Treats the list entry just before index as the previous leg; with index 0
                    // this get throws, and the catch turns that into "".
                    CheckInChoseSeatTravelModel checkInChoseSeatTravelModel = selectTravelModelList.get(index - 1);
                    if (checkInChoseSeatTravelModel.getType() == 1) {
                        if (StringUtils.isNotEmpty(checkInChoseSeatTravelModel.getCheckInTravelModel().getTransferT())) {
                            if (StringUtils.isNotEmpty(checkInTravelModel.getTransferT())) {
                                return "2";//联程中转
                            } else {
                                return "3";//联程直接
                            }
                        } else {
                            if (StringUtils.isNotEmpty(checkInTravelModel.getTransferT())) {
                                return "1";//单程中转
                            }
                        }
                    } else {
                        // A previous seat leg counts only when its direct_flag is "1" or "2";
                        // otherwise the result is "".
                        if (checkInChoseSeatTravelModel.getType() == 2) {
                            if (StringUtils.equalsAny(checkInChoseSeatTravelModel.getSeatTravelModel().direct_flag, "1", "2")) {
                                if (StringUtils.isNotEmpty(checkInTravelModel.getTransferT())) {
                                    return "2";//联程中转
                                } else {
                                    return "3";//联程直接
                                }
                            }
                        }
                    }
                }
            } else {
                return seatTravelModel.direct_flag;
            }


        } catch (Exception e) {

        }

        return "";
    }

    /**
     * Check-in legs replace every d, h and m with localized day, hour and minute words, so "2h5m"
     * becomes "2" + hour + "5" + minute. Seat legs first collapse doubled units and then drop
     * "0d", so "0dd2hh" becomes "0d2h" and then "2h".
     */
    public String getDirectTime(Context context) {
        if (type == 1) {
            return checkInTravelModel.getTransferT().replace("d", context.getString(R.string.day)).replace("h", context.getString(R.string.hour)).replace("m", context.getString(R.string.minute));
        } else {
            return seatTravelModel.direct_time.replace("dd", "d").replace("hh", "h").replace("0d", "");

        }
    }

    /**
     * Check-in legs build a span of airline icon and flight number. For netFlag "W" or "I" it adds
     * a space plus "wifi" text drawn with one of two wifi icons, and any other netFlag adds
     * nothing.
     */
    public CharSequence getFlightInfo() {
        if (type == 1) {
            SpannedTextFactory.SpanBuilder2 spBuilder = TextBuilderUtils.fromAirlineIcon(checkInTravelModel.getCompanyCode());
            spBuilder.setText(StringUtils2.toSafeString(checkInTravelModel.getFlightNumber()));
            if (StringUtils.contentEquals2(checkInTravelModel.getNetFlag(), "W")) {
                spBuilder.setText(" ");
                spBuilder.setText("wifi").setDrawableRes(R.drawable.icon_blue_wifi_2, true);
            } else if (StringUtils.contentEquals2(checkInTravelModel.getNetFlag(), "I")) {
                spBuilder.setText(" ");
                spBuilder.setText("wifi").setDrawableRes(R.drawable.wifi_flight_icon_2, true);
            }
            return spBuilder.build();
        } else {
            return seatTravelModel.getFlightInfoOfSeat();
        }
    }

    public int getJointTravelModelsIndex() {
        return jointTravelModelsIndex;
    }

    public int getJointTravelModelsSize() {
        return jointTravelModelsSize;
    }

    public SpecialServiceSeatTravelModel getSeatTravelModel() {
        return seatTravelModel;
    }

    public String getTicketNumber() {
        if (type == 1) {
            return checkInTravelModel.getTKTNumber();
        } else {
            return seatTravelModel.ticketNumber;
        }
    }

    /**
     * Copies the seat model into a new TravelModel by a JSON round trip, so only fields whose JSON
     * names match carry over. It then sets the joint index and size from this wrapper; changes to
     * the result do not reach seatTravelModel.
     */
    public TravelModel getTravelModel() {
        String s = JsonUtils.toJson(seatTravelModel);
        TravelModel travelModel = JsonUtils.fromJson(s, TravelModel.class);
        travelModel.setJointTravelModelsIndex(getJointTravelModelsIndex());
        travelModel.setJointTravelModelsSize(getJointTravelModelsSize());
        return travelModel;
    }

    public int getType() {
        return type;
    }

    /**
     * True when the leg has a transfer. For check-in legs that means a non-empty transfer time;
     * for seat legs, a direct_airport_code with three "-"-separated parts, so "AAA-BBB-CCC" gives
     * true and "AAA-BBB" gives false.
     */
    public boolean isDirect() {
        if (type == 1) {
            return StringUtils.isNotEmpty(checkInTravelModel.getTransferT());
        } else {

            return seatTravelModel.direct_airport_code.split("-").length == 3;
        }

    }

    public boolean isFirstTicket() {
        return getJointTravelModelsIndex() == 0;
    }

    /**
     * With size 2, index 1 gives 1 + 1 == 2, which is true; an unset size of 0 makes this false
     * for every index of 0 or more.
     */
    public boolean isLastTicket() {
        return getJointTravelModelsIndex() + 1 == getJointTravelModelsSize();
    }

    public void setCheckInTravelModel(CheckInTravelModel checkInTravelModel) {
        this.checkInTravelModel = checkInTravelModel;
    }

    public void setJointTravelModelsIndex(int jointTravelModelsIndex) {
        this.jointTravelModelsIndex = jointTravelModelsIndex;
    }

    public void setJointTravelModelsSize(int jointTravelModelsSize) {
        this.jointTravelModelsSize = jointTravelModelsSize;
    }

    public void setSeatTravelModel(SpecialServiceSeatTravelModel seatTravelModel) {
        this.seatTravelModel = seatTravelModel;
    }

    public void setType(int type) {
        this.type = type;
    }
}
