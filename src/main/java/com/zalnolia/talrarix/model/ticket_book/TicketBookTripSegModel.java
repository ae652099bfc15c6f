/*
 * Carries one flight segment of a booking, with its cabin, times, airports, flight numbers and the
 * special and regular meal lists, and can travel as Serializable or through an Android Parcel. The
 * Parcel constructor and writeToParcel must list fields in the same order and with the same types.
 * cabinClassName, cabinName, classDesc, freeBaggageAllowUrl and tripId are not in that sequence,
 * so after a Parcel round trip they are null. The meal helpers look inside each TicketMealModel's
 * TypeFood to decide whether real meal choices exist.
 */
package com.zalnolia.talrarix.model.ticket_book;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalnolia.talrarix.common.utils.ListUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.model.MealServiceListModel;
import com.zalnolia.talrarix.model.TicketMealModel;

import java.io.Serializable;
import java.util.List;

public class TicketBookTripSegModel implements Serializable, Parcelable {
    public String cabinClassName;
    public String cabinName;
    public String classDesc;
    public TBaggageModel freeBaggageAllowUrl;
    public String cabinClass;
    public String totalFlightDuration;
    public String goOrBack;//0：去程 1：返程
    public String zj_flag;//x:普通舱 c:超级经济舱
    public String departureDate;
    public String tourCode;
    public String flightBagge;
    public String freeBaggageAllow;
    public String originCode;
    public String numberOfStops;
    public String operatingAirline;
    public String flightNumber;
    //flightNoType：航班号类型：运营航班号或市场航班号'O':运营航班号  'M':市场航班号
    public String flightNoType;
    public String flightTerminal;
    public String flightHTerminal;
    public String cabinIdName;
    public String bookingClass;
    public String destinationCode;
    public String id;
    public String bookingClassName;
    public String sequence;
    public String equipmentCode;
    public String childBookingClass;
    public String arrivalDate;
    public String marketingAirline;
    public String odNumber;
    public String odCouponNumber;
    /**
     * Stays 0 unless set, and is parcelled last as an int.
     */
    public int indexTripAll;//第几段
    public String tripId;
    //特殊餐食列表
    public List<MealServiceListModel> speclialMeal;
    //普通餐食列表
    public List<TicketMealModel> selectMeal;

    /**
     * Leaves every field null and indexTripAll 0.
     */
    public TicketBookTripSegModel() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; inserting a field on one side
     * only shifts every later value into the wrong field.
     */
    protected TicketBookTripSegModel(Parcel in) {
        cabinClass = in.readString();
        totalFlightDuration = in.readString();
        goOrBack = in.readString();
        zj_flag = in.readString();
        departureDate = in.readString();
        tourCode = in.readString();
        flightBagge = in.readString();
        freeBaggageAllow = in.readString();
        originCode = in.readString();
        numberOfStops = in.readString();
        operatingAirline = in.readString();
        flightNumber = in.readString();
        flightNoType = in.readString();
        flightTerminal = in.readString();
        flightHTerminal = in.readString();
        cabinIdName = in.readString();
        bookingClass = in.readString();
        destinationCode = in.readString();
        id = in.readString();
        bookingClassName = in.readString();
        sequence = in.readString();
        equipmentCode = in.readString();
        childBookingClass = in.readString();
        arrivalDate = in.readString();
        marketingAirline = in.readString();
        odNumber = in.readString();
        odCouponNumber = in.readString();
        // Both meal lists are rebuilt through the element types' CREATOR fields; a list written as
        // null comes back as null, not empty.
        speclialMeal = in.createTypedArrayList(MealServiceListModel.CREATOR);
        selectMeal = in.createTypedArrayList(TicketMealModel.CREATOR);
        indexTripAll = in.readInt();
    }


