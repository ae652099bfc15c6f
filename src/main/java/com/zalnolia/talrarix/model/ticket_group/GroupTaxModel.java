/*
 * Holds tax lines, baggage entries, outbound and return segments, an insurance flag and ticketTax
 * strings, and carries them across Android Parcels. ADT and CNN share the ADTBean type, bag holds
 * per-flight baggage entries, and the two travel lists hold TravelBean segments that pair a flight
 * with meal-service lists. Each nested bean writes and reads its own fields, and the outer Parcel
 * methods nest them through typed lists in a fixed order that reader and writer must share.
 */
package com.zalnolia.talrarix.model.ticket_group;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.model.MealServiceListModel;
import com.zalnolia.talrarix.model.ticket_book.TBaggageModel;

import java.util.List;

public class GroupTaxModel implements Parcelable {
    public List<ADTBean> ADT;
    public List<ADTBean> CNN;
    public List<BagBean> bag;
    public List<TravelBean> goTravelList;
    public List<TravelBean> backTravelList;
    public String ifInsurance;
    public List<String> ticketTax;

    /**
     * Insurance support is decided solely by comparing ifInsurance with "Y".
     */
    public boolean isSupportInsure() {
        return TextHelper.contentEquals3(ifInsurance, "Y");
    }

    /**
     * One tax line of four strings, passed through the Parcel without conversion.
     */
    public static class ADTBean implements Parcelable {
        /**
         * 1 基建费，2 机场税(特定)
         */
        public String taxFeeType;
        public String taxFeeName;
        /**
         * P 按票价比例 F 按金额
         */
        public String taxFeePriceType;
        public String taxFeePrice;

        /**
         * Field order here must match writeToParcel below.
         */
        protected ADTBean(Parcel in) {
            taxFeeType = in.readString();
            taxFeeName = in.readString();
            taxFeePriceType = in.readString();
            taxFeePrice = in.readString();
        }

        public static final Creator<ADTBean> CREATOR = new Creator<ADTBean>() {
            @Override
            public ADTBean createFromParcel(Parcel in) {
                return new ADTBean(in);
            }

            @Override
            public ADTBean[] newArray(int size) {
                return new ADTBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(taxFeeType);
            dest.writeString(taxFeeName);
            dest.writeString(taxFeePriceType);
            dest.writeString(taxFeePrice);
        }
    }

    public static class TravelBean implements Parcelable {
        public GroupFlightModel.FfListBean.FlightListBean flightModel;
        public List<MealServiceListModel> speclialMeal;

        public GroupFlightModel.FfListBean.FlightListBean getFlightModel() {
            return flightModel;
        }

        public void setFlightModel(GroupFlightModel.FfListBean.FlightListBean flightModel) {
            this.flightModel = flightModel;
        }

        /**
         * Reads speclialMeal before flightModel, the reverse of declaration order, to match
         * writeToParcel; swapping only one side would misread both fields.
         */
        protected TravelBean(Parcel in) {
            speclialMeal = in.createTypedArrayList(MealServiceListModel.CREATOR);
            flightModel = in.readParcelable(GroupFlightModel.FfListBean.FlightListBean.class.getClassLoader());
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeTypedList(this.speclialMeal);
            dest.writeParcelable(flightModel, flags);
        }

        public static final Creator<TravelBean> CREATOR = new Creator<TravelBean>() {
            @Override
            public TravelBean createFromParcel(Parcel in) {
                return new TravelBean(in);
            }

            @Override
            public TravelBean[] newArray(int size) {
                return new TravelBean[size];
            }
        };
    }



    /**
     * Writes the lists, then ifInsurance, then ticketTax, and the Parcel constructor reads in this
     * same order. writeTypedList records a null list so it reads back as null rather than empty.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.ADT);
        dest.writeTypedList(this.CNN);
        dest.writeTypedList(this.bag);
        dest.writeTypedList(this.goTravelList);
        dest.writeTypedList(this.backTravelList);
        dest.writeString(this.ifInsurance);
        dest.writeStringList(this.ticketTax);
    }

    protected GroupTaxModel(Parcel in) {
        // CNN is rebuilt with ADTBean.CREATOR as well, since both lists hold the same bean type.
        this.ADT = in.createTypedArrayList(ADTBean.CREATOR);
        this.CNN = in.createTypedArrayList(ADTBean.CREATOR);
        this.bag = in.createTypedArrayList(BagBean.CREATOR);
        this.goTravelList = in.createTypedArrayList(TravelBean.CREATOR);
        this.backTravelList = in.createTypedArrayList(TravelBean.CREATOR);
        this.ifInsurance = in.readString();
        // createStringArrayList pairs with writeStringList, so a null ticketTax round-trips as
        // null.
        this.ticketTax = in.createStringArrayList();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<GroupTaxModel> CREATOR = new Creator<GroupTaxModel>() {
        @Override
        public GroupTaxModel createFromParcel(Parcel in) {
            return new GroupTaxModel(in);
        }

        @Override
        public GroupTaxModel[] newArray(int size) {
            return new GroupTaxModel[size];
        }
    };


    /**
     * Baggage entry for one flight number: a baggag string plus a nested TBaggageModel Parcelable.
     */
    public static class BagBean implements Parcelable{
        public String flightNo;
        public String baggag;
        public TBaggageModel freeBaggageAllowUrl;

        protected BagBean(Parcel in) {
            flightNo = in.readString();
            baggag = in.readString();
            // Reads the nested model with TBaggageModel's class loader, after the two strings, as
            // writeToParcel wrote them.
            freeBaggageAllowUrl = in.readParcelable(TBaggageModel.class.getClassLoader());
        }

        public static final Creator<BagBean> CREATOR = new Creator<BagBean>() {
            @Override
            public BagBean createFromParcel(Parcel in) {
                return new BagBean(in);
            }

            @Override
            public BagBean[] newArray(int size) {
                return new BagBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(flightNo);
            parcel.writeString(baggag);
            parcel.writeParcelable(freeBaggageAllowUrl, i);

        }
    }


}
