/*
 * Holds one flight's details and the ground-transport service data attached to it. The flight
 * fields sit on the outer class; the service data sits in a nested ProductInfoBean, which holds
 * the transport lines offered, each with its car types, plus the chosen car, the pick-up times,
 * the address and the map location. Every class here passes through an Android Parcel by writing
 * its fields in a fixed order, which its Parcel constructor reads back in that same order. Nested
 * objects go through writeParcelable with a matching class loader, or through writeTypedList with
 * the element's CREATOR. The private TwoAddressModel is created lazily by ProductInfoBean's
 * address setters and read through its fields directly.
 */
package com.zalnolia.talrarix.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import app.net.ResponseMap;

import com.talrarix.base.model.common.ContentModel;
import com.amap.api.services.core.PoiItem;
import com.zalnolia.talrarix.common.utils.ListUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/*
 **  地面交通
 */
public class TwoCabinCarModel implements Parcelable {

    //航班号
    private String flightNo;
    //到达时间
    private String arivalTime;
    //航班舱位
    private String clazz;
    //起飞城市三字码
    private String origCityCode;
    //到达城市三字码
    private String destCityCode;
    //航空公司二字码
    private String airLineCode;
    //机场名称
    private String name;
    //机场三字码
    private String code;
    //起飞时间
    private String depDate;
    /**
     * Free-text memo with no logic attached; it is only stored and carried through the parcel,
     * between depDate and productInfoNew.
     */
    private String memo;
    //各种服务详情
    private ProductInfoBean productInfoNew;

    public String getAirLineCode() {
        return airLineCode;
    }

    public String getArivalTime() {
        return arivalTime;
    }

    public String getClazz() {
        return clazz;
    }

    public String getCode() {
        return code;
    }

    public String getDepDate() {
        return depDate;
    }

    public String getDestCityCode() {
        return destCityCode;
    }

    public String getFlightNo() {
        return flightNo;
    }

    public String getMemo() {
        return memo;
    }

    public String getName() {
        return name;
    }

    public String getOrigCityCode() {
        return origCityCode;
    }

    /**
     * The getter and the setter below both work on the field productInfoNew, which writeToParcel
     * sends last.
     */
    public ProductInfoBean getProductInfo() {
        return productInfoNew;
    }

    public void setAirLineCode(String airLineCode) {
        this.airLineCode = airLineCode;
    }

    public void setArivalTime(String arivalTime) {
        this.arivalTime = arivalTime;
    }

