/*
 * Holds the details of an excess-baggage purchase order, together with its list of flight
 * segments, and makes both passable between Android components as Parcelables. The order and each
 * segment write every String field in a fixed sequence, and their Parcel constructors read them
 * back in that same sequence. The segment list comes last, written as a typed list and rebuilt
 * through SegmentListBean.CREATOR. Adding, removing or reordering a field means changing the
 * constructor and writeToParcel together, or every later value shifts into the wrong field.
 */
package com.zalnolia.talrarix.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalnolia.talrarix.common.utils.StringUtils2;

import java.util.List;

/**
 * 超额行李购买详情
 */
public class PelraViaDetailsModel implements Parcelable {

    public String payTimeLimit;
    public String endDate;
    public String payTime;
    public String refundMileFlag;
    public String trvlType;
    public String certid;
    public String isSmall;
    public String departCityCode;
    public String identityNo;
    public String ticketNo;
    public String arrivalTime;
    public String connectPhone;
    public String registerNumber;
    public String emdFee;
    public String baggageWeight;
    public String baggageType;
    public String dstTerminal;
    public String arrivalDate;
    public String areaCode;
    public String orderUserId;
    public String mileageFlag;
    public String oldEmdFee;
    public String registerStatus;
    public String departDate;
    public String identityKind;
    public String countOrFee;
    public String departureTime;
    public String couponFee;
    public String arriCityCode;
    public String packNum;
    public String cabinNameNew;
    public String carrFlightNo;
    public String creatDate;
    public String cancelDate;
    public String certtype;
    public String seatClass;
    public String orgTerminal;
    public String payCount;
    public String trvlName;
    public String cabinName;
    public String connectPerson;
    public String userId;
    public String travelStatus;
    public String refundFlag;
    public String emdNo;
    public String payType;
    public String money;
    /**
     * Written and read last; a null list is written as a -1 count and comes back as null, not as
     * an empty list.
     */
    public List<SegmentListBean> segmentList;

    /**
     * One flight segment. It uses the same write-then-read-in-order Parcel pattern as the outer
     * class, and it must parcel the same way whenever it is used as a typed list element.
     */
    public static class SegmentListBean implements Parcelable {

        public String departureTime;
        public String arriCityCode;
        public String dstTerminal;
        public String carrFlightNo;
        public String departCityCode;
        public String arrivalDate;
        public String arrivalTime;
        public String seatClass;
        public String carrierCode;
        public String orgTerminal;
        public String departDate;
        public String cabinName;
        public String formatTime;
        public String stopTime;
        public String mealCodeName;
        public String mealCode;
        public String planeStyle;
        public String planeSize;
        public String planeSizeName;
        public String planeCompanyName;
        public String planeCompany;

        /**
         * This tidies the duration text by collapsing "dd" to "d" and "hh" to "h" and by dropping
         * a "0d" day part. For example, "0dd3hh" becomes "0d3hh", then "3hh", then "3h". The raw
         * value is first passed through StringUtils2.toSafeString, and the stored field is not
         * changed.
         */
        public String getStopTime() {
            String result = StringUtils2.toSafeString(stopTime);
            result = result.replace("dd", "d");
            result = result.replace("0d", "");
            result = result.replace("hh", "h");
            return result;
        }

        /**
         * The reads follow writeToParcel field for field; each readString returns whatever
         * writeString stored, null included.
         */
        protected SegmentListBean(Parcel in) {
            departureTime = in.readString();
            arriCityCode = in.readString();
            dstTerminal = in.readString();
            carrFlightNo = in.readString();
            departCityCode = in.readString();
            arrivalDate = in.readString();
            arrivalTime = in.readString();
            seatClass = in.readString();
            carrierCode = in.readString();
            orgTerminal = in.readString();
            departDate = in.readString();
            cabinName = in.readString();
            formatTime = in.readString();
            stopTime = in.readString();
            mealCodeName = in.readString();
            mealCode = in.readString();
            planeStyle = in.readString();
            planeSize = in.readString();
            planeSizeName = in.readString();
            planeCompanyName = in.readString();
            planeCompany = in.readString();
        }

        /**
         * Used by createTypedArrayList in the outer constructor to rebuild each segment, so it
         * must stay public and static under this name.
         */
        public static final Creator<SegmentListBean> CREATOR = new Creator<SegmentListBean>() {
            @Override
            public SegmentListBean createFromParcel(Parcel in) {
                return new SegmentListBean(in);
            }

            @Override
            public SegmentListBean[] newArray(int size) {
                return new SegmentListBean[size];
            }
        };

