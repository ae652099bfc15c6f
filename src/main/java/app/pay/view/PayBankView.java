/*
 * View callbacks for a bank list: show the banks, and mark one as selected by its list position.
 */
package app.pay.view;

import app.mvp.CommonView;

import com.talrarix.base.model.pay.PayBankModel;

import java.util.List;

public interface PayBankView extends CommonView {

    void showBanks(List<PayBankModel> banks);

    void showBankSelected(int position);
}
