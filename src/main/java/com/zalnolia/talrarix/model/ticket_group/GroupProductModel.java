/*
 * Describes one group-ticket product as display strings and flags, and moves it between Android
 * components as a Parcel. ROUND_TRIP gives the trip shape, and ROUND_TRIP_REAL is consulted when
 * ROUND_TRIP is "3"; isGoBack and isMoreTrip apply that rule. The travel tip is kept both as an
 * object and as a JSON string: setTravelTipString copies the object into the string, and
 * getTravelTip prefers the object but falls back to parsing the string. Every field goes through
 * the Parcel in one fixed order.
 */
package com.zalnolia.talrarix.model.ticket_group;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalnolia.talrarix.common.utils.JsonUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.ListUtils;
import com.zalnolia.talrarix.model.ticket_book.TicketTravelTipModel;

public class GroupProductModel implements Parcelable {

    /**
     * 产品名称
     */
    public String PRODUCT_DES;
    /**
     * 出发站
     */
    public String ORG;
    /**
     * 目的站
     */
    public String DST;
    /**
     * 出发日期
     */
    public String TRAVELDATE;
    /**
     * 产品ID（用于跳转指定页面）
     */
    public String PRODUCT_ID;
    /**
     * 图片URL
     */
    public String IMAGE_URL;
    /**
     * 销售价
     */
    public String PRODUCT_PRICE_DES;
    /**
     * 划线价
     */
    public String ORIGINAL_PRICE_DES;
    /**
     * 路由描述 北京-上海自由行
     */
    public String ORGDST_DES;
    /**
     * 折扣描述 xxx折/立减xxx
     */
    public String DISCOUNT_DES;
    /**
     * 如果是旅游和国内自由行，在产品列表中有的是不显示pnr的
     * <p>
     * 国内机票和国内套票和国际机票和国际套票，pnr填值
     */
    public String PNR;
    public String TEXT;//删除线及金额  例如:|<span style="text-decoration:line-through;">3021</span> 元

    public String ROUND_TRIP;//1 往返 2 多程 0 以上均不是)
    public String TOTAL_AV_NUM;//总余位
    public String COUNTNUM;//今日成团数
    public String SALESNUM;//销售总量
    public String INTERNATIONAL_FLAG;// 1 国内 2 国际
    public String TITLE_BIG;//  TRAVELDATE-ORG-DST     TRAVELDATE为月和日期
    public String TITLE_SMALL; //ORG-DST/ORG/DST
    public String SEAT_CLASS_DES;//Y、J、F、S、C、U     舱位
    public String exclusive;// 0  1 是否专享  是/否
    /**
     * Private with no setter here; getTravelTip uses it only when its contentList is non-empty.
     */
    private TicketTravelTipModel travelTip;
    /**
     * JSON copy of travelTip, written by setTravelTipString and parsed by getTravelTip as a
     * fallback.
     */
    private String travelTipString;
    public String ROUND_TRIP_REAL;// 1 往返 2 多程 0 以上均不是)

    /**
     * Reads fields in exactly the order writeToParcel writes them, which differs from declaration
     * order (TEXT follows INTERNATIONAL_FLAG, ROUND_TRIP_REAL precedes travelTip). A field added
     * to one side must be added at the same position on the other.
     */
    protected GroupProductModel(Parcel in) {
        this.PRODUCT_DES = in.readString();
        this.ORG = in.readString();
        this.DST = in.readString();
        this.TRAVELDATE = in.readString();
        this.PRODUCT_ID = in.readString();
        this.IMAGE_URL = in.readString();
        this.PRODUCT_PRICE_DES = in.readString();
        this.ORIGINAL_PRICE_DES = in.readString();
        this.ORGDST_DES = in.readString();
        this.DISCOUNT_DES = in.readString();
        this.PNR = in.readString();
        this.ROUND_TRIP = in.readString();
        this.TOTAL_AV_NUM = in.readString();
        this.COUNTNUM = in.readString();
        this.SALESNUM = in.readString();
        this.INTERNATIONAL_FLAG = in.readString();
        this.TEXT = in.readString();
        this.TITLE_BIG = in.readString();
        this.TITLE_SMALL = in.readString();
        this.SEAT_CLASS_DES = in.readString();
        this.exclusive = in.readString();
        this.ROUND_TRIP_REAL = in.readString();
        // Passes TicketTravelTipModel's class loader so the nested Parcelable can be instantiated.
        this.travelTip = in.readParcelable(TicketTravelTipModel.class.getClassLoader());
        this.travelTipString = in.readString();
    }


