/*
 * View callbacks for credit pay data and its bank, with separate channels for plain messages and
 * for errors.
 */
package app.wallet.view;

import app.mvp.CommonView;

import com.zalnolia.talrarix.model.wallet.CreditPayBankModel;
import com.zalnolia.talrarix.model.wallet.CreditPayModel;

public interface CreditPayView extends CommonView {
    void showCreditPay(CreditPayModel model);

    void showCreditPayBank(CreditPayBankModel model);

    void showMessage(String message);

    void showError(String message);
}
