/*
 * Callbacks for the overseas check-in summary screen; its data arrives as untyped maps and string
 * flags rather than model classes.
 */
package app.checkin.ui;

import app.mvp.CommonView;
import java.util.List;
import java.util.Map;

/**
 * 境外值机：座位状态与行李信息
 */
public interface CheckInSummaryView extends CommonView {

    void showBaggageInfo(List<Map<String, Object>> data, List<String> code);

    /**
     * The message comes as an int id, unlike the string messages elsewhere in this view.
     */
    void updateSeatStatus(boolean success, int msgId);

    /**
     * API 信息查询结果：是否需补缴、票号、地址与联系人是否必填、旅客与附加信息、头像地址
     */
    void showSummaryDetails(String needPay, String ticketNo, String addressRequired, String contactRequired,
                            List<Map<String, Object>> personList, List<Map<String, Object>> extraList, String url);

    void showSummary();

    void showSummaryError(String error);

    void showSummaryTip(String content);
}
