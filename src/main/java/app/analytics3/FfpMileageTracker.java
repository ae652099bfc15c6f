/*
 * Sends analytics events for the mileage calculator off the calling thread. Each public method
 * hands a private method to the shared BackgroundExecutor. That private method makes one
 * AnalyticsUtils.trackEventSimple call and swallows any exception. Callers get no result and no
 * error signal.
 */
package app.analytics3;

import com.zalnolia.talrarix.common.utils.AnalyticsUtils;
import com.zalnolia.talrarix.common.utils.BackgroundExecutor;

/**
 * FFP 里程计算器数据埋点工具类
 */
public class FfpMileageTracker {

    // ==================== 公共方法（异步执行） ====================

    /**
     * 异步埋点：里程计算器查询结果
     *
     * @param calculatedMiles 查询结果
     */
    public static void trackCalculatorResultAsync(final String calculatedMiles) {
        // The argument is captured by the lambda, so the value at call time is what gets reported,
        // whenever the executor runs it.
        BackgroundExecutor.getInstance().execute(() -> trackCalculatorResult(calculatedMiles));
    }

    /**
     * 异步埋点：里程累积计算器
     */
    public static void trackCalculatorPageAsync() {
        BackgroundExecutor.getInstance().execute(FfpMileageTracker::trackCalculatorPage);
    }

    /**
     * 异步埋点：里程计算器查询操作
     */
    public static void trackCalculatorQueryAsync(final String cabinType, final String points,
                                                 final String miles, final String fareRuleCode,
                                                 final String cancelType) {
        // All five arguments are captured and only joined into a label on the background thread.
        BackgroundExecutor.getInstance().execute(
                () -> trackPartnerQuery(cabinType, points, miles, fareRuleCode, cancelType));
    }

    // ==================== 私有方法（实际埋点逻辑） ====================

    /**
     * 里程计算器查询结果埋点
     *
     * @param calculatedMiles 查询结果
     */
    private static void trackCalculatorResult(String calculatedMiles) {
        // Catching Exception here keeps a failing analytics call from propagating into the
        // executor's worker thread.
        try {
            AnalyticsUtils.trackEventSimple(
                    "FFPMileageCalculatorResultPage_Click",
                    "里程计算机查询结果",
                    "FFPMileageCalculatorResult_Click",
                    calculatedMiles
            );
        } catch (Exception e) {
            // 埋点异常忽略
        }
    }

    /**
     * 里程累积计算器埋点
     */
    private static void trackCalculatorPage() {
        try {
            // Uses the same event and page names as trackPartnerQuery; only the fixed last
            // argument tells the two apart.
            AnalyticsUtils.trackEventSimple(
                    "FFPMileageCalculatorPage_Click",
                    "里程累积计算器",
                    "FFPMileageCalculator_Click",
                    "航空合作伙伴里程累积详情"
            );
        } catch (Exception e) {
            // 埋点异常忽略
        }
    }

    /**
     * 里程计算器查询操作埋点
     */
    private static void trackPartnerQuery(String cabinType, String points, String miles,
                                          String fareRuleCode, String cancelType) {
        try {
            // The event and page names match trackCalculatorPage, so the label string is what
            // marks this as a query.
            AnalyticsUtils.trackEventSimple(
                    "FFPMileageCalculatorPage_Click",
                    "里程累积计算器",
                    "FFPMileageCalculator_Click",
                    new StringBuffer()
                            .append("A::").append(cabinType)
                            .append("-").append(points)
                            .append("_B::").append(miles)
                            .append("_C::").append(fareRuleCode)
                            .append("_D::").append(cancelType)
                            .append("_E::查询")
                            .toString()
            );
        } catch (Exception e) {
            // 埋点异常忽略
        }
    }
}
