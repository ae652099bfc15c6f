/*
 * Callbacks for check-in seat selection: the seat map request starting and ending, a single-cabin
 * or main-plus-lower seat map, and the result for one passenger or several, each with an optional
 * alert. The two seat-map calls take the same pricing and passenger arguments, but seatPriceList
 * and seatPriceInfos swap places between them, so a caller must match arguments by position with
 * care.
 */
package app.checkin.ui;

import app.mvp.CommonView;

import com.talrarix.base.model.checkin.CheckInBPModel;
import com.talrarix.base.model.checkin.CheckInResultModel;
import com.talrarix.base.model.seat.SeatWrapModel;

import java.util.List;
import java.util.Map;

/**
 * 值机选座：座位图加载、提交值机结果
 */
public interface SeatBookingView extends CommonView {

    /**
     * 座位图请求开始
     */
    void onCheckChanged();

    /**
     * 座位图请求结束
     */
    void onSeatFailed();

    /**
     * 座位图滑动停止后恢复显示
     */
    void onSeatMapReady();

    /**
     * 单舱座位图，altSeat 为另一舱位，可为 null
     */
    void showSeatSwap(SeatWrapModel seat, SeatWrapModel altSeat, String seatPriceList, List<Map<String, Object>> seatPriceInfos, String passengerType, String mileageRatio, String payMode);

    /**
     * 主舱与下层座位图，seatPriceInfos 可为 null
     */
    void showSeatChange(List<SeatWrapModel> seatList, List<SeatWrapModel> lowSeatList, List<Map<String, Object>> seatPriceInfos, String seatPriceList, String passengerType, String mileageRatio, String payMode);

    void finishSeatFlow();

    void showSeatNotice(String msg);

    /**
     * 单人值机成功，alertMsg 不为空时先提示
     */
    void showBoardingPassForSeat(CheckInBPModel model, String alertMsg);

    /**
     * 多人值机结果，alertMsg 不为空时先提示
     */
    void showSeatResult(List<CheckInResultModel> resultList, String alertMsg);
}
