/*
 * Models a lounge-voucher lookup reply: a status code and message, the lounge order details, a
 * typed voucher list and an optional list of plain voucher strings. Every part is Parcelable, so
 * the reply can be passed between Android components. Each class writes its fields in the exact
 * order its Parcel constructor reads them. VoucherInfoListDTO also serves as a multi-type list
 * item whose type comes from its status, and it carries a selection flag that travels with it
 * through the parcel.
 */
package com.zalnolia.talrarix.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.zalnolia.talrarix.common.utils.StringUtils;

import java.util.ArrayList;

public class LoungeVoucherDetailModel implements Parcelable {
    /**
     * msg : 获取成功
     * voucherInfoList : [{"voucherId":"16017359357442313352","voucherStatus":"0","voucherCode":"KXA0770","voucherPrice":"null"},{"voucherId":"16017359357432308083","voucherStatus":"0","voucherCode":"KXA0777","voucherPrice":"null"}]
     * code : success
     */
    public LoungeOrderInfoDTO loungeOrderInfo;
    /**
     * The parcel format writes code before msg, the reverse of the declaration order here. The
     * reads and writes agree on code then msg.
     */
    public String msg;
    public String code;
    public ArrayList<VoucherInfoListDTO> voucherInfoList;
    /**
     * May be null. writeStringList records a null list, and createStringArrayList then returns
     * null, so null round-trips.
     */
    @Nullable
    public ArrayList<String> vouchers;

    /**
     * Reads in the order writeToParcel uses: order info, code, msg, typed voucher list, string
     * list.
     */
    protected LoungeVoucherDetailModel(Parcel in) {
        loungeOrderInfo = in.readParcelable(LoungeOrderInfoDTO.class.getClassLoader());
        code = in.readString();
        msg = in.readString();
        // createTypedArrayList rebuilds each element through VoucherInfoListDTO.CREATOR. A list
        // written as null comes back as null.
        voucherInfoList = in.createTypedArrayList(VoucherInfoListDTO.CREATOR);
        vouchers = in.createStringArrayList();
    }

