/*
 * Holds one booked transport service (long-distance bus, train, a bus-and-train bundle or subway)
 * as string fields that Gson fills from JSON or that are rebuilt from an Android Parcel. It also
 * turns that service into request parameters. The serType field picks the kind of service, and
 * getApplyParams branches on it. That method copies values from this object and from its single
 * tripsModel into a ResponseMap under kind-specific keys, with a serviceType number. The nested
 * TripsModel carries the per-trip fields and has its own transportType checks; a list of trips is
 * kept separately in tripsModels. Both classes write and read parcel fields in one fixed sequence,
 * so each writeToParcel and its Parcel constructor must always change together.
 */
package com.zalnolia.talrarix.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.net.ResponseMap;

import com.google.gson.annotations.SerializedName;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;

import java.util.List;

/**
 * 交通实体
 */
public class AirTransportModel implements Parcelable {
    /**
     * These strings are the values that serType here and transportType in TripsModel are compared
     * with. The is... methods and the branches of getApplyParams depend on these exact texts, so
     * editing one changes which branch a record takes.
     */
    public static final String BUS = "BUS";// 长途汽车
    public static final String RAIL = "TRAIN"; // 火车
    /**
     * A record whose serType equals this goes down the same branch of getApplyParams as RAIL, so
     * it also gets serviceType 31.
     */
    public static final String BUS_AND_RAIL = "BAT"; // 搭配套餐
    /**
     * The constant's name and its string differ, and only the string is compared. A record whose
     * serType is AIRTRANS is the one that isSubway accepts.
     */
    public static final String SUBWAY = "AIRTRANS"; // 地铁

    /**
     * Origin and destination are each kept in several forms: name, plain city, code and the ...C
     * variant. Only the code and plain city forms take part in the fallback done by getOriCityCode
     * and getDesCityCode.
     */
    private String oriCityName;
    private String desCityName;
    /**
     * oriCity and desCity have no setters in this class. They arrive through JSON or the parcel
     * and serve as the fallback when the matching code field is empty.
     */
    private String oriCity;
    private String desCity;
    private String oriCityCode;
    private String desCityCode;
    private String oriCityC;
    private String desCityC;
    /**
     * This is compared with the constants above. It selects the branch of getApplyParams, is sent
     * as transportType in every branch that runs, and drives isBus, isRail, isBusAndRail and
     * isSubway.
     */
    private String serType;
    /**
     * isPickUp compares this with "R".
     */
    private String pickType;
    /**
     * Sent as serviceDate by each of the three branches of getApplyParams.
     */
    private String serDate;
    private String serCount;
    /**
     * For subway records, getApplyParams sends this value under the airTransPrice key.
     */
    private String payPrice;
    private String providerContact;
    private String providerName;
    private String transferCityCode;
    private String transferCityName;
    private String realOriCity; //实际出发地
    private String realDesCity; //实际到达地
    private String airTransOriCityC; //地铁出发地机场名称
    private String airTransDesCityC; //地铁到达地机场名称

    private String airTransPrice; //地铁价格

    private String terminal;
    /**
     * Gson fills this list from the JSON key tripsModels or from either alternate key,
     * transportInfoBeans or busAndTrainInfoList, so one field reads several response shapes.
     */
    @SerializedName(alternate = {"transportInfoBeans", "busAndTrainInfoList"}, value = "tripsModels")
    private List<TripsModel> tripsModels;
    /**
     * This single trip, not an element of tripsModels, is what getApplyParams reads for bus, rail
     * and bundle records. It must be non-null before that method runs for those kinds, because its
     * getters are called on it directly.
     */
    private TripsModel tripsModel;


