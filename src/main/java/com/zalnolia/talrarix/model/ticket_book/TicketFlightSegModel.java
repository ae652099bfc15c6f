/*
 * Describes one flight segment, mostly as raw strings, and can be passed as Serializable or
 * Parcelable. writeToParcel and the Parcel constructor handle the same field list in one fixed
 * order. Any field added to one must go at the same position in the other. Helpers turn string
 * codes into booleans or a drawable id, and split tripPositionFlag into dash-separated parts.
 */
package com.zalnolia.talrarix.model.ticket_book;

import android.os.Parcel;
import android.os.Parcelable;

import com.talrarix.base.model.ticket_book.TicketStopModel;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.TextHelper;

import java.io.Serializable;
import java.util.List;

import app.ticket3.MailingChecks;

public class TicketFlightSegModel implements Serializable, Parcelable {
    public String hasWifi;
    public String netFlag;
    public String isDirect;
    public String modelImageUrl;
    public String flightModelType;
    public String airBuild;
    public String freeBaggageAllow;
    public String foodType;
    public String planeCompanyName_code;
    public String flightModelType_code;
    public String foodType_code;
    public String searchId;
    public String operatingAirline;
    public String flightArr;
    public String flightNo;
    public String planeCompanyName;
    public String flightModel;
    public String flightDeptimePlan;
    public String hasFood;
    //退改签模式标记
    public String modelFlag;
    public String fuel;
    public String sequenceID;
    public String directDesc;
    public String flightStopTime;
    private String connectTime;
    public String flightArrdatePlan;
    public String stopStationName;
    public String flightArrtimePlan;
    public String flightCompany;
    public String nation;
    public String airMacauLabel;
    public String backNation;
    public String modelImageName;
    public String flightTerminal;
    public String flagCode;
    public String ratio;
    public String hasFun;
    public String sequence;
    public String flightDepdatePlan;
    public String flightHTerminal;
    public String isShared;
    public String flightDep;
    public String totalTime;
    public String realFlightNo;
    public String classDesc;
    public String classDescFlag;
    public String ffcabinId;
    private String cabinIdName;
    /**
     * Parcelled as a typed list, so the Parcel constructor rebuilds it through
     * TicketStopModel.CREATOR.
     */
    public List<TicketStopModel> stopStationList;

    public String netPopup;
    public String netDes;

    public String getCabinIdName() {
        return cabinIdName;
    }

    public String getConnectTime() {
        return connectTime;
    }

    /**
     * Expected to hold dash-separated parts. getTripPositionFlag turns null into an empty string.
     */
    private String tripPositionFlag;

    /**
     * Final and assigned only by the Parcel constructor in this class. isExpressFlight compares it
     * with "1".
     */
    private final String expressFlight;
    public final String expressFlightDesc;

    /**
     * Reads fields in exactly the order writeToParcel writes them: strings, then the
     * show-instruction byte partway through, then more strings, the stop list, and finally the
     * train byte. Reordering either side shifts every later value into the wrong field.
     */
    protected TicketFlightSegModel(Parcel in) {
        hasWifi = in.readString();
        netFlag = in.readString();
        isDirect = in.readString();
        modelImageUrl = in.readString();
        flightModelType = in.readString();
        airBuild = in.readString();
        freeBaggageAllow = in.readString();
        foodType = in.readString();
        planeCompanyName_code = in.readString();
        flightModelType_code = in.readString();
        foodType_code = in.readString();
        searchId = in.readString();
        operatingAirline = in.readString();
        flightArr = in.readString();
        flightNo = in.readString();
        planeCompanyName = in.readString();
        flightModel = in.readString();
        flightDeptimePlan = in.readString();
        hasFood = in.readString();
        modelFlag = in.readString();
        fuel = in.readString();
        sequenceID = in.readString();
        directDesc = in.readString();
        flightStopTime = in.readString();
        connectTime = in.readString();
        flightArrdatePlan = in.readString();
        stopStationName = in.readString();
        flightArrtimePlan = in.readString();
        flightCompany = in.readString();
        nation = in.readString();
        airMacauLabel = in.readString();
        backNation = in.readString();
        modelImageName = in.readString();
        flightTerminal = in.readString();
        flagCode = in.readString();
        ratio = in.readString();
        hasFun = in.readString();
        sequence = in.readString();
        flightDepdatePlan = in.readString();
        flightHTerminal = in.readString();
        isShared = in.readString();
        flightDep = in.readString();
        totalTime = in.readString();
        realFlightNo = in.readString();
        classDesc = in.readString();
        classDescFlag = in.readString();
        ffcabinId = in.readString();
        cabinIdName = in.readString();
        // Any non-zero byte reads as true, matching the 1 or 0 that writeToParcel writes.
        isShowInstruction = in.readByte() != 0;
        tripPositionFlag = in.readString();
        expressFlight = in.readString();
        expressFlightDesc = in.readString();
        // Builds a new list from the parcel. A null list written by writeTypedList comes back as
        // null.
        stopStationList = in.createTypedArrayList(TicketStopModel.CREATOR);
        isTrain = in.readByte() != 0;
    }

    public void setCabinIdName(String cabinIdName) {
        this.cabinIdName = cabinIdName;
    }

    public void setConnectTime(String connectTime) {
        this.connectTime = connectTime;
    }

    /**
     * True only for the code "1" under TextHelper.contentEquals3.
     */
    public boolean getIsDirect() {
        return TextHelper.contentEquals3(isDirect, "1");
    }

