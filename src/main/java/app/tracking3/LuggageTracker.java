/*
 * Builds and sends analytics events for the extra-luggage flow: reservation clicks, add clicks,
 * the query result, failure and success views, cancel, refund and add-to-cart. Public post*
 * methods pass the work to BackgroundExecutor, and the task calls a private track* method; a few
 * public track* methods send on the caller's thread instead. Most private builders read flight
 * segments from the SpecialServiceCache singleton when they run. Each builder joins a field across
 * segments with "/" and packs the fields into an A::…_B::… label sent through AnalyticsUtils. Most
 * track* bodies sit in a try block with an empty catch, so a failure drops only that one event and
 * nothing is reported.
 */
package app.tracking3;

import android.content.Context;
import android.os.Bundle;

import com.zalnolia.talrarix.common.utils.AnalyticsTracker;
import com.zalnolia.talrarix.common.utils.AnalyticsUtils;
import com.zalnolia.talrarix.common.utils.AppConfigHolder;
import com.zalnolia.talrarix.common.utils.BackgroundExecutor;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.model.coupon.CouponServiceUseableModel;
import com.zalnolia.talrarix.model.extra_package.GarreTraOrderDetailModel;
import com.zalnolia.talrarix.model.extra_package.GarreTraPriceModel;
import com.zalnolia.talrarix.model.special_serivce.SpecialServiceInfoModel;
import com.zalnolia.talrarix.model.special_serivce.SpecialServicePackageTravelModel;

import java.math.BigDecimal;
import java.util.List;

import app.user.SpecialServiceCache;

/**
 * 额外行李页面采集统计工具类
 */
public class LuggageTracker {

    /**
     * 支付金额埋点 PayAmount（异步）: the amount text, e.g. "¥120" or "300里程", is the value.
     */
    public static void postPayAmount(String payAmount) {
        // The amount string is captured now and handed to the tracker later on the executor
        // thread. Nothing here parses or reformats it, so it arrives as the caller formatted it.
        BackgroundExecutor.getInstance().execute(() -> AnalyticsTracker.trackEventWithValue("PayAmount", payAmount));
    }

    /**
     * 预订页点击埋点 PayLuggageReservation-3_Click
     */
    private static void trackReservationClick3(String commonSource, String actionSource) {
        // There is one buffer per label field plus one for the finished label. Each buffer is
        // local to this call, so nothing is shared between concurrent tasks.
        StringBuffer flightBuffer = new StringBuffer();
        StringBuffer flightNoBuffer = new StringBuffer();
        StringBuffer lugDateBuffer = new StringBuffer();
        StringBuffer lugSegBuffer = new StringBuffer();

        // The cache is read when the executor task runs, not when postReservationClick3 was
        // called, so the event reports whatever the cache holds at that moment. An empty list
        // leaves fields A to C empty, but bundleList.get(0) below then throws. This method has no
        // try block, so that exception leaves the method and no event is sent.
        List<SpecialServiceInfoModel> bundleList = SpecialServiceCache.getInstance().getServiceInfos();
        for (int i = 0; i < bundleList.size(); i++) {
            // The separator goes before every entry except the first, so n entries give n-1
            // slashes per field. For example, two segments give "F1/F2" with no trailing slash.
            if (i > 0) {
                flightNoBuffer.append("/");
                lugDateBuffer.append("/");
                lugSegBuffer.append("/");
            }
            SpecialServiceInfoModel infoModel = bundleList.get(i);
            flightNoBuffer.append(TextHelper.emptyIfBlank(infoModel.getFlightNum()));
            lugDateBuffer.append(TextHelper.emptyIfBlank(infoModel.departure_date));
            // Each segment is written as departure code, dash, arrival code, so PEK to SHA then
            // SHA to CAN reads "PEK-SHA/SHA-CAN". The dash is appended even when a code comes back
            // empty.
            lugSegBuffer.append(TextHelper.emptyIfBlank(infoModel.departure_code));
            lugSegBuffer.append("-");
            lugSegBuffer.append(TextHelper.emptyIfBlank(infoModel.arrive_code));
        }


        // Fields are A flight numbers, B dates, C segments, D the fixed piece count "一件", E
        // commonSource and F actionSource, e.g.
        // A::F1/F2_B::d1/d2_C::PEK-SHA/SHA-CAN_D::一件_E::src_F::act. commonSource goes through
        // emptyIfBlank; actionSource is appended as passed.
        flightBuffer.append("A::")
                .append(flightNoBuffer)
                .append("_B::")
                .append(lugDateBuffer)
                .append("_C::")
                .append(lugSegBuffer)
                .append("_D::")
                .append("一件")
                .append("_E::")
                .append(TextHelper.emptyIfBlank(commonSource))
                .append("_F::")
                .append(actionSource);


        // Only the first cached entry's ticket_num is sent as ticketNbr. The action name is the
        // only difference between this event and the one trackReservationClick sends.
        AnalyticsUtils.trackEventWithExtra("PayLuggageReservationPage_Click",
                "额外行李", "PayLuggageReservation-3_Click",
                flightBuffer.toString(), "ticketNbr", TextHelper.formatCharsSpaced(bundleList.get(0).ticket_num));
    }


