/*
 * View contract for the paid seat selection page. A seat map query is bracketed by
 * showLoadingState and showFlightInfo. Its result comes either as premium optional-service seats
 * or as a normal seat map with legend and ticket info. Both forms carry the auto check-in flag,
 * payment mode, tip and shared flag, and an existing order opens its details instead.
 */
package contract;

import android.content.res.Resources;

import app.mvp.CommonView;
import com.talrarix.base.model.seat.SeatLegendModel;
import com.talrarix.base.model.seat.SeatWrapModel;
import com.zalnolia.talrarix.model.special_serivce.seat_chose.OptionalServiceBean;
import com.zalnolia.talrarix.model.special_serivce.seat_chose.TicketInfoBean;

import java.util.List;

/**
 * 付费选座选座页
 */
public interface SeatChoseSeatView extends CommonView {

    /**
     * Exposed so callers can read app resources through the view.
     */
    Resources getResources();

    /**
     * 座位图滑动停止后展开底部面板
     */
    void expandSheet();

    /**
     * 已有订单时打开订单详情
     */
    void showOrderDetails(String uuid);

    /**
     * 座位图查询开始
     */
    void showLoadingState();

    /**
     * 座位图查询结束
     */
    void showFlightInfo();

    /**
     * 优选座位（可选服务）
     */
    void showPremiumSeats(OptionalServiceBean optionalServiceBean, boolean isAutoCheckIn, String payMentMode, String tip, String isShared);

    /**
     * 普通座位图
     */
    void showFlightSeats(List<SeatWrapModel> seatWrapModels, List<SeatLegendModel> list, TicketInfoBean ticketInfo, String uuid, boolean isAutoCheckIn, String payMentMode, String tip, String isShared);
}
