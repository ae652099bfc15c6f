/*
 * Gathers the state of one ticket change: the source flag and original order number, query dates,
 * the original ticket, the chosen train, seat class and price, a passenger list and the new order
 * number. It implements Parcelable so the whole bundle can pass between Android components, with
 * the nested models written into the same Parcel. Fields start null and are filled through
 * setters. The two-argument constructor sets only the first two. Writing and reading must follow
 * the same order, nested objects included.
 */
package com.zalnolia.talrarix.model.air_train;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class TrainChangeModel implements Parcelable {

    public static final String ORDER_DETAILS = "";

    private String sourceFlag; //来源标志 01订单详情列表中的改签 02订单详情的改签
    private String oldRegisterNumber;  //原订单号

    private String trainDate; //组合之后的必传字段
    private String startDate; //查询改签车票必传字段
    private String endDate; //查询改签车票必传字段

    private String trainTips; //车次变更提示
    private TrainOrderDetailsModel originalTrainModel;   //原车票
    private TrainChangeSegmentModel changeSegmentModel;  //改签车次
    private TrainChangeCabinModel changeCabinModel;  //改签车票
    private TrainChangePriceModel changePriceModel; //改签车票价格信息

    /**
     * Held apart from changePriceModel; the two are set and read independently, and nothing here
     * keeps them in step.
     */
    private String changePrice;//改签的价格

    private ArrayList<TrainChangePassengerModel> passengers; //乘车人信息列表
    private String changeRegisterNumber;//改签后,新的订单号

    public String getChangePrice() {
        return changePrice;
    }

    public void setChangePrice(String changePrice) {
        this.changePrice = changePrice;
    }

    /**
     * Sets only sourceFlag and oldRegisterNumber; every other field, passengers included, stays
     * null until set.
     */
    public TrainChangeModel(String sourceFlag, String oldRegisterNumber) {
        this.sourceFlag = sourceFlag;
        this.oldRegisterNumber = oldRegisterNumber;
    }

    public TrainChangeModel() {
    }

    protected TrainChangeModel(Parcel in) {
        sourceFlag = in.readString();
        oldRegisterNumber = in.readString();
        trainDate = in.readString();
        startDate = in.readString();
        endDate = in.readString();
        trainTips = in.readString();
        // Each nested object is read with its own class's loader so readParcelable can find that
        // class's CREATOR; a null written by writeParcelable comes back as null.
        originalTrainModel = in.readParcelable(TrainOrderDetailsModel.class.getClassLoader());
        changeSegmentModel = in.readParcelable(TrainChangeSegmentModel.class.getClassLoader());
        changeCabinModel = in.readParcelable(TrainChangeCabinModel.class.getClassLoader());
        changePriceModel = in.readParcelable(TrainChangePriceModel.class.getClassLoader());
        changePrice = in.readString();
        // createTypedArrayList returns null when writeTypedList was given null, so a null
        // passenger list comes back as null rather than as an empty list.
        passengers = in.createTypedArrayList(TrainChangePassengerModel.CREATOR);
        changeRegisterNumber = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(sourceFlag);
        dest.writeString(oldRegisterNumber);
        dest.writeString(trainDate);
        dest.writeString(startDate);
        dest.writeString(endDate);
        dest.writeString(trainTips);
        // writeParcelable records each nested object's class name before its fields, which is why
        // the reader needs only a class loader and no CREATOR.
        dest.writeParcelable(originalTrainModel, flags);
        dest.writeParcelable(changeSegmentModel, flags);
        dest.writeParcelable(changeCabinModel, flags);
        dest.writeParcelable(changePriceModel, flags);
        dest.writeString(changePrice);
        // writeTypedList writes the element count and then each passenger without a class name, so
        // the reader must supply TrainChangePassengerModel.CREATOR itself.
        dest.writeTypedList(passengers);
        dest.writeString(changeRegisterNumber);
    }

    public static final Creator<TrainChangeModel> CREATOR = new Creator<TrainChangeModel>() {
        @Override
        public TrainChangeModel createFromParcel(Parcel in) {
            return new TrainChangeModel(in);
        }

        @Override
        public TrainChangeModel[] newArray(int size) {
            return new TrainChangeModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public String getOldRegisterNumber() {
        return oldRegisterNumber;
    }

    public void setOldRegisterNumber(String oldRegisterNumber) {
        this.oldRegisterNumber = oldRegisterNumber;
    }

    public String getTrainDate() {
        return trainDate;
    }

    public void setTrainDate(String trainDate) {
        this.trainDate = trainDate;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public TrainOrderDetailsModel getOriginalTrainModel() {
        return originalTrainModel;
    }

    public void setOriginalTrainModel(TrainOrderDetailsModel originalTrainModel) {
        this.originalTrainModel = originalTrainModel;
    }

    public TrainChangeSegmentModel getChangeSegmentModel() {
        return changeSegmentModel;
    }

    public void setChangeSegmentModel(TrainChangeSegmentModel changeSegmentModel) {
        this.changeSegmentModel = changeSegmentModel;
    }

    public TrainChangeCabinModel getChangeCabinModel() {
        return changeCabinModel;
    }

    public void setChangeCabinModel(TrainChangeCabinModel changeCabinModel) {
        this.changeCabinModel = changeCabinModel;
    }

    /**
     * Returns the stored list, not a copy, so callers that add or remove passengers change this
     * model directly.
     */
    public ArrayList<TrainChangePassengerModel> getPassengers() {
        return passengers;
    }

    public void setPassengers(ArrayList<TrainChangePassengerModel> passengers) {
        this.passengers = passengers;
    }

    public TrainChangePriceModel getChangePriceModel() {
        return changePriceModel;
    }

    public void setChangePriceModel(TrainChangePriceModel changePriceModel) {
        this.changePriceModel = changePriceModel;
    }

    public String getChangeRegisterNumber() {
        return changeRegisterNumber;
    }

    public void setChangeRegisterNumber(String changeRegisterNumber) {
        this.changeRegisterNumber = changeRegisterNumber;
    }

    public String getSourceFlag() {
        return sourceFlag;
    }

    public void setSourceFlag(String sourceFlag) {
        this.sourceFlag = sourceFlag;
    }

    public String getTrainTips() {
        return trainTips;
    }

    public void setTrainTips(String trainTips) {
        this.trainTips = trainTips;
    }
}