    /**
     * 预订页点击埋点 PayLuggageReservation_Click
     */
    private static void trackReservationClick(String commonSource, String actionSource) {
        StringBuffer flightBuffer = new StringBuffer();
        StringBuffer flightNoBuffer = new StringBuffer();
        StringBuffer lugDateBuffer = new StringBuffer();
        StringBuffer lugSegBuffer = new StringBuffer();
        // This method builds the same cache read and label as trackReservationClick3. It also has
        // no try block, so an empty cache or a null entry throws out of it at get(0) or at a field
        // access.
        List<SpecialServiceInfoModel> bundleList = SpecialServiceCache.getInstance().getServiceInfos();
        for (int i = 0; i < bundleList.size(); i++) {
            if (i > 0) {
                flightNoBuffer.append("/");
                lugDateBuffer.append("/");
                lugSegBuffer.append("/");
            }

            SpecialServiceInfoModel infoModel = bundleList.get(i);
            flightNoBuffer.append(TextHelper.emptyIfBlank(infoModel.getFlightNum()));
            lugDateBuffer.append(TextHelper.emptyIfBlank(infoModel.departure_date));
            lugSegBuffer.append(TextHelper.emptyIfBlank(infoModel.departure_code));
            lugSegBuffer.append("-");
            lugSegBuffer.append(TextHelper.emptyIfBlank(infoModel.arrive_code));
        }


        // The layout is the same A to F layout as trackReservationClick3. Each builder in this
        // class holds its own copy of this chain, so a format change has to be made in every one
        // of them.
        flightBuffer.append("A::")
                .append(flightNoBuffer)
                .append("_B::")
                .append(lugDateBuffer)
                .append("_C::")
                .append(lugSegBuffer)
                .append("_D::")
                .append("一件")
                .append("_E::")
                .append(TextHelper.emptyIfBlank(commonSource))
                .append("_F::")
                .append(actionSource);

        // 埋点 PayLuggageReservation_Click
        AnalyticsUtils.trackEventWithExtra("PayLuggageReservationPage_Click",
                "额外行李", "PayLuggageReservation_Click",
                flightBuffer.toString(), "ticketNbr", TextHelper.formatCharsSpaced(bundleList.get(0).ticket_num));
    }

    /**
     * 行李进度结果点击埋点 PayLuggageQueryResult-1_Click
     */
    private static void trackQueryResult(SpecialServicePackageTravelModel depart, SpecialServicePackageTravelModel arrival, String commonSource) {
        // Segments here come from the two passed models, not the cache. depart is required and
        // arrival is optional, so a one-way query gives a single segment.
        try {
            StringBuffer flightBuffer = new StringBuffer();
            StringBuffer flightNoBuffer = new StringBuffer();
            StringBuffer lugDateBuffer = new StringBuffer();
            StringBuffer lugSegBuffer = new StringBuffer();

            // A null depart throws at this line, and the empty catch drops the event.
            flightNoBuffer.append(TextHelper.emptyIfBlank(depart.getFlightNum()));
            lugDateBuffer.append(TextHelper.emptyIfBlank(depart.departuredate));
            // Field C in this label uses airport names taken from the model, not the three-letter
            // codes used by the cache-based labels.
            lugSegBuffer.append(TextHelper.emptyIfBlank(depart.departureairportname));
            lugSegBuffer.append("-");
            lugSegBuffer.append(TextHelper.emptyIfBlank(depart.arrivalairportname));

            // When an arrival model is given, each field gets "/" plus the second leg, e.g.
            // A::F1/F2_B::d1/d2_C::X-Y/Y-X.
            if (arrival != null) {
                flightNoBuffer.append("/");
                flightNoBuffer.append(TextHelper.emptyIfBlank(arrival.getFlightNum()));

                lugDateBuffer.append("/");
                lugDateBuffer.append(TextHelper.emptyIfBlank(arrival.departuredate));

                lugSegBuffer.append("/");
                lugSegBuffer.append(TextHelper.emptyIfBlank(arrival.departureairportname));
                lugSegBuffer.append("-");
                lugSegBuffer.append(TextHelper.emptyIfBlank(arrival.arrivalairportname));
            }

            // The label has only fields A to C, with no piece count or action text. commonSource
            // is sent as the event category rather than inside the label.
            flightBuffer.append("A::")
                    .append(flightNoBuffer)
                    .append("_B::")
                    .append(lugDateBuffer)
                    .append("_C::")
                    .append(lugSegBuffer);

            // ticketNbr comes from depart.ticketNumber only, even when an arrival leg is present.
            AnalyticsUtils.trackEventWithExtra("PayLuggageQueryResultPage_Click",
                    commonSource, "PayLuggageQueryResult-1_Click", flightBuffer.toString(),
                    "ticketNbr", TextHelper.formatCharsSpaced(depart.ticketNumber));

        } catch (Exception e) {

        }

    }

    /**
     * 办理失败页面埋点 PayLuggageFail_View
     */
    private static void trackReservationFail(String commonSource, String actionSource) {
        try {
            SpecialServiceCache.getInstance().getServiceInfos();

            StringBuffer flightBuffer = new StringBuffer();
            StringBuffer flightNoBuffer = new StringBuffer();
            StringBuffer lugDateBuffer = new StringBuffer();
            StringBuffer lugSegBuffer = new StringBuffer();

            // This builder never calls get(0). An empty cache therefore still sends an event, with
            // empty A, B and D fields.
            List<SpecialServiceInfoModel> bundleList = SpecialServiceCache.getInstance().getServiceInfos();
            for (int i = 0; i < bundleList.size(); i++) {
                if (i > 0) {
                    flightNoBuffer.append("/");
                    lugDateBuffer.append("/");
                    lugSegBuffer.append("/");
                }

                SpecialServiceInfoModel modelInfo = bundleList.get(i);
                flightNoBuffer.append(TextHelper.emptyIfBlank(modelInfo.getFlightNum()));
                lugDateBuffer.append(TextHelper.emptyIfBlank(modelInfo.departure_date));
                lugSegBuffer.append(TextHelper.emptyIfBlank(modelInfo.departure_code));
                lugSegBuffer.append("-");
                lugSegBuffer.append(TextHelper.emptyIfBlank(modelInfo.arrive_code));
            }

            // This label has eight fields. C and E are always empty, the segments move to D, the
            // piece count to F, commonSource to G and actionSource to H, e.g.
            // A::F1_B::d1_C::_D::PEK-SHA_E::_F::一件_G::src_H::act.
            flightBuffer.append("A::")
                    .append(flightNoBuffer)
                    .append("_B::")
                    .append(lugDateBuffer)
                    .append("_C::")
                    .append("")
                    .append("_D::")
                    .append(lugSegBuffer)
                    .append("_E::")
                    .append("")
                    .append("_F::")
                    .append("一件")
                    .append("_G::")
                    .append(TextHelper.emptyIfBlank(commonSource))
                    .append("_H::")
                    .append(actionSource);

            // trackEventSimple is given no ticketNbr, unlike the click events.
            AnalyticsUtils.trackEventSimple("PayLuggageFailPage_View",
                    "额外行李", "PayLuggageFail_View", flightBuffer.toString());

        } catch (Exception e) {

        }
    }


