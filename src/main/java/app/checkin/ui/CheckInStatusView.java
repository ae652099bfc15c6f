/*
 * Callbacks for adding a trip: the trips found arrive as raw maps grouped by trip, together with a
 * last name and passenger code.
 */
package app.checkin.ui;

import app.mvp.CommonView;

import java.util.List;
import java.util.Map;

/**
 * 添加行程
 */
public interface CheckInStatusView extends CommonView {

    /**
     * 验证码发送结果，失败时 msg 为服务端提示
     */
    void showCheckInStatus(boolean success, String msg);

    /**
     * 查询到的行程，每组为一次行程的各航段
     */
    void showSeatMap(String lastName, String passengerCode, List<List<Map<String, Object>>> data);

    void onScanClicked();
}
