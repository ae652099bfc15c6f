package contract;

import com.zalnolia.talrarix.model.air_network.AirNetWorkVoucherProductModel;

import app.mvp.CommonView;

/**
 * 机上网络券确认页
 */
public interface AirNetworkVoucherConfirmView extends CommonView {

    /**
     * 下单成功后去支付，orderId 为新订单号
     */
    void navigateToPayment(boolean isMileage, AirNetWorkVoucherProductModel productModel, String orderId);
}
