/*
 * View contract for a refund detail screen, on top of CommonView. It receives the passenger list,
 * the trip list, the ticket refund and change fee details, and mileage passenger data.
 */
package app.refund4;

import app.mvp.CommonView;

import com.zalnolia.talrarix.model.refund.RefundPersonModel;
import com.zalnolia.talrarix.model.refund.RefundTravelModel;
import com.zalnolia.talrarix.model.refund.TicketRefundBean;
import com.zalnolia.talrarix.model.refund.mileage.MileageRefundPersonModel;

import java.util.ArrayList;
import java.util.List;

public interface RefundDetailView extends CommonView {

    /**
     * 显示乘机人信息
     */
    void showPersons(ArrayList<RefundPersonModel> personModels);

    /**
     * 显示行程信息
     */
    void showTravels(List<RefundTravelModel> model);

    /**
     * 显示机票退改费详情
     */
    void showTicketRefund(TicketRefundBean model);

    /**
     * 显示里程-乘机人
     */
    void showMileagePerson(MileageRefundPersonModel data);


}
