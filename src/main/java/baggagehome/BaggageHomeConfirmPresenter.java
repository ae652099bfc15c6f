/*
 * Declares the same two requests as the baggagecontract presenter of the same name, but it is
 * typed to this package's BaggageHomeConfirmView, so implementations can call its callbacks
 * directly.
 */
package baggagehome;

import app.network.rx.BaseRequestPresenter;
import com.zalnolia.talrarix.model.baggage_home.BaggageHomeCreateOrderModel;
import com.zalnolia.talrarix.model.baggage_home.BaggageHomeQueryModel;

/**
 * 行李到家确认页的 presenter
 */
public abstract class BaggageHomeConfirmPresenter extends BaseRequestPresenter<BaggageHomeConfirmView> {

    /**
     * 上传行李照片后创建订单
     */
    public abstract void submitBaggageOrder(BaggageHomeQueryModel query, BaggageHomeCreateOrderModel createOrderModel);

    public abstract void loadMakeOrder(BaggageHomeQueryModel query);
}
