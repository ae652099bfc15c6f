package app.checkin.ui;

import app.mvp.CommonView;
import java.util.List;
import java.util.Map;

/**
 * 境外值机：座位状态与行李信息
 */
public interface CheckInSummaryView extends CommonView {

    void showBaggageInfo(List<Map<String, Object>> data, List<String> code);

    void updateSeatStatus(boolean success, int msgId);
}
