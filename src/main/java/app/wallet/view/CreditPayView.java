package app.wallet.view;

import app.mvp.CommonView;

import com.zalnolia.talrarix.model.wallet.CreditPayBankModel;
import com.zalnolia.talrarix.model.wallet.CreditPayModel;

/**
 * Credit pay screen callbacks: models for data, plain strings for the web pages to open.
 */
public interface CreditPayView extends CommonView {
    void showCreditPayInfo(CreditPayModel model);

    void showBankCards(CreditPayBankModel model);

    void openWebUrl(String url);

    void openWebUrlWithAccount(String url);
}
