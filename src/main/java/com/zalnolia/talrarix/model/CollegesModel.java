/*
 * Describes a school entry that can be shown in a titled list and passed between Android
 * components. getTitle derives a one-letter index from the pinyin spelling of the name's first
 * character. The Parcelable members write and read all ten string fields in one fixed order. The
 * only declared constructor takes a Parcel, so the compiler supplies no no-argument constructor.
 */
package com.zalnolia.talrarix.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalnolia.talrarix.common.utils.TextHelper;

import com.github.promeg.pinyinhelper.Pinyin;

import app.item.TitledItem;

public class CollegesModel implements TitledItem, Parcelable {
    private String BUY_EQUITY_START;
    private String ADDRESS;
    private String JOIN_SELECT_START;
    private String SCHOOL_NAME;
    private String SCHOOL_CODE;
    private String CONNECT_PERSON;
    private String BUY_EQUITY_END;
    private String CITY;
    private String IMAGE_URL;
    private String JOIN_SELECT_END;

    public String getADDRESS() {
        return ADDRESS;
    }

    public String getBUY_EQUITY_END() {
        return BUY_EQUITY_END;
    }

    public String getBUY_EQUITY_START() {
        return BUY_EQUITY_START;
    }

    public String getCITY() {
        return CITY;
    }

    public String getCONNECT_PERSON() {
        return CONNECT_PERSON;
    }

    public String getIMAGE_URL() {
        return IMAGE_URL;
    }

    public String getJOIN_SELECT_END() {
        return JOIN_SELECT_END;
    }

    public String getJOIN_SELECT_START() {
        return JOIN_SELECT_START;
    }

    public String getSCHOOL_CODE() {
        return SCHOOL_CODE;
    }

    public String getSCHOOL_NAME() {
        return SCHOOL_NAME;
    }

    public void setADDRESS(String ADDRESS) {
        this.ADDRESS = ADDRESS;
    }

    public void setBUY_EQUITY_END(String BUY_EQUITY_END) {
        this.BUY_EQUITY_END = BUY_EQUITY_END;
    }

    public void setBUY_EQUITY_START(String BUY_EQUITY_START) {
        this.BUY_EQUITY_START = BUY_EQUITY_START;
    }

    public void setCITY(String CITY) {
        this.CITY = CITY;
    }

    public void setCONNECT_PERSON(String CONNECT_PERSON) {
        this.CONNECT_PERSON = CONNECT_PERSON;
    }

    public void setIMAGE_URL(String IMAGE_URL) {
        this.IMAGE_URL = IMAGE_URL;
    }

    public void setJOIN_SELECT_END(String JOIN_SELECT_END) {
        this.JOIN_SELECT_END = JOIN_SELECT_END;
    }

    public void setJOIN_SELECT_START(String JOIN_SELECT_START) {
        this.JOIN_SELECT_START = JOIN_SELECT_START;
    }

    public void setSCHOOL_CODE(String SCHOOL_CODE) {
        this.SCHOOL_CODE = SCHOOL_CODE;
    }

    public void setSCHOOL_NAME(String SCHOOL_NAME) {
        this.SCHOOL_NAME = SCHOOL_NAME;
    }

    /**
     * Returns the uppercased first letter of the pinyin of the name's first character. It returns
     * an empty string when the name, or its pinyin, fails TextHelper.isBlankOrNull. Only charAt(0)
     * is converted, so the title depends on the first character alone. The second check keeps
     * substring(0, 1) from running on a pinyin result that check rejects. The title is recomputed
     * on every call.
     */
    @Override
    public String getTitle() {
        // Index letter: first letter of the spelling of the school name's first character
        String str_index = "";
        if (!TextHelper.isBlankOrNull(SCHOOL_NAME)) {
            str_index = Pinyin.toPinyin(SCHOOL_NAME.charAt(0));
            if (!TextHelper.isBlankOrNull(str_index)) {
                str_index = str_index.substring(0, 1).toUpperCase();
            }
        }
        return str_index;
    }

    /**
     * No file descriptors are written, so the flag is 0.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.BUY_EQUITY_START);
        dest.writeString(this.ADDRESS);
        dest.writeString(this.JOIN_SELECT_START);
        dest.writeString(this.SCHOOL_NAME);
        dest.writeString(this.SCHOOL_CODE);
        dest.writeString(this.CONNECT_PERSON);
        dest.writeString(this.BUY_EQUITY_END);
        dest.writeString(this.CITY);
        dest.writeString(this.IMAGE_URL);
        dest.writeString(this.JOIN_SELECT_END);
    }

    protected CollegesModel(Parcel in) {
        this.BUY_EQUITY_START = in.readString();
        this.ADDRESS = in.readString();
        this.JOIN_SELECT_START = in.readString();
        this.SCHOOL_NAME = in.readString();
        this.SCHOOL_CODE = in.readString();
        this.CONNECT_PERSON = in.readString();
        this.BUY_EQUITY_END = in.readString();
        this.CITY = in.readString();
        this.IMAGE_URL = in.readString();
        this.JOIN_SELECT_END = in.readString();
    }

    /**
     * Android uses this to rebuild instances from a Parcel, and newArray to allocate arrays of
     * them.
     */
    public static final Parcelable.Creator<CollegesModel> CREATOR = new Parcelable.Creator<CollegesModel>() {
        @Override
        public CollegesModel createFromParcel(Parcel source) {
            return new CollegesModel(source);
        }

        @Override
        public CollegesModel[] newArray(int size) {
            return new CollegesModel[size];
        }
    };
}
