/*
 * Holds a meal order reply for two cabins and moves it between Android components as a Parcel. The
 * outer model nests three Parcelable beans: contact details, the meal order and the order detail.
 * It also holds a flight-info object of another model class. Each class writes its values in
 * writeToParcel and reads them back in its Parcel constructor. Both lists must keep the same order
 * and types, or later values are read into the wrong fields. Every constructor takes a Parcel, so
 * instances are built through CREATOR or by code that has a Parcel.
 */
package com.zalnolia.talrarix.model;

import android.os.Parcel;
import android.os.Parcelable;

public class TwoCabinMealsDetailsModel implements Parcelable {

    private String msg;
    private ConnectMapBean connectMap;
    private MealOrderBean MealOrder;
    private TravelDetailsModel fltInfo;
    private String code;
    private String orderNo;
    private OrderDetailBean orderDetail;

    /**
     * Reads msg, connectMap, MealOrder, fltInfo, code, orderNo, orderDetail, the same sequence
     * writeToParcel emits. Each nested object is read with its own class's loader so
     * readParcelable can resolve the class name stored in the stream. A nested object written as
     * null comes back as null.
     */
    protected TwoCabinMealsDetailsModel(Parcel in) {
        msg = in.readString();
        connectMap = in.readParcelable(ConnectMapBean.class.getClassLoader());
        MealOrder = in.readParcelable(MealOrderBean.class.getClassLoader());
        fltInfo = in.readParcelable(TravelDetailsModel.class.getClassLoader());
        code = in.readString();

        orderNo = in.readString();
        orderDetail = in.readParcelable(OrderDetailBean.class.getClassLoader());
    }

    /**
     * Android looks up this public static field by name to rebuild the object; newArray gives an
     * array of the requested size filled with nulls.
     */
    public static final Creator<TwoCabinMealsDetailsModel> CREATOR = new Creator<TwoCabinMealsDetailsModel>() {
        @Override
        public TwoCabinMealsDetailsModel createFromParcel(Parcel in) {
            return new TwoCabinMealsDetailsModel(in);
        }

        @Override
        public TwoCabinMealsDetailsModel[] newArray(int size) {
            return new TwoCabinMealsDetailsModel[size];
        }
    };

    public String getCode() {
        return code;
    }

    public ConnectMapBean getConnectMap() {
        return connectMap;
    }

    public TravelDetailsModel getFltInfo() {
        return fltInfo;
    }

    public MealOrderBean getMealOrder() {
        return MealOrder;
    }

    public String getMsg() {
        return msg;
    }

