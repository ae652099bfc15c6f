/*
 * Describes baggage pricing: mileage and money amounts, flags, a list of segments and a list of
 * per-weight fee options. It implements both Serializable and Parcelable, and so do its two nested
 * types, so one object can travel either way. For Parcel transfer, each class's constructor must
 * read fields in the same order its writeToParcel writes them. That order is not the declaration
 * order: segmentList, for example, comes third. The nested lists are parceled with writeTypedList
 * and rebuilt with createTypedArrayList using each nested CREATOR.
 */
package com.zalnolia.talrarix.model.extra_package;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

public class GarreTraPriceModel implements Serializable, Parcelable {


    public static String PC = "PC";//计件登记
    public static String KG = "KG";//按重量登记

    public String mileageRadito;
    public String infoText;
    public String shareFlag;
    public String interFlag;
    public String airlineCode;
    public boolean flag;
    public String baggageWeight;
    public String mileageMoney;
    public String description;
    public String uuid;
    public String disMoney;
    public String bgIndex;
    public String baggageType;

    public String weight;//该质量为第一次基础价格选择中的重量
    public String weightUnit;

    public List<SegmentList> segmentList;
    public List<WeightFeeModel> weightFeeList;


    /**
     * The only constructor takes a Parcel, so instances come from CREATOR here. Java
     * deserialization of a Serializable object does not run it.
     */
    protected GarreTraPriceModel(Parcel in) {
        mileageRadito = in.readString();
        infoText = in.readString();
        // The segment list is read third, matching the write at that same position. A null list
        // written by writeTypedList comes back as null, not as an empty list.
        segmentList = in.createTypedArrayList(SegmentList.CREATOR);
        shareFlag = in.readString();
        interFlag = in.readString();
        airlineCode = in.readString();
        // The boolean travels as a single byte, and any nonzero byte reads back as true.
        flag = in.readByte() != 0;
        baggageWeight = in.readString();
        mileageMoney = in.readString();
        description = in.readString();
        uuid = in.readString();
        disMoney = in.readString();
        bgIndex = in.readString();
        baggageType = in.readString();
        // Rebuilt with WeightFeeModel.CREATOR, so each element's own read order must match its own
        // writeToParcel.
        weightFeeList = in.createTypedArrayList(WeightFeeModel.CREATOR);
        weight = in.readString();
        weightUnit = in.readString();
    }

    public static final Creator<GarreTraPriceModel> CREATOR = new Creator<GarreTraPriceModel>() {
        @Override
        public GarreTraPriceModel createFromParcel(Parcel in) {
            return new GarreTraPriceModel(in);
        }

        @Override
        public GarreTraPriceModel[] newArray(int size) {
            return new GarreTraPriceModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mileageRadito);
        dest.writeString(infoText);
        dest.writeTypedList(segmentList);
        dest.writeString(shareFlag);
        dest.writeString(interFlag);
        dest.writeString(airlineCode);
        // Writes 1 for true and 0 for false, matching the byte read in the constructor.
        dest.writeByte((byte) (flag ? 1 : 0));
        dest.writeString(baggageWeight);
        dest.writeString(mileageMoney);
        dest.writeString(description);
        dest.writeString(uuid);
        dest.writeString(disMoney);
        dest.writeString(bgIndex);
        dest.writeString(baggageType);
        dest.writeTypedList(weightFeeList);
        dest.writeString(weight);
        dest.writeString(weightUnit);
    }

    /**
     * One flight segment of a price request. Its two int indexes are private, have accessors, and
     * default to 0 when never set. They are parceled after the seven string fields, with
     * serviceClass last.
     */
    public static class SegmentList implements Serializable,Parcelable {
        public String arriCityCode;
        public String arriDate;
        public String arriTime;
        public String carrFlightNo;
        public String departCityCode;
        public String departDate;
        public String departTime;
        public String serviceClass;
        private int segIndex;//用来标记每个行李价格弹窗是第几段的价格，第几次请求对应的第几段

        private int segRightIndex;//用来标记每个行李价格弹窗是第几段的价格，选对了第几段，标记第几段

