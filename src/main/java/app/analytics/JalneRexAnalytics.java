/*
 * Builds begin_checkout and purchase analytics events for a service order whose details sit in the
 * pay request's showObject. That object is cast to SpecialServiceInfoModel<JalneRexDetailsModel>.
 * Each logging method first computes two route strings, city names and nationality ids joined by a
 * hyphen. It then passes them with the model to the public build helpers, which return the
 * item_id, item_name, item_category and item_variant strings. The item Bundle is nested under
 * items in the event Bundle sent through AnalyticsUtils.sendBundleEvent. Any exception, including
 * a failed cast or a null model, is caught, and the event is dropped.
 */
package app.analytics;

import android.os.Bundle;

import com.talrarix.base.model.pay.PayRequestModel;
import com.zalnolia.talrarix.common.utils.AppConfigHolder;
import com.zalnolia.talrarix.common.utils.AnalyticsUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.TicketUtils;
import com.zalnolia.talrarix.model.special_serivce.SpecialServiceInfoModel;
import com.zalnolia.talrarix.model.special_serivce.jalnerex.JalneRexDetailsModel;

/**
 * 机上升舱埋点统计类
 */
public class JalneRexAnalytics {

    // 构造 item_category
    public static StringBuffer buildItemCategory(SpecialServiceInfoModel<JalneRexDetailsModel> model,
                                                  StringBuffer base_starta, StringBuffer base_startb) {
        StringBuffer item_category = new StringBuffer();
        // isInter equal to the string 0 picks the first label; any other value, null included,
        // picks the second. The result reads label/nameX-nameY/nX-nY.
        item_category.append(("0".equals(model.isInter)) ? "国内航班" : "国际航班");
        item_category.append("/");
        item_category.append(base_starta.toString());
        item_category.append("/");
        item_category.append(base_startb.toString());
        return item_category;
    }

    // 构造 item_id
    public static StringBuffer buildItemId(SpecialServiceInfoModel<JalneRexDetailsModel> model,
                                            StringBuffer base_starta, StringBuffer base_startb) {
        StringBuffer item_id = new StringBuffer();
        // Every section except the last ends in an underscore: A date, B codes, C time, D the same
        // isInter label as the category, E and F the route strings, and G the fixed service label.
        // Only one flight segment appears.
        item_id.append("A::").append(TextHelper.emptyIfBlank(model.departure_date)).append("_");
        item_id.append("B::").append(TextHelper.emptyIfBlank(model.departure_code)).append("-")
                .append(TextHelper.emptyIfBlank(model.arrive_code)).append("_");
        item_id.append("C::").append(TextHelper.emptyIfBlank(model.departure_time)).append("_");
        item_id.append("D::").append(("0".equals(model.isInter)) ? "国内航班" : "国际航班").append("_");
        item_id.append("E::").append(base_starta.toString()).append("_");
        item_id.append("F::").append(base_startb.toString()).append("_");
        item_id.append("G::").append("机上升舱");
        return item_id;
    }

    // 构造 item_name
    public static StringBuffer buildItemName(SpecialServiceInfoModel<JalneRexDetailsModel> model) {
        StringBuffer item_name = new StringBuffer();
        // The flight number is appended without emptyIfBlank, so null shows as the text null.
        // Section B is the ticket number spaced by TextHelper.formatCharsSpaced.
        item_name.append("A::").append(model.getFlightNum()).append("_");
        item_name.append("B::").append(TextHelper.formatCharsSpaced(model.ticket_num));
        return item_name;
    }

    // 构造 item_variant
    public static StringBuffer buildItemVariant(SpecialServiceInfoModel<JalneRexDetailsModel> model) {

        StringBuffer item_variant = new StringBuffer();
        // Section A joins company name and plane style with no separator, so company C and style S
        // give A::CS_.
        item_variant.append("A::").append(TextHelper.emptyIfBlank(model.getPlaneCompanyName()))
                .append(TextHelper.emptyIfBlank(model.getPlaneStyle())).append("_");
        item_variant.append("B::").append(TextHelper.emptyIfBlank(model.getFlightNum())).append("_");
        item_variant.append("C::").append(TextHelper.emptyIfBlank(model.getCabinName())).append("_");
        item_variant.append("D::").append(TextHelper.emptyIfBlank(model.getCabin())).append("_");
        item_variant.append("E::").append("机上升舱");
        return item_variant;
    }


