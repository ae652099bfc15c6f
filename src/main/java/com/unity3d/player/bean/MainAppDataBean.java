/*
 * Carries transit-guidance flight data between components as a Parcelable: the parcel constructor
 * reads the fields in exactly the order writeToParcel writes them, and CREATOR lets Android
 * rebuild the object.
 */
package com.unity3d.player.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 主页面传入的航班数据（中转引导）
 */
public class MainAppDataBean implements Parcelable {
    public String flightnumber;
    public String baggageCarousel;
    public String departurDate;
    public String connectingnumber;
    public String transitdate;
    public String boardingport_Out;
    public String STD;
    public String ETD;
    public String gate;
    // 1 国内，2 国际
    public int abroad;
    public String boardingport;
    public boolean checkin;
    public boolean luggage;
    // 1 英文
    public int language;

    /**
     * Leaves strings null, ints 0 and booleans false until the caller fills them in.
     */
    public MainAppDataBean() {
    }

    /**
     * Reads must match writeToParcel field for field and type for type; inserting or reordering
     * one field shifts every later value.
     */
    protected MainAppDataBean(Parcel in) {
        flightnumber = in.readString();
        baggageCarousel = in.readString();
        departurDate = in.readString();
        connectingnumber = in.readString();
        transitdate = in.readString();
        boardingport_Out = in.readString();
        STD = in.readString();
        ETD = in.readString();
        gate = in.readString();
        abroad = in.readInt();
        boardingport = in.readString();
        // Each boolean travels as one byte, and any nonzero byte reads as true.
        checkin = in.readByte() != 0;
        luggage = in.readByte() != 0;
        language = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(flightnumber);
        dest.writeString(baggageCarousel);
        dest.writeString(departurDate);
        dest.writeString(connectingnumber);
        dest.writeString(transitdate);
        dest.writeString(boardingport_Out);
        dest.writeString(STD);
        dest.writeString(ETD);
        dest.writeString(gate);
        dest.writeInt(abroad);
        dest.writeString(boardingport);
        dest.writeByte((byte) (checkin ? 1 : 0));
        dest.writeByte((byte) (luggage ? 1 : 0));
        dest.writeInt(language);
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }

    /**
     * Android looks up this exact static field name to rebuild the object from a parcel.
     */
    public static final Creator<MainAppDataBean> CREATOR = new Creator<MainAppDataBean>() {
        @Override
        public MainAppDataBean createFromParcel(Parcel in) {
            return new MainAppDataBean(in);
        }

        @Override
        public MainAppDataBean[] newArray(int size) {
            return new MainAppDataBean[size];
        }
    };
}
