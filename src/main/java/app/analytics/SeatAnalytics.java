/*
 * Builds and sends analytics events for paid seat selection: add_to_cart, purchase and
 * begin_checkout. Each sender fills a nested items Bundle from the four shared builder methods,
 * wraps it in an event Bundle with itinerary, flight, cabin and aircraft fields, and passes it to
 * AnalyticsUtils.sendBundleEvent. Airport nationality ids and names come from the app config in
 * AppConfigHolder, looked up by the departure and arrive codes. Only add_to_cart is moved onto the
 * BackgroundExecutor; purchase and begin_checkout run on the caller's thread. Each sender swallows
 * any exception, so a missing field or failed lookup drops that event without reaching the caller.
 */
package app.analytics;

import android.content.Context;
import android.os.Bundle;

import com.talrarix.base.model.pay.PayRequestModel;
import com.zalnolia.talrarix.common.utils.AnalyticsUtils;
import com.zalnolia.talrarix.common.utils.AppConfigHolder;
import com.zalnolia.talrarix.common.utils.BackgroundExecutor;
import com.zalnolia.talrarix.common.utils.LogUtils2;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.model.special_serivce.SpecialServiceInfoModel;
import com.zalnolia.talrarix.model.special_serivce.seat_chose.SeatChoseBookModel;

/**
 * Has only static methods and no fields, so it keeps no state from one event to the next.
 */
public class SeatAnalytics {

    /**
     * Posts the add_to_cart event to the background executor.
     */
    public static void addSeatToCartAsync(
            Context context,
            SpecialServiceInfoModel<SeatChoseBookModel> model,
            boolean isCharge) {

        // The lambda captures the model reference, so its fields are read when the executor runs
        // the task, not when this method returns.
        BackgroundExecutor.getInstance().execute(() ->
                sendAddToCart(model, isCharge)
        );
    }

    /**
     * Takes the raw SpecialServiceInfoModel type, so each use of special_model is cast to
     * SeatChoseBookModel; if it holds any other type the cast throws and the catch at the end
     * drops the event.
     */
    private static void sendAddToCart(SpecialServiceInfoModel model, boolean isCharge) {
        try {
            Bundle items = new Bundle();
            items.putString("item_id", buildItemId(model).toString());
            StringBuffer item_name = buildItemName(model);
            StringBuffer item_category = buildItemCategory(model);
            StringBuffer item_variant = buildItemVariant(model);
            items.putString("item_name", item_name.toString());
            items.putString("item_category", item_category.toString());
            items.putString("item_variant", item_variant.toString());
            items.putString("item_brand", TextHelper.emptyIfBlank(model.airlinecode));
            // Quantity is fixed at 1 per event.
            items.putLong("quantity", 1);
            // Four cases set price, mileage and currency: charged without a coupon reports the
            // seat price; charged with a coupon reports price minus coupon amount; not charged
            // without a coupon reports the mileage; not charged with a coupon reports zero.
            // Currency is CNY in every case.
            if (isCharge) {
                if (((SeatChoseBookModel) (model.special_model)).coupon == null) {
                    items.putDouble("price", TextHelper.parseDoubleOrZero((((SeatChoseBookModel) (model.special_model)).price)));
                    items.putString("mileage", "0");
                    items.putString("currency", "CNY");
                } else {
                    // With a coupon, price and couponAmount are parsed as doubles and the
                    // difference is floored at zero: 120 and 30 give 90, while 120 and 150 give 0.
                    items.putDouble("price", Math.max(0, (TextHelper.parseDoubleOrZero((((SeatChoseBookModel) (model.special_model))).price) -
                            TextHelper.parseDoubleOrZero((((SeatChoseBookModel) (model.special_model)).coupon.couponAmount)))));
                    items.putString("currency", "CNY");
                    items.putString("mileage", "0");
                }
            } else {
                if (((SeatChoseBookModel) (model.special_model)).coupon == null) {
                    // Example: with mileage "2000" and no coupon the item gets price 2000.0 and
                    // mileage "2000", so here the numeric price field carries the mileage value.
                    items.putDouble("price", TextHelper.parseDoubleOrZero(((SeatChoseBookModel) (model.special_model)).mileage));
                    items.putString("currency", "CNY");
                    items.putString("mileage", ((SeatChoseBookModel) (model.special_model)).mileage);
                } else {
                    // An uncharged seat with a coupon reports both price and mileage as zero.
                    items.putDouble("price", 0);
                    items.putString("currency", "CNY");
                    items.putString("mileage", "0");

                }

            }

            // The items Bundle is nested under "items" and the trip-level fields sit beside it;
            // wholeIti joins the two codes with a dash, so PEK and SHA give "PEK-SHA".
            Bundle eventParams = new Bundle();
            eventParams.putBundle("items", items);
            eventParams.putString("wholeIti", TextHelper.emptyIfBlank(model.departure_code) + "-" + TextHelper.emptyIfBlank(model.arrive_code));
            eventParams.putString("wholefltNbr", TextHelper.emptyIfBlank(model.getFlightNum()));
            // nbrTotal here is the page prefix for the passenger type, while the purchase and
            // checkout events use the passenger description.
            eventParams.putString("nbrTotal", AnalyticsUtils.getPagePrefix(model.passengerModel.getPassenger_type()));
            eventParams.putString("wholeclass", TextHelper.emptyIfBlank(model.getCabin()));
            // Aircraft type joins the plane company name and planeSize with no separator.
            eventParams.putString("wholeaircftTp", TextHelper.emptyIfBlank(model.getPlaneCompanyName()) + TextHelper.emptyIfBlank(model.planeSize));
            eventParams.putString("orderType", "预选座位");
            // Sent last, so an exception in any earlier step means no add_to_cart event at all.
            AnalyticsUtils.sendBundleEvent("add_to_cart", eventParams);
        } catch (Exception ignored) {
        }
    }