    /**
     * Returns zero because the parcel carries only strings and nested parcelables, with no file
     * descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the fields in a fixed sequence that is not the declaration order, and the Parcel
     * constructor reads them in exactly this sequence. Inserting, removing or swapping a line here
     * without the same change there shifts every later value into the wrong field. The nested
     * trips are written last: first the single trip, then the list.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.oriCity);
        dest.writeString(this.oriCityCode);
        dest.writeString(this.desCity);
        dest.writeString(this.desCityCode);
        dest.writeString(this.oriCityName);
        dest.writeString(this.oriCityC);
        dest.writeString(this.desCityName);
        dest.writeString(this.desCityC);
        dest.writeString(this.transferCityName);
        dest.writeString(this.transferCityCode);
        dest.writeString(this.airTransPrice);
        dest.writeString(this.payPrice);
        dest.writeString(this.providerContact);
        dest.writeString(this.providerName);
        dest.writeString(this.serDate);
        dest.writeString(this.serType);
        dest.writeString(this.serCount);
        dest.writeString(this.pickType);
        dest.writeString(this.terminal);
        dest.writeString(this.realOriCity);
        dest.writeString(this.realDesCity);
        dest.writeString(this.airTransOriCityC);
        dest.writeString(this.airTransDesCityC);
        // writeParcelable stores the concrete class name ahead of the data so that readParcelable
        // can rebuild the object. A null tripsModel is written as a null marker and is read back
        // as null.
        dest.writeParcelable(this.tripsModel, flags);
        // writeTypedList writes the list size, then each element through TripsModel.writeToParcel.
        // A null list is written as size -1.
        dest.writeTypedList(this.tripsModels);
    }

    /**
     * Rebuilds the object by reading the strings back in the order writeToParcel wrote them. The
     * constructor is protected, so other code obtains instances from a parcel through CREATOR.
     */
    protected AirTransportModel(Parcel in) {
        this.oriCity = in.readString();
        this.oriCityCode = in.readString();
        this.desCity = in.readString();
        this.desCityCode = in.readString();
        this.oriCityName = in.readString();
        this.oriCityC = in.readString();
        this.desCityName = in.readString();
        this.desCityC = in.readString();
        this.transferCityName = in.readString();
        this.transferCityCode = in.readString();
        this.airTransPrice = in.readString();
        this.payPrice = in.readString();
        this.providerContact = in.readString();
        this.providerName = in.readString();
        this.serDate = in.readString();
        this.serType = in.readString();
        this.serCount = in.readString();
        this.pickType = in.readString();
        this.terminal = in.readString();
        this.realOriCity = in.readString();
        this.realDesCity = in.readString();
        this.airTransOriCityC = in.readString();
        this.airTransDesCityC = in.readString();
        // The class loader lets the parcel resolve the TripsModel class name that writeParcelable
        // stored.
        this.tripsModel = in.readParcelable(TripsModel.class.getClassLoader());
        // Each element is rebuilt with TripsModel.CREATOR. A list that was written as null comes
        // back as null, not as an empty list.
        this.tripsModels = in.createTypedArrayList(TripsModel.CREATOR);
    }

    /**
     * Android looks up this static field by the name CREATOR to unparcel the class, for example
     * when an instance travels in a Bundle or an Intent.
     */
    public static final Creator<AirTransportModel> CREATOR = new Creator<AirTransportModel>() {
        @Override
        public AirTransportModel createFromParcel(Parcel source) {
            return new AirTransportModel(source);
        }

        @Override
        public AirTransportModel[] newArray(int size) {
            // Returns an array of nulls of the requested size, which the caller then fills.
            return new AirTransportModel[size];
        }
    };

    public String getAirTransDesCityC() {
        return airTransDesCityC;
    }

    public String getAirTransOriCityC() {
        return airTransOriCityC;
    }

    public String getAirTransPrice() {
        return airTransPrice;
    }