    /**
     * 机上升舱 purchase
     *
     * @param payReq
     */
    public static void logPurchase(PayRequestModel payReq) {

        // The unchecked cast checks only the raw type at run time. Another showObject type, or a
        // null payReq, throws into the catch below.
        try {
            // 获取model
            SpecialServiceInfoModel<JalneRexDetailsModel> model =
                    (SpecialServiceInfoModel<JalneRexDetailsModel>) payReq.showObject;

            // item参数封装
            Bundle item_params = new Bundle();
            // base_startA holds the two city names and base_startB the two nationality ids. Both
            // feed buildItemId and buildItemCategory, so the lookups run once per event.
            StringBuffer base_startA = new StringBuffer();
            base_startA.append(AppConfigHolder.getAppConfig().getCityName(model.departure_code))
                    .append("-").append(AppConfigHolder.getAppConfig().getCityName(model.arrive_code));
            StringBuffer base_startB = new StringBuffer();
            base_startB.append(AppConfigHolder.getAppConfig().getCityInfo(model.departure_code).nationalityId)
                    .append("-").append(AppConfigHolder.getAppConfig().getCityInfo(model.arrive_code).nationalityId);
            item_params.putString("item_id", buildItemId(model, base_startA, base_startB).toString());
            item_params.putString("item_name", buildItemName(model).toString());
            item_params.putString("item_category", buildItemCategory(model, base_startA, base_startB).toString());
            item_params.putString("item_variant", buildItemVariant(model).toString());
            // The brand is a fixed string with a leading space, not derived from the model.
            item_params.putString("item_brand", " CA");
            item_params.putDouble("price", TextHelper.parseIntOrZero(payReq.getPayMoney()));
            item_params.putString("currency", "CNY");
            item_params.putLong("quantity", 1);

            // purchase参数封装
            Bundle params = new Bundle();
            params.putBundle("items", item_params);
            // wholeIti uses the raw codes, while the category uses the looked-up names.
            params.putString("wholeIti", TextHelper.emptyIfBlank(model.departure_code)
                    + "-" + TextHelper.emptyIfBlank(model.arrive_code));
            params.putString("wholefltNbr", TextHelper.emptyIfBlank(model.getFlightNum()));
            // nbrTotal carries the passenger description; a null passengerModel throws, and the
            // event is dropped.
            params.putString("nbrTotal", TextHelper.emptyIfBlank(model.passengerModel.getPassDes()));
            params.putString("wholeclass", TextHelper.emptyIfBlank(model.getCabin()));
            params.putString("wholeaircftTp", TextHelper.emptyIfBlank(model.planeStyle));
            params.putString("mileage", "0");
            params.putString("orderType", "机上升舱");
            params.putString("transaction_id", TicketUtils.formatRegisterNumber(payReq.registerNumber));
            params.putString("affiliation", "Google Store - Online");
            params.putDouble("value", TextHelper.parseIntOrZero(payReq.getPayMoney()));
            // Tax and shipping are fixed at 0, and the coupon keeps the empty A::_B:: shape.
            params.putDouble("tax", 0);
            params.putDouble("shipping", 0);
            params.putString("currency", "CNY");
            params.putString("coupon", "A::_B::");

            // logEvent
            AnalyticsUtils.sendBundleEvent("purchase", params);

        } catch (Exception ex) {

        }
    }


    /**
     * 点击支付 begin_checkout 埋点
     */
    public static void logBeginCheckout(PayRequestModel payReq, String data_source) {

        // Sends the same item and route fields as logPurchase but leaves out the order totals,
        // affiliation and coupon.
        try {
            // 获取model
            SpecialServiceInfoModel<JalneRexDetailsModel> model =
                    (SpecialServiceInfoModel<JalneRexDetailsModel>) payReq.showObject;

            // item参数封装
            Bundle item_params = new Bundle();
            StringBuffer base_startA = new StringBuffer();
            base_startA.append(AppConfigHolder.getAppConfig().getCityName(model.departure_code)).append("-")
                    .append(AppConfigHolder.getAppConfig().getCityName(model.arrive_code));
            StringBuffer base_startB = new StringBuffer();
            base_startB.append(AppConfigHolder.getAppConfig().getCityInfo(model.departure_code).nationalityId).append("-")
                    .append(AppConfigHolder.getAppConfig().getCityInfo(model.arrive_code).nationalityId);
            item_params.putString("item_id", buildItemId(model, base_startA, base_startB).toString());
            item_params.putString("item_name", buildItemName(model).toString());
            item_params.putString("item_category", buildItemCategory(model, base_startA, base_startB).toString());
            item_params.putString("item_variant", buildItemVariant(model).toString());
            item_params.putString("item_brand", " CA");
            item_params.putDouble("price", TextHelper.parseIntOrZero(payReq.getPayMoney()));
            item_params.putString("currency", "CNY");
            item_params.putLong("quantity", 1);

            // begin_checkout参数封装
            Bundle params = new Bundle();
            params.putBundle("items", item_params);
            params.putString("wholeIti", TextHelper.emptyIfBlank(model.departure_code)
                    + "-" + TextHelper.emptyIfBlank(model.arrive_code));
            params.putString("wholefltNbr", TextHelper.emptyIfBlank(model.getFlightNum()));
            params.putString("nbrTotal", TextHelper.emptyIfBlank(model.passengerModel.getPassDes()));
            params.putString("wholeclass", TextHelper.emptyIfBlank(model.getCabin()));
            params.putString("wholeaircftTp", TextHelper.emptyIfBlank(model.planeStyle));
            params.putString("mileage", "0");
            params.putString("orderType", "机上升舱");
            // The register number is formatted by TicketUtils the same way as in the purchase
            // event.
            params.putString("transaction_id", TicketUtils.formatRegisterNumber(payReq.registerNumber));

            // logEvent
            AnalyticsUtils.sendBundleEvent("begin_checkout", params);


        } catch (Exception ex) {

        }


    }


}
