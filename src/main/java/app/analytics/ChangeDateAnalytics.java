/*
 * Builds and sends three analytics events (add_to_cart, begin_checkout and purchase) for an order
 * described by a ChangeDateCheckPriceModel. Each method walks the model's flight list once and
 * joins per-flight values into slash-separated strings. It packs those strings into an item
 * Bundle, nests that Bundle under items in an event Bundle, and hands the event name and Bundle to
 * AnalyticsUtils.sendBundleEvent. The methods share no state and rebuild everything from their
 * arguments. logAddToCartAsync runs logAddToCart through BackgroundExecutor. Every method catches
 * any exception and drops the event rather than passing the exception on.
 */
package app.analytics;

import android.os.Bundle;

import com.talrarix.base.model.pay.PayRequestModel;
import com.zalnolia.talrarix.common.utils.AnalyticsUtils;
import com.zalnolia.talrarix.common.utils.AppConfigHolder;
import com.zalnolia.talrarix.common.utils.BackgroundExecutor;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.TicketUtils;
import com.zalnolia.talrarix.model.changedate.ChangeDateCheckPriceModel;
import com.zalnolia.talrarix.model.changedate.ChangeDatePayFlight;

import java.util.List;

/**
 * Only static methods and no fields, so callers reach every event through the class name and
 * nothing carries over between calls.
 */
public class ChangeDateAnalytics {