    /**
     * Builds request parameters for the service kind, checking bus first, then rail or bundle,
     * then subway. Bus sends serviceType 30, taking city codes from this object and trip times and
     * prices from tripsModel. Rail and bundle send 31 and take both the bus and the train fields
     * from tripsModel. Subway sends 35 and uses only this object's fields. A serType that matches
     * none of the three leaves the map from ResponseMap.empty() unchanged.
     */
    public ResponseMap getApplyParams() {
        ResponseMap params = ResponseMap.empty();
        // This is the same test as isBus(). Because it runs first, a BUS record never reaches the
        // later branches.
        if (StringUtils.contentEquals2(getSerType(), BUS)) {//长途汽车
            // The bus branch reads the single tripsModel, so it must be set. Entries in
            // tripsModels are not consulted.
            TripsModel tripsModel = getTripsModel();
            // Origin and destination go through getOriCityCode and getDesCityCode, so the plain
            // city value is sent when a code is empty. In this method, takeMinutes is the only
            // value passed through TextHelper.trimTrailingZeros before it is sent.
            params.putInt("serviceType", 30)
                    .putString("transportType", getSerType())
                    .putString("busOriCity", getOriCityCode())
                    .putString("busDesCity", getDesCityCode())
                    .putString("busNumber", tripsModel.getTransportNo())
                    .putString("takeBusDate", tripsModel.getSendDate())
                    .putString("busSendTime", tripsModel.getSendTime())
                    .putString("busArriveTime", tripsModel.getArrivedTime())
                    .putString("takeBusMinutes", TextHelper.trimTrailingZeros(tripsModel.getTakeMinutes()))
                    .putString("busPrice", tripsModel.getPayPrice())
                    .putString("busProviderContact", getProviderContact())
                    .putString("busOriCityC", getOriCityC())
                    .putString("busDesCityC", getDesCityC())
                    .putString("serviceDate", getSerDate());
        } else if (isRail() || isBusAndRail()) {//火车或搭配套餐
            // Rail and bundle records share one parameter set that holds both the bus keys and the
            // train keys. Each key carries whatever tripsModel holds for it, including values for
            // a mode the record does not use.
            TripsModel tripsModel = getTripsModel();
            // Unlike the bus branch, the city codes, numbers, times, prices and contacts all come
            // from tripsModel's bus... and train... fields, and the minutes values are sent as
            // they are. Only transportType and serviceDate come from this object.
            params.putInt("serviceType", 31)
                    .putString("transportType", getSerType())
                    .putString("busOriCity", tripsModel.getBusOriCityCode())
                    .putString("busDesCity", tripsModel.getBusDesCityCode())
                    .putString("busNumber", tripsModel.getBusBumber())
                    .putString("takeBusDate", tripsModel.getTakeBusDate())
                    .putString("busSendTime", tripsModel.getBusSendTime())
                    .putString("busArriveTime", tripsModel.getBusArriveTime())
                    .putString("takeBusMinutes", tripsModel.getTakeBusMinutes())
                    .putString("busPrice", tripsModel.getBusPrice())
                    .putString("busProviderContact", tripsModel.getBusProviderContact())
                    .putString("trainOriCity", tripsModel.getTrainOriCityCode())
                    .putString("trainDesCity", tripsModel.getTrainDesCityCode())
                    .putString("trainNumber", tripsModel.getTrainNo())
                    .putString("takeTrainDate", tripsModel.getTakeTrainDate())
                    .putString("trainSendTime", tripsModel.getTrainSendTime())
                    .putString("trainArriveTime", tripsModel.getTrainArriveTime())
                    .putString("takeTrainMinutes", tripsModel.getTakeTrainMinutes())
                    .putString("trainPrice", tripsModel.getTrainPrice())
                    .putString("trainProviderContact", tripsModel.getTrainProviderContact())
                    .putString("busOriCityC", tripsModel.getOriCityC())
                    .putString("busDesCityC", tripsModel.getDesCityC())
                    .putString("trainOriCityC", tripsModel.getTrainOriCityC())
                    .putString("trainDesCityC", tripsModel.getTrainDesCityC())
                    .putString("serviceDate", getSerDate());
        } else if (isSubway()) {
            // The subway branch needs no trip. Codes, price, contact, station names and date all
            // come from this object, which is why this branch has no tripsModel precondition.
            params.putInt("serviceType", 35) // 地铁
                    .putString("transportType", getSerType())
                    .putString("airTransOriCity", getOriCityCode())
                    .putString("airTransDesCity", getDesCityCode())
                    .putString("airTransPrice", getPayPrice())
                    .putString("airTransProviderContact", getProviderContact())
                    .putString("airTransOriCityC", getAirTransOriCityC())
                    .putString("airTransDesCityC", getAirTransDesCityC())
                    .putString("serviceDate", getSerDate());
        }
        // The map created at the start is returned in every case. An unknown or missing serType
        // therefore yields that untouched map rather than null.
        return params;
    }

    public String getDesCityC() {
        return desCityC;
    }

    public String getDesCityCode() {
        // Prefers desCityCode and falls back to desCity when StringUtils.isNotEmpty rejects the
        // code. For example, a record parsed with only desCity set reports desCity as its code.
        // The bus and subway branches of getApplyParams send this result.
        return StringUtils.isNotEmpty(desCityCode) ? desCityCode : desCity;
    }

    public String getDesCityName() {
        return desCityName;
    }

    public String getOriCityC() {
        return oriCityC;
    }

    public String getOriCityCode() {
        // Same fallback as getDesCityCode, here from oriCityCode to oriCity.
        return StringUtils.isNotEmpty(oriCityCode) ? oriCityCode : oriCity;
    }

    public String getOriCityName() {
        return oriCityName;
    }

    public String getPayPrice() {
        return payPrice;
    }

    public String getPickType() {
        return pickType;
    }

    public String getProviderContact() {
        return providerContact;
    }

    public String getProviderName() {
        return providerName;
    }

    public String getRealDesCity() {
        return realDesCity;
    }

    public String getRealOriCity() {
        return realOriCity;
    }

    public String getSerCount() {
        return serCount;
    }

    public String getSerDate() {
        return serDate;
    }

    public String getSerType() {
        return serType;
    }

    public String getTerminal() {
        return terminal;
    }

    public String getTransferCityCode() {
        return transferCityCode;
    }

    public String getTransferCityName() {
        return transferCityName;
    }

    public TripsModel getTripsModel() {
        // Returns the single trip, which is kept apart from the tripsModels list. Nothing in this
        // class copies one into the other.
        return tripsModel;
    }

    public List<TripsModel> getTripsModels() {
        return tripsModels;
    }


    public boolean isBus() {
        // getApplyParams does not call this method; it repeats the same comparison inline.
        return StringUtils.contentEquals2(getSerType(), BUS);
    }

    public boolean isBusAndRail() {
        return StringUtils.contentEquals2(getSerType(), BUS_AND_RAIL);
    }

