/*
 * Booking request for a chosen seat, built either from a SeatChoseDetailsModel or from a
 * TicketInfoBean. getPrice turns the seat type, pay type, price, mileage and any coupon into a
 * display label.
 */
package com.zalnolia.talrarix.model.special_serivce.seat_chose;

import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.model.coupon.CouponServiceUseableModel;
import com.zalnolia.talrarix.model.special_serivce.SpecialServiceBookModel;

public class SeatChoseBookModel extends SpecialServiceBookModel {
    public String seatType;
    public String seatNum;
    public String price;
    public String payType;
    public String mileage;
    public String totle;
    public String trvlType;
    public String ticketNo;
    public String trvlName;
    public TicketInfoBean.FrequentTravelerBean frequentTraveler;
    public CouponServiceUseableModel coupon;
    public String seatvaluelevel;


    public String payMentMode;
    public String couponCode; //优惠券
    public String passengerType;
    public String uuid;
    public String couponFee;
    public boolean autoCheckin;
    /**
     * Checks run in order. Seat type "F" gives the free label. payType "1" gives a mileage label,
     * shown as 0 when a coupon is set. Anything else gives a cash label. With a coupon whose
     * additionalServiceTimeFlag is false, the parsed coupon amount is subtracted from the parsed
     * price and the result is clamped at zero. For example, price "100" with couponAmount "30"
     * gives "¥70", while couponAmount "150" gives -50, which is clamped to "¥0".
     */
    public String getPrice() {
        if ("F".equals(seatType)) {
            return "免费";
        } else if ("1".equals(payType)) {
            if (coupon != null) {
                return "0里程";
            }
            return mileage + "里程";
        } else {
            if ("0".equals(price)) {
                return "¥0";
            }
            if (coupon == null) {
                return "¥" + price;
            } else if (coupon.additionalServiceTimeFlag) {
                return "¥0";
            } else {
                int temp = TextHelper.parseIntOrZero(price) - TextHelper.parseIntOrZero(coupon.couponAmount);
                if (temp <= 0) {
                    temp = 0;
                }
                if(temp == 0) {
                    return "¥0";
                }
                return "¥" + temp;
            }
        }
    }
    /**
     * payType is fixed to "0", so getPrice on this object takes the cash branch unless seatType is
     * "F".
     */
    public SeatChoseBookModel(SeatChoseDetailsModel model) {
        payType = "0";
        price = model.emdFee;
        seatNum = model.newSeat;
        trvlName = model.trvlName;
        registerNumber = model.registerNumber;
        seatType = model.seatType;
        couponFee = model.couponFee;
    }
    /**
     * A null ticketInfo leaves every field null; otherwise frequentTraveler is never left null,
     * getting an empty bean when the ticket has none.
     */
    public SeatChoseBookModel(TicketInfoBean ticketInfo) {
        if (ticketInfo != null) {
            frequentTraveler = ticketInfo.frequentTraveler;
            trvlType = ticketInfo.trvlType;
            trvlName = ticketInfo.trvlName;
            ticketNo = ticketInfo.ticketNo;
            if (frequentTraveler==null){
                frequentTraveler = new TicketInfoBean.FrequentTravelerBean();
            }
        }
    }
}