    public String getROUND_TRIP_REAL() {
        return ROUND_TRIP_REAL;
    }


    /**
     * Returns travelTip itself when it has content; otherwise parses travelTipString into a new
     * object on each call; returns null when neither applies. Example: travelTip present with an
     * empty contentList and a non-blank travelTipString yields the parsed string, not travelTip.
     */
    public TicketTravelTipModel getTravelTip() {
        if (travelTip != null && ListUtils.isNotEmpty(travelTip.contentList)){
            return travelTip;
        }
        else if (!TextHelper.isBlankOrNull(travelTipString)){
            return JsonUtils.parseObject(travelTipString, TicketTravelTipModel.class);
        }
        return null;
    }

    /**
     * True when ROUND_TRIP is "1"; when it is "3" the answer comes from ROUND_TRIP_REAL being "1"
     * instead. Example: ROUND_TRIP "3" with ROUND_TRIP_REAL "1" gives true, while ROUND_TRIP "2"
     * gives false whatever ROUND_TRIP_REAL holds.
     */
    public boolean isGoBack(){
        boolean goBack = TextHelper.contentEquals3(ROUND_TRIP, "1");
        if (!goBack && TextHelper.contentEquals3(ROUND_TRIP, "3")){
            // multiple
            return TextHelper.contentEquals3(ROUND_TRIP_REAL, "1");
        }
        return goBack;
    }

    /**
     * Same rule keyed on "2": ROUND_TRIP "3" with ROUND_TRIP_REAL "2" gives true here and false
     * from isGoBack.
     */
    public boolean isMoreTrip(){
        boolean moreTrip = TextHelper.contentEquals3(ROUND_TRIP, "2");
        if (!moreTrip && TextHelper.contentEquals3(ROUND_TRIP, "3")){
            // multiple
            return TextHelper.contentEquals3(ROUND_TRIP_REAL, "2");
        }
        return moreTrip;
    }


    public void setROUND_TRIP_REAL(String ROUND_TRIP_REAL) {
        this.ROUND_TRIP_REAL = ROUND_TRIP_REAL;
    }


    /**
     * Does nothing when travelTip is null, leaving any earlier string in place; call it after
     * travelTip changes so the Parcel and getTravelTip's fallback carry the current tip.
     */
    public void setTravelTipString() {
        if (travelTip!=null){
            travelTipString = JsonUtils.toJsonString(travelTip);
        }
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.PRODUCT_DES);
        dest.writeString(this.ORG);
        dest.writeString(this.DST);
        dest.writeString(this.TRAVELDATE);
        dest.writeString(this.PRODUCT_ID);
        dest.writeString(this.IMAGE_URL);
        dest.writeString(this.PRODUCT_PRICE_DES);
        dest.writeString(this.ORIGINAL_PRICE_DES);
        dest.writeString(this.ORGDST_DES);
        dest.writeString(this.DISCOUNT_DES);
        dest.writeString(this.PNR);
        dest.writeString(this.ROUND_TRIP);
        dest.writeString(this.TOTAL_AV_NUM);
        dest.writeString(this.COUNTNUM);
        dest.writeString(this.SALESNUM);
        dest.writeString(this.INTERNATIONAL_FLAG);
        dest.writeString(this.TEXT);
        dest.writeString(this.TITLE_BIG);
        dest.writeString(this.TITLE_SMALL);
        dest.writeString(this.SEAT_CLASS_DES);
        dest.writeString(this.exclusive);
        dest.writeString(this.ROUND_TRIP_REAL);
        dest.writeParcelable(this.travelTip, flags);
        dest.writeString(this.travelTipString);
    }

    public static final Parcelable.Creator<GroupProductModel> CREATOR = new Parcelable.Creator<GroupProductModel>() {
        @Override
        public GroupProductModel createFromParcel(Parcel source) {
            return new GroupProductModel(source);
        }

        @Override
        public GroupProductModel[] newArray(int size) {
            return new GroupProductModel[size];
        }
    };

    /**
     * Sets only the three given fields; every other field, travelTip and travelTipString included,
     * stays null.
     */
    public GroupProductModel(String productid,String roundtrip,String internationalFlag){
        this.PRODUCT_ID=productid;
        this.ROUND_TRIP=roundtrip;
        this.INTERNATIONAL_FLAG=internationalFlag;

    }
}
