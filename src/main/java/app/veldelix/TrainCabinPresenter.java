/*
 * Runs a cabin query for a screen and hands the parsed answer to its view, built on BasePresenter2
 * with PelraVelView as the view type. queryTrainCabin passes a caller-supplied parameter map to
 * ServiceApi.getFlightSpace, runs the reply through two RxTransformers and subscribes an
 * ApiObserver bound to the view. Each JSONObject that reaches onNext is turned back into text,
 * parsed into a TicketTrainCabinModel with JsonUtils, and passed to showPelraVel on the view
 * returned by getView(). Separately, the class holds one VeldeLixBundleModel through a plain
 * getter and setter, and the query path never reads that field, so the two parts share no state.
 */
package app.veldelix;

import com.zalnolia.talrarix.common.utils.JsonUtils;
import com.zalnolia.talrarix.model.veldelix.VeldeLixBundleModel;
import com.zalnolia.talrarix.model.ticket_book.TicketTrainCabinModel;

import app.api.ServiceApi;
import app.mvp.BasePresenter2;
import app.network.rx.RxTransformers;
import app.observer.ApiObserver;
import app.train.PelraVelView;

import java.util.Map;

import org.json.JSONObject;

/**
 * Presenter for the train cabin screen: it runs the cabin query and hands the parsed result to a
 * PelraVelView.
 */
public class TrainCabinPresenter extends BasePresenter2<PelraVelView> {
    /**
     * Starts as null, the Java default for an object field, and stays null until setBundleModel is
     * called. Nothing in this class reads it apart from getBundleModel, and queryTrainCabin
     * neither uses nor changes it, so setting it before or after a query makes no difference to
     * that query. The class holds one reference at a time: a second setBundleModel call replaces
     * the first value instead of adding to it.
     */
    private VeldeLixBundleModel bundleModel;