    /**
     * True only when the baggage model exists and its bagMsg is not blank.
     */
    public boolean isShowPkgDialog() {
        return freeBaggageAllowUrl != null && !TextHelper.isBlankOrNull(freeBaggageAllowUrl.bagMsg);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(cabinClass);
        dest.writeString(totalFlightDuration);
        dest.writeString(goOrBack);
        dest.writeString(zj_flag);
        dest.writeString(departureDate);
        dest.writeString(tourCode);
        dest.writeString(flightBagge);
        dest.writeString(freeBaggageAllow);
        dest.writeString(originCode);
        dest.writeString(numberOfStops);
        dest.writeString(operatingAirline);
        dest.writeString(flightNumber);
        dest.writeString(flightNoType);
        dest.writeString(flightTerminal);
        dest.writeString(flightHTerminal);
        dest.writeString(cabinIdName);
        dest.writeString(bookingClass);
        dest.writeString(destinationCode);
        dest.writeString(id);
        dest.writeString(bookingClassName);
        dest.writeString(sequence);
        dest.writeString(equipmentCode);
        dest.writeString(childBookingClass);
        dest.writeString(arrivalDate);
        dest.writeString(marketingAirline);
        dest.writeString(odNumber);
        dest.writeString(odCouponNumber);
        // The meal lists are written after the strings and before the int, matching the read order
        // in the Parcel constructor.
        dest.writeTypedList(speclialMeal);
        dest.writeTypedList(selectMeal);
        dest.writeInt(indexTripAll);
    }

    /**
     * Android looks up this static CREATOR to rebuild instances, and other models can pass it to
     * createTypedArrayList to rebuild lists of segments.
     */
    public static final Parcelable.Creator<TicketBookTripSegModel> CREATOR = new Creator<TicketBookTripSegModel>() {
        @Override
        public TicketBookTripSegModel createFromParcel(Parcel in) {
            return new TicketBookTripSegModel(in);
        }

        @Override
        public TicketBookTripSegModel[] newArray(int size) {
            return new TicketBookTripSegModel[size];
        }
    };

    /**
     * Returns true at the first meal entry whose TypeFood has foods; with three entries where only
     * the second has foods, the loop stops at the second. If no entry qualifies, or the list is
     * empty, the result is false, so the final return of isMeal can only give false.
     */
    public boolean isHaveSelectMeal() {
        if (ListUtils.isNotEmpty(selectMeal)) {
            boolean isMeal = false;
            for (TicketMealModel mealModel : selectMeal) {
                TicketMealModel.TypeFood typeFood = mealModel.getTypeFood();
                if (typeFood != null && ListUtils.isNotEmpty(typeFood.mealFoods)) {
                    isMeal = true;
                } else {
                    isMeal = false;
                }
                if (isMeal) {
                    return true;
                }
            }
            return isMeal;
        }
        return false;
    }

    public String getCabinIdName() {
        return cabinIdName;
    }

    public void setCabinIdName(String cabinIdName) {
        this.cabinIdName = cabinIdName;
    }

    public String getFlightHTerminal() {
        return flightHTerminal;
    }

    public void setFlightHTerminal(String flightHTerminal) {
        this.flightHTerminal = flightHTerminal;
    }

    public String getFlightNoType() {
        return flightNoType;
    }

    public void setFlightNoType(String flightNoType) {
        this.flightNoType = flightNoType;
    }

    public String getFlightTerminal() {
        return flightTerminal;
    }

    public void setFlightTerminal(String flightTerminal) {
        this.flightTerminal = flightTerminal;
    }

    public int getIndexTripAll() {
        return indexTripAll;
    }

    public void setIndexTripAll(int indexTripAll) {
        this.indexTripAll = indexTripAll;
    }

    /**
     * Checks a single entry by index. selectMeal must be non-null and seq within 0..size-1,
     * otherwise the get call throws; unlike the no-argument form, it does not scan the list.
     */
    public boolean isHaveSelectMeal(int seq) {
        TicketMealModel.TypeFood typeFood = selectMeal.get(seq).getTypeFood();
        return typeFood != null && ListUtils.isNotEmpty(typeFood.mealFoods);
    }
}