    /**
     * Builds the id as tagged sections A:: to _F::. _D is the domestic label when isInter equals
     * "0" and the international label for any other value, including null. _E appends the raw
     * codes without emptyIfBlank, and _F reads each airport's nationalityId; if the lookup yields
     * null this throws, which the senders absorb but other callers of this public method receive.
     */
    public static StringBuffer buildItemId(SpecialServiceInfoModel<SeatChoseBookModel> model) {
        return new StringBuffer()
                .append("A::").append(TextHelper.emptyIfBlank(model.departure_date))
                .append("_B::").append(TextHelper.emptyIfBlank(model.departure_code)).append("-").append(TextHelper.emptyIfBlank(model.arrive_code))
                .append("_C::").append(TextHelper.emptyIfBlank(model.departure_date))
                .append("_D::").append("0".equals(model.isInter) ? "国内航班" : "国际航班")
                .append("_E::").append(model.departure_code).append("-").append(model.arrive_code)
                .append("_F::").append(AppConfigHolder.getAppConfig().getAirportInfo(model.departure_code).nationalityId).append("-")
                .append(AppConfigHolder.getAppConfig().getAirportInfo(model.arrive_code).nationalityId);
    }

    /**
     * Two tagged sections: the flight number, then the ticket number passed through
     * formatCharsSpaced; the same formatted ticket number also ends the variant.
     */
    public static StringBuffer buildItemName(SpecialServiceInfoModel<SeatChoseBookModel> model) {
        return new StringBuffer()
                .append("A::").append(TextHelper.emptyIfBlank(model.getFlightNum()))
                .append("_B::").append(TextHelper.formatCharsSpaced(model.ticket_num));
    }