    /**
     * Splits the flag on "-" and returns part i, but only when there are at least three parts.
     * Fewer parts, including the empty flag, give "". Example: "A-B-C" with i = 1 gives "B".
     */
    public String getTripPosition(int i) {
        String[] pos = getTripPositionFlag().split("-");
        if (pos.length >= 3) {
            return pos[i];
        }
        return "";
    }

    /**
     * Never returns null, so getTripPosition can split the result directly.
     */
    public String getTripPositionFlag() {
        if (tripPositionFlag == null) {
            return "";
        } else {
            return tripPositionFlag;
        }
    }

    /**
     * Maps netFlag "I" and "W" to their own drawable resources and any other value to -1, so a
     * caller has to test for -1 before using the result as a resource id.
     */
    public int getWifiDrawableId() {
        if (TextHelper.contentEquals3(netFlag, "I")) {
            return R.drawable.icon_ly_ticketbook_i;
        } else if (TextHelper.contentEquals3(netFlag, "W")) {
            return R.drawable.icon_ly_ticketbook_w;
        } else {
            return -1;
        }
    }

    public boolean isExpressFlight() {
        return TextHelper.contentEquals3(expressFlight, "1");
    }

    /**
     * Hands classDescFlag to MailingChecks.isRegisterTypeHuaxia. setHuaXia writes a fixed string
     * into that same field.
     */
    public boolean isHuaXia() {
        return MailingChecks.isRegisterTypeHuaxia(classDescFlag);
    }

    /**
     * 是否展示舱位说明小弹窗,默认是true
     */

    public boolean isShowInstruction() {
        return isShowInstruction;
    }

    /**
     * Defaults to true and travels through the Parcel as a byte.
     */
    private boolean isShowInstruction = true;

    public void setShowInstruction(boolean showInstruction) {
        isShowInstruction = showInstruction;
    }

    /**
     * Declared after the Parcel constructor uses it, which is legal for fields.
     * TicketFlightInfoModel.setTrain copies its own flag here for each segment.
     */
    private boolean isTrain = false;

    public boolean isTrain() {
        return isTrain;
    }

    public void setTrain(boolean train) {
        isTrain = train;
    }

    /**
     * Overwrites classDescFlag with a fixed marker string and discards its previous value.
     * isHuaXia reads that field through MailingChecks.
     */
    public void setHuaXia() {
        classDescFlag = "rgistertype='huaxia'";
    }

    public void setTripPositionFlag(String tripPositionFlag) {
        this.tripPositionFlag = tripPositionFlag;
    }

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * flags is unused. This order is the contract the Parcel constructor relies on, and the stop
     * list is written with writeTypedList, so it must be read with createTypedArrayList.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(hasWifi);
        dest.writeString(netFlag);
        dest.writeString(isDirect);
        dest.writeString(modelImageUrl);
        dest.writeString(flightModelType);
        dest.writeString(airBuild);
        dest.writeString(freeBaggageAllow);
        dest.writeString(foodType);
        dest.writeString(planeCompanyName_code);
        dest.writeString(flightModelType_code);
        dest.writeString(foodType_code);
        dest.writeString(searchId);
        dest.writeString(operatingAirline);
        dest.writeString(flightArr);
        dest.writeString(flightNo);
        dest.writeString(planeCompanyName);
        dest.writeString(flightModel);
        dest.writeString(flightDeptimePlan);
        dest.writeString(hasFood);
        dest.writeString(modelFlag);
        dest.writeString(fuel);
        dest.writeString(sequenceID);
        dest.writeString(directDesc);
        dest.writeString(flightStopTime);
        dest.writeString(connectTime);
        dest.writeString(flightArrdatePlan);
        dest.writeString(stopStationName);
        dest.writeString(flightArrtimePlan);
        dest.writeString(flightCompany);
        dest.writeString(nation);
        dest.writeString(airMacauLabel);
        dest.writeString(backNation);
        dest.writeString(modelImageName);
        dest.writeString(flightTerminal);
        dest.writeString(flagCode);
        dest.writeString(ratio);
        dest.writeString(hasFun);
        dest.writeString(sequence);
        dest.writeString(flightDepdatePlan);
        dest.writeString(flightHTerminal);
        dest.writeString(isShared);
        dest.writeString(flightDep);
        dest.writeString(totalTime);
        dest.writeString(realFlightNo);
        dest.writeString(classDesc);
        dest.writeString(classDescFlag);
        dest.writeString(ffcabinId);
        dest.writeString(cabinIdName);
        dest.writeByte((byte) (isShowInstruction ? 1 : 0));
        dest.writeString(tripPositionFlag);
        dest.writeString(expressFlight);
        dest.writeString(expressFlightDesc);
        dest.writeTypedList(stopStationList);
        dest.writeByte((byte) (isTrain ? 1 : 0));
    }

    /**
     * Required by Parcelable. createFromParcel delegates to the protected Parcel constructor, and
     * newArray returns an array of nulls of the requested size.
     */
    public static final Creator<TicketFlightSegModel> CREATOR = new Creator<TicketFlightSegModel>() {
        @Override
        public TicketFlightSegModel createFromParcel(Parcel in) {
            return new TicketFlightSegModel(in);
        }

        @Override
        public TicketFlightSegModel[] newArray(int size) {
            return new TicketFlightSegModel[size];
        }
    };
}
