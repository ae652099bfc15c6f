/*
 * Carries one meal order's details between Android components, either parceled or through Java
 * serialization. writeToParcel and the Parcel constructor handle the same fourteen fields in the
 * same sequence: eleven strings, the nested fltInfo parcelable, the typed orderList of
 * OrderListDTO entries, and one byte for the channel flag. OrderListDTO follows the same pattern
 * for each meal line of the order, and its CREATOR is what rebuilds every list element. Any field
 * that is added or moved must change writeToParcel and the constructor together, or each later
 * value is read into the wrong field.
 */
package com.zalnolia.talrarix.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

public class MealClickMealDetailsModel implements Parcelable, Serializable {

    private String serviceType;
    private String refundFlag;
    private String bambooFlag;
    private String register_number;
    private String connect_name;
    private String connect_phone;
    private String passenger_name;
    private String areaCode;
    private String creatTime;
    private TravelDetailsModel fltInfo;
    private String orderStatus;
    private String serviceDes;
    private boolean isExternalChannel = false;           //是否是其他渠道购买
    /**
     * Public as well as reachable through its getter and setter; a null list is parceled as null,
     * because writeTypedList and createTypedArrayList both keep the null marker.
     */
    public List<OrderListDTO> orderList;

    public String getRefundFlag() {
        return refundFlag;
    }

    public void setRefundFlag(String refundFlag) {
        this.refundFlag = refundFlag;
    }

    public String getBambooFlag() {
        return bambooFlag;
    }

    public void setBambooFlag(String bambooFlag) {
        this.bambooFlag = bambooFlag;
    }

    public void setExternalChannel(boolean externalChannel) {
        isExternalChannel = externalChannel;
    }

    public boolean isExternalChannel() {
        return isExternalChannel;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getServiceType() {
        return serviceType;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    public String getConnect_name() {
        return connect_name;
    }

    public void setConnect_name(String connect_name) {
        this.connect_name = connect_name;
    }

    public String getPassenger_name() {
        return passenger_name;
    }

    public void setPassenger_name(String passenger_name) {
        this.passenger_name = passenger_name;
    }

    public String getConnect_phone() {
        return connect_phone;
    }

    public void setConnect_phone(String connect_phone) {
        this.connect_phone = connect_phone;
    }

    public String getCreatTime() {
        return creatTime;
    }

    public void setCreatTime(String creatTime) {
        this.creatTime = creatTime;
    }

    public String getRegister_number() {
        return register_number;
    }

    public void setRegister_number(String register_number) {
        this.register_number = register_number;
    }

    public TravelDetailsModel getFltInfo() {
        return fltInfo;
    }

    public void setFltInfo(TravelDetailsModel fltInfo) {
        this.fltInfo = fltInfo;
    }

    public List<OrderListDTO> getOrderList() {
        return orderList;
    }

    public void setOrderList(List<OrderListDTO> orderList) {
        this.orderList = orderList;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getServiceDes() {
        return serviceDes;
    }

    public void setServiceDes(String serviceDes) {
        this.serviceDes = serviceDes;
    }

    /**
     * Rebuilds an instance from a Parcel filled by writeToParcel, reading values strictly in write
     * order; it is the only constructor the class declares, so there is no no-argument
     * constructor.
     */
    protected MealClickMealDetailsModel(Parcel in) {
        serviceType = in.readString();
        connect_name = in.readString();
        areaCode = in.readString();
        connect_phone = in.readString();
        passenger_name = in.readString();
        creatTime = in.readString();
        orderStatus = in.readString();
        serviceDes = in.readString();
        refundFlag = in.readString();
        bambooFlag = in.readString();
        register_number = in.readString();
        // The class loader of TravelDetailsModel resolves the class name that writeParcelable
        // stored; a null fltInfo comes back as null.
        fltInfo = in.readParcelable(TravelDetailsModel.class.getClassLoader());
        // Elements are rebuilt with OrderListDTO.CREATOR, so each one must have been written as an
        // OrderListDTO by writeTypedList.
        orderList = in.createTypedArrayList(OrderListDTO.CREATOR);
        // Any non-zero byte reads as true; writeToParcel only ever writes 1 or 0.
        isExternalChannel = in.readByte() != 0;
    }

    /**
     * Used by the Android framework to rebuild instances and arrays from parcels; newArray returns
     * an array of nulls of the requested size.
     */
    public static final Creator<MealClickMealDetailsModel> CREATOR = new Creator<MealClickMealDetailsModel>() {
        @Override
        public MealClickMealDetailsModel createFromParcel(Parcel in) {
            return new MealClickMealDetailsModel(in);
        }

        @Override
        public MealClickMealDetailsModel[] newArray(int size) {
            return new MealClickMealDetailsModel[size];
        }
    };

    /**
     * Zero means the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes in the exact order the Parcel constructor reads; flags is passed on unchanged to
     * fltInfo.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(serviceType);
        dest.writeString(connect_name);
        dest.writeString(areaCode);
        dest.writeString(connect_phone);
        dest.writeString(passenger_name);
        dest.writeString(creatTime);
        dest.writeString(orderStatus);
        dest.writeString(serviceDes);
        dest.writeString(refundFlag);
        dest.writeString(bambooFlag);
        dest.writeString(register_number);
        dest.writeParcelable(fltInfo, flags);
        dest.writeTypedList(orderList);
        // Stored as one byte, 1 for true and 0 for false, which the != 0 test turns back into the
        // boolean.
        dest.writeByte((byte) (isExternalChannel ? 1 : 0));
    }

    /**
     * One meal line of the order; its public fields are parceled as EMD_FEE, MEAL_NAME,
     * PASSENGER_NAME and then the MEAL_IMG string list, a sequence that differs from the
     * declaration order.
     */
    public static class OrderListDTO implements Parcelable, Serializable {

        public String PASSENGER_NAME;
        public String MEAL_NAME;
        public String EMD_FEE;
        public List<String> MEAL_IMG;

        /**
         * Reads in the sequence writeToParcel writes, not in declaration order; a null MEAL_IMG
         * list stays null.
         */
        protected OrderListDTO(Parcel in) {
            EMD_FEE = in.readString();
            MEAL_NAME = in.readString();
            PASSENGER_NAME = in.readString();
            MEAL_IMG = in.createStringArrayList();
        }

        public static final Creator<OrderListDTO> CREATOR = new Creator<OrderListDTO>() {
            @Override
            public OrderListDTO createFromParcel(Parcel in) {
                return new OrderListDTO(in);
            }

            @Override
            public OrderListDTO[] newArray(int size) {
                return new OrderListDTO[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(EMD_FEE);
            dest.writeString(MEAL_NAME);
            dest.writeString(PASSENGER_NAME);
            dest.writeStringList(MEAL_IMG);
        }
    }
}
