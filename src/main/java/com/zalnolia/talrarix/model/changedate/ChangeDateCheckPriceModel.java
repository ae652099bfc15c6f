/*
 * Holds the state of a date-change price check for one ticket: fares, fees, mailing-address fields
 * and the flight segments shown on the payment page. Two builders fill passenger and flightList.
 * converPayFlightList works from a ChangeDateTravelModel's ticket coupons, and
 * converMileagePayFlightList works from a mileage availability model and one chosen flight. Each
 * builder replaces those fields rather than appending to them. deductionReissueFee works out how
 * much of reissueFee a coupon covers, and discountsReissueFee subtracts that from reissueFee to
 * give what is left to pay. setPostInfo copies a mailing address in, or blanks the post fields
 * when given null.
 */
package com.zalnolia.talrarix.model.changedate;

import app.util.PriceFormatter;

import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.model.CommonMailingModel;
import com.zalnolia.talrarix.model.FlightInfoBean;
import com.zalnolia.talrarix.model.coupon.CouponServiceUseableModel;
import com.zalnolia.talrarix.model.special_serivce.SpecialServicePassengerModel;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

/**
 * Most values are kept as strings; only penalty and taxes are doubles, and the flag-like fields
 * are booleans.
 */
public class ChangeDateCheckPriceModel extends FlightInfoBean {
    private String name;
    private String serialNo;
    private String differFare;
    private double penalty;
    private boolean isUpgrade;
    private boolean isZaldaRix;
    private double taxes;
    private String totalPrice;
    private String registerNumber;
    /**
     * Read by isJfptChangeDate, where only the exact string "Y" counts as true.
     */
    private String isMileage;
    private String mileage;
    private String baseFare;
    private String fareNumber;
    /**
     * Read by isHaveRCT.
     */
    private String solutionType;
    private String password;
    private String zhiYinCard;
    private String ticketNo;
    /**
     * Parsed on every call to deductionReissueFee and discountsReissueFee rather than cached. In
     * the discount-coupon branch it goes through new BigDecimal, so a null or non-numeric value
     * there makes the deduction 0.0.
     */
    private String reissueFee;
    private String phone;
    private String flag;
    private String receiveName;
    private String receivePhone;
    private String receiveAddress;
    private String zippCode;
    private String areaCode;
    private String receiveAreaCode;
    /**
     * Filled from the mailing address id in setPostInfo.
     */
    private String ItenaryId;
    private String serviceHint;
    /**
     * Replaced wholesale by either conversion method, so the last call wins.
     */
    private List<ChangeDatePayFlight> flightList;
    private SpecialServicePassengerModel passenger;
    private boolean isPost;

    public ChangeDateCheckPriceModel() {

    }

    /**
     * Sets the fields to empty strings, not null, so the getters return "" afterwards. It leaves
     * isPost, phone and areaCode untouched.
     */
    public void clearPostInfo() {
        receiveName = "";
        receivePhone = "";
        receiveAddress = "";
        zippCode = "";
        receiveAreaCode = "";
        ItenaryId = "";
    }

