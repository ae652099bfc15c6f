package baggagecontract;

import app.mvp.BasePresenter2;
import app.net.ResponseMap;
import com.zalnolia.talrarix.model.baggage_home.BaggageHomeOrderDetailModel;

/**
 * 行李到家订单修改页的 presenter
 */
public abstract class BaggageHomeOrderDetailPresenter extends BasePresenter2<BaggageHomeOrderDetailView> {

    public abstract void loadBaggageOrder(BaggageHomeOrderDetailModel orderDetail);

    public abstract void modifyBaggageOrder(ResponseMap params);
}