    public boolean isPickUp() {
        // Compares this record's pickType with "R". TripsModel.isPickUp makes the same test on the
        // trip's own pickType, and the two values are stored separately.
        return StringUtils.contentEquals2(pickType, "R");
    }

    public boolean isRail() {
        return StringUtils.contentEquals2(getSerType(), RAIL);
    }

    public boolean isSubway() {
        return StringUtils.contentEquals2(getSerType(), SUBWAY);
    }

    /**
     * These setters store values as given, with no checks. What they set reaches getApplyParams
     * and the parcel unchanged.
     */
    public void setAirTransDesCityC(String airTransDesCityC) {
        this.airTransDesCityC = airTransDesCityC;
    }

    public void setAirTransOriCityC(String airTransOriCityC) {
        this.airTransOriCityC = airTransOriCityC;
    }

    public void setAirTransPrice(String airTransPrice) {
        this.airTransPrice = airTransPrice;
    }

    public void setDesCityC(String desCityC) {
        this.desCityC = desCityC;
    }

    public void setDesCityCode(String desCityCode) {
        // A code that StringUtils.isNotEmpty rejects makes getDesCityCode fall back to desCity.
        this.desCityCode = desCityCode;
    }

    public void setDesCityName(String desCityName) {
        this.desCityName = desCityName;
    }

    public void setOriCityC(String oriCityC) {
        this.oriCityC = oriCityC;
    }

    public void setOriCityCode(String oriCityCode) {
        // A code that StringUtils.isNotEmpty rejects makes getOriCityCode fall back to oriCity.
        this.oriCityCode = oriCityCode;
    }

    public void setOriCityName(String oriCityName) {
        this.oriCityName = oriCityName;
    }

    public void setPayPrice(String payPrice) {
        this.payPrice = payPrice;
    }

    public void setPickType(String pickType) {
        this.pickType = pickType;
    }

    public void setProviderContact(String providerContact) {
        this.providerContact = providerContact;
    }

    public void setProviderName(String providerName) {
        this.providerName = providerName;
    }

    public void setRealDesCity(String realDesCity) {
        this.realDesCity = realDesCity;
    }

    public void setRealOriCity(String realOriCity) {
        this.realOriCity = realOriCity;
    }

    public void setSerCount(String serCount) {
        this.serCount = serCount;
    }

    public void setSerDate(String serDate) {
        this.serDate = serDate;
    }

    public void setSerType(String serType) {
        // Changing serType changes which branch getApplyParams takes and what the four is...
        // checks report.
        this.serType = serType;
    }

    public void setTerminal(String terminal) {
        this.terminal = terminal;
    }

    public void setTransferCityCode(String transferCityCode) {
        this.transferCityCode = transferCityCode;
    }

    public void setTransferCityName(String transferCityName) {
        this.transferCityName = transferCityName;
    }

    public void setTripsModel(TripsModel tripsModel) {
        // Set this before calling getApplyParams on a bus, rail or bundle record, since those
        // branches read this trip without a null check.
        this.tripsModel = tripsModel;
    }

    public void setTripsModels(List<TripsModel> tripsModels) {
        // Stores the list reference itself. The list is parcelled as stored, each element written
        // through TripsModel.writeToParcel.
        this.tripsModels = tripsModels;
    }

    /**
     * One trip or ticket, parcelled on its own and held by AirTransportModel both as the single
     * tripsModel and as list entries. Its generic fields (transportNo, sendDate, sendTime,
     * takeMinutes, arrivedTime, payPrice) feed the bus branch of getApplyParams. Its bus... and
     * train... fields feed the rail and bundle branch. The subway and order fields are carried and
     * parcelled but not sent. Its own is... checks test transportType, not the outer serType.
     */
    public static class TripsModel implements Parcelable {
        /**
         * Compared with the outer class's constants by this class's isBus, isRail, isBusAndRail
         * and isSubway.
         */
        private String transportType;
        private String ticAddress;
        private String price;
        /**
         * Sent as busNumber by the bus branch of getApplyParams.
         */
        private String transportNo;
        private String qrCode;
        private String providerContact;
        private String oriCity;
        private String oriCityShort;
        private String oriCityCode;
        private String sendDate;
        private String sendTime;
        /**
         * Passed through TextHelper.trimTrailingZeros and sent as takeBusMinutes for bus records.
         */
        private String takeMinutes;
        private String arrivedTime;
        private String pickType;
        private String providerName;
        private String desCity;
        private String desCityShort;
        private String desCityCode;
        private String payPrice;
        private String formatTake;
        /**
         * In this class the declaration order matches the order of both parcel methods. That makes
         * the field list a reference when either parcel method is edited.
         */
        private String trainDesCityCode;
        private String trainProviderName;
        private String takeBusDate;
        private String trainProviderContact;
        private String busDesCityCode;