    /**
     * Assembles add_to_cart from the flight list, using payType as the price; unlike the other two
     * events it sets no transaction_id. It is private, so outside code reaches it only through
     * logAddToCartAsync.
     */
    private static void logAddToCart(ChangeDateCheckPriceModel mCheckPriceModel, String payType) {
        try {
            // A null model or a null list throws here and lands in the empty catch, so no event is
            // sent. An empty list skips the loop and still sends an event whose joined fields are
            // empty; item_id then reads A::_B::_C::_D::_E::_F::_G:: followed by the label.
            List<ChangeDatePayFlight> flightList = mCheckPriceModel.getFlightList();
            // Ten parallel buffers, one per field, each gain one segment per flight. Because they
            // advance in step, segment i of every field describes the same flight.
            StringBuffer item_id_B = new StringBuffer();//出发城市-到达城市
            StringBuffer item_id_A = new StringBuffer();//航班日期/航班日期
            StringBuffer item_id_C = new StringBuffer();//起飞时间/起飞时间
            StringBuffer item_category_B = new StringBuffer();
            StringBuffer item_category_BB = new StringBuffer();//国籍/国籍
            StringBuffer nbrTotal = new StringBuffer();//航班号/航班号
            StringBuffer class_order = new StringBuffer();//舱位名称/舱位名称
            StringBuffer wholeclass = new StringBuffer();
            StringBuffer wholeaircftTp = new StringBuffer();
            StringBuffer item_brand = new StringBuffer();
            // 机票信息
            for (int i = 0; i < flightList.size(); i++) {
                // A slash goes before every segment except the first, so n flights give n-1
                // slashes. For example, flights X→Y and Y→Z make item_id_B read X-Y/Y-Z.
                if (i > 0) {
                    item_id_B.append("/");//B
                    item_id_A.append("/");//A
                    item_id_C.append("/");//C
                    item_category_B.append("/");//B
                    item_category_BB.append("/");//B/B
                    nbrTotal.append("/");
                    class_order.append("/");
                    wholeclass.append("/");
                    item_brand.append("/");
                    wholeaircftTp.append("/");
                }
                ChangeDatePayFlight vo = flightList.get(i);
                // City codes, date and time pass through TextHelper.emptyIfBlank before they are
                // appended. The flight number, cabin name, cabin, plane style and airline code
                // below are appended as they are, and StringBuffer writes a null String as the
                // text null.
                item_id_B.append(TextHelper.emptyIfBlank(vo.getFromCity()))
                        .append("-").append(TextHelper.emptyIfBlank(vo.getToCity()));
                item_id_A.append(TextHelper.emptyIfBlank(vo.getFlightDete()));
                item_id_C.append(TextHelper.emptyIfBlank(vo.getFromTime()));
                // City names come from the app config, looked up by the same city codes used in
                // item_id_B, so the names line up with those codes segment by segment.
                item_category_B.append(TextHelper.emptyIfBlank(AppConfigHolder.getAppConfig().getCityName(vo.getFromCity())))
                        .append("-").append(TextHelper.emptyIfBlank(AppConfigHolder.getAppConfig().getCityName(vo.getToCity())));
                // The nationality ids are read from the objects that getCityInfo returns. If a
                // lookup gives null, the field access throws and the catch drops the whole event.
                item_category_BB.append(AppConfigHolder.getAppConfig().getCityInfo(vo.getFromCity()).nationalityId)
                        .append("-").append(AppConfigHolder.getAppConfig().getCityInfo(vo.getToCity()).nationalityId);
                nbrTotal.append(vo.getFlightNo());
                class_order.append(vo.getCabinName());
                wholeclass.append(vo.getCabin());
                wholeaircftTp.append(vo.getPlaneStyle());
                item_brand.append(vo.getAirlinecode());
            }
            // item_id的构造
            StringBuffer item_id = new StringBuffer();
            // The sections run A:: dates, _B:: city codes, _C:: times, _D:: with nothing after it,
            // _E:: city names, _F:: nationality ids, and _G:: the fixed label. For one flight X→Y
            // on date d at time t the result is A::d_B::X-Y_C::t_D::_E::nameX-nameY_F::nX-nY_G::
            // followed by the label.
            item_id.append("A::");
            item_id.append(item_id_A);
            item_id.append("_B::");
            item_id.append(item_id_B);
            item_id.append("_C::");
            item_id.append(item_id_C);
            item_id.append("_D::");
            item_id.append("_E::");
            item_id.append(item_category_B);
            item_id.append("_F::");
            item_id.append(item_category_BB);
            item_id.append("_G::");
            item_id.append("改期升舱");

            // item_params参数
            Bundle item_params = new Bundle();
            // The variant runs A:: plane styles, _B:: flight numbers, _C:: cabin names and _D::
            // cabin codes. The label is appended straight after the cabin codes with no separator.
            StringBuffer item_variant = new StringBuffer();
            item_variant.append("A::").append(wholeaircftTp).append("_B::");
            item_variant.append(nbrTotal).append("_C::").append(class_order)
                    .append("_D::").append(wholeclass).append("改期升舱");

            item_params.putString("item_id", item_id.toString());
            // 航班号_机票号
            item_params.putString("item_name", new StringBuffer().append("A::")
                    .append(nbrTotal).append("_B::").append(TextHelper.formatCharsSpaced(mCheckPriceModel.getTicketNo()))
                    .toString());
            // The empty string contributes nothing, so the category always begins with a slash;
            // for one flight it reads /nX-nY/nameX-nameY.
            item_params.putString("item_category", new StringBuffer().append("")
                    .append("/").append(item_category_BB).append("/").append(item_category_B).toString());
            // A::机型_B::航班号_C::舱位名称_D::舱位CODE改期升舱
            item_params.putString("item_variant", item_variant.toString());
            item_params.putString("item_brand", item_brand.toString());
            // The price is the payType string run through TextHelper.parseIntOrZero and widened to
            // a double. Currency and quantity are fixed values.
            item_params.putDouble("price", TextHelper.parseIntOrZero(payType));
            item_params.putString("currency", "CNY");
            item_params.putLong("quantity", 1);

            // params参数
            Bundle params = new Bundle();
            // One item Bundle is nested under items, so the event carries a single item however
            // many flights were joined into its strings.
            params.putBundle("items", item_params);
            params.putString("wholeIti", item_id_B.toString());//出发城市-到达城市
            params.putString("wholefltNbr", nbrTotal.toString());//航班号/航班号
            // The nbrTotal key holds the page prefix that AnalyticsUtils derives from the
            // passenger type; the joined flight numbers go under wholefltNbr. If getPassenger
            // returns null, the call throws into the catch.
            params.putString("nbrTotal", AnalyticsUtils.getPagePrefix(mCheckPriceModel.getPassenger().getPassenger_type()));
            params.putString("wholeclass", wholeclass.toString());
            params.putString("wholeaircftTp", wholeaircftTp.toString());
            // mileage is fixed at 0, and orderType carries the same label that ends item_id and
            // item_variant.
            params.putString("mileage", "0");
            params.putString("orderType", "改期升舱");

            // logEvent
            AnalyticsUtils.sendBundleEvent("add_to_cart", params);

        } catch (Exception e) {

        }
    }

