/*
 * Holds a city, a product id, a date, the ifFindHotel string, an int type, a chosen hotel and a
 * list of accompaniers, and carries them across Android components as a Parcel. writeToParcel and
 * the protected Parcel constructor handle the fields in the same fixed order. The hotel is written
 * as a nested Parcelable, and the accompaniers are written as a typed list. The nested HotelModel
 * in turn holds HotelRoomModel twice, once as the selected room and once in the room list, so one
 * parcel holds the whole tree.
 */
package com.zalnolia.talrarix.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

public class QuaviZoModel implements Parcelable {

    /**
     * These values are meant for type. setType does not check its argument, and a model built with
     * the no-arg constructor has type 0, which matches neither constant.
     */
    public static final int TYPE_NOT_OPTIONAL = 1;
    public static final int TYPE_OPTIONAL = 2;

    /**
     * An empty marker annotation kept only in source. It has no members and does not limit the
     * values stored in type.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {
    }

    private String serviceCity;
    private String productId;
    private String serviceDate;
    private String ifFindHotel;
    @Type
    private int type;
    private HotelModel selectHotel;
    /**
     * Starts empty, so a freshly built model returns an empty list rather than null.
     * setAccompaniers can still put null here, and a null list stays null after a parcel round
     * trip.
     */
    private List<AccompanierModel> accompaniers = new ArrayList<>();

    public QuaviZoModel() {

    }

    /**
     * Returns the stored list itself, so a caller that adds to it changes this model.
     */
    public List<AccompanierModel> getAccompaniers() {
        return accompaniers;
    }

    public String getIfFindHotel() {
        return ifFindHotel;
    }

    public String getProductId() {
        return productId;
    }

    public HotelModel getSelectHotel() {
        return selectHotel;
    }

    public String getServiceCity() {
        return serviceCity;
    }

    public String getServiceDate() {
        return serviceDate;
    }

    public int getType() {
        return type;
    }

    public void setAccompaniers(List<AccompanierModel> accompaniers) {
        this.accompaniers = accompaniers;
    }

    public void setIfFindHotel(String ifFindHotel) {
        this.ifFindHotel = ifFindHotel;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setSelectHotel(HotelModel selectHotel) {
        this.selectHotel = selectHotel;
    }

    public void setServiceCity(String serviceCity) {
        this.serviceCity = serviceCity;
    }

    public void setServiceDate(String serviceDate) {
        this.serviceDate = serviceDate;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.serviceCity);
        dest.writeString(this.productId);
        dest.writeString(this.serviceDate);
        dest.writeString(this.ifFindHotel);
        // type goes into the fifth slot as an int, and the constructor takes it back with readInt
        // in the same slot.
        dest.writeInt(this.type);
        // writeParcelable records the class name so readParcelable can rebuild the nested
        // HotelModel. A null selectHotel is written as null and read back as null.
        dest.writeParcelable(this.selectHotel, flags);
        // writeTypedList writes the size, or -1 for null, and then each element through its own
        // writeToParcel without class names. That is why the reader must name
        // AccompanierModel.CREATOR.
        dest.writeTypedList(this.accompaniers);
    }

    protected QuaviZoModel(Parcel in) {
        this.serviceCity = in.readString();
        this.productId = in.readString();
        this.serviceDate = in.readString();
        this.ifFindHotel = in.readString();
        this.type = in.readInt();
        this.selectHotel = in.readParcelable(HotelModel.class.getClassLoader());
        // createTypedArrayList returns null for a size of -1 and a new ArrayList otherwise. It
        // replaces the empty list that the field initializer put in before this body ran.
        this.accompaniers = in.createTypedArrayList(AccompanierModel.CREATOR);
    }

    /**
     * Parcel code finds this field by name to rebuild a QuaviZoModel.
     */
    public static final Creator<QuaviZoModel> CREATOR = new Creator<QuaviZoModel>() {
        @Override
        public QuaviZoModel createFromParcel(Parcel source) {
            return new QuaviZoModel(source);
        }

        @Override
        public QuaviZoModel[] newArray(int size) {
            return new QuaviZoModel[size];
        }
    };

    /**
     * Hotel chosen for the transit stay. This is a different class from
     * QuaviZoDetailsModel.HotelModel, with different fields; inside this file, HotelModel
     * means this nested class. roomTypeList here is a single String, while the room list is
     * hotelRoomInfo.
     */
    public static class HotelModel implements Parcelable {
        /**
         * hotelId : 118
         * hotelName : Yilong Gateway Hotel
         * hotelCode :
         * hotelPosition : 40.067365,116.608179
         * hotelAdress : Yilong Gateway Hotel, 28 Airport North Rd., Shunyi District, Beijing
         * hotelDesc : The Hotel is located near Beijing Capital International Airport, next to Modern Airport Trade City with convenient traffic. Exhibition, transaction and negotiation are available, having continuity and convenience of short-stay, tenancy and long-stay, etc
         * roomTypeList :
         * hotelImage :
         * breakfastFlag : Y
         * regularbusFlag : Y
         * selectRoom : {"roomType":"1","roomName":"King bed room","roomImageUrl":""}
         */

        private String hotelId;
        private String hotelName;
        private String hotelCode;
        private String hotelPosition;
        private String hotelAdress;
        private String hotelDesc;
        private String roomTypeList;
        private String hotelImage;
        private String breakfastFlag;
        private String regularbusFlag;
        private HotelRoomModel selectRoom;
        /**
         * After a parcel round trip, selectRoom and any list entry with the same values are
         * separate objects, because each is written on its own.
         */
        private List<HotelRoomModel> hotelRoomInfo;

