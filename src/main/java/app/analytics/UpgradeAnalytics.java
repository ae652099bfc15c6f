/*
 * Builds and sends analytics events for the gate upgrade service: add_to_cart, purchase and
 * begin_checkout. Each sender first builds two route strings, from with the departure and arrival
 * airport names and to with their nationality ids, and passes both into the item id and category
 * builders so the config lookups happen once per event. The add_to_cart path reads the upgrade
 * price from the model's first available cabin and runs on the BackgroundExecutor. Purchase and
 * begin_checkout take a PayRequestModel, cast its showObject to the upgrade model and price the
 * item from its pay money. Each sender swallows any exception, so a failed cast or lookup drops
 * the event silently.
 */
package app.analytics;

import android.os.Bundle;

import com.talrarix.base.model.pay.PayRequestModel;
import com.zalnolia.talrarix.common.utils.AnalyticsUtils;
import com.zalnolia.talrarix.common.utils.AppConfigHolder;
import com.zalnolia.talrarix.common.utils.BackgroundExecutor;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.TicketUtils;
import com.zalnolia.talrarix.model.special_serivce.SpecialServiceInfoModel;
import com.zalnolia.talrarix.model.special_serivce.upgrade.UpgradeBookModel;

/**
 * Analytics helpers for upgrade (登机口升舱) events.
 */
public class UpgradeAnalytics {

    /**
     * Tagged sections A:: to _G::. Unlike the seat id, _C uses departure_time, _E and _F copy the
     * prebuilt from and to strings, and _G is the fixed upgrade label. The two buffers are only
     * read through toString, so the caller can pass them on to the category builder afterwards.
     */
    public static StringBuffer buildUpgradeItemId(SpecialServiceInfoModel<UpgradeBookModel> model, StringBuffer from, StringBuffer to) {
        return new StringBuffer()
                .append("A::").append(TextHelper.emptyIfBlank(model.departure_date))
                .append("_B::").append(TextHelper.emptyIfBlank(model.departure_code)).append("-").append(TextHelper.emptyIfBlank(model.arrive_code))
                .append("_C::").append(TextHelper.emptyIfBlank(model.departure_time))
                .append("_D::").append("0".equals(model.isInter) ? "国内航班" : "国际航班")
                .append("_E::").append(from.toString())
                .append("_F::").append(to.toString())
                .append("_G::").append("登机口升舱");
    }

    /**
     * The flight number is appended without emptyIfBlank, so a null becomes the text null through
     * StringBuffer.append.
     */
    public static StringBuffer buildUpgradeItemName(SpecialServiceInfoModel<UpgradeBookModel> model) {
        return new StringBuffer()
                .append("A::").append(model.getFlightNum())
                .append("_B::").append(TextHelper.formatCharsSpaced(model.ticket_num));
    }

    /**
     * Slash-separated: the domestic label when isInter is "0" and the international label
     * otherwise, then from, then to, giving for example "label/nameA-nameB/idA-idB".
     */
    public static StringBuffer buildUpgradeCategory(SpecialServiceInfoModel<UpgradeBookModel> model, StringBuffer from, StringBuffer to) {
        return new StringBuffer()
                .append("0".equals(model.isInter) ? "国内航班" : "国际航班").append("/")
                .append(from.toString()).append("/")
                .append(to.toString());
    }

    /**
     * Same shape as the seat variant up to _D, but _E is the fixed upgrade label and there is no
     * seat or ticket section.
     */
    public static StringBuffer buildUpgradeItemVariant(SpecialServiceInfoModel<UpgradeBookModel> model) {
        return new StringBuffer()
                .append("A::").append(TextHelper.emptyIfBlank(model.getPlaneCompanyName())).append(TextHelper.emptyIfBlank(model.getPlaneStyle()))
                .append("_B::").append(TextHelper.emptyIfBlank(model.getFlightNum()))
                .append("_C::").append(TextHelper.emptyIfBlank(model.getCabinName()))
                .append("_D::").append(TextHelper.emptyIfBlank(model.getCabin()))
                .append("_E::").append("登机口升舱");
    }

