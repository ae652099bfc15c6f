/*
 * Builds and sends e-commerce analytics events for the check-in big-space seat product. The four
 * build methods turn a CheckInBigSpaceSuccessModel into tagged strings whose parts are prefixed
 * A::, _B:: and so on. City names and nationality ids come from the AppConfigHolder singleton.
 * reportBeginCheckout and reportPurchase put the same four strings into a nested item Bundle, add
 * order-level fields, and pass the outer Bundle to AnalyticsUtils.sendBundleEvent as
 * "begin_checkout" or "purchase". No state is kept between calls.
 */
package app.analytics;

import android.os.Bundle;

import com.talrarix.base.model.pay.PayRequestModel;
import com.zalnolia.talrarix.common.utils.AppConfigHolder;
import com.zalnolia.talrarix.common.utils.AnalyticsUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.model.checkin.CheckInBigSpaceSuccessModel;

/**
 * 值机大空间埋点工具类
 */
public class BigSpaceAnalytics {
    //商品类别：航班类型/出发-到达国家/出发-到达城市
    public static StringBuffer buildCategory(CheckInBigSpaceSuccessModel model){
        // Four lookups give flight type/nationality ids/city names. For example, from AAA to BBB
        // with nationality ids N1 and N2 and city names X and Y, the result is 国际航班/N1-N2/X-Y. The
        // getCityInfo result is dereferenced without a check, and the two report methods below
        // catch anything thrown here.
        return new StringBuffer()
                .append("国际航班")
                .append("/")
                .append(AppConfigHolder.getInstance().getCityInfo(model.getFromCity()).nationalityId)
                .append("-")
                .append(AppConfigHolder.getInstance().getCityInfo(model.getToCity()).nationalityId)
                .append("/")
                .append(AppConfigHolder.getInstance().getCityName(model.getFromCity()))
                .append("-")
                .append(AppConfigHolder.getInstance().getCityName(model.getToCity()));
    }
    /**
     * Produces A::<tourDate>_B::AAA-BBB_C::<departureTime>_D::国际航班_E::X-Y_F::N1-N2, using the same
     * city lookups as buildCategory. Tour date, departure time and city codes are appended
     * directly, so a null value becomes the text null under StringBuffer.append.
     */
    public static StringBuffer buildItemId(CheckInBigSpaceSuccessModel model){
        return new StringBuffer()
                .append("A::")
                .append(model.getTourDate())
                .append("_B::")
                .append(model.getFromCity())
                .append("-")
                .append(model.getToCity()
                )
                .append("_C::")
                .append(model.getDepartureTime())
                .append("_D::")
                .append("国际航班")
                .append("_E::")
                .append(AppConfigHolder.getInstance().getCityName(model.getFromCity()))
                .append("-")
                .append(AppConfigHolder.getInstance().getCityName(model.getToCity()))
                .append("_F::")
                .append(AppConfigHolder.getInstance().getCityInfo(model.getFromCity()).nationalityId)
                .append("-")
                .append(AppConfigHolder.getInstance().getCityInfo(model.getToCity()).nationalityId);
    }

    /**
     * Two tagged parts: the flight number passed through emptyIfBlank, and the ticket number
     * passed through formatCharsSpaced.
     */
    public static StringBuffer buildItemName(CheckInBigSpaceSuccessModel model){

        return new StringBuffer()
                .append("A::")
                .append(TextHelper.emptyIfBlank(model.getFlightNumber()))
                .append("_B::")
                .append(TextHelper.formatCharsSpaced(model.gettKTNumber()));
    }

    /**
     * Part A joins the airline company name and the plane style with no separator between them.
     * Parts E and G are fixed labels, and part H repeats the formatted ticket number from
     * buildItemName.
     */
    public static StringBuffer buildItemVariant(CheckInBigSpaceSuccessModel model){
        return new StringBuffer()
                .append("A::")
                .append(TextHelper.emptyIfBlank(model.getPlaneCompanyName()))
                .append(TextHelper.emptyIfBlank(model.getPlaneStyle()))
                .append("_B::")
                .append(TextHelper.emptyIfBlank(model.getFlightNumber()))
                .append("_C::")
                .append(TextHelper.emptyIfBlank(model.getCabinName()))
                .append("_D::")
                .append(TextHelper.emptyIfBlank(model.getCabin()))
                .append("_E::")
                .append("国际航班")
                .append("_F::")
                .append(TextHelper.emptyIfBlank(model.getSeatNum()))
                .append("_G::")
                .append("大空间预选座位")
                .append("_H::")
                .append(TextHelper.formatCharsSpaced(model.gettKTNumber()));
    }