        private String takeTrainDate;
        private String busProviderContact;
        private String busSendTime;
        private String trainOriCityCode;
        private String trainSendTime;
        private String takeTrainMinutes;
        private String busOriCityCode;
        private String trainDesCityName;
        private String busPayPrice;
        private String trainPrice;
        private String separate;
        private String busArriveTime;
        private String takeBusMinutes;
        private String busDesCityName;
        private String busPrice;
        private String trainNo;
        private String trainPayPrice;
        private String trainArriveTime;
        private String formatBusTake;
        private String trainOriCityName;
        /**
         * Sent as busNumber for rail and bundle records. Bus records send transportNo under that
         * key instead.
         */
        private String busBumber;
        private String formatTrainTake;
        private String busOriCityName;
        private String busProviderName;
        /**
         * Sent as busOriCityC and busDesCityC for rail and bundle records. Bus records send the
         * outer object's own oriCityC and desCityC under those keys.
         */
        private String oriCityC;
        private String desCityC;
        private String trainOriCityC;
        private String trainDesCityC;
        private String expireDateTime; //过期时间
        private String effctiveDate;
        private String airTransPrice;//地铁票价
        private String takeAirTransDate; //地铁搭乘日期
        private String tradeCodeFlag; //交通费中的 提货码标识
        private String ifSelf; //免票标识
        /**
         * Its getter turns null into an empty string. NewOrderNo and orderCertid have no such
         * default.
         */
        private String NewOrderFlag;
        private String NewOrderNo;
        private String orderCertid;

        public String getEffctiveDate() {
            return effctiveDate;
        }

        public String getExpireDateTime() {
            return expireDateTime;
        }

        public String getSendDate() {
            return sendDate;
        }

        public String getSendTime() {
            return sendTime;
        }

        public String getArrivedTime() {
            return arrivedTime;
        }

        public String getTakeMinutes() {
            return takeMinutes;
        }

        public String getFormatTake() {
            return formatTake;
        }

        public String getPrice() {
            return price;
        }

        public String getPayPrice() {
            return payPrice;
        }

        public String getOriCityC() {
            return oriCityC;
        }

        public String getDesCityC() {
            return desCityC;
        }

        public String getOriCity() {
            return oriCity;
        }

        public String getDesCity() {
            return desCity;
        }

        public String getOriCityCode() {
            return oriCityCode;
        }

        public String getDesCityCode() {
            return desCityCode;
        }

        public String getTransportNo() {
            return transportNo;
        }

        public String getQrCode() {
            return qrCode;
        }

        public String getTransportType() {
            return transportType;
        }

        public String getTicAddress() {
            return ticAddress;
        }

        public String getProviderContact() {
            return providerContact;
        }

        public String getPickType() {
            return pickType;
        }

        public boolean isPickUp() {
            // Compares this trip's own pickType with "R", independently of the outer record's
            // pickType.
            return StringUtils.contentEquals2(pickType, "R");
        }

        public String getProviderName() {
            return providerName;
        }

        /**
         * Reads the strings in declaration order, the same order writeToParcel writes them. One
         * missing or extra read shifts every later field.
         */
        protected TripsModel(Parcel in) {
            transportType = in.readString();
            ticAddress = in.readString();
            price = in.readString();
            transportNo = in.readString();
            qrCode = in.readString();
            providerContact = in.readString();
            oriCity = in.readString();
            oriCityShort = in.readString();
            oriCityCode = in.readString();
            sendDate = in.readString();
            sendTime = in.readString();
            takeMinutes = in.readString();
            arrivedTime = in.readString();
            pickType = in.readString();
            providerName = in.readString();
            desCity = in.readString();
            desCityShort = in.readString();
            desCityCode = in.readString();
            payPrice = in.readString();
            formatTake = in.readString();
            trainDesCityCode = in.readString();
            trainProviderName = in.readString();
            takeBusDate = in.readString();
            trainProviderContact = in.readString();
            busDesCityCode = in.readString();
            takeTrainDate = in.readString();
            busProviderContact = in.readString();
            busSendTime = in.readString();
            trainOriCityCode = in.readString();
            trainSendTime = in.readString();
            takeTrainMinutes = in.readString();
            busOriCityCode = in.readString();
            trainDesCityName = in.readString();
            busPayPrice = in.readString();
            trainPrice = in.readString();
            separate = in.readString();
            busArriveTime = in.readString();
            takeBusMinutes = in.readString();
            busDesCityName = in.readString();
            busPrice = in.readString();
            trainNo = in.readString();
            trainPayPrice = in.readString();
            trainArriveTime = in.readString();
            formatBusTake = in.readString();
            trainOriCityName = in.readString();
            busBumber = in.readString();
            formatTrainTake = in.readString();
            busOriCityName = in.readString();
            busProviderName = in.readString();
            oriCityC = in.readString();
            desCityC = in.readString();
            trainOriCityC = in.readString();
            trainDesCityC = in.readString();
            expireDateTime = in.readString();
            effctiveDate = in.readString();
            airTransPrice = in.readString();
            takeAirTransDate = in.readString();
            tradeCodeFlag = in.readString();
            ifSelf = in.readString();
            NewOrderFlag = in.readString();
            NewOrderNo = in.readString();
            orderCertid = in.readString();
        }

