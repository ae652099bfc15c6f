package baggagecontract;

import app.mvp.CommonView;
import com.zalnolia.talrarix.model.baggage_home.BaggageHomeMakeOrderModel;

/**
 * 行李到家订单修改页（联系电话、送达地址）
 */
public interface BaggageHomeOrderDetailView extends CommonView {

    /**
     * 下单信息，用于回填送达地址
     */
    void onOrderModelLoaded(BaggageHomeMakeOrderModel makeOrderModel);
}