    /**
     * 办理成功页面埋点 PayLuggageSuccess-5_View
     */
    private static void trackReservationSuccess(String commonSource, String actionSource, String orderId) {
        try {
            SpecialServiceCache.getInstance().getServiceInfos();
            StringBuffer flightBuffer = new StringBuffer();
            StringBuffer flightNoBuffer = new StringBuffer();
            StringBuffer lugDateBuffer = new StringBuffer();
            StringBuffer lugSegBuffer = new StringBuffer();

            List<SpecialServiceInfoModel> bundleList = SpecialServiceCache.getInstance().getServiceInfos();
            for (int i = 0; i < bundleList.size(); i++) {
                if (i > 0) {
                    flightNoBuffer.append("/");
                    lugDateBuffer.append("/");
                    lugSegBuffer.append("/");
                }

                SpecialServiceInfoModel infoModel = bundleList.get(i);
                flightNoBuffer.append(TextHelper.emptyIfBlank(infoModel.getFlightNum()));
                lugDateBuffer.append(TextHelper.emptyIfBlank(infoModel.departure_date));
                lugSegBuffer.append(TextHelper.emptyIfBlank(infoModel.departure_code));
                lugSegBuffer.append("-");
                lugSegBuffer.append(TextHelper.emptyIfBlank(infoModel.arrive_code));
            }

            // The label matches the reservation clicks except for field F, which is the fixed text
            // "额外行李办理成功". actionSource is sent as the bundle's category instead.
            flightBuffer.append("A::")
                    .append(flightNoBuffer)
                    .append("_B::")
                    .append(lugDateBuffer)
                    .append("_C::")
                    .append(lugSegBuffer)
                    .append("_D::")
                    .append("一件")
                    .append("_E::")
                    .append(TextHelper.emptyIfBlank(commonSource))
                    .append("_F::")
                    .append("额外行李办理成功");

            // A raw Bundle carries the order keys. orderID is always an empty string, and
            // serviceOrderID holds the formatted orderId.
            Bundle bundle = new Bundle();
            bundle.putString("category", actionSource);
            bundle.putString("action", "PayLuggageSuccess-5_View");
            bundle.putString("label", flightBuffer.toString());
            bundle.putString("orderID", "");
            bundle.putString("serviceOrderID", TextHelper.formatCharsSpaced(orderId));
            // An empty cache makes get(0) throw here, after the label is already built; the catch
            // drops the event.
            bundle.putString("ticketNbr", TextHelper.formatCharsSpaced(bundleList.get(0).ticket_num));
            AnalyticsUtils.sendBundleEvent("PayLuggageSuccessPage_View", bundle);

        } catch (Exception e) {

        }
    }

