/*
 * View callback that receives a wallet response model as a status.
 */
package app.wallet.view;

import app.mvp.CommonView;

import com.zalnolia.talrarix.model.wallet.WalletResponseModel;

public interface WalletStatusView extends CommonView {
    void showStatus(WalletResponseModel model);
}
