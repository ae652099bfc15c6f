/*
 * Holds one ticket's courier data, two strings plus a list of nested event entries, so that it can
 * travel between Android components inside a Parcel. The outer class and the nested ExpressModel
 * each write their fields in writeToParcel and read them back, in the same order, in a protected
 * Parcel constructor that their CREATOR calls. If the two sides disagree on order, every later
 * field is read into the wrong slot. The entry list is written with writeTypedList and rebuilt
 * through ExpressModel.CREATOR.
 */
package com.zalnolia.talrarix.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * describe：易达订单详情快递实体类
 *
 */

public class ItineraryExpressModel implements Parcelable {

    private String tickeNo;
    private String caeNumber;
    private List<ExpressModel> expressList;

    /**
     * Reads the fields in exactly the order writeToParcel wrote them: two strings, then the typed
     * list.
     */
    protected ItineraryExpressModel(Parcel in) {
        tickeNo = in.readString();
        caeNumber = in.readString();
        // If writeToParcel wrote a null list, createTypedArrayList returns null here, so
        // expressList stays null rather than becoming empty.
        expressList = in.createTypedArrayList(ExpressModel.CREATOR);
    }

    public String getCaeNumber() {
        return caeNumber;
    }

    public List<ExpressModel> getExpressList() {
        return expressList;
    }

    public String getTickeNo() {
        return tickeNo;
    }

    public void setCaeNumber(String caeNumber) {
        this.caeNumber = caeNumber;
    }

    public void setExpressList(List<ExpressModel> expressList) {
        this.expressList = expressList;
    }

    public void setTickeNo(String tickeNo) {
        this.tickeNo = tickeNo;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order must match the Parcel constructor; adding a field means adding it at the same
        // position on both sides.
        dest.writeString(tickeNo);
        dest.writeString(caeNumber);
        dest.writeTypedList(expressList);
    }

    @Override
    public int describeContents() {
        // Zero means the flattened contents hold no file descriptors.
        return 0;
    }

    /**
     * Used by Parcel readers, including ItineraryListModel's createTypedArrayList, to rebuild
     * instances and typed arrays.
     */
    public static final Creator<ItineraryExpressModel> CREATOR = new Creator<ItineraryExpressModel>() {
        @Override
        public ItineraryExpressModel createFromParcel(Parcel in) {
            return new ItineraryExpressModel(in);
        }

        @Override
        public ItineraryExpressModel[] newArray(int size) {
            return new ItineraryExpressModel[size];
        }
    };

    /**
     * One entry of the courier list, flattened as two strings: event, then expressmap.
     */
    public static class ExpressModel implements Parcelable {

        private String event;
        private String expressmap;

        /**
         * Reads event before expressmap, matching the write order below.
         */
        protected ExpressModel(Parcel in) {
            event = in.readString();
            expressmap = in.readString();
        }

        public String getEvent() {
            return event;
        }

        public String getExpressmap() {
            return expressmap;
        }

        public void setEvent(String event) {
            this.event = event;
        }

        public void setExpressmap(String expressmap) {
            this.expressmap = expressmap;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(event);
            dest.writeString(expressmap);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Passed to createTypedArrayList by the outer constructor to rebuild each entry.
         */
        public static final Creator<ExpressModel> CREATOR = new Creator<ExpressModel>() {
            @Override
            public ExpressModel createFromParcel(Parcel in) {
                return new ExpressModel(in);
            }

            @Override
            public ExpressModel[] newArray(int size) {
                return new ExpressModel[size];
            }
        };
    }
}
