/*
 * Carries one KV check query (source channel, ticket number, origin, destination, coupon number
 * and status, kvVipcard, agentkvId) as plain strings with getters and setters. It implements
 * Parcelable so it can pass between Android components. writeToParcel and the Parcel constructor
 * must handle the eight fields in the same order, and CREATOR rebuilds an instance on the
 * receiving side.
 */
package com.zalnolia.talrarix.model.special_serivce;

import android.os.Parcel;
import android.os.Parcelable;

public class KvCheckQryModel implements Parcelable {
    /**
     * String keys whose values equal their own names; nothing in this class reads them.
     */
    public static final String TRAVEL_DETAILS = "TRAVEL_DETAILS";
    public static final String CHOSE_SEAT_LIST = "CHOSE_SEAT_LIST";
    public static final String KV_TRAVEL_LIST = "KV_TRAVEL_LIST";

    private String sourceFlag;//渠道
    private String ticketNumber;//票号
    private String org;//起飞
    private String dst;//目的地
    private String couponNum;//卡券号
    private String couponStatus;//卡券状态
    private String kvVipcard;
    private String agentkvId;

    public String getAgentkvId() {
        return agentkvId;
    }

    public String getCouponNum() {
        return couponNum;
    }

    public String getCouponStatus() {
        return couponStatus;
    }

    public String getDst() {
        return dst;
    }

    public String getKvVipcard() {
        return kvVipcard;
    }

    public String getOrg() {
        return org;
    }

    public String getSourceFlag() {
        return sourceFlag;
    }

    public String getTicketNumber() {
        return ticketNumber;
    }

    public void setAgentkvId(String agentkvId) {
        this.agentkvId = agentkvId;
    }

    public void setCouponNum(String couponNum) {
        this.couponNum = couponNum;
    }

    public void setCouponStatus(String couponStatus) {
        this.couponStatus = couponStatus;
    }

    public void setDst(String dst) {
        this.dst = dst;
    }

    public void setKvVipcard(String kvVipcard) {
        this.kvVipcard = kvVipcard;
    }

    public void setOrg(String org) {
        this.org = org;
    }

    public void setSourceFlag(String sourceFlag) {
        this.sourceFlag = sourceFlag;
    }

    public void setTicketNumber(String ticketNumber) {
        this.ticketNumber = ticketNumber;
    }

    /**
     * Public no-argument constructor; every field stays null until a setter fills it.
     */
    public KvCheckQryModel() {
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors or other special objects.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes in a fixed order: sourceFlag, ticketNumber, org, dst, couponNum, couponStatus,
        // kvVipcard, agentkvId. Adding, removing or reordering a field here without the same
        // change in the Parcel constructor shifts every later field into the wrong slot.
        dest.writeString(this.sourceFlag);
        dest.writeString(this.ticketNumber);
        dest.writeString(this.org);
        dest.writeString(this.dst);
        dest.writeString(this.couponNum);
        dest.writeString(this.couponStatus);
        dest.writeString(this.kvVipcard);
        dest.writeString(this.agentkvId);
    }

    /**
     * Reads the strings back in exactly the order writeToParcel wrote them; null strings survive
     * the round trip because writeString and readString both accept null.
     */
    protected KvCheckQryModel(Parcel in) {
        this.sourceFlag = in.readString();
        this.ticketNumber = in.readString();
        this.org = in.readString();
        this.dst = in.readString();
        this.couponNum = in.readString();
        this.couponStatus = in.readString();
        this.kvVipcard = in.readString();
        this.agentkvId = in.readString();
    }

    /**
     * Android finds this static field by name to recreate the object from a Parcel and to allocate
     * typed arrays.
     */
    public static final Parcelable.Creator<KvCheckQryModel> CREATOR = new Parcelable.Creator<KvCheckQryModel>() {
        @Override
        public KvCheckQryModel createFromParcel(Parcel source) {
            return new KvCheckQryModel(source);
        }

        @Override
        public KvCheckQryModel[] newArray(int size) {
            return new KvCheckQryModel[size];
        }
    };
}
