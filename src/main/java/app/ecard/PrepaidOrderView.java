package app.ecard;

import app.mvp.CommonView;

import com.zalnolia.talrarix.model.ecard.PrepaidOrderModel;
import com.zalnolia.talrarix.model.wallet.WalletResponseModel;

/**
 * MVP view contract for an order screen: shows an order with its id and message, starts wallet
 * payment, and signals that payment finished.
 */
public interface PrepaidOrderView extends CommonView {
    void showPayFinished();

    void showPrepaidOrder(PrepaidOrderModel order, String orderId, String message);

    void showWalletPay(WalletResponseModel wallet, PrepaidOrderModel order);
}
