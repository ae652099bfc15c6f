package app.ecard;

import app.mvp.CommonView;

import com.zalnolia.talrarix.model.ecard.PrepaidDetailsRequestModel;
import com.zalnolia.talrarix.model.ecard.PrepaidOrderRefundDetailsModel;
import com.zalnolia.talrarix.model.wallet.WalletResponseModel;

/**
 * MVP view contract for refunds: shows refund details, or starts a wallet refund with the wallet
 * response and the original request model.
 */
public interface PrepaidRefundView extends CommonView {
    void showRefundDetails(PrepaidOrderRefundDetailsModel details);

    void showWalletRefund(WalletResponseModel wallet, PrepaidDetailsRequestModel request);
}
