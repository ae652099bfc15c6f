/*
 * View callbacks for SMS-based bank payment: report a sent or a failed SMS code with its
 * PaySmsCodeModel, and show a bank list.
 */
package app.pay.view;

import app.mvp.CommonView;

import com.talrarix.base.model.pay.PayBankModel;
import com.talrarix.base.model.pay.PaySmsCodeModel;

import java.util.List;

public interface PaySmsBankView extends CommonView {

    void showSmsSent(PaySmsCodeModel model);

    void showSmsError(PaySmsCodeModel model);

    void showBanks(List<PayBankModel> banks);
}
