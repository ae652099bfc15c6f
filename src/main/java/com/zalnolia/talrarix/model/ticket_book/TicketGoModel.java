/*
 * Holds a flight list response: flight and train options, tax and fee lists, low-price calendar
 * entries, group and transfer-city lists, and assorted status strings. Most fields are public and
 * set directly. The one private flag, isGap, is read only through isHideCalendar.
 */
package com.zalnolia.talrarix.model.ticket_book;

import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.model.veldelix.VeldeLixTransCityModel;
import com.zalnolia.talrarix.model.kill.AldaTraModel;

import java.io.Serializable;
import java.util.List;

public class TicketGoModel implements Serializable {
    public String flightMsg;
    public List<TicketFlightInfoModel> flightInfomationList;
    public String flightDesc;
    public List<TicketTaxsFeeModel> taxesFeesList;
    public List<TicketLowerCalendarModel> lowPriceList;
    public List<AldaTraModel> msList;
    public String isReminder;
    public String isLowPriceReminder;

    /**
     * True only when isGap matches "2". Nothing in this class assigns isGap, so it keeps whatever
     * value was loaded into the object.
     */
    public boolean isHideCalendar() {
        return TextHelper.contentEquals3(isGap, "2");
    }

    private String isGap;

    public String pre;
    public String today;
    public String transport;
    public String transporttime;
    public String next;

    public List<GroupModel> tuanList;

    public List<VeldeLixTransCityModel> transferCityList;
    public String trainFlightId;
    public String trainMsg;
    public List<TicketFlightInfoModel> trainInfomationList;

    public String ticketNoOfNine;
    public String todayMileage;

    public String transporMsg;

    public String mileageType;
    public String rTlowPrice;
    public String realityFlight;

}