    /**
     * Slash-separated rather than tagged: the domestic or international label, then
     * departure-arrive nationality ids, then departure-arrive airport names, all from the app
     * config.
     */
    public static StringBuffer buildItemCategory(SpecialServiceInfoModel<SeatChoseBookModel> model) {
        return new StringBuffer()
                .append("0".equals(model.isInter) ? "国内航班" : "国际航班").append("/")
                .append(AppConfigHolder.getAppConfig().getAirportInfo(model.departure_code).nationalityId).append("-")
                .append(AppConfigHolder.getAppConfig().getAirportInfo(model.arrive_code).nationalityId).append("/")
                .append(AppConfigHolder.getAppConfig().getAirportName(model.departure_code)).append("-")
                .append(AppConfigHolder.getAppConfig().getAirportName(model.arrive_code));
    }

    /**
     * Tags run A to E, then G and H. A joins company name and plane style with no separator, E
     * takes the seat number from the typed special_model, G is the fixed seat-preselection label
     * and H repeats the formatted ticket number.
     */
    public static StringBuffer buildItemVariant(SpecialServiceInfoModel<SeatChoseBookModel> model) {
        return new StringBuffer()
                .append("A::").append(TextHelper.emptyIfBlank(model.getPlaneCompanyName())).append(TextHelper.emptyIfBlank(model.getPlaneStyle()))
                .append("_B::").append(TextHelper.emptyIfBlank(model.getFlightNum()))
                .append("_C::").append(TextHelper.emptyIfBlank(model.getCabinName()))
                .append("_D::").append(TextHelper.emptyIfBlank(model.getCabin()))
                .append("_E::").append(TextHelper.emptyIfBlank(model.special_model.seatNum))
                .append("_G::").append("预选座位")
                .append("_H::").append(TextHelper.formatCharsSpaced(model.ticket_num));
    }

    /**
     * Reports a completed payment; the item price and the event value both come from parsing the
     * pay request's pay money as a double.
     */
    public static void sendPurchase(SpecialServiceInfoModel<SeatChoseBookModel> model, PayRequestModel payRequestModel) {
        try {
            StringBuffer itemId = buildItemId(model);
            StringBuffer itemName = buildItemName(model);
            StringBuffer itemCategory = buildItemCategory(model);
            StringBuffer itemVariant = buildItemVariant(model);

            Bundle itemBundle = new Bundle();
            itemBundle.putString("item_id", itemId.toString());
            itemBundle.putString("item_name", itemName.toString());
            itemBundle.putString("item_category", itemCategory.toString());
            itemBundle.putString("item_variant", itemVariant.toString());
            itemBundle.putString("item_brand", TextHelper.emptyIfBlank(model.airlinecode));
            itemBundle.putDouble("price", TextHelper.parseDoubleOrZero(payRequestModel.getPayMoney()));
            itemBundle.putString("currency", "CNY");
            itemBundle.putLong("quantity", 1);

            Bundle eventParams = new Bundle();
            eventParams.putBundle("items", itemBundle);
            eventParams.putString("wholeIti", TextHelper.emptyIfBlank(model.departure_code) + "-" + TextHelper.emptyIfBlank(model.arrive_code));
            eventParams.putString("wholefltNbr", TextHelper.emptyIfBlank(model.getFlightNum()));
            eventParams.putString("nbrTotal", TextHelper.emptyIfBlank(model.passengerModel.getPassDes()));
            eventParams.putString("wholeclass", TextHelper.emptyIfBlank(model.getCabin()));
            eventParams.putString("wholeaircftTp", TextHelper.emptyIfBlank(model.planeStyle));
            // transaction_id formats the pay request's registerNumber, not the model's.
            eventParams.putString("transaction_id", TextHelper.formatCharsSpaced(payRequestModel.registerNumber));
            eventParams.putString("affiliation", "Google Store - Online");
            eventParams.putDouble("value", TextHelper.parseDoubleOrZero(payRequestModel.getPayMoney()));
            // Tax and shipping are fixed at zero.
            eventParams.putDouble("tax", 0);
            eventParams.putDouble("shipping", 0);
            eventParams.putString("currency", "CNY");
            eventParams.putString("orderType", "预选座位");
            // The coupon is encoded in the same tagged style as the item fields: A:: holds the
            // seat model's coupon code and _B:: its fee.
            eventParams.putString("coupon", new StringBuffer()
                    .append("A::").append(TextHelper.emptyIfBlank(model.special_model.couponCode))
                    .append("_B::").append(TextHelper.emptyIfBlank(model.special_model.couponFee))
                    .toString());
            AnalyticsUtils.sendBundleEvent("purchase", eventParams);
        } catch (Exception ignored) {
        }
    }