        /**
         * Returns 0 because only strings are written and no file descriptors are parcelled.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Must keep exactly the constructor's sequence, since a Parcel has no field names, only
         * positions.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(departureTime);
            dest.writeString(arriCityCode);
            dest.writeString(dstTerminal);
            dest.writeString(carrFlightNo);
            dest.writeString(departCityCode);
            dest.writeString(arrivalDate);
            dest.writeString(arrivalTime);
            dest.writeString(seatClass);
            dest.writeString(carrierCode);
            dest.writeString(orgTerminal);
            dest.writeString(departDate);
            dest.writeString(cabinName);
            dest.writeString(formatTime);
            dest.writeString(stopTime);
            dest.writeString(mealCodeName);
            dest.writeString(mealCode);
            dest.writeString(planeStyle);
            dest.writeString(planeSize);
            dest.writeString(planeSizeName);
            dest.writeString(planeCompanyName);
            dest.writeString(planeCompany);
        }
    }

    /**
     * It reads all the string fields first and then the segment list, the same order writeToParcel
     * uses.
     */
    protected PelraViaDetailsModel(Parcel in) {
        payTimeLimit = in.readString();
        endDate = in.readString();
        payTime = in.readString();
        refundMileFlag = in.readString();
        trvlType = in.readString();
        certid = in.readString();
        isSmall = in.readString();
        departCityCode = in.readString();
        identityNo = in.readString();
        ticketNo = in.readString();
        arrivalTime = in.readString();
        connectPhone = in.readString();
        registerNumber = in.readString();
        emdFee = in.readString();
        baggageWeight = in.readString();
        baggageType = in.readString();
        dstTerminal = in.readString();
        arrivalDate = in.readString();
        areaCode = in.readString();
        orderUserId = in.readString();
        mileageFlag = in.readString();
        oldEmdFee = in.readString();
        registerStatus = in.readString();
        departDate = in.readString();
        identityKind = in.readString();
        countOrFee = in.readString();
        departureTime = in.readString();
        couponFee = in.readString();
        arriCityCode = in.readString();
        packNum = in.readString();
        cabinNameNew = in.readString();
        carrFlightNo = in.readString();
        creatDate = in.readString();
        cancelDate = in.readString();
        certtype = in.readString();
        seatClass = in.readString();
        orgTerminal = in.readString();
        payCount = in.readString();
        trvlName = in.readString();
        cabinName = in.readString();
        connectPerson = in.readString();
        userId = in.readString();
        travelStatus = in.readString();
        refundFlag = in.readString();
        emdNo = in.readString();
        payType = in.readString();
        money = in.readString();
        // It relies on writeTypedList being the last write; any field added after it must be read
        // after this line as well.
        segmentList = in.createTypedArrayList(SegmentListBean.CREATOR);
    }

    /**
     * This lets Intents and Bundles rebuild the order from a Parcel. newArray only allocates a
     * typed array, which the framework fills.
     */
    public static final Creator<PelraViaDetailsModel> CREATOR = new Creator<PelraViaDetailsModel>() {
        @Override
        public PelraViaDetailsModel createFromParcel(Parcel in) {
            return new PelraViaDetailsModel(in);
        }

        @Override
        public PelraViaDetailsModel[] newArray(int size) {
            return new PelraViaDetailsModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Each field goes in the same order the constructor reads it, and the segment list goes last,
     * written with writeTypedList so each segment parcels itself.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(payTimeLimit);
        dest.writeString(endDate);
        dest.writeString(payTime);
        dest.writeString(refundMileFlag);
        dest.writeString(trvlType);
        dest.writeString(certid);
        dest.writeString(isSmall);
        dest.writeString(departCityCode);
        dest.writeString(identityNo);
        dest.writeString(ticketNo);
        dest.writeString(arrivalTime);
        dest.writeString(connectPhone);
        dest.writeString(registerNumber);
        dest.writeString(emdFee);
        dest.writeString(baggageWeight);
        dest.writeString(baggageType);
        dest.writeString(dstTerminal);
        dest.writeString(arrivalDate);
        dest.writeString(areaCode);
        dest.writeString(orderUserId);
        dest.writeString(mileageFlag);
        dest.writeString(oldEmdFee);
        dest.writeString(registerStatus);
        dest.writeString(departDate);
        dest.writeString(identityKind);
        dest.writeString(countOrFee);
        dest.writeString(departureTime);
        dest.writeString(couponFee);
        dest.writeString(arriCityCode);
        dest.writeString(packNum);
        dest.writeString(cabinNameNew);
        dest.writeString(carrFlightNo);
        dest.writeString(creatDate);
        dest.writeString(cancelDate);
        dest.writeString(certtype);
        dest.writeString(seatClass);
        dest.writeString(orgTerminal);
        dest.writeString(payCount);
        dest.writeString(trvlName);
        dest.writeString(cabinName);
        dest.writeString(connectPerson);
        dest.writeString(userId);
        dest.writeString(travelStatus);
        dest.writeString(refundFlag);
        dest.writeString(emdNo);
        dest.writeString(payType);
        dest.writeString(money);
        dest.writeTypedList(segmentList);
    }
}