    /**
     * Hands logAddToCart to BackgroundExecutor. The lambda captures the model reference rather
     * than a copy of its values, so changes made to the model before the task runs can appear in
     * the event. Exceptions from building the event stay inside logAddToCart's catch.
     */
    public static void logAddToCartAsync(ChangeDateCheckPriceModel mCheckPriceModel, String payType) {
        BackgroundExecutor.getInstance().execute(() -> logAddToCart(mCheckPriceModel, payType));
    }

    /**
     * 开始支付
     * @param mCheckPriceModel 支付model
     */
    public static void logBeginCheckout(ChangeDateCheckPriceModel mCheckPriceModel, String payType, String dataSource) {
        // Builds the same item fields as logAddToCart but runs on the caller's thread, sends
        // begin_checkout, and adds transaction_id.
        try {
            List<ChangeDatePayFlight> flightList = mCheckPriceModel.getFlightList();
            StringBuffer item_id_B = new StringBuffer();//出发城市-到达城市
            StringBuffer item_id_A = new StringBuffer();//航班日期/航班日期
            StringBuffer item_id_C = new StringBuffer();//起飞时间/起飞时间
            StringBuffer item_category_B = new StringBuffer();
            StringBuffer item_category_BB = new StringBuffer();//国籍/国籍
            StringBuffer nbrTotal = new StringBuffer();//航班号/航班号
            StringBuffer class_order = new StringBuffer();//舱位名称/舱位名称
            StringBuffer wholeclass = new StringBuffer();
            StringBuffer wholeaircftTp = new StringBuffer();
            StringBuffer item_brand = new StringBuffer();
            // 机票信息数据
            for (int i = 0; i < flightList.size(); i++) {
                // Same separator rule as in logAddToCart: three flights give two slashes in every
                // joined field.
                if (i > 0) {
                    item_id_B.append("/");//B
                    item_id_A.append("/");//A
                    item_id_C.append("/");//C
                    item_category_B.append("/");//B
                    item_category_BB.append("/");//B/B
                    nbrTotal.append("/");
                    class_order.append("/");
                    wholeclass.append("/");
                    item_brand.append("/");
                    wholeaircftTp.append("/");
                }
                ChangeDatePayFlight vo = flightList.get(i);
                // The codes, date and time are blank-guarded; the raw fields appended further down
                // can turn into the text null.
                item_id_B.append(TextHelper.emptyIfBlank(vo.getFromCity()))
                        .append("-").append(TextHelper.emptyIfBlank(vo.getToCity()));
                item_id_A.append(TextHelper.emptyIfBlank(vo.getFlightDete()));
                item_id_C.append(TextHelper.emptyIfBlank(vo.getFromTime()));
                item_category_B.append(TextHelper.emptyIfBlank(AppConfigHolder.getAppConfig().getCityName(vo.getFromCity())))
                        .append("-").append(TextHelper.emptyIfBlank(AppConfigHolder.getAppConfig().getCityName(vo.getToCity())));
                // A null from getCityInfo makes this field access throw, and the event is dropped.
                item_category_BB.append(AppConfigHolder.getAppConfig().getCityInfo(vo.getFromCity()).nationalityId)
                        .append("-").append(AppConfigHolder.getAppConfig().getCityInfo(vo.getToCity()).nationalityId);
                nbrTotal.append(vo.getFlightNo());
                class_order.append(vo.getCabinName());
                wholeclass.append(vo.getCabin());
                wholeaircftTp.append(vo.getPlaneStyle());
                item_brand.append(vo.getAirlinecode());
            }

            // item_id的构造
            StringBuffer item_id = new StringBuffer();
            // Uses the same section layout as logAddToCart, so the same model gives the same
            // item_id in both events.
            item_id.append("A::");
            item_id.append(item_id_A);
            item_id.append("_B::");
            item_id.append(item_id_B);
            item_id.append("_C::");
            item_id.append(item_id_C);
            item_id.append("_D::");
            item_id.append("_E::");
            item_id.append(item_category_B);
            item_id.append("_F::");
            item_id.append(item_category_BB);
            item_id.append("_G::");
            item_id.append("改期升舱");

            // item参数封装
            Bundle item_params = new Bundle();
            StringBuffer item_variant = new StringBuffer();
            //A::机型_B::航班号_C::舱位名称_D::舱位CODE改期升舱
            item_variant.append("A::").append(wholeaircftTp).append("_B::");
            item_variant.append(nbrTotal).append("_C::")
                    .append(class_order).append("_D::")
                    .append(wholeclass).append("改期升舱");

            item_params.putString("item_id", item_id.toString());
            // 航班号_机票号
            item_params.putString("item_name", new StringBuffer().append("A::")
                    .append(nbrTotal).append("_B::").append(TextHelper.formatCharsSpaced(mCheckPriceModel.getTicketNo()))
                    .toString());
            // Starts with a slash for the same reason as in add_to_cart, because the leading
            // append adds nothing.
            item_params.putString("item_category", new StringBuffer().append("")
                    .append("/").append(item_category_BB).append("/").append(item_category_B).toString());
            item_params.putString("item_variant", item_variant.toString());
            item_params.putString("item_brand", item_brand.toString());
            // As in add_to_cart, the price is parsed from payType and not from the model.
            item_params.putDouble("price", TextHelper.parseIntOrZero(payType));


            item_params.putString("currency", "CNY");
            item_params.putLong("quantity", 1);

            // params参数封装
            Bundle params = new Bundle();
            params.putBundle("items", item_params);
            params.putString("wholeIti", item_id_B.toString());//出发城市-到达城市
            params.putString("wholefltNbr", nbrTotal.toString());//航班号/航班号
            // Holds the page prefix for the passenger type, not flight numbers.
            params.putString("nbrTotal", AnalyticsUtils.getPagePrefix(mCheckPriceModel.getPassenger().getPassenger_type()));
            params.putString("wholeclass", wholeclass.toString());
            params.putString("wholeaircftTp", wholeaircftTp.toString());
            params.putString("mileage", "0");
            params.putString("orderType", "改期升舱");
            // transaction_id is the check-price model's register number formatted by
            // TicketUtils.formatRegisterNumber; logPurchase takes it from the pay request instead.
            params.putString("transaction_id", TicketUtils.formatRegisterNumber(mCheckPriceModel.getRegisterNumber()));
            // logEvent
            AnalyticsUtils.sendBundleEvent("begin_checkout", params);

        } catch (Exception e) {

        }
    }