    /**
     * Builds and sends add_to_cart for an upgrade; within this class it is called only through
     * addUpgradeToCartAsync.
     */
    private static void sendUpgradeAddToCart(SpecialServiceInfoModel<UpgradeBookModel> info) {
        try {
            Bundle items = new Bundle();
            // from collects airport names and to collects nationality ids; each sender rebuilds
            // both in this same way.
            StringBuffer from = new StringBuffer();
            from.append(AppConfigHolder.getAppConfig().getAirportName(info.departure_code));
            from.append("-");
            from.append(AppConfigHolder.getAppConfig().getAirportName(info.arrive_code));

            StringBuffer to = new StringBuffer();
            // If getAirportInfo yields null for either code, reading nationalityId throws and the
            // catch drops the event.
            to.append(AppConfigHolder.getAppConfig().getAirportInfo(info.departure_code).nationalityId);
            to.append("-");
            to.append(AppConfigHolder.getAppConfig().getAirportInfo(info.arrive_code).nationalityId);

            items.putString("item_id", buildUpgradeItemId(info, from, to).toString());
            items.putString("item_name", buildUpgradeItemName(info).toString());
            items.putString("item_category", buildUpgradeCategory(info, from, to).toString());
            items.putString("item_variant", buildUpgradeItemVariant(info).toString());
            items.putString("item_brand", " CA");
            // Price is the up price of the first entry from getAvailableCabins, parsed with
            // parseIntOrZero and stored as a double; a null or empty cabin list throws here and
            // the event is not sent.
            items.putDouble("price", TextHelper.parseIntOrZero(info.special_model.upgradeInfoModel.getAvailableCabins().get(0).getUpPrice()));
            items.putString("currency", "CNY");
            items.putLong("quantity", 1L);

            Bundle eventParams = new Bundle();
            eventParams.putBundle("items", items);
            eventParams.putString("wholeIti", TextHelper.emptyIfBlank(info.departure_code) + "-" + TextHelper.emptyIfBlank(info.arrive_code));
            eventParams.putString("wholefltNbr", TextHelper.emptyIfBlank(info.getFlightNum()));
            eventParams.putString("nbrTotal", TextHelper.emptyIfBlank(info.passengerModel.getPassDes()));
            eventParams.putString("wholeclass", TextHelper.emptyIfBlank(info.getCabin()));
            eventParams.putString("wholeaircftTp", TextHelper.emptyIfBlank(info.planeStyle));
            // Mileage is fixed at "0" and sits on the event Bundle, not on the item as in the seat
            // events.
            eventParams.putString("mileage", "0");
            eventParams.putString("orderType", "登机口升舱");

            AnalyticsUtils.sendBundleEvent("add_to_cart", eventParams);
        } catch (Exception ignored) {
        }
    }

    /**
     * Returns at once; the captured model reference is read when the executor runs the task.
     */
    public static void addUpgradeToCartAsync(SpecialServiceInfoModel<UpgradeBookModel> model) {
        BackgroundExecutor.getInstance().execute(() ->
                sendUpgradeAddToCart(model)
        );
    }

