package app.wallet.view;

import com.talrarix.base.model.pay.BusinessBankModel;
import com.zalnolia.talrarix.model.wallet.WalletInfoModel;

import app.mvp.CommonView;

import java.util.List;

/**
 * Wallet info screen; handleBankList receives the bank list together with its type flag.
 */
public interface WalletInfoView extends CommonView {
    void showWalletInfo(WalletInfoModel model);

    void handleBankList(List<BusinessBankModel> bankList, String typeFlag);

    void openWebPage(String url);

    void openBindCardPage(String url);
}