    /**
     * Sends begin_checkout priced from the caller-supplied price string, then records a click
     * event labelled with pagePre and the flight, date, route and seat; the click is tracked only
     * if everything before it succeeded.
     */
    public static void sendBeginCheckout(
            SpecialServiceInfoModel<SeatChoseBookModel> model,
            String price,
            String pagePre) {

        try {
            StringBuffer itemId = buildItemId(model);
            // Logs the item id before the other builders run.
            LogUtils2.log(itemId.toString());
            StringBuffer itemName = buildItemName(model);
            StringBuffer itemCategory = buildItemCategory(model);
            StringBuffer itemVariant = buildItemVariant(model);

            Bundle itemBundle = new Bundle();
            itemBundle.putString("item_id", itemId.toString());
            itemBundle.putString("item_name", itemName.toString());
            itemBundle.putString("item_category", itemCategory.toString());
            itemBundle.putString("item_variant", itemVariant.toString());
            itemBundle.putString("item_brand", TextHelper.emptyIfBlank(model.airlinecode));
            itemBundle.putDouble("price", TextHelper.parseDoubleOrZero(price));
            itemBundle.putString("currency", "CNY");
            itemBundle.putLong("quantity", 1);

            Bundle itemBundle_bub = new Bundle();
            itemBundle_bub.putString("item_id", itemId.toString());
            itemBundle_bub.putString("item_name", itemName.toString());
            itemBundle_bub.putString("item_category", itemCategory.toString());
            itemBundle_bub.putString("item_variant", itemVariant.toString());
            itemBundle_bub.putString("item_brand", TextHelper.emptyIfBlank(model.airlinecode));
            itemBundle_bub.putDouble("price", TextHelper.parseDoubleOrZero(price));
            itemBundle_bub.putString("currency", "CNY");
            itemBundle_bub.putLong("quantity", 1);

            Bundle eventParams = new Bundle();
            eventParams.putBundle("items", itemBundle);
            eventParams.putString("wholeIti", TextHelper.emptyIfBlank(model.departure_code) + "-" + TextHelper.emptyIfBlank(model.arrive_code));
            eventParams.putString("wholefltNbr", TextHelper.emptyIfBlank(model.getFlightNum()));
            eventParams.putString("nbrTotal", TextHelper.emptyIfBlank(model.passengerModel.getPassDes()));
            eventParams.putString("wholeclass", TextHelper.emptyIfBlank(model.getCabin()));
            eventParams.putString("wholeaircftTp", TextHelper.emptyIfBlank(model.planeSize));
            eventParams.putString("orderType", "预选座位");
            // transaction_id here comes from the model's registerNumber, whereas the purchase
            // event uses the pay request's.
            eventParams.putString("transaction_id", TextHelper.formatCharsSpaced(model.registerNumber));
            AnalyticsUtils.sendBundleEvent("begin_checkout", eventParams);

            // Label parts are passed without emptyIfBlank; the route uses plain string
            // concatenation, so a null code becomes the text null.
            AnalyticsUtils.trackEventWithLabelParts(
                    "PaySeatPayChosePage_Click",
                    "预选座位支付选择页（付费的座位）",
                    "PaySeatPayChose-3_Click",
                    pagePre,
                    model.getFlightNum(),
                    model.departure_date,
                    model.departure_code + "-" + model.arrive_code,
                    model.special_model.seatNum

            );
        } catch (Exception ignored) {
        }
    }
}
