package app.wallet.view;

import app.mvp.CommonView;

/**
 * Credit pay opening screen receives the new account id through its only callback.
 */
public interface WalletPromptView extends CommonView{
    void onOpenCreditSuccess(String accountId);
}
