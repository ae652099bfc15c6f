/*
 * View callbacks for wallet info, for a bank list shown together with a balance string, and for
 * separate error and message text.
 */
package app.wallet.view;

import com.talrarix.base.model.pay.BusinessBankModel;
import com.zalnolia.talrarix.model.wallet.WalletInfoModel;

import app.mvp.CommonView;

import java.util.List;

public interface WalletInfoView extends CommonView {
    void showWalletInfo(WalletInfoModel model);

    void showBanks(List<BusinessBankModel> bankList, String balance);

    void showError(String error);

    void showMessage(String message);
}