    // Sample cabin query response.
    private String mockCabinJson = "{\"randomInt\":\"13\",\"code\":\"00000000\",\"remainTime\":\"156502122\",\"FFCabins\":[{\"moreZjDesc\":\"\","
            + "\"isCombination\":\"0\",\"cabinClass\":\"Economy\",\"lTName\":\"\",\"ffcabinId\":\"W\",\"usd_price\":\"82.28\",\"reservedSeatsText\":\"允许\","
            + "\"studentSeatRatio\":\"\",\"gbp_price\":\"62.32\",\"changeText\":\"航班起飞前14天（336小时）（含）之前：15%；航班起飞前14天（不含）"
            + "至2天（48小时）（含）：25%；航班起飞前2天(48小时)（不含）至4小时（含）：45%；航班起飞前4小时（不含）至航班起飞后：60%。\",\"voluntaryText\":"
            + "\"不允许\",\"surplusTicket\":\"7\",\"cabinLevel\":2,\"doubleSeatNameDesc\":\"\",\"lTDesc\":\"\",\"isDoubleSeat\":\"0\",\"price\":\"520\","
            + "\"fftype\":\"NO\",\"cabinClassName\":\"经济舱\",\"refundPrice\":\"¥ 357起\",\"fastChannelDsec\":\"\",\"mileage\":\"\",\"childType\":\"NO\","
            + "\"zj_mileageNum\":\"\",\"pcName\":\"会员直减\",\"usd_zjprice\":\"80.70\",\"sek_price\":\"811.70\",\"index\":\"0\",\"flyBindingShoping\":["
            + "{\"acivityDesc\":\"单独预订\",\"eur_price\":\"75.14\",\"discountPrice\":\"\",\"sek_price\":\"811.70\",\"usd_zjprice\":\"\",\"usd_price\":"
            + "\"82.28\",\"krw_zjprice\":\"\",\"sek_zjprice\":\"\",\"publicPrice\":\"\",\"type\":\"ZHENG_CHANG\",\"gbp_price\":\"62.32\",\"seatsAvailable"
            + "\":\"7\",\"eur_zjprice\":\"\",\"gbp_zjprice\":\"\",\"price\":\"520\",\"acivity_Name\":\"\",\"krw_price\":\"100679\",\"jpy_zjprice\":\"\","
            + "\"jpy_price\":\"9497\",\"id\":\"\"},{\"acivityDesc\":\"QQQQQ\",\"eur_price\":\"89.44\",\"discountPrice\":\"\",\"goodTypeList\":[{\"goodType"
            + "\":\"1\"},{\"goodType\":\"14\"}],\"sek_price\":\"966.24\",\"usd_zjprice\":\"\",\"usd_price\":\"97.95\",\"krw_zjprice\":\"\",\"sek_zjprice\""
            + ":\"\",\"publicPrice\":\"\",\"type\":\"FEI_XIANG\",\"gbp_price\":\"74.18\",\"seatsAvailable\":\"7\",\"eur_zjprice\":\"\",\"gbp_zjprice\":\"\","
            + "\"price\":\"619\",\"acivity_Name\":\"飞享+\",\"krw_price\":\"119847\",\"jpy_zjprice\":\"\",\"jpy_price\":\"11305\",\"id\":"
            + "\"2c96e1ee7f2a98c3017f2abbb6300003\"}],\"cabinFf\":\"\",\"doubleSeatName\":\"\",\"studentColour\":\"\",\"nextPrice\":\"\",\"isGap\":\"0\","
            + "\"groupName\":\"\",\"priceCurrency\":\"CNY\",\"combinationText\":\"允许\",\"isRemind\":\"0\",\"extraText\":\"否\",\"vip_price\":\"510\","
            + "\"newFFCabinId\":\"W\",\"refounText\":\"航班起飞前14天（336小时）（含）之前：30%；航班起飞前14天（不含）至2天（48小时）（含）：50%；"
            + "航班起飞前2天(48小时)（不含）至4小时（含）：70%；航班起飞前4小时（不含）至航班起飞后：90%。\",\"seatMileage\":\"\",\"groupDiscount\""
            + ":\"\",\"ffcabin\":\"DE4\",\"isMileageUp\":\"true\",\"moreZjnameDesc\":\"\",\"registerType\":\"0\",\"nextCabin\":\"V\",\"classDesc\":"
            + "\"NO\",\"skillName\":\"\",\"eur_zjprice\":\"73.69\",\"gbp_zjprice\":\"61.12\",\"freeBaggageAllow\":\"20kg\",\"mileageNum\":\"\","
            + "\"krw_price\":\"100679\",\"jpy_price\":\"9497\",\"zjActivityDesc\":\"会员登录购票即可享受直减优惠\",\"cabinName\":\"特惠折扣\",\"eur_price\":"
            + "\"75.14\",\"acivityNameList\":[],\"acivityNameListLeft\":[{\"acivityDesc\":\"享非定级里程等额外权益赠送，详见后续舱位选择页\","
            + "\"eur_price\":\"\",\"discountPrice\":\"\",\"sek_price\":\"\",\"usd_zjprice\":\"\",\"usd_price\":\"\",\"krw_zjprice\":\"\",\"sek_zjprice\":"
            + "\"\",\"publicPrice\":\"\",\"type\":\"FEI_XIANG\",\"gbp_price\":\"\",\"seatsAvailable\":\"\",\"eur_zjprice\":\"\",\"gbp_zjprice\":\"\","
            + "\"price\":\"\",\"acivity_Name\":\"飞享+\",\"krw_price\":\"\",\"jpy_zjprice\":\"\",\"jpy_price\":\"\",\"id\":\"\"}],\"krw_zjprice\":"
            + "\"98743\",\"twotankfood\":\"\",\"sek_zjprice\":\"796.10\",\"iszj\":\"1\",\"freeBaggageAllowUrl\":{\"cabinId\":\"3\",\"bagUrl\":\"\\/fu\\/yx\\/"
            + "20191115\\/c21fcf31360544bbbbbff1a57e20b800.png\",\"bagTrilateral\":\"A<=100cm,B<=60cm,C<=40cm\",\"bagMsg\":\"每件托运行李长、宽、高不得"
            + "超过100厘米、60厘米、40厘米。\",\"cabinDes\":\"经济舱\"},\"isTransferRmind\":\"\",\"zjNumber\":\"\",\"jpy_zjprice\":\"9314\","
            + "\"tcCode\":\"NO\",\"gapBaseFareAmount\":\"\",\"skillEndTime\":\"\",\"fastChannel\":\"\",\"nextCabinName\":\"\",\"morePcName\":\"\","
            + "\"remindMsg\":\"\",\"mileageNew\":\"[{\\\"qualifiedFlag\\\":\\\"Y\\\",\\\"flightNo\\\":\\\"CA1122\\\",\\\"mc\\\":\\\"CA\\\",\\\"airLeg\\\":"
            + "\\\"0.50\\\",\\\"classId\\\":\\\"W\\\",\\\"meilge\\\":\\\"50%\\\",\\\"aceRegisterType\\\":\\\"0\\\",\\\"class\\\":\\\"W\\\",\\\"className\\\""
            + ":\\\"经济舱\\\",\\\"dst\\\":\\\"PEK\\\",\\\"date\\\":\\\"2022-04-21\\\",\\\"org\\\":\\\"BAV\\\"}]\",\"twotankfoodDesc\":\"\"},{\"moreZjDesc\""
            + ":\"\",\"isCombination\":\"0\",\"cabinClass\":\"Economy\",\"lTName\":\"\",\"ffcabinId\":\"V\",\"usd_price\":\"98.11\",\"reservedSeatsText\":"
            + "\"允许\",\"studentSeatRatio\":\"\",\"gbp_price\":\"74.30\",\"changeText\":\"航班起飞前14天（336小时）（含）之前：10%；航班起飞前14天（不含）至2天（48小时）（含）：15%；航班"
            + "起飞前2天(48小时)（不含）至4小时（含）：30%；航班起飞前4小时（不含）至航班起飞后：40%。\",\"voluntaryText\":\"不允许\",\"surplus"
            + "Ticket\":\"\",\"cabinLevel\":3,\"doubleSeatNameDesc\":\"\",\"lTDesc\":\"\",\"isDoubleSeat\":\"0\",\"price\":\"620\",\"fftype\":\"NO"
            + "\",\"cabinClassName\":\"经济舱\",\"refundPrice\":\"¥ 244起\",\"fastChannelDsec\":\"\",\"mileage\":\"\",\"childType\":\"NO\",\"zj_"
            + "mileageNum\":\"\",\"pcName\":\"会员直减\",\"usd_zjprice\":\"96.52\",\"sek_price\":\"967.80\",\"index\":\"4\",\"flyBindingShoping\":"
            + "[{\"acivityDesc\":\"单独预订\",\"eur_price\":\"89.59\",\"discountPrice\":\"\",\"sek_price\":\"967.80\",\"usd_zjprice\":\"\",\"usd_price\":"
            + "\"98.11\",\"krw_zjprice\":\"\",\"sek_zjprice\":\"\",\"publicPrice\":\"\",\"type\":\"ZHENG_CHANG\",\"gbp_price\":\"74.30\",\"seatsAvailable"
            + "\":\"\",\"eur_zjprice\":\"\",\"gbp_zjprice\":\"\",\"price\":\"620\",\"acivity_Name\":\"\",\"krw_price\":\"120041\",\"jpy_zjprice\":\"\","
            + "\"jpy_price\":\"11323\",\"id\":\"\"},{\"acivityDesc\":\"QQQQQ\",\"eur_price\":\"103.89\",\"discountPrice\":\"\",\"goodTypeList\":[{"
            + "\"goodType\":\"1\"},{\"goodType\":\"14\"}],\"sek_price\":\"1122.34\",\"usd_zjprice\":\"\",\"usd_price\":\"113.77\",\"krw_zjprice\":\"\","
            + "\"sek_zjprice\":\"\",\"publicPrice\":\"\",\"type\":\"FEI_XIANG\",\"gbp_price\":\"86.17\",\"seatsAvailable\":\"\",\"eur_zjprice\":\"\",\"gbp_"
            + "zjprice\":\"\",\"price\":\"719\",\"acivity_Name\":\"飞享+\",\"krw_price\":\"139208\",\"jpy_zjprice\":\"\",\"jpy_price\":\"13131\",\"id"
            + "\":\"2c96e1ee7f2a98c3017f2abbb6300003\"}],\"cabinFf\":\"\",\"doubleSeatName\":\"\",\"studentColour\":\"\",\"nextPrice\":\"\",\"isGap\":\"0\","
            + "\"groupName\":\"\",\"priceCurrency\":\"CNY\",\"combinationText\":\"允许\",\"isRemind\":\"0\",\"extraText\":\"否\",\"vip_price\":\"610\","
            + "\"newFFCabinId\":\"V\",\"refounText\":\"航班起飞前14天（336小时）（含）之前：15%；航班起飞前14天（不含）至2天（48小时）（含）：30%；"
            + "航班起飞前2天(48小时)（不含）至4小时（含）：40%；航班起飞前4小时（不含）至航班起飞后：50%。\",\"seatMileage\":\"\",\"groupDiscount\":"
            + "\"\",\"ffcabin\":\"DE3\",\"isMileageUp\":\"true\",\"moreZjnameDesc\":\"\",\"registerType\":\"0\",\"nextCabin\":\"U\",\"classDesc\":\""
            + "NO\",\"skillName\":\"\",\"eur_zjprice\":\"88.14\",\"gbp_zjprice\":\"73.11\",\"freeBaggageAllow\":\"20kg\",\"mileageNum\":\"\",\"krw_"
            + "price\":\"120041\",\"jpy_price\":\"11323\",\"zjActivityDesc\":\"会员登录购票即可享受直减优惠\",\"cabinName\":\"优选折扣\",\"eur_price\":\""
            + "89.59\",\"acivityNameList\":[],\"acivityNameListLeft\":[{\"acivityDesc\":\"享非定级里程等额外权益赠送，详见后续舱位选择页\",\"eur_price\":\"\",\"discountPrice\":\"\",\"sek_price\":\"\","
            + "\"usd_zjprice\":\"\",\"usd_price\":\"\",\"krw_zjprice\":\"\",\"sek_zjprice\":\"\",\"publicPrice\":\"\",\"type\":\"FEI_XIANG\","
            + "\"gbp_price\":\"\",\"seatsAvailable\":\"\",\"eur_zjprice\":\"\",\"gbp_zjprice\":\"\",\"price\":\"\",\"acivity_Name\":\"飞享+\",\"krw_price"
            + "\":\"\",\"jpy_zjprice\":\"\",\"jpy_price\":\"\",\"id\":\"\"}],\"krw_zjprice\":\"118104\",\"twotankfood\":\"\",\"sek_zjprice\":\"952.19\","
            + "\"iszj\":\"1\",\"freeBaggageAllowUrl\":{\"cabinId\":\"3\",\"bagUrl\":\"\\/fu\\/yx\\/20191115\\/c21fcf31360544bbbbbff1a57e20b800.png\","
            + "\"bagTrilateral\":\"A<=100cm,B<=60cm,C<=40cm\",\"bagMsg\":\"每件托运行李长、宽、高不得超过100厘米、60厘米、40厘米。\",\"cabinDes\""
            + ":\"经济舱\"},\"isTransferRmind\":\"\",\"zjNumber\":\"\",\"jpy_zjprice\":\"11140\",\"tcCode\":\"NO\",\"gapBaseFareAmount\":\"\","
            + "\"skillEndTime\":\"\",\"fastChannel\":\"\",\"nextCabinName\":\"\",\"morePcName\":\"\",\"remindMsg\":\"\",\"mileageNew\":"
            + "\"[{\\\"qualifiedFlag\\\":\\\"Y\\\",\\\"flightNo\\\":\\\"CA1122\\\",\\\"mc\\\":"
            + "\\\"CA\\\",\\\"airLeg\\\":\\\"0.75\\\",\\\"classId\\\":\\\"V\\\",\\\"meilge\\\":\\\"75%\\\",\\\"aceRegisterType\\\":"
            + "\\\"0\\\",\\\"class\\\":\\\"V\\\",\\\"className\\\":\\\"经济舱\\\",\\\"dst\\\":\\\"PEK\\\",\\\"date\\\":\\\"2022-04-21\\\",\\\"org\\\":"
            + "\\\"BAV\\\"}]\",\"twotankfoodDesc\":\"\"},{\"moreZjDesc\":\"\",\"isCombination\":\"0\",\"cabinClass\":\"Economy\",\"lTName\""
            + ":\"\",\"ffcabinId\":\"U\",\"usd_price\":\"128.17\",\"reservedSeatsText\":\"允许\",\"studentSeatRatio\":\"\",\"gbp_price\":\"97.07\","
            + "\"changeText\":\"航班起飞前14天（336小时）（含）之前：5%；航班起飞前14天（不含）至2天（48小时）（含）：10%；航班起飞前2天(48小时)（不含）"
            + "至4小时（含）：15%；航班起飞前4小时（不含）至航班起飞后：20%。\",\"voluntaryText\":\"不允许\",\"surplusTicket\":\"\",\"cabinLevel\""
            + ":4,\"doubleSeatNameDesc\":\"\",\"lTDesc\":\"\",\"isDoubleSeat\":\"0\",\"price\":\"810\",\"fftype\":\"NO\",\"cabinClassName\""
            + ":\"经济舱\",\"refundPrice\":\"¥ 200起\",\"fastChannelDsec\":\"\",\"mileage\":\"\",\"childType\":\"NO\",\"zj_mileageNum\":\"\","
            + "\"pcName\":\"会员直减\",\"usd_zjprice\":\"126.59\",\"sek_price\":\"1264.39\",\"index\":\"5\",\"flyBindingShoping\":[{\"acivityDesc"
            + "\":\"单独预订\",\"eur_price\":\"117.04\",\"discountPrice\":\"\",\"sek_price\":\"1264.39\",\"usd_zjprice\":\"\",\"usd_price\":"
            + "\"128.17\",\"krw_zjprice\":\"\",\"sek_zjprice\":\"\",\"publicPrice\":\"\",\"type\":\"ZHENG_CHANG\",\"gbp_price\":\"97.07\","
            + "\"seatsAvailable\":\"\",\"eur_zjprice\":\"\",\"gbp_zjprice\":\"\",\"price\":\"810\",\"acivity_Name\":\"\",\"krw_price\":"
            + "\"156827\",\"jpy_zjprice\":\"\",\"jpy_price\":\"14793\",\"id\":\"\"},{\"acivityDesc\":\"QQQQQ\",\"eur_price\":\"131.35\",\"discountPrice\""
            + ":\"\",\"goodTypeList\":[{\"goodType\":\"1\"},{\"goodType\":\"14\"}],\"sek_price\":\"1418.92\",\"usd_zjprice\":\"\",\"usd_price\":"
            + "\"143.84\",\"krw_zjprice\":\"\",\"sek_zjprice\":\"\",\"publicPrice\":\"\",\"type\":\"FEI_XIANG\",\"gbp_price\":\"108.94\","
            + "\"seatsAvailable\":\"\",\"eur_zjprice\":\"\",\"gbp_zjprice\":\"\",\"price\":\"909\",\"acivity_Name\":\"飞享+\",\"krw_price\":"
            + "\"175995\",\"jpy_zjprice\":\"\",\"jpy_price\":\"16601\",\"id\":\"2c96e1ee7f2a98c3017f2abbb6300003\"}],\"cabinFf\":"
            + "\"\",\"doubleSeatName\":\"\",\"studentColour\":\"\",\"nextPrice\":\"\",\"isGap\":\"0\",\"groupName\":\"\",\"priceCurrency\":"
            + "\"CNY\",\"combinationText\":\"允许\",\"isRemind\":\"0\",\"extraText\":\"否\",\"vip_price\":\"800\",\"newFFCabinId\":\"U\","
            + "\"refounText\":\"航班起飞前14天（336小时）（含）之前：10%；航班起飞前14天（不含）至2天（48小时）（含）：20%；航班起飞前2天(48小时)"
            + "（不含）至4小时（含）：25%；航班起飞前4小时（不含）至航班起飞后：30%。\",\"seatMileage\":\"\",\"groupDiscount\":\"\",\"ffcabin\":"
            + "\"DE2\",\"isMileageUp\":\"true\",\"moreZjnameDesc\":\"\",\"registerType\":\"0\",\"nextCabin\":\"Y\",\"classDesc\":\"NO\",\"skillName\""
            + ":\"\",\"eur_zjprice\":\"115.60\",\"gbp_zjprice\":\"95.88\",\"freeBaggageAllow\":\"20kg\",\"mileageNum\":\"\",\"krw_price\":"
            + "\"156827\",\"jpy_price\":\"14793\",\"zjActivityDesc\":\"会员登录购票即可享受直减优惠\",\"cabinName\":\"基础折扣\",\"eur_price\":"
            + "\"117.04\",\"acivityNameList\":[],\"acivityNameListLeft\":[{\"acivityDesc\":\"享非定级里程等额外权益赠送，详见后续舱位选择页\","
            + "\"eur_price\":\"\",\"discountPrice\":\"\",\"sek_price\":\"\",\"usd_zjprice\":\"\",\"usd_price\":\"\",\"krw_zjprice\":\"\",\"sek_zjprice\":"
            + "\"\",\"publicPrice\":\"\",\"type\":\"FEI_XIANG\",\"gbp_price\":\"\",\"seatsAvailable\":\"\",\"eur_zjprice\":\"\",\"gbp_zjprice\":\"\","
            + "\"price\":\"\",\"acivity_Name\":\"飞享+\",\"krw_price\":\"\",\"jpy_zjprice\":\"\",\"jpy_price\":\"\",\"id\":\"\"}],\"krw_zjprice\":"
            + "\"154891\",\"twotankfood\":\"\",\"sek_zjprice\":\"1248.78\",\"iszj\":\"1\",\"freeBaggageAllowUrl\":{\"cabinId\":\"3\",\"bagUrl\":\"\\/fu\\/yx"
            + "\\/20191115\\/c21fcf31360544bbbbbff1a57e20b800.png\",\"bagTrilateral\":\"A<=100cm,B<=60cm,C<=40cm\",\"bagMsg\":\"每件托运行李长、"
            + "宽、高不得超过100厘米、60厘米、40厘米。\",\"cabinDes\":\"经济舱\"},\"isTransferRmind\":\"\",\"zjNumber\":\"\",\"jpy_zjprice\":\""
            + "14610\",\"tcCode\":\"NO\",\"gapBaseFareAmount\":\"\",\"skillEndTime\":\"\",\"fastChannel\":\"\",\"nextCabinName\":\"\",\"morePcName\":"
            + "\"\",\"remindMsg\":\"\",\"mileageNew\":\"[{\\\"qualifiedFlag\\\":\\\"Y\\\",\\\"flightNo\\\":\\\"CA1122\\\",\\\"mc\\\":\\\"CA\\\",\\\"airLeg\\\":"
            + "\\\"1.00\\\",\\\"classId\\\":\\\"U\\\",\\\"meilge\\\":\\\"100%\\\",\\\"aceRegisterType\\\":\\\"0\\\",\\\"class\\\":"
            + "\\\"U\\\",\\\"className\\\":\\\"经济舱\\\",\\\"dst\\\":\\\"PEK\\\",\\\"date\\\":\\\"2022-04-21\\\",\\\"org\\\":\\\"BAV\\\"}]\","
            + "\"twotankfoodDesc\":\"\"},{\"moreZjDesc\":\"\",\"isCombination\":\"0\",\"cabinClass\":\"Economy\",\"lTName\":\"\",\"ffcabinId\":\"Y\","
            + "\"usd_price\":\"153.49\",\"reservedSeatsText\":\"允许\",\"studentSeatRatio\":\"\",\"gbp_price\":\"116.25\",\"changeText\":\"航班"
            + "起飞前14天（336小时）（含）之前：免费；航班起飞前14天（不含）至2天（48小时）（含）：5%；航班起飞前2天(48小时)（不含）至4小时（含）："
            + "5%；航班起飞前4小时（不含）至航班起飞后：10%。\",\"voluntaryText\":\"允许\",\"surplusTicket\":\"\",\"cabinLevel\":5,\"doubleSeatNameDesc"
            + "\":\"\",\"lTDesc\":\"\",\"isDoubleSeat\":\"0\",\"price\":\"970\",\"fftype\":\"NO\",\"cabinClassName\":\"经济舱\",\"refundPrice\":"
            + "\"¥ 96起\",\"fastChannelDsec\":\"\",\"mileage\":\"\",\"childType\":\"NO\",\"zj_mileageNum\":\"\",\"pcName\":\"会员直减\","
            + "\"usd_zjprice\":\"151.91\",\"sek_price\":\"1514.14\",\"index\":\"6\",\"flyBindingShoping\":[],\"cabinFf\":\"\",\"doubleSeatName"
            + "\":\"\",\"studentColour\":\"\",\"nextPrice\":\"\",\"isGap\":\"0\",\"groupName\":\"\",\"priceCurrency\":\"CNY\",\"combinationText"
            + "\":\"允许\",\"isRemind\":\"0\",\"extraText\":\"否\",\"vip_price\":\"960\",\"newFFCabinId\":\"Y\",\"refounText\":\"航班起飞前14天"
            + "（336小时）（含）之前：免费；航班起飞前14天（不含）至2天（48小时）（含）：5%；航班起飞前2天(48小时)（不含）至4小时（含）：10%；"
            + "航班起飞前4小时（不含）至航班起飞后：15%。\",\"seatMileage\":\"\",\"groupDiscount\":\"\",\"ffcabin\":\"DE1\",\"isMileageUp\""
            + ":\"true\",\"moreZjnameDesc\":\"\",\"registerType\":\"0\",\"nextCabin\":\"\",\"classDesc\":\"NO\",\"skillName\":\"\",\"eur_zjprice"
            + "\":\"138.72\",\"gbp_zjprice\":\"115.05\",\"freeBaggageAllow\":\"20kg\",\"mileageNum\":\"\",\"krw_price\":\"187805\",\"jpy_price\""
            + ":\"17715\",\"zjActivityDesc\":\"会员登录购票即可享受直减优惠\",\"cabinName\":\"经济全价\",\"eur_price\":\"140.16\",\"acivityNameList\""
            + ":[],\"acivityNameListLeft\":[],\"krw_zjprice\":\"185869\",\"twotankfood\":\"\",\"sek_zjprice\":\"1498.53\",\"iszj\":\"1\",\"freeBaggageAllowUrl\""
            + ":{\"cabinId\":\"3\",\"bagUrl\":\"\\/fu\\/yx\\/20191115\\/c21fcf31360544bbbbbff1a57e20b800.png\",\"bagTrilateral\":\"A<=100cm,B<=60cm,C<=40cm\","
            + "\"bagMsg\":\"每件托运行李长、宽、高不得超过100厘米、60厘米、40厘米。\",\"cabinDes\":\"经济舱\"},\"isTransferRmind\":\"\",\"zjNumber\":\"\","
            + "\"jpy_zjprice\":\"17532\",\"tcCode\":\"NO\",\"gapBaseFareAmount\":\"\",\"skillEndTime\":\"\",\"fastChannel\":\"\",\"nextCabinName\":\"\","
            + "\"morePcName\":\"\",\"remindMsg\":\"\",\"mileageNew\":\"[{\\\"qualifiedFlag\\\":\\\"Y\\\",\\\"flightNo\\\":\\\"CA1122\\\",\\\"mc\\\":"
            + "\\\"CA\\\",\\\"airLeg\\\":\\\"1.10\\\",\\\"classId\\\":\\\"Y\\\",\\\"meilge\\\":\\\"110%\\\",\\\"aceRegisterType\\\":\\\"0\\\",\\\"class\\\":\\\"Y\\\","
            + "\\\"className\\\":\\\"经济舱\\\",\\\"dst\\\":\\\"PEK\\\",\\\"date\\\":\\\"2022-04-21\\\",\\\"org\\\":\\\"BAV\\\"}]\","
            + "\"twotankfoodDesc\":\"\"}],\"trainFFCabins\":[{\"surplusTicket\":\"\",\"isSupportChooseSeats\":\"N\",\"ffcabinId\":\"1\","
            + "\"price\":\"74\",\"cabinClassName\":\"硬座\",\"index\":\"1\",\"newFFCabinId\":\"1\",\"cabinName\":\"硬座\"}],\"publishPrice\":"
            + "\"970;\",\"trainRemainTime\":\"409292714\",\"ffDesc\":\"\"}";