    /**
     * All four item strings are built before any Bundle is touched. A failure in any lookup or
     * getter is caught at the bottom, and then no event is sent at all.
     */
    public static void reportBeginCheckout(CheckInBigSpaceSuccessModel model,String payMoney,String registerNumber) {
        try {
            StringBuffer item_id = buildItemId(model);
            StringBuffer item_name = buildItemName(model);
            StringBuffer item_category = buildCategory(model);
            StringBuffer item_variant = buildItemVariant(model);


            Bundle itemParams = new Bundle();
            itemParams.putString("item_id",item_id.toString());
            itemParams.putString("item_name",item_name.toString());
            itemParams.putString("item_category",item_category.toString());
            itemParams.putString("item_variant",item_variant.toString());
            // item_brand is built from characters 0 to 2 of the carried flight number.
            // reportPurchase uses the full flight number here instead.
            itemParams.putString("item_brand", TextHelper.safeSubstring(model.getCarryFlightNo(),0,2));
            // payMoney arrives as text and is turned into the double price by parseDoubleOrZero.
            itemParams.putDouble("price", TextHelper.parseDoubleOrZero(payMoney));
            itemParams.putString("currency", "CNY");
            itemParams.putLong("quantity", 1);

            // The outer Bundle holds the item Bundle under "items" together with order-level
            // fields that sendBundleEvent receives as one event.
            Bundle bundle = new Bundle();
            // 填充核心参数
            bundle.putBundle("items",itemParams );
            // Itinerary as from-to city codes, each passed through emptyIfBlank, for example
            // AAA-BBB.
            bundle.putString("wholeIti",  TextHelper.emptyIfBlank(model.getFromCity())+"-"+TextHelper.emptyIfBlank(model.getToCity()));
            bundle.putString("wholefltNbr", TextHelper.emptyIfBlank(model.getFlightNumber()));
            // getPassengerModel() is dereferenced directly. A null passenger model ends in the
            // catch block, and no event is sent.
            bundle.putString("nbrTotal", TextHelper.emptyIfBlank(model.getPassengerModel().getPassDes()));
            bundle.putString("wholeclass", TextHelper.emptyIfBlank(model.getCabin()));
            bundle.putString("wholeaircftTp", TextHelper.emptyIfBlank(model.getPlaneStyle()));
            bundle.putString("orderType", "值机大空间");
            // transaction_id comes from the model's own register number.
            bundle.putString("transaction_id", TextHelper.formatCharsSpaced(model.getRegisterNumber()));


            AnalyticsUtils.sendBundleEvent("begin_checkout", bundle);
        } catch (Exception e) {

        }

    }

    /**
     * Same item and order fields as reportBeginCheckout. The price and transaction id come from
     * mPayRequestModel, and the fixed purchase fields and a coupon string are added.
     */
    public static void reportPurchase(CheckInBigSpaceSuccessModel model, PayRequestModel mPayRequestModel) {
        try {

            StringBuffer item_id = buildItemId(model);
            StringBuffer item_category = buildCategory(model);
            StringBuffer item_variant = buildItemVariant(model);
            StringBuffer item_name = buildItemName(model);

            Bundle itemParams = new Bundle();
            itemParams.putString("item_id",item_id.toString());
            itemParams.putString("item_name",item_name.toString());
            itemParams.putString("item_category",item_category.toString());
            itemParams.putString("item_variant",item_variant.toString());
            itemParams.putString("item_brand", TextHelper.emptyIfBlank(model.getFlightNumber()));
            // The price is parsed from the payment request's pay money rather than from a
            // passed-in string.
            itemParams.putDouble("price", TextHelper.parseDoubleOrZero(mPayRequestModel.getPayMoney()));
            itemParams.putString("currency", "CNY");
            itemParams.putLong("quantity", 1);

            Bundle bundle = new Bundle();
            // 填充核心参数
            bundle.putBundle("items",itemParams );
            bundle.putString("wholeIti",  TextHelper.emptyIfBlank(model.getFromCity())+"-"+TextHelper.emptyIfBlank(model.getToCity()));
            bundle.putString("wholefltNbr", TextHelper.emptyIfBlank(model.getFlightNumber()));
            bundle.putString("nbrTotal", TextHelper.emptyIfBlank(model.getPassengerModel().getPassDes()));
            bundle.putString("wholeclass", TextHelper.emptyIfBlank(model.getCabin()));
            bundle.putString("wholeaircftTp", TextHelper.emptyIfBlank(model.getPlaneStyle()));
            bundle.putString("orderType", "值机大空间");
            // Unlike reportBeginCheckout, the transaction id comes from the payment request's
            // registerNumber field.
            bundle.putString("transaction_id", TextHelper.formatCharsSpaced(mPayRequestModel.registerNumber));
            bundle.putString("affiliation", "Google Store - Online");
            // value, tax and shipping are fixed at 0. currency is repeated at order level
            // alongside the one in the item Bundle.
            bundle.putDouble("value", 0);
            bundle.putDouble("tax", 0);
            bundle.putDouble("shipping", 0);
            bundle.putString("currency", "CNY");

            // Coupon text is A::<couponCode>_B::<couponFee>. For example, code C1 and fee 10 give
            // A::C1_B::10.
            StringBuffer coupon = new StringBuffer().append("A::")
                            .append(TextHelper.emptyIfBlank(model.getCouponCode()))
                            .append("_B::")
                            .append(TextHelper.emptyIfBlank(model.getCouponFee()));
            bundle.putString("coupon", coupon.toString());

            AnalyticsUtils.sendBundleEvent("purchase", bundle);
        }catch (Exception e){

        }
    }

}