        protected SegmentList(Parcel in) {
            arriCityCode = in.readString();
            arriDate = in.readString();
            arriTime = in.readString();
            carrFlightNo = in.readString();
            departCityCode = in.readString();
            departDate = in.readString();
            departTime = in.readString();
            segIndex = in.readInt();
            segRightIndex = in.readInt();
            // serviceClass is declared before the two ints but read after them, matching
            // writeToParcel, which also writes it last.
            serviceClass=in.readString();
        }

        public static final Creator<SegmentList> CREATOR = new Creator<SegmentList>() {
            @Override
            public SegmentList createFromParcel(Parcel in) {
                return new SegmentList(in);
            }

            @Override
            public SegmentList[] newArray(int size) {
                return new SegmentList[size];
            }
        };

        public int getSegIndex() {
            return segIndex;
        }

        public int getSegRightIndex() {
            return segRightIndex;
        }

        public void setSegIndex(int segIndex) {
            this.segIndex = segIndex;
        }

        public void setSegRightIndex(int segRightIndex) {
            this.segRightIndex = segRightIndex;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(arriCityCode);
            dest.writeString(arriDate);
            dest.writeString(arriTime);
            dest.writeString(carrFlightNo);
            dest.writeString(departCityCode);
            dest.writeString(departDate);
            dest.writeString(departTime);
            // The ints go between departTime and serviceClass. Moving this pair would shift
            // serviceClass in every reader.
            dest.writeInt(segIndex);
            dest.writeInt(segRightIndex);
            dest.writeString(serviceClass);
        }

    }


    /**
     * One weight option and its fee. It repeats the outer model's pricing fields in private form
     * with getters and setters, and it is parceled in its own order, with flag sent as an int.
     */
    public static class WeightFeeModel implements Parcelable,Serializable {

        private String infoText;
        private String disMoney;
        private String mileageRadito;
        private String bgIndex;
        private boolean flag;
        private String description;
        private String mileageMoney;
        private String uuid;
        private String weight;
        private String weightUnit;

        protected WeightFeeModel(Parcel in) {
            infoText = in.readString();
            disMoney = in.readString();
            mileageRadito = in.readString();
            bgIndex = in.readString();
            // Here the boolean is read as an int, not a byte as in the outer class. This is
            // consistent because writeToParcel below also writes an int.
            flag = in.readInt() != 0;
            description = in.readString();
            mileageMoney = in.readString();
            uuid = in.readString();
            weight = in.readString();
            weightUnit = in.readString();
        }

        public static final Creator<WeightFeeModel> CREATOR = new Creator<WeightFeeModel>() {
            @Override
            public WeightFeeModel createFromParcel(Parcel in) {
                return new WeightFeeModel(in);
            }

            @Override
            public WeightFeeModel[] newArray(int size) {
                return new WeightFeeModel[size];
            }
        };

        public String getBgIndex() {
            return bgIndex;
        }

        public String getDescription() {
            return description;
        }

        public String getDisMoney() {
            return disMoney;
        }

        public String getInfoText() {
            return infoText;
        }

        public String getMileageMoney() {
            return mileageMoney;
        }

        public String getMileageRadito() {
            return mileageRadito;
        }

        public String getUuid() {
            return uuid;
        }

        public String getWeight() {
            return weight;
        }

        public String getWeightUnit() {
            return weightUnit;
        }

        public boolean isFlag() {
            return flag;
        }

        public void setBgIndex(String bgIndex) {
            this.bgIndex = bgIndex;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setDisMoney(String disMoney) {
            this.disMoney = disMoney;
        }

        public void setFlag(boolean flag) {
            this.flag = flag;
        }

        public void setInfoText(String infoText) {
            this.infoText = infoText;
        }

        public void setMileageMoney(String mileageMoney) {
            this.mileageMoney = mileageMoney;
        }

        public void setMileageRadito(String mileageRadito) {
            this.mileageRadito = mileageRadito;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }

        public void setWeight(String weight) {
            this.weight = weight;
        }

        public void setWeightUnit(String weightUnit) {
            this.weightUnit = weightUnit;
        }
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(infoText);
            dest.writeString(disMoney);
            dest.writeString(mileageRadito);
            dest.writeString(bgIndex);
            // Writes 1 or 0 as an int. It must stay an int while the constructor uses readInt.
            dest.writeInt(flag ? 1 : 0);
            dest.writeString(description);
            dest.writeString(mileageMoney);
            dest.writeString(uuid);
            dest.writeString(weight);
            dest.writeString(weightUnit);
        }
    }
}
