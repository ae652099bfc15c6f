/*
 * Callbacks a view implements to receive a list of business banks or a bank error message.
 */
package app.wallet.view;

import com.talrarix.base.model.pay.BusinessBankModel;

import app.mvp.CommonView;

import java.util.List;

public interface BusinessBankView extends CommonView {

    void showBanks(List<BusinessBankModel> dataList);


    void showBankError(String msg);


}
