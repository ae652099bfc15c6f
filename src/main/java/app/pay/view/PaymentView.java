/*
 * Callback contract for a payment screen, extending CommonView. A presenter can push bank lists
 * with their currency, pay details as a code and sign pair, the available pay types, messages and
 * failures, and card lists. It can also push wallet credit results with the request parameters,
 * and business banks with their PaymentModel. hideLoading3 and showErrorMessage cover loading and
 * error display.
 */
package app.pay.view;

import app.mvp.CommonView;

import com.talrarix.base.model.pay.BusinessBankModel;
import com.talrarix.base.model.pay.PayBankModel;
import com.talrarix.base.model.pay.PayTypeModel;
import com.talrarix.base.model.pay.PaymentModel;
import com.zalnolia.talrarix.model.wallet.WalletCreditPayOpenModel;

import java.util.List;
import java.util.Map;

public interface PaymentView extends CommonView {

    void showBankList(List<PayBankModel> list, String currency);

    void showPayDetail(String futureTxCode, String futureSign);

    void showPayTypes(PayTypeModel paymentTypes);

    void showPayMessage(String payMessage);

    void showPayFailure(String failure);

    void showPayBanks(List<PayBankModel> payCards);

    void showWalletPayResult(WalletCreditPayOpenModel model, Map<String, Object> params);

    void hideLoading3();

    void showErrorMessage(String errorMessage);

    void showBusinessBanks(List<BusinessBankModel> bankList, PaymentModel paymentModel);
}
