/*
 * Holds five parts of one order's detail: a contact, a hotel order, the fltInfo part, an order
 * detail and an order info. It carries them between Android components as a Parcel. The outer
 * writeToParcel writes each part with writeParcelable, and the protected constructor reads them
 * back in the same order, so a null part travels as a null marker and comes back null. Every
 * Parcelable class here has only a protected Parcel constructor, so outside this package and its
 * subclasses new instances come from the CREATOR objects. RoomModel is not Parcelable, and
 * HotelModel flattens each room into a pair of strings by hand.
 */
package com.zalnolia.talrarix.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class QuaviZoDetailsModel implements Parcelable {

    private ConnectMapBean connectMap;
    private HotelModel hotelOrder;
    private TravelDetailsModel fltInfo;
    private OrderDetailBean orderDetail;
    private OrderInfoBean orderInfo;

    /**
     * Reads the five parts in exactly the order writeToParcel writes them. readParcelable uses the
     * class name stored in the parcel and the given loader to build each part. Moving one read
     * shifts every later one, so the two methods must change together.
     */
    protected QuaviZoDetailsModel(Parcel in) {
        connectMap = in.readParcelable(ConnectMapBean.class.getClassLoader());
        hotelOrder = in.readParcelable(HotelModel.class.getClassLoader());
        fltInfo = in.readParcelable(TravelDetailsModel.class.getClassLoader());
        orderDetail = in.readParcelable(OrderDetailBean.class.getClassLoader());
        orderInfo = in.readParcelable(OrderInfoBean.class.getClassLoader());
    }

    /**
     * Parcel code looks up this static field by name to rebuild instances. Because the constructor
     * is protected, this is the way to make one from outside the package.
     */
    public static final Creator<QuaviZoDetailsModel> CREATOR = new Creator<QuaviZoDetailsModel>() {
        @Override
        public QuaviZoDetailsModel createFromParcel(Parcel in) {
            return new QuaviZoDetailsModel(in);
        }

        @Override
        public QuaviZoDetailsModel[] newArray(int size) {
            // Returns an array of the requested size filled with nulls, for Parcel code that reads
            // arrays of this type.
            return new QuaviZoDetailsModel[size];
        }
    };

    public ConnectMapBean getConnectMap() {
        return connectMap;
    }

    public TravelDetailsModel getFltInfo() {
        return fltInfo;
    }

    public HotelModel getHotelOrder() {
        return hotelOrder;
    }

    public OrderDetailBean getOrderDetail() {
        return orderDetail;
    }

    public OrderInfoBean getOrderInfo() {
        return orderInfo;
    }

    public void setConnectMap(ConnectMapBean connectMap) {
        this.connectMap = connectMap;
    }

    public void setFltInfo(TravelDetailsModel fltInfo) {
        this.fltInfo = fltInfo;
    }

    public void setHotelOrder(HotelModel hotelOrder) {
        this.hotelOrder = hotelOrder;
    }

    public void setOrderDetail(OrderDetailBean orderDetail) {
        this.orderDetail = orderDetail;
    }

    public void setOrderInfo(OrderInfoBean orderInfo) {
        this.orderInfo = orderInfo;
    }

    @Override
    public int describeContents() {
        // Zero means the contents flag no file descriptors, and the same holds for every
        // describeContents in this file.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.connectMap, flags);
        dest.writeParcelable(this.hotelOrder, flags);
        dest.writeParcelable(this.fltInfo, flags);
        dest.writeParcelable(this.orderDetail, flags);
        dest.writeParcelable(this.orderInfo, flags);
    }

    /**
     * Four contact strings travel as plain strings in the order name, email, phone, area code. A
     * null string survives the round trip as null, and the getters return the fields raw.
     */
    public static class ConnectMapBean implements Parcelable {

        private String connect_name;
        private String connect_email;
        private String connect_phone;
        private String areaCode;

        /**
         * Must read in the same order as writeToParcel below, or the values land in the wrong
         * fields.
         */
        protected ConnectMapBean(Parcel in) {
            connect_name = in.readString();
            connect_email = in.readString();
            connect_phone = in.readString();
            areaCode = in.readString();
        }

        public String getAreaCode() {
            return areaCode;
        }

        public void setAreaCode(String areaCode) {
            this.areaCode = areaCode;
        }

        public String getConnect_email() {
            return connect_email;
        }

        public void setConnect_email(String connect_email) {
            this.connect_email = connect_email;
        }

        public String getConnect_name() {
            return connect_name;
        }

        public void setConnect_name(String connect_name) {
            this.connect_name = connect_name;
        }

        public String getConnect_phone() {
            return connect_phone;
        }

        public void setConnect_phone(String connect_phone) {
            this.connect_phone = connect_phone;
        }

        public static final Creator<ConnectMapBean> CREATOR = new Creator<ConnectMapBean>() {
            @Override
            public ConnectMapBean createFromParcel(Parcel in) {
                return new ConnectMapBean(in);
            }

            @Override
            public ConnectMapBean[] newArray(int size) {
                return new ConnectMapBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.connect_name);
            dest.writeString(this.connect_email);
            dest.writeString(this.connect_phone);
            dest.writeString(this.areaCode);
        }
    }

    /**
     * Not Parcelable; HotelModel writes and reads its two fields directly. The implicit public
     * constructor leaves both fields null, and the getters turn null into an empty string, so
     * callers never see null from them.
     */
    public static class RoomModel {

        private String roomCount;
        private String roomType;

        public String getRoomCount() {
            return roomCount == null ? "" : roomCount;
        }

        public String getRoomType() {
            return roomType == null ? "" : roomType;
        }

        public void setRoomCount(String roomCount) {
            this.roomCount = roomCount;
        }

        public void setRoomType(String roomType) {
            this.roomType = roomType;
        }
    }

    /**
     * Hotel order as shown in the order detail. This is a different class from
     * QuaviZoModel.HotelModel despite the same simple name; inside this file, HotelModel
     * always means this nested class.
     */
    public static class HotelModel implements Parcelable {

        private String orderStatus;
        private String createOrderDate;
        private String hotelAddress;
        private String hotelImage;
        private String ticketNo;
        private String orderNo;
        private String hotelId;
        private String passagerName;
        private String hotelPhone;
        private String checkInDate;
        private String hotelPosition;
        private String hotelName;
        private String hotelDesc;
        private String roomTypes;
        private String hotelCoordinate;
        private String airCoordinate;
        /**
         * May be null. The parcel form keeps a null list apart from an empty one.
         */
        private List<String> accompanierNameList;
        /**
         * May be null. The parcel form keeps a null list apart from an empty one, and a null entry
         * inside the list is turned into a RoomModel with null fields when read back.
         */
        private List<RoomModel> roomTypeList;

        /**
         * Sixteen strings, the accompanier name list and then the room type list, in writeToParcel
         * order. If null was written for either list, it comes back null.
         */
        protected HotelModel(Parcel in) {
            orderStatus = in.readString();
            createOrderDate = in.readString();
            hotelAddress = in.readString();
            hotelImage = in.readString();
            ticketNo = in.readString();
            orderNo = in.readString();
            hotelId = in.readString();
            passagerName = in.readString();
            hotelPhone = in.readString();
            checkInDate = in.readString();
            hotelPosition = in.readString();
            hotelName = in.readString();
            hotelDesc = in.readString();
            roomTypes = in.readString();
            hotelCoordinate = in.readString();
            airCoordinate = in.readString();
            // createStringArrayList reads the count that writeStringList put down, and a count of
            // -1 yields null.
            accompanierNameList = in.createStringArrayList();
            // This is the count written by writeToParcel. A value of -1 stands for a null
            // roomTypeList, so the field stays null; 0 gives an empty list.
            int roomSize = in.readInt();
            if (roomSize >= 0) {
                // Capacity is set to the count so the loop below adds without resizing.
                roomTypeList = new ArrayList<>(roomSize);
                for (int i = 0; i < roomSize; i++) {
                    // Each entry is rebuilt from two strings, count then type. For example,
                    // [("2","King"), null] is written as 2, "2", "King", null, null and read back
                    // as two RoomModels, the second returning "" from both getters.
                    RoomModel room = new RoomModel();
                    room.setRoomCount(in.readString());
                    room.setRoomType(in.readString());
                    roomTypeList.add(room);
                }
            }
        }

        public static final Creator<HotelModel> CREATOR = new Creator<HotelModel>() {
            @Override
            public HotelModel createFromParcel(Parcel in) {
                return new HotelModel(in);
            }

            @Override
            public HotelModel[] newArray(int size) {
                return new HotelModel[size];
            }
        };

        /**
         * Returns the stored list itself, or null. A caller that changes it changes this object.
         */
        public List<RoomModel> getRoomTypeList() {
            return roomTypeList;
        }

        public void setRoomTypeList(List<RoomModel> roomTypeList) {
            this.roomTypeList = roomTypeList;
        }

        /**
         * Returns the stored list itself, or null, with no empty-list default.
         */
        public List<String> getAccompanierNameList() {
            return accompanierNameList;
        }

        public String getAirCoordinate() {
            return airCoordinate;
        }

        public String getCheckInDate() {
            return checkInDate;
        }

        public String getCreateOrderDate() {
            return createOrderDate;
        }

        public String getHotelAddress() {
            return hotelAddress;
        }

        public String getHotelCoordinate() {
            return hotelCoordinate;
        }

        /**
         * Unlike most getters here, a null field comes back as an empty string, while the field
         * itself stays null.
         */
        public String getHotelDesc() {
            return hotelDesc == null ? "" : hotelDesc;
        }

        public String getHotelId() {
            return hotelId;
        }

        public String getHotelImage() {
            return hotelImage;
        }

        public String getHotelName() {
            return hotelName;
        }

        public String getHotelPhone() {
            return hotelPhone;
        }

        public String getHotelPosition() {
            return hotelPosition;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public String getOrderStatus() {
            return orderStatus;
        }

        public String getPassagerName() {
            return passagerName;
        }

        /**
         * Follows the same null-to-empty rule as getHotelDesc.
         */
        public String getRoomTypes() {
            return roomTypes == null ? "" : roomTypes;
        }

        public String getTicketNo() {
            return ticketNo;
        }

        public void setAccompanierNameList(List<String> accompanierNameList) {
            this.accompanierNameList = accompanierNameList;
        }

        public void setAirCoordinate(String airCoordinate) {
            this.airCoordinate = airCoordinate;
        }

        public void setCheckInDate(String checkInDate) {
            this.checkInDate = checkInDate;
        }

        public void setCreateOrderDate(String createOrderDate) {
            this.createOrderDate = createOrderDate;
        }

        public void setHotelAddress(String hotelAddress) {
            this.hotelAddress = hotelAddress;
        }

        public void setHotelCoordinate(String hotelCoordinate) {
            this.hotelCoordinate = hotelCoordinate;
        }

        public void setHotelDesc(String hotelDesc) {
            this.hotelDesc = hotelDesc;
        }

        public void setHotelId(String hotelId) {
            this.hotelId = hotelId;
        }

        public void setHotelImage(String hotelImage) {
            this.hotelImage = hotelImage;
        }

        public void setHotelName(String hotelName) {
            this.hotelName = hotelName;
        }

        public void setHotelPhone(String hotelPhone) {
            this.hotelPhone = hotelPhone;
        }

        public void setHotelPosition(String hotelPosition) {
            this.hotelPosition = hotelPosition;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public void setOrderStatus(String orderStatus) {
            this.orderStatus = orderStatus;
        }

        public void setPassagerName(String passagerName) {
            this.passagerName = passagerName;
        }

        public void setRoomTypes(String roomTypes) {
            this.roomTypes = roomTypes;
        }

        public void setTicketNo(String ticketNo) {
            this.ticketNo = ticketNo;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.orderStatus);
            dest.writeString(this.createOrderDate);
            dest.writeString(this.hotelAddress);
            dest.writeString(this.hotelImage);
            dest.writeString(this.ticketNo);
            dest.writeString(this.orderNo);
            dest.writeString(this.hotelId);
            dest.writeString(this.passagerName);
            dest.writeString(this.hotelPhone);
            dest.writeString(this.checkInDate);
            dest.writeString(this.hotelPosition);
            dest.writeString(this.hotelName);
            dest.writeString(this.hotelDesc);
            dest.writeString(this.roomTypes);
            dest.writeString(this.hotelCoordinate);
            dest.writeString(this.airCoordinate);
            dest.writeStringList(this.accompanierNameList);
            // -1 marks a null list so the reader can tell it apart from an empty one, which writes
            // 0 and no pairs.
            if (this.roomTypeList == null) {
                dest.writeInt(-1);
            } else {
                dest.writeInt(this.roomTypeList.size());
                for (RoomModel room : this.roomTypeList) {
                    // A null entry is written as two null strings so the number of pairs still
                    // matches the size written above. The fields are read directly, so a null
                    // field is written as null rather than as the getters' empty string.
                    dest.writeString(room == null ? null : room.roomCount);
                    dest.writeString(room == null ? null : room.roomType);
                }
            }
        }
    }

    /**
     * Three strings travel in the fixed order creatTime, endDate, registerNumber on both sides of
     * the parcel. The getters return them raw, possibly null.
     */
    public static class OrderDetailBean implements Parcelable {

        private String creatTime;
        private String endDate;
        private String registerNumber;

        protected OrderDetailBean(Parcel in) {
            creatTime = in.readString();
            endDate = in.readString();
            registerNumber = in.readString();
        }

        public static final Creator<OrderDetailBean> CREATOR = new Creator<OrderDetailBean>() {
            @Override
            public OrderDetailBean createFromParcel(Parcel in) {
                return new OrderDetailBean(in);
            }

            @Override
            public OrderDetailBean[] newArray(int size) {
                return new OrderDetailBean[size];
            }
        };

        public String getCreatTime() {
            return creatTime;
        }

        public String getEndDate() {
            return endDate;
        }

        public String getRegisterNumber() {
            return registerNumber;
        }

        public void setCreatTime(String creatTime) {
            this.creatTime = creatTime;
        }

        public void setEndDate(String endDate) {
            this.endDate = endDate;
        }

        public void setRegisterNumber(String registerNumber) {
            this.registerNumber = registerNumber;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.creatTime);
            dest.writeString(this.endDate);
            dest.writeString(this.registerNumber);
        }
    }

    public static class OrderInfoBean implements Parcelable {

        private String ifSelf;

        protected OrderInfoBean(Parcel in) {
            ifSelf = in.readString();
        }

        /**
         * A null ifSelf reads as an empty string, so callers comparing it need no null check.
         */
        public String getIfSelf() {
            return ifSelf == null ? "" : ifSelf;
        }

        public void setIfSelf(String ifSelf) {
            this.ifSelf = ifSelf;
        }

        public static final Creator<OrderInfoBean> CREATOR = new Creator<OrderInfoBean>() {
            @Override
            public OrderInfoBean createFromParcel(Parcel in) {
                return new OrderInfoBean(in);
            }

            @Override
            public OrderInfoBean[] newArray(int size) {
                return new OrderInfoBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.ifSelf);
        }
    }
}
