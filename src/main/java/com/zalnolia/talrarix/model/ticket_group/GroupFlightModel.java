/*
 * Carries a low-price calendar, a list of FfListBean products, and the requested date with its
 * goBegin/goEnd range between Android components as a Parcelable. Each product nests flightList
 * and backflightList of FlightListBean segments, so parcelling walks three levels. Each level
 * writes its fields and lists in a fixed order, and its Parcel constructor reads them back in the
 * same order. The nested beans are also Serializable and add small helpers that turn string flags
 * such as "1" into booleans or give defaults for null. Unparcelling depends on the CREATOR fields
 * of GroupFlightModel, FfListBean, FlightListBean and TicketLowerCalendarModel.
 */
package com.zalnolia.talrarix.model.ticket_group;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalnolia.talrarix.common.utils.AppConfigHolder;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.model.ticket_book.TBaggageModel;
import com.zalnolia.talrarix.model.ticket_book.TicketLowerCalendarModel;

import java.io.Serializable;
import java.util.List;

public class GroupFlightModel implements Parcelable {


    /**
     * Parcelled with TicketLowerCalendarModel.CREATOR, so that type must be Parcelable.
     */
    public List<TicketLowerCalendarModel> lowPrice;
    public List<FfListBean> ffList;
    public String date;//所请求日期
    public String goBegin;
    public String goEnd;

    /**
     * Reads in exactly the order writeToParcel writes: the two typed lists, then date, goBegin and
     * goEnd. Changing one side without the other shifts every later read.
     */
    protected GroupFlightModel(Parcel in) {
        // createTypedArrayList returns null when a null list was written, so a null lowPrice or
        // ffList survives the round trip as null.
        lowPrice = in.createTypedArrayList(TicketLowerCalendarModel.CREATOR);
        ffList = in.createTypedArrayList(FfListBean.CREATOR);
        date = in.readString();
        goBegin = in.readString();
        goEnd = in.readString();
    }

