/*
 * Callbacks for changing seats after check-in: the seat map request starting and ending, a
 * single-cabin or main-plus-lower seat map, the change result opening a boarding pass, and a
 * wallet pass. As in SeatBookingView, the two map calls order their extra arguments differently:
 * priceDesc comes before ruleSeatList in showSeatSelection but after it in showSeatOptions.
 */
package app.checkin.ui;

import android.graphics.Bitmap;

import app.mvp.CommonView;

import com.talrarix.base.model.checkin.CheckInBPModel;
import com.talrarix.base.model.seat.SeatWrapModel;
import com.zalnolia.talrarix.model.common.HWPassWalletModel;

import java.util.List;
import java.util.Map;

/**
 * 值机后换座：座位图、换座结果、登机牌
 */
public interface SeatPickerView extends CommonView {

    /**
     * 座位图请求开始
     */
    void onSeatConfirmed();

    /**
     * 座位图请求结束
     */
    void clearSeatSelection();

    /**
     * 座位图滑动停止后恢复显示
     */
    void onSeatMapReady();

    /**
     * 单舱座位图，altSeat 可为 null
     */
    void showSeatSelection(SeatWrapModel seat, SeatWrapModel altSeat, String priceDesc, List<Map<String, Object>> ruleSeatList);

    /**
     * 主舱与下层座位图，ruleSeatList 可为 null
     */
    void showSeatOptions(List<SeatWrapModel> seatList, List<SeatWrapModel> lowSeatList, List<Map<String, Object>> ruleSeatList, String priceDesc);

    /**
     * 换用旧版座位页
     */
    void refreshSeats();

    void showSeatWarning(String message);

    void finishSeatSelection();

    /**
     * 验证码图片地址
     */
    void showSeatMessage(String imageUrl);

    void showSeatMapImage(Bitmap bitmap);

    /**
     * 换座成功，打开登机牌
     */
    void showSeatBoardingPass(CheckInBPModel boardingPass);

    /**
     * 仅查看时显示当前登机牌
     */
    void showBoardingPassInfo(CheckInBPModel boardingPass);

    /**
     * This HWPassWalletModel is imported from a different package than the one
     * BoardingPassWalletView takes.
     */
    void showWalletPass(HWPassWalletModel walletModel);
}
