/*
 * One cell of a low-price calendar holding go and back values, a price, a type and a selection
 * flag. It can be passed as Serializable or Parcelable.
 */
package com.zalnolia.talrarix.model.ticket_book;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class TicketLowerCalendarModel implements Serializable, Parcelable {
    public String go;
    public String back;
    public String rowColSelect;
    public String price;
    public String type;
    //航班日历结果是否被选中
    public boolean isSelected = false;


    public TicketLowerCalendarModel() {

    }

    /**
     * Leaves back, rowColSelect and type null and isSelected false.
     */
    public TicketLowerCalendarModel(String go, String price) {
        this.go = go;
        this.price = price;
    }

    /**
     * Reads the five strings and then the selection byte in the order writeToParcel writes them.
     * Changing one order without the other puts values into the wrong fields.
     */
    protected TicketLowerCalendarModel(Parcel in) {
        go = in.readString();
        back = in.readString();
        rowColSelect = in.readString();
        price = in.readString();
        type = in.readString();
        isSelected = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(go);
        dest.writeString(back);
        dest.writeString(rowColSelect);
        dest.writeString(price);
        dest.writeString(type);
        // Stores the boolean as 1 or 0, and the Parcel constructor treats any non-zero byte as
        // true.
        dest.writeByte((byte) (isSelected ? 1 : 0));
    }

    public static final Creator<TicketLowerCalendarModel> CREATOR = new Creator<TicketLowerCalendarModel>() {
        @Override
        public TicketLowerCalendarModel createFromParcel(Parcel in) {
            return new TicketLowerCalendarModel(in);
        }

        @Override
        public TicketLowerCalendarModel[] newArray(int size) {
            return new TicketLowerCalendarModel[size];
        }
    };
}