    public OrderDetailBean getOrderDetail() {
        return orderDetail;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setConnectMap(ConnectMapBean connectMap) {
        this.connectMap = connectMap;
    }

    public void setFltInfo(TravelDetailsModel fltInfo) {
        this.fltInfo = fltInfo;
    }

    public void setMealOrder(MealOrderBean MealOrder) {
        this.MealOrder = MealOrder;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setOrderDetail(OrderDetailBean orderDetail) {
        this.orderDetail = orderDetail;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The flags in i are passed unchanged to each nested writeParcelable. A new field must be
     * written here and read in the constructor at the same position.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(msg);
        parcel.writeParcelable(connectMap, i);
        parcel.writeParcelable(MealOrder, i);
        parcel.writeParcelable(fltInfo, i);
        parcel.writeString(code);

        parcel.writeString(orderNo);
        parcel.writeParcelable(orderDetail, i);
    }

    /**
     * Order detail with three strings, which are parcelled in the order registerNumber, creatTime,
     * endDate rather than declaration order.
     */
    public static class OrderDetailBean implements Parcelable {
        private String creatTime;
        private String endDate;
        private String registerNumber;

        /**
         * Follows the write order, so registerNumber is read first even though creatTime is
         * declared first.
         */
        protected OrderDetailBean(Parcel in) {
            registerNumber = in.readString();
            creatTime = in.readString();
            endDate = in.readString();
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

        /**
         * No file descriptors among the three strings, so 0.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Must stay in step with the constructor above: swapping two writeString calls would
         * silently swap the two values after a round trip.
         */
        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(registerNumber);
            parcel.writeString(creatTime);
            parcel.writeString(endDate);
        }
    }

    /**
     * Meal order made of eight strings. The parcel order is orderStatus, firstMealCode,
     * createOrderDate, secondMealCode, mealClass, mealPic, orderNo, connectPerson.
     */
    public static class MealOrderBean implements Parcelable {
        private String connectPerson;
        private String createOrderDate;
        private String firstMealCode;
        private String mealClass;
        private String mealPic;
        private String orderNo;
        private String orderStatus;
        private String secondMealCode;

        /**
         * Reads the eight strings in the order writeToParcel writes them. All are strings, so an
         * order slip would not fail. For example, reading createOrderDate before firstMealCode
         * would put the date in the meal code field and the code in the date field.
         */
        protected MealOrderBean(Parcel in) {
            orderStatus = in.readString();
            firstMealCode = in.readString();
            createOrderDate = in.readString();
            secondMealCode = in.readString();
            mealClass = in.readString();
            mealPic = in.readString();
            orderNo = in.readString();
            connectPerson = in.readString();
        }

        /**
         * Lets the outer constructor's readParcelable rebuild this bean from the class name
         * written before it.
         */
        public static final Creator<MealOrderBean> CREATOR = new Creator<MealOrderBean>() {
            @Override
            public MealOrderBean createFromParcel(Parcel in) {
                return new MealOrderBean(in);
            }

            @Override
            public MealOrderBean[] newArray(int size) {
                return new MealOrderBean[size];
            }
        };

        public String getConnectPerson() {
            return connectPerson;
        }

        public String getCreateOrderDate() {
            return createOrderDate;
        }

        public String getFirstMealCode() {
            return firstMealCode;
        }

        public String getMealClass() {
            return mealClass;
        }

        public String getMealPic() {
            return mealPic;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public String getOrderStatus() {
            return orderStatus;
        }

        public String getSecondMealCode() {
            return secondMealCode;
        }

        public void setConnectPerson(String connectPerson) {
            this.connectPerson = connectPerson;
        }

        public void setCreateOrderDate(String createOrderDate) {
            this.createOrderDate = createOrderDate;
        }

        public void setFirstMealCode(String firstMealCode) {
            this.firstMealCode = firstMealCode;
        }

        public void setMealClass(String mealClass) {
            this.mealClass = mealClass;
        }

        public void setMealPic(String mealPic) {
            this.mealPic = mealPic;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public void setOrderStatus(String orderStatus) {
            this.orderStatus = orderStatus;
        }

        public void setSecondMealCode(String secondMealCode) {
            this.secondMealCode = secondMealCode;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Null strings are written with a null marker and read back as null, so unset fields
         * survive the round trip.
         */
        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(orderStatus);
            parcel.writeString(firstMealCode);
            parcel.writeString(createOrderDate);
            parcel.writeString(secondMealCode);
            parcel.writeString(mealClass);
            parcel.writeString(mealPic);
            parcel.writeString(orderNo);
            parcel.writeString(connectPerson);
        }
    }

    /**
     * Contact details of four strings, parcelled as connect_name, connect_email, connect_phone,
     * areaCode.
     */
    public static class ConnectMapBean implements Parcelable {
        private String connect_email;
        private String connect_name;
        private String connect_phone;
        private String areaCode;

        /**
         * Reads the name before the email, matching writeToParcel, though the email field is
         * declared first.
         */
        protected ConnectMapBean(Parcel in) {
            connect_name = in.readString();
            connect_email = in.readString();
            connect_phone = in.readString();
            areaCode = in.readString();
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

        public String getAreaCode() {
            return areaCode;
        }

        public String getConnect_email() {
            return connect_email;
        }

        public String getConnect_name() {
            return connect_name;
        }

        public String getConnect_phone() {
            return connect_phone;
        }

        /**
         * The argument is stored in areaCode; the parameter name does not match the field.
         */
        public void setAreaCode(String phoneCode) {
            this.areaCode = phoneCode;
        }

        public void setConnect_email(String connect_email) {
            this.connect_email = connect_email;
        }

        public void setConnect_name(String connect_name) {
            this.connect_name = connect_name;
        }

        public void setConnect_phone(String connect_phone) {
            this.connect_phone = connect_phone;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The order here must match the constructor.
         */
        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(connect_name);
            parcel.writeString(connect_email);
            parcel.writeString(connect_phone);
            parcel.writeString(areaCode);
        }
    }
}
