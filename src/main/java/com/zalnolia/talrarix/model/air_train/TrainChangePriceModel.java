/*
 * Holds the price details for a train ticket change as eighteen text fields plus a list of
 * per-passenger entries, and lets Android pass the whole structure between components through a
 * Parcel. writeToParcel writes the eighteen strings in a fixed sequence and then the passenger
 * list. The Parcel constructor reads them back in that same sequence, so the two methods must
 * always be edited together. Each passenger entry is itself Parcelable and is written and rebuilt
 * through its own CREATOR inside the outer list. Getters and setters pass field values and the
 * list reference straight through, with no checks and no copies.
 */
package com.zalnolia.talrarix.model.air_train;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 火车票改签查询需要的价格类
 */

public class TrainChangePriceModel implements Parcelable{
    /**
     * Every value is kept as a String, including ones that look numeric or time-like such as
     * ticketTotalNum or loseTime, so callers must parse before any arithmetic or comparison. Any
     * of these may be null, because setters accept null and readString returns null for a null
     * that was written.
     */
    private String loseTime;
    private String penalty;
    private String operatorName;
    private String sequenceNo;
    private String payType;
    private String returnMoney;
    private String operatorIdType;
    private String chooseSeats;
    private String irrStatus;
    private String ticketPriceAll;
    private String oldSequenceNo;
    private String differFare;
    private String reissueFee;
    private String ticketTotalNum;
    private String operatorIdNo;
    private String trainSecrets;
    private String refundChannel;
    private String irrMsg;

    /**
     * Per-passenger breakdown. It may be null after unparceling if null was written, since
     * writeTypedList writes a null marker and createTypedArrayList turns that marker back into
     * null.
     */
    private List<PassengersModel> passengers;

    /**
     * Rebuilds an instance by reading each field in exactly the sequence writeToParcel writes
     * them. The Parcel carries no field names, so a mismatch silently shifts values. For example,
     * if a new string were written before penalty but not read here, penalty would receive that
     * string and operatorName would receive penalty's value. Every later field would then be off
     * by one, up to the passenger-list read.
     */
    protected TrainChangePriceModel(Parcel in) {
        loseTime = in.readString();
        penalty = in.readString();
        operatorName = in.readString();
        sequenceNo = in.readString();
        payType = in.readString();
        returnMoney = in.readString();
        operatorIdType = in.readString();
        chooseSeats = in.readString();
        irrStatus = in.readString();
        ticketPriceAll = in.readString();
        oldSequenceNo = in.readString();
        differFare = in.readString();
        reissueFee = in.readString();
        ticketTotalNum = in.readString();
        operatorIdNo = in.readString();
        trainSecrets = in.readString();
        refundChannel = in.readString();
        irrMsg = in.readString();
        // The passenger list is read last, matching its position at the end of writeToParcel. Each
        // element is built by PassengersModel.CREATOR.
        passengers = in.createTypedArrayList(PassengersModel.CREATOR);
    }

    /**
     * Android's Parcelable contract requires a public static final field named CREATOR; the
     * framework uses it to turn a Parcel back into an object or an array of them.
     */
    public static final Creator<TrainChangePriceModel> CREATOR = new Creator<TrainChangePriceModel>() {
        @Override
        public TrainChangePriceModel createFromParcel(Parcel in) {
            return new TrainChangePriceModel(in);
        }

        @Override
        public TrainChangePriceModel[] newArray(int size) {
            // Returns an array of the requested length filled with nulls; for example, size 3
            // gives three empty slots and creates no instances.
            return new TrainChangePriceModel[size];
        }
    };

    public String getChooseSeats() {
        return chooseSeats;
    }

    public String getDifferFare() {
        return differFare;
    }

    public String getIrrMsg() {
        return irrMsg;
    }

    public String getIrrStatus() {
        return irrStatus;
    }

    public String getLoseTime() {
        return loseTime;
    }

    public String getOldSequenceNo() {
        return oldSequenceNo;
    }

    public String getOperatorIdNo() {
        return operatorIdNo;
    }

    public String getOperatorIdType() {
        return operatorIdType;
    }

    public String getOperatorName() {
        return operatorName;
    }

    /**
     * Returns the stored list itself, so a caller's additions or removals change this object and
     * whatever it later parcels.
     */
    public List<PassengersModel> getPassengers() {
        return passengers;
    }

    public String getPayType() {
        return payType;
    }

    public String getPenalty() {
        return penalty;
    }

    public String getRefundChannel() {
        return refundChannel;
    }

    public String getReissueFee() {
        return reissueFee;
    }

    public String getReturnMoney() {
        return returnMoney;
    }

    public String getSequenceNo() {
        return sequenceNo;
    }

    public String getTicketPriceAll() {
        return ticketPriceAll;
    }

    public String getTicketTotalNum() {
        return ticketTotalNum;
    }

    public String getTrainSecrets() {
        return trainSecrets;
    }

