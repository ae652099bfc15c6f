/*
 * Holds one trip segment and flight index together with a chosen carbon offset service, its travel
 * model and a request map kept as JSON text. Price, mileage and selection queries all read the
 * service model and fall back when it is unset. Only the segment, index and request JSON cross a
 * Parcel, so a copy rebuilt from a Parcel has no service or travel model until the setters run
 * again.
 */
package com.zalnolia.talrarix.model.ticket_book;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalnolia.talrarix.common.utils.JsonUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.model.CarbonOffsetServiceModel;
import com.zalnolia.talrarix.model.TravelModel;

import java.util.HashMap;
import java.util.Map;

public class TicketPassengerCarbonModel implements Parcelable {
    private TicketBookTripSegModel ticketBookTripSegModel = null;
    private int flightIndex = 0;

    private CarbonOffsetServiceModel serviceModel;
    private TravelModel travelModel;
    /**
     * Kept as a JSON string so it can go into a Parcel as plain text; setRequestMap and
     * getRequestMap convert in each direction.
     */
    private String requestMap;

    public TicketPassengerCarbonModel(TicketBookTripSegModel ticketBookTripSegModel, int flightIndex) {
        this.ticketBookTripSegModel = ticketBookTripSegModel;
        this.flightIndex = flightIndex;
    }

    /**
     * Resets only the selection; the segment and flight index stay.
     */
    public void clear() {
        travelModel = null;
        serviceModel = null;
        requestMap = null;
    }

    public int getFlightIndex() {
        return flightIndex;
    }

    /**
     * With no service chosen, the price here and the mileage below both read as 0.
     */
    public int getPayPrice() {
        return serviceModel != null ? serviceModel.getSubEmdFee() : 0;
    }

    public int getPkgPayMileage() {
        return serviceModel != null ? serviceModel.getSubMileage() : 0;
    }

    public Map<String, Object> getRequestMap() {
        // Parses afresh on every call, so edits to the returned map are kept only if passed back
        // through setRequestMap; blank or null text yields a new empty map.
        return !TextHelper.isBlankOrNull(requestMap) ? JsonUtils.parseMap(requestMap) : new HashMap<>();
    }

    public CarbonOffsetServiceModel getServiceModel() {
        return serviceModel;
    }

    public TicketBookTripSegModel getTicketBookTripSegModel() {
        return ticketBookTripSegModel;
    }

    public TravelModel getTravelModel() {
        return travelModel;
    }

    /**
     * Both the service and the travel model must be set.
     */
    public boolean isHaveSelected() {
        return serviceModel != null && travelModel != null;
    }

    public boolean paySelectPrice() {
        // True when no service is chosen or its isMileage value matches "0" under
        // TextHelper.contentEquals3.
        return serviceModel == null || TextHelper.contentEquals3(serviceModel.getIsMileage(), "0");
    }

    public void setRequestMap(Map<String, Object> requestMap) {
        this.requestMap = JsonUtils.toJsonString(requestMap);
    }

    public void setServiceModel(CarbonOffsetServiceModel serviceModel) {
        this.serviceModel = serviceModel;
    }

    public void setTravelModel(TravelModel travelModel) {
        this.travelModel = travelModel;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor must read these three values in this same order.
        dest.writeParcelable(this.ticketBookTripSegModel, flags);
        dest.writeInt(this.flightIndex);
        dest.writeString(this.requestMap);
    }

    protected TicketPassengerCarbonModel(Parcel in) {
        this.ticketBookTripSegModel = in.readParcelable(TicketBookTripSegModel.class.getClassLoader());
        this.flightIndex = in.readInt();
        this.requestMap = in.readString();
    }

    public static final Creator<TicketPassengerCarbonModel> CREATOR = new Creator<TicketPassengerCarbonModel>() {
        @Override
        public TicketPassengerCarbonModel createFromParcel(Parcel source) {
            return new TicketPassengerCarbonModel(source);
        }

        @Override
        public TicketPassengerCarbonModel[] newArray(int size) {
            return new TicketPassengerCarbonModel[size];
        }
    };
}
