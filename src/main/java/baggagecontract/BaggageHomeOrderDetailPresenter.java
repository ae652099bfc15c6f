/*
 * Declares the order modification flow. It loads order data from an existing order's detail model,
 * then sends the changed fields as a ResponseMap; its view type is the plain CommonView.
 */
package baggagecontract;

import com.zalnolia.talrarix.model.baggage_home.BaggageHomeOrderDetailModel;

import app.mvp.CommonView;
import app.net.ResponseMap;
import app.network.rx.BaseRequestPresenter;

/**
 * 行李到家订单修改：读取下单信息，提交修改（结果交给 BaggageHomeOrderDetailView）
 */
public abstract class BaggageHomeOrderDetailPresenter extends BaseRequestPresenter<CommonView> {
    public abstract void loadBaggageOrder(BaggageHomeOrderDetailModel orderDetailModel);

    public abstract void modifyBaggageOrder(ResponseMap responseMap);
}
