/*
 * View callbacks for a completed wallet operation, which carries no data, and for a message about
 * one.
 */
package app.wallet.view;

import app.mvp.CommonView;

public interface WalletOperationView extends CommonView {

    void showOperationSuccess();


    void showOperationMessage(String msg);
}