    /**
     * 加入购物车埋点 add_to_cart
     */
    private static void trackAddToCart(List<SpecialServiceInfoModel> bundleList, GarreTraPriceModel garreTraPriceModel,
                                       boolean isRefundFlag, CouponServiceUseableModel couponServiceModel) {
        // The event is built from the passed list, not the cache. A nested items Bundle describes
        // the product, and the outer bundle repeats values for the whole journey. Several values
        // are read from entry 0, so an empty list throws and the catch sends nothing.
        try {
            Bundle bundle = new Bundle();
            StringBuffer itiBuffer = new StringBuffer();
            StringBuffer depAirportBuffer = new StringBuffer();
            StringBuffer itiCountryBuffer = new StringBuffer();

            StringBuffer fltNbr = new StringBuffer();
            StringBuffer fltCarrier = new StringBuffer();
            StringBuffer ticketNumber = new StringBuffer();
            // The flight type starts as "国内航班" and changes to "国际航班" as soon as any entry has
            // isInter "1". It never changes back, so a domestic leg followed by an international
            // leg is reported as "国际航班".
            String file = "国内航班";

            for (int i = 0; i < bundleList.size(); i++) {
                if (i > 0) {
                    itiBuffer.append("/");
                    depAirportBuffer.append("/");
                    itiCountryBuffer.append("/");
                    fltNbr.append("/");
                    fltCarrier.append("/");
                    ticketNumber.append("/");
                }

                if ("1".equals(bundleList.get(i).isInter)) {
                    file = "国际航班";
                }
                // Ticket numbers are collected for every entry, so item_name and field G of
                // item_variant list all tickets. The click events send only the first ticket.
                ticketNumber.append(TextHelper.formatCharsSpaced(bundleList.get(i).ticket_num));
                // The carrier field joins the company name and the plane style with no separator
                // between them.
                fltCarrier.append(TextHelper.emptyIfBlank(bundleList.get(i).getPlaneCompanyName()));
                fltCarrier.append(TextHelper.emptyIfBlank(bundleList.get(i).getPlaneStyle()));

                fltNbr.append(bundleList.get(i).getFlightNum());

                itiBuffer.append(bundleList.get(i).departure_code);
                itiBuffer.append("-");
                itiBuffer.append(bundleList.get(i).arrive_code);

                // Airport names are looked up in AppConfigHolder's config by the same codes used
                // in the segment field. Any exception from these lookups aborts the whole event
                // through the catch.
                depAirportBuffer.append(AppConfigHolder.getAppConfig().getAirportName(bundleList.get(i).departure_code));
                depAirportBuffer.append("-");
                depAirportBuffer.append(AppConfigHolder.getAppConfig().getAirportName(bundleList.get(i).arrive_code));

                // Each country is found in two steps: the code gives getAirportInfo, whose
                // nationalityId is passed to getNationalityName. This runs once for each end of
                // every segment.
                itiCountryBuffer.append(AppConfigHolder.getAppConfig().getNationalityName(AppConfigHolder.getAppConfig().getAirportInfo(bundleList.get(i).departure_code).nationalityId));
                itiCountryBuffer.append("-");
                itiCountryBuffer.append(AppConfigHolder.getAppConfig().getNationalityName(AppConfigHolder.getAppConfig().getAirportInfo(bundleList.get(i).arrive_code).nationalityId));

            }

            StringBuffer iti = new StringBuffer();
            // item_id takes date A and time C from the first entry only. B lists all segments, D
            // the domestic or international text, E airport names and F countries, e.g.
            // A::d1_B::PEK-SHA/SHA-CAN_C::t1_D::国内航班_E::…_F::….
            iti.append("A::")
                    .append(bundleList.get(0).departure_date)
                    .append("_B::")
                    .append(itiBuffer)
                    .append("_C::")
                    .append(bundleList.get(0).departure_time)
                    .append("_D::")
                    .append(file)
                    .append("_E::")
                    .append(depAirportBuffer)
                    .append("_F::")
                    .append(itiCountryBuffer);

            StringBuffer itemNameBuffer = new StringBuffer(); // A::航班号_B::票号
            itemNameBuffer.append("A::")
                    .append(fltNbr)
                    .append("_B::")
                    .append(ticketNumber);


            StringBuffer itemCategoryBuffer = new StringBuffer(); // 航班类型/国家/机场
            // The three parts are joined with "/", the same separator used inside the country and
            // airport fields. In the resulting string, segment boundaries and part boundaries look
            // alike.
            itemCategoryBuffer.append(file)
                    .append("/")
                    .append(itiCountryBuffer)
                    .append("/")
                    .append(depAirportBuffer);

            StringBuffer itemVariantBuffer = new StringBuffer();
            // Cabin name C and cabin class D cover at most the first two entries. One entry gives
            // its value alone; two or more give entry 0, "/", entry 1, and any third entry is left
            // out.
            itemVariantBuffer.append("A::")
                    .append(fltCarrier)
                    .append("_B::")
                    .append(fltNbr)
                    .append("_C::")
                    .append(TextHelper.emptyIfBlank(bundleList.get(0).getCabinName()))
                    .append(bundleList.size() == 1 ? "" : "/" + bundleList.get(1).getCabinName())
                    .append("_D::")
                    .append(TextHelper.emptyIfBlank(bundleList.get(0).getCabinClass()))
                    .append(bundleList.size() == 1 ? "" : "/" + bundleList.get(1).getCabinClass())
                    .append("_E::")
                    .append("额外行李")
                    .append("_F::")
                    .append(TextHelper.emptyIfBlank(garreTraPriceModel.description))
                    .append("_G::")
                    .append(ticketNumber);
            Bundle itemsBundle = new Bundle();

            itemsBundle.putString("item_id", iti.toString());
            itemsBundle.putString("item_name", itemNameBuffer.toString());
            itemsBundle.putString("item_category", itemCategoryBuffer.toString());
            itemsBundle.putString("item_variant", itemVariantBuffer.toString());
            // item_brand is a fixed string and is not read from any model.
            itemsBundle.putString("item_brand", "XA 示例承运商");

            // mileagePrice stays "0" unless the branch with isRefundFlag false and no coupon
            // replaces it. It feeds both the item mileage and the outer bundle's mileage.
            String mileagePrice = "0";
            // When isRefundFlag is true, the code sets a cash price and mileage "0". When it is
            // false, it sets price 0 and a mileage value.
            if (isRefundFlag) {
                if (couponServiceModel != null) {
                    // When additionalServiceTimeFlag is set, the price is 0 whatever disMoney and
                    // couponAmount hold.
                    if (couponServiceModel.additionalServiceTimeFlag) {
                        itemsBundle.putDouble("price", 0);
                    } else {
                        // The coupon is deducted and the result floored at zero. For example, 120
                        // minus 50 gives 70, and 120 minus 150 gives -30, which becomes 0. If
                        // either BigDecimal cannot be built, the catch drops the whole event.
                        BigDecimal bigDecimal = new BigDecimal(garreTraPriceModel.disMoney).subtract(new BigDecimal(couponServiceModel.couponAmount));
                        if (bigDecimal.compareTo(BigDecimal.ZERO) < 0) {
                            bigDecimal = BigDecimal.ZERO;
                        }
                        // The BigDecimal's text is passed to parseIntOrZero, so the price is
                        // whatever that helper returns for it.
                        itemsBundle.putDouble("price",
                                TextHelper.parseIntOrZero(bigDecimal.toString()));
                    }
                } else {
                    // With no coupon, the full disMoney string is parsed as the price.
                    itemsBundle.putDouble("price", TextHelper.parseIntOrZero(garreTraPriceModel.disMoney));
                }
                itemsBundle.putString("mileage", "0");

            } else {
                // With a coupon, mileage is reported as "0". Without one, mileageMoney (e.g.
                // "300") is used and also copied into mileagePrice for the outer bundle.
                if (couponServiceModel != null) {
                    // 使用优惠
                    itemsBundle.putString("mileage", "0");

                } else {
                    mileagePrice = garreTraPriceModel.mileageMoney;
                    itemsBundle.putString("mileage", mileagePrice);
                }
                // The price is 0 in both cases of this branch.
                itemsBundle.putDouble("price", 0);
            }

            itemsBundle.putString("currency", "CNY");
            // quantity is the number of list entries, e.g. 2 for a two-segment journey.
            itemsBundle.putLong("quantity", bundleList.size());

            bundle.putBundle("items", itemsBundle);
            bundle.putString("wholeIti", itiBuffer.toString());
            bundle.putString("wholefltNbr", fltNbr.toString());
            // nbrTotal is derived by AnalyticsUtils.getPagePrefix from the first entry's trvlType.
            bundle.putString("nbrTotal", AnalyticsUtils.getPagePrefix(bundleList.get(0).trvlType));
            // wholeclass follows the same two-entry rule as item_variant: getCabinClass of entry
            // 0, plus "/" and entry 1 when there are two or more entries.
            bundle.putString("wholeclass", bundleList.size() == 1 ? bundleList.get(0).getCabinClass() : bundleList.get(0).getCabinClass() + "/" + bundleList.get(1).getCabinClass());
            // Each part pairs the company name, passed through emptyIfBlank, with the planeStyle
            // field. Again only the first two entries are used.
            bundle.putString("wholeaircftTp", bundleList.size() == 1 ?
                    TextHelper.emptyIfBlank(bundleList.get(0).getPlaneCompanyName()) + bundleList.get(0).planeStyle :
                    TextHelper.emptyIfBlank(bundleList.get(0).getPlaneCompanyName()) + bundleList.get(0).planeStyle + "/" + TextHelper.emptyIfBlank(bundleList.get(1).getPlaneCompanyName()) + bundleList.get(1).planeStyle);
            // The outer mileage mirrors mileagePrice, so it differs from "0" only through
            // mileageMoney in the branch with isRefundFlag false and no coupon.
            bundle.putString("mileage", mileagePrice);
            bundle.putString("orderType", "额外行李");
            AnalyticsUtils.sendBundleEvent("add_to_cart", bundle);
        } catch (Exception e) {

        }
    }