        /**
         * Public no-argument constructor for building a trip in code; all fields start as null.
         */
        public TripsModel() {
        }

        public String getSeparate() {
            return separate;
        }

        public boolean isBus() {
            // Tests transportType, so a trip can report its own kind whatever the enclosing
            // record's serType says.
            return StringUtils.contentEquals2(getTransportType(), BUS);
        }

        public boolean isBusAndRail() {
            return StringUtils.contentEquals2(getTransportType(), BUS_AND_RAIL);
        }

        public boolean isRail() {
            return StringUtils.contentEquals2(getTransportType(), RAIL);
        }

        public boolean isSubway() {
            return StringUtils.contentEquals2(getTransportType(), SUBWAY);
        }

        //长途汽车
        public String getBusDesCityCode() {
            return busDesCityCode;
        }

        public String getBusPayPrice() {
            return busPayPrice;
        }

        public String getBusArriveTime() {
            return busArriveTime;
        }

        public String getBusDesCityName() {
            return busDesCityName;
        }

        public String getBusOriCityName() {
            return busOriCityName;
        }

        public String getBusProviderName() {
            return busProviderName;
        }

        public String getFormatBusTake() {
            return formatBusTake;
        }

        public String getBusPrice() {
            return busPrice;
        }

        public String getTakeBusDate() {
            return takeBusDate;
        }

        public String getBusProviderContact() {
            return busProviderContact;
        }

        public String getBusOriCityCode() {
            return busOriCityCode;
        }

        public String getBusBumber() {
            return busBumber;
        }

        public String getBusSendTime() {
            return busSendTime;
        }

        public String getTakeBusMinutes() {
            // Sent unchanged as takeBusMinutes for rail and bundle records, unlike takeMinutes in
            // the bus branch, which is trimmed first.
            return takeBusMinutes;
        }

        //火车
        public String getTakeTrainDate() {
            return takeTrainDate;
        }

        public String getTrainDesCityCode() {
            return trainDesCityCode;
        }

        public String getTrainDesCityName() {
            return trainDesCityName;
        }

        public String getFormatTrainTake() {
            return formatTrainTake;
        }

        public String getTrainOriCityCode() {
            return trainOriCityCode;
        }

        public String getTrainSendTime() {
            return trainSendTime;
        }

        public String getTrainPrice() {
            return trainPrice;
        }

        public String getTakeTrainMinutes() {
            // Sent unchanged as takeTrainMinutes for rail and bundle records.
            return takeTrainMinutes;
        }

        public String getTrainPayPrice() {
            return trainPayPrice;
        }

        public String getTrainProviderName() {
            return trainProviderName;
        }

        public String getTrainOriCityName() {
            return trainOriCityName;
        }

        public String getTrainNo() {
            return trainNo;
        }

        public String getOriCityShort() {
            return oriCityShort;
        }

        public String getDesCityShort() {
            return desCityShort;
        }

        public String getTrainProviderContact() {
            return trainProviderContact;
        }

        public String getTrainArriveTime() {
            return trainArriveTime;
        }

        public String getTrainOriCityC() {
            return trainOriCityC;
        }

        public String getTrainDesCityC() {
            return trainDesCityC;
        }

        public String getTakeAirTransDate() {
            // getApplyParams never reads this value; its subway branch uses the outer object's
            // fields only.
            return takeAirTransDate;
        }

        public String getAirTransPrice() {
            // Separate from the outer airTransPrice and from the outer payPrice, which is the
            // value the subway branch actually sends.
            return airTransPrice;
        }

        public String getTradeCodeFlag() {
            return tradeCodeFlag;
        }

        public String getIfSelf() {
            return ifSelf;
        }

        public void setSendDate(String sendDate) {
            // The generic setters from here to setPickType fill the fields that the bus branch of
            // getApplyParams reads, apart from the city codes, which that branch takes from the
            // outer object.
            this.sendDate = sendDate;
        }

        public void setSendTime(String sendTime) {
            this.sendTime = sendTime;
        }

        public void setArrivedTime(String arrivedTime) {
            this.arrivedTime = arrivedTime;
        }

        public void setTakeMinutes(String takeMinutes) {
            this.takeMinutes = takeMinutes;
        }