    public static final Creator<LoungeVoucherDetailModel> CREATOR = new Creator<LoungeVoucherDetailModel>() {
        @Override
        public LoungeVoucherDetailModel createFromParcel(Parcel in) {
            return new LoungeVoucherDetailModel(in);
        }

        @Override
        public LoungeVoucherDetailModel[] newArray(int size) {
            return new LoungeVoucherDetailModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order defines the parcel format and must match the Parcel constructor. Changing
        // either side alone misreads every later field.
        dest.writeParcelable(loungeOrderInfo, flags);
        dest.writeString(code);
        dest.writeString(msg);
        // writeTypedList writes each element through its own writeToParcel, including the
        // isSelected byte.
        dest.writeTypedList(voucherInfoList);
        dest.writeStringList(vouchers);
    }

    /**
     * Lounge order details as twenty-one public strings. Flags such as payButton and
     * orderFinishFlag are stored as text (the sample shows "true" or "false"), so callers must
     * compare strings rather than read booleans.
     */
    public static class LoungeOrderInfoDTO implements Parcelable {
        /**
         * payPrice : 580
         * orderFinishFlag : true
         * payButton : true
         * specificLocation : 国航知音休息室 A2值机柜台旁
         * cancelButton : true
         * countryCode : 86
         * openTime : 空港首都国际机场门户区3号客机坪北指廊3楼
         * payTimeLimit : 2020年07月28日 17:53
         * invoiceButton : false
         * cancellationButton : false
         * registerStatus : 01
         * acceptDate : 2020年07月28日 17:38
         * orderUseFlag : 0
         * loungeName : 国航知音休息室
         * registerNumber : 69D97A17
         * voucherQuantity : 1
         * cancelDate :
         */
        public String connectPerson;
        public String loungeUrl;
        public String payPrice;
        public String orderFinishFlag;
        /**
         * The button flags here and below are strings with no parsing, so any value other than the
         * expected text reaches callers unchanged.
         */
        public String payButton;
        public String specificLocation;
        public String cancelButton;
        public String countryCode;
        public String openTime;
        public String payTimeLimit;
        public String invoiceButton;
        public String cancellationButton;
        public String loungeImage;
        public String registerStatus;
        public String acceptDate;
        public String orderUseFlag;
        public String loungeName;
        public String connectPhone;
        public String registerNumber;
        public String voucherQuantity;
        public String cancelDate;

        /**
         * Reads twenty-one strings in the same order writeToParcel writes them. loungeImage comes
         * after cancellationButton, and connectPhone after loungeName.
         */
        protected LoungeOrderInfoDTO(Parcel in) {
            connectPerson = in.readString();
            loungeUrl = in.readString();
            payPrice = in.readString();
            orderFinishFlag = in.readString();
            payButton = in.readString();
            specificLocation = in.readString();
            cancelButton = in.readString();
            countryCode = in.readString();
            openTime = in.readString();
            payTimeLimit = in.readString();
            invoiceButton = in.readString();
            cancellationButton = in.readString();
            loungeImage = in.readString();
            registerStatus = in.readString();
            acceptDate = in.readString();
            orderUseFlag = in.readString();
            loungeName = in.readString();
            connectPhone = in.readString();
            registerNumber = in.readString();
            voucherQuantity = in.readString();
            cancelDate = in.readString();
        }

        public static final Creator<LoungeOrderInfoDTO> CREATOR = new Creator<LoungeOrderInfoDTO>() {
            @Override
            public LoungeOrderInfoDTO createFromParcel(Parcel in) {
                return new LoungeOrderInfoDTO(in);
            }

            @Override
            public LoungeOrderInfoDTO[] newArray(int size) {
                return new LoungeOrderInfoDTO[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Must stay in step with the Parcel constructor above. A new field goes in at the same
            // position in both.
            dest.writeString(connectPerson);
            dest.writeString(loungeUrl);
            dest.writeString(payPrice);
            dest.writeString(orderFinishFlag);
            dest.writeString(payButton);
            dest.writeString(specificLocation);
            dest.writeString(cancelButton);
            dest.writeString(countryCode);
            dest.writeString(openTime);
            dest.writeString(payTimeLimit);
            dest.writeString(invoiceButton);
            dest.writeString(cancellationButton);
            dest.writeString(loungeImage);
            dest.writeString(registerStatus);
            dest.writeString(acceptDate);
            dest.writeString(orderUseFlag);
            dest.writeString(loungeName);
            dest.writeString(connectPhone);
            dest.writeString(registerNumber);
            dest.writeString(voucherQuantity);
            dest.writeString(cancelDate);
        }
    }

    /**
     * One voucher row. Its item type is derived from voucherStatus, so a list adapter can choose a
     * layout per status, and isSelected keeps selection state with the item.
     */
    public static class VoucherInfoListDTO implements MultiItemEntity, Parcelable {
        /**
         * voucherId : 16017359357442313352
         * voucherStatus : 0
         * voucherCode : KXA0770
         * voucherPrice : null
         */

        public String voucherId;
        public String voucherStatus;
        public String voucherCode;
        public String voucherPrice;
        /**
         * Selection state that defaults to false. It is written to the parcel, so a selection
         * survives being passed through an Intent.
         */
        public boolean isSelected = false;

        protected VoucherInfoListDTO(Parcel in) {
            voucherId = in.readString();
            voucherStatus = in.readString();
            voucherCode = in.readString();
            voucherPrice = in.readString();
            // Parcel has no boolean read here, so a byte is used: 0 means false and any non-zero
            // value means true, matching the 1 or 0 written in writeToParcel.
            isSelected = in.readByte() != 0;
        }

        public static final Creator<VoucherInfoListDTO> CREATOR = new Creator<VoucherInfoListDTO>() {
            @Override
            public VoucherInfoListDTO createFromParcel(Parcel in) {
                return new VoucherInfoListDTO(in);
            }

            @Override
            public VoucherInfoListDTO[] newArray(int size) {
                return new VoucherInfoListDTO[size];
            }
        };

        @Override
        public int getItemType() {
            // Returns type 1 when StringUtils.equalsSequence matches voucherStatus against "1",
            // and 0 in every other case. Exactly two item types are produced.
            return StringUtils.equalsSequence(voucherStatus, "1") ? 1 : 0;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(voucherId);
            dest.writeString(voucherStatus);
            dest.writeString(voucherCode);
            dest.writeString(voucherPrice);
            // Encodes the flag as byte 1 for true and 0 for false, which the constructor decodes
            // by testing for non-zero.
            dest.writeByte((byte) (isSelected ? 1 : 0));
        }
    }
}