    /**
     * The map is given to getFlightSpace exactly as received: this method does not read, check or
     * copy it. Which keys it needs, and what a null or empty map does, depend on the request code
     * behind ServiceApi, not on anything here. The method returns void, so the caller gets no
     * result back. The model reaches the screen only through the observer's onNext. Calling it
     * twice registers two separate subscriptions, and each one that emits triggers its own
     * showPelraVel call, with nothing here to drop an earlier answer in favour of a later one.
     */
    public void queryTrainCabin(Map<String, Object> map) {
        // The subscription is handed to addSubscription rather than kept in a local, so its
        // lifetime is tied to this presenter. The two RxTransformers are applied in this order:
        // responseTransformer first, then defaultFlowableTransformer. Keep that order if another
        // step is added to the chain.
        addSubscription(ServiceApi.getInstance().getFlightSpace(map).compose(RxTransformers.responseTransformer())
                .compose(RxTransformers.defaultFlowableTransformer()).subscribeWith(new ApiObserver<JSONObject>(view) {
            // Only onNext is overridden, so this presenter reacts only to a successful result. Any
            // other outcome is left to whatever ApiObserver does by default, and the view gets no
            // showPelraVel call in that case.
            @Override
            public void onNext(JSONObject t) {
                // The reply is serialized back to a JSON string with JSONObject.toString and then
                // parsed again, because the JsonUtils.parseObject call here takes text plus a
                // target class rather than a JSONObject. For example, a reply shaped like
                // {"code":"0","FFCabins":[...],"trainFFCabins":[...]} comes out as one compact
                // string, and JsonUtils maps its keys onto TicketTrainCabinModel. A null t would
                // throw NullPointerException on toString before parsing starts. Any exception
                // raised while parsing is thrown inside onNext, before the view is reached, so
                // showPelraVel is not called for that emission.
                TicketTrainCabinModel model = JsonUtils.parseObject(t.toString(), TicketTrainCabinModel.class);
                // The parsed model goes to the view without any check or filtering. An empty or
                // partly filled cabin list reaches showPelraVel as it is, so the view has to
                // handle those cases itself. The observer is built with view, but this call goes
                // through getView().
                getView().showPelraVel(model);
            }
        }));
    }

    /**
     * Returns the stored reference as it is, with no copy and no check, so the caller gets null if
     * setBundleModel has not been called or was last called with null. A caller that changes the
     * returned object changes the very instance this presenter holds, because no copy is taken on
     * the way in or on the way out.
     */
    public VeldeLixBundleModel getBundleModel() {
        // The returned value is exactly what the last setBundleModel call stored, with nothing
        // derived from the query state.
        return bundleModel;
    }

    /**
     * Stores the given reference without validation. Null is accepted and makes getBundleModel
     * return null again. Because queryTrainCabin never touches this field, setting it does not
     * trigger a request or any view update. Whoever calls this keeps a live reference to the same
     * object, so changes made through either reference are seen through both.
     */
    public void setBundleModel(VeldeLixBundleModel bundleModel) {
        // The assignment overwrites any earlier value. The presenter keeps no history, and nothing
        // is told about the change.
        this.bundleModel = bundleModel;
    }
}