    /**
     * 退款埋点 refund
     */
    private static void trackRefund(GarreTraOrderDetailModel garreTraOrderModel, List<SpecialServiceInfoModel> bundleList) {
        // Value and mileage come from the order model, and the item comes from the passed list.
        // The catch drops the event if any step throws, including get(0) on an empty list.
        try {
            Bundle bundle = new Bundle();
            bundle.putString("transaction_id", TextHelper.formatCharsSpaced(garreTraOrderModel.registerNumber));

            // When mileageFlag is "1", value is 0 and mileage is the shouldRefundMiles string. Any
            // other value, including null, sends emdFee through parseIntOrZero as the value and
            // mileage "0".
            if ("1".equals(garreTraOrderModel.mileageFlag)) {
                bundle.putDouble("value", 0d);
                bundle.putString("mileage", garreTraOrderModel.shouldRefundMiles);
            } else {
                bundle.putDouble("value", TextHelper.parseIntOrZero(garreTraOrderModel.emdFee));
                bundle.putString("mileage", "0");

            }

            // The same domestic/international rule as trackAddToCart applies: any entry with
            // isInter "1" makes the event international.
            String file = "国内航班";
            StringBuffer iti = new StringBuffer();

            StringBuffer itiBuffer = new StringBuffer();

            StringBuffer itiCountryBuffer = new StringBuffer();
            StringBuffer depAirportBuffer = new StringBuffer();

            StringBuffer fltNbr = new StringBuffer();

            // Segments are joined the same way as in trackAddToCart, without the carrier and
            // ticket fields.
            for (int i = 0; i < bundleList.size(); i++) {
                if (i > 0) {
                    itiBuffer.append("/");
                    itiCountryBuffer.append("/");
                    depAirportBuffer.append("/");
                    fltNbr.append("/");
                }

                if ("1".equals(bundleList.get(i).isInter)) {
                    file = "国际航班";
                }

                fltNbr.append(bundleList.get(i).getFlightNum());

                itiBuffer.append(bundleList.get(i).departure_code);
                itiBuffer.append("-");
                itiBuffer.append(bundleList.get(i).arrive_code);

                depAirportBuffer.append(AppConfigHolder.getAppConfig().getAirportName(bundleList.get(i).departure_code));
                depAirportBuffer.append("-");
                depAirportBuffer.append(AppConfigHolder.getAppConfig().getAirportName(bundleList.get(i).arrive_code));

                itiCountryBuffer.append(
                        AppConfigHolder.getAppConfig().getNationalityName(
                                AppConfigHolder.getAppConfig().getAirportInfo(
                                        bundleList.get(i).departure_code).nationalityId));
                itiCountryBuffer.append("-");
                itiCountryBuffer.append(AppConfigHolder.getAppConfig().getNationalityName(
                        AppConfigHolder.getAppConfig().getAirportInfo(bundleList.get(i).arrive_code).nationalityId));

            }

            // item_id follows trackAddToCart's layout, plus a final G::额外行李 field. Date and time
            // still come from entry 0 only.
            iti.append("A::")
                    .append(bundleList.get(0).departure_date)
                    .append("_B::")
                    .append(itiBuffer)
                    .append("_C::")
                    .append(bundleList.get(0).departure_time)
                    .append("_D::")
                    .append(file)
                    .append("_E::")
                    .append(depAirportBuffer)
                    .append("_F::")
                    .append(itiCountryBuffer)
                    .append("_G::")
                    .append("额外行李");

            Bundle itemsBundle = new Bundle();
            itemsBundle.putString("item_id", iti.toString());
            // Only item_id and quantity go into items. currency sits on the outer bundle here,
            // whereas add_to_cart puts it inside items.
            itemsBundle.putLong("quantity", bundleList.size());

            bundle.putString("currency", "CNY");
            bundle.putBundle("items", itemsBundle);
            bundle.putString("refundType", "额外行李");
            AnalyticsUtils.sendBundleEvent("refund", bundle);
        } catch (Exception e) {

        }
    }


