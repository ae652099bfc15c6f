/*
 * View contract for the paid seat trip list: the query for the chosen trip leads to an existing
 * order, an empty register, or a register detail.
 */
package contract;

import com.zalnolia.talrarix.model.special_serivce.SpecialServiceSeatTravelModel;

import app.travelservice.SpecialServiceTravelView;

/**
 * 付费选座行程列表：按所选行程的查询结果打开已有订单、选座详情或选座规则
 */
public interface SeatChoseTravelView extends SpecialServiceTravelView<SpecialServiceSeatTravelModel> {

    /**
     * 已有订单（orderType 为 "2"）
     */
    void showOrderStatus(String registerNum, String registerStatus, SpecialServiceSeatTravelModel info);

    /**
     * 没有可用的登记号
     */
    void showEmptyRegister(SpecialServiceSeatTravelModel info);

    /**
     * Opens the next screen for the trip under the given registration number.
     */
    void showRegisterDetail(String registerNumber, SpecialServiceSeatTravelModel info);
}
