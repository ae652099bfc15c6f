/*
 * Carries one record made of airport, route, price, description and flag strings, an int
 * selectIndex, and a LIST of LISTBean entries; each entry carries its own strings and a
 * SUB_INFO_LIST of SUBINFOLISTBean entries. The whole tree can cross Android component boundaries
 * as a Parcelable. writeToParcel writes the outer fields and hands LIST to writeTypedList, which
 * calls each LISTBean.writeToParcel, and that method writes its own sublist the same way. Reading
 * runs in reverse: each CREATOR calls the matching Parcel constructor, which must read fields in
 * exactly the order its writeToParcel wrote them. The getters and setters store and return plain
 * references with no checks.
 */
package com.zalnolia.talrarix.model.melvotia;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class MelvoTiaModel implements Parcelable {

    /**
     * ARRIVAL_AIRPORT :
     * ARRIVAL_AIRPORT_NAME :
     * DEPARTURE_AIRPORT :
     * DEPARTURE_AIRPORT_NAME :
     * DESCRIBE :
     * PRODUCT_PRICE :
     * TRAVEL_END :
     * TRAVEL_START :
     * INTERNATIONAL_FLAG :
     * LIST : [{"IF_SKILL":"","IS_SALE":"","PRODUCT_CLOSE":"","PRODUCT_ID":"","COUPON_REMARK":"","PRODUCT_PRICE":"","PRODUCT_START":"","REST_NUM":"","TYPE":"","TYPE_DESC":"","TYPE_NAME":"","SEND_COUPON_TEXT":"","SEND_COUPON_COUNT":"","SEND_COUPON_TITLE":"","SUB_INFO_LIST":[{"AMOUNT":"","NAME":"","NUM":"","TYPE":""}]}]
     * NUMBER_ISSUED :
     */
    private int selectIndex;
    /**
     * None of these strings has an initial value, so any field not set stays null, and writeString
     * and readString carry that null through a parcel round trip.
     */
    private String DEPARTURE_AIRPORT_NAME;
    private String PRODUCT_PRICE;
    private String DEPARTURE_AIRPORT;
    private String TRAVEL_START;
    private String CORNER_LABEL;
    private String ARRIVAL_AIRPORT_NAME;
    private String SEGMENT_TYPE;
    private String TRAVEL_END;
    private String DESCRIBE;
    private String ARRIVAL_AIRPORT;
    private String TYPE;
    private String INTERNATIONAL_FLAG;

    /**
     * A null LIST stays null across a parcel round trip, because writeTypedList writes a null
     * marker and createTypedArrayList returns null for it.
     */
    private List<LISTBean> LIST;
    private String NUMBER_ISSUED;

    public String getARRIVAL_AIRPORT() {
        return ARRIVAL_AIRPORT;
    }

    public String getARRIVAL_AIRPORT_NAME() {
        return ARRIVAL_AIRPORT_NAME;
    }

    public String getCORNER_LABEL() {
        return CORNER_LABEL;
    }

    public String getDEPARTURE_AIRPORT() {
        return DEPARTURE_AIRPORT;
    }

    public String getDEPARTURE_AIRPORT_NAME() {
        return DEPARTURE_AIRPORT_NAME;
    }

    public String getDESCRIBE() {
        return DESCRIBE;
    }

    public String getINTERNATIONAL_FLAG() {
        return INTERNATIONAL_FLAG;
    }

    /**
     * Returns the stored list itself, so adding to or removing from the result changes this
     * model's LIST.
     */
    public List<LISTBean> getLIST() {
        return LIST;
    }

    public String getNUMBER_ISSUED() {
        return NUMBER_ISSUED;
    }

    public String getPRODUCT_PRICE() {
        return PRODUCT_PRICE;
    }

    public String getSEGMENT_TYPE() {
        return SEGMENT_TYPE;
    }

    /**
     * Plain int with no range check; it is 0 unless setSelectIndex or unparceling sets it.
     */
    public int getSelectIndex() {
        return selectIndex;
    }

    public String getTRAVEL_END() {
        return TRAVEL_END;
    }

    public String getTRAVEL_START() {
        return TRAVEL_START;
    }

    public String getTYPE() {
        return TYPE;
    }

    public void setARRIVAL_AIRPORT(String ARRIVAL_AIRPORT) {
        this.ARRIVAL_AIRPORT = ARRIVAL_AIRPORT;
    }

    public void setARRIVAL_AIRPORT_NAME(String ARRIVAL_AIRPORT_NAME) {
        this.ARRIVAL_AIRPORT_NAME = ARRIVAL_AIRPORT_NAME;
    }

    public void setCORNER_LABEL(String CORNER_LABEL) {
        this.CORNER_LABEL = CORNER_LABEL;
    }

    public void setDEPARTURE_AIRPORT(String DEPARTURE_AIRPORT) {
        this.DEPARTURE_AIRPORT = DEPARTURE_AIRPORT;
    }

    public void setDEPARTURE_AIRPORT_NAME(String DEPARTURE_AIRPORT_NAME) {
        this.DEPARTURE_AIRPORT_NAME = DEPARTURE_AIRPORT_NAME;
    }

    public void setDESCRIBE(String DESCRIBE) {
        this.DESCRIBE = DESCRIBE;
    }

    public void setINTERNATIONAL_FLAG(String INTERNATIONAL_FLAG) {
        this.INTERNATIONAL_FLAG = INTERNATIONAL_FLAG;
    }

    public void setLIST(List<LISTBean> LIST) {
        this.LIST = LIST;
    }

    public void setNUMBER_ISSUED(String NUMBER_ISSUED) {
        this.NUMBER_ISSUED = NUMBER_ISSUED;
    }

    public void setPRODUCT_PRICE(String PRODUCT_PRICE) {
        this.PRODUCT_PRICE = PRODUCT_PRICE;
    }

    public void setSEGMENT_TYPE(String SEGMENT_TYPE) {
        this.SEGMENT_TYPE = SEGMENT_TYPE;
    }

    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
    }

    public void setTRAVEL_END(String TRAVEL_END) {
        this.TRAVEL_END = TRAVEL_END;
    }

    public void setTRAVEL_START(String TRAVEL_START) {
        this.TRAVEL_START = TRAVEL_START;
    }

    public void setTYPE(String TYPE) {
        this.TYPE = TYPE;
    }

    /**
     * One LIST entry of product, sale, coupon and type strings plus SUB_INFO_LIST. It has its own
     * Parcelable format, which the outer writeToParcel relies on when writing LIST.
     */
    public static class LISTBean implements Parcelable {
        private String IF_SKILL;
        private String IS_SALE;
        private String PRODUCT_CLOSE;
        private String PRODUCT_ID;
        private String COUPON_REMARK;
        private String PRODUCT_PRICE;
        private String PRODUCT_START;
        private String REST_NUM;
        private String TYPE;
        private String TYPE_DESC;
        private String TYPE_NAME;
        private String SEND_COUPON_TEXT;
        private String SEND_COUPON_COUNT;
        private String SEND_COUPON_TITLE;
        /**
         * Written last in LISTBean's parcel format, after the fourteen strings.
         */
        private List<SUBINFOLISTBean> SUB_INFO_LIST;

        public String getCOUPON_REMARK() {
            return COUPON_REMARK;
        }

        public String getIF_SKILL() {
            return IF_SKILL;
        }

        public String getIS_SALE() {
            return IS_SALE;
        }

        public String getPRODUCT_CLOSE() {
            return PRODUCT_CLOSE;
        }

        public String getPRODUCT_ID() {
            return PRODUCT_ID;
        }

        public String getPRODUCT_PRICE() {
            return PRODUCT_PRICE;
        }

        public String getPRODUCT_START() {
            return PRODUCT_START;
        }

        public String getREST_NUM() {
            return REST_NUM;
        }

        public String getSEND_COUPON_COUNT() {
            return SEND_COUPON_COUNT;
        }

        public String getSEND_COUPON_TEXT() {
            return SEND_COUPON_TEXT;
        }

        public String getSEND_COUPON_TITLE() {
            return SEND_COUPON_TITLE;
        }

        public List<SUBINFOLISTBean> getSUB_INFO_LIST() {
            return SUB_INFO_LIST;
        }

        public String getTYPE() {
            return TYPE;
        }

        public String getTYPE_DESC() {
            return TYPE_DESC;
        }

        public String getTYPE_NAME() {
            return TYPE_NAME;
        }

        public void setCOUPON_REMARK(String COUPON_REMARK) {
            this.COUPON_REMARK = COUPON_REMARK;
        }

        public void setIF_SKILL(String IF_SKILL) {
            this.IF_SKILL = IF_SKILL;
        }

        public void setIS_SALE(String IS_SALE) {
            this.IS_SALE = IS_SALE;
        }

        public void setPRODUCT_CLOSE(String PRODUCT_CLOSE) {
            this.PRODUCT_CLOSE = PRODUCT_CLOSE;
        }

        public void setPRODUCT_ID(String PRODUCT_ID) {
            this.PRODUCT_ID = PRODUCT_ID;
        }

        public void setPRODUCT_PRICE(String PRODUCT_PRICE) {
            this.PRODUCT_PRICE = PRODUCT_PRICE;
        }

        public void setPRODUCT_START(String PRODUCT_START) {
            this.PRODUCT_START = PRODUCT_START;
        }

        public void setREST_NUM(String REST_NUM) {
            this.REST_NUM = REST_NUM;
        }

        public void setSEND_COUPON_COUNT(String SEND_COUPON_COUNT) {
            this.SEND_COUPON_COUNT = SEND_COUPON_COUNT;
        }

        public void setSEND_COUPON_TEXT(String SEND_COUPON_TEXT) {
            this.SEND_COUPON_TEXT = SEND_COUPON_TEXT;
        }

        public void setSEND_COUPON_TITLE(String SEND_COUPON_TITLE) {
            this.SEND_COUPON_TITLE = SEND_COUPON_TITLE;
        }

        public void setSUB_INFO_LIST(List<SUBINFOLISTBean> SUB_INFO_LIST) {
            this.SUB_INFO_LIST = SUB_INFO_LIST;
        }

        public void setTYPE(String TYPE) {
            this.TYPE = TYPE;
        }

        public void setTYPE_DESC(String TYPE_DESC) {
            this.TYPE_DESC = TYPE_DESC;
        }

        public void setTYPE_NAME(String TYPE_NAME) {
            this.TYPE_NAME = TYPE_NAME;
        }

        /**
         * Returns 0 because no flagged special objects, such as file descriptors, are written.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * All fourteen fields here are strings, so the reading constructor must mirror this
         * sequence position by position; moving the PRODUCT_ID write before PRODUCT_CLOSE here
         * alone would make each field read back as the other.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.IF_SKILL);
            dest.writeString(this.IS_SALE);
            dest.writeString(this.PRODUCT_CLOSE);
            dest.writeString(this.PRODUCT_ID);
            dest.writeString(this.COUPON_REMARK);
            dest.writeString(this.PRODUCT_PRICE);
            dest.writeString(this.PRODUCT_START);
            dest.writeString(this.REST_NUM);
            dest.writeString(this.TYPE);
            dest.writeString(this.TYPE_DESC);
            dest.writeString(this.TYPE_NAME);
            dest.writeString(this.SEND_COUPON_TEXT);
            dest.writeString(this.SEND_COUPON_COUNT);
            dest.writeString(this.SEND_COUPON_TITLE);
            // Writes the list size, then each element through SUBINFOLISTBean.writeToParcel, which
            // is the shape createTypedArrayList expects on the reading side.
            dest.writeTypedList(this.SUB_INFO_LIST);
        }

        /**
         * Leaves every field null; callers fill it through the setters.
         */
        public LISTBean() {
        }

        protected LISTBean(Parcel in) {
            this.IF_SKILL = in.readString();
            this.IS_SALE = in.readString();
            this.PRODUCT_CLOSE = in.readString();
            this.PRODUCT_ID = in.readString();
            this.COUPON_REMARK = in.readString();
            this.PRODUCT_PRICE = in.readString();
            this.PRODUCT_START = in.readString();
            this.REST_NUM = in.readString();
            this.TYPE = in.readString();
            this.TYPE_DESC = in.readString();
            this.TYPE_NAME = in.readString();
            this.SEND_COUPON_TEXT = in.readString();
            this.SEND_COUPON_COUNT = in.readString();
            this.SEND_COUPON_TITLE = in.readString();
            // Rebuilds each element through SUBINFOLISTBean.CREATOR; the result is null if the
            // written list was null.
            this.SUB_INFO_LIST = in.createTypedArrayList(SUBINFOLISTBean.CREATOR);
        }

        /**
         * Android looks up this public static CREATOR field by name to unparcel a LISTBean;
         * createFromParcel delegates to the protected Parcel constructor, and newArray only
         * allocates an empty array of the requested size.
         */
        public static final Parcelable.Creator<LISTBean> CREATOR = new Parcelable.Creator<LISTBean>() {
            @Override
            public LISTBean createFromParcel(Parcel source) {
                return new LISTBean(source);
            }

            @Override
            public LISTBean[] newArray(int size) {
                return new LISTBean[size];
            }
        };

        /**
         * Leaf entry of SUB_INFO_LIST with four strings. Its parcel order is AMOUNT, NUM, TYPE,
         * NAME, which differs from the alphabetical order of its getters, so match writeToParcel
         * and the Parcel constructor against each other, not against the accessors.
         */
        public static class SUBINFOLISTBean implements Parcelable {
            /**
             * AMOUNT :
             * NAME :
             * NUM :
             * TYPE :
             */
            private String AMOUNT;
            private String NUM;
            private String TYPE;
            private String NAME;

            public String getAMOUNT() {
                return AMOUNT;
            }

            public String getNAME() {
                return NAME;
            }

            public String getNUM() {
                return NUM;
            }

            public String getTYPE() {
                return TYPE;
            }

            public void setAMOUNT(String AMOUNT) {
                this.AMOUNT = AMOUNT;
            }

            public void setNAME(String NAME) {
                this.NAME = NAME;
            }

            public void setNUM(String NUM) {
                this.NUM = NUM;
            }

            public void setTYPE(String TYPE) {
                this.TYPE = TYPE;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Writes the four strings in field declaration order, and SUBINFOLISTBean(Parcel)
             * reads them back in that same sequence.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.AMOUNT);
                dest.writeString(this.NUM);
                dest.writeString(this.TYPE);
                dest.writeString(this.NAME);
            }

            public SUBINFOLISTBean() {
            }

            protected SUBINFOLISTBean(Parcel in) {
                this.AMOUNT = in.readString();
                this.NUM = in.readString();
                this.TYPE = in.readString();
                this.NAME = in.readString();
            }

            /**
             * LISTBean(Parcel) passes this to createTypedArrayList to rebuild SUB_INFO_LIST
             * elements.
             */
            public static final Creator<SUBINFOLISTBean> CREATOR = new Creator<SUBINFOLISTBean>() {
                @Override
                public SUBINFOLISTBean createFromParcel(Parcel source) {
                    return new SUBINFOLISTBean(source);
                }

                @Override
                public SUBINFOLISTBean[] newArray(int size) {
                    return new SUBINFOLISTBean[size];
                }
            };
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * LIST is written in the middle of the strings. Everything after it, namely NUMBER_ISSUED,
     * selectIndex, SEGMENT_TYPE, TYPE and CORNER_LABEL, reads back correctly only if each nested
     * LISTBean and SUBINFOLISTBean reads exactly what it wrote.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the wire order that MelvoTiaModel(Parcel) reads back. Most values are
        // strings, so swapping two string writes raises no error and only exchanges their values
        // on the reading side.
        dest.writeString(this.ARRIVAL_AIRPORT);
        dest.writeString(this.ARRIVAL_AIRPORT_NAME);
        dest.writeString(this.DEPARTURE_AIRPORT);
        dest.writeString(this.DEPARTURE_AIRPORT_NAME);
        dest.writeString(this.DESCRIBE);
        dest.writeString(this.PRODUCT_PRICE);
        dest.writeString(this.TRAVEL_END);
        dest.writeString(this.TRAVEL_START);
        dest.writeString(this.INTERNATIONAL_FLAG);
        dest.writeTypedList(this.LIST);
        dest.writeString(this.NUMBER_ISSUED);
        // This is the only int in the outer format, placed after NUMBER_ISSUED; the reader calls
        // readInt at the same position, and swapping it with a string write would misread the data
        // rather than just exchange values.
        dest.writeInt(this.selectIndex);
        // SEGMENT_TYPE, TYPE and CORNER_LABEL come last, after selectIndex, so a field appended
        // here must also be read after CORNER_LABEL in MelvoTiaModel(Parcel).
        dest.writeString(this.SEGMENT_TYPE);
        dest.writeString(this.TYPE);
        dest.writeString(this.CORNER_LABEL);
    }

    /**
     * Leaves every field null, LIST included, and selectIndex at 0.
     */
    public MelvoTiaModel() {
    }

    /**
     * Invoked by CREATOR.createFromParcel; it reads fields in the same sequence writeToParcel
     * wrote them.
     */
    protected MelvoTiaModel(Parcel in) {
        this.ARRIVAL_AIRPORT = in.readString();
        this.ARRIVAL_AIRPORT_NAME = in.readString();
        this.DEPARTURE_AIRPORT = in.readString();
        this.DEPARTURE_AIRPORT_NAME = in.readString();
        this.DESCRIBE = in.readString();
        this.PRODUCT_PRICE = in.readString();
        this.TRAVEL_END = in.readString();
        this.TRAVEL_START = in.readString();
        this.INTERNATIONAL_FLAG = in.readString();
        // Rebuilds LIST with LISTBean.CREATOR, which in turn rebuilds each SUB_INFO_LIST; a null
        // written list comes back as null, and an empty one as an empty ArrayList.
        this.LIST = in.createTypedArrayList(LISTBean.CREATOR);
        this.NUMBER_ISSUED = in.readString();
        this.selectIndex = in.readInt();
        this.SEGMENT_TYPE = in.readString();
        this.TYPE = in.readString();
        this.CORNER_LABEL = in.readString();
    }

    /**
     * Android finds this public static CREATOR by name when it recreates a MelvoTiaModel from a
     * Parcel, such as one read back from a Bundle.
     */
    public static final Parcelable.Creator<MelvoTiaModel> CREATOR = new Parcelable.Creator<MelvoTiaModel>() {
        @Override
        public MelvoTiaModel createFromParcel(Parcel source) {
            return new MelvoTiaModel(source);
        }

        @Override
        public MelvoTiaModel[] newArray(int size) {
            return new MelvoTiaModel[size];
        }
    };
}