    /**
     * 退订点击埋点 PayLuggageCancel_Click
     */
    private static void trackCancelClick(String commonSource, String actionSource, String orderId) {
        try {
            SpecialServiceCache.getInstance().getServiceInfos();
            StringBuffer flightBuffer = new StringBuffer();
            StringBuffer flightNoBuffer = new StringBuffer();
            StringBuffer lugDateBuffer = new StringBuffer();
            StringBuffer lugSegBuffer = new StringBuffer();

            List<SpecialServiceInfoModel> bundleList = SpecialServiceCache.getInstance().getServiceInfos();
            for (int i = 0; i < bundleList.size(); i++) {
                if (i > 0) {
                    flightNoBuffer.append("/");
                    lugDateBuffer.append("/");
                    lugSegBuffer.append("/");
                }
                SpecialServiceInfoModel infoModel = bundleList.get(i);
                flightNoBuffer.append(TextHelper.emptyIfBlank(infoModel.getFlightNum()));
                lugDateBuffer.append(TextHelper.emptyIfBlank(infoModel.departure_date));
                lugSegBuffer.append(TextHelper.emptyIfBlank(infoModel.departure_code));
                lugSegBuffer.append("-");
                lugSegBuffer.append(TextHelper.emptyIfBlank(infoModel.arrive_code));
            }


            // The label is laid out like the reservation clicks, with field F fixed to "退订".
            flightBuffer.append("A::")
                    .append(flightNoBuffer)
                    .append("_B::")
                    .append(lugDateBuffer)
                    .append("_C::")
                    .append(lugSegBuffer)
                    .append("_D::")
                    .append("一件")
                    .append("_E::")
                    .append(TextHelper.emptyIfBlank(commonSource))
                    .append("_F::")
                    .append("退订");

            //额外行李-退订 (PayLuggageCancelPage_Click)
            Bundle bundle = new Bundle();
            // category is actionSource, and commonSource appears in label field E. orderID is an
            // empty string, and serviceOrderID holds the formatted orderId.
            bundle.putString("category", actionSource);
            bundle.putString("action", "PayLuggageCancel_Click");
            bundle.putString("label", flightBuffer.toString());
            bundle.putString("orderID", "");
            bundle.putString("serviceOrderID", TextHelper.formatCharsSpaced(orderId));
            // An empty cache throws at get(0), and the catch drops the event.
            bundle.putString("ticketNbr", TextHelper.formatCharsSpaced(bundleList.get(0).ticket_num));
            AnalyticsUtils.sendBundleEvent("PayLuggageCancelPage_Click", bundle);
        } catch (Exception e) {

        }
    }


    public static void postAddToCart(Context context, List<SpecialServiceInfoModel> bundleList, GarreTraPriceModel garreTraPriceModel,
                                     boolean isRefundFlag, CouponServiceUseableModel couponServiceModel) {
        // The task reads the contents of bundleList and the models when it runs on the executor,
        // not at call time.
        BackgroundExecutor.getInstance().execute(() -> LuggageTracker.trackAddToCart(bundleList, garreTraPriceModel, isRefundFlag, couponServiceModel));
    }


    public static void postRefund(Context context, GarreTraOrderDetailModel garreTraOrderModel, List<SpecialServiceInfoModel> serviceInfos) {
        // garreTraOrderModel and serviceInfos are likewise read only when the task runs. Any
        // failure ends inside trackRefund's catch.
        BackgroundExecutor.getInstance().execute(() -> LuggageTracker.trackRefund(garreTraOrderModel, serviceInfos));
    }

    public static void postCancelClick(String commonSource, String actionSource, String orderId) {
        BackgroundExecutor.getInstance().execute(() -> LuggageTracker.trackCancelClick(orderId, commonSource, actionSource));

    }

    public static void postAddClick(String commonSource) {
        // trackAddClick reads the cache itself, so only commonSource is captured by the task.
        BackgroundExecutor.getInstance().execute(() -> LuggageTracker.trackAddClick(commonSource));
    }

    public static void postAddClickWithList(String commonSource, List<SpecialServiceInfoModel> serviceInfos) {
        // Segments are read from serviceInfos instead of SpecialServiceCache.
        BackgroundExecutor.getInstance().execute(() -> LuggageTracker.trackAddClickWithList(serviceInfos, commonSource));
    }

    /**
     * 查询行李进度点击埋点 PayLuggageQuery_Click
     */
    public static void trackQueryClick(String commonSource, String orderId) {
        // This runs on the caller's thread, not the executor. The label parts are the formatted
        // orderId and the fixed text "获取行程".
        try {
            AnalyticsUtils.trackEventWithPartsSimple("PayLuggageQueryPage_Click",
                    commonSource, "PayLuggageQuery_Click",
                    TextHelper.formatCharsSpaced(orderId), "获取行程");
        } catch (Exception e) {

        }
    }

