/*
 * Details of a seat-selection order, extending SpecialServiceBookModel with flat string fields.
 * Three methods classify the order from seatType, mileageFlag and couponFee: getPayType gives a
 * fine-grained code, getSimplePayType a coarse one, and isPayFee says whether a fee applies.
 */
package com.zalnolia.talrarix.model.special_serivce.seat_chose;

import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.model.special_serivce.SpecialServiceBookModel;

public class SeatChoseDetailsModel extends SpecialServiceBookModel {

    public String carrFlightNo;
    public String planeSize;
    public String planeCompany;
    public String emdNo;
    public String emdFee;
    public String vipLevel;
    public String seatClass;
    public String trvlName;
    public String cabinClassString;
    public  String travelStatus;
    public String trvlType;
    public String arrivalTime;
    public String mealCode;
    public String areaCode;
    public String newSeat;
    public String expiredMileage;
    public String oldMileage;
    public String seatType;
    public String formatTime;
    public String departDate;
    public String departCityCode;
    public String mileage;
    public String internationalFlag;
    public String preCheckIn;
    public String ticketNo;
    public String actulRefundMileage;
    public String departureTime;
    public String arriCityCode;
    public String ifShareActivity;
    public String couponName;

    public String orgTerminal;
    public String arrivalDate;
    public String dstTerminal;
    public String creatDate;

    public String certNum;
    public String certType;
    public String mileageFlag;
    public String paymentCodeName;
    public String connectPhone;
    public String tranFlow;

    public String refundFlag;
    public String cancelTime;

    public String ifRefund;
    public String refundTime;

    public String limitTime;

    public String payCount;

    public String registerStatus;
    public String ifSelf;
    public String refundMileFlag;
    public String shouldRefundMiles;
    public String payTime;
    public String lastFourCardNo;
    public String connectPerson;

    public String oldEmdFee;
    public String countOrFee;
    public String couponFee;


    /**
     * Seat type "F" gives 0 when mileageFlag is "1", else 1. Seat type "P" gives 4 or 5 when
     * mileageFlag is "1", and 2 or 3 otherwise. Within each pair, the lower code applies when
     * couponFee is blank or "0" and the higher one applies for any other coupon fee. Any other
     * seatType, null included, gives -1. For example, "P" with mileageFlag "0" and couponFee "20"
     * gives 3.
     */
    public int getPayType(){
        //免费
        if ("F".equals(seatType)){
            if("1".equals(mileageFlag)){
                return 0;
            }else {
                return 1;
            }
        }else if("P".equals(seatType)){
            if("1".equals(mileageFlag)){
                if(TextHelper.isBlankOrNull(couponFee)||"0".equals(couponFee)){
                    return 4;
                }else{
                    return 5;
                }
            }else {
                if(TextHelper.isBlankOrNull(couponFee)||"0".equals(couponFee)){
                    return 2;
                }else{
                    return 3;
                }
            }
        }
        return -1;
    }

    /**
     * True for every seatType except "F", so a null or unknown type counts as paid.
     */
    public boolean isPayFee(){
        if(!"F".equals(seatType)){
            return true;
        }
       return false;
    }

    /**
     * Unlike getPayType there is no -1 case: any non-"F" seatType, null included, gives 1 when
     * mileageFlag is "1" and 2 otherwise.
     */
    public int getSimplePayType(){
        //免费
        if ("F".equals(seatType)){
            return 0;
        }else {
            if("1".equals(mileageFlag)){
                return 1;
            }else {
                return 2;
            }

        }
    }
}