    /**
     * Requires model.showObject to hold the upgrade service model; the cast is unchecked for the
     * type argument, and any object that is not a SpecialServiceInfoModel throws
     * ClassCastException into the catch.
     */
    public static void sendUpgradePurchase(PayRequestModel model) {
        try {
            Bundle items = new Bundle();
            SpecialServiceInfoModel<UpgradeBookModel> info = (SpecialServiceInfoModel<UpgradeBookModel>) model.showObject;
            StringBuffer from = new StringBuffer();
            from.append(AppConfigHolder.getAppConfig().getAirportName(info.departure_code));
            from.append("-");
            from.append(AppConfigHolder.getAppConfig().getAirportName(info.arrive_code));

            StringBuffer to = new StringBuffer();
            to.append(AppConfigHolder.getAppConfig().getAirportInfo(info.departure_code).nationalityId);
            to.append("-");
            to.append(AppConfigHolder.getAppConfig().getAirportInfo(info.arrive_code).nationalityId);

            items.putString("item_id", buildUpgradeItemId(info, from, to).toString());
            items.putString("item_name", buildUpgradeItemName(info).toString());
            items.putString("item_category", buildUpgradeCategory(info, from, to).toString());
            items.putString("item_variant", buildUpgradeItemVariant(info).toString());
            items.putString("item_brand", "CA");
            // The item price and the event value both parse the same pay money with
            // parseIntOrZero.
            items.putDouble("price", TextHelper.parseIntOrZero(model.getPayMoney()));
            items.putString("currency", "CNY");
            items.putLong("quantity", 1);

            Bundle eventParams = new Bundle();
            eventParams.putBundle("items", items);
            eventParams.putString("wholeIti", TextHelper.emptyIfBlank(info.departure_code) + "-" + TextHelper.emptyIfBlank(info.arrive_code));
            eventParams.putString("wholefltNbr", TextHelper.emptyIfBlank(info.getFlightNum()));
            eventParams.putString("nbrTotal", TextHelper.emptyIfBlank(info.passengerModel.getPassDes()));
            eventParams.putString("wholeclass", TextHelper.emptyIfBlank(info.getCabin()));
            eventParams.putString("wholeaircftTp", TextHelper.emptyIfBlank(info.planeStyle));
            eventParams.putString("mileage", "0");
            eventParams.putString("orderType", "登机口升舱");
            // transaction_id goes through TicketUtils.formatTicketNumber here, while the seat
            // events use TextHelper.formatCharsSpaced.
            eventParams.putString("transaction_id", TicketUtils.formatTicketNumber(model.registerNumber));
            eventParams.putString("affiliation", "Google Store - Online");
            eventParams.putDouble("value", TextHelper.parseIntOrZero(model.getPayMoney()));
            eventParams.putDouble("tax", 0);
            eventParams.putDouble("shipping", 0);
            eventParams.putString("currency", "CNY");
            // The coupon keeps the tagged A::_B:: form with both parts empty.
            eventParams.putString("coupon", "A::_B::");

            AnalyticsUtils.sendBundleEvent("purchase", eventParams);

        } catch (Exception ignored) {
        }
    }

    /**
     * Builds the same item and trip fields as sendUpgradePurchase from the pay request, but sends
     * them as begin_checkout without value, tax, shipping, coupon or affiliation.
     */
    public static void sendUpgradeBeginCheckout(PayRequestModel model, String pagePre) {
        try {
            SpecialServiceInfoModel<UpgradeBookModel> info = (SpecialServiceInfoModel<UpgradeBookModel>) model.showObject;
            Bundle items = new Bundle();
            StringBuffer from = new StringBuffer();
            from.append(AppConfigHolder.getAppConfig().getAirportName(info.departure_code));
            from.append("-");
            from.append(AppConfigHolder.getAppConfig().getAirportName(info.arrive_code));

            StringBuffer to = new StringBuffer();
            to.append(AppConfigHolder.getAppConfig().getAirportInfo(info.departure_code).nationalityId);
            to.append("-");
            to.append(AppConfigHolder.getAppConfig().getAirportInfo(info.arrive_code).nationalityId);

            items.putString("item_id", buildUpgradeItemId(info, from, to).toString());
            items.putString("item_name", buildUpgradeItemName(info).toString());
            items.putString("item_category", buildUpgradeCategory(info, from, to).toString());
            items.putString("item_variant", buildUpgradeItemVariant(info).toString());
            items.putString("item_brand", " CA");
            items.putDouble("price", TextHelper.parseIntOrZero(model.getPayMoney()));
            items.putString("currency", "CNY");
            items.putLong("quantity", 1L);

            Bundle eventParams = new Bundle();
            eventParams.putBundle("items", items);
            eventParams.putString("wholeIti", TextHelper.emptyIfBlank(info.departure_code) + "-" + TextHelper.emptyIfBlank(info.arrive_code));
            eventParams.putString("wholefltNbr", TextHelper.emptyIfBlank(info.getFlightNum()));
            eventParams.putString("nbrTotal", TextHelper.emptyIfBlank(info.passengerModel.getPassDes()));
            eventParams.putString("wholeclass", TextHelper.emptyIfBlank(info.getCabin()));
            eventParams.putString("wholeaircftTp", TextHelper.emptyIfBlank(info.planeStyle));
            eventParams.putString("mileage", "0");
            eventParams.putString("orderType", "登机口升舱");
            // Same formatted registerNumber as the purchase event, so checkout and purchase for
            // one payment carry matching transaction ids.
            eventParams.putString("transaction_id", TicketUtils.formatTicketNumber(model.registerNumber));

            AnalyticsUtils.sendBundleEvent("begin_checkout", eventParams);
        } catch (Exception ignored) {
        }
    }
}