    /**
     * 产品介绍页继续办理点击
     * PayLuggageIntroduction_Click
     */
    public static void trackIntroductionClick() {
        try {
            // Every value is fixed and no cache or model is read, so the call does not depend on
            // any earlier step of the flow.
            AnalyticsUtils.trackEventSimple("PayLuggageIntroductionPage_Click", "产品介绍",
                    "PayLuggageIntroduction_Click", "继续办理");
        } catch (Exception e) {

        }
    }

    /**
     * 添加行李点击埋点 PayLuggageAdd_Click（异步）
     */
    public static void postAddEvent(String commonSource) {
        // This posts the add-luggage event that sends its label through a bundle rather than
        // trackEventWithExtra.
        BackgroundExecutor.getInstance().execute(() -> LuggageTracker.trackAddEvent(commonSource));
    }


    /**
     * 预订页点击埋点 PayLuggageReservation-3_Click（异步）
     */
    public static void postReservationClick3(String commonSource, String actionSource) {
        // The cache is read when the task runs. trackReservationClick3 has no try block, so an
        // exception from an empty cache is raised on the executor thread.
        BackgroundExecutor.getInstance().execute(() -> LuggageTracker.trackReservationClick3(commonSource, actionSource));
    }

    /**
     * 预订页点击埋点 PayLuggageReservation_Click（异步）
     */
    public static void postReservationClick(String commonSource, String actionSource) {
        // This works like postReservationClick3, but the action name is
        // PayLuggageReservation_Click. The same uncaught-exception path applies.
        BackgroundExecutor.getInstance().execute(() -> LuggageTracker.trackReservationClick(commonSource, actionSource));
    }


    /**
     * 行李进度结果点击埋点 PayLuggageQueryResultPage_Click（异步）
     */
    public static void postQueryResult(String commonSource, SpecialServicePackageTravelModel depart, SpecialServicePackageTravelModel arrival) {
        // depart must be non-null for an event to be sent; arrival may be null for a single leg.
        BackgroundExecutor.getInstance().execute(() -> LuggageTracker.trackQueryResult(depart, arrival, commonSource));
    }

    /**
     * 办理失败页面埋点 PayLuggageFail_View（异步）
     */
    public static void postReservationFail(String commonSource, String actionSource) {
        // Unlike most builders here, trackReservationFail still sends an event when the cache is
        // empty.
        BackgroundExecutor.getInstance().execute(() -> LuggageTracker.trackReservationFail(commonSource, actionSource));
    }

    /**
     * 退订成功页面埋点 PayLuggageCancelSuccessPage_View
     */
    public static void trackCancelSuccessPage(String commonSource, String orderId) {
        try {
            // This runs synchronously, with commonSource as the category and the formatted orderId
            // plus "订单详情" as label parts.
            AnalyticsUtils.trackEventWithPartsSimple("PayLuggageCancelSuccessPage_View",
                    commonSource, "PayLuggageCancelSuccess_View", TextHelper.formatCharsSpaced(orderId), "订单详情");


        } catch (Exception e) {

        }

    }

    /**
     * 退订成功 PayLuggageCancelSuccess_View
     */
    public static void trackCancelSuccess(String commonSource, String orderId) {
        try {
            // The formatted order goes into both label field A and serviceOrderID. Label field B
            // is the fixed text "额外行李退订成功".
            String order = TextHelper.formatCharsSpaced(orderId);
            // The cache is read only for entry 0's ticket number. An empty cache throws there and
            // no event is sent.
            List<SpecialServiceInfoModel> bundleList = SpecialServiceCache.getInstance().getServiceInfos();
            Bundle bundle = new Bundle();
            bundle.putString("category", commonSource);
            bundle.putString("action", "PayLuggageCancelSuccess_View");
            bundle.putString("label", "A::" + order + "_B::" + "额外行李退订成功");
            bundle.putString("orderID", "");
            bundle.putString("serviceOrderID", TextHelper.formatCharsSpaced(orderId));
            bundle.putString("ticketNbr", TextHelper.formatCharsSpaced(bundleList.get(0).ticket_num));
            AnalyticsUtils.sendBundleEvent("PayLuggageCancelSuccessPage_View", bundle);
        } catch (Exception e) {

        }
    }

    /**
     * 办理成功页面埋点 PayLuggageSuccess-5_View（异步）
     */
    public static void postReservationSuccess(String commonSource, String actionSource, String orderId) {
        BackgroundExecutor.getInstance().execute(() -> LuggageTracker.trackReservationSuccess(actionSource, commonSource, orderId));
    }

