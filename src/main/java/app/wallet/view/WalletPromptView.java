/*
 * View callback that receives a prompt message string to display.
 */
package app.wallet.view;

import app.mvp.CommonView;

public interface WalletPromptView extends CommonView{
    void showPrompt(String msg);
}
