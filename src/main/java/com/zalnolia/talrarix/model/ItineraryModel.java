/*
 * Bundles the parameters passed to an itinerary page: a source flag, passenger and flight strings,
 * origin and destination, and a list of ItineraryListModel items. Callers either build it with the
 * two-argument constructor and setters, or call convert, which turns a travel-detail query, trip
 * detail and ticket image response into a TRAVEL-flagged instance holding one list item with one
 * ticket. Parcelling writes nine strings and then the typed list, and the Parcel constructor reads
 * them in the same order.
 */
package com.zalnolia.talrarix.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalnolia.talrarix.model.travel.TicketImageBean;
import com.zalnolia.talrarix.model.travel.TravelDetailsModel;
import com.zalnolia.talrarix.model.travel.TravelDetailsQryModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.user.UserSession;

/**
 * describe：页面传参
 */

public class ItineraryModel implements Parcelable {

    /**
     * Values for sourceFlg. convert always uses TRAVEL; the other constants are only defined here.
     */
    public static final String LIST = "4",
            TICKET = "3", TRAVEL = "2";

    private String passengerName, zhiYinNo, userLevel,
            flightDate, flightNumber, ticketNo,
            sourceFlg, org, dst;
    private ArrayList<ItineraryListModel> listModels;

    /**
     * Sets only the source flag and list. All other strings stay null until their setters are
     * called, as convert does.
     */
    public ItineraryModel(String sourceFlg, ArrayList<ItineraryListModel> listModels) {
        this.sourceFlg = sourceFlg;
        this.listModels = listModels;
    }

    /**
     * Sets eight fields at once but has no parameters for org and dst, which stay null here.
     */
    @Deprecated
    public ItineraryModel(String passengerName, String zhiYinNo, String userLevel,
                          String flightDate, String flightNumber, String ticketNo,
                          String sourceFlg, ArrayList<ItineraryListModel> listModels) {
        this.passengerName = passengerName;
        this.zhiYinNo = zhiYinNo;
        this.userLevel = userLevel;
        this.flightDate = flightDate;
        this.flightNumber = flightNumber;
        this.ticketNo = ticketNo;
        this.sourceFlg = sourceFlg;
        this.listModels = listModels;
    }

    // Builds a travel-source model from the first coupon of the first ticket image
    public static ItineraryModel convert(TravelDetailsQryModel qry, TravelDetailsModel model,
                                         TicketImageBean imageBean) {
        // Uses only element 0 of the ticket image list and element 0 of its coupon list. An empty
        // list throws IndexOutOfBoundsException, and a null response or list throws
        // NullPointerException, so convert requires at least one image with at least one coupon.
        TicketImageBean.RespBeanBean.TicketImageListBean.TicketCouponListBean ticket =
                imageBean.getRespBean().getTicketImageList().get(0).getTicketCouponList().get(0);
        ItineraryListModel listModel = new ItineraryListModel();
        List<ItineraryTicketModel> orderList = new ArrayList<>();
        ItineraryTicketModel ticketModel = new ItineraryTicketModel();
        ticketModel.setDST_TERMINAL(ticket.getArrivalTerminal());
        ticketModel.setORG_TERMINAL(ticket.getDepartureTerminal());
        ticketModel.setCARRIER_CODE(ticket.getCarrierAirlineCode());
        // The flight number comes from the query's flightNumber field, while the page-level flight
        // number below uses qry.getFlightNum().
        ticketModel.setFLIGHT_NO(qry.flightNumber);
        ticketModel.setARRIVAL_AIRPORT(ticket.getArrivalAirportCode());
        ticketModel.setDEPARTURE_AIRPORT(ticket.getDepartureAirportCode());
        ticketModel.setDEPARTURE_DATE(ticket.getDepartureDate());
        ticketModel.setDEPARTURE_TIME(ticket.getDepartureTime());
        ticketModel.setARRIVAL_DATE(ticket.getArrivalDate());
        ticketModel.setARRIVAL_TIME(ticket.getArrivalTime());
        // The coupon's seat number is stored in the ticket's seat-class field.
        ticketModel.setSEAT_CLASS(ticket.getSeatNo());
        // No price is available from the coupon, so an empty string is stored rather than leaving
        // the field null.
        ticketModel.setTOTAL_PRICES("");
        ticketModel.setCabin_des(ticket.getCabinName());
        orderList.add(ticketModel);
        listModel.setOrderList(orderList);
        // The constructor takes an ArrayList, so the one-element singleton set is copied into an
        // ArrayList holding just this list item.
        ItineraryModel itineraryModel = new ItineraryModel(TRAVEL,
                new ArrayList<>(Collections.singleton(listModel)));
        // Surname and given name are concatenated with no separator between them.
        itineraryModel.setPassengerName(model.getTripDetailInfo().getSurName() +
                model.getTripDetailInfo().getGivenName());
        // The member number and tier level come from the current UserSession, not from the travel
        // data. The tier level is turned into text with String.valueOf.
        itineraryModel.setZhiYinNo(UserSession.getZiYinNo());
        itineraryModel.setUserLevel(String.valueOf(UserSession.getTierLevel()));
        // Uses the same coupon departure date that was stored on the ticket, so the page date and
        // the ticket date agree.
        itineraryModel.setFlightDate(ticket.getDepartureDate());
        itineraryModel.setFlightNumber(qry.getFlightNum());
        itineraryModel.setTicketNo(qry.ticketNumber);
        // Origin and destination are the query's departure and arrival names, not the coupon's
        // airport codes.
        itineraryModel.setOrg(qry.departName);
        itineraryModel.setDst(qry.arrivalName);
        return itineraryModel;
    }

