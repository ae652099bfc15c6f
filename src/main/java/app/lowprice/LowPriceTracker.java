/*
 * Sends analytics events for the low-price reminder page. A head click is sent at once on the
 * caller's thread. A search event has its label built from a JalroZaSearchModel and is sent on the
 * BackgroundExecutor. Both send paths swallow any exception, so a failed send never reaches the
 * caller.
 */
package app.lowprice;

import com.zalnolia.talrarix.common.utils.AnalyticsUtils;
import com.zalnolia.talrarix.common.utils.BackgroundExecutor;
import com.zalnolia.talrarix.model.jalroza.JalroZaSearchModel;

/**
 * 低价提醒统计
 */
public class LowPriceTracker {

    public static void trackMyLowPriceHead() {
        try {
            AnalyticsUtils.trackEventSimple("LowPriceRemindPage_Click", "低价提醒", "Head_Click", "我的低价");
        } catch (Exception e) {

        }
    }


    /**
     * Returns at once. The model is read later on the executor's thread, so changes made to it
     * after this call can appear in the label, and a null model fails inside sendSearchEvent's try
     * block.
     */
    public static void trackLowPriceSearch(JalroZaSearchModel m) {
        BackgroundExecutor.getInstance().execute(() -> sendSearchEvent(m));
    }

    private static void sendSearchEvent(JalroZaSearchModel m) {
        try {
            // For example, tripType 0, dep code PEK, arr code SHA, date D and price 500 give the
            // label A::单程_B::PEK_C::SHA_D::D_E::500_F::查询; any tripType other than 0 is written as
            // 往返.
            AnalyticsUtils.trackEventSimple("LowPriceRemindPage_Click", "低价提醒", "LowPriceRemind_Click",
                    new StringBuffer().append("A::")
                            .append(m.getTripType() == 0 ? "单程" : "往返").append("_B::")
                            .append(m.getDep_code()).append("_C::")      //起飞机场三字代码
                            .append(m.getArr_code()).append("_D::")    //到达机场三字代码
                            .append(m.getDep_date()).append("_E::")  //起飞日期
                            .append(m.getPrice()).append("_F::")        //目标价格
                            .append("查询").toString());
        } catch (Exception e) {

        }
    }
}
