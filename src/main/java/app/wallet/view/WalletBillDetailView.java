package app.wallet.view;

import app.mvp.CommonView;

import com.zalnolia.talrarix.model.wallet.WalletBillModel;

/**
 * Bill detail screen gets one bill model, or the repayment page url to open.
 */
public interface WalletBillDetailView extends CommonView {

    void showBillDetail(WalletBillModel model);
    void openCreditPay(String payUrl);
}
