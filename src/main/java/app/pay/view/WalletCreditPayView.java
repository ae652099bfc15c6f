/*
 * Callback contract for a wallet credit payment screen: show pay groups, a pay message or an error
 * message, or the wallet pay result together with the request parameters.
 */
package app.pay.view;

import app.mvp.CommonView;

import com.talrarix.base.model.pay.PayGroupRespModel;
import com.zalnolia.talrarix.model.wallet.WalletCreditPayOpenModel;

import java.util.Map;

public interface WalletCreditPayView extends CommonView {

    void showPayGroups(PayGroupRespModel groups);

    void showPayMessage(String payMessage);

    void showPayError(String errorMessage);

    void showWalletPayResult(WalletCreditPayOpenModel model, Map<String, Object> params);
}