    public String getDst() {
        return dst;
    }

    public String getFlightDate() {
        return flightDate;
    }

    public String getFlightNumber() {
        return flightNumber;
    }

    public ArrayList<ItineraryListModel> getListModels() {
        return listModels;
    }

    public String getOrg() {
        return org;
    }

    public String getPassengerName() {
        return passengerName;
    }

    public String getSourceFlg() {
        return sourceFlg;
    }

    public String getTicketNo() {
        return ticketNo;
    }

    public String getUserLevel() {
        return userLevel;
    }

    public String getZhiYinNo() {
        return zhiYinNo;
    }

    public void setDst(String dst) {
        this.dst = dst;
    }

    public void setFlightDate(String flightDate) {
        this.flightDate = flightDate;
    }

    public void setFlightNumber(String flightNumber) {
        this.flightNumber = flightNumber;
    }

    public void setListModels(ArrayList<ItineraryListModel> listModels) {
        this.listModels = listModels;
    }

    public void setOrg(String org) {
        this.org = org;
    }

    public void setPassengerName(String passengerName) {
        this.passengerName = passengerName;
    }

    public void setSourceFlg(String sourceFlg) {
        this.sourceFlg = sourceFlg;
    }

    public void setTicketNo(String ticketNo) {
        this.ticketNo = ticketNo;
    }

    public void setUserLevel(String userLevel) {
        this.userLevel = userLevel;
    }

    public void setZhiYinNo(String zhiYinNo) {
        this.zhiYinNo = zhiYinNo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The first nine strings go in field order, and the Parcel constructor must read them in
        // the same sequence.
        dest.writeString(this.passengerName);
        dest.writeString(this.zhiYinNo);
        dest.writeString(this.userLevel);
        dest.writeString(this.flightDate);
        dest.writeString(this.flightNumber);
        dest.writeString(this.ticketNo);
        dest.writeString(this.sourceFlg);
        dest.writeString(this.org);
        dest.writeString(this.dst);
        // Each list item is flattened through ItineraryListModel.writeToParcel, including its
        // tickets and courier records.
        dest.writeTypedList(this.listModels);
    }

    protected ItineraryModel(Parcel in) {
        this.passengerName = in.readString();
        this.zhiYinNo = in.readString();
        this.userLevel = in.readString();
        this.flightDate = in.readString();
        this.flightNumber = in.readString();
        this.ticketNo = in.readString();
        this.sourceFlg = in.readString();
        this.org = in.readString();
        this.dst = in.readString();
        // Reads the list last, matching the write order. A null list was written as null and comes
        // back as null.
        this.listModels = in.createTypedArrayList(ItineraryListModel.CREATOR);
    }

    public static final Creator<ItineraryModel> CREATOR = new Creator<ItineraryModel>() {
        @Override
        public ItineraryModel createFromParcel(Parcel source) {
            return new ItineraryModel(source);
        }

        @Override
        public ItineraryModel[] newArray(int size) {
            return new ItineraryModel[size];
        }
    };
}