    /**
     * The passenger name is the surname followed directly by the given name, with no separator.
     * ticketNo is taken from the travel model here, and only here.
     */
    public void converPayFlightList(ChangeDateTravelModel models) {
        SpecialServicePassengerModel specialServicePassengerModel = new SpecialServicePassengerModel();
        specialServicePassengerModel.setCert_type(models.getCertType());
        specialServicePassengerModel.setCert_num(models.getCertId());
        specialServicePassengerModel
                .setName(TextHelper.emptyIfBlank(models.getSurname()) + TextHelper.emptyIfBlank(models.getGivenName()));
        passenger = specialServicePassengerModel;
        ticketNo = models.getTicketNumber();
        List<TicketCouponListBean> list = models.getTicketCouponList();
        List<ChangeDatePayFlight> segmentModels = new ArrayList<>();
        // Coupons whose FlightInfomationListBean is null are skipped, so flightList can be shorter
        // than the coupon list, or empty. Only the first segment of each coupon's
        // flightSegmentList is read, so that list must not be empty.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getFlightInfomationListBean() != null) {
                FlightInfomationListBean map = list.get(i).getFlightInfomationListBean();
                FlightInfomationListBean.FlightSegmentListBean segmentModel = map.getFlightSegmentList().get(0);
                ChangeDatePayFlight changeDatePayFlight = new ChangeDatePayFlight();
                // For RCT flight info, both cabin name and cabin description come from the
                // coupon's cabin name, and the cabin code comes from the segment. Otherwise all
                // three come from the coupon's ChangeDateCabinModel, which must then be non-null.
                if (map.isHaveRCT()){
                    changeDatePayFlight.setCabinName(list.get(i).getCabinName());
                    changeDatePayFlight.setCabinDes(list.get(i).getCabinName());
                    changeDatePayFlight.setCabin(segmentModel.getCabinClass());
                }else{
                    changeDatePayFlight.setCabinName(list.get(i).getChangeDateCabinModel().getCabinName());
                    changeDatePayFlight.setCabinDes(list.get(i).getChangeDateCabinModel().getCabinDes());
                    changeDatePayFlight.setCabin(list.get(i).getChangeDateCabinModel().getCabinClass());
                }
                changeDatePayFlight.setCouponNumber(list.get(i).getCouponNumber());
                changeDatePayFlight.setFlightDete(segmentModel.getFlightDepdatePlan());
                changeDatePayFlight.setArriveDate(segmentModel.getFlightArrdatePlan());
                changeDatePayFlight.setStopStation(segmentModel.getStopStation());
                // Keeps the first five characters of the planned time, e.g. "08:30:00" becomes
                // "08:30". The value must be at least five characters long or substring throws
                // StringIndexOutOfBoundsException.
                changeDatePayFlight.setFromTime(TextHelper.emptyIfBlank(segmentModel.getFlightDeptimePlan())
                        .substring(0, 5));
                changeDatePayFlight.setToTime(TextHelper.emptyIfBlank(segmentModel.getFlightArrtimePlan())
                        .substring(0, 5));
                changeDatePayFlight.setFormartTime(segmentModel.getFormatTime());
                changeDatePayFlight.setFromTer(segmentModel.getFlightTerminal());
                changeDatePayFlight.setToTer(segmentModel.getFlightHTerminal());
                changeDatePayFlight.setAirlinecode(segmentModel.getFlightCompany());
                changeDatePayFlight.setRealAirLineCode(segmentModel.getOperatingAirline());
                changeDatePayFlight.setFlightNo(segmentModel.getFlightNo());
                changeDatePayFlight.setPlaneCompany(segmentModel.getPlaneCompany());
                changeDatePayFlight.setPlaneStyle(segmentModel.getPlaneStyle());
                changeDatePayFlight.setMealCode(segmentModel.getMealCode());
                changeDatePayFlight.setFromCity(segmentModel.getFlightDep());
                changeDatePayFlight.setIsShared(segmentModel.getIsShared());
                changeDatePayFlight.setToCity(segmentModel.getFlightArr());
                changeDatePayFlight.setStopTime(segmentModel.getStopTime());
                changeDatePayFlight.setClassOfService(segmentModel.getClassOfService());
                changeDatePayFlight.setBaggageAllowance(segmentModel.getBaggageAllowance());
                changeDatePayFlight.setIsShared(segmentModel.getIsShared());
                changeDatePayFlight.setPlaneCompanyName(segmentModel.getPlaneCompanyName());
                changeDatePayFlight.setPlaneSizeName(segmentModel.getPlaneSizeName());
                changeDatePayFlight.setMealDes(segmentModel.getMealDes());
                segmentModels.add(changeDatePayFlight);
            }
        }
        flightList = segmentModels;
    }

    /**
     * Reads only the first passenger in the availability model and always yields a one-element
     * flightList. Unlike the ticket path, it sets neither ticketNo nor couponNumber, and it stores
     * times as given without trimming.
     */
    public void converMileagePayFlightList(MileageChangeDateAvailabilityModel bean, MileageChangeDateFlightModel mileageChangeDateFlightBean) {
        SpecialServicePassengerModel specialServicePassengerModel = new SpecialServicePassengerModel();
        specialServicePassengerModel.setCert_type(bean.getPassenger().get(0).getCType());
        specialServicePassengerModel.setCert_num(TextHelper.emptyIfBlank(bean.getPassenger().get(0).getCertNo()));
        specialServicePassengerModel
                .setName(TextHelper.emptyIfBlank(bean.getPassenger().get(0).getName()));
        passenger = specialServicePassengerModel;
        List<ChangeDatePayFlight> segmentModels = new ArrayList<>();
        ChangeDatePayFlight changeDatePayFlight = new ChangeDatePayFlight();
        changeDatePayFlight.setFlightDete(mileageChangeDateFlightBean.getDeptDate());
        // A mileage flight is stored with an empty stop station.
        changeDatePayFlight.setStopStation("");
        MileageChangeDateFlightModel.MealMapBean mealMapBean = mileageChangeDateFlightBean.getMealMap();
        changeDatePayFlight.setFromTime(mileageChangeDateFlightBean.getDeptTime());
        changeDatePayFlight.setToTime(mileageChangeDateFlightBean.getArriTime());
        changeDatePayFlight.setFormartTime(mileageChangeDateFlightBean.getMealMap().getFormatTime());
        changeDatePayFlight.setFromTer(mileageChangeDateFlightBean.getDeptTerm());
        changeDatePayFlight.setToTer(mileageChangeDateFlightBean.getArriTerm());
        changeDatePayFlight.setAirlinecode(mileageChangeDateFlightBean.getCarrier());
        // The mileage flight has a single carrier, so the marketing and operating codes are the
        // same value.
        changeDatePayFlight.setRealAirLineCode(mileageChangeDateFlightBean.getCarrier());
        changeDatePayFlight.setFlightNo(mileageChangeDateFlightBean.getFlightNo());
        changeDatePayFlight.setPlaneCompany(mealMapBean.getPlaneCompany());
        changeDatePayFlight.setPlaneStyle(mealMapBean.getPlaneStyle());
        changeDatePayFlight.setMealCode(mealMapBean.getMealCode());
        changeDatePayFlight.setPlaneSize(mealMapBean.getPlaneSize());
        changeDatePayFlight.setFromCity(mileageChangeDateFlightBean.getDeptAirport());//起飞机场三字码
        changeDatePayFlight.setToCity(mileageChangeDateFlightBean.getArriAirport());//到达机场三字码
        changeDatePayFlight.setArriveDate(mileageChangeDateFlightBean.getArriDate());
        // Cabin code and name come from the chosen flight's cabin, but the description comes from
        // the first passenger's first segment. ChangeDatePayFlight.getPayCabinString returns that
        // description.
        changeDatePayFlight.setCabin(mileageChangeDateFlightBean.getCabin().getClassCode());
        changeDatePayFlight.setCabinName(mileageChangeDateFlightBean.getCabin().getCabinDes());
        changeDatePayFlight.setCabinDes(bean.getPassenger().get(0).getSegment().get(0).getCabinDes());
        changeDatePayFlight.setClassOfService(mealMapBean.getClassOfService());//等级
        changeDatePayFlight.setBaggageAllowance(mealMapBean.getBaggageAllowance());//行李额度
        changeDatePayFlight.setIsShared(mealMapBean.getIsShared());
        changeDatePayFlight.setPlaneCompanyName(mealMapBean.getPlaneCompanyName());
        changeDatePayFlight.setPlaneSizeName(mealMapBean.getPlaneSizeName());
        changeDatePayFlight.setMealDes(mealMapBean.getMealDes());
        segmentModels.add(changeDatePayFlight);
        flightList = segmentModels;
    }

    /**
     * Whether the solution type is RCT or RCT_ENDORSEMENT.
     */
    public boolean isHaveRCT() {
        return StringUtils.equalsAny(solutionType, "RCT", "RCT_ENDORSEMENT");
    }

    /**
     * Once coupon: the whole reissue fee is covered. Discount coupon: fee × couponAmount, rounded
     * half-up to a whole number and clamped to [0, fee]. For example, "205" × "0.15" = 30.75,
     * which rounds to 31; "200" × "1.2" = 240, which is capped at 200. Any other coupon covers the
     * smaller of fee and couponAmount, so 200 with 50 gives 50, and 200 with 300 gives 200.
     */
    public double deductionReissueFee(CouponServiceUseableModel couponServiceModel) {
        if (couponServiceModel.isOnceCoupon()) {
            return PriceFormatter.parseDoubleSafe(reissueFee);
        } else if (couponServiceModel.isDiscountCoupon()) {
            try {
                BigDecimal discount = new BigDecimal(reissueFee).multiply(new BigDecimal(couponServiceModel.couponAmount));
                // Scale 0 with HALF_UP leaves a whole number, so the following intValue loses no
                // fraction.
                discount = discount.setScale(0, RoundingMode.HALF_UP);
                int integer = discount.intValue();
                if (integer <= 0) {
                    return 0.0;
                } else if (integer > PriceFormatter.parseDoubleSafe(reissueFee)) {
                    return PriceFormatter.parseDoubleSafe(reissueFee);
                } else {
                    return integer;
                }
            } catch (Exception e) {
                return 0.0;
            }

        } else {
            return Math.min(PriceFormatter.parseDoubleSafe(reissueFee),
                    PriceFormatter.parseDoubleSafe(couponServiceModel.couponAmount));
        }
    }

    /**
     * Fee minus the deduction, formatted by PriceFormatter.toPlainString2. A once coupon gives 0,
     * and a fee of 205 with a 0.15 discount gives 205 − 31 = 174.
     */
    public String discountsReissueFee(CouponServiceUseableModel couponServiceModel) {
        return PriceFormatter.toPlainString2(PriceFormatter.subtractDoubles(PriceFormatter.parseDoubleSafe(reissueFee),
                deductionReissueFee(couponServiceModel)));
    }

    public String getAreaCode() {
        return areaCode;
    }

    public String getBaseFare() {
        return baseFare;
    }

    public String getDifferFare() {
        return differFare;
    }

    public String getFareNumber() {
        return fareNumber;
    }

    public String getFlag() {
        return flag;
    }

    public List<ChangeDatePayFlight> getFlightList() {
        return flightList;
    }

    public String getIsMileage() {
        return isMileage;
    }

    public String getItenaryId() {
        return ItenaryId;
    }

    public String getMileage() {
        return mileage;
    }

    public String getName() {
        return name;
    }

    public SpecialServicePassengerModel getPassenger() {
        return passenger;
    }

    public String getPassword() {
        return password;
    }

    public double getPenalty() {
        return penalty;
    }

    public String getPhone() {
        return phone;
    }

    public String getReceiveAddress() {
        return receiveAddress;
    }

    public String getReceiveAreaCode() {
        return receiveAreaCode;
    }

    public String getReceiveName() {
        return receiveName;
    }

    public String getReceivePhone() {
        return receivePhone;
    }

    public String getRegisterNumber() {
        return registerNumber;
    }

    public String getReissueFee() {
        return reissueFee;
    }

    public String getSerialNo() {
        return serialNo;
    }

    public String getServiceHint() {
        return serviceHint;
    }

    public String getSolutionType() {
        return solutionType;
    }

    public double getTaxes() {
        return taxes;
    }

    public String getTicketNo() {
        return ticketNo;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public String getZhiYinCard() {
        return zhiYinCard;
    }

    public String getZippCode() {
        return zippCode;
    }

    /**
     * Whether this is a mileage date change, i.e. isMileage is "Y".
     */
    public boolean isJfptChangeDate() {
        // A blank or null flag means not a mileage change. The comparison is case-sensitive, so
        // "y" also returns false.
        if (TextHelper.isBlankOrNull(isMileage)) {
            return false;
        }
        if ("Y".equals(isMileage)) {
            return true;
        }
        return false;
    }

    public boolean isZaldaRix() {
        return isZaldaRix;
    }

    public boolean isPost() {
        return isPost;
    }

    public boolean isUpgrade() {
        return isUpgrade;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public void setBaseFare(String baseFare) {
        this.baseFare = baseFare;
    }

    public void setDifferFare(String differFare) {
        this.differFare = differFare;
    }

    public void setFareNumber(String fareNumber) {
        this.fareNumber = fareNumber;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public void setFlightList(List<ChangeDatePayFlight> flightList) {
        this.flightList = flightList;
    }

    public void setIsMileage(String isMileage) {
        this.isMileage = isMileage;
    }

    public void setItenaryId(String itenaryId) {
        ItenaryId = itenaryId;
    }

    public void setMileage(String mileage) {
        this.mileage = mileage;
    }

    public void setZaldaRix(boolean zaldaRix) {
        isZaldaRix = zaldaRix;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPassenger(SpecialServicePassengerModel passenger) {
        this.passenger = passenger;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPenalty(double penalty) {
        this.penalty = penalty;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPost(boolean post) {
        isPost = post;
    }

    /**
     * receiveName joins the last name and then the first name with no separator. A null model
     * blanks the post fields through clearPostInfo; isPost itself is never changed here.
     */
    public void setPostInfo(CommonMailingModel mailingModel) {
        if (mailingModel != null) {
            zippCode = mailingModel.getAddressZipCode();
            receiveAddress = mailingModel.getAddressInfo();
            receiveName = TextHelper.emptyIfBlank(mailingModel.getContactLastName()) + TextHelper.emptyIfBlank(mailingModel.getContactFirstName());
            receivePhone = mailingModel.getContactPhone();
            receiveAreaCode = mailingModel.getAreaCode();
            ItenaryId = mailingModel.getAddressId();
        } else {
            clearPostInfo();
        }
    }

    public void setReceiveAddress(String receiveAddress) {
        this.receiveAddress = receiveAddress;
    }

    public void setReceiveAreaCode(String receiveAreaCode) {
        this.receiveAreaCode = receiveAreaCode;
    }

    public void setReceiveName(String receiveName) {
        this.receiveName = receiveName;
    }

    public void setReceivePhone(String receivePhone) {
        this.receivePhone = receivePhone;
    }

    public void setRegisterNumber(String registerNumber) {
        this.registerNumber = registerNumber;
    }

    public void setReissueFee(String reissueFee) {
        this.reissueFee = reissueFee;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }

    public void setServiceHint(String serviceHint) {
        this.serviceHint = serviceHint;
    }

    public void setSolutionType(String solutionType) {
        this.solutionType = solutionType;
    }

    public void setTaxes(double taxes) {
        this.taxes = taxes;
    }

    public void setTicketNo(String ticketNo) {
        this.ticketNo = ticketNo;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public void setUpgrade(boolean upgrade) {
        isUpgrade = upgrade;
    }

    public void setZhiYinCard(String zhiYinCard) {
        this.zhiYinCard = zhiYinCard;
    }

    public void setZippCode(String zippCode) {
        this.zippCode = zippCode;
    }
}