    public void setClazz(String clazz) {
        this.clazz = clazz;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDepDate(String depDate) {
        this.depDate = depDate;
    }

    public void setDestCityCode(String destCityCode) {
        this.destCityCode = destCityCode;
    }

    public void setFlightNo(String flightNo) {
        this.flightNo = flightNo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrigCityCode(String origCityCode) {
        this.origCityCode = origCityCode;
    }

    public void setProductInfo(ProductInfoBean productInfoNew) {
        this.productInfoNew = productInfoNew;
    }

    /**
     * A car type as a code and name pair; getContent exposes only the name and getTitle gives
     * null, so anything that shows it as a ContentModel shows just the name.
     */
    public static class CarInfo implements ContentModel, Parcelable {
        //车型编码
        private String carTypeCode;
        //车型名称
        private String carTypeName;

        public String getCarTypeCode() {
            return carTypeCode;
        }

        public String getCarTypeName() {
            return carTypeName;
        }

        @Nullable
        @Override
        public String getTitle() {
            return null;
        }

        @Nullable
        @Override
        public String getContent() {
            return carTypeName;
        }

        public void setCarTypeCode(String carTypeCode) {
            this.carTypeCode = carTypeCode;
        }

        public void setCarTypeName(String carTypeName) {
            this.carTypeName = carTypeName;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // A Parcel stores values by position, not by key, so the constructor must read the
            // name first and then the code; if one side were swapped, the two values would trade
            // places.
            dest.writeString(this.carTypeName);
            dest.writeString(this.carTypeCode);
        }

        /**
         * The only declared constructor, so instances come from CREATOR (for example through
         * createTypedArrayList in TransportLinesBean) rather than from a no-arg new.
         */
        protected CarInfo(Parcel in) {
            this.carTypeName = in.readString();
            this.carTypeCode = in.readString();
        }

        /**
         * Android finds the Parcelable factory through a public static field named exactly
         * CREATOR; TransportLinesBean passes this one to createTypedArrayList.
         */
        public static final Creator<CarInfo> CREATOR = new Creator<CarInfo>() {
            @Override
            public CarInfo createFromParcel(Parcel source) {
                return new CarInfo(source);
            }

            @Override
            public CarInfo[] newArray(int size) {
                return new CarInfo[size];
            }
        };
    }

    /**
     * One entry in the list of selected cities, as a code and name pair; it implements both
     * Parcelable and Serializable, so it can travel either way, and Java serialization covers both
     * fields by default.
     */
    public static class TwoAddressBean implements Parcelable, Serializable {
        /**
         * Left null by the no-arg and one-argument constructors; writeString accepts null and
         * readString returns null, so a missing code survives the parcel.
         */
        @Nullable
        private String code;
        private String name;

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setName(String name) {
            this.name = name;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.code);
            dest.writeString(this.name);
        }

        /**
         * Declaring the other constructors removes Java's implicit no-arg one, so this one is
         * spelled out; it leaves both fields null.
         */
        public TwoAddressBean() {
        }

        public TwoAddressBean(String name) {
            this.name = name;
        }

        public TwoAddressBean(String code, String name) {
            this.code = code;
            this.name = name;
        }

        /**
         * Unlike the other Parcel constructors in this file, this one is public. It reads code and
         * then name, matching writeToParcel.
         */
        public TwoAddressBean(Parcel in) {
            this.code = in.readString();
            this.name = in.readString();
        }

        public static final Creator<TwoAddressBean> CREATOR = new Creator<TwoAddressBean>() {
            @Override
            public TwoAddressBean createFromParcel(Parcel source) {
                return new TwoAddressBean(source);
            }

            @Override
            public TwoAddressBean[] newArray(int size) {
                return new TwoAddressBean[size];
            }
        };
    }

    //交通线路
    public static class TransportLinesBean implements ContentModel, Parcelable {

        //交通线路名称
        private String transportAreaName;
        //交通线路编号
        private String transportAreaCode;
        //机场三字码
        private String flightCityAreaCode;
        //机场名称
        private String flightCityName;
        //交通区域id
        private String id;
        //:Array of {carTypeCode:'汽车类型编码',carTypeName:'汽车类型名称'}
        private List<CarInfo> carInfo;
        // not written to the parcel
        private ArrayList<ResponseMap> areaInfo;

        /**
         * Because the Parcel constructor does not restore areaInfo, a copy rebuilt from a parcel
         * returns null here even if the sender had a list, so callers must check for null.
         */
        public ArrayList<ResponseMap> getAreaInfo() {
            return areaInfo;
        }

        public List<CarInfo> getCarInfo() {
            return carInfo;
        }

        public String getFlightCityAreaCode() {
            return flightCityAreaCode;
        }

        public String getFlightCityName() {
            return flightCityName;
        }

        public String getId() {
            return id;
        }

        public String getTransportAreaCode() {
            return transportAreaCode;
        }

        public String getTransportAreaName() {
            return transportAreaName;
        }

        public void setAreaInfo(ArrayList<ResponseMap> areaInfo) {
            this.areaInfo = areaInfo;
        }

        public void setCarInfo(List<CarInfo> carInfo) {
            this.carInfo = carInfo;
        }

        public void setFlightCityAreaCode(String flightCityAreaCode) {
            this.flightCityAreaCode = flightCityAreaCode;
        }

        public void setFlightCityName(String flightCityName) {
            this.flightCityName = flightCityName;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setTransportAreaCode(String transportAreaCode) {
            this.transportAreaCode = transportAreaCode;
        }

        public void setTransportAreaName(String transportAreaName) {
            this.transportAreaName = transportAreaName;
        }

        @Override
        public String getTitle() {
            return null;
        }

        /**
         * A transport line shows by its transportAreaName; getTitle above gives null.
         */
        @Override
        public String getContent() {
            return transportAreaName;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.transportAreaName);
            dest.writeString(this.transportAreaCode);
            dest.writeString(this.flightCityAreaCode);
            dest.writeString(this.flightCityName);
            dest.writeString(this.id);
            // writeTypedList writes each CarInfo through its own writeToParcel, without class
            // names; a null list is written as length -1, and createTypedArrayList then gives back
            // null.
            dest.writeTypedList(this.carInfo);
        }

        protected TransportLinesBean(Parcel in) {
            this.transportAreaName = in.readString();
            this.transportAreaCode = in.readString();
            this.flightCityAreaCode = in.readString();
            this.flightCityName = in.readString();
            this.id = in.readString();
            // Must be read last, after the five strings, because writeToParcel writes the list
            // last.
            this.carInfo = in.createTypedArrayList(CarInfo.CREATOR);
        }

        public static final Creator<TransportLinesBean> CREATOR = new Creator<TransportLinesBean>() {
            @Override
            public TransportLinesBean createFromParcel(Parcel source) {
                return new TransportLinesBean(source);
            }

            @Override
            public TransportLinesBean[] newArray(int size) {
                return new TransportLinesBean[size];
            }
        };
    }

    /**
     * Groups the detail address and the selected city list that ProductInfoBean creates on demand
     * and reaches through its fields. ProductInfoBean.getSelectTransport does not read
     * selectTransport here; it takes the first of its own transportLines instead.
     */
    private static class TwoAddressModel implements Parcelable {
        private TransportLinesBean selectTransport; //交通线路
        private String address;//输入的详细地址
        private ArrayList<TwoAddressBean> addressBeans;//选择的城市列表

        public TwoAddressModel() {
        }

        public String getAddress() {
            return address;
        }

        public ArrayList<TwoAddressBean> getAddressBeans() {
            return addressBeans;
        }

        public TransportLinesBean getSelectTransport() {
            return selectTransport;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setAddressBeans(ArrayList<TwoAddressBean> addressBeans) {
            this.addressBeans = addressBeans;
        }

        public void setSelectTransport(TransportLinesBean selectTransport) {
            this.selectTransport = selectTransport;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // writeParcelable records the class name before the contents, so a null line is
            // allowed; the constructor restores it with TransportLinesBean's class loader.
            dest.writeParcelable(this.selectTransport, flags);
            dest.writeString(this.address);
            dest.writeTypedList(this.addressBeans);
        }

        protected TwoAddressModel(Parcel in) {
            this.selectTransport = in.readParcelable(TransportLinesBean.class.getClassLoader());
            this.address = in.readString();
            this.addressBeans = in.createTypedArrayList(TwoAddressBean.CREATOR);
        }

        public static final Creator<TwoAddressModel> CREATOR = new Creator<TwoAddressModel>() {
            @Override
            public TwoAddressModel createFromParcel(Parcel source) {
                return new TwoAddressModel(source);
            }

            @Override
            public TwoAddressModel[] newArray(int size) {
                return new TwoAddressModel[size];
            }
        };
    }

    /**
     * Service product data for the flight: product ids and codes, the service city, the transport
     * lines offered, the chosen car and its index, the pick-up times, map coordinates, a first POI
     * and the address, which is kept in a lazily created TwoAddressModel.
     */
    public static class ProductInfoBean implements Parcelable {
        //是否接受CIP
        private String isCIP;
        private String isSend;
        //区域标识
        private String origCityOrBeginSegmentType;
        private String productRuleId;
        //产品id
        private String productId;
        //交通服务城市
        private String serviceCityName;
        //航班后续城市/航段类型
        private String destCityOrFollowSegmentType;
        //产品类型
        private String productCode;
        //官网产品类型条件
        private String segOrMul;
        //服务城市的三字码
        private String serviceCityCode;

        /**
         * getSelectTransport treats the element at index 0 as the selected line.
         */
        private ArrayList<TransportLinesBean> transportLines; //交通线路
        private String SCarTime;
        private String RCarTime;
        private CarInfo selectCarInfo;
        /**
         * Defaults to 0; its setter and the setter for selectCarInfo are separate, and nothing
         * here ties one to the other.
         */
        private int selectCarIndex;
        @Nullable
        private String longitude;
        @Nullable
        private String latitude;
        @Nullable
        private String addressName;
        @Nullable
        private PoiItem firstPoi = null;
        @Nullable
        private String mapLocationDetail = null;
        @Nullable
        private ArrayList<String> mapLocations = null;

        private TwoAddressModel addressModel;

        @Nullable
        public String getAddressName() {
            return addressName;
        }

        public String getDestCityOrFollowSegmentType() {
            return destCityOrFollowSegmentType;
        }

        @Nullable
        public String getDetailAddresss() {
            // Returns null until setDetailAddresss or setSelectedAddresssList has created the
            // address model, or a parcel has restored one.
            return addressModel == null ? null : addressModel.address;
        }

        @Nullable
        public PoiItem getFirstPoi() {
            return firstPoi;
        }

        public String getIsCIP() {
            return isCIP;
        }

        public String getIsSend() {
            return isSend;
        }

        @Nullable
        public String getLatitude() {
            return latitude;
        }

        @Nullable
        public String getLongitude() {
            return longitude;
        }

        @Nullable
        public String getMapLocationDetail() {
            return mapLocationDetail;
        }

        @Nullable
        public ArrayList<String> getMapLocations() {
            return mapLocations;
        }

        public String getOrigCityOrBeginSegmentType() {
            return origCityOrBeginSegmentType;
        }

        public String getProductCode() {
            return productCode;
        }

        public String getProductId() {
            return productId;
        }

        public String getProductRuleId() {
            return productRuleId;
        }

        public String getRCarTime() {
            // Gives "" instead of null, but writeToParcel writes the raw field, so a null survives
            // the round trip and still reads back as "". getSCarTime below works the same way.
            return RCarTime == null ? "" : RCarTime;
        }

        public String getSCarTime() {
            return SCarTime == null ? "" : SCarTime;
        }

        public String getSegOrMul() {
            return segOrMul;
        }

        public int getSelectCarIndex() {
            return selectCarIndex;
        }

        public CarInfo getSelectCarInfo() {
            return selectCarInfo;
        }

        @Nullable
        public TransportLinesBean getSelectTransport() {
            // Example: with lines [A, B] this returns A; when ListUtils.isNotEmpty rejects the
            // list, it returns null.
            if (ListUtils.isNotEmpty(transportLines)) {
                return transportLines.get(0);
            } else {
                return null;
            }
        }

        @Nullable
        public ArrayList<TwoAddressBean> getSelectedAddresssList() {
            return addressModel == null ? null : addressModel.addressBeans;
        }

        /**
         * Joins the names of the selected cities with no separator, so names "A" and "B" give
         * "AB". It returns "" when there is no address model or ListUtils reports the list as
         * empty. StringBuilder appends a null name as the text "null".
         */
        public String getSelectedAddresssString() {
            if (addressModel != null && ListUtils.isNotEmpty(addressModel.addressBeans)) {
                StringBuilder builder = new StringBuilder();
                for (TwoAddressBean address : addressModel.addressBeans) {
                    builder.append(address.name);
                }
                return builder.toString();
            } else {
                return "";
            }
        }

        public String getServiceCityCode() {
            return serviceCityCode;
        }

        public String getServiceCityName() {
            return serviceCityName;
        }

        public ArrayList<TransportLinesBean> getTransportLines() {
            return transportLines;
        }

        public void setAddressName(@Nullable String addressName) {
            this.addressName = addressName;
        }

        public void setDestCityOrFollowSegmentType(String destCityOrFollowSegmentType) {
            this.destCityOrFollowSegmentType = destCityOrFollowSegmentType;
        }

        /**
         * Creates the shared address model on first use. If the model already exists, only address
         * changes, so a city list set earlier through setSelectedAddresssList is kept.
         */
        public void setDetailAddresss(String detailAddresss) {
            if (addressModel == null) {
                addressModel = new TwoAddressModel();
            }
            addressModel.address = detailAddresss;
        }

        public void setFirstPoi(@Nullable PoiItem firstPoi) {
            this.firstPoi = firstPoi;
        }

        public void setIsCIP(String isCIP) {
            this.isCIP = isCIP;
        }

        public void setIsSend(String isSend) {
            this.isSend = isSend;
        }

        public void setLatitude(@Nullable String latitude) {
            this.latitude = latitude;
        }

        public void setLongitude(@Nullable String longitude) {
            this.longitude = longitude;
        }

        public void setMapLocationDetail(@Nullable String mapLocationDetail) {
            this.mapLocationDetail = mapLocationDetail;
        }

        public void setMapLocations(@Nullable ArrayList<String> mapLocations) {
            this.mapLocations = mapLocations;
        }

        public void setOrigCityOrBeginSegmentType(String origCityOrBeginSegmentType) {
            this.origCityOrBeginSegmentType = origCityOrBeginSegmentType;
        }

        public void setProductCode(String productCode) {
            this.productCode = productCode;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }

        public void setProductRuleId(String productRuleId) {
            this.productRuleId = productRuleId;
        }

        public void setRCarTime(String RCarTime) {
            this.RCarTime = RCarTime;
        }

        public void setSCarTime(String SCarTime) {
            this.SCarTime = SCarTime;
        }

        public void setSegOrMul(String segOrMul) {
            this.segOrMul = segOrMul;
        }

        public void setSelectCarIndex(int selectCarIndex) {
            this.selectCarIndex = selectCarIndex;
        }

        public void setSelectCarInfo(CarInfo selectCarInfo) {
            this.selectCarInfo = selectCarInfo;
        }

        @Nullable
        public void setSelectedAddresssList(ArrayList<TwoAddressBean> selectedAddress) {
            // Shares the lazily created model with setDetailAddresss, so a detail address set
            // earlier is kept; a null argument clears the list but keeps the model.
            if (addressModel == null) {
                addressModel = new TwoAddressModel();
            }
            addressModel.addressBeans = selectedAddress;
        }

        public void setServiceCityCode(String serviceCityCode) {
            this.serviceCityCode = serviceCityCode;
        }

        public void setServiceCityName(String serviceCityName) {
            this.serviceCityName = serviceCityName;
        }

        public void setTransportLines(ArrayList<TransportLinesBean> transportLines) {
            this.transportLines = transportLines;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes all 22 fields. The constructor below reads them in exactly this order, so a new
         * field must be added at the same position in both methods.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.isCIP);
            dest.writeString(this.isSend);
            dest.writeString(this.origCityOrBeginSegmentType);
            dest.writeString(this.productRuleId);
            dest.writeString(this.productId);
            dest.writeString(this.serviceCityName);
            dest.writeString(this.destCityOrFollowSegmentType);
            dest.writeString(this.productCode);
            dest.writeString(this.segOrMul);
            dest.writeString(this.serviceCityCode);
            // A null addressModel is allowed here because writeParcelable records null, and
            // readParcelable then returns null.
            dest.writeParcelable(this.addressModel, flags);
            dest.writeString(this.SCarTime);
            dest.writeString(this.RCarTime);
            dest.writeParcelable(this.selectCarInfo, flags);
            dest.writeInt(this.selectCarIndex);
            dest.writeTypedList(this.transportLines);
            dest.writeString(this.longitude);
            dest.writeString(this.latitude);
            dest.writeString(this.addressName);
            // The AMap PoiItem is itself Parcelable; the constructor reads it back with PoiItem's
            // class loader.
            dest.writeParcelable(this.firstPoi, flags);
            dest.writeString(this.mapLocationDetail);
            // A null list is written as length -1, and createStringArrayList returns null for it,
            // so an unset mapLocations stays null after the round trip.
            dest.writeStringList(this.mapLocations);
        }

        protected ProductInfoBean(Parcel in) {
            this.isCIP = in.readString();
            this.isSend = in.readString();
            this.origCityOrBeginSegmentType = in.readString();
            this.productRuleId = in.readString();
            this.productId = in.readString();
            this.serviceCityName = in.readString();
            this.destCityOrFollowSegmentType = in.readString();
            this.productCode = in.readString();
            this.segOrMul = in.readString();
            this.serviceCityCode = in.readString();
            // readParcelable needs a loader that can find the class name written by
            // writeParcelable; each nested read uses the loader of the class it expects.
            this.addressModel = in.readParcelable(TwoAddressModel.class.getClassLoader());
            this.SCarTime = in.readString();
            this.RCarTime = in.readString();
            this.selectCarInfo = in.readParcelable(CarInfo.class.getClassLoader());
            this.selectCarIndex = in.readInt();
            this.transportLines = in.createTypedArrayList(TransportLinesBean.CREATOR);
            this.longitude = in.readString();
            this.latitude = in.readString();
            this.addressName = in.readString();
            this.firstPoi = in.readParcelable(PoiItem.class.getClassLoader());
            this.mapLocationDetail = in.readString();
            this.mapLocations = in.createStringArrayList();
        }

        public static final Creator<ProductInfoBean> CREATOR = new Creator<ProductInfoBean>() {
            @Override
            public ProductInfoBean createFromParcel(Parcel source) {
                return new ProductInfoBean(source);
            }

            @Override
            public ProductInfoBean[] newArray(int size) {
                return new ProductInfoBean[size];
            }
        };
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.flightNo);
        dest.writeString(this.arivalTime);
        dest.writeString(this.clazz);
        dest.writeString(this.origCityCode);
        dest.writeString(this.destCityCode);
        dest.writeString(this.airLineCode);
        dest.writeString(this.name);
        dest.writeString(this.code);
        dest.writeString(this.depDate);
        dest.writeString(this.memo);
        // Written last, and the constructor below reads it last; a null product info round-trips
        // as null.
        dest.writeParcelable(this.productInfoNew, flags);
    }

    /**
     * This is the only declared constructor, so Java supplies no no-arg one; within this file,
     * instances are built from a Parcel through CREATOR.
     */
    protected TwoCabinCarModel(Parcel in) {
        this.flightNo = in.readString();
        this.arivalTime = in.readString();
        this.clazz = in.readString();
        this.origCityCode = in.readString();
        this.destCityCode = in.readString();
        this.airLineCode = in.readString();
        this.name = in.readString();
        this.code = in.readString();
        this.depDate = in.readString();
        this.memo = in.readString();
        this.productInfoNew = in.readParcelable(ProductInfoBean.class.getClassLoader());
    }

    public static final Creator<TwoCabinCarModel> CREATOR = new Creator<TwoCabinCarModel>() {
        @Override
        public TwoCabinCarModel createFromParcel(Parcel source) {
            return new TwoCabinCarModel(source);
        }

        @Override
        public TwoCabinCarModel[] newArray(int size) {
            return new TwoCabinCarModel[size];
        }
    };
}