        /**
         * Leaves every field null, including hotelRoomInfo, unlike the outer class, whose
         * accompaniers list starts empty.
         */
        public HotelModel() {

        }

        /**
         * Reads ten strings, then the selected room, then the room list, in the order
         * writeToParcel writes them.
         */
        protected HotelModel(Parcel in) {
            this.hotelId = in.readString();
            this.hotelName = in.readString();
            this.hotelCode = in.readString();
            this.hotelPosition = in.readString();
            this.hotelAdress = in.readString();
            this.hotelDesc = in.readString();
            this.roomTypeList = in.readString();
            this.hotelImage = in.readString();
            this.breakfastFlag = in.readString();
            this.regularbusFlag = in.readString();
            // Returns null when selectRoom was written as null.
            this.selectRoom = in.readParcelable(HotelModel.class.getClassLoader());
            // Null when hotelRoomInfo was null at write time. Otherwise it is a new list whose
            // rooms are each rebuilt by HotelRoomModel.CREATOR.
            this.hotelRoomInfo = in.createTypedArrayList(HotelRoomModel.CREATOR);
        }

        public static final Creator<HotelModel> CREATOR = new Creator<HotelModel>() {
            @Override
            public HotelModel createFromParcel(Parcel source) {
                return new HotelModel(source);
            }

            @Override
            public HotelModel[] newArray(int size) {
                return new HotelModel[size];
            }
        };

        public String getBreakfastFlag() {
            return breakfastFlag;
        }

        public String getHotelAdress() {
            return hotelAdress;
        }

        public String getHotelCode() {
            return hotelCode;
        }

        public String getHotelDesc() {
            return hotelDesc;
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

        public String getHotelPosition() {
            return hotelPosition;
        }

        /**
         * Returns the list itself or null, with no empty-list default here.
         */
        public List<HotelRoomModel> getHotelRoomInfo() {
            return hotelRoomInfo;
        }

        public String getRegularbusFlag() {
            return regularbusFlag;
        }

        public String getRoomTypeList() {
            return roomTypeList;
        }

        public HotelRoomModel getSelectRoom() {
            return selectRoom;
        }

        public void setBreakfastFlag(String breakfastFlag) {
            this.breakfastFlag = breakfastFlag;
        }

        public void setHotelAdress(String hotelAdress) {
            this.hotelAdress = hotelAdress;
        }

        public void setHotelCode(String hotelCode) {
            this.hotelCode = hotelCode;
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

        public void setHotelPosition(String hotelPosition) {
            this.hotelPosition = hotelPosition;
        }

        public void setHotelRoomInfo(List<HotelRoomModel> hotelRoomInfo) {
            this.hotelRoomInfo = hotelRoomInfo;
        }

        public void setRegularbusFlag(String regularbusFlag) {
            this.regularbusFlag = regularbusFlag;
        }

        public void setRoomTypeList(String roomTypeList) {
            this.roomTypeList = roomTypeList;
        }

        public void setSelectRoom(HotelRoomModel selectRoom) {
            this.selectRoom = selectRoom;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.hotelId);
            dest.writeString(this.hotelName);
            dest.writeString(this.hotelCode);
            dest.writeString(this.hotelPosition);
            dest.writeString(this.hotelAdress);
            dest.writeString(this.hotelDesc);
            dest.writeString(this.roomTypeList);
            dest.writeString(this.hotelImage);
            dest.writeString(this.breakfastFlag);
            dest.writeString(this.regularbusFlag);
            // selectRoom carries its class name, while the room list below is a typed list without
            // class names. The constructor reads each with the matching call.
            dest.writeParcelable(this.selectRoom, flags);
            dest.writeTypedList(this.hotelRoomInfo);
        }
    }

    /**
     * Three strings, written and read in the order roomType, roomName, roomImageUrl. It has only a
     * protected Parcel constructor, so outside the package and its subclasses instances come from
     * CREATOR.
     */
    public static class HotelRoomModel implements Parcelable {
        /**
         * roomType : 1
         * roomName : King bed room
         * roomImageUrl :
         */

        private String roomType;
        private String roomName;
        private String roomImageUrl;

        protected HotelRoomModel(Parcel in) {
            roomType = in.readString();
            roomName = in.readString();
            roomImageUrl = in.readString();
        }

        public static final Creator<HotelRoomModel> CREATOR = new Creator<HotelRoomModel>() {
            @Override
            public HotelRoomModel createFromParcel(Parcel in) {
                return new HotelRoomModel(in);
            }

            @Override
            public HotelRoomModel[] newArray(int size) {
                return new HotelRoomModel[size];
            }
        };

        public String getRoomImageUrl() {
            return roomImageUrl;
        }

        public String getRoomName() {
            return roomName;
        }

        public String getRoomType() {
            return roomType;
        }

        public void setRoomImageUrl(String roomImageUrl) {
            this.roomImageUrl = roomImageUrl;
        }

        public void setRoomName(String roomName) {
            this.roomName = roomName;
        }

        public void setRoomType(String roomType) {
            this.roomType = roomType;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The order here must match the constructor above field for field, or the values swap
            // on the way back.
            dest.writeString(this.roomType);
            dest.writeString(this.roomName);
            dest.writeString(this.roomImageUrl);
        }
    }
}
