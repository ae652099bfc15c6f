/*
 * Receives the order data loaded for changing an existing baggage delivery order.
 */
package baggagecontract;

import com.zalnolia.talrarix.model.baggage_home.BaggageHomeMakeOrderModel;

import app.mvp.CommonView;

public interface BaggageHomeOrderDetailView extends CommonView {

    void showMakeOrderInfo(BaggageHomeMakeOrderModel makeOrderModel);
}