        public void setFormatTake(String formatTake) {
            this.formatTake = formatTake;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setPayPrice(String payPrice) {
            this.payPrice = payPrice;
        }

        public void setQrCode(String qrCode) {
            this.qrCode = qrCode;
        }

        public void setOriCityShort(String oriCityShort) {
            this.oriCityShort = oriCityShort;
        }

        public void setDesCityShort(String desCityShort) {
            this.desCityShort = desCityShort;
        }

        public void setOriCityC(String oriCityC) {
            this.oriCityC = oriCityC;
        }

        public void setDesCityC(String desCityC) {
            this.desCityC = desCityC;
        }

        public void setOriCity(String oriCity) {
            this.oriCity = oriCity;
        }

        public void setDesCity(String desCity) {
            this.desCity = desCity;
        }

        public void setOriCityCode(String oriCityCode) {
            this.oriCityCode = oriCityCode;
        }

        public void setDesCityCode(String desCityCode) {
            this.desCityCode = desCityCode;
        }

        public void setTransportNo(String transportNo) {
            this.transportNo = transportNo;
        }

        public void setTransportType(String transportType) {
            this.transportType = transportType;
        }

        public void setTicAddress(String ticAddress) {
            this.ticAddress = ticAddress;
        }

        public void setProviderContact(String providerContact) {
            this.providerContact = providerContact;
        }

        public void setProviderName(String providerName) {
            this.providerName = providerName;
        }

        public void setPickType(String pickType) {
            this.pickType = pickType;
        }

        public void setBusDesCityCode(String busDesCityCode) {
            // The bus... setters feed the bus half of the rail and bundle parameter set.
            this.busDesCityCode = busDesCityCode;
        }

        public void setBusOriCityName(String busOriCityName) {
            this.busOriCityName = busOriCityName;
        }

        public void setBusProviderName(String busProviderName) {
            this.busProviderName = busProviderName;
        }

        public void setBusPayPrice(String busPayPrice) {
            this.busPayPrice = busPayPrice;
        }

        public void setBusArriveTime(String busArriveTime) {
            this.busArriveTime = busArriveTime;
        }

        public void setBusDesCityName(String busDesCityName) {
            this.busDesCityName = busDesCityName;
        }

        public void setFormatBusTake(String formatBusTake) {
            this.formatBusTake = formatBusTake;
        }

        public void setBusPrice(String busPrice) {
            this.busPrice = busPrice;
        }

        public void setTakeBusDate(String takeBusDate) {
            this.takeBusDate = takeBusDate;
        }

        public void setBusProviderContact(String busProviderContact) {
            this.busProviderContact = busProviderContact;
        }

        public void setBusOriCityCode(String busOriCityCode) {
            this.busOriCityCode = busOriCityCode;
        }

        public void setBusBumber(String busBumber) {
            this.busBumber = busBumber;
        }

        public void setBusSendTime(String busSendTime) {
            this.busSendTime = busSendTime;
        }

        public void setTakeBusMinutes(String takeBusMinutes) {
            this.takeBusMinutes = takeBusMinutes;
        }

        public void setTrainOriCityName(String trainOriCityName) {
            // The train... setters feed the train half of the rail and bundle parameter set.
            this.trainOriCityName = trainOriCityName;
        }

        public void setTakeTrainDate(String takeTrainDate) {
            this.takeTrainDate = takeTrainDate;
        }

        public void setTrainDesCityCode(String trainDesCityCode) {
            this.trainDesCityCode = trainDesCityCode;
        }

        public void setTrainDesCityName(String trainDesCityName) {
            this.trainDesCityName = trainDesCityName;
        }

        public void setFormatTrainTake(String formatTrainTake) {
            this.formatTrainTake = formatTrainTake;
        }

        public void setTrainOriCityCode(String trainOriCityCode) {
            this.trainOriCityCode = trainOriCityCode;
        }

        public void setTrainSendTime(String trainSendTime) {
            this.trainSendTime = trainSendTime;
        }

        public void setTrainPrice(String trainPrice) {
            this.trainPrice = trainPrice;
        }

        public void setTakeTrainMinutes(String takeTrainMinutes) {
            this.takeTrainMinutes = takeTrainMinutes;
        }

        public void setTrainPayPrice(String trainPayPrice) {
            this.trainPayPrice = trainPayPrice;
        }

        public void setTrainProviderName(String trainProviderName) {
            this.trainProviderName = trainProviderName;
        }

        public void setTrainNo(String trainNo) {
            this.trainNo = trainNo;
        }

        public void setTrainProviderContact(String trainProviderContact) {
            this.trainProviderContact = trainProviderContact;
        }

        public void setTrainArriveTime(String trainArriveTime) {
            this.trainArriveTime = trainArriveTime;
        }

        public void setTrainOriCityC(String trainOriCityC) {
            this.trainOriCityC = trainOriCityC;
        }

        public void setTrainDesCityC(String trainDesCityC) {
            this.trainDesCityC = trainDesCityC;
        }

        public void setExpireDateTime(String expireDateTime) {
            this.expireDateTime = expireDateTime;
        }

        public void setSeparate(String separate) {
            this.separate = separate;
        }

        public void setEffctiveDate(String effctiveDate) {
            this.effctiveDate = effctiveDate;
        }

        public void setAirTransPrice(String airTransPrice) {
            this.airTransPrice = airTransPrice;
        }

        public void setTakeAirTransDate(String takeAirTransDate) {
            this.takeAirTransDate = takeAirTransDate;
        }

        public void setTradeCodeFlag(String tradeCodeFlag) {
            this.tradeCodeFlag = tradeCodeFlag;
        }

        public void setIfSelf(String ifSelf) {
            this.ifSelf = ifSelf;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.transportType);
            dest.writeString(this.ticAddress);
            dest.writeString(this.price);
            dest.writeString(this.transportNo);
            dest.writeString(this.qrCode);
            dest.writeString(this.providerContact);
            dest.writeString(this.oriCity);
            dest.writeString(this.oriCityShort);
            dest.writeString(this.oriCityCode);
            dest.writeString(this.sendDate);
            dest.writeString(this.sendTime);
            dest.writeString(this.takeMinutes);
            dest.writeString(this.arrivedTime);
            dest.writeString(this.pickType);
            dest.writeString(this.providerName);
            dest.writeString(this.desCity);
            dest.writeString(this.desCityShort);
            dest.writeString(this.desCityCode);
            dest.writeString(this.payPrice);
            dest.writeString(this.formatTake);
            dest.writeString(this.trainDesCityCode);
            dest.writeString(this.trainProviderName);
            dest.writeString(this.takeBusDate);
            dest.writeString(this.trainProviderContact);
            dest.writeString(this.busDesCityCode);
            dest.writeString(this.takeTrainDate);
            dest.writeString(this.busProviderContact);
            dest.writeString(this.busSendTime);
            dest.writeString(this.trainOriCityCode);
            dest.writeString(this.trainSendTime);
            dest.writeString(this.takeTrainMinutes);
            dest.writeString(this.busOriCityCode);
            dest.writeString(this.trainDesCityName);
            dest.writeString(this.busPayPrice);
            dest.writeString(this.trainPrice);
            dest.writeString(this.separate);
            dest.writeString(this.busArriveTime);
            dest.writeString(this.takeBusMinutes);
            dest.writeString(this.busDesCityName);
            dest.writeString(this.busPrice);
            dest.writeString(this.trainNo);
            dest.writeString(this.trainPayPrice);
            dest.writeString(this.trainArriveTime);
            dest.writeString(this.formatBusTake);
            dest.writeString(this.trainOriCityName);
            dest.writeString(this.busBumber);
            dest.writeString(this.formatTrainTake);
            dest.writeString(this.busOriCityName);
            dest.writeString(this.busProviderName);
            dest.writeString(this.oriCityC);
            dest.writeString(this.desCityC);
            dest.writeString(this.trainOriCityC);
            dest.writeString(this.trainDesCityC);
            dest.writeString(this.expireDateTime);
            dest.writeString(this.effctiveDate);
            dest.writeString(this.airTransPrice);
            dest.writeString(this.takeAirTransDate);
            dest.writeString(this.tradeCodeFlag);
            dest.writeString(this.ifSelf);
            dest.writeString(this.NewOrderFlag);
            dest.writeString(this.NewOrderNo);
            dest.writeString(this.orderCertid);
        }