    /**
     * Purchase event. Route and item strings come from mCheckPriceModel, while price, value and
     * transaction_id come from payModel. It adds order totals that the other two events lack.
     */
    public static void logPurchase(ChangeDateCheckPriceModel mCheckPriceModel, PayRequestModel payModel) {
        try {
            List<ChangeDatePayFlight> flightList = mCheckPriceModel.getFlightList();
            StringBuffer item_id_B = new StringBuffer();//出发城市-到达城市
            StringBuffer item_id_A = new StringBuffer();//航班日期/航班日期
            StringBuffer item_id_C = new StringBuffer();//起飞时间/起飞时间
            StringBuffer item_category_B = new StringBuffer();
            StringBuffer item_category_BB = new StringBuffer();//国籍/国籍
            StringBuffer nbrTotal = new StringBuffer();//航班号/航班号
            StringBuffer class_order = new StringBuffer();//舱位名称/舱位名称
            StringBuffer wholeclass = new StringBuffer();
            StringBuffer wholeaircftTp = new StringBuffer();
            StringBuffer item_brand = new StringBuffer();
            // 机票信息数据
            for (int i = 0; i < flightList.size(); i++) {
                // Same slash-between-segments rule as the other two events.
                if (i > 0) {
                    item_id_B.append("/");//B
                    item_id_A.append("/");//A
                    item_id_C.append("/");//C
                    item_category_B.append("/");//B
                    item_category_BB.append("/");//B/B
                    nbrTotal.append("/");
                    class_order.append("/");
                    wholeclass.append("/");
                    item_brand.append("/");
                    wholeaircftTp.append("/");
                }
                ChangeDatePayFlight vo = flightList.get(i);
                item_id_B.append(TextHelper.emptyIfBlank(vo.getFromCity()))
                        .append("-").append(TextHelper.emptyIfBlank(vo.getToCity()));
                item_id_A.append(TextHelper.emptyIfBlank(vo.getFlightDete()));
                item_id_C.append(TextHelper.emptyIfBlank(vo.getFromTime()));
                item_category_B.append(TextHelper.emptyIfBlank(AppConfigHolder.getAppConfig().getCityName(vo.getFromCity())))
                        .append("-").append(TextHelper.emptyIfBlank(AppConfigHolder.getAppConfig().getCityName(vo.getToCity())));
                // Nationality lookups can throw here, and the catch then drops the purchase event.
                item_category_BB.append(AppConfigHolder.getAppConfig().getCityInfo(vo.getFromCity()).nationalityId)
                        .append("-").append(AppConfigHolder.getAppConfig().getCityInfo(vo.getToCity()).nationalityId);
                nbrTotal.append(vo.getFlightNo());
                class_order.append(vo.getCabinName());
                wholeclass.append(vo.getCabin());
                wholeaircftTp.append(vo.getPlaneStyle());
                item_brand.append(vo.getAirlinecode());
            }

            // item_id的构造
            StringBuffer item_id = new StringBuffer();
            item_id.append("A::");
            item_id.append(item_id_A);
            item_id.append("_B::");
            item_id.append(item_id_B);
            item_id.append("_C::");
            item_id.append(item_id_C);
            item_id.append("_D::");
            item_id.append("_E::");
            item_id.append(item_category_B);
            item_id.append("_F::");
            item_id.append(item_category_BB);
            item_id.append("_G::");
            // Identical layout to the other events, so all three carry matching item_id strings
            // for the same model.
            item_id.append("改期升舱");

            // item参数封装
            Bundle item_params = new Bundle();
            StringBuffer item_variant = new StringBuffer();
            //A::机型_B::航班号_C::舱位名称_D::舱位CODE改期升舱
            item_variant.append("A::").append(wholeaircftTp).append("_B::");
            item_variant.append(nbrTotal).append("_C::")
                    .append(class_order).append("_D::")
                    .append(wholeclass).append("改期升舱");

            item_params.putString("item_id", item_id.toString());
            // 航班号_机票号
            item_params.putString("item_name", new StringBuffer().append("A::")
                    .append(nbrTotal).append("_B::").append(TextHelper.formatCharsSpaced(mCheckPriceModel.getTicketNo()))
                    .toString());
            item_params.putString("item_category", new StringBuffer().append("")
                    .append("/").append(item_category_BB).append("/").append(item_category_B).toString());
            item_params.putString("item_variant", item_variant.toString());
            item_params.putString("item_brand", item_brand.toString());
            // price and value are both parsed from payModel.getPayMoney, so they always hold the
            // same number.
            item_params.putDouble("price", TextHelper.parseIntOrZero(payModel.getPayMoney()));
            item_params.putString("currency", "CNY");
            item_params.putLong("quantity", 1);
            // params参数
            Bundle params = new Bundle();
            params.putBundle("items", item_params);
            params.putString("wholeIti", item_id_B.toString());//出发城市-到达城市
            params.putString("wholefltNbr", nbrTotal.toString());//航班号/航班号
            params.putString("nbrTotal", AnalyticsUtils.getPagePrefix(mCheckPriceModel.getPassenger().getPassenger_type()));
            params.putString("wholeclass", wholeclass.toString());
            params.putString("wholeaircftTp", wholeaircftTp.toString());
            params.putString("mileage", "0");
            params.putString("orderType", "改期升舱");
            // The register number comes from the pay request's field, not from mCheckPriceModel as
            // in begin_checkout.
            params.putString("transaction_id", TicketUtils.formatRegisterNumber(payModel.registerNumber));
            // affiliation and shipping are fixed, and tax is the check-price model's getTaxes
            // value.
            params.putString("affiliation", "Google Store - Online");
            params.putDouble("value", TextHelper.parseIntOrZero(payModel.getPayMoney()));
            params.putDouble("tax", mCheckPriceModel.getTaxes());
            params.putDouble("shipping", 0);
            params.putString("currency", "CNY");
            // logEvent
            params.putString("coupon", "A::_B::");
            AnalyticsUtils.sendBundleEvent("purchase", params);

        } catch (Exception e) {

        }
    }
}