    /**
     * Android looks up this static field to rebuild the class from a Parcel. newArray only
     * allocates, leaving every slot null.
     */
    public static final Creator<GroupFlightModel> CREATOR = new Creator<GroupFlightModel>() {
        @Override
        public GroupFlightModel createFromParcel(Parcel in) {
            return new GroupFlightModel(in);
        }

        @Override
        public GroupFlightModel[] newArray(int size) {
            return new GroupFlightModel[size];
        }
    };

    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList writes each element with its own writeToParcel and no class name, which
        // is why reading back needs the matching CREATOR.
        dest.writeTypedList(lowPrice);
        dest.writeTypedList(ffList);
        dest.writeString(date);
        dest.writeString(goBegin);
        dest.writeString(goEnd);
    }

    /**
     * One product entry holding its ids, fare strings, stay limits, pnrs, flightList and
     * backflightList. It implements both Parcelable and Serializable, and the two paths are
     * independent. A field added here must be added to writeToParcel and to the Parcel constructor
     * at the same position to keep the Parcel path working.
     */
    public static class FfListBean implements Parcelable ,Serializable{

        public String shortStayLimit;//短停期限
        public String longStayLimit;//长停期限
        public String endTime;//结束预定时间
        public String productId;
        public String calendarDate;
        public String groupOrder;//集团订单
        public String departureDateTime;
        public String orgdstDes;
        public String discountDes;
        public String roundTrip;//单程或往返
        public String pnr;
        public String ffRules;//补充说明 以及 免费行李
        public String preticketPrice;//优惠前票价
        public String id;//航班列表id
        public String productcode;
        public String ticketPrice;//优惠后票价
        public String backPnr;
        public String backId;//返回的编号
        public String isMoreList;
        public String reqBackDesc;//往返行程描述
        public String backProductId;
        public String backProductcode;//返程的行程编号
        public String farebasisCode;
        public List<FlightListBean> flightList;//去程航班列表
        public List<FlightListBean> backflightList;//回程航班列表
        /**
         * Kept as a string; isSelected() compares it with "1" through TextHelper.contentEquals3.
         */
        private String isSelected;
        /**
         * A separate field from productId, with its own accessors; both are parcelled.
         */
        private String PRODUCT_ID;

        public String getPRODUCT_ID() {
            return PRODUCT_ID;
        }

        public boolean isSelected(){
            return TextHelper.contentEquals3(isSelected,"1");
        }

        public void setPRODUCT_ID(String PRODUCT_ID) {
            this.PRODUCT_ID = PRODUCT_ID;
        }

        /**
         * Takes the raw string, so pass "1" to mark the entry selected for isSelected().
         */
        public void setSelected(String selected) {
            isSelected = selected;
        }

        /**
         * Reads fields in the same order writeToParcel writes them: the scalar strings first, then
         * flightList and backflightList, then isSelected and PRODUCT_ID last.
         */
        protected FfListBean(Parcel in) {
            shortStayLimit = in.readString();
            longStayLimit = in.readString();
            endTime = in.readString();
            productId = in.readString();
            calendarDate = in.readString();
            groupOrder = in.readString();
            departureDateTime = in.readString();
            orgdstDes = in.readString();
            discountDes = in.readString();
            roundTrip = in.readString();
            pnr = in.readString();
            ffRules = in.readString();
            preticketPrice = in.readString();
            id = in.readString();
            productcode = in.readString();
            ticketPrice = in.readString();
            backPnr = in.readString();
            backId = in.readString();
            isMoreList = in.readString();
            reqBackDesc = in.readString();
            backProductId = in.readString();
            backProductcode = in.readString();
            farebasisCode = in.readString();
            // Nested flight lists are rebuilt with FlightListBean.CREATOR; a list written as null
            // comes back null.
            flightList = in.createTypedArrayList(FlightListBean.CREATOR);
            backflightList = in.createTypedArrayList(FlightListBean.CREATOR);
            isSelected = in.readString();
            PRODUCT_ID = in.readString();
        }

        public static final Creator<FfListBean> CREATOR = new Creator<FfListBean>() {
            @Override
            public FfListBean createFromParcel(Parcel in) {
                return new FfListBean(in);
            }

            @Override
            public FfListBean[] newArray(int size) {
                return new FfListBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(shortStayLimit);
            dest.writeString(longStayLimit);
            dest.writeString(endTime);
            dest.writeString(productId);
            dest.writeString(calendarDate);
            dest.writeString(groupOrder);
            dest.writeString(departureDateTime);
            dest.writeString(orgdstDes);
            dest.writeString(discountDes);
            dest.writeString(roundTrip);
            dest.writeString(pnr);
            dest.writeString(ffRules);
            dest.writeString(preticketPrice);
            dest.writeString(id);
            dest.writeString(productcode);
            dest.writeString(ticketPrice);
            dest.writeString(backPnr);
            dest.writeString(backId);
            dest.writeString(isMoreList);
            dest.writeString(reqBackDesc);
            dest.writeString(backProductId);
            dest.writeString(backProductcode);
            dest.writeString(farebasisCode);
            dest.writeTypedList(flightList);
            dest.writeTypedList(backflightList);
            // The two private fields go last, after the lists, mirroring the read side.
            dest.writeString(isSelected);
            dest.writeString(PRODUCT_ID);
        }

        /**
         * One flight segment with org and dst, terminals, times, aircraft, cabin, stop and baggage
         * data, plus pnr and a backFlag read by isBack.
         */
        public static class FlightListBean implements Parcelable ,Serializable{

            public String orgTerminal;
            public String seatNum;
            public String dstTerminal;
            public String departureTime;
            public String departureDate;
            public String org;
            public String dst;
            public String arrivalTime;
            public String arrivalDate;
            public String planeModel;
            public String flightNo;
            public String seatClass;
            public String lowClassName;
            public String travelOrder;
            public String totalTime;
            public String operatingAirline;
            public String planeCompanyName;
            public String realFlightNo;
            public String flightModel;
            public String flightModelType;
            public String foodtype;
            public String flightStopTime;
            public String stopTime;
            public String stopStation;
            public String stopFlightTerminal;
            public String modelImageUrl;
            public String modelImageName;
            /**
             * The only int field; it is parcelled with writeInt and readInt while every other
             * scalar uses strings.
             */
            public int indexTripAll;
            public String flightNoType;
            public String cabinIdName;
            public String freeBaggageAllow;
            public String pnr;
            public String backFlag;
            /**
             * Parcelled with writeParcelable, so TBaggageModel must implement Parcelable.
             */
            public TBaggageModel freeBaggageAllowUrl;

            public String getCabinIdName() {
                return cabinIdName;
            }

            public String getFlightNoType() {
                return flightNoType;
            }

            /**
             * Never returns null: a null field becomes an empty string, so callers can use the
             * result directly.
             */
            public String getFreeBaggageAllow() {
                return freeBaggageAllow == null ? "" : freeBaggageAllow;
            }

            public int getIndexTripAll() {
                return indexTripAll;
            }

            public String getPnr() {
                return pnr;
            }

            /**
             * Looks up the city for cityCode in the app config and compares its nationalityId with
             * "US". The result depends only on the argument, not on this bean's fields.
             */
            public boolean isAmerica(String cityCode) {
                return TextHelper.contentEquals3(AppConfigHolder.getAppConfig().getCityByCode(cityCode).nationalityId, "US");
            }

            /**
             * True only when backFlag is "1" as judged by contentEquals3.
             */
            public boolean isBack() {
                return TextHelper.contentEquals3(backFlag, "1");
            }

            /**
             * True only when baggage data exists and its bagMsg is not blank, so a null
             * freeBaggageAllowUrl gives false instead of throwing.
             */
            public boolean isShowPkgDialog() {
                return freeBaggageAllowUrl != null && !TextHelper.isBlankOrNull(freeBaggageAllowUrl.bagMsg);
            }

            public void setBackFlag(String backFlag) {
                this.backFlag = backFlag;
            }

            public void setCabinIdName(String cabinIdName) {
                this.cabinIdName = cabinIdName;
            }

            public void setFlightNoType(String flightNoType) {
                this.flightNoType = flightNoType;
            }

            public void setFreeBaggageAllow(String freeBaggageAllow) {
                this.freeBaggageAllow = freeBaggageAllow;
            }

            public void setFreeBaggageAllowUrl(TBaggageModel freeBaggageAllowUrl) {
                this.freeBaggageAllowUrl = freeBaggageAllowUrl;
            }

            public void setIndexTripAll(int indexTripAll) {
                this.indexTripAll = indexTripAll;
            }

            public void setPnr(String pnr) {
                this.pnr = pnr;
            }

            /**
             * Reads in writeToParcel order. indexTripAll is read as an int, and
             * freeBaggageAllowUrl is read last.
             */
            protected FlightListBean(Parcel in) {
                orgTerminal = in.readString();
                seatNum = in.readString();
                dstTerminal = in.readString();
                departureTime = in.readString();
                departureDate = in.readString();
                org = in.readString();
                dst = in.readString();
                arrivalTime = in.readString();
                arrivalDate = in.readString();
                planeModel = in.readString();
                flightNo = in.readString();
                seatClass = in.readString();
                lowClassName = in.readString();
                travelOrder = in.readString();
                totalTime = in.readString();
                operatingAirline = in.readString();
                planeCompanyName = in.readString();
                realFlightNo = in.readString();
                flightModel = in.readString();
                flightModelType = in.readString();
                foodtype = in.readString();
                flightStopTime = in.readString();
                stopTime = in.readString();
                stopStation = in.readString();
                stopFlightTerminal = in.readString();
                modelImageUrl = in.readString();
                modelImageName = in.readString();
                indexTripAll = in.readInt();
                flightNoType = in.readString();
                cabinIdName = in.readString();
                freeBaggageAllow = in.readString();
                pnr = in.readString();
                backFlag = in.readString();
                // readParcelable needs a class loader that can find TBaggageModel, so the loader
                // of that class is passed explicitly.
                freeBaggageAllowUrl = in.readParcelable(TBaggageModel.class.getClassLoader());
            }

            public static final Creator<FlightListBean> CREATOR = new Creator<FlightListBean>() {
                @Override
                public FlightListBean createFromParcel(Parcel in) {
                    return new FlightListBean(in);
                }

                @Override
                public FlightListBean[] newArray(int size) {
                    return new FlightListBean[size];
                }
            };

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(orgTerminal);
                dest.writeString(seatNum);
                dest.writeString(dstTerminal);
                dest.writeString(departureTime);
                dest.writeString(departureDate);
                dest.writeString(org);
                dest.writeString(dst);
                dest.writeString(arrivalTime);
                dest.writeString(arrivalDate);
                dest.writeString(planeModel);
                dest.writeString(flightNo);
                dest.writeString(seatClass);
                dest.writeString(lowClassName);
                dest.writeString(travelOrder);
                dest.writeString(totalTime);
                dest.writeString(operatingAirline);
                dest.writeString(planeCompanyName);
                dest.writeString(realFlightNo);
                dest.writeString(flightModel);
                dest.writeString(flightModelType);
                dest.writeString(foodtype);
                dest.writeString(flightStopTime);
                dest.writeString(stopTime);
                dest.writeString(stopStation);
                dest.writeString(stopFlightTerminal);
                dest.writeString(modelImageUrl);
                dest.writeString(modelImageName);
                dest.writeInt(indexTripAll);
                dest.writeString(flightNoType);
                dest.writeString(cabinIdName);
                dest.writeString(freeBaggageAllow);
                dest.writeString(pnr);
                dest.writeString(backFlag);
                // flags are passed on to the nested object's writeToParcel.
                dest.writeParcelable(freeBaggageAllowUrl, flags);
            }
        }
    }
}