        /**
         * Used by the framework and by the outer class's createTypedArrayList call to rebuild
         * trips.
         */
        public static final Creator<TripsModel> CREATOR = new Creator<TripsModel>() {
            @Override
            public TripsModel createFromParcel(Parcel source) {
                // Delegates to the protected Parcel constructor, which does the field-by-field
                // reads.
                return new TripsModel(source);
            }

            @Override
            public TripsModel[] newArray(int size) {
                return new TripsModel[size];
            }
        };

        public String getNewOrderFlag() {
            // Substitutes "" for null, so callers can compare or display the flag without a null
            // check.
            return NewOrderFlag == null ? "" :NewOrderFlag;
        }

        public void setNewOrderFlag(String newOrderFlag) {
            // Stores the value as given, including null; only the getter substitutes the empty
            // string.
            this.NewOrderFlag = newOrderFlag;
        }

        public String getNewOrderNo() {
            // Unlike getNewOrderFlag, returns null when the value is unset.
            return NewOrderNo;
        }

        public void setNewOrderNo(String newOrderNo) {
            this.NewOrderNo = newOrderNo;
        }

        public String getOrderCertid() {
            // orderCertid is the last string in both parcel methods, so a new field added after it
            // must come after it in both places.
            return orderCertid;
        }

        public void setOrderCertid(String orderCertid) {
            this.orderCertid = orderCertid;
        }
    }
}
