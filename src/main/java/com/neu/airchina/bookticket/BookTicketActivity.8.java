package com.neu.airchina.bookticket;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.neu.airchina.activity.BaseActivity;
import com.neu.airchina.common.JsonUtils;
import com.neu.airchina.common.StringUtil;
import com.neu.airchina.common.WlRequestHelper;
import com.neu.airchina.common.UserManager;
import com.neu.airchina.common.AppConstants;
import com.neu.airchina.common.DateUtils;
import com.neu.airchina.model.UserInfo;
import com.neu.airchina.register.LoginActivity;
import com.neu.airchina.ui.SwitchButton;
import com.worklight.wlclient.api.WLFailResponse;
import com.worklight.wlclient.api.WLResponse;
import com.worklight.wlclient.api.WLResponseListener;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import org.json.JSONObject;

/**
 * 文件描述:机票预定控制界面和共通方法
 */
@NBSInstrumented
public class BookTicketActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener,
        CompoundButton.OnCheckedChangeListener, SeekBar.OnSeekBarChangeListener, SwitchButton.SwitchListener {
    private PassengerAdapter passengerAdapter;
    private RelativeLayout insuranceLayout;
    private Button btnUpsell;
    private Button btnBuchangNumber;
    /**
     * 乘客ID与TravelerIDRef的对应
     **/
    private Map<String, Object> contactInfo = new HashMap<String, Object>();
    /**
     * 乘客列表
     **/
    private List<Map<String, Object>> passengers = new ArrayList<Map<String, Object>>();
    /**
     * 微预存抵扣金额
     **/
    private int deductAmount = 0;
    List<Map<String, Object>> adultList = new ArrayList<Map<String, Object>>();
    List<Map<String, Object>> segments = new ArrayList<Map<String, Object>>();
    private Map<String, Object> backCabin = new HashMap<>();
    private Map<String, Object> americaAddress = new HashMap<String, Object>();
    private Button btnCouponUse;
    private Bundle extras;
    private CheckBox accompanyCheckBox;
    private Map<String, Object> savedBookingState = new HashMap<String, Object>();
    private boolean isSingleTrip = false;
    private int adultCount = 0;
    private String interFlag = "0";
    private Map<String, Object> couponInfo = new HashMap<String, Object>();
    private Map<String, Object> altTicketInfo;
    private boolean isRoundTrip = false;
    private List<Map<String, Object>> coupons = new ArrayList<Map<String, Object>>();
    private Map<String, Object> adultFareInfo = new HashMap<String, Object>();
    private Map<String, Object> childFareInfo = new HashMap<String, Object>();
    private Map<String, Object> infantFareInfo = new HashMap<String, Object>();
    private List<Map<String, Object>> flightSegments = new ArrayList<Map<String, Object>>();
    /**
     * Keyed "departure-arrival-guestCode" as built by indexFaresByRoute, e.g. "dep-arr-ADT".
     */
    private Map<String, Map<String, Object>> fareBasisMap = new HashMap<String, Map<String, Object>>();
    private Map<String, Object> insuranceMap = new HashMap<String, Object>();
    private List<Map<String, Object>> countryList = new ArrayList<>();
    private boolean isLoaded = false;
    private String departureCityCode = "";//出发地
    private String arrivalCityCode = "";//到达地
    /**
     * Holds the e-coupon applied in fare building: couponAmount, couponUserlimit and
     * couponUserCrNo.
     */
    private Map<String, Object> couponInfo2 = new HashMap<>();

    private List<Map<String, Object>> buildTravelerInfos(Map<String, Object> req) {
        List<Map<String, Object>> trs = new ArrayList<Map<String, Object>>();
        for (int i = 0; i < passengers.size(); i++) {
            Map<String, Object> tr = new HashMap<String, Object>();
            Map<String, Object> passenger = passengers.get(i);
            String passengerId = passenger.get("passengerId").toString();
            String crtyp = passenger.get("credentialType").toString();

            tr.put("TravelerIDRef", contactInfo.get(passengerId));
            tr.put("DocNumber", passenger.get("credentialId"));
            tr.put("Surname", passenger.get("lastName"));
            tr.put("GivenName", passenger.get("firstName"));
            tr.put("DocType", crtyp);
            tr.put("DateOfBirth", passenger.get("birthDate"));

            //国际机票需要的参数
            if ("1".equals(interFlag)) {
                tr.put("IssueCountry", passenger.get("credentialNationality"));
                tr.put("NationalityCountry", passenger.get("nationality"));
                tr.put("Gender", passenger.get("gender"));
                tr.put("DocExpirationDate", passenger.get("valid"));

                if (isLoaded) {
                    Map<String, Object> address = buildAddress();
                    tr.put("stayingAt", address);
                }
            }
            //残障证件信息
            String endJPCredential = StringUtil.toStr(passenger.get("disabledJPCredentialNo"));
            if (!TextUtils.isEmpty(endJPCredential)) {
                tr.put("disabledJPCredential", StringUtil.toStr(passenger.get("disabledJPCredential")));
                tr.put("disabledJPCredentialNo", endJPCredential);
                // This writes to the caller's request as a side effect. If any passenger has a
                // disabled credential number, the whole request is marked subType "5".
                req.put("subType", "5");
            }

            trs.add(tr);
        }
        return trs;
    }

    //订票美国地址
    private Map<String, Object> buildAddress() {
        Map<String, Object> address = new HashMap<String, Object>();
        address.put("AddressType", "D");
        address.put("Address", StringUtil.toStr(americaAddress.get("ADDRESS")));
        address.put("City", StringUtil.toStr(americaAddress.get("CITY_NAME")));
        address.put("StateCode", StringUtil.toStr(americaAddress.get("STATE_CODE")));
        // The staying address is always sent as a US address of type "D", filled from
        // americaAddress.
        address.put("CountryCode", "US");
        address.put("PostalCode", StringUtil.toStr(americaAddress.get("POST_CODE")));
        return address;
    }

    private List<Map<String, Object>> buildPassengerFares() {
        int ecAmt, ecUnlim, couponAmount, evFeeEach;
        int origAdultBaseWithoutTax;
        Boolean isUsedCoupon, isLim, isPcpay;
        ecUnlim = couponInfo2.get("couponUserlimit") != null && "true".equals(couponInfo2.get("couponUserlimit").toString()) ? 1 : 0;
        couponAmount = couponInfo2.get("couponAmount") != null ? (int) Double.parseDouble(StringUtil.toNumStr(couponInfo2.get("couponAmount"))) : 0;
        isUsedCoupon = true;
        List<Map<String, Object>> fis = new ArrayList<Map<String, Object>>();
        for (int i = 0; i < passengers.size(); i++) {
            Map<String, Object> fareInfo = new HashMap<String, Object>();
            Map<String, Object> passenger = passengers.get(i);
            // passengerType 1, 2 and 3 map to ADT, CHD and INF. With any other value, tfs stays
            // null and totalAmount stays 0.
            int pty = Integer.valueOf(passenger.get("passengerType").toString());
            String passengerId = passenger.get("passengerId").toString();
            String crid = passenger.get("credentialId").toString();

            // With no user limit, any passenger is eligible for the coupon. With a limit, only the
            // passenger whose credentialId equals couponUserCrNo is eligible.
            isLim = ecUnlim == 0 || couponInfo2.get("couponUserCrNo") != null && crid.equals(couponInfo2.get("couponUserCrNo").toString());
            isPcpay = false;
            List<String> listPcPassenger = null;
            // IfPcPay is set only when the coupon carries a non-empty listPcPassenger. Otherwise
            // the key is absent.
            if (couponInfo.get("listPcPassenger") != null) {
                listPcPassenger = (List<String>) couponInfo.get("listPcPassenger");
            }
            if (listPcPassenger != null && listPcPassenger.size() > 0) {
                if (listPcPassenger.contains(crid)) {
                    isPcpay = true;
                    fareInfo.put("IfPcPay", "1");
                } else {
                    fareInfo.put("IfPcPay", "0");
                }
            }

            List<Map<String, Object>> tfs = null;
            int totalAmount = 0;
            if (pty == 1) {
                fareInfo.put("Type", "ADT");
                fareInfo.put("TravelerIDRef", contactInfo.get(passengerId));
                tfs = (List<Map<String, Object>>) adultFareInfo.get("taxesFeesList");
                Map<String, Object> b = adultFareInfo;
                totalAmount = (int) Double.parseDouble(StringUtil.toNumStr(b.get("totalFareAmount")));
            } else if (pty == 2) {
                fareInfo.put("Type", "CHD");
                fareInfo.put("TravelerIDRef", contactInfo.get(passengerId));
                tfs = (List<Map<String, Object>>) childFareInfo.get("taxesFeesList");
                Map<String, Object> b = childFareInfo;
                totalAmount = (int) Double.parseDouble(StringUtil.toNumStr(b.get("totalFareAmount")));
            } else if (pty == 3) {
                fareInfo.put("Type", "INF");
                // Infants always reference "I1" instead of a contactInfo entry.
                fareInfo.put("TravelerIDRef", "I1");
                tfs = (List<Map<String, Object>>) infantFareInfo.get("taxesFeesList");
                Map<String, Object> b = infantFareInfo;
                totalAmount = (int) Double.parseDouble(StringUtil.toNumStr(b.get("totalFareAmount")));
            }
            //税金总计
            int totalTaxes = 0;
            if (tfs != null && tfs.size() > 0) {
                for (int j = 0; j < tfs.size(); j++) {
                    Map<String, Object> t = tfs.get(j);
                    totalTaxes += (int) Double.parseDouble(StringUtil.toNumStr(t.get("taxFeePrice")));
                }
                fareInfo.put("Taxes_Amount", totalTaxes);
            } else {
                fareInfo.put("Taxes_Amount", totalTaxes);
            }
            fareInfo.put("taxs", buildTaxList(indexTaxesByType(tfs)));
            //微预存平摊到每个人
            evFeeEach = (int) (deductAmount / passengers.size());
            // A passenger listed in listPcPassenger starts with pc_unit_discount as their
            // reduction. The e-coupon amount may be added on top below.
            ecAmt = isPcpay ? StringUtil.toInt(couponInfo.get("pc_unit_discount")) : 0;
            if (isUsedCoupon && isLim) {
                if (couponAmount > 0) {
                    fareInfo.put("IfEcPay", "1");
                } else {
                    fareInfo.put("IfEcPay", "0");
                }
                ecAmt += couponAmount;
                // The e-coupon amount is added for the first eligible passenger only. Clearing
                // isUsedCoupon stops any later passenger in the loop from receiving it again.
                isUsedCoupon = false;
            }
            // The insurance price goes through Integer.parseInt, so it must be a whole-number
            // string. The other amounts here use parseDouble and truncate, e.g. "1234.56" becomes
            // 1234.
            int insurancePrice = isMoreMinusSelected() ? Integer.parseInt(StringUtil.toNumStr(insuranceMap.get("price"))) : 0;

            // Per-passenger base fare is what remains after taxes, this passenger's coupon share,
            // insurance and their share of the pre-stored deduction. For example, 1500 total - 200
            // taxes - 100 coupon - 30 insurance - 50 deduction gives 1120. A negative result is
            // clamped to 0.
            origAdultBaseWithoutTax = totalAmount - totalTaxes - ecAmt - insurancePrice - evFeeEach;
            if (origAdultBaseWithoutTax < 0) {
                origAdultBaseWithoutTax = 0;
            }

            fareInfo.put("BaseFare_Amount", origAdultBaseWithoutTax + "");
            fareInfo.put("fareInfos", buildFlightSegments(pty, ecAmt));
            if (deductAmount == 0) {
                fareInfo.put("IfEvPay", 0);
            } else {
                fareInfo.put("IfEvPay", 1);
            }

            fareInfo.put("evFeeEach", evFeeEach);
            fis.add(fareInfo);
        }
        return fis;
    }

    /**
     * Expects a non-null list. When two entries share a taxFeeType, the later one replaces the
     * earlier.
     */
    private Map<String, Map<String, Object>> indexTaxesByType(List<Map<String, Object>> tfs) {
        Map<String, Map<String, Object>> btfs = new HashMap<String, Map<String, Object>>();
        for (Map<String, Object> t : tfs) {
            btfs.put(t.get("taxFeeType").toString(), t);
        }
        return btfs;
    }

    private List<Map<String, Object>> buildTaxList(Map<String, Map<String, Object>> tfs) {
        List<Map<String, Object>> tfList = new ArrayList<Map<String, Object>>();
        for (Map.Entry<String, Map<String, Object>> entry : tfs.entrySet()) {
            Map<String, Object> e = new HashMap<String, Object>();
            e.put("Amount", entry.getValue().get("taxFeePrice"));
            e.put("Designator", entry.getValue().get("taxFeeType"));
            tfList.add(e);
        }
        return tfList;
    }

    /**
     * Returns an empty map for a null or empty list. Entries with the same departure, arrival and
     * guest code overwrite each other, so the last one wins.
     */
    private Map<String, Map<String, Object>> indexFaresByRoute(List<Map<String, Object>> fareBasis) {
        Map<String, Map<String, Object>> bfareBasis = new HashMap<String, Map<String, Object>>();
        if (fareBasis != null && fareBasis.size() > 0) {
            for (int i = 0; i < fareBasis.size(); i++) {
                Map<String, Object> fare = fareBasis.get(i);
                String dep = fare.get("departureAirport").toString();
                String arr = fare.get("arrivalAirport").toString();
                String guest = fare.get("guestCode").toString();
                bfareBasis.put(dep + "-" + arr + "-" + guest, fare);
            }
        }
        return bfareBasis;
    }

    private List<Map<String, Object>> buildFlightSegments(int pty, int ecAmt) {
        List<Map<String, Object>> fss = new ArrayList<Map<String, Object>>();
        switch (pty) {
            case 1:
                for (int i = 0; i < segments.size(); i++) {
                    Map<String, Object> segment = segments.get(i);
                    Map<String, Object> fs = new HashMap<String, Object>();
                    // flightSegments is indexed in step with segments, so it must hold at least as
                    // many entries.
                    Map<String, Object> flightSegment = flightSegments.get(i);
                    String dep = segment.get("flightDep").toString();
                    String arr = segment.get("flightArr").toString();
                    fs.put("DepartureDate", segment.get("flightDepdatePlan"));
                    fs.put("DepartureCode", dep);
                    fs.put("ArrivalCode", arr);
                    fs.put("RelatedSegments", buildRelatedSegment(i + 1, segment, flightSegment));
                    if (fareBasisMap != null && fareBasisMap.size() > 0) {
                        // Lookup keys must match the "dep-arr-guestCode" format built by
                        // indexFaresByRoute. Adults use ADT, children CNN and infants INF.
                        if (fareBasisMap.containsKey(dep + "-" + arr + "-ADT")) {
                            Map<String, Object> fb = fareBasisMap.get(dep + "-" + arr + "-ADT");
                            fs.put("FareBasisCode", fb.get("fareBasisCode"));

                            Map<String, Object> fc = new HashMap<String, Object>();
                            int totalAmount, adjAmt, taxAmt;
                            if (i == 0) {
                                totalAmount = (int) Double.parseDouble(StringUtil.toNumStr(adultFareInfo.get("totalFareAmount")));
                                adjAmt = (int) Double.parseDouble(StringUtil.toNumStr(adultFareInfo.get("baseFareAmount")));
                                taxAmt = (int) Double.parseDouble(StringUtil.toNumStr(fb.get("baseFareAmount")));
                                // ecAmt is used up segment by segment. With ecAmt 300 and segment
                                // base fares of 200 then 500, the first segment gets Amount 0 and
                                // carries 100 forward. The second segment then gets 400, and
                                // nothing is left. ecAmt is a parameter, so the caller's value is
                                // unchanged.
                                int diff = taxAmt - ecAmt;
                                if (diff <= 0) {
                                    taxAmt = 0;
                                    ecAmt = ecAmt - (int) Double.parseDouble(StringUtil.toNumStr(fb.get("baseFareAmount")));
                                } else {
                                    taxAmt = diff;
                                    ecAmt = 0;
                                }
                                fc.put("Amount", String.valueOf(taxAmt));//除税价
                                // Taxes for the whole journey are the fare total minus its base
                                // amount. They are placed on the first segment only, and later
                                // segments carry just their base amount.
                                int te = totalAmount - adjAmt;
                                fc.put("Taxes_Amount", String.valueOf(te));//税费
                                fc.put("Total", String.valueOf(te + taxAmt));//金额
                                fc.put("taxs", buildTaxList(indexTaxesByType((List<Map<String, Object>>) adultFareInfo.get("taxesFeesList"))));
                            } else {
                                taxAmt = (int) Double.parseDouble(StringUtil.toNumStr(fb.get("baseFareAmount")));
                                int diff = taxAmt - ecAmt;
                                if (diff <= 0) {
                                    taxAmt = 0;
                                    ecAmt = ecAmt - (int) Double.parseDouble(StringUtil.toNumStr(fb.get("baseFareAmount")));
                                } else {
                                    taxAmt = diff;
                                    ecAmt = 0;
                                }
                                fc.put("Total", String.valueOf(taxAmt));//金额
                                fc.put("Amount", String.valueOf(taxAmt));//除税价
                            }
                            fs.put("fareComponent", fc);
                        }
                        // For adults and children, a segment is added only when fareBasisMap is
                        // non-empty. It is still added when this route has no fare basis, just
                        // without FareBasisCode or fareComponent.
                        fss.add(fs);
                    }
                }
                break;
            case 2:
                for (int i = 0; i < segments.size(); i++) {
                    Map<String, Object> segment = segments.get(i);
                    Map<String, Object> fs = new HashMap<String, Object>();
                    Map<String, Object> flightSegment = flightSegments.get(i);
                    String dep = segment.get("flightDep").toString();
                    String arr = segment.get("flightArr").toString();
                    fs.put("DepartureDate", segment.get("flightDepdatePlan"));
                    fs.put("DepartureCode", dep);
                    fs.put("ArrivalCode", arr);
                    fs.put("RelatedSegments", buildRelatedSegment(i + 1, segment, flightSegment));
                    if (fareBasisMap != null && fareBasisMap.size() > 0) {
                        if (fareBasisMap.containsKey(dep + "-" + arr + "-CNN")) {
                            Map<String, Object> fb = fareBasisMap.get(dep + "-" + arr + "-CNN");
                            fs.put("FareBasisCode", fb.get("fareBasisCode"));

                            Map<String, Object> fc = new HashMap<String, Object>();
                            int totalAmount, adjAmt, taxAmt;
                            if (i == 0) {
                                totalAmount = (int) Double.parseDouble(StringUtil.toNumStr(childFareInfo.get("totalFareAmount")));
                                adjAmt = (int) Double.parseDouble(StringUtil.toNumStr(childFareInfo.get("baseFareAmount")));
                                taxAmt = (int) Double.parseDouble(StringUtil.toNumStr(fb.get("baseFareAmount")));
                                int diff = taxAmt - ecAmt;
                                if (diff <= 0) {
                                    taxAmt = 0;
                                    ecAmt = ecAmt - (int) Double.parseDouble(StringUtil.toNumStr(fb.get("baseFareAmount")));
                                } else {
                                    taxAmt = diff;
                                    ecAmt = 0;
                                }
                                fc.put("Total", String.valueOf(taxAmt + (totalAmount - adjAmt)));//金额
                                fc.put("Amount", String.valueOf(taxAmt));//除税价
                                int te = totalAmount - adjAmt;
                                fc.put("Taxes_Amount", String.valueOf(te));//税费
                                fc.put("taxs", buildTaxList(indexTaxesByType((List<Map<String, Object>>) childFareInfo.get("taxesFeesList"))));
                            } else {
                                taxAmt = (int) Double.parseDouble(StringUtil.toNumStr(fb.get("baseFareAmount")));
                                int diff = taxAmt - ecAmt;
                                if (diff <= 0) {
                                    taxAmt = 0;
                                    ecAmt = ecAmt - (int) Double.parseDouble(StringUtil.toNumStr(fb.get("baseFareAmount")));
                                } else {
                                    taxAmt = diff;
                                    ecAmt = 0;
                                }
                                fc.put("Total", String.valueOf(taxAmt));//金额
                                fc.put("Amount", String.valueOf(taxAmt));//除税价
                            }
                            fs.put("fareComponent", fc);
                        }
                        fss.add(fs);
                    }
                }
                break;
            case 3:
                for (int i = 0; i < segments.size(); i++) {
                    Map<String, Object> segment = segments.get(i);
                    Map<String, Object> fs = new HashMap<String, Object>();
                    String dep = segment.get("flightDep").toString();
                    String arr = segment.get("flightArr").toString();
                    fs.put("DepartureDate", segment.get("flightDepdatePlan"));
                    fs.put("DepartureCode", dep);
                    fs.put("ArrivalCode", arr);

                    if (fareBasisMap != null && fareBasisMap.size() > 0) {
                        if (fareBasisMap.containsKey(dep + "-" + arr + "-INF")) {
                            Map<String, Object> fb = fareBasisMap.get(dep + "-" + arr + "-INF");
                            fs.put("FareBasisCode", fb.get("fareBasisCode"));

                            int taxAmt = (int) Double.parseDouble(StringUtil.toNumStr(fb.get("baseFareAmount")));
                            int diff = taxAmt - ecAmt;
                            if (diff <= 0) {
                                taxAmt = 0;
                                ecAmt = ecAmt - (int) Double.parseDouble(StringUtil.toNumStr(fb.get("baseFareAmount")));
                            } else {
                                taxAmt = diff;
                                ecAmt = 0;
                            }
                            Map<String, Object> fc = new HashMap<String, Object>();
                            fc.put("Total", String.valueOf(taxAmt));//金额
                            fc.put("Amount", String.valueOf(taxAmt));//除税价
                            fc.put("Taxes_Amount", buildTaxList(indexTaxesByType((List<Map<String, Object>>) infantFareInfo.get("taxesFeesList"))));
                        }
                    }
                    // Unlike the adult and child cases, infant segments are always added, whether
                    // or not any fare basis is present.
                    fss.add(fs);
                }
                break;
        }
        return fss;
    }

    /**
     * flightInfo receives the entry from segments and supplies the flight fields. segment receives
     * the entry from flightSegments and supplies only the baggage allowance.
     */
    private Map<String, Object> buildRelatedSegment(int i, Map<String, Object> flightInfo,
                                                    Map<String, Object> segment) {
        Map<String, Object> rs = new HashMap<String, Object>();
        // Segment references are 1-based, e.g. "F1", "F2", matching i + 1 at the call site.
        rs.put("SegmentIDRef", "F" + i);
        rs.put("BaggageAllowance", segment.get("freeBaggageAllow"));
        // The airline code is the first two characters of flightNo, so flightNo needs at least two
        // characters.
        rs.put("AirlineCode", flightInfo.get("flightNo").toString().substring(0, 2));
        rs.put("DepartureDate", flightInfo.get("flightDepdatePlan"));
        rs.put("DepartureCode", flightInfo.get("flightDep"));
        rs.put("ArrivalCode", flightInfo.get("flightArr"));

        return rs;
    }

    //查询优惠券信息
    private void requestUsableCoupons() {
        // With no passengers, nothing is requested and no loading indicator is shown.
        if (passengers.size() == 0) {
            return;
        }
        final UserInfo userInfo = UserManager.getInstance().getUserInfo();
        if (userInfo != null) {
            showLoading();
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // isSingleTrip is read once when the thread starts. The response handler then
                    // uses that value even if the field changes while the request is in flight.
                    final boolean singleTrip = isSingleTrip;
                    Map<String, Object> req = new ConcurrentHashMap<String, Object>();
                    req.put("userId", StringUtil.toStr(userInfo.getUserId()));
                    req.put("mid", StringUtil.toStr(userInfo.getmId()));
                    req.put("memLevel", StringUtil.toStr(userInfo.getPrimaryTierName()));
                    req.put("memCrId", StringUtil.toStr(userInfo.getCredentialType()));
                    req.put("memCrNo", StringUtil.toStr(userInfo.getCredentialNum()));
                    // The coupon query is priced on the fare total minus taxes.
                    req.put("totalPrice", String.valueOf(sumFareAmount() - sumTaxesFees()));
                    req.put("interFlag", interFlag);
                    req.put("shareFlag", hasSharedFlight() ? "1" : "0");
                    req.put("isBack", isRoundTrip ? "1" : "0");
                    req.put("productType", "1");
                    req.put("departureCityCode", departureCityCode);
                    req.put("arrivalCityCode", arrivalCityCode);

                    req.put("flightList", buildFlightList());
                    req.put("passengerList", buildPassengerList());
                    req.put("version", "1");

                    List<Map<String, Object>> openJawList = new ArrayList<>();
                    // Only bookings coming from AirLineActivity send the two open-jaw
                    // origin-destination pairs. The list is still sent, empty, in every other
                    // case. extras must be non-null here.
                    if ("AirLineActivity".equals(extras.getString("comeFromActivity", ""))) {
                        req.put("openJawFlag", "1");
                        Map<String, Object> openJaws1 = new HashMap<>();
                        Map<String, Object> openJaws2 = new HashMap<>();
                        openJaws1.put("od", extras.getString("org", "") + "-" + extras.getString("dst", ""));
                        openJawList.add(openJaws1);
                        openJaws2.put("od", extras.getString("twoOrg", "") + "-" + extras.getString("twoDst", ""));
                        openJawList.add(openJaws2);
                    } else {
                        req.put("openJawFlag", "0");
                    }
                    req.put("openJawList", openJawList);


                    // Callbacks run off the UI thread, so results go to messageHandler. 9001 means
                    // coupons loaded and 9003 means failure, optionally with a message.
                    WlRequestHelper.request("ACCoupon", "qryUsableCoupons", new WLResponseListener() {
                        @Override
                        public void onFailure(WLFailResponse wlFailResponse) {
                            messageHandler.obtainMessage(9003, getString(com.zalnolia.talrarix.R.string.tip_error_network)).sendToTarget();
                        }

                        @Override
                        public void onSuccess(WLResponse wlResponse) {
                            JSONObject result = wlResponse.getResponseJSON();
                            if ("200".equals(result.optString("statusCode"))) {
                                JSONObject resp = result.optJSONObject("resp");
                                if (AppConstants.successCode.equals(resp.optString("code"))) {
                                    coupons = JsonUtils.toMapList(resp.optString("resbean"));
                                    if (!singleTrip) {
                                        // For bookings that are not single trips, the coupon list
                                        // is also stored under "upsellBeforeCouponInfo" in
                                        // savedBookingState.
                                        savedBookingState.put("upsellBeforeCouponInfo", coupons);
                                    }
                                    messageHandler.sendEmptyMessage(9001);
                                } else {
                                    messageHandler.obtainMessage(9003, resp.optString("msg")).sendToTarget();
                                }
                            } else {
                                messageHandler.sendEmptyMessage(9003);
                            }
                        }
                    }, "zh_CN", req);
                }
            }).start();
        } else {
            // With no logged-in user, the login screen is opened and no request is made.
            // loginSource is set before the screen is started.
            AppConstants.loginSource = "添加乘机信息页";
            startActivity(new Intent(context, LoginActivity.class));
        }
    }

    private List<Map<String, Object>> buildFlightList() {
        List<Map<String, Object>> flights = new ArrayList<Map<String, Object>>();
        for (int i = 0; i < flightSegments.size(); i++) {
            Map<String, Object> flightSegment = flightSegments.get(i);
            Map<String, Object> fl = new HashMap<String, Object>();
            // The flight number is the marketing airline code followed directly by the flight
            // number.
            fl.put("flightNo", flightSegment.get("marketingAirline").toString() + flightSegment.get("flightNumber"));
            fl.put("flightLine", flightSegment.get("originCode") + "-" + flightSegment.get("destinationCode"));
            // Single-trip bookings take the cabin from altTicketInfo's ffcabinId for every flight.
            // Otherwise each segment's own bookingClass is used.
            if (isSingleTrip) {
                fl.put("cabbinId", StringUtil.toStr(altTicketInfo.get("ffcabinId")));
            } else {
                fl.put("cabbinId", flightSegment.get("bookingClass"));
            }
            // departureDate must contain a "T" separating date and time, or flightInfo[1] does not
            // exist. The time part is reformatted by DateUtils.formatTime.
            String[] flightInfo = flightSegment.get("departureDate").toString().split("T");
            fl.put("startDate", flightInfo[0] + " " + DateUtils.formatTime(flightInfo[1]));
            flights.add(fl);
        }
        return flights;
    }

    /**
     * 判断航班中是否有共享航班
     *
     * @return true 有共享 false 没有共享
     */
    private boolean hasSharedFlight() {
        boolean hasShare = false;
        for (int i = 0; i < segments.size(); i++) {
            Map<String, Object> segment = segments.get(i);
            // Only a String "1" matches here. A numeric 1 stored in the map would not count as
            // shared.
            if ("1".equals(segment.get("isShared"))) {
                hasShare = true;
                break;
            }
        }
        return hasShare;
    }

    private List<Map<String, Object>> buildPassengerList() {
        List<Map<String, Object>> passengerList = new ArrayList<Map<String, Object>>();
        for (int i = 0; i < passengers.size(); i++) {
            Map<String, Object> passenger = new HashMap<String, Object>();
            Map<String, Object> aPas = passengers.get(i);
            // passengerType must be present, since toString is called on it. The other fields are
            // passed through as they are, including nulls.
            passenger.put("passType", aPas.get("passengerType").toString());
            passenger.put("passCrId", aPas.get("credentialType"));
            passenger.put("passCrNo", aPas.get("credentialId"));
            passenger.put("passFirstName", aPas.get("firstName"));
            passenger.put("passLastName", aPas.get("lastName"));
            passengerList.add(passenger);
        }
        return passengerList;
    }
}