    public void setChooseSeats(String chooseSeats) {
        this.chooseSeats = chooseSeats;
    }

    public void setDifferFare(String differFare) {
        this.differFare = differFare;
    }

    public void setIrrMsg(String irrMsg) {
        this.irrMsg = irrMsg;
    }

    public void setIrrStatus(String irrStatus) {
        this.irrStatus = irrStatus;
    }

    public void setLoseTime(String loseTime) {
        this.loseTime = loseTime;
    }

    public void setOldSequenceNo(String oldSequenceNo) {
        this.oldSequenceNo = oldSequenceNo;
    }

    public void setOperatorIdNo(String operatorIdNo) {
        this.operatorIdNo = operatorIdNo;
    }

    public void setOperatorIdType(String operatorIdType) {
        this.operatorIdType = operatorIdType;
    }

    public void setOperatorName(String operatorName) {
        this.operatorName = operatorName;
    }

    /**
     * Stores the caller's list reference as is. A null list is accepted and travels through
     * parceling as null.
     */
    public void setPassengers(List<PassengersModel> passengers) {
        this.passengers = passengers;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public void setPenalty(String penalty) {
        this.penalty = penalty;
    }

    public void setRefundChannel(String refundChannel) {
        this.refundChannel = refundChannel;
    }

    public void setReissueFee(String reissueFee) {
        this.reissueFee = reissueFee;
    }

    public void setReturnMoney(String returnMoney) {
        this.returnMoney = returnMoney;
    }

    public void setSequenceNo(String sequenceNo) {
        this.sequenceNo = sequenceNo;
    }

    public void setTicketPriceAll(String ticketPriceAll) {
        this.ticketPriceAll = ticketPriceAll;
    }

    public void setTicketTotalNum(String ticketTotalNum) {
        this.ticketTotalNum = ticketTotalNum;
    }

    public void setTrainSecrets(String trainSecrets) {
        this.trainSecrets = trainSecrets;
    }

    /**
     * Returning 0 declares that the flattened form contains no file descriptors, which holds
     * because only strings and string-only passenger entries are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Serializes the eighteen strings and then the passenger list. This order is the format the
     * Parcel constructor depends on, so any field that is added, removed or reordered must change
     * identically in both places.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(loseTime);
        parcel.writeString(penalty);
        parcel.writeString(operatorName);
        parcel.writeString(sequenceNo);
        parcel.writeString(payType);
        parcel.writeString(returnMoney);
        parcel.writeString(operatorIdType);
        parcel.writeString(chooseSeats);
        parcel.writeString(irrStatus);
        parcel.writeString(ticketPriceAll);
        parcel.writeString(oldSequenceNo);
        parcel.writeString(differFare);
        parcel.writeString(reissueFee);
        parcel.writeString(ticketTotalNum);
        parcel.writeString(operatorIdNo);
        parcel.writeString(trainSecrets);
        parcel.writeString(refundChannel);
        parcel.writeString(irrMsg);
        // Writes the list's element count followed by each passenger through
        // PassengersModel.writeToParcel, or a null marker when the list is null.
        parcel.writeTypedList(passengers);
    }

    /**
     * Price and refund details for one passenger, parcelled as twenty-two strings. It is static,
     * so it can be created and parcelled without an enclosing TrainChangePriceModel. Several names
     * repeat those of the outer class (penalty, payType, returnMoney, irrStatus, differFare,
     * reissueFee) as separate per-passenger values, and this code keeps no link between the two
     * levels.
     */
    public static class PassengersModel implements Parcelable{
        private String oldTicketNo;
        private String passengerName;
        private String returnRate;
        private String coachNo;
        private String penalty;
        private String returnFact;
        private String seatType;
        private String payType;
        private String oldticketPrice;
        private String returnMoney;
        private String seatNo;
        private String batchNo;
        private String ticketPrice;
        private String ticketType;
        private String irrStatus;
        private String returnCost;
        private String passengerIdNo;
        private String passengerIdType;
        private String differFare;
        private String returnTotal;
        private String reissueFee;
        private String seatName;

        /**
         * Reads the twenty-two strings in the order PassengersModel.writeToParcel writes them. The
         * outer constructor calls it once per element while rebuilding the passenger list.
         */
        protected PassengersModel(Parcel in) {
            oldTicketNo = in.readString();
            passengerName = in.readString();
            returnRate = in.readString();
            coachNo = in.readString();
            penalty = in.readString();
            returnFact = in.readString();
            seatType = in.readString();
            payType = in.readString();
            oldticketPrice = in.readString();
            returnMoney = in.readString();
            seatNo = in.readString();
            batchNo = in.readString();
            ticketPrice = in.readString();
            ticketType = in.readString();
            irrStatus = in.readString();
            returnCost = in.readString();
            passengerIdNo = in.readString();
            passengerIdType = in.readString();
            differFare = in.readString();
            returnTotal = in.readString();
            reissueFee = in.readString();
            seatName = in.readString();
        }

        /**
         * This is the creator that createTypedArrayList in the outer constructor uses to rebuild
         * each passenger entry.
         */
        public static final Creator<PassengersModel> CREATOR = new Creator<PassengersModel>() {
            @Override
            public PassengersModel createFromParcel(Parcel in) {
                return new PassengersModel(in);
            }

            @Override
            public PassengersModel[] newArray(int size) {
                return new PassengersModel[size];
            }
        };

        public String getBatchNo() {
            return batchNo;
        }

        public String getCoachNo() {
            return coachNo;
        }

        public String getDifferFare() {
            return differFare;
        }

        public String getIrrStatus() {
            return irrStatus;
        }

        public String getOldTicketNo() {
            return oldTicketNo;
        }

        public String getOldticketPrice() {
            return oldticketPrice;
        }

        public String getPassengerIdNo() {
            return passengerIdNo;
        }

        public String getPassengerIdType() {
            return passengerIdType;
        }

        public String getPassengerName() {
            return passengerName;
        }

        public String getPayType() {
            return payType;
        }

        public String getPenalty() {
            return penalty;
        }

        public String getReissueFee() {
            return reissueFee;
        }

        public String getReturnCost() {
            return returnCost;
        }

        public String getReturnFact() {
            return returnFact;
        }

        public String getReturnMoney() {
            return returnMoney;
        }

        public String getReturnRate() {
            return returnRate;
        }

        public String getReturnTotal() {
            return returnTotal;
        }

        public String getSeatName() {
            return seatName;
        }

        public String getSeatNo() {
            return seatNo;
        }

        public String getSeatType() {
            return seatType;
        }

        public String getTicketPrice() {
            return ticketPrice;
        }

        public String getTicketType() {
            return ticketType;
        }

        public void setBatchNo(String batchNo) {
            this.batchNo = batchNo;
        }

        public void setCoachNo(String coachNo) {
            this.coachNo = coachNo;
        }

        public void setDifferFare(String differFare) {
            this.differFare = differFare;
        }

        public void setIrrStatus(String irrStatus) {
            this.irrStatus = irrStatus;
        }

        public void setOldTicketNo(String oldTicketNo) {
            this.oldTicketNo = oldTicketNo;
        }

        public void setOldticketPrice(String oldticketPrice) {
            this.oldticketPrice = oldticketPrice;
        }

        public void setPassengerIdNo(String passengerIdNo) {
            this.passengerIdNo = passengerIdNo;
        }

        public void setPassengerIdType(String passengerIdType) {
            this.passengerIdType = passengerIdType;
        }

        public void setPassengerName(String passengerName) {
            this.passengerName = passengerName;
        }

        public void setPayType(String payType) {
            this.payType = payType;
        }

        public void setPenalty(String penalty) {
            this.penalty = penalty;
        }

        public void setReissueFee(String reissueFee) {
            this.reissueFee = reissueFee;
        }

        public void setReturnCost(String returnCost) {
            this.returnCost = returnCost;
        }

        public void setReturnFact(String returnFact) {
            this.returnFact = returnFact;
        }

        public void setReturnMoney(String returnMoney) {
            this.returnMoney = returnMoney;
        }

        public void setReturnRate(String returnRate) {
            this.returnRate = returnRate;
        }

        public void setReturnTotal(String returnTotal) {
            this.returnTotal = returnTotal;
        }

        public void setSeatName(String seatName) {
            this.seatName = seatName;
        }

        public void setSeatNo(String seatNo) {
            this.seatNo = seatNo;
        }

        public void setSeatType(String seatType) {
            this.seatType = seatType;
        }

        public void setTicketPrice(String ticketPrice) {
            this.ticketPrice = ticketPrice;
        }

        public void setTicketType(String ticketType) {
            this.ticketType = ticketType;
        }

        /**
         * Returns 0 because each passenger carries only strings, so there are no file descriptors
         * to flag.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes the per-passenger fields in the order the PassengersModel constructor reads them.
         * Because entries sit one after another inside the outer list, a mismatch here shifts the
         * reads for every following passenger as well.
         */
        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(oldTicketNo);
            parcel.writeString(passengerName);
            parcel.writeString(returnRate);
            parcel.writeString(coachNo);
            parcel.writeString(penalty);
            parcel.writeString(returnFact);
            parcel.writeString(seatType);
            parcel.writeString(payType);
            parcel.writeString(oldticketPrice);
            parcel.writeString(returnMoney);
            parcel.writeString(seatNo);
            parcel.writeString(batchNo);
            parcel.writeString(ticketPrice);
            parcel.writeString(ticketType);
            parcel.writeString(irrStatus);
            parcel.writeString(returnCost);
            parcel.writeString(passengerIdNo);
            parcel.writeString(passengerIdType);
            parcel.writeString(differFare);
            parcel.writeString(returnTotal);
            parcel.writeString(reissueFee);
            parcel.writeString(seatName);
        }
    }
}