    /**
     * 添加行李按钮
     */
    private static void trackAddClick(String commonSource) {
        try {

            StringBuffer flightBuffer = new StringBuffer();
            StringBuffer flightNoBuffer = new StringBuffer();
            StringBuffer lugDateBuffer = new StringBuffer();
            StringBuffer lugSegBuffer = new StringBuffer();

            // The segment fields are built exactly as in the reservation clicks. The cache is read
            // when the executor task runs.
            List<SpecialServiceInfoModel> bundleList = SpecialServiceCache.getInstance().getServiceInfos();
            for (int i = 0; i < bundleList.size(); i++) {
                if (i > 0) {
                    flightNoBuffer.append("/");
                    lugDateBuffer.append("/");
                    lugSegBuffer.append("/");
                }

                SpecialServiceInfoModel infoModel = bundleList.get(i);
                flightNoBuffer.append(TextHelper.emptyIfBlank(infoModel.getFlightNum()));
                lugDateBuffer.append(TextHelper.emptyIfBlank(infoModel.departure_date));
                lugSegBuffer.append(TextHelper.emptyIfBlank(infoModel.departure_code));
                lugSegBuffer.append("-");
                lugSegBuffer.append(TextHelper.emptyIfBlank(infoModel.arrive_code));
            }


            // The label matches the reservation clicks except that field F is the fixed text "办理"
            // and no actionSource is used. The category is the fixed "额外行李".
            flightBuffer.append("A::")
                    .append(flightNoBuffer)
                    .append("_B::")
                    .append(lugDateBuffer)
                    .append("_C::")
                    .append(lugSegBuffer)
                    .append("_D::")
                    .append("一件")
                    .append("_E::")
                    .append(TextHelper.emptyIfBlank(commonSource))
                    .append("_F::")
                    .append("办理");


            // 添加行李点击（PayLuggageAdd_Click）
            AnalyticsUtils.trackEventWithExtra("PayLuggageAddPage_Click",
                    "额外行李", "PayLuggageAdd_Click", flightBuffer.toString(), "ticketNbr",
                    TextHelper.formatCharsSpaced(bundleList.get(0).ticket_num));
        } catch (Exception e) {

        }

    }


    /**
     * Segments are joined as in trackAddClick, but over the passed list. The label stops at D with
     * "办理", has no piece count or source, and commonSource becomes the category.
     */
    private static void trackAddClickWithList(List<SpecialServiceInfoModel> bundleList, String commonSource) {
        try {

            StringBuffer flightBuffer = new StringBuffer();
            StringBuffer flightNoBuffer = new StringBuffer();
            StringBuffer lugDateBuffer = new StringBuffer();
            StringBuffer lugSegBuffer = new StringBuffer();

            // A null bundleList throws at size(). An empty one passes the loop and throws at
            // get(0) below; the catch handles both.
            for (int i = 0; i < bundleList.size(); i++) {
                if (i > 0) {
                    flightNoBuffer.append("/");
                    lugDateBuffer.append("/");
                    lugSegBuffer.append("/");
                }

                SpecialServiceInfoModel infoModel = bundleList.get(i);
                flightNoBuffer.append(TextHelper.emptyIfBlank(infoModel.getFlightNum()));
                lugDateBuffer.append(TextHelper.emptyIfBlank(infoModel.departure_date));
                lugSegBuffer.append(TextHelper.emptyIfBlank(infoModel.departure_code));
                lugSegBuffer.append("-");
                lugSegBuffer.append(TextHelper.emptyIfBlank(infoModel.arrive_code));
            }


            flightBuffer.append("A::")
                    .append(flightNoBuffer)
                    .append("_B::")
                    .append(lugDateBuffer)
                    .append("_C::")
                    .append(lugSegBuffer)
                    .append("_D::")
                    .append("办理");

            // 添加行李点击（PayLuggageAdd-2_Click）
            AnalyticsUtils.trackEventWithExtra("PayLuggageAddPage_Click",
                    commonSource, "PayLuggageAdd-2_Click",
                    flightBuffer.toString(), "ticketNbr",
                    TextHelper.formatCharsSpaced(bundleList.get(0).ticket_num));
        } catch (Exception e) {

        }
    }

    /**
     * 添加行李点击埋点 PayLuggageAdd_Click
     */
    private static void trackAddEvent(String commonSource) {
        try {

            StringBuffer flightBuffer = new StringBuffer();
            StringBuffer flightNoBuffer = new StringBuffer();
            StringBuffer lugDateBuffer = new StringBuffer();
            StringBuffer lugSegBuffer = new StringBuffer();

            // The segments come from the cache, read when the executor task started by
            // postAddEvent runs.
            List<SpecialServiceInfoModel> bundleList = SpecialServiceCache.getInstance().getServiceInfos();
            for (int i = 0; i < bundleList.size(); i++) {
                if (i > 0) {
                    flightNoBuffer.append("/");
                    lugDateBuffer.append("/");
                    lugSegBuffer.append("/");
                }

                SpecialServiceInfoModel infoModel = bundleList.get(i);
                flightNoBuffer.append(TextHelper.emptyIfBlank(infoModel.getFlightNum()));
                lugDateBuffer.append(TextHelper.emptyIfBlank(infoModel.departure_date));
                lugSegBuffer.append(TextHelper.emptyIfBlank(infoModel.departure_code));
                lugSegBuffer.append("-");
                lugSegBuffer.append(TextHelper.emptyIfBlank(infoModel.arrive_code));
            }


            // The label has only four fields and ends at D::一件. It carries no source or action
            // text.
            flightBuffer.append("A::")
                    .append(flightNoBuffer)
                    .append("_B::")
                    .append(lugDateBuffer)
                    .append("_C::")
                    .append(lugSegBuffer)
                    .append("_D::")
                    .append("一件");


            // PayLuggageAdd_Click
            Bundle bundle = new Bundle();
            // category is the fixed "额外行李" and orderID is an empty string.
            bundle.putString("category", "额外行李");
            bundle.putString("action", "PayLuggageAdd_Click");
            bundle.putString("label", flightBuffer.toString());
            bundle.putString("orderID", "");
            bundle.putString("serviceOrderID", TextHelper.formatCharsSpaced(commonSource));
            // An empty cache throws at get(0) after the label is built, and the catch drops the
            // event.
            bundle.putString("ticketNbr", TextHelper.formatCharsSpaced(bundleList.get(0).ticket_num));
            AnalyticsUtils.sendBundleEvent("PayLuggageAddPage_Click", bundle);

        } catch (Exception e) {

        }


    }

}
